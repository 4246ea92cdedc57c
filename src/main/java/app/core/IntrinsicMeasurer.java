/*
 * Derives intrinsic sizes from the one abstract measure method: each default method adapts the
 * scope into a DensityDelegate2 with its layout direction, wraps the measurable in a gw0 tagged
 * Min or Max and Width or Height, calls measure with constraints from wn0.b and reads back one
 * number.
 */
package app.core;

public interface IntrinsicMeasurer extends gy0 {

    default int maxIntrinsicHeight(im2 intrinsicScope, fs2 measurable, int height) {
        n23 dimension = n23.Height;
        // Heights go in wn0.b's second argument and come back through a(); widths go in the fourth
        // and come back through b().
        return measure(new DensityDelegate2(intrinsicScope, intrinsicScope.getLayoutDirection()),
                new gw0(measurable, m23.Max, dimension, 2), wn0.b(0, height, 0, 0, 13)).a();
    }

    default int maxIntrinsicWidth(im2 intrinsicScope, fs2 measurable, int width) {
        n23 dimension = n23.Width;
        return measure(new DensityDelegate2(intrinsicScope, intrinsicScope.getLayoutDirection()),
                new gw0(measurable, m23.Max, dimension, 2), wn0.b(0, 0, 0, width, 7)).b();
    }

    default int minIntrinsicHeight(im2 intrinsicScope, fs2 measurable, int height) {
        n23 dimension = n23.Height;
        return measure(new DensityDelegate2(intrinsicScope, intrinsicScope.getLayoutDirection()),
                new gw0(measurable, m23.Min, dimension, 2), wn0.b(0, height, 0, 0, 13)).a();
    }

    default int minIntrinsicWidth(im2 intrinsicScope, fs2 measurable, int width) {
        n23 dimension = n23.Width;
        return measure(new DensityDelegate2(intrinsicScope, intrinsicScope.getLayoutDirection()),
                new gw0(measurable, m23.Min, dimension, 2), wn0.b(0, 0, 0, width, 7)).b();
    }

    ks2 measure(Density2 measureScope, fs2 measurable, long constraints);
}
