package app.core;

/** A layout node's coordinates: localToRoot on a packed offset (x float bits high, y low). */
public interface Coordinator {
    long localToRoot(long relativeToLocal);
}
