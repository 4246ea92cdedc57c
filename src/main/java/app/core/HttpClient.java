package app.core;

import okhttp3.OkHttpClient;

/** The app's handle on a real OkHttp client. */
public final class HttpClient {
    public final OkHttpClient client;

    /** Compose's updateChangedFlags under the name the country label's restart block calls. */
    public static int adjustFlags(int flags) {
        return ChangedFlags.update(flags);
    }

    /** Compose's updateChangedFlags under the name SessionCall's restart block calls. */
    public static int changedBits(int flags) {
        return ChangedFlags.update(flags);
    }

    /** Compose's updateChangedFlags under the name LabeledInput's restart block calls. */
    public static int updateFlags(int flags) {
        return ChangedFlags.update(flags);
    }

    /** Compose's updateChangedFlags under the name PlansScreenLambda's plans case calls. */
    public static int bitMask(int flags) {
        return ChangedFlags.update(flags);
    }

    public HttpClient(OkHttpClient client) {
        this.client = client;
    }

    public HttpClient(OkHttpClient.Builder builder) {
        this(builder.build());
    }

    /** Modifier.verticalScroll with the menu's scroll state (the dropdown field's menu). */
    public static UiModifier verticalScroll(androidx.compose.ui.Modifier modifier, Node scroll) {
        return EditableFields.verticalScroll(modifier, scroll);
    }

    /** A client with the settings of the app's builder copy. */
    public HttpClient(HttpClientBuilder builder) {
        this(builder.toOkHttp().build());
    }

    /** A builder holding this client's settings. */
    public OkHttpClient.Builder newBuilder() {
        return client.newBuilder();
    }

    /**
     * The body of the request's GET (a POST when it has a body): direct, or through the local
     * SOCKS proxy 127.0.0.1:proxyPort with its credentials when proxyPort is set. Throws on a
     * network error or an HTTP error status.
     */
    public static String execute(com.belvetec.ang.dto.UrlContentRequest request) throws java.io.IOException {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(request.getTimeout(), java.util.concurrent.TimeUnit.MILLISECONDS)
                .readTimeout(request.getTimeout(), java.util.concurrent.TimeUnit.MILLISECONDS);
        if (request.getProxyPort() > 0) {
            builder.proxy(new java.net.Proxy(java.net.Proxy.Type.SOCKS,
                    new java.net.InetSocketAddress("127.0.0.1", request.getProxyPort())));
            String user = request.getProxyUsername();
            String pass = request.getProxyPassword();
            if (user != null && pass != null) {
                // SOCKS credentials reach the JDK socket only through the default Authenticator.
                java.net.Authenticator.setDefault(new java.net.Authenticator() {
                    @Override
                    protected java.net.PasswordAuthentication getPasswordAuthentication() {
                        return new java.net.PasswordAuthentication(user, pass.toCharArray());
                    }
                });
            }
        }
        okhttp3.Request.Builder call = new okhttp3.Request.Builder().url(request.getUrl());
        if (request.getUserAgent() != null) call.header("User-Agent", request.getUserAgent());
        if (request.getHeaders() != null) {
            for (java.util.Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                call.header(header.getKey(), header.getValue());
            }
        }
        if (request.getBody() != null) call.post(okhttp3.RequestBody.create(request.getBody(), null));
        try (okhttp3.Response response = builder.build().newCall(call.build()).execute()) {
            if (!response.isSuccessful()) throw new java.io.IOException("HTTP " + response.code() + " for " + request.getUrl());
            return response.body().string();
        }
    }
}
