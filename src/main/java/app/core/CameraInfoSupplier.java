/*
 * Computes camera data from a CameraHost, with kind choosing the result. Kind 0 builds a
 * collection of CameraPresenceEntry objects, one per physical camera id. Kind 1 wraps the host's
 * characteristics through CharacteristicsFactory. Any other kind returns a newly constructed
 * CameraMetadata. Each invoke call rebuilds its result, because this class keeps no result between
 * calls.
 */
package app.core;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CameraInfoSupplier implements ValueSupplier {
    public final int kind;
    public final CameraHost host;

    public CameraInfoSupplier(CameraHost host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public Object invoke() {
        CameraHost host = this.host;
        int kind = this.kind;
        switch (kind) {
            case 0: {
                CameraInfo cameraInfo = host.info;
                Iterable physicalIds = (Iterable) (Set) ((CameraCharacteristicsReader) cameraInfo.characteristics).physicalIds.getValue();
                // A LinkedHashSet keeps entries in the order physicalIds iterates them.
                Collection cameraIdSet = new LinkedHashSet();
                for (PhysicalCameraId id : (Iterable<PhysicalCameraId>) physicalIds) {
                    String value = id.value;
                    CameraIdHolder cameraId = new CameraIdHolder(value);
                    CameraCharacteristicsReader cameraCharacteristicsReader = (CameraCharacteristicsReader) cameraInfo.characteristics;
                    // getClass() only forces a NullPointerException when characteristics is null.
                    cameraCharacteristicsReader.getClass();
                    // Re-reads physicalIds and throws IllegalStateException when the id is absent;
                    // the message holds the formatted id and the reader.
                    if (!((Set) cameraCharacteristicsReader.physicalIds.getValue()).contains(id)) {
                        throw new IllegalStateException((PhysicalCameraId.format(value) + " is not a valid physical camera on " + cameraCharacteristicsReader).toString());
                    }
                    // Characteristics for the physical camera come from the reader's provider,
                    // keyed by the raw id string, and are paired with a new CameraIdHolder into a
                    // CameraInfo.
                    CharacteristicsSource source = cameraCharacteristicsReader.characteristicsProvider.lookup(value);
                    CameraInfo physicalInfo = new CameraInfo(cameraId, source);
                    cameraIdSet.add(new CameraPresenceEntry(physicalInfo));
                }
                return cameraIdSet;
            }
            case 1: {
                CharacteristicsFactory characteristicsFactory = CharacteristicsSource.FACTORY;
                CharacteristicsSource source = host.info.characteristics;
                characteristicsFactory.getClass();
                return CharacteristicsFactory.create(source);
            }
            default: {
                CameraInfo cameraInfo = host.info;
                cameraInfo.getClass();
                CameraMetadata metadata = new CameraMetadata();
                String id = cameraInfo.id.value;
                return metadata;
            }
        }
    }
}
