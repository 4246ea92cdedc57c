package app.core;

/**
 * The update download's lambdas (SuspendTask2 case 7). Kind 3: the proxy port ApkDownloadTask may
 * also try, the local SOCKS port while the core runs, else 0 (direct only).
 */
public final class DownloadLambda implements Cache {
    public final int kind;

    public DownloadLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind != 3) {
            throw new UnsupportedOperationException("DownloadLambda kind " + kind);
        }
        return CoreState.controller.getIsRunning() ? ProxySettings.INSTANCE.getBridgePort() : 0;
    }
}
