/*
 * Implements a one-argument callback whose kind picks one of five bodies. Kind 0 draws through
 * k51.S, and kind 1 draws a shield outline with a glyph chosen by NoticeKind. Kinds 2 and 3 pass
 * placement values to kg3, and kind 4 steps an o95 state each frame and reports the change to a
 * callback. first, second and factor take a different type in each kind, so a constructor must
 * pair kind with matching objects or j throws ClassCastException.
 */
package app.core;

import android.graphics.Path;

import java.util.List;
import kotlin.Unit;

public final class ShapeDrawer implements hp1 {
    // Selects which body this instance runs.
    public final int kind;
    public final float factor;
    public final Object first;
    public final Object second;

    /**
     * The only constructor that fixes kind, to 4; first must be an o95 and second an hp1 that
     * receives each frame's change.
     */
    public ShapeDrawer(o95 o95, float f, hp1 hp1) {
        this.kind = 4;
        this.first = o95;
        this.factor = f;
        this.second = hp1;
    }

    /**
     * Every completed body returns the Unit from r85.a; only kind 1 with an unhandled NoticeKind
     * ordinal returns null, after h.b().
     */
    @Override
    public final Object j(Object obj) {
        int i = this.kind;
        Unit unit = r85.a;
        Object obj2 = this.second;
        float f2 = this.factor;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                ib ib = (ib) obj3;
                ix ix = (ix) obj2;
                nb2 drawScope = (nb2) obj;
                // drawScope.a() runs before the size is saved, and br0.y gets the saved size in
                // finally even when k51.S throws.
                drawScope.a();
                el drawContext = drawScope.W.X;
                long savedSize = drawContext.E();
                drawContext.B().o();
                try {
                    y04 transform = (y04) drawContext.X;
                    transform.V(f2, 0.0f);
                    transform.R(45.0f, 0L);
                    k51.S(drawScope, ib, ix);
                } finally {
                    br0.y(drawContext, savedSize);
                }
                return unit;
            case 1:
                c33 palette = (c33) obj3;
                NoticeKind noticeKind = (NoticeKind) obj2;
                k51 scope = (k51) obj;
                // The long from scope.e() is split into two floats, the high 32 bits first and the
                // low 32 bits second; j packs half of each back the same way, so 200 by 100 gives
                // (100, 50).
                float intBitsToFloat = Float.intBitsToFloat((int) (scope.e() >> 32));
                float intBitsToFloat2 = Float.intBitsToFloat((int) (scope.e() & 4294967295L));
                long floatToRawIntBits = Float.floatToRawIntBits(intBitsToFloat * 0.5f);
                long j = (floatToRawIntBits << 32) | (4294967295L & Float.floatToRawIntBits(0.5f * intBitsToFloat2));
                el drawContext2 = scope.M();
                long savedSize2 = drawContext2.E();
                drawContext2.B().o();
                // Unlike kind 0, br0.y runs here only when the block throws; on success the lines
                // after the catch call B().k() and S with the saved size instead.
                try {
                    ((y04) drawContext2.X).R(f2, j);
                    long edgeColor = qg0.f;
                    List list = kg0.G(new qg0[]{new qg0(edgeColor), new qg0(qg0.c(0.72f, palette.a)), new qg0(qg0.c(0.55f, fr3.j)), new qg0(edgeColor)});
                    k51.E0(scope, new br4(9205357640488583168L, list, null), 0.0f, 220.0f, false, 0L, 0L, new sm4(1.6f, 0.0f, 1, 0, 26), 880);
                } catch (Throwable th2) {
                    br0.y(drawContext2, savedSize2);
                    throw th2;
                }
                drawContext2.B().k();
                drawContext2.S(savedSize2);
                // f3 is an inset of 12% of the first float, and f5 and f6 are what remains after
                // removing it on both sides; with 200 by 100, f3 = 24, f5 = 152 and f6 = 52, so
                // the first shield point lies at (100, 27.12).
                float f3 = intBitsToFloat * 0.12f;
                float f4 = 2.0f * f3;
                float f5 = intBitsToFloat - f4;
                float f6 = intBitsToFloat2 - f4;
                nc shield = pc.a();
                // quadTo is called on the platform Path held in shield.a, and the outline points
                // mirror each other about half the inner width, such as 0.72 with 0.28 and 0.9
                // with 0.1.
                Path path = shield.a;
                shield.f((0.5f * f5) + f3, (f6 * 0.06f) + f3);
                shield.e((0.9f * f5) + f3, (0.22f * f6) + f3);
                shield.e((0.86f * f5) + f3, (0.6f * f6) + f3);
                path.quadTo((f5 * 0.72f) + f3, (0.84f * f6) + f3, (f5 * 0.5f) + f3, (0.95f * f6) + f3);
                path.quadTo((0.28f * f5) + f3, (0.84f * f6) + f3, (f5 * 0.14f) + f3, (0.6f * f6) + f3);
                shield.e(f3 + (f5 * 0.1f), f3 + (f6 * 0.22f));
                shield.c();
                k51.U(scope, shield, qg0.c(0.18f, palette.a), null, 60);
                k51.U(scope, shield, palette.a, new sm4(2.2f, 0.0f, 1, 1, 18), 52);
                // Ordinals 0 and 2 skip both inner branches and reach the shared glyph below; 1
                // and 3 return from their own branches, and any higher ordinal calls h.b() and
                // returns null.
                int ordinal = noticeKind.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        nc arrow = pc.a();
                        float f10 = (0.52f * f6) + f3;
                        arrow.f((0.34f * f5) + f3, f10);
                        arrow.e((0.5f * f5) + f3, (0.33f * f6) + f3);
                        arrow.e((f5 * 0.66f) + f3, f10);
                        k51.U(scope, arrow, palette.a, new sm4(2.4f, 0.0f, 1, 1, 18), 52);
                        // Each point for k51.b0 packs the x float bits into the high 32 bits and y
                        // into the low 32 bits; both points here sit at the centre column, from
                        // 0.35 to 0.69 of the inner height.
                        long top = Float.floatToRawIntBits((0.5f * f5) + f3);
                        k51.b0(scope, palette.a, (Float.floatToRawIntBits((0.35f * f6) + f3) & 4294967295L) | (top << 32),
                                ((long) Float.floatToRawIntBits((0.5f * f5) + f3) << 32)
                                | (Float.floatToRawIntBits((f6 * 0.69f) + f3) & 4294967295L), 2.4f, 1, 480);
                        return unit;
                    }
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            nc a2 = pc.a();
                            a2.f((0.33f * f5) + f3, (0.53f * f6) + f3);
                            a2.e((0.46f * f5) + f3, (0.65f * f6) + f3);
                            a2.e((0.68f * f5) + f3, (0.38f * f6) + f3);
                            k51.U(scope, a2, palette.a, new sm4(2.4f, 0.0f, 1, 1, 18), 52);
                            return unit;
                        }
                        h.b();
                        return null;
                    }
                }
                // Glyph shared by ordinals 0 and 2: a k51.b0 segment at the centre column from 0.3
                // to 0.56 of inner height, then k51.r with f5 * 0.055 at 0.7 of inner height,
                // which is 8.36 for an inner width of 152.
                long j2 = (4294967295L & Float.floatToRawIntBits((f6 * 0.3f) + f3)) | ((long) Float.floatToRawIntBits((f5 * 0.5f) + f3) << 32);
                long floatToRawIntBits2 = Float.floatToRawIntBits((f5 * 0.5f) + f3);
                k51.b0(scope, palette.a, j2, (Float.floatToRawIntBits((f6 * 0.56f) + f3) & 4294967295L) | (floatToRawIntBits2 << 32), 2.6f, 1, 480);
                k51.r(scope, palette.a, f5 * 0.055f,
                        ((long) Float.floatToRawIntBits((f5 * 0.5f) + f3) << 32)
                        | (4294967295L & Float.floatToRawIntBits((f6 * 0.7f) + f3)), null, 120);
                return unit;
            case 2:
                // Kind 2 expects obj as kg3, first as lg3 and second as ls2; kind 3 expects the
                // same obj and first, with second as k15.
                kg3.g((kg3) obj, (lg3) obj3, ((ls2) obj2).c0(f2), 0);
                return unit;
            case 3:
                lg3 measurable = (lg3) obj3;
                k15 node = (k15) obj2;
                kg3 placement = (kg3) obj;
                // When node.o0 is set, its d() value truncated to int replaces factor, so 12.7
                // gives 12; without it, factor is truncated the same way.
                xf animatable = node.o0;
                kg3.k(placement, measurable, animatable != null ? (int) ((Number) animatable.d()).floatValue() : (int) f2, 0);
                return unit;
            default:
                o95 state = (o95) obj3;
                hp1 callback = (hp1) obj2;
                long longValue = ((Number) obj).longValue();
                // Long.MIN_VALUE in state.b means no earlier frame, so the first call records its
                // own time and its time difference is zero.
                long j3 = state.b;
                if (j3 == Long.MIN_VALUE) {
                    state.b = longValue;
                    j3 = longValue;
                }
                float f7 = state.e;
                og ogVar = new og(f7);
                og ogVar2 = o95.f;
                // A factor of 0 takes the value from state.a.b instead of the time difference;
                // otherwise the difference is divided by factor, so 32 time units with factor 2
                // give bs2.W(16.0).
                long elapsed = f2 == 0.0f ? state.a.b(new og(f7), ogVar2, state.c) : bs2.W((longValue - j3) / f2);
                float f8 = ((og) state.a.d(elapsed, ogVar, ogVar2, state.c)).a;
                // Both og arguments were built from state.e before it changes, and state.c is
                // replaced only after d has read it.
                state.c = (og) state.a.e(elapsed, ogVar, ogVar2, state.c);
                state.b = longValue;
                float f9 = state.e;
                // The callback receives the old value minus the new, so a drop from 10 to 7
                // reports 3.0, and state.e already holds the new value during the call.
                float f10 = f9 - f8;
                state.e = f8;
                callback.j(Float.valueOf(f10));
                return unit;
        }
    }

    public ShapeDrawer(lg3 lg3, Object obj, float f, int i) {
        this.kind = i;
        this.first = lg3;
        this.second = obj;
        this.factor = f;
    }

    public ShapeDrawer(float f, Object obj, Object obj2, int i) {
        this.kind = i;
        this.factor = f;
        this.first = obj;
        this.second = obj2;
    }
}
