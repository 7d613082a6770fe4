/*
 * Keeps one instance of each registered online config item class and refreshes them from JSON. The
 * constructor maps each config key to an item class and creates the items by reflection. It stores
 * them by class name, so getConfig can look them up by type. syncConfig first replays the cached
 * response from a local file, then asks the remote config service for updates, sending each item's
 * current version and timestamp; the raw response is written back to the cache before it is
 * parsed. Each emitted string goes to updateConfig, which hands every key's JSON object to its
 * item, and a loading flag stops overlapping syncs from starting.
 */
package com.elbebex.mastersim.model.onlineconfig;

import android.content.Context;
import android.text.TextUtils;

import com.elbebex.mastersim.model.api.RemoteConfig;
import com.elbebex.mastersim.tools.FileHelper;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

import org.json.JSONObject;

public class OnlineConfigModel {
    /**
     * Cache file that is read at the start of each sync and overwritten by every online response.
     */
    private static final String CACHE_FILE_NAME = "online_config.data";

    private RemoteConfig remoteConfig;
    private Context context;

    /**
     * Maps each config key in the server JSON to an item class. It is filled once in
     * initConfigItems and used both to create the items and to route each key's JSON during
     * updates.
     */
    private HashMap<String, Class<? extends OnlineConfigItem>> configKeyHashMap = new HashMap<>();
    /**
     * Holds the item instances keyed by class name rather than config key, so each class has one
     * shared instance. If two keys ever mapped to the same class, they would share that instance.
     */
    private HashMap<String, OnlineConfigItem> configItemHashMap = new HashMap<>();

    /**
     * Set when a sync starts and cleared by the first value or error the subscriber receives. A
     * syncConfig call made while it is set does nothing.
     */
    private boolean loading = false;

    public OnlineConfigModel(Context context, RemoteConfig remoteConfig) {
        this.context = context;
        this.remoteConfig = remoteConfig;

        // The items must exist before any sync, because buildConfigVersionQuery and updateConfig
        // both read configItemHashMap.
        initConfigItems();
    }

    /**
     * Builds one entry per item, so an item keyed theme with version 3 and timestamp 1000 adds
     * {"theme":{"v":3,"ts":1000}}. If a put fails, the error is logged and the entries added so
     * far are still returned.
     */
    private JSONObject buildConfigVersionQuery() {
        JSONObject configVersion = new JSONObject();
        try {
            for (String key : configItemHashMap.keySet()) {
                OnlineConfigItem configItem = configItemHashMap.get(key);
                JSONObject configItemVersion = new JSONObject();
                configItemVersion.put("v", configItem.getCv());
                configItemVersion.put("ts", configItem.getTs());
                configVersion.put(configItem.getKey(), configItemVersion);
            }
        } catch (Exception e) {
            Loge.w(e);
        }
        return configVersion;
    }

    private void createConfigItems() {
        for (String key : configKeyHashMap.keySet()) {
            Class<? extends OnlineConfigItem> cls = configKeyHashMap.get(key);
            try {
                // Requires a no-argument constructor. A class that fails here is logged and
                // skipped, so getConfig returns null for it and every update for its key fails
                // inside updateConfig's per-key catch.
                OnlineConfigItem item = cls.getDeclaredConstructor().newInstance();
                item.setKey(key);
                String className = cls.getName();
                Loge.d("className: " + className);
                configItemHashMap.put(className, item);
            } catch (Exception e) {
                Loge.w(e);
            }
        }
    }

    /**
     * The version query is built when this method is called, that is while syncConfig assembles
     * the chain. It therefore reflects the items before this sync's cached data is applied. The
     * raw response is saved before updateConfig parses it, so a response that fails to parse is
     * cached too.
     */
    private Observable<String> getOnline() {
        return remoteConfig.request(buildConfigVersionQuery())
            .doOnNext(this::saveToCache);
    }

