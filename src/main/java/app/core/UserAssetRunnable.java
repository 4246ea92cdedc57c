/*
 * Performs one of several UserAssetActivity actions when a() is called, chosen by the index given
 * at construction. Index 0 returns a File for the user asset path, 1 finishes the activity, 2 and
 * 4 pass a UserAssetAction to the activity's callback helpers, and 3 opens UserAssetUrlActivity.
 * Any other index starts a download. Every case except 0 returns r85.a.
 */
package app.core;

import android.content.Intent;

import com.quietstorm.ng.R;
import com.belvetec.ang.ui.base.HelperBaseComponentActivity;
import com.belvetec.ang.ui.userasset.UserAssetActivity;
import com.belvetec.ang.ui.userasset.UserAssetUrlActivity;

import java.io.File;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class UserAssetRunnable implements fp1 {
    public final int index;
    public final UserAssetActivity activity;

    public UserAssetRunnable(UserAssetActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        switch (this.index) {
            case 0:
                final int i1 = UserAssetActivity.CLASS_INIT;
                return new File(AppUtils.userAssetPath(this.activity));
            case 1:
                final int i0 = UserAssetActivity.CLASS_INIT;
                activity.finish();
                return r85.a;
            case 2:
                final int i2 = UserAssetActivity.CLASS_INIT;
                // Case 2 goes through the static startWithCallback with action tag 1; case 4 uses
                // the activity's own runWithCallback with tag 0.
                HelperBaseComponentActivity.startWithCallback(activity, new UserAssetAction(activity, 1));
                return r85.a;
            case 3:
                final int i3 = UserAssetActivity.CLASS_INIT;
                activity.startActivity(new Intent(activity, UserAssetUrlActivity.class));
                return r85.a;
            case 4:
                final int i4 = UserAssetActivity.CLASS_INIT;
                activity.runWithCallback(new UserAssetAction(activity, 0));
                return r85.a;
            default:
                final int i5 = UserAssetActivity.CLASS_INIT;
                final UserAssetActivity activity = this.activity;
                // prepareDownload runs before the loading flag is set to true and the toast
                // appears. The proxy credentials and bridge port are read at call time and passed
                // into DownloadTask, which is launched with the IO dispatcher in the activity's
                // lifecycle scope.
                activity.prepareDownload();
                MutableStateFlow loadingState = activity.loadingState;
                loadingState.setValue(Boolean.TRUE);
                ToastUtils.show(activity, R.string.msg_downloading_content);
                String username = ProxySettings.getUsername();
                String password = ProxySettings.getPassword();
                int port = ProxySettings.INSTANCE.getBridgePort();
                CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                iz2.N(scope, dispatcher, null, new DownloadTask(activity, port, username, password, null, 3), 2);
                return r85.a;
        }
    }
}
