package app.core;

import androidx.compose.runtime.DisposableEffectResult;

/** Compose's {@code DisposableEffectResult} (what an onDispose block returns) under its callers' name. */
public interface Disposable extends DisposableEffectResult {
}
