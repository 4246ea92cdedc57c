/*
 * Holds a kind number and four untyped slots, and its i(composer, changed) method switches on kind
 * to emit Compose content. Only kind 4 draws: it casts the slots to colors, tag, from and to, then
 * builds a row holding a "from → to" label and, when the tag has text, a tag badge. Every other
 * kind throws UnsupportedOperationException, so an instance from the first constructor works only
 * when given 4. Nodes are opened and closed in strict nesting order on the one composer passed in.
 */
package app.core;

import android.content.Context;

import com.quietstorm.ng.R;
import com.belvetec.ang.ui.server.BaseServerActivity;

import java.util.List;

import app.core.*;
import kotlin.Unit;

public final class ComposableContent implements vp1 {
    /**
     * Selects the branch taken in i; the second constructor fixes it at 4.
     */
    public final int kind;

    /**
     * A String from either constructor; kind 4 reads it as the tag.
     */
    public final Object arg1;

    /**
     * Kind 4 casts this to NoticeColors, so anything else here throws ClassCastException when
     * drawn.
     */
    public final Object arg2;

    public final Object arg3;

    public final Object arg0;

    /**
     * kind comes from i (kinds 0 and 3, which i does not draw). The last Object goes to arg0, not
     * arg3.
     */
    public ComposableContent(String obj, Object obj2, Object obj3, Object obj4, int i) {
        // Only a value of 4 here avoids the throw in i.
        this.kind = i;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
        this.arg0 = obj4;
    }

