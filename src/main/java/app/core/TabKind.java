package app.core;

/**
 * The home's four tabs, in the tab bar's order: home, configs, ranges, settings. ConnectionMode in
 * ProfileImporter is this type; the screen picks its tab body by ordinal.
 */
public enum TabKind {
    Connect,
    Configs,
    Ranges,
    Apps
}
