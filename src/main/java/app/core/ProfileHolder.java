package app.core;

/** Holds the profile data a builder starts from. */
public final class ProfileHolder {
    public ProfileData data;
}