    private void initConfigItems() {
        configKeyHashMap.put("quickLogin", MasterSimQuickLogin.class);
        configKeyHashMap.put("privilege", MasterSimPrivilege.class);
        configKeyHashMap.put("ApplyURL", MasterSimApplyURLConf.class);
        configKeyHashMap.put("bottomTab", MasterSimBottomCampaign.class);
        configKeyHashMap.put("processURL", MasterSimProcessURLConf.class);
        configKeyHashMap.put("mastersimShare", MasterSimShareConf.class);
        configKeyHashMap.put("hpCompaign", MasterSimAdConf.class);
        configKeyHashMap.put("bubble", MasterSimBubbleConf.class);
        configKeyHashMap.put("wifiConnSdk", MasterSimWifiConnSdk.class);
        configKeyHashMap.put("CUCCdataPlanUsage", MasterSimCUCCdataPlanUsage.class);
        configKeyHashMap.put("CUCCtopup", MasterSimCUCCtopup.class);
        configKeyHashMap.put("CTdataPlanUsage", MasterSimCTdataPlanUsage.class);
        configKeyHashMap.put("minRedeem", MasterSimMinRedeem.class);
        configKeyHashMap.put("freeOfCharge", MasterSimFreeOfCharge.class);
        configKeyHashMap.put("prenticeCampaign", MasterSimPrenticeCampaign.class);
        configKeyHashMap.put("openPromotionDlg", MasterSimOpenPromotionDlg.class);
        configKeyHashMap.put("loginGuideDlg", MasterSimLoginGuideDlg.class);
        configKeyHashMap.put("myTab", MasterSimMyTab.class);
        configKeyHashMap.put("feedLock", MasterSimLockScreenNewsConf.class);
        configKeyHashMap.put("wkbrowser", MasterSimWkBrowser.class);
        configKeyHashMap.put("userAuthorization", MasterSimUserAuthorization.class);
        configKeyHashMap.put("Feeds", MasterSimFeedsDisplayConf.class);
        configKeyHashMap.put("autoPri", MasterSimAutoPri.class);
        configKeyHashMap.put("IncentiveVideo", MasterSimIncentiveVideo.class);
        configKeyHashMap.put("recharge", MasterSimRechargeConf.class);
        configKeyHashMap.put("splashAd", MasterSimSplashAd.class);
        configKeyHashMap.put("myActivities", MasterSimMineActivities.class);
        configKeyHashMap.put("topSmallIcon", MasterSimTopSmallIconConf.class);
        configKeyHashMap.put("userAuz", MasterSimPermissionConf.class);
        configKeyHashMap.put("youth_model", MasterSimYouthConf.class);
        configKeyHashMap.put("wifishare", MasterSimWifiShareConf.class);
        configKeyHashMap.put("theme", MasterSimThemeConf.class);

        createConfigItems();
    }

    private Observable<String> readCache() {
        // Unless the file read throws, this emits one string and completes. A missing cache file
        // gives an empty string, which updateConfig ignores.
        return Observable.create(emitter -> {
            byte[] cache = FileHelper.readCacheToByte(context, CACHE_FILE_NAME);
            String str = "";
            if (cache != null) {
                // Decodes with the platform default charset, matching the getBytes call in
                // saveToCache.
                str = new String(cache);
            }
            emitter.onNext(str);
            emitter.onComplete();
        });
    }

    private void saveToCache(String data) {
        if (data != null) {
            FileHelper.saveCacheToFile(context, data.getBytes(), CACHE_FILE_NAME);
        }
    }

    /**
     * Synchronized so two payloads are never applied to the items at the same time. It expects
     * {"config":{"ts":...,<key>:{...}}}, and ts becomes a string, "0" when absent. A missing
     * config object aborts the whole update, while a key that is missing or fails on its own is
     * logged and the other keys still run. Returns the input unchanged, or an empty string for
     * empty input.
     */
    private synchronized String updateConfig(String data) {
        Loge.d("config data: " + data);

        if (TextUtils.isEmpty(data)) {
            return "";
        }

        try {
            JSONObject result = new JSONObject(data);
            JSONObject config = result.getJSONObject("config");
            String ts = config.optLong("ts") + "";
            for (String key : configKeyHashMap.keySet()) {
                try {
                    Class<? extends OnlineConfigItem> cls = configKeyHashMap.get(key);
                    OnlineConfigItem item = configItemHashMap.get(cls.getName());
                    // The key is set again before processing, so the item carries the key its data
                    // came from.
                    item.setKey(key);
                    item.processData(config.getJSONObject(key), ts);
                } catch (Exception e) {
                    Loge.w(e);
                }
            }
        } catch (Exception e) {
            Loge.w(e);
        }
        return data;
    }

    /**
     * Looks up by class name and returns null for a class not registered in initConfigItems or
     * whose creation failed. The unchecked cast holds because each stored item was created from
     * the class whose name keys it.
     */
    public <T extends OnlineConfigItem> T getConfig(Class<T> cls) {
        String className = cls.getName();
        return (T) configItemHashMap.get(className);
    }

    public void syncConfig() {
        if (!loading) {
            loading = true;
            // concat subscribes to getOnline only after the cache Observable completes, so cached
            // data is applied first. Work runs on the io scheduler and results are delivered on
            // the main thread. loading is cleared by the first delivered value, which is the
            // cached one, or by an error.
            Observable.concat(readCache(), getOnline())
                .doOnNext(this::updateConfig)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    loading = false;
                }, e -> {
                    Loge.w(e);
                    loading = false;
                });
        }
    }

    public interface ConfigLoadCallback {
        void onConfigLoaded();
    }

    /**
     * Runs the same pipeline as syncConfig(), but the callback runs on the main thread for every
     * delivered value. Normally that is once after the cached payload and again after the online
     * response. It is not called on error, nor when a sync is already running.
     */
    public void syncConfig(ConfigLoadCallback callback) {
        if (!loading) {
            loading = true;
            Observable.concat(readCache(), getOnline())
                    .doOnNext(this::updateConfig)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        loading = false;
                        if (callback != null) {
                            callback.onConfigLoaded();
                        }
                    }, e -> {
                        Loge.w(e);
                        loading = false;
                    });
        }
    }
}
