package app.core;

import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose's node Updater as static calls (set, init, update), and another name of the restart
 * scope {@link ScopeUpdater}.
 */
public class Updater extends ScopeUpdater {
    public Updater(ScopeUpdateScope scope) {
        super(scope);
    }

    /** Hands the value to the node's setter when it is new or changed. */
    public static void set(Object value, Function2 setter, androidx.compose.runtime.Composer composer) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** Runs the block on the node when it has just been made. */
    public static void init(androidx.compose.runtime.Composer composer, Function1 block) {
        if (composer.getInserting()) {
            composer.apply(Unit.INSTANCE, (node, unit) -> {
                block.invoke(node);
                return Unit.INSTANCE;
            });
        }
    }

    /** Runs the block on the node on every pass. */
    public static void update(androidx.compose.runtime.Composer composer, Function1 block) {
        composer.apply(Unit.INSTANCE, (node, unit) -> {
            block.invoke(node);
            return Unit.INSTANCE;
        });
    }
}
