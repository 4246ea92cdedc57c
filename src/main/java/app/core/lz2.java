package app.core;

/**
 * A tab bar item's colours as the tab bar builds them (material3's NavigationBarItemColors): a
 * selected icon, b selected text, c indicator, d unselected icon, e unselected text, f disabled
 * icon, g disabled text (packed Color values).
 */
public final class lz2 {
    public final long a;
    public final long b;
    public final long c;
    public final long d;
    public final long e;
    public final long f;
    public final long g;

    public lz2(long a, long b, long c, long d, long e, long f, long g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
