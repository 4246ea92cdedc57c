package app.core;

/** Edge-to-edge from API 29 (androidx EdgeToEdgeApi29). */
public final class BarControllerApi29 extends SystemBarController {
}
