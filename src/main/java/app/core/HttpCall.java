package app.core;

import java.io.IOException;

/** ApkDownloadTask's name for one call of a request on a client: {@link RealCall}. */
public final class HttpCall extends RealCall {
    public HttpCall(HttpClient client, Request request, boolean forWebSocket) {
        super(client, request, forWebSocket);
    }

    @Override
    public HttpResponse execute() throws IOException {
        return new HttpResponse(client.client.newCall(request.request).execute());
    }
}
