package app.core;

/** Request under the name CloudRangeProvider uses. */
public final class HttpRequest extends Request {
    public HttpRequest(okhttp3.Request.Builder builder) {
        super(builder);
    }
}