    /**
     * Case 4 reads the same slots: colors from arg2, tag from arg1, from from arg3, to
     * from arg0.
     */
    public ComposableContent(NoticeColors colors, String tag, String from, String to) {
        this.kind = 4;
        this.arg2 = colors;
        this.arg1 = tag;
        this.arg3 = from;
        this.arg0 = to;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        int i = this.kind;
        ov2 base = ov2.W;
        Object empty = cl0.a;
        Unit unit = r85.a;
        Object obj3 = this.arg0;
        Object obj4 = this.arg3;
        Object obj5 = this.arg1;
        Object obj6 = this.arg2;
        switch (i) {
            case 4:
                {
                    NoticeColors colors = (NoticeColors) obj6;
                    String tag = (String) obj5;
                    String from = (String) obj4;
                    String to = (String) obj3;
                    xq1 composer = (xq1) obj;
                    // obj2 must be a boxed Integer; its low two bits feed the check below.
                    int changed = (Integer) obj2;
                    // For changed = 2 this passes (0, false), for changed = 3 it passes (1, true);
                    // when the call returns false nothing is drawn and composer.V() runs instead.
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        rv2 clipped = l62.u(zf4.d(base, 1.0F), h14.a(12.0F));
                        long background = xj5.c(1427054143);
                        // Kept in a local because the tag badge below uses the same kn.C shape.
                        WrappedShape backgroundShape = kn.C;
                        rv2 rowModifier = mc0.J(k62.j(pt0.o(clipped, background, backgroundShape), 0.8F, qg0.c(0.35F, colors.accent), h14.a(12.0F)), 12.0F, 7.0F);
                        hh arrangement = p9.g;
                        ww verticalAlignment = nv1.h0;
                        m24 rowPolicy = l24.a(arrangement, verticalAlignment, composer, 54);
                        // The hash code is read from composer.T before f0 opens the node.
                        int rowHashCode = Long.hashCode(composer.T);
                        qf3 rowLocals = composer.l();
                        rv2 rowMaterialized = iz2.Q(composer, rowModifier);
                        wk0.j.getClass();
                        pl0 factory = vk0.b;
                        // Each node follows one order: f0, then k(factory) when composer.S is true
                        // or o0() otherwise, then the policy, locals, hash code, reuse and
                        // modifier setters; the label and tag nodes repeat it.
                        composer.f0();
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.o0();
                        }
                        lf setPolicy = vk0.f;
                        gz1.J(rowPolicy, setPolicy, composer);
                        lf setLocals = vk0.e;
                        gz1.J(rowLocals, setLocals, composer);
                        lf setHashCode = vk0.g;
                        gz1.J(rowHashCode, setHashCode, composer);
                        v8 reuse = vk0.h;
                        gz1.I(composer, reuse);
                        lf setModifier = vk0.d;
                        gz1.J(rowMaterialized, setModifier, composer);
                        // The label row takes its arrangement from tm with 7.0F and keeps the
                        // outer row's vertical alignment and the 54 flag.
                        m24 labelPolicy = l24.a(new tm(7.0F, true, new pm(0)), verticalAlignment, composer, 54);
                        int labelHashCode = Long.hashCode(composer.T);
                        qf3 labelLocals = composer.l();
                        rv2 labelMaterialized = iz2.Q(composer, base);
                        composer.f0();
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.o0();
                        }
                        gz1.J(labelPolicy, setPolicy, composer);
                        gz1.J(labelLocals, setLocals, composer);
                        // Receives the same hash code, setHashCode and reuse values that the outer
                        // row passes to gz1.J and gz1.I one by one.
                        br0.v(labelHashCode, composer, setHashCode, composer, reuse);
                        gz1.J(labelMaterialized, setModifier, composer);
                        // from is drawn in monospace at 11.5 with fr3.t as its color; the arrow
                        // and to both use colors.accent.
                        long textColor = fr3.t;
                        long fromSize = m02.y(11.5);
                        km1 fromWeight = km1.c0;
                        androidx.compose.ui.text.font.FontFamily fontFamily = FontFamilies.MONOSPACE;
                        iz4.b(from, null, textColor, fromSize, null, fromWeight, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261930);
                        long accent = colors.accent;
                        long arrowSize = m02.z(13);
                        km1 arrowWeight = km1.d0;
                        // The arrow passes null for the font family, so only from, to and the tag
                        // use FontFamilies.MONOSPACE.
                        iz4.b("→", null, accent, arrowSize, null, arrowWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
                        iz4.b(to, null, colors.accent, m02.z(12), null, km1.e0, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261930);
                        // Closes the label row; the outer row stays open until the final p(true).
                        composer.p(true);
                        // A null tag, or one for which km4.i0 returns true, takes the else branch
                        // and draws no badge.
                        if (tag != null && !km4.i0(tag)) {
                            // Each branch opens a group with its own b0 key and closes it with
                            // p(false), so both paths leave the nesting balanced.
                            composer.b0(1863265749);
                            // The badge uses h14.a(8.0F) and mc0.J values 8 and 3 around the
                            // shared kn.C shape.
                            rv2 tagModifier = mc0.J(pt0.o(l62.u(base, h14.a(8.0F)), xj5.c(1077460472), backgroundShape), 8.0F, 3.0F);
                            js2 tagPolicy = jy.c(nv1.X, false);
                            int tagHashCode = Long.hashCode(composer.T);
                            qf3 tagLocals = composer.l();
                            rv2 tagMaterialized = iz2.Q(composer, tagModifier);
                            composer.f0();
                            if (composer.S) {
                                composer.k(factory);
                            } else {
                                composer.o0();
                            }
                            gz1.J(tagPolicy, setPolicy, composer);
                            gz1.J(tagLocals, setLocals, composer);
                            br0.v(tagHashCode, composer, setHashCode, composer, reuse);
                            gz1.J(tagMaterialized, setModifier, composer);
                            // Tag text uses fr3.j at 10.5 with the arrow's km1.d0 weight.
                            iz4.b(tag, null, fr3.j, m02.y(10.5), null, arrowWeight, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261930);
                            // Closes the badge node; the p(false) after it closes the group opened
                            // by b0.
                            composer.p(true);
                            composer.p(false);
                        } else {
                            composer.b0(1864073950);
                            composer.p(false);
                        }
                        // Closes the outer row, the first node opened in this branch.
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    break;
                }
            default:
                // Kinds 0-3 are built nowhere: 0 (the server editor's sheet, which BaseServerActivity
                // draws through ServerEditorUi) needs ScaffoldHelper; 1 (a pointer-input box with a
                // slot) needs nv, StateLambda and SlotLambda; 2 (a restart lambda of d12.a) needs qe2
                // and fe2; 3 (an announcement with a Coil image, drawn by ComposeLambda2 23 instead)
                // needs Announcement, Coil's ImageRequest (a12, b12) and UpdateNoticeKt.renderSection
                // and renderSupportLinks. The first commit does not hold those.
                throw new UnsupportedOperationException("ComposableContent kind " + this.kind);
        }
        // Reached only from kind 4, after either drawing or skipping.
        return unit;
    }
}
