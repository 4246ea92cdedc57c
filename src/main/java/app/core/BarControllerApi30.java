package app.core;

/** Edge-to-edge from API 30 (androidx EdgeToEdgeApi30). */
public final class BarControllerApi30 extends SystemBarController {
}
