package app.core;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** The update download's HTTP clients (SuspendTask2 case 7, ApkDownloadTask). */
public final class UpdateDownloader {
    public static final UpdateDownloader INSTANCE = new UpdateDownloader();

    private UpdateDownloader() {
    }

    /** A client for one attempt: direct, or through the local SOCKS proxy on port when useProxy. */
    public HttpClient buildDownloadClient(boolean useProxy, int port) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS);
        if (useProxy) {
            builder.proxy(new Proxy(Proxy.Type.SOCKS, new InetSocketAddress("127.0.0.1", port)));
        }
        return new HttpClient(builder);
    }
}
