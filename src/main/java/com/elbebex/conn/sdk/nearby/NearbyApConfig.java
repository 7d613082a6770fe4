/*
 * Holds tuning values for the nearby access point feature, read from two remote config sections
 * and clamped to fixed ranges. Its constructor loads every value and then subscribes to config
 * pushes. Callers read the public fields directly and see new values after the next push or an
 * explicit reload. Each loader falls back to its default when the section is missing, the key is
 * absent, the value is out of range or reading throws.
 */
package com.elbebex.conn.sdk.nearby;

import com.elbebex.conn.sdk.config.ConfigManager;
import app.common.handler.AppContext;
import app.common.base.Logger;
import com.elbebex.conn.sdk.manager.ApScanManager;
import com.zennora.open.config.ConfigSDK;

import org.json.JSONObject;

/**
 * Singleton. The field initializers only hold values until the constructor's reload replaces them.
 * A pushed change of either config section reloads them.
 */
public class NearbyApConfig {
    private static NearbyApConfig instance;
    private static Object lock = new Object();
    public int viewShowTimeMs = 5000;
    public int notifyShowTime = 30;
    public int freIntervalMs = 10*60*1000;// 10分钟10 * 60 * 1000
    public int scanLimit = 400;
    public boolean hasConfig = false;
    public boolean noConfigRec = true;
    public boolean autoQuery = false;

    private NearbyApConfig() {
        reload();
        ConfigSDK.register(new ConfigSDK.ConfigUpdateListener() {
            @Override
            public void onConfig(String domain, JSONObject value) {
                if ("wksdk_nearbyap2".equals(domain) || "wksdk_nearbyappop".equals(domain)) {
                    reload();
                }
            }
        });
    }

    public static NearbyApConfig getInstance() {
        NearbyApConfig nearbyApConfig;
        synchronized (lock) {
            if (instance == null) {
                instance = new NearbyApConfig();
            }
            nearbyApConfig = instance;
        }
        return nearbyApConfig;
    }

    /**
     * Reads a count of seconds, keeps it only within 1 to 15, and converts it to milliseconds; a
     * configured 20 falls back to 5 and yields 5000.
     */
    private int loadViewShowTime() {
        int time = 5;
        try {
            JSONObject json = ConfigManager.getInstance(AppContext.getContext()).getConfig("wksdk_nearbyap2");
            if (json != null) {
                time = json.optInt("nearbyap2_folshowtime", 5);
            }
            if (time < 1 || time > 15) {
                time = 5;
            }
        } catch (Exception e) {
            Logger.e(e);
        }
        Logger.d("getViewShowTime == " + time);
        return time * 1000;
    }

    /**
     * Accepts 1 to 60 and returns six times the value, so the default 5 gives 30, the same as the
     * field's initial value.
     */
    private int loadNotifyShowTime() {
        int time = 5;
        try {
            JSONObject json = ConfigManager.getInstance(AppContext.getContext()).getConfig("wksdk_nearbyap2");
            if (json != null) {
                time = json.optInt("nearbyap2_notshowtime", 5);
            }
            if (time < 1 || time > 60) {
                time = 5;
            }
        } catch (Exception e) {
            Logger.e(e);
        }
        Logger.d("getNotifyShowTime == " + time);
        return time * 6;
    }

    /**
     * Accepts 1 to 240 minutes and returns milliseconds: 30 gives 1800000, while 0 or 300 fall
     * back to 10 and give 600000.
     */
    private int loadFreInterval() {
        int fre = 10;
        try {
            JSONObject json = ConfigManager.getInstance(AppContext.getContext()).getConfig("wksdk_nearbyap2");
            if (json != null) {
                fre = json.optInt("nearbyap2_fre", 10);
            }
            if (fre < 1 || fre > 240) {
                fre = 10;
            }
        } catch (Exception e) {
            Logger.e(e);
        }
        Logger.d("getFreInterval == " + fre);
        return fre * 60 * 1000;
    }

    private boolean loadHasConfig() {
        boolean has = false;
        try {
            JSONObject json = ConfigManager.getInstance(AppContext.getContext()).getConfig("wksdk_nearbyap2");
            if (json != null) {
                has = json.optBoolean("nearbyap_aptype2", false);
            }
        } catch (Exception e) {
            Logger.e(e);
        }
        Logger.d("hasConfig == " + has);
        return has;
    }

    /**
     * Unlike loadHasConfig, the default here is true, so a missing section leaves noConfigRec set.
     */
    private boolean loadNoConfigRec() {
        boolean no = true;
        try {
            JSONObject json = ConfigManager.getInstance(AppContext.getContext()).getConfig("wksdk_nearbyap2");
            if (json != null) {
                no = json.optBoolean("nearbyap_aptype1", true);
            }
        } catch (Exception e) {
            Logger.e(e);
        }
        Logger.d("noConfigRec == " + no);
        return no;
    }

    /**
     * No range check is applied; whatever ApScanManager returns is stored as is.
     */
    private int loadScanLimit() {
        return ApScanManager.getScanLimit();
    }

    /**
     * This is the only loader that reads the second section, which is why a push to either domain
     * triggers a reload.
     */
    private boolean loadAutoQuery() {
        try {
            JSONObject json = ConfigManager.getInstance(AppContext.getContext()).getConfig("wksdk_nearbyappop");
            if (json != null) {
                return json.optBoolean("autoquery", false);
            }
            return false;
        } catch (Exception e) {
            Logger.e(e);
            return false;
        }
    }

    /**
     * Fields are assigned one after another with no lock, so a reader during a reload can see some
     * new values beside old ones.
     */
    public void reload() {
        this.viewShowTimeMs = loadViewShowTime();
        this.notifyShowTime = loadNotifyShowTime();
        this.freIntervalMs = loadFreInterval();
        this.scanLimit = loadScanLimit();
        this.hasConfig = loadHasConfig();
        this.noConfigRec = loadNoConfigRec();
        this.autoQuery = loadAutoQuery();
    }
}
