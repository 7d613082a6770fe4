/*
 * Background service that keeps the configuration table current by asking a server for changes. On
 * creation it starts a background HandlerThread for requests, seeds default entries when no
 * version has been saved, and registers a content observer on the configuration URI. Each start
 * schedules a request three seconds later. RequestHelper reports back through configCallBack,
 * which writes the entries through ConfigManager, stores the server version in shared preferences
 * and schedules the next request an hour later.
 */
package com.elbebex.core.configuration;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import com.elbebex.core.MobEvent;

import java.util.ArrayList;
import java.util.List;

public class ConfigService extends Service {
    public static final String FIELD_VERSION = "version";
    private static final String CONFIG_SP_NAME = "config_sp";
    private static final long DELAY_THREE_SEC = 3000;
    private static final long DELAY_FIVE_MINS = 5 * 60 * 1000;
    public static final long DELAY_ON_HOUR = 60 * 60 * 1000;
    /**
     * Seed entries written when no version is stored: level 1, availability Integer.MAX_VALUE and,
     * through the three-argument constructor, limit -1.
     */
    public static List<Configuration> DefaultConfigs;
    private SharedPreferences sharedPreferences;
    private Context mContext;
    /**
     * Version sent with each request; 0 means nothing has been saved yet.
     */
    private int mVersion;
    private Requester mRequester;
    private ConfigContentObserver mObserver;

    static {
        DefaultConfigs = new ArrayList<>();
        DefaultConfigs.add(new Configuration("installdevice", 1, Integer.MAX_VALUE));
        DefaultConfigs.add(new Configuration("activeuser", 1, Integer.MAX_VALUE));
        DefaultConfigs.add(new Configuration("appopen", 1, Integer.MAX_VALUE));
        DefaultConfigs.add(new Configuration("wificonnect", 1, Integer.MAX_VALUE));
        DefaultConfigs.add(new Configuration("keywificonnect", 1, Integer.MAX_VALUE));
        DefaultConfigs.add(new Configuration("jumptofeed", 1, Integer.MAX_VALUE));
        DefaultConfigs.add(new Configuration("feed_pv_src", 1, Integer.MAX_VALUE));
    }

    /**
     * Reads the stored version, defaulting to 0. It creates the preferences handle lazily, as
     * saveVersion also does.
     */
    private int getVersion() {
        if (null == sharedPreferences) {
            sharedPreferences = getApplicationContext().getSharedPreferences(CONFIG_SP_NAME, Service.MODE_PRIVATE);
        }
        return sharedPreferences.getInt(FIELD_VERSION, 0);
    }

    /**
     * Upserts each default one at a time, so existing rows with the same ids are overwritten. Any
     * exception stops the loop and is only printed.
     */
    private void loadDefaultConfig() {
        try {
            for (int i = 0; i < DefaultConfigs.size(); i++) {
                ConfigManager.getInstance(this).insert(DefaultConfigs.get(i));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ConfigCallBack configCallBack = new ConfigCallBack() {
        @Override
        public void onConfig(int version, boolean isInsert, List<Configuration> list) {

            try {

                // A full set is bulk-inserted, and the version is stored only if the provider
                // reports a nonzero count, so a count of 0 leaves the old version to be sent
                // again. A partial set is upserted, and its version is always stored.
                if (isInsert) {
                    int ret = ConfigManager.getInstance(ConfigService.this).insert(list);
                    if (ret!=0){
                        saveVersion(version);
                    }
                } else {
                    ConfigManager.getInstance(ConfigService.this).update(list);
                    saveVersion(version);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The next request is scheduled whether or not storing succeeded, which keeps an
            // hourly cycle.
            mRequester.requestDelay(DELAY_ON_HOUR);
        }

        @Override
        public void onFailed() {
            // A failed fetch is retried after an hour, not sooner.
            mRequester.requestDelay(DELAY_ON_HOUR);
        }
    };

    private void saveVersion(int version) {
        if (null == sharedPreferences) {
            sharedPreferences = getApplicationContext().getSharedPreferences(CONFIG_SP_NAME, Service.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // mVersion changes before the write, so the next request uses the new version even if
        // commit returns false.
        mVersion = version;
        editor.putInt(FIELD_VERSION, version);
        editor.commit();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Requests run on this background looper, off the main thread.
        HandlerThread thread = new HandlerThread("Request", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        mRequester = new Requester(thread.getLooper());

        mVersion = getVersion();
        if (mVersion == 0) {
            loadDefaultConfig();
        }

        // new Handler() here binds observer callbacks to the main thread, where onCreate runs.
        mObserver = new ConfigContentObserver(new Handler());
        getContentResolver().registerContentObserver(ConfigConstant.getContentURI(this), true, mObserver);
    }

    @Override
    public void onDestroy() {
        this.getContentResolver().unregisterContentObserver(mObserver);
        // Quitting the looper drops queued request messages and stops any further ones.
        mRequester.getLooper().quit();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // requestDelay does nothing while a request is pending, so repeated starts do not push the
        // fetch back.
        mRequester.requestDelay(DELAY_THREE_SEC);
        // MobEvent.notSticky decides whether the system restarts the service after killing it.
        return MobEvent.notSticky ? START_NOT_STICKY : START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Handles message 0 by calling RequestHelper with the current mVersion on the request thread.
     * Both scheduling methods skip sending while a message 0 is queued, so at most one request is
     * pending.
     */
    private class Requester extends Handler {
        public Requester(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                RequestHelper.request(mVersion, configCallBack);
            }
        }

        void request() {
            if (!hasMessages(0)) {
                sendEmptyMessage(0);
            }
        }

        void requestDelay(long delay) {
            if (!hasMessages(0)) {
                sendEmptyMessageDelayed(0, delay);
            }
        }
    }

    private class ConfigContentObserver extends ContentObserver {
        public ConfigContentObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
        }

    }
}
