package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Kotlin's stream copy under the name the asset copy calls. */
public final class NodeCoordinator {
    /** Alignment.Center under the step row's name. */
    public static final androidx.compose.ui.Alignment CENTER = androidx.compose.ui.Alignment.Companion.getCenter();

    private NodeCoordinator() {
    }

    public static long copy(InputStream in, OutputStream out) throws IOException {
        return kotlin.io.ByteStreamsKt.copyTo(in, out, 8192);
    }

    /** Kotlin's compareValues: nulls first, else compareTo (SortOrder's comparators). */
    public static int compareValues(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    /** The check-update screen, under the name CheckUpdateActivity calls it by. */
    public static void renderScreen(CheckUpdateViewModel model, ValueSupplier onBack, Composer composer, int changed) {
        CheckUpdateScreen.render(model, onBack, composer, changed);
    }
}
