/*
 * Mutable settings holder for an OkHttp client. The constructor fills in defaults, and the timeout
 * setters convert durations through Util.checkDuration. toOkHttp copies selected fields into a
 * fresh OkHttpClient.Builder. Each toOkHttp call builds a new builder, so later changes to this
 * object do not reach a builder that was already returned.
 */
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

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.CookieJar;
import okhttp3.Dispatcher;
import okhttp3.Dns;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.internal.Util;
import okhttp3.internal.connection.RouteDatabase;
import okhttp3.internal.tls.OkHostnameVerifier;

public final class HttpClientBuilder {
    public Dispatcher dispatcher;
    public UiHelpers connectionPool;
    public RouteDatabase routeDatabase = new RouteDatabase();
    public final ArrayList interceptors = new ArrayList();
    public final ArrayList networkInterceptors = new ArrayList();
    public EventListener.Factory eventListenerFactory;
    public boolean retryOnFailure;
    public boolean followRedirects;
    public ProxySelector proxySelector;
    /**
     * The Cache that toOkHttp hands to builder.cache; while it is null, the client gets no cache.
     */
    public Cache cookieJar;
    /**
     * The Dns that toOkHttp hands to builder.dns; it defaults to Dns.SYSTEM.
     */
    public Dns cookieHandler;
    public SSLSocketFactory sslSocketFactory;
    public X509TrustManager trustManager;
    public Authenticator proxyAuthenticator;
    public List protocolList;
    public List connectionSpecs;
    public boolean followSslRedirects;
    public boolean redirects;
    public Proxy proxy;
    /**
     * The CookieJar that toOkHttp hands to builder.cookieJar; it defaults to CookieJar.NO_COOKIES,
     * so no cookies are kept until it is replaced.
     */
    public CookieJar protocols;
    public SocketFactory socketFactory;
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;
    public int pingInterval;
    public HostnameVerifier hostnameVerifier;
    public CertificatePinner certificatePinner;
    public int maxRequests;

    public int retryCount;
    /** The timeout of a whole call, as checkDuration gives it (ms); 0 means none. */
    public int callTimeout;
    /**
     * The Authenticator that toOkHttp hands to builder.authenticator; it defaults to
     * Authenticator.NONE.
     */
    public Authenticator cache;
    public long minWebSocketMessageToCompress;
    public Dns dns;

    public HttpClientBuilder() {
        TimeZone zone = Util.UTC;
        eventListenerFactory = Util.asFactory(EventListener.NONE);
        retryOnFailure = true;
        followRedirects = true;
        cache = Authenticator.NONE;
        followSslRedirects = true;
        redirects = true;
        protocols = CookieJar.NO_COOKIES;
        cookieHandler = Dns.SYSTEM;
        // proxyAuthenticator copies cache only after cache is set to NONE. Swapping these two
        // lines would leave proxyAuthenticator null, and toOkHttp would pass that null on.
        proxyAuthenticator = cache;
        SocketFactory factory = SocketFactory.getDefault();
        // getClass() throws NullPointerException if getDefault returned null, before the field is
        // set.
        factory.getClass();
        socketFactory = factory;
        // Defaults allow modern TLS and cleartext connections, and prefer HTTP/2 with HTTP/1.1 as
        // the fallback.
        connectionSpecs = Util.immutableListOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT);
        protocolList = Util.immutableListOf(Protocol.HTTP_2, Protocol.HTTP_1_1);
        hostnameVerifier = OkHostnameVerifier.INSTANCE;
        certificatePinner = CertificatePinner.DEFAULT;
        // Three I/O timeouts default to 10_000 and the ping interval to 60_000, in the unit that
        // checkDuration returns.
        connectTimeout = 10_000;
        readTimeout = 10_000;
        writeTimeout = 10_000;
        pingInterval = 60_000;
        minWebSocketMessageToCompress = 1024L;
    }

    public final void connectTimeout(long timeout, TimeUnit unit) {
        // A null unit throws NullPointerException before checkDuration runs.
        unit.getClass();
        // checkDuration rejects negative values, values above Integer.MAX_VALUE milliseconds and a
        // nonzero duration that rounds to 0 ms. Otherwise it returns milliseconds, so 30 SECONDS
        // stores 30000.
        connectTimeout = Util.checkDuration("timeout", timeout, unit);
    }

    public final void readTimeout(long timeout, TimeUnit unit) {
        unit.getClass();
        readTimeout = Util.checkDuration("timeout", timeout, unit);
    }

    /**
     * Only seconds are accepted here, so writeTimeout(15) stores 15000.
     */
    public final void writeTimeout(long timeout) {
        TimeUnit unit = TimeUnit.SECONDS;
        unit.getClass();
        writeTimeout = Util.checkDuration("timeout", timeout, unit);
    }

    /**
     * The real OkHttp builder with these settings: proxy, timeouts (ms), redirects, retry, DNS,
     * socket factory, verifier, pinner, authenticators, cookie jar, cache and interceptors.
     */
    public final OkHttpClient.Builder toOkHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.proxy(proxy);
        // A null selector is not passed, which leaves OkHttp's own default selector in place.
        if (proxySelector != null) {
            builder.proxySelector(proxySelector);
        }
        builder.callTimeout(callTimeout, TimeUnit.MILLISECONDS);
        builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        builder.followRedirects(followRedirects);
        builder.followSslRedirects(followSslRedirects);
        builder.retryOnConnectionFailure(retryOnFailure);
        builder.dns(cookieHandler);
        builder.socketFactory(socketFactory);
        builder.hostnameVerifier(hostnameVerifier);
        builder.certificatePinner(certificatePinner);
        builder.authenticator(cache);
        builder.proxyAuthenticator(proxyAuthenticator);
        builder.cookieJar(protocols);
        builder.cache(cookieJar);
        builder.eventListenerFactory(eventListenerFactory);
        // Interceptors are appended in list order; the builder is new, so nothing comes before
        // them.
        builder.interceptors().addAll(interceptors);
        builder.networkInterceptors().addAll(networkInterceptors);
        return builder;
    }
}
