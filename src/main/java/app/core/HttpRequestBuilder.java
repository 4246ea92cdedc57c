package app.core;

/** RequestBuilder under the name CloudRangeProvider uses. */
public final class HttpRequestBuilder extends RequestBuilder {
    public HttpRequestBuilder(int flags) {
        super(flags);
    }
}
