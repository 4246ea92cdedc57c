package app.core;

/** Edge-to-edge from API 35 (androidx EdgeToEdgeApi35). */
public final class BarControllerApi35 extends SystemBarController {
}
