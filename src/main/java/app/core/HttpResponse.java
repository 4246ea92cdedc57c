package app.core;

/** ApkDownloadTask's name for an OkHttp response: {@link Response}. */
public final class HttpResponse extends Response {
    public HttpResponse(okhttp3.Response response) {
        super(response);
    }
}
