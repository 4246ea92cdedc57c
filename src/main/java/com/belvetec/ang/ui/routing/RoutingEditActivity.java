package com.belvetec.ang.ui.routing;

import androidx.activity.ComponentActivity;

/**
 * The routing rule editor: it edits the ruleset at the position it was opened with (a negative
 * position adds a new one); DispatchFunction 15 saves the edited ruleset and closes it.
 */
public final class RoutingEditActivity extends ComponentActivity {
    /** The intent extra that names the edited ruleset's position. */
    public static final String EXTRA_POSITION = "position";

    /** The edited ruleset's position in the stored list, or -1 for a new one. */
    public int getPosition() {
        return getIntent().getIntExtra(EXTRA_POSITION, -1);
    }
}
