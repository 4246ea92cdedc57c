package app.core;

/** The key an effect was started for; a different key restarts it. */
public final class EventKey {
    public final Object value;

    public EventKey(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EventKey && Preconditions.areEqual(((EventKey) other).value, value);
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }
}
