/*
 * Wraps an OkHttp response, reading its status code, success flag, headers and body once at
 * construction so callers read plain fields; close hands off to the wrapped response.
 */
package app.core;

import java.io.Closeable;

import okhttp3.Headers;
import okhttp3.ResponseBody;

/** An OkHttp response with the fields the callers read. */
public class Response implements Closeable {
    public final okhttp3.Response response;
    public final int code;
    public final boolean isSuccessful;
    public final boolean successful;
    public final Headers headers;
    public final ResponseBody body;

    public Response(okhttp3.Response response) {
        this.response = response;
        code = response.code();
        isSuccessful = response.isSuccessful();
        // Both names hold the same value, taken from the one isSuccessful call above.
        successful = isSuccessful;
        headers = response.headers();
        body = response.body();
    }

    @Override
    public void close() {
        response.close();
    }
}
