package app.core;

/** A value read when needed (ApkDownloadTask's proxy port: above zero, attempts also go through the proxy). */
public interface Cache {
    Object get();
}
