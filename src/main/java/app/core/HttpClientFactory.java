package app.core;

/** RealCall under the name CloudRangeProvider uses. */
public final class HttpClientFactory extends RealCall {
    public HttpClientFactory(HttpClient client, Request request, boolean forWebSocket) {
        super(client, request, forWebSocket);
    }
}
