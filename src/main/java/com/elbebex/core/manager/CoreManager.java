package com.elbebex.core.manager;

import android.content.Context;
import android.content.Intent;

import com.elbebex.core.configuration.ConfigService;

/**
 * Starts the core once per process: init starts the configuration service, which loads the
 * default event configuration and then fetches the server's, again every hour.
 */
public class CoreManager {
    private static CoreManager sInstance;
    private final Context mContext;

    private CoreManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized CoreManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CoreManager(context);
        }
        return sInstance;
    }

    public void init() {
        mContext.startService(new Intent(mContext, ConfigService.class));
    }
}
