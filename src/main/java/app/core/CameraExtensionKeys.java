/*
 * Declares three typed configuration keys, each created once during class initialization from a
 * string name and a value class: an Integer extension mode, an Object capture-request tag and a
 * Boolean flag for ignoring required 3A parameters.
 */
package app.core;

import java.util.HashMap;

public abstract class CameraExtensionKeys {
    public static final ConfigKey EXTENSION_MODE;
    public static final ConfigKey CAPTURE_REQUEST_TAG;
    public static final ConfigKey IGNORE_3A_REQUIRED_PARAMETERS;

    static {
        // Reading ConfigKey.KEYS triggers ConfigKey's static initialization before any of these
        // keys is created.
        HashMap hashMap = ConfigKey.KEYS;
        EXTENSION_MODE = ComposeFactory.create("androidx.camera.camera2.pipe.extensionMode", ReflectionHolder.classOf(Integer.class));
        CAPTURE_REQUEST_TAG = ComposeFactory.create("androidx.camera.camera2.pipe.captureRequestTag", ReflectionHolder.classOf(Object.class));
        IGNORE_3A_REQUIRED_PARAMETERS = ComposeFactory.create("androidx.camera.camera2.pipe.ignore3ARequiredParameters", ReflectionHolder.classOf(Boolean.class));
    }
}
