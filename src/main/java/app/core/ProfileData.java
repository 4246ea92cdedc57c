package app.core;

/** A profile's data: its entry (the name it is listed under). */
public final class ProfileData {
    public final Entry entry;

    public ProfileData(Entry entry) {
        this.entry = entry;
    }

    /** A listed profile's name. */
    public static final class Entry {
        public final String name;

        public Entry(String name) {
            this.name = name;
        }
    }
}
