/*
 * A static helper that builds a camera2 SessionConfiguration from a session type, output
 * configurations, an executor and a state callback.
 */
package app.core;

import android.hardware.camera2.params.SessionConfiguration;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public abstract class SessionConfigs {
    public static SessionConfiguration createSessionConfiguration(int sessionType, ArrayList outputConfigurations, Executor executor, SessionCallback callback) {
        return new SessionConfiguration(sessionType, outputConfigurations, executor, callback);
    }
}
