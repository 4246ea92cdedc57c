package app.core;

import android.view.View;

import androidx.activity.ComponentActivity;

/**
 * Applies both bar styles through the controller: once at create, and again on each
 * configuration change (a switch to or from dark mode changes the scrims and icon colours).
 */
public final class SystemBarsUpdater implements Runnable {
    public final SystemBarController controller;
    public final BarStyle statusBarStyle;
    public final BarStyle navigationBarStyle;
    public final ComponentActivity activity;

    /** decorView is the activity's own, which EdgeToEdge reads itself; kind 1 is the only kind. */
    public SystemBarsUpdater(SystemBarController controller, BarStyle statusBarStyle, BarStyle navigationBarStyle,
                             ComponentActivity activity, View decorView, int kind) {
        this.controller = controller;
        this.statusBarStyle = statusBarStyle;
        this.navigationBarStyle = navigationBarStyle;
        this.activity = activity;
    }

    @Override
    public void run() {
        controller.setUp(activity, statusBarStyle, navigationBarStyle);
    }
}
