/*
 * Holds the merged configuration for the process as static state and tells registered listeners
 * about changed domains. init stores a ConfigMgr, starts a thread running loadCfgSync, and only in
 * the main process registers pushReceiver for the "com.zennora.open.Config" broadcast. loadCfgSync
 * merges the local config with force and then the stored push config, and saves when merge reports
 * changed domains. It relies on configMgr, which only init sets. getConfig runs that load first
 * while isLocalConfigLoaded is unset, so a first read can block on loading. Broadcast messages are
 * decoded by ConfigMgr, merged, reported per changed domain and then saved.
 */
package com.zennora.open.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.zennora.data.open.utils.Utils;
import com.zennora.open.data.log.WKLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class ConfigSDK {

    /**
     * Set only at the end of init in the main process, so in other processes every init call
     * repeats the setup and starts another load thread.
     */
    private static boolean               isInited;

    private static ConfigMgr             configMgr;

    /**
     * A copy-on-write list lets register and unregister run while pushReceiver is iterating over
     * the listeners.
     */
    private static List<ConfigUpdateListener> listeners             = new CopyOnWriteArrayList<ConfigUpdateListener>();

    /**
     * 全部配置
     */
    private static Config                config;

    /**
     * 是否已经加载配置
     */
    private static AtomicBoolean         isLocalConfigLoaded = new AtomicBoolean(
                                                                     false);

    static {
        // config is never reassigned, so merge and getConfig always work on this one object.
        config = new Config();
    }

    /**
     * 指定的配置信息
     * 
     * @param domain
     * @return
     */
    public static JSONObject getConfig(String domain) {
        // This unlocked check skips the lock once loading is done; loadCfgSync is synchronized and
        // checks the flag again.
        if (!isLocalConfigLoaded.get()) {
            loadCfgSync();
        }
        return config.getConfig(domain);
    }

    /**
     * 初始化加载、监听配置
     * 
     * @param context
     * @see {@link ConfigUpdateListener}
     */
    public synchronized static void init(Context context) {
        if (context == null) {
            WKLog.e("#ConfigSDK# init error context is null");
            return;
        }
        // Only the application context is kept, so ConfigMgr and the receiver registration do not
        // hold a shorter-lived context.
        context = context.getApplicationContext();

        WKLog.d("#ConfigSDK# init start");
        // The null check and the log run before this guard, so repeated calls still log "init
        // start".
        if (isInited) {
            return;
        }

        // 初始化数据管理
        configMgr = ConfigMgr.getInstance(context);
        // 启动同步加载本地与推送的配置
        try {
            // Loading runs off the caller's thread; if starting the thread fails, the error is
            // swallowed and getConfig loads lazily instead.
            Thread loadCfgThread = new Thread(new Runnable() {
                public void run() {
                    loadCfgSync();
                }
            });
            loadCfgThread.start();
        } catch (Throwable e) {
        }

        // 不是主进程的就不需要监听配置的推送更新
        if (!Utils.isMainProcess(context)) {
            return;
        }

        // 注册推送提醒
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zennora.open.Config");
        // Registered on the application context and never unregistered here, so it lives as long
        // as the process.
        context.registerReceiver(pushReceiver, filter);
        WKLog.d("#ConfigSDK# Listen config change from push");

        isInited = true;
    }

    /**
     * Synchronized on ConfigSDK.class, the same lock as init, so the load thread and a getConfig
     * caller cannot merge at the same time.
     */
    private synchronized static void loadCfgSync() {
        if (isLocalConfigLoaded.get()) {
            return;
        }
        try {
            if (configMgr.isNew()) {
                config.merge(configMgr.loadConfigFromServer(), false);
                configMgr.saveConfig(config);
            } else {
                // 从本地加载配置,强制更新
                config.merge(configMgr.loadConfigFromLocal(), true);
                // Setting the flag this early lets getConfig calls on other threads return local
                // values without waiting for the push merge below.
                isLocalConfigLoaded.set(true);
                // 合并配置，并更新保存
                List<String> updateDomain = config.merge(
                        configMgr.loadConfigFromPushLocal(), false);
                // merge returns the domains it changed; storage is written only if at least one
                // changed.
                if (updateDomain.size() > 0) {
                    configMgr.saveConfig(config);
                } else {
                    WKLog.d("#ConfigSDK# Config not change no need save");
                }
            }
            // If an exception escapes before the local merge finishes, the flag stays false and
            // the next getConfig tries the whole load again.
            isLocalConfigLoaded.set(true);
        } catch (Throwable e) {
            WKLog.e(e, "#ConfigSDK# sync load error");
        }
    }

    /**
     * 接收来自PUSH通道的配置
     */
    private static BroadcastReceiver pushReceiver = new BroadcastReceiver() {
                                                 // Runs on the main thread for this kind of
                                                 // registration, and every Throwable is caught so a
                                                 // bad message cannot crash the app.
                                                 public void onReceive(
                                                         Context context,
                                                         Intent intent) {
                                                     try {
                                                         String action = intent
                                                                 .getAction();
                                                         WKLog.d("#ConfigSDK# Receive msg of action[%s]",
                                                                 action);
                                                         if ("com.zennora.open.Config"
                                                                 .equals(action)) {
                                                             String pushMsg = intent
                                                                     .getStringExtra("push_msg");
                                                             WKLog.d("#ConfigSDK# Receive config msg[%s]",
                                                                     pushMsg);
                                                             if (TextUtils
                                                                     .isEmpty(pushMsg)) {
                                                                 WKLog.i("#ConfigSDK# Push msg is empty");
                                                                 return;
                                                             }
                                                             // A bad signature or bad JSON yields null here; that
                                                             // value still goes to merge, whose result decides
                                                             // whether anything is reported.
                                                             Config pushConfig = configMgr
                                                                     .loadConfigFromPush(
                                                                             pushMsg,
                                                                             true);
                                                             List<String> updateDomain = config
                                                                     .merge(pushConfig,
                                                                             false);

                                                             if (updateDomain
                                                                     .size() == 0) {
                                                                 WKLog.d("#ConfigSDK# No config change");
                                                             }
                                                             // Every listener gets one call per changed domain,
                                                             // with the merged value rather than the raw pushed
                                                             // value, in the order returned by
                                                             // getAllConfigDomain.
                                                             for (ConfigUpdateListener listener : listeners) {
                                                                 for (String domain : config
                                                                         .getAllConfigDomain()) {
                                                                     if (updateDomain
                                                                             .contains(domain)) {
                                                                         listener.onConfig(
                                                                                 domain,
                                                                                 config.getConfig(domain));
                                                                     }
                                                                 }
                                                             }
                                                             // Saving happens after the listeners run, so a
                                                             // listener that throws stops the save because the
                                                             // catch below ends the method.
                                                             if (updateDomain
                                                                     .size() > 0) {
                                                                 configMgr
                                                                         .saveConfig(config);
                                                             }
                                                         }
                                                     } catch (Throwable e) {
                                                         WKLog.e(e,
                                                                 "#ConfigSDK# receive push error");
                                                     }
                                                 }

                                             };

    public interface ConfigUpdateListener {

        public void onConfig(String domain, JSONObject value);

    }

    /**
     * A non-static inner class, so a subclass instance needs an enclosing ConfigSDK instance; it
     * forwards only the "app_cfg" domain.
     */
    public abstract class AppConfigListener implements ConfigUpdateListener {

        public void onConfig(String domain, JSONObject value) {
            if ("app_cfg".equals(domain)) {
                onConfig(value);
            }
        }

        public abstract void onConfig(JSONObject value);
    }

    /**
     * 注册监听
     * 
     * @param listener
     */
    public static void register(ConfigUpdateListener listener) {
        // The list accepts duplicates, so a listener registered twice is called twice per change;
        // remove drops only one occurrence.
        listeners.add(listener);
    }

    /**
     * 踢出监听
     * 
     * @param listener
     */
    public static void unregister(ConfigUpdateListener listener) {
        listeners.remove(listener);
    }

}
