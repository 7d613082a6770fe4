/*
 * Builds Config objects for ConfigSDK from three sources: the local store via ConfigByLocal, a
 * push message kept in SharedPreferences, or a pushed message string. saveConfig writes a Config
 * back through ConfigByLocal.flush. The loaders log JSON and signature errors and return null, so
 * callers receive null for "nothing usable". getInstance keeps one instance with double-checked
 * locking on a volatile field, and it keeps only the context from the first call.
 */
package com.zennora.open.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zennora.open.data.log.WKLog;

import org.json.JSONException;

/**
 * 配置管理，根据来源分
 * 
 * 
 */
public class ConfigMgr {

    private static volatile ConfigMgr ourInstance;

    private Context                   context;

    public static ConfigMgr getInstance(Context context) {
        if (ourInstance == null) {
            synchronized (ConfigMgr.class) {
                if (ourInstance == null) {
                    ourInstance = new ConfigMgr(context);
                }
            }
        }
        return ourInstance;
    }

    private ConfigMgr(Context context) {
        this.context = context;
    }

    /**
     * Returning false sends ConfigSDK.loadCfgSync down its local-plus-push path.
     */
    public boolean isNew() {
        return false;
    }

    public Config loadConfigFromServer() {
        WKLog.d("#ConfigSDK# Get server config");
        return null;
    }

    public Config loadConfigFromLocal() {
        try {
            ConfigByLocal configByLocal = new ConfigByLocal(context);
            WKLog.d("#ConfigSDK# Get local config[%s]", configByLocal);
            return configByLocal;
        } catch (JSONException e) {
            WKLog.w(e, "#ConfigSDK# local config JSON parse error");
        }
        return null;
    }

    public Config loadConfigFromPushLocal() {
        SharedPreferences sp = context.getSharedPreferences(
                "WkPushSDK_Transfer", Context.MODE_PRIVATE);
        // A missing key yields the empty default, which ends here with null.
        String msg = sp.getString("com.zennora.open.Config", "");
        if (TextUtils.isEmpty(msg)) {
            return null;
        }
        // Passing false only changes the log label; decoding and signature checks are the same as
        // for a broadcast message.
        return loadConfigFromPush(msg, false);
    }

    public Config loadConfigFromPush(String configMsg, boolean remote) {
        try {
            ConfigByPush configBypush = ConfigByPush.create(configMsg);
            if (remote) {
                WKLog.d("#ConfigSDK# Get push REMOTE config[%s]", configBypush);
            } else {
                WKLog.d("#ConfigSDK# Get push LOCAL config[%s]", configBypush);
            }
            return configBypush;
        } catch (JSONException e) {
            WKLog.w(e, "#ConfigSDK# JSON parse error");
        } catch (SignException e) {
            WKLog.w(e, "#ConfigSDK# sign error");
        }
        return null;
    }

    public void saveConfig(Config config) {
        ConfigByLocal.flush(config, context);
    }

}
