/*
 * Reads a package's version code as a long through androidx.
 */
package app.core;

import android.content.pm.PackageInfo;

import androidx.core.content.pm.PackageInfoCompat;

/** androidx's {@link PackageInfoCompat#getLongVersionCode} under its callers' name. */
public final class VersionCodeCompat {
    private VersionCodeCompat() {
    }

    public static long getLongVersionCode(PackageInfo info) {
        // On Android 9 and later, the long also carries versionCodeMajor in its upper 32 bits.
        return PackageInfoCompat.getLongVersionCode(info);
    }
}
