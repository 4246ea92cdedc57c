package app.core;

/** Edge-to-edge below API 26 (androidx EdgeToEdgeApi21/23). */
public final class BarControllerLegacy extends SystemBarController {
}
