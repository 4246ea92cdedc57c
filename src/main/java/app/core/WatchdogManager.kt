package app.core

/** LauncherManager under the name other callers use. */
typealias WatchdogManager = LauncherManager
