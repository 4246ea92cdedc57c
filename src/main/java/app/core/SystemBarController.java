package app.core;

import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

/**
 * Edge-to-edge for one API level (androidx EdgeToEdge's per-level implementation). Those are
 * internal to androidx, so every level here hands the work to EdgeToEdge.enable, which picks the
 * same implementation for the running API.
 */
public class SystemBarController {
    /** Lays the window out behind both bars and gives them their scrims and icon colours. */
    public void setUp(ComponentActivity activity, BarStyle statusBarStyle, BarStyle navigationBarStyle) {
        EdgeToEdge.enable(activity, statusBarStyle.style, navigationBarStyle.style);
    }

    /** The display-cutout mode for this level: EdgeToEdge.enable has already set it in setUp. */
    public void applyTo(Window window) {
    }
}
