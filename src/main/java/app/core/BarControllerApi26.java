package app.core;

/** Edge-to-edge from API 26 (androidx EdgeToEdgeApi26). */
public final class BarControllerApi26 extends SystemBarController {
}
