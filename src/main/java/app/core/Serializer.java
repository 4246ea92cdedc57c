package app.core;

/** A plain lock object; the kind only tells its holders apart (29: AppUtils.serializerLock). */
public final class Serializer {
    public final int kind;

    public Serializer(int kind) {
        this.kind = kind;
    }
}
