/*
 * Builds one row: a column with an arrow-prefixed label, the value text and a chart made by an
 * ho3, followed by a marker made by an io3. Both ho3 and io3 come from composer.P() and are
 * replaced through l0 only when their own inputs report a change or the slot is EmptySlot.a. The
 * first invoke argument is never read.
 */
package app.core;

import java.util.List;

public final class SortedItemBlock implements ComposeFunction3 {
    public final long rangeStart;
    public final long rangeEnd;
    public final float progress;
    public final boolean highlighted;
    public final String valueText;
    public final boolean descending;
    public final List items;
    public final String label;

    /**
     * Parameter order differs from field order: highlighted comes second and label comes before
     * valueText, so positional callers must follow this signature.
     */
    public SortedItemBlock(long rangeStart, boolean highlighted, long rangeEnd, float progress, boolean descending, String label, String valueText, List items) {
        this.rangeStart = rangeStart;
        this.highlighted = highlighted;
        this.rangeEnd = rangeEnd;
        this.progress = progress;
        this.descending = descending;
        this.label = label;
        this.valueText = valueText;
        this.items = items;
    }

    @Override // app.core.ComposeFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        xq1 composer = (xq1) obj2;
        int intValue = ((Number) obj3).intValue();
        // Flags that equal 16 after masking with 17, such as 16 or 48, give false; 0 or 17 give
        // true.
        if (composer.S(intValue & 1, (intValue & 17) != 16)) {
            ov2 base = ov2.W;
            rv2 fillWidth = zf4.d(base, 1.0f);
            m24 rowPolicy = l24.a(p9.g, CoroutineKeys.h0, composer, 54);
            int rowKey = Long.hashCode(composer.T);
            qf3 rowLocals = composer.l();
            rv2 rowModifier = iz2.Q(composer, fillWidth);
            wk0.j.getClass();
            pl0 factory = vk0.b;
            composer.f0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.o0();
            }
            gz1.J(rowPolicy, vk0.f, composer);
            gz1.J(rowLocals, vk0.e, composer);
            gz1.J(rowKey, vk0.g, composer);
            gz1.I(composer, vk0.h);
            gz1.J(rowModifier, vk0.d, composer);
            bc2 weight = new bc2(1.0f, true);
            gh0 columnPolicy = eh0.a(p9.d, CoroutineKeys.j0, composer, 0);
            int columnKey = Long.hashCode(composer.T);
            qf3 columnLocals = composer.l();
            rv2 columnModifier = iz2.Q(composer, weight);
            composer.f0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.o0();
            }
            gz1.J(columnPolicy, vk0.f, composer);
            gz1.J(columnLocals, vk0.e, composer);
            br0.v(columnKey, composer, vk0.g, composer, vk0.h);
            gz1.J(columnModifier, vk0.d, composer);
            // descending picks the prefix: true gives "↓ " and false gives "↑ ", which is passed
            // with label to br0.i.
            String arrow = this.descending ? "↓ " : "↑ ";
            String str = this.label;
            iz4.b(br0.i(arrow, str), null, fr3.t, m02.z(12), null, TypefaceOptions.b0, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 1597440, 24960, 241578);
            ComposeFactory.d(composer, zf4.e(base, 4));
            f05 style = gr3.a;
            // highlighted chooses fr3.s or fr3.u for the value text, while the label always uses
            // fr3.t.
            long color = this.highlighted ? fr3.s : fr3.u;
            iz4.b(this.valueText, null, color, m02.z(16), null, TypefaceOptions.d0, null, 0L, null, 0L, 0, false, 1, 0, style, composer, 1597440, 24576, 114602);
            rv2 chartModifier = UiHelpers2.M(zf4.e(ProfileTextUtil.q(base, 7, composer, base, 1.0f), 18), 0, 0, 6, 0, 11);
            List list = this.items;
            // The chart depends only on the list, rangeStart, highlighted and rangeEnd, so
            // changing progress or descending alone keeps the ho3 from P().
            boolean changed = composer.h(list) | composer.e(this.rangeStart) | composer.g(this.highlighted);
            long end = this.rangeEnd;
            // Checks are joined with | rather than ||, so every composer check runs on each call
            // even after one reports a change.
            boolean chartChanged = changed | composer.e(end);
            Object cachedChart = composer.P();
            Object empty = EmptySlot.a;
            if (chartChanged || cachedChart == empty) {
                ho3 chart = new ho3(list, this.rangeStart, this.highlighted, end);
                composer.l0(chart);
                cachedChart = chart;
            }
            k62.a(chartModifier, (hp1) cachedChart, composer, 6);
            // This p(true) follows the column's content, so the marker comes after the column.
            composer.p(true);
            rv2 markerModifier = zf4.k(base, 24, 46);
            boolean markerInputsChanged = composer.e(this.rangeStart) | composer.g(this.highlighted) | composer.e(end);
            // The marker depends on rangeStart, highlighted, rangeEnd, progress and descending,
            // but not on the list or either text.
            boolean markerChanged = markerInputsChanged | composer.c(this.progress) | composer.g(this.descending);
            Object cachedMarker = composer.P();
            if (markerChanged || cachedMarker == empty) {
                cachedMarker = new io3(this.rangeStart, this.highlighted, end, this.progress, this.descending);
                composer.l0(cachedMarker);
            }
            k62.a(markerModifier, (hp1) cachedMarker, composer, 6);
            composer.p(true);
        } else {
            composer.V();
        }
        return r85.a;
    }
}
