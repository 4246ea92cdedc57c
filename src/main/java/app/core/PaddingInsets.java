/*
 * Wraps a ya3 and answers each zg5 side query by passing one of its values through density.c0: a
 * reads values.b(), c reads values.d(), while b and d read the direction-dependent values.a and
 * values.c. Equality and hashing use only the wrapped values.
 */
package app.core;

public final class PaddingInsets implements zg5 {
    public final ya3 values;

    public PaddingInsets(ya3 values) {
        this.values = values;
    }

    @Override
    public final int a(bz0 density) {
        return density.c0(values.b());
    }

    @Override
    public final int b(bz0 density, LayoutDirectionEnum direction) {
        return density.c0(values.a(direction));
    }

    @Override
    public final int c(bz0 density) {
        return density.c0(values.d());
    }

    @Override
    public final int d(bz0 density, LayoutDirectionEnum direction) {
        return density.c0(values.c(direction));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaddingInsets)) {
            return false;
        }
        return AppUtils.objectsEqual(((PaddingInsets) obj).values, values);
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }

    @Override
    public final String toString() {
        ya3 padding = values;
        LayoutDirectionEnum direction = LayoutDirectionEnum.Ltr;
        float start = padding.a(direction);
        float top = padding.d();
        float end = padding.c(direction);
        float bottom = padding.b();
        // Always formats with Ltr, listing a, d, c and b of the values as start, top, end and
        // bottom, each through DpValue.c.
        return "PaddingValues(" + DpValue.c(start) + ", " + DpValue.c(top) + ", " + DpValue.c(end) + ", " + DpValue.c(bottom) + ")";
    }
}
