package app.core;

/** Compose's RectangleShape (a zero-radius {@link ShapeSpec}) under the scan panels' name. */
public final class ShapeKeys {
    public static final ShapeSpec rectangle = new ShapeSpec(0, null, null);

    private ShapeKeys() {
    }
}
