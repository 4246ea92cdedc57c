/*
 * Gives sets of dynamic range profiles, either per capability or overall, and the platform
 * DynamicRangeProfiles object.
 */
package app.core;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Set;

public interface DynamicRangeSource {
    Set profilesFor(CameraCapability capability);

    Set supportedProfiles();

    DynamicRangeProfiles dynamicRangeProfiles();
}
