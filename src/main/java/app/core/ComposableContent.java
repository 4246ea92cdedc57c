package app.core;

import android.content.Context;

import com.quietstorm.ng.R;
import com.belvetec.ang.ui.server.BaseServerActivity;

import java.util.List;

import app.core.*;
import kotlin.Unit;

/**
 * One vp1 that covers five layouts, chosen by kind. Each constructor puts its arguments into
 * arg0..arg3 in its own order. i() must read each kind's slots in that same order, or its casts
 * throw ClassCastException.
 */
public final class ComposableContent implements vp1 {
    public final int kind;

    public final Object arg1;

    public final Object arg2;

    public final Object arg3;

    public final Object arg0;

    /**
     * kind comes from i, so this is the only way to build kinds 0 and 3. Any value above 4 also
     * falls into default. The last Object goes to arg0, not arg3.
     */
    public ComposableContent(String obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
        this.arg0 = obj4;
    }

    /**
     * The trailing int is ignored; kind is always 2.
     */
    public ComposableContent(fp1 onClick, rv2 modifier, qe2 params, fe2 callback, int i) {
        this.kind = 2;
        this.arg0 = onClick;
        this.arg1 = modifier;
        this.arg2 = params;
        this.arg3 = callback;
    }

    /**
     * content goes to arg2 and state to arg3, which is where case 1 reads them.
     */
    public ComposableContent(rv2 modifier, oy2 state, qj0 content, nv scaffold) {
        this.kind = 1;
        this.arg1 = modifier;
        this.arg3 = state;
        this.arg2 = content;
        this.arg0 = scaffold;
    }

