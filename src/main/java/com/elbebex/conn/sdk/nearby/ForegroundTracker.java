/*
 * Tracks whether an activity of the app sits between resume and pause, through one lazily created
 * shared instance. register must be called with the Application before isForeground can report
 * anything but false. After that, each resume sets the flag and each pause clears it.
 */
package com.elbebex.conn.sdk.nearby;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ForegroundTracker {
    private static ForegroundTracker instance;
    private static Object lock = new Object();
    private boolean resumed = false;

    public boolean isForeground() {
        return this.resumed;
    }

    public static ForegroundTracker getInstance() {
        ForegroundTracker foregroundTracker;
        synchronized (lock) {
            if (instance == null) {
                instance = new ForegroundTracker();
            }
            foregroundTracker = instance;
        }
        return foregroundTracker;
    }

    public void register(Application app) {
        // Calling register twice adds a second listener, but both write the same flag, so the
        // reported state is unchanged.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityStopped(Activity activity) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityResumed(Activity activity) {
                ForegroundTracker.this.resumed = true;
            }

            public void onActivityPaused(Activity activity) {
                ForegroundTracker.this.resumed = false;
            }

            public void onActivityDestroyed(Activity activity) {
            }

            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }
        });
    }
}
