package app.core;

import java.net.Proxy;
import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Mutable builder whose defaults are set in the constructor. Fields left unset there stay null,
 * false or zero.
 */
public final class HttpClientBuilder {
    public Dispatcher dispatcher;
    public UiHelpers connectionPool;
    public RouteDatabase routeDatabase = new RouteDatabase(10);
    public final ArrayList interceptors = new ArrayList();
    public final ArrayList networkInterceptors = new ArrayList();
    public EventListenerFactory eventListenerFactory;
    public boolean retryOnFailure;
    public boolean followRedirects;
    public ProxySelector proxySelector;
    public MultiRoleAdapter cookieJar;
    public Producer cookieHandler;
    public SSLSocketFactory sslSocketFactory;
    public X509TrustManager trustManager;
    public ProxyAuthenticator proxyAuthenticator;
    public List protocolList;
    public List connectionSpecs;
    public boolean followSslRedirects;
    public boolean redirects;
    public Proxy proxy;
    public CoroutineKeys protocols;
    public SocketFactory socketFactory;
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;
    public int pingInterval;
    public int callTimeout;
    public HostnameVerifier hostnameVerifier;
    public CertificatePinner certificatePinner;
    public int maxRequests;

    public int retryCount;
    public SlotMarker cache;
    public long minWebSocketMessageToCompress;
    public Dns dns;

    public HttpClientBuilder() {
        TimeZone zone = TimeUtils.DEFAULT_ZONE;
        eventListenerFactory = new EventListenerFactory(18);
        retryOnFailure = true;
        followRedirects = true;
        cache = ProxyAuthenticator.DEFAULT;
        followSslRedirects = true;
        redirects = true;
        protocols = CoroutineKeys.DEFAULT_INSTANCE;
        cookieHandler = Producer.DEFAULT;
        // Shares the cache default object. It must be assigned after cache, or it would stay null.
        proxyAuthenticator = cache;
        SocketFactory factory = SocketFactory.getDefault();
        // Throws NullPointerException if getDefault returns null, before the field is set.
        factory.getClass();
        socketFactory = factory;
        connectionSpecs = ConnectionDefaults.DEFAULT_SPECS;
        protocolList = ConnectionDefaults.DEFAULT_PROTOCOLS;
        hostnameVerifier = HostnameDefaults.DEFAULT_VERIFIER;
        certificatePinner = CertificatePinner.DEFAULT;
        // Three I/O timeouts default to 10_000 and the ping interval to 60_000, in the unit that
        // checkTimeout returns.
        connectTimeout = 10_000;
        readTimeout = 10_000;
        writeTimeout = 10_000;
        pingInterval = 60_000;
        minWebSocketMessageToCompress = 1024L;
    }

    public final void connectTimeout(long timeout, TimeUnit unit) {
        // A null unit throws NullPointerException before checkTimeout runs.
        unit.getClass();
        connectTimeout = TimeUtils.checkTimeout("timeout", timeout, unit);
    }

    public final void readTimeout(long timeout, TimeUnit unit) {
        unit.getClass();
        readTimeout = TimeUtils.checkTimeout("timeout", timeout, unit);
    }

    /**
     * Takes only a count and always reads it as seconds, unlike the other two setters. For
     * example, 30 means 30 seconds.
     */
    public final void writeTimeout(long timeout) {
        TimeUnit unit = TimeUnit.SECONDS;
        unit.getClass();
        writeTimeout = TimeUtils.checkTimeout("timeout", timeout, unit);
    }
}
