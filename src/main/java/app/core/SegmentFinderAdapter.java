/*
 * Lets platform text APIs use a SegmentBoundaries through the SegmentFinder interface. Each of the
 * four boundary queries passes its offset unchanged to the wrapped object and returns that
 * object's answer, so all boundary rules live in SegmentBoundaries.
 */
package app.core;

import android.text.SegmentFinder;

/** Adapts {@link SegmentBoundaries} to the platform {@link SegmentFinder} API. */
public final class SegmentFinderAdapter extends SegmentFinder {
    public final SegmentBoundaries boundaries;

    public SegmentFinderAdapter(SegmentBoundaries boundaries) {
        this.boundaries = boundaries;
    }

    public final int nextEndBoundary(int offset) {
        return this.boundaries.nextEndBoundary(offset);
    }

    public final int nextStartBoundary(int offset) {
        return this.boundaries.nextStartBoundary(offset);
    }

    public final int previousEndBoundary(int offset) {
        return this.boundaries.previousEndBoundary(offset);
    }

    public final int previousStartBoundary(int offset) {
        return this.boundaries.previousStartBoundary(offset);
    }
}
