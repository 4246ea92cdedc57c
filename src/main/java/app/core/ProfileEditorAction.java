/*
 * Saves a policy-group profile from a ServerGroupActivity form when kind is not 0. It checks the
 * remarks, loads the profile for the edit guid or creates one, and copies the form values onto it.
 * It then builds a description, saves through MmkvManager, and finishes the activity with an OK
 * result that carries the saved guid and the restart flag.
 */
package app.core;

import android.content.Intent;

import com.quietstorm.ng.R;
import com.belvetec.ang.dto.entities.ProfileItem;
import com.belvetec.ang.ui.server.ServerGroupActivity;

/**
 * kind 0 (a library copy, dropped) throws and every other kind runs the server group save.
 */
public final class ProfileEditorAction implements Lambda6 {
    // Selects which action this instance runs.
    public final int kind;
    /**
     * For any kind but 0 this must be a ServerGroupActivity, since d casts it.
     */
    public final Object owner;

    public ProfileEditorAction(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        int i = this.kind;
        Object obj7 = this.owner;
        switch (i) {
            case 0:
                // Kind 0 copied foundation's text selection update (h94/ta2/r53/i84: state, layout,
                // positions, adjustment); nothing of the app builds it.
                throw new UnsupportedOperationException("ProfileEditorAction 0");
            default:
                ServerGroupActivity serverGroupActivity = (ServerGroupActivity) obj7;
                ValueState jr = serverGroupActivity.selectedSubscriptionId;
                String str = (String) obj;
                String str2 = (String) obj2;
                int intValue = ((Integer) obj3).intValue();
                int intValue2 = ((Integer) obj4).intValue();
                Boolean bool = (Boolean) obj5;
                String str3 = (String) obj6;
                // When km4.i0 flags the remarks, a toast shows server_lab_remarks and the method
                // returns before anything is loaded, saved or finished.
                if (km4.i0(str)) {
                    EditorToasts.U(serverGroupActivity, R.string.server_lab_remarks);
                    return Boolean.FALSE;
                }
                // An existing profile under the edit guid is updated in place; otherwise a new
                // POLICYGROUP item is started.
                ProfileItem item = MmkvManager.getProfile(serverGroupActivity.getEditGuid());
                if (item == null) {
                    item = ProfileItem.Companion.create(ConfigType.POLICYGROUP);
                }
                item.setRemarks(km4.D0(str).toString());
                item.setPolicyGroupFilter(km4.D0(str2).toString());
                // The type index is stored as its decimal string, so index 2 becomes "2".
                item.setPolicyGroupType(String.valueOf(intValue));
                item.setPolicyGroupSubscriptionId((String) jg0.q0(intValue2, serverGroupActivity.subscriptionIds));
                item.setPolicyGroupTestOutbounds(bool);
                String fallbackTag = km4.D0(str3).toString();
                // A fallback tag that comes out of km4.D0 empty is stored as null rather than as
                // an empty string.
                if (fallbackTag.length() <= 0) {
                    fallbackTag = null;
                }
                item.setPolicyGroupFallbackTag(fallbackTag);
                // Only an item with no subscription id takes the activity's selected one, and only
                // when that value is non-empty; getSubscriptionId must not return null here.
                if (item.getSubscriptionId().length() == 0) {
                    String value = (String) jr.getValue();
                    if (value != null && value.length() != 0) {
                        String str4 = (String) jr.getValue();
                        if (str4 == null) {
                            str4 = "";
                        }
                        item.setSubscriptionId(str4);
                    }
                }
                // Description is "<type name> - <subscription remark> - <filter>", with a missing
                // type name or remark written as empty; for example type "A", no remark and filter
                // "us" give "A -  - us".
                String[] stringArray = serverGroupActivity.getResources().getStringArray(R.array.policy_group_type);
                String str5 = (String) gn.o0(intValue, stringArray);
                if (str5 == null) {
                    str5 = "";
                }
                StringBuilder append = new StringBuilder(str5).append(" - ");
                String str6 = (String) jg0.q0(intValue2, serverGroupActivity.subscriptionRemarks);
                item.setDescription(append.append(str6 != null ? str6 : "").append(" - ").append(item.getPolicyGroupFilter()).toString());
                // The result intent carries the guid returned by saveProfile rather than the edit
                // guid passed in.
                String guid = MmkvManager.saveProfile(item, serverGroupActivity.getEditGuid());
                EditorToasts.X(serverGroupActivity, R.string.toast_success);
                // restartService must hold a non-null Boolean; -1 is Activity.RESULT_OK, and
                // finish closes the activity right after the result is set.
                boolean booleanValue3 = ((Boolean) serverGroupActivity.restartService.getValue()).booleanValue();
                Intent intent = new Intent();
                intent.putExtra("com.belvetec.ang.extra.PROFILE_EDITOR_ACTION", "saved");
                intent.putExtra("com.belvetec.ang.extra.PROFILE_EDITOR_GUID", guid);
                intent.putExtra("com.belvetec.ang.extra.PROFILE_EDITOR_RESTART_SERVICE", booleanValue3);
                serverGroupActivity.setResult(-1, intent);
                serverGroupActivity.finish();
                return Boolean.TRUE;
        }
    }
}
