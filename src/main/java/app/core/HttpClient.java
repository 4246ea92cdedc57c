package app.core;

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

    /** A client with the settings of the app's builder copy. */
    public HttpClient(HttpClientBuilder builder) {
        this(builder.toOkHttp().build());
    }

    /** A builder holding this client's settings. */
    public OkHttpClient.Builder newBuilder() {
        return client.newBuilder();
    }
}
