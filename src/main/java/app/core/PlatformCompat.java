/*
 * Static bridges to newer Android platform calls, each a thin wrapper that takes the platform
 * object as a parameter. The three torch-strength helpers cast their CharacteristicsSource to
 * CharacteristicsAdapter and read one camera characteristic, and the two level readers fall back
 * to 1 when it yields null. pipStateOf checks the SDK level itself and the scroll-velocity helper
 * catches LinkageError; the others call the platform directly, so callers decide when they may
 * run.
 */
package app.core;

import android.app.PictureInPictureUiState;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.text.StaticLayout;
import android.view.inputmethod.EditorInfo;

import androidx.core.widget.NestedScrollView;

import java.util.LinkedHashMap;
import java.util.List;

public abstract class PlatformCompat {
    public static final void disableBoundsForWidth(StaticLayout.Builder builder) {
        // Builders passed here get bounds-for-width turned off explicitly.
        builder.setUseBoundsForWidth(false);
    }

    public static PipState pipStateOf(PictureInPictureUiState pipState) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 35) { // sdk 35
            pipState.isStashed();
            pipState.isTransitioningToPip();
            return new PipState(21);
        }
        if (sdk >= 31) { // sdk 31
            pipState.isStashed();
            return new PipState(21);
        }
        return new PipState(21);
    }

    public static final List availableSessionKeys(CameraCharacteristics characteristics) {
        return characteristics.getAvailableSessionCharacteristicsKeys();
    }

    public static final int flashTorchStrengthDefault(CharacteristicsSource source) {
        CameraCharacteristics.Key<Integer> key = CameraCharacteristics.FLASH_TORCH_STRENGTH_DEFAULT_LEVEL;
        // The source must be a CharacteristicsAdapter, or this cast throws ClassCastException.
        Integer level = (Integer) ((CharacteristicsAdapter) source).get(key);
        if (level != null) {
            return level;
        }
        // An absent key yields 1 rather than null or 0.
        return 1;
    }

    public static final int flashTorchStrengthMax(CharacteristicsSource source) {
        CameraCharacteristics.Key<Integer> key = CameraCharacteristics.FLASH_TORCH_STRENGTH_MAX_LEVEL;
        Integer level = (Integer) ((CharacteristicsAdapter) source).get(key);
        if (level != null) {
            return level;
        }
        return 1;
    }

    public static final boolean isTorchStrengthAdjustable(CharacteristicsSource source) {
        CameraCharacteristics.Key<Integer> key = CameraCharacteristics.FLASH_TORCH_STRENGTH_MAX_LEVEL;
        Integer level = (Integer) ((CharacteristicsAdapter) source).get(key);
        // Adjustable only when the reported maximum exceeds 1: a maximum of 1 and an absent key
        // both give false.
        return level != null && level.intValue() > 1;
    }

    public static final void putFlashStrengthLevel(LinkedHashMap map, int level) {
        // The level is autoboxed to Integer and stored under the capture-request key, replacing
        // any earlier entry for that key.
        map.put(CaptureRequest.FLASH_STRENGTH_LEVEL, level);
    }

    public static void setScrollVelocitySafely(NestedScrollView scrollView, float velocity) {
        try {
            scrollView.setFrameContentVelocity(velocity);
        } catch (LinkageError ignore) {
            // The method may be missing at runtime.
        }
    }

    public static void setStylusHandwriting(EditorInfo editorInfo, boolean enabled) {
        editorInfo.setStylusHandwritingEnabled(enabled);
    }
}
