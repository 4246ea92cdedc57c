package app.core;

import com.belvetec.ang.AngApplication;

/** Holds the running Application; AngApplication sets it when it starts. */
public final class AppHolder {
    public static volatile AngApplication application;

    public static AngApplication getContext() {
        return application;
    }
}
