package app.core;

/** RoundedCornerShape(radius dp) as the connection card asks for it. */
public final class CornerShapes {
    private CornerShapes() {
    }

    public static RoundedShape rounded(float radius) {
        return Shapes.rounded(radius);
    }
}
