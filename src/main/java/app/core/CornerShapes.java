package app.core;

/** RoundedCornerShape(radius dp) as the connection card asks for it. */
public final class CornerShapes {
    private CornerShapes() {
    }

    /** {@link #rounded} under the licence card's name. */
    public static RoundedShape of(float radius) {
        return rounded(radius);
    }

    public static RoundedShape rounded(float radius) {
        return Shapes.rounded(radius);
    }
}
