package com.belvetec.ang;

import android.app.Application;

import app.core.AppHolder;
import app.core.ProxySettings;

import com.tencent.mmkv.MMKV;

/** The app's Application: the manifest names it, so it starts before any screen. */
public final class AngApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppHolder.application = this;
        MMKV.initialize(this);
        ProxySettings.initDefaults(this);
    }
}
