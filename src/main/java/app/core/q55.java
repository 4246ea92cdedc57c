package app.core;

/** Kotlin's Triple under its short name: W, X and Y are first, second and third. */
public final class q55 {
    public final Object W;
    public final Object X;
    public final Object Y;

    public q55(Object first, Object second, Object third) {
        this.W = first;
        this.X = second;
        this.Y = third;
    }
}
