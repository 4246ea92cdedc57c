/*
 * Wraps an ArrayMap of tags. EMPTY is a shared instance over an empty map, and toString returns
 * fixed text whatever the map holds.
 */
package app.core;

import android.util.ArrayMap;

public class ArrayMapHolder {
    public static final ArrayMapHolder EMPTY = new ArrayMapHolder(new ArrayMap());
    public final ArrayMap tags;

    public ArrayMapHolder(ArrayMap arrayMap) {
        this.tags = arrayMap;
    }

    public final String toString() {
        return "android.hardware.camera2.CaptureRequest.setTag.CX";
    }
}
