package app.core;

import java.util.HashSet;

/** A selection of package names that PackageFilter (variant 1) adds to or removes from. */
public final class PackageList {
    public final HashSet<Object> selectedPackages = new HashSet<>();
}
