package com.belvetec.ang.ui.server;

import com.belvetec.ang.dto.entities.ProfileItem;
import com.belvetec.ang.dto.entities.SubscriptionCache;
import com.belvetec.ang.ui.base.BaseComponentActivity;
import com.quietstorm.ng.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.core.Composer;
import app.core.MmkvManager;
import app.core.ProfileEditorAction;
import app.core.ServerEditorUi;
import app.core.ServerEditors;
import app.core.ValueState;

/**
 * The policy group editor: remarks, group type, the subscription and remarks filter that pick its
 * members, outbound testing and a fallback tag. Save is ProfileEditorAction's group save; delete
 * removes the group and closes with a "deleted" result.
 */
public final class ServerGroupActivity extends BaseComponentActivity {
    /** The subscription a new group joins ("subscriptionId"). */
    public final ValueState<String> selectedSubscriptionId = new ValueState<>("");
    /** Whether a save asks for a service restart ("isRunning"). */
    public final ValueState<Boolean> restartService = new ValueState<>(Boolean.FALSE);
    /** The subscriptions a group can pick from, "" (every server) first, and their remarks at the same index. */
    public final List<String> subscriptionIds = new ArrayList<>();
    public final List<String> subscriptionRemarks = new ArrayList<>();

    @Override
    public final void onCreate(android.os.Bundle bundle) {
        super.onCreate(bundle);
        String subscriptionId = getIntent().getStringExtra("subscriptionId");
        selectedSubscriptionId.setValue(subscriptionId == null ? "" : subscriptionId);
        restartService.setValue(getIntent().getBooleanExtra("isRunning", false));
        subscriptionIds.add("");
        subscriptionRemarks.add("");
        subscriptionIds.add(MmkvManager.DEFAULT_SUBSCRIPTION);
        subscriptionRemarks.add(getString(R.string.novapulse_sub_default_title));
        for (SubscriptionCache cache : MmkvManager.getSubscriptionCaches()) {
            subscriptionIds.add(cache.getGuid());
            subscriptionRemarks.add(cache.getSubscription().getRemarks());
        }
    }

    /** The guid of the edited group, "" for a new one. */
    public final String getEditGuid() {
        String guid = getIntent().getStringExtra("guid");
        return guid == null ? "" : guid;
    }

    @Override
    public final void renderContent(int changed, Composer composer) {
        String guid = getEditGuid();
        ProfileItem initial = guid.length() == 0 ? null : MmkvManager.getProfile(guid);
        ServerEditorUi.PolicyGroup(guid, initial, subscriptionIds, subscriptionRemarks, this::delete,
                new ProfileEditorAction(1, this), () -> {
                    finish();
                    return Unit.INSTANCE;
                }, composer, 0);
    }

    private Unit delete() {
        ServerEditors.closeDeleted(this, getEditGuid());
        return Unit.INSTANCE;
    }
}
