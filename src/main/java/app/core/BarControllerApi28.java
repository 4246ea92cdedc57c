package app.core;

/** Edge-to-edge from API 28 (androidx EdgeToEdgeApi28). */
public final class BarControllerApi28 extends SystemBarController {
}
