package com.zennora.openapi.common.wkid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The SDK's own device id: made once (a random UUID without dashes) and kept in preferences.
 */
public class WKID {
    private static final String SP_FILE = "__wk_agent_wkid";
    private static final String KEY = "id";
    private static final WKID ourInstance = new WKID();

    private volatile String cached;

    public static WKID getInstance() {
        return ourInstance;
    }

    private WKID() {
    }

    public synchronized String get(Context context) {
        if (!TextUtils.isEmpty(cached)) {
            return cached;
        }
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(SP_FILE, Context.MODE_PRIVATE);
        String id = sp.getString(KEY, null);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY, id).commit();
        }
        cached = id;
        return id;
    }
}