    /**
     * The default branch reads the same slots: colors from arg2, tag from arg1, from from arg3, to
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
            case 0:
                {
                    String title = (String) obj5;
                    BaseServerActivity activity = (BaseServerActivity) obj6;
                    oy2 state = (oy2) obj4;
                    fp1 onBack = (fp1) obj3;
                    xq1 composer = (xq1) obj;
                    int changed = (Integer) obj2;
                    int activityStability = BaseServerActivity.stability;
                    // The second argument is false only when the two low bits of changed are 2.
                    // For example, changed = 2 gives false, while 0, 1 and 3 give true.
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        boolean activityChanged = composer.h(activity);
                        Object callback = composer.P();
                        // A new ActivityCallback is built only when activityChanged is true or
                        // composer.P() returned cl0.a. It is then passed to composer.l0.
                        if (activityChanged || callback == empty) {
                            callback = new ActivityCallback(activity, 2);
                            composer.l0(callback);
                        }
                        ScaffoldHelper.showSheet(title, (fp1) callback, false, false, null, null, null, null, null,
                                k62.H(1729904180, new ContentLambda2(activity, state, onBack, 4), composer), composer, 805306368, 508);
                    } else {
                        composer.V();
                    }
                    break;
                }
            case 1:
                {
                    rv2 modifier = (rv2) obj5;
                    oy2 state = (oy2) obj4;
                    qj0 content = (qj0) obj6;
                    nv scaffold = (nv) obj3;
                    xq1 composer = (xq1) obj;
                    int changed = (Integer) obj2;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        Object pointerHandler = composer.P();
                        // Built only when composer.P() returns cl0.a. Later passes keep using what
                        // P() returns.
                        if (pointerHandler == empty) {
                            pointerHandler = new StateLambda(state, 1);
                            composer.l0(pointerHandler);
                        }
                        rv2 pointerInput = pt0.J(modifier, (hp1) pointerHandler);
                        js2 measurePolicy = jy.c(nv1.X, true);
                        int hashCode = Long.hashCode(composer.T);
                        qf3 locals = composer.l();
                        rv2 materialized = iz2.Q(composer, pointerInput);
                        wk0.j.getClass();
                        pl0 factory = vk0.b;
                        // This sequence opens every node in this file: f0, then k or o0 depending
                        // on composer.S, then the gz1 setters. The matching composer.p(true)
                        // closes the node.
                        composer.f0();
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.o0();
                        }
                        gz1.J(measurePolicy, vk0.f, composer);
                        gz1.J(locals, vk0.e, composer);
                        gz1.J(hashCode, vk0.g, composer);
                        gz1.I(composer, vk0.h);
                        gz1.J(materialized, vk0.d, composer);
                        // content.i runs before scaffold.b, both inside the node opened above.
                        content.i(composer, 0);
                        Object slotHandler = composer.P();
                        if (slotHandler == empty) {
                            slotHandler = new SlotLambda(state, 17);
                            composer.l0(slotHandler);
                        }
                        scaffold.b((fp1) slotHandler, composer, 6);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    break;
                }
            case 2:
                {
                    fp1 onClick = (fp1) obj3;
                    rv2 modifier = (rv2) obj5;
                    d12.a(onClick, modifier, (qe2) obj6, (fe2) obj4, (xq1) obj, fy1.X(1));
                    break;
                }
            case 3:
                {
                    String url = (String) obj5;
                    String contentDescription = (String) obj6;
                    Announcement announcement = (Announcement) obj4;
                    NoticeColors colors = (NoticeColors) obj3;
                    xq1 composer = (xq1) obj;
                    int changed = (Integer) obj2;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        // announcement must be non-null. Its sections and supportLinks are read
                        // below without null checks.
                        rv2 columnModifier = iz2.c0(zf4.d(base, 1.0F), iz2.b0(composer), true);
                        gh0 measurePolicy = eh0.a(new tm(11.0F, true, new pm(0)), nv1.j0, composer, 6);
                        int hashCode = Long.hashCode(composer.T);
                        qf3 locals = composer.l();
                        rv2 materialized = iz2.Q(composer, columnModifier);
                        wk0.j.getClass();
                        pl0 factory = vk0.b;
                        composer.f0();
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.o0();
                        }
                        gz1.J(measurePolicy, vk0.f, composer);
                        gz1.J(locals, vk0.e, composer);
                        gz1.J(hashCode, vk0.g, composer);
                        gz1.I(composer, vk0.h);
                        gz1.J(materialized, vk0.d, composer);
                        String trimmedUrl = url != null ? km4.D0(url).toString() : null;
                        String imageUrl = trimmedUrl == null ? "" : trimmedUrl;
                        if (rm4.U(imageUrl, "https://", true)) {
                            composer.b0(1506914175);
                            Context context = (Context) composer.j(r9.b);
                            boolean urlChanged = composer.f(imageUrl);
                            Object failedState = composer.P();
                            if (urlChanged || failedState == empty) {
                                failedState = m02.F(Boolean.FALSE);
                                composer.l0(failedState);
                            }
                            oy2 loadFailed = (oy2) failedState;
                            // Once loadFailed holds true, the image is no longer composed. onError
                            // is a StateLambda of kind 7 over that same flag.
                            if (!(Boolean) loadFailed.getValue()) {
                                composer.b0(1507106096);
                                a12 requestBuilder = new a12(context);
                                requestBuilder.c = imageUrl;
                                requestBuilder.g_2 = new js0(100);
                                b12 request = requestBuilder.a();
                                rv2 imageModifier = l62.u(zf4.f(kn.f(zf4.d(base, 1.0F), 1.7777778F), 0.0F, 175.0F, 1), h14.a(12.0F));
                                boolean stateChanged = composer.f(loadFailed);
                                Object onError = composer.P();
                                if (stateChanged || onError == empty) {
                                    onError = new StateLambda(loadFailed, 7);
                                    composer.l0(onError);
                                }
                                t12.a(request, contentDescription, imageModifier, null, null, (hp1) onError, xo0.a, composer, 0, 64248);
                                composer.p(false);
                            } else {
                                composer.b0(1507802542);
                                composer.p(false);
                            }
                            composer.p(false);
                        } else {
                            composer.b0(1507820398);
                            composer.p(false);
                        }
                        // Sections are rendered in iteration order, and each receives its
                        // zero-based index.
                        composer.b0(464282569);
                        Iterable sections = announcement.sections;
                        List supportLinks = announcement.supportLinks;
                        int index = 0;
                        for (Object section : sections) {
                            int nextIndex = index + 1;
                            // index goes negative only if it wraps past Integer.MAX_VALUE. In that
                            // case kg0.R() is called, and throw null raises NullPointerException
                            // if it returns.
                            if (index < 0) {
                                kg0.R();
                                throw null;
                            }
                            UpdateNoticeKt.renderSection((AnnouncementSection) section, colors, index, composer, 8);
                            index = nextIndex;
                        }
                        composer.p(false);
                        // The support-link block is composed only for a non-empty list. An empty
                        // list runs just the b0 and p(false) pair.
                        if (!supportLinks.isEmpty()) {
                            composer.b0(1508065980);
                            UpdateNoticeKt.renderSupportLinks(supportLinks, g02.W(R.string.novapulse_notice_official_support_title, composer), composer, 0);
                            composer.p(false);
                        } else {
                            composer.b0(1508298542);
                            composer.p(false);
                        }
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    break;
                }
            default:
                {
                    NoticeColors colors = (NoticeColors) obj6;
                    String tag = (String) obj5;
                    String from = (String) obj4;
                    String to = (String) obj3;
                    xq1 composer = (xq1) obj;
                    int changed = (Integer) obj2;
                    // Lays out "from → to" in a rounded row, with a badge for tag beside it when
                    // one is present.
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        rv2 clipped = l62.u(zf4.d(base, 1.0F), h14.a(12.0F));
                        long background = xj5.c(1427054143);
                        kw1 backgroundShape = kn.C;
                        rv2 rowModifier = mc0.J(k62.j(pt0.o(clipped, background, backgroundShape), 0.8F, qg0.c(0.35F, colors.accent), h14.a(12.0F)), 12.0F, 7.0F);
                        hh arrangement = p9.g;
                        ww verticalAlignment = nv1.h0;
                        m24 rowPolicy = l24.a(arrangement, verticalAlignment, composer, 54);
                        int rowHashCode = Long.hashCode(composer.T);
                        qf3 rowLocals = composer.l();
                        rv2 rowMaterialized = iz2.Q(composer, rowModifier);
                        wk0.j.getClass();
                        pl0 factory = vk0.b;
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
                        // This inner node holds the three texts. It is closed by the first
                        // composer.p(true) below, before the badge is added to the outer row.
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
                        br0.v(labelHashCode, composer, setHashCode, composer, reuse);
                        gz1.J(labelMaterialized, setModifier, composer);
                        long textColor = fr3.t;
                        long fromSize = m02.y(11.5);
                        km1 fromWeight = km1.c0;
                        ir1 fontFamily = kl1.Z;
                        iz4.b(from, null, textColor, fromSize, null, fromWeight, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261930);
                        long accent = colors.accent;
                        long arrowSize = m02.z(13);
                        km1 arrowWeight = km1.d0;
                        // The arrow and the to text use colors.accent, while the from text uses
                        // fr3.t.
                        iz4.b("→", null, accent, arrowSize, null, arrowWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
                        iz4.b(to, null, colors.accent, m02.z(12), null, km1.e0, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261930);
                        composer.p(true);
                        // A null tag skips the badge; otherwise km4.i0 decides. Both branches call
                        // b0 and then p(false).
                        if (tag != null && !km4.i0(tag)) {
                            composer.b0(1863265749);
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
                            // arrowWeight is reused for the tag text.
                            iz4.b(tag, null, fr3.j, m02.y(10.5), null, arrowWeight, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261930);
                            composer.p(true);
                            composer.p(false);
                        } else {
                            composer.b0(1864073950);
                            composer.p(false);
                        }
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    break;
                }
        }
        return unit;
    }
}
