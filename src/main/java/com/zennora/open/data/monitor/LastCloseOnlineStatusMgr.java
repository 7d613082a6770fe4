package com.zennora.open.data.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.zennora.data.open.utils.NetworkInfoUtils;
import com.zennora.open.data.log.WKLog;

/**
 * Remembers whether the device was online when the app last ran: the state is saved on every
 * network change, and init reads the previous run's value before saving the current one.
 */
public class LastCloseOnlineStatusMgr {
    private static final String SP_FILE = "__wk_agent_online";
    private static final String KEY = "online";
    private static final LastCloseOnlineStatusMgr ourInstance = new LastCloseOnlineStatusMgr();

    private boolean onlineWhenLastClose = false;
    private boolean isInit = false;
    private SharedPreferences sp;

    public static LastCloseOnlineStatusMgr getInstance() {
        return ourInstance;
    }

    private LastCloseOnlineStatusMgr() {
    }

    public synchronized void init(Context context, boolean isOversea) {
        if (isInit) {
            return;
        }
        isInit = true;
        final Context app = context.getApplicationContext();
        sp = app.getSharedPreferences(SP_FILE + (isOversea ? "_os" : ""), Context.MODE_PRIVATE);
        onlineWhenLastClose = sp.getBoolean(KEY, false);
        save(app);
        try {
            app.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context ctx, Intent intent) {
                    save(app);
                }
            }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Throwable t) {
            WKLog.e(t);
        }
    }

    private void save(Context context) {
        sp.edit().putBoolean(KEY, NetworkInfoUtils.hasNetwork(context)).apply();
    }

    public synchronized boolean isOnlineWhenLastClose() {
        return onlineWhenLastClose;
    }
}
