package app.core;

/** Rounded corner shapes by radius in dp ({@link Spacings#of}), under the cards' name. */
public final class RoundedCorners {
    private RoundedCorners() {
    }

    public static RoundedCorner of(float radius) {
        return new RoundedCorner(Spacings.of(radius));
    }
}
