package app.core;

/** Kotlin's default Random under the name its callers use. */
public final class RandomSource {
    public static final RandomSource DEFAULT = new RandomSource();

    private RandomSource() {
    }

    /** A number from from (inclusive) to until (exclusive). */
    public int nextInRange(int from, int until) {
        return kotlin.random.Random.Default.nextInt(from, until);
    }
}
