/*
 * Persists three records in one preferences file, each stored encrypted: a map from tag to the
 * hash code of the last info recorded for it, the date of the last full upload, and per-tag counts
 * for the current day. Construction starts a background load of all three into memory. Every
 * accessor calls loadSync first, which blocks until that load is done and runs it only once.
 * isReachMaxCount compares today's count for a tag with a daily limit, and onePlusForTag raises
 * the count and rewrites the whole record.
 */
package com.zennora.open.sec.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import com.zennora.open.data.log.WKLog;
import com.zennora.open.sec.Global;
import com.zennora.open.sec.utils.SecUtils;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpMgr {

    private static final String LAST_TAG_HASHCODE_LIST_KEY = "__h";
    private static final String FULLY_UPLOAD_DATE_KEY = "__c";
    private static final String TAGS_COUNT_KEY = "__t";

    private static final String TAG_KEY = "k";
    private static final String TAG_DATE = "d";
    private static final String TAG_COUNT = "c";

    private static final String SP_FILE = "__wk_r_c01";

    private static volatile SpMgr ourInstance = null;

    private Context context;

    private AtomicBoolean isSpLoad = new AtomicBoolean(false);

    private ConcurrentHashMap<String, Integer> tags = new ConcurrentHashMap<String, Integer>();
    private ConcurrentHashMap<String, Pair<String, Integer>> tagsCount
            = new ConcurrentHashMap<String, Pair<String, Integer>>();

    private String lastFullyUploadDate;

    public static SpMgr getInstance(Context context) {
        if (ourInstance == null) {
            // The first caller's application context is kept for the singleton's lifetime; the
            // lock is the DiffChecker class, so it is shared with any other code that locks on
            // that class.
            synchronized (DiffChecker.class) {
                if (ourInstance == null) {
                    ourInstance = new SpMgr(context.getApplicationContext());
                }
            }
        }
        return ourInstance;
    }

    private volatile SharedPreferences _sp;

    private SharedPreferences getSp(Context cxt) {
        if (_sp == null) {
            synchronized (this) {
                if (_sp == null) {
                    _sp = cxt.getSharedPreferences(SP_FILE, Context.MODE_PRIVATE);
                }
            }
        }
        return _sp;
    }


    private SpMgr(Context cxt) {
        context = cxt;
        try {
            // Errors in the background load are ignored; the loaded flag then stays false, so
            // accessors load again on demand.
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        loadSync();
                    } catch (Throwable t) {
                    }
                }
            });
            t.start();
        } catch (Throwable t) {
        }
    }

    /**
     * Synchronized, and marks itself loaded only after all three reads, so a caller arriving
     * mid-load waits and then sees complete data.
     */
    private synchronized void loadSync() {
        if (isSpLoad.get()) {
            return;
        }
        WKLog.d("#WKSec# Load local tag sp info");

        readTagHashcodeListFromSp();
        readFullyUploadDateFromSp();
        readTagCountFromSp();

        isSpLoad.set(true);
    }

    private void readFullyUploadDateFromSp() {
        SharedPreferences sp = getSp(context);
        String enc = sp.getString(FULLY_UPLOAD_DATE_KEY, "");
        if (TextUtils.isEmpty(enc)) {
            return;
        }
        String j = SecUtils.decrypt(enc);
        if (TextUtils.isEmpty(j)) {
            return;
        }
        // Only the first ten characters are kept; a shorter value leaves the date null.
        if (j.length() < 10) {
            return;
        }
        lastFullyUploadDate = j.substring(0, 10);
    }

    private void readTagCountFromSp() {
        SharedPreferences sp = getSp(context);
        String enc = sp.getString(TAGS_COUNT_KEY, "");
        if (TextUtils.isEmpty(enc)) {
            return;
        }
        String j = SecUtils.decrypt(enc);
        if (TextUtils.isEmpty(j)) {
            return;
        }
        try {
            JSONArray arr = new JSONArray(j);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject item = arr.getJSONObject(i);
                String key = item.getString(TAG_KEY);
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                String date = item.getString(TAG_DATE);
                if (TextUtils.isEmpty(date)) {
                    continue;
                }
                if (date.length() < 10) {
                    continue;
                }
                date = date.substring(0, 10);
                // Entries not dated today are dropped on load, so a new day starts every tag from
                // zero.
                if (!FullyChecker.sdf.format(new Date()).substring(0, 10).equals(date)) {
                    continue;
                }
                // A missing or malformed field throws and ends the loop; entries read before it
                // are kept.
                int ret = item.getInt(TAG_COUNT);
                tagsCount.put(key, Pair.create(date, ret));
            }
        } catch (JSONException ex) {
        }
    }

    /**
     * json format : {"tag1" : hashCode1, "tag2" : hashCode2}
     */
    private void readTagHashcodeListFromSp() {
        // load local data
        SharedPreferences sp = getSp(context);
        String enc = sp.getString(LAST_TAG_HASHCODE_LIST_KEY, "");
        if (TextUtils.isEmpty(enc)) {
            return;
        }
        String j = SecUtils.decrypt(enc);
        if (TextUtils.isEmpty(j)) {
            return;
        }
        try {
            JSONObject jo = new JSONObject(j);
            Iterator<String> iter = jo.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                try {
                    // A value that is not an integer skips only that key.
                    int hashValue = jo.getInt(key);
                    tags.put(key, hashValue);
                } catch (JSONException ex) {
                    // impossibly
                }
            }
        } catch (JSONException ex) {
        }
    }

    public Map<String, Integer> getAllHashcode() {
        if (!isSpLoad.get()) {
            loadSync();
        }
        // Returns the live map, so later setHashcode calls show through it.
        return tags;
    }

    public int getHashcode(String tag) {
        if (!isSpLoad.get()) {
            loadSync();
        }
        // The stored Integer is unboxed, so the tag must have been set before; an unknown tag
        // throws NullPointerException.
        return tags.get(tag);
    }

    public String getLastFullyUploadDate() {
        if (!isSpLoad.get()) {
            loadSync();
        }
        return lastFullyUploadDate;
    }

    public boolean isReachMaxCount(String tag) {
        if (!isSpLoad.get()) {
            loadSync();
        }

        String nowDay = FullyChecker.sdf.format(new Date()).substring(0, 10);
        Pair<String, Integer> cur = tagsCount.get(tag);
        if (cur == null) {
            return false;
        }

        if (!nowDay.equals(cur.first)) {
            return false;
        }

        // Shortcut for the no-config case handled below, with the same result.
        if (Global.serverConfig == null && cur.second < 24) {
            return false;
        }

        // without a server config the daily limit is 24
        int max = Global.serverConfig == null ? 24 : Global.serverConfig.getRealMaxCount(tag);
        // Without a config, a count of 23 returns false and 24 or more returns true; with a
        // config, getRealMaxCount supplies the limit.
        if (cur.second < max) {
            return false;
        }

        // These three tags log at verbose level, all others at debug level.
        if (!"a-acc".equals(tag) && !"a-g".equals(tag) && !"a-l".equals(tag)) {
            WKLog.d("tag[%s] reach MAX count[%s]", tag, max);
        } else {
            WKLog.v("tag[%s] reach MAX count[%s]", tag, max);
        }
        return true;
    }

    public synchronized void onePlusForTag(String tag) {
        if (!isSpLoad.get()) {
            loadSync();
        }
        Pair<String, Integer> cur = tagsCount.get(tag);
        String today = FullyChecker.sdf.format(new Date()).substring(0, 10);
        Pair<String, Integer> nv;
        // A tag not yet counted, or last counted on another day, restarts at 1; today's 5 becomes
        // 6.
        if (cur == null || !today.equals(cur.first)) {
            nv = Pair.create(FullyChecker.sdf.format(new Date()).substring(0, 10), 1);
        } else {
            nv = Pair.create(today, cur.second + 1);
        }
        tagsCount.put(tag, nv);
        // sp save
        WKLog.d("tag[%s] count +1 -> %s", tag, nv.second);
        try {
            // The whole map is rewritten as an array of k, d and c objects, encrypted under one
            // key, so after each call the file holds every tag's current count.
            JSONArray arr = new JSONArray();
            for (Map.Entry<String, Pair<String, Integer>> entry : tagsCount.entrySet()) {
                String key = entry.getKey();
                String date = entry.getValue().first;
                int hashcode = entry.getValue().second;
                JSONObject item = new JSONObject();
                item.put(TAG_KEY, key);
                item.put(TAG_DATE, date);
                item.put(TAG_COUNT, hashcode);
                arr.put(item);
            }
            String enc = SecUtils.encrypt(arr.toString());
            SharedPreferences.Editor editor = getSp(context).edit();
            editor.putString(TAGS_COUNT_KEY, enc);
            editor.commit();
        } catch (Throwable t) {
            // impossibly
        }
    }

    public void setHashcode(String tag, String info) {
        if (!isSpLoad.get()) {
            loadSync();
        }
        WKLog.d("#WKSec# setHash tag[%s] info[%s]", tag, info.hashCode());
        // Only the hash of info is kept, so callers can tell whether info changed but cannot
        // recover it; info must not be null.
        tags.put(tag, info.hashCode());

        try {
            // The full tag map is serialized and encrypted on every call, replacing the stored
            // copy.
            JSONObject jo = new JSONObject(tags);
            String enc = SecUtils.encrypt(jo.toString());
            SharedPreferences.Editor editor = getSp(context).edit();
            editor.putString(LAST_TAG_HASHCODE_LIST_KEY, enc);
            editor.commit();
        } catch (Throwable t) {
            // impossibly
        }
    }

    /**
     * Writes only to the file; the in-memory lastFullyUploadDate is not updated, so
     * getLastFullyUploadDate keeps returning the value loaded at startup.
     */
    public void setLastFullyUploadDate(String date) {
        try {
            String enc = SecUtils.encrypt(date);
            SharedPreferences.Editor editor = getSp(context).edit();
            editor.putString(FULLY_UPLOAD_DATE_KEY, enc);
            editor.commit();
        } catch (Throwable t) {
            // impossibly
        }
    }
}
