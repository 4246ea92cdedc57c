package com.belvetec.ang.ui.subscription;

import androidx.activity.ComponentActivity;

/**
 * The subscription editor: it edits the subscription whose id it was opened with (none for a new
 * one); DispatchFunction 28 saves the edited subscription and closes it.
 */
public final class SubEditActivity extends ComponentActivity {
    /** The intent extra that names the edited subscription's id. */
    public static final String EXTRA_SUB_ID = "subId";

    /** The edited subscription's id, or "" for a new one. */
    public String getEditSubId() {
        String id = getIntent().getStringExtra(EXTRA_SUB_ID);
        return id == null ? "" : id;
    }

    /** getEditSubId under the name the delete task calls. */
    public String getSubscriptionId() {
        return getEditSubId();
    }
}
