package app.core;

import android.content.Context;

import com.belvetec.ang.AngApplication;

/** The running Application, set by AngApplication.onCreate; AppProvider is the same holder. */
public class AppHolder {
    public static volatile AngApplication application;

    AppHolder() {
    }

    public static AngApplication getApplication() { return application; }
    public static AngApplication getApp() { return application; }
    public static Context getContext() { return application; }
}
