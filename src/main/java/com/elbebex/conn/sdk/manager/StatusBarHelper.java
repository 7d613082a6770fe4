package com.elbebex.conn.sdk.manager;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Window;

/**
 * Colours the status bar of a translucent-status activity and tells its height.
 */
public class StatusBarHelper {
    private final Activity activity;
    private boolean tintEnabled;
    private final Config config;

    public StatusBarHelper(Activity activity) {
        this.activity = activity;
        this.config = new Config(activity.getResources());
    }

    public void setTintEnabled(boolean enabled) {
        this.tintEnabled = enabled;
    }

    public void setTintResource(int colorRes) {
        if (tintEnabled) {
            Window window = activity.getWindow();
            window.setStatusBarColor(activity.getResources().getColor(colorRes));
        }
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        private final int statusBarHeight;

        Config(Resources res) {
            int id = res.getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = id > 0 ? res.getDimensionPixelSize(id) : 0;
        }

        public int getStatusBarHeight() {
            return statusBarHeight;
        }
    }
}
