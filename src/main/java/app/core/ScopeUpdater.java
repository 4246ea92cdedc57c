package app.core;

import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart scope that Composer.endRestartGroup returns. The callers set the block that re-runs
 * the group in a field (block, value or d); the real scope calls it with the app's composer.
 */
public class ScopeUpdater implements ScopeUpdateScope {
    /** The restart block: invoked with the Composer and the changed flags. */
    public Function2 block;
    public Function2 value;
    public Function2 d;
    public final ScopeUpdateScope scope;
    /** The owner the updater is detached from when its effect's key changes. */
    public ScopeOwner owner;

    public ScopeUpdater(ScopeUpdateScope scope) {
        this.scope = scope;
        scope.updateScope((composer, changed) -> {
            Function2 restart = block != null ? block : value != null ? value : d;
            if (restart != null) {
                restart.invoke(Composer.of(composer), changed);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void updateScope(Function2<? super androidx.compose.runtime.Composer, ? super Integer, Unit> block) {
        scope.updateScope(block);
    }
}
