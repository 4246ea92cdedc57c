package app.core;

/**
 * Decodes each packed pattern of BitPatternData into eight run lengths of equal bits,
 * scaled by 1/17.
 */
public abstract class PatternTable {

    /** table[i][7 - j] = length of the j-th run of equal bits (from the low end) of pattern i, divided by 17. */
    public static final float[][] table = new float[2787][8];

    static {
        // Each pattern must change bit value after its eighth run. If it doesn't, the shifts keep
        // supplying the same bit and the inner loop never ends.
        for (int i = 0; i < 2787; i++) {
            int value = BitPatternData.PATTERNS[i];
            int bitValue = value & 0x01;

            for (int j = 0; j < 8; j++) {
                float runLength = 0.0f;
                int cur;
                while (true) {
                    cur = value & 0x01;
                    if (cur != bitValue) {
                        break;
                    }
                    runLength += 1.0f;
                    value >>= 1;
                }
                // The first (lowest) run lands in column 7. For low bits ...0111, table[i][7] =
                // 3/17 ≈ 0.176.
                table[i][7 - j] = runLength / 17.0f;
                // The differing bit that ended this run starts the next one.
                bitValue = cur;
            }
        }
    }
}
