package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Expands a preview size and a second stream size into the combinations ProviderFactory(28)
 * lists: a PRIV preview with a second PRIV (video) stream, and with a JPEG (still) stream.
 */
public final class pu1 {
    public static List a(kp4 previewSize, kp4 secondSize) {
        ArrayList combinations = new ArrayList();
        for (CaptureFormat second : new CaptureFormat[]{CaptureFormat.PRIV, CaptureFormat.JPEG}) {
            jp4 combination = new jp4();
            combination.a(sl3.d(CaptureFormat.PRIV, previewSize, np4.e));
            combination.a(sl3.d(second, secondSize, np4.e));
            combinations.add(combination);
        }
        return combinations;
    }
}
