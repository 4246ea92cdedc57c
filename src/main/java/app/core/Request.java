package app.core;

/** An OkHttp request built from the callers' builder. */
public class Request {
    public final okhttp3.Request request;

    public Request(okhttp3.Request.Builder builder) {
        request = builder.build();
    }
}
