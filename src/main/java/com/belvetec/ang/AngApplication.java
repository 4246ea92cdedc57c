package com.belvetec.ang;

import android.app.Application;

import androidx.work.Configuration;

import app.core.AppHolder;
import app.core.ProxySettings;

import com.tencent.mmkv.MMKV;

/**
 * The app's Application: the manifest names it, so it starts before any screen. It hands
 * WorkManager its configuration, so {@code WorkManager.getInstance(context)} initialises on first use
 * (the manifest declares no startup provider).
 */
public final class AngApplication extends Application implements Configuration.Provider {
    @Override
    public void onCreate() {
        super.onCreate();
        AppHolder.application = this;
        MMKV.initialize(this);
        ProxySettings.initDefaults(this);
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
