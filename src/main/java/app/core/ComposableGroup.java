/*
 * Holds an observable list of content entries and renders them in list order inside one composer
 * group. addContent$default appends a Content that wraps a ContentBlock. render walks the list by
 * index and passes each entry the scope along with only the scope's change bits.
 */
package app.core;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class ComposableGroup {
    public final SnapshotStateList content = new SnapshotStateList();

    public static void addContent$default(ComposableGroup composableGroup, vp1 function2, Content content, ValueSupplier valueSupplier, int i) {
        // bit 8 of the defaults mask drops the passed content
        if ((i & 8) != 0) {
            content = null;
        }
        composableGroup.content.add(new Content(-1789283891, new ContentBlock(function2, composableGroup, content, valueSupplier), true));
    }

    public final void render(ContextMenuColors groupScope, Composer composer, int i) {
        composer.d0(-798501095);
        // Example: a changed scope, an unchanged group and i = 0 give 4|16 = 20, and 20 & 19 = 16
        // is not 18, so items render. With nothing changed the flags are 2|16 = 18, and S receives
        // false.
        int flags = (composer.f(groupScope) ? 4 : 2) | i | (composer.f(this) ? 32 : 16);
        if (composer.S(flags & 1, (flags & 19) != 18)) {
            SnapshotStateList items = this.content;
            int size = items.size();
            for (int i2 = 0; i2 < size; i2++) {
                ((Content) items.get(i2)).invoke(groupScope, composer, flags & 14);
            }
        } else {
            composer.V();
        }
        // When t() returns null no block is registered; otherwise the block captures the original
        // i, not the widened flags.
        ScopeUpdater updater = composer.t();
        if (updater != null) {
            updater.block = new ComposeLambda2(this, groupScope, i, 8);
        }
    }
}
