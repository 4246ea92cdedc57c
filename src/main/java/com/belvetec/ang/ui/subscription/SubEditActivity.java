package com.belvetec.ang.ui.subscription;

import com.belvetec.ang.ui.base.BaseComponentActivity;

import app.core.Composer;
import app.core.SubEditScreen;

/**
 * The subscription editor: it edits the subscription whose id it was opened with (none for a new
 * one) in SubEditScreen; DispatchFunction 28 saves the edited subscription and closes it.
 */
public final class SubEditActivity extends BaseComponentActivity {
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

    @Override
    public void renderContent(int changedFlags, Composer composer) {
        SubEditScreen.render(this, composer, changedFlags);
    }
}
