package app.core;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** The app's handle on a real OkHttp client. */
public final class HttpClient {
    public final OkHttpClient client;

    public HttpClient(OkHttpClient client) {
        this.client = client;
    }

    public HttpClient(OkHttpClient.Builder builder) {
        this(builder.build());
    }

    /** A client with the builder's proxy and its connect, read, write and call timeouts (ms). */
    public HttpClient(HttpClientBuilder builder) {
        this(new OkHttpClient.Builder()
                .proxy(builder.proxy)
                .connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.writeTimeout, TimeUnit.MILLISECONDS)
                .callTimeout(builder.callTimeout, TimeUnit.MILLISECONDS));
    }

    /** A builder holding this client's settings. */
    public OkHttpClient.Builder newBuilder() {
        return client.newBuilder();
    }
}
