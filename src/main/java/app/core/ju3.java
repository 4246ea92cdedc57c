package app.core;

import androidx.compose.runtime.ScopeUpdateScope;

/**
 * The obfuscated name of the restart scope; the class Composer.endRestartGroup returns, so it
 * passes as {@link ScopeUpdater} and {@link Updater} too.
 */
public final class ju3 extends Updater {
    public ju3(ScopeUpdateScope scope) {
        super(scope);
    }
}
