package app.core;

/** The subscription entry ({@link DataHolder}) as the home's quota card reads it: its name. */
public final class SubscriptionInfo {
    public final String name;

    public SubscriptionInfo(DataHolder entry) {
        this.name = entry.name;
    }
}
