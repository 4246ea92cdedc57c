/*
 * Runs as a coroutine body: i gets a fresh copy from q with the new continuation and runs t on it.
 * t downloads each stored asset, counts failures, then updates the screen and launches a follow-up
 * coroutine on the main dispatcher.
 */
package app.core;

import androidx.lifecycle.LifecycleOwnerKt;

import com.belvetec.ang.dto.entities.AssetUrlCache;
import com.belvetec.ang.ui.userasset.UserAssetActivity;
import com.quietstorm.ng.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Kind 3: downloads every stored asset URL into the user-asset folder under its file name, through
 * the local SOCKS proxy (port, credentials) while the core runs, else directly; then shows the
 * outcome, ends the screen's loading and reloads it (TaskCoroutine 27).
 */
public final class DownloadTask extends AbstractSuspendLambda implements vp1 {
    public final UserAssetActivity activity;
    public final int port;
    public final String username;
    public final String password;
    public final int kind;

    public DownloadTask(UserAssetActivity activity, int port, String username, String password, Continuation continuation, int kind) {
        super(2, continuation);
        this.activity = activity;
        this.port = port;
        this.username = username;
        this.password = password;
        this.kind = kind;
    }

    @Override
    public Object i(Object obj, Object obj2) {
        // Each call works on a new instance from q, so the fields captured at construction carry
        // over to it.
        return ((DownloadTask) q(obj, (Continuation) obj2)).t(r85.a);
    }

    @Override
    public Continuation q(Object obj, Continuation continuation) {
        return new DownloadTask(activity, port, username, password, continuation, kind);
    }

    @Override
    public Object t(Object obj) {
        File dir = new File(AppUtils.userAssetPath(activity));
        // One failed asset does not stop the loop; the failure count only picks the toast shown at
        // the end.
        int failures = 0;
        for (AssetUrlCache cache : AssetUrlStore.list()) {
            try {
                // The asset's remarks become its file name in the folder; download throws on any
                // HTTP or write problem.
                download(cache.getAssetUrl().getUrl(), new File(dir, cache.getAssetUrl().getRemarks()));
            } catch (Exception e) {
                failures++;
                LauncherManager.INSTANCE.log(6, "com.quietstorm.ng", "Failed to download " + cache.getAssetUrl().getUrl(), e);
            }
        }
        final boolean success = failures == 0;
        // The loading flag and the toast touch the UI, so they go through runOnUiThread.
        activity.runOnUiThread(() -> {
            activity.loadingState.setValue(Boolean.FALSE);
            ServerScreen.showMessage(activity, success ? R.string.toast_success : R.string.toast_failure);
        });
        iz2.N(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain(), null, new TaskCoroutine(activity, null, 27), 2);
        return r85.a;
    }

    private void download(String url, File target) throws IOException {
        OkHttpClient.Builder client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS);
        if (CoreState.controller.getIsRunning()) {
            client.proxy(new Proxy(Proxy.Type.SOCKS, new InetSocketAddress("127.0.0.1", port)));
            if (username != null && password != null) {
                // Authenticator.setDefault is process-wide, so these credentials stay set for
                // later connections elsewhere in the app as well.
                java.net.Authenticator.setDefault(new java.net.Authenticator() {
                    @Override
                    protected java.net.PasswordAuthentication getPasswordAuthentication() {
                        return new java.net.PasswordAuthentication(username, password.toCharArray());
                    }
                });
            }
        }
        try (Response response = client.build().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + url);
            // Writing to a .tmp sibling first leaves target untouched if the transfer fails;
            // target changes only at the rename below.
            File partial = new File(target.getPath() + ".tmp");
            try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(partial)) {
                in.transferTo(out);
            }
            // renameTo returns false rather than throwing, so this check turns a failed rename
            // into an IOException that t counts as a failure.
            if (!partial.renameTo(target)) throw new IOException("cannot write " + target);
        }
    }
}
