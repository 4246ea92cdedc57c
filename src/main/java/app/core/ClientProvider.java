package app.core;

import kotlin.jvm.functions.Function2;

/**
 * Builds the HTTP client for one APK download attempt (ApkDownloadTask): invoked with whether the
 * attempt goes through the local proxy and the proxy's port, it returns an {@link HttpClient}.
 */
public interface ClientProvider extends Function2 {
}
