/*
 * Keeps an in-memory map from event id to Configuration, mirrored in a content provider table
 * whose URI comes from ConfigConstant. The constructor loads every table row into the map. Writes
 * go to both the map and the provider, and refresh() reloads the map from the provider after a
 * one-second debounce on a Handler. getConfiguration reads only the map, so it sees provider rows
 * written elsewhere only after a reload. One shared instance is reached through getInstance.
 */
package com.elbebex.core.configuration;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigManager {
    /**
     * Created lazily by getInstance; the first caller's context decides the resolver and URI for
     * every later caller.
     */
    public static ConfigManager mInstance;
    private ContentResolver mResolver;
    private Uri mUri;
    /**
     * Concurrent map keyed by event id; a later write for the same id replaces the earlier entry.
     */
    private Map<String, Configuration> mConfigurations;
    private Refresher mRefresher;

    private static final String[] COLUMNS = new String[]{
            "eventid", "level", "availbletime", "eventlimit"
    };


    public ConfigManager(Context context) {
        this.mResolver = context.getApplicationContext().getContentResolver();
        this.mUri = ConfigConstant.getContentURI(context);
        this.mConfigurations = new ConcurrentHashMap<>();

        // A failing initial load is only printed, so the manager is still built with whatever
        // entries were loaded before the error.
        try {
            this.refreshConfigurations();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A Handler built with no Looper binds to the constructing thread's Looper, so the
        // constructor must run on a thread that has one, and reloads later run on that thread.
        mRefresher = new Refresher();
    }

    public static ConfigManager getInstance(Context context) {
        if (null == mInstance) {
            synchronized (ConfigManager.class) {
                if (null == mInstance) {
                    mInstance = new ConfigManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Counts rows whose eventid equals the given id. A null cursor is reported as not existing,
     * which sends insert(Configuration) down the insert path.
     */
    private boolean isExist(Configuration configuration) {
        Cursor cursor = this.mResolver.query(this.mUri,
                null,
                "eventid = ? ",
                new String[]{configuration.getEventId()},
                null);
        if (null != cursor) {
            boolean exist = cursor.getCount() != 0;
            cursor.close();
            return exist;
        }
        return false;
    }

    /**
     * Copies each provider row into the map, adding or replacing by event id. It never removes
     * entries, so ids deleted from the table stay cached.
     */
    private synchronized void refreshConfigurations() {
        Cursor cursor = mResolver.query(mUri, COLUMNS, null, null, null);
        if (null == cursor) {
            return;
        }
        try {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                Configuration configuration = new Configuration();
                configuration.setEventId(cursor.getString(cursor.getColumnIndex("eventid")));
                configuration.setLevel(cursor.getInt(cursor.getColumnIndex("level")));
                configuration.setAvailableTime(cursor.getLong(cursor.getColumnIndex("availbletime")));
                configuration.setLimit(cursor.getInt(cursor.getColumnIndex("eventlimit")));
                this.mConfigurations.put(configuration.getEventId(), configuration);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public synchronized Configuration getConfiguration(String event) {
        return this.mConfigurations.get(event);

    }

    /**
     * Bulk-inserts the list without checking for existing rows and writes each entry into the map
     * before the provider is called. Returns the provider's inserted count, or 0 for a null list
     * without touching the provider.
     */
    public int insert(List<Configuration> list) {
        int ret = 0;
        if (null != list) {
            ContentValues[] values = new ContentValues[list.size()];
            for (int i = 0; i < list.size(); i++) {
                Configuration configuration = list.get(i);
                ContentValues cv = new ContentValues();
                cv.put("eventid", configuration.getEventId());
                cv.put("level", configuration.getLevel());
                cv.put("availbletime", configuration.getAvailableTime());
                cv.put("eventlimit", configuration.getLimit());
                values[i] = cv;
                this.mConfigurations.put(configuration.getEventId(), configuration);
            }

            ret = mResolver.bulkInsert(mUri, values);
        }


        return ret;
    }

    /**
     * Debounced reload: each call cancels a pending reload and schedules a new one 1000 ms later,
     * so calls at 0 ms and 500 ms give a single reload at 1500 ms.
     */
    public void refresh() {
        if (mRefresher != null) {
            mRefresher.refreshDelay(Refresher.MESSAGE_CACHE, 1000);
        }
    }

    /**
     * Upserts each entry one by one through insert(Configuration), unlike the list insert, which
     * adds rows without checking.
     */
    public void update(List<Configuration> list) {
        for (Configuration configuration : list) {
            insert(configuration);
        }
    }

    /**
     * Rewrites level, time and limit on rows matching the event id and returns the updated row
     * count. eventid is the key and is not changed, and this path does not touch the map.
     */
    private long update(Configuration configuration) {
        ContentValues values = new ContentValues();
        values.put("level", configuration.getLevel());
        values.put("availbletime", configuration.getAvailableTime());
        values.put("eventlimit", configuration.getLimit());
        return mResolver.update(mUri,
                values,
                "eventid = ? ",
                new String[]{configuration.getEventId()}
        );
    }

    /**
     * Upsert: an existing event id goes to update and returns its row count. Otherwise the entry
     * is cached and inserted, and the new row id parsed from the returned URI's last path segment
     * is returned.
     */
    public long insert(Configuration configuration) {
        if (isExist(configuration)) {
            return update(configuration);
        }
        ContentValues cv = new ContentValues();
        cv.put("eventid", configuration.getEventId());
        cv.put("level", configuration.getLevel());
        cv.put("availbletime", configuration.getAvailableTime());
        cv.put("eventlimit", configuration.getLimit());
        this.mConfigurations.put(configuration.getEventId(), configuration);
        Uri uri = this.mResolver.insert(this.mUri, cv);
        return Long.parseLong(uri.getLastPathSegment());
    }


    /**
     * Runs refreshConfigurations on the constructing thread's Looper when a MESSAGE_CACHE message
     * arrives.
     */
    private class Refresher extends Handler {
        public static final int MESSAGE_CACHE = 1;

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_CACHE) {
                refreshConfigurations();
            }
        }

        void refresh(int what) {

            sendEmptyMessage(what);
        }

        void refreshDelay(int what, long delayMillis) {
            if (hasMessages(what)) {
                removeMessages(what);
            }
            sendEmptyMessageDelayed(what, delayMillis);
        }
    }
}
