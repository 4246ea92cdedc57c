package app.core;

/** A range of ports: its lowest and highest. */
public interface PortRange {
    int minPort();

    int maxPort();
}
