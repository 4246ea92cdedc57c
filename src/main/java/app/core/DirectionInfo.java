package app.core;

/** A layout direction. */
public enum DirectionInfo {
    LTR,
    RTL;

    public boolean isRtl() {
        return this == RTL;
    }
}
