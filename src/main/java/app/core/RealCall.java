package app.core;

import java.io.IOException;

/** One call of a request on a client; forWebSocket is kept from the callers' form and unused. */
public class RealCall {
    public final HttpClient client;
    public final Request request;

    public RealCall(HttpClient client, Request request, boolean forWebSocket) {
        this.client = client;
        this.request = request;
    }

    public Response execute() throws IOException {
        return new Response(client.client.newCall(request.request).execute());
    }
}
