package app.core;

/** OkHttp's Request.Builder under the callers' name; the int is the decompiled default-args mask. */
public class RequestBuilder extends okhttp3.Request.Builder {
    public RequestBuilder(int flags) {
    }
}
