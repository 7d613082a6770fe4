package com.elbebex.conn.sdk;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import app.common.handler.AppContext;
import app.common.handler.MessageBus;
import com.elbebex.conn.sdk.nearby.ForegroundTracker;
import com.elbebex.conn.sdk.nearby.NearbyNotifier;
import com.raltarel.core.account.Account;
import com.raltarel.core.account.BLAccountManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's entry to the app: its runtime context, the key-query server and the signed-in user.
 */
public class WkApplication {
    private static final WkServer server = new WkServer();
    private static final WkApplication instance = new WkApplication();
    private static NearbyNotifier nearbyNotifier;

    /**
     * The system broadcasts the SDK's handlers wait for, by the message-bus id they go out under
     * (msg.obj is the broadcast Intent).
     */
    private static final Map<String, Integer> SYSTEM_EVENTS = new HashMap<String, Integer>();

    static {
        SYSTEM_EVENTS.put(WifiManager.WIFI_STATE_CHANGED_ACTION, 128001);
        SYSTEM_EVENTS.put(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION, 128003);
        SYSTEM_EVENTS.put(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION, 128004);
        SYSTEM_EVENTS.put(WifiManager.NETWORK_STATE_CHANGED_ACTION, 128005);
        SYSTEM_EVENTS.put(Intent.ACTION_SCREEN_ON, 128205);
    }

    public static WkApplication getInstance() {
        return instance;
    }

    /**
     * Starts the SDK once per process (the app's SdkInitial, after the app context is set): the
     * system Wi-Fi and screen broadcasts go onto the message bus, the foreground tracker follows
     * the app's activities, and the nearby-AP notifier listens.
     */
    public static void init(Application app) {
        IntentFilter filter = new IntentFilter();
        for (String action : SYSTEM_EVENTS.keySet()) {
            filter.addAction(action);
        }
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                MessageBus.dispatch(SYSTEM_EVENTS.get(intent.getAction()), 0, 0, intent);
            }
        }, filter);
        ForegroundTracker.getInstance().register(app);
        nearbyNotifier = new NearbyNotifier(app);
    }

    public static AppContext getAppContext() {
        return AppContext.getInstance();
    }

    public static WkServer getServer() {
        return server;
    }

    /**
     * null while nobody is signed in.
     */
    public static Account getUserInfo() {
        return BLAccountManager.getInstance().getAccount();
    }
}
