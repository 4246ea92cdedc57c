/*
 * Abstract detector that owns reusable scratch arrays and static helpers for checking bar-width
 * counts. The four finder counters and eight data counters are sized at construction, and the
 * odd/even count arrays are half the data length. Two static helpers nudge one count up or down by
 * its rounding error. isFinderPattern accepts four counts when the first two make up a set share
 * of the total and no count is ten or more times the smallest.
 */
package app.core;

public abstract class FinderPatternDetector extends AbstractDetector {
    public final int[] finderCounters;
    public final int[] dataCounters;
    public final float[] firstRoundingErrors;
    public final float[] secondRoundingErrors;
    public final int[] firstCounts;
    public final int[] secondCounts;

    public FinderPatternDetector() {
        this.finderCounters = new int[4];
        int[] iArr = new int[8];
        this.dataCounters = iArr;
        this.firstRoundingErrors = new float[4];
        this.secondRoundingErrors = new float[4];
        // Half of the 8 data counters, so 4 slots each.
        this.firstCounts = new int[iArr.length / 2];
        this.secondCounts = new int[iArr.length / 2];
    }

    /** Decrements the count whose rounding error is smallest. */
    public static void decrement(int[] iArr, float[] fArr) {
        float f = fArr[0];
        int i = 0;
        for (int i2 = 1; i2 < iArr.length; i2++) {
            float f2 = fArr[i2];
            if (f2 < f) {
                f = f2;
                i = i2;
            }
        }
        iArr[i] = iArr[i] - 1;
    }

    /** Increments the count whose rounding error is largest. */
    public static void increment(int[] iArr, float[] fArr) {
        float f = fArr[0];
        int i = 0;
        for (int i2 = 1; i2 < iArr.length; i2++) {
            float f2 = fArr[i2];
            if (f2 > f) {
                f = f2;
                i = i2;
            }
        }
        iArr[i] = iArr[i] + 1;
    }

    /**
     * Counts {3, 8, 1, 1} give 11/13 ≈ 0.846, which is in range, and max 8 < min 1 × 10, so true.
     * Counts {1, 20, 1, 1} give 21/23 ≈ 0.913, which is out of range, so false. All zeros give NaN
     * and fail both bounds.
     */
    public static boolean isFinderPattern(int[] iArr) {
        int i = iArr[0] + iArr[1];
        int i2 = iArr[2];
        float f = (float) i / (i2 + i + iArr[3]);
        if (f >= 0.7916667f && f <= 0.89285713f) {
            int iMin = Integer.MAX_VALUE;
            int iMax = Integer.MIN_VALUE;
            for (int i3 : iArr) {
                if (i3 > iMax) {
                    iMax = i3;
                }
                if (i3 < iMin) {
                    iMin = i3;
                }
            }
            // A zero count makes min × 10 zero, so the test fails unless some count is negative.
            if (iMax < iMin * 10) {
                return true;
            }
        }
        return false;
    }
}
