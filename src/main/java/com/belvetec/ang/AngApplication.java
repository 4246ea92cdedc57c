package com.belvetec.ang;

import android.app.Application;

/** The app's Application: the manifest names it, so it starts before any screen. */
public final class AngApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        app.core.AppHolder.application = this;
        com.tencent.mmkv.MMKV.initialize(this);
    }
}
