package app.core;

/**
 * Transport networks of a profile, by the name links and profiles store. The order is fixed:
 * ProfileImporter branches on the ordinal (1 kcp, 7 grpc).
 */
public enum TransportNetwork {
    TCP("tcp"),
    KCP("kcp"),
    WS("ws"),
    HTTP_UPGRADE("httpupgrade"),
    XHTTP("xhttp"),
    HTTP("http"),
    H2("h2"),
    GRPC("grpc");

    public final String type;

    TransportNetwork(String type) {
        this.type = type;
    }
}
