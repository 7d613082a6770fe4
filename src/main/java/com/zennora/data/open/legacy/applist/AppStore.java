/*
 * Stores raw app-list log strings in a private SharedPreferences file. Each write adds one entry
 * keyed by its millisecond timestamp and a lastModified entry holding the latest key. appLogList
 * decodes every entry back into EventItem objects sorted by time; entries are removed singly by
 * unique id, or the whole file is cleared. Every method that touches the file synchronizes on the
 * instance, so reads and edits through one AppStore don't interleave.
 */
package com.zennora.data.open.legacy.applist;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zennora.data.open.legacy.EventItem;
import com.zennora.open.data.log.WKLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class AppStore {
    private static final String LASTMODIFIED = "lastModified";
    private static final String mFileName = "log1";
    private Context mContext;

    AppStore(Context context) {
        mContext = context;
    }

    /**
     * Skips the lastModified bookkeeping entry and non-string values; the key becomes the unique
     * id that removeAppLog takes.
     */
    private static EventItem decodeEvent(String key, Object object) {
        if (LASTMODIFIED.equals(key)) {
            return null;
        }
        if (!(object instanceof String)) {
            return null;
        }
        try {
            String json = (String) object;
            JSONObject entity = new JSONObject(json);
            EventItem event = new EventItem();
            event.mUniqueId = key;
            // The timestamp comes from a cts field when present, else from the numeric key; if
            // neither works it stays 0 and the item sorts first.
            if (entity.has("cts")) {
                event.mTimeStamp = entity.getLong("cts");
            } else {
                try {
                    long timestamp = Long.parseLong(key);
                    event.mTimeStamp = timestamp;
                } catch (NumberFormatException e) {
                    WKLog.e(e);
                }
            }
            // Content is the re-serialised JSON, so its formatting can differ from the string
            // addAppLog stored.
            event.mContent = entity.toString();
            return event;
        } catch (JSONException e) {
            WKLog.e(e);
            return null;
        }
    }

    /**
     * Rejects null or empty logs. The entry and lastModified are written in one commit, and
     * commit's result is returned.
     */
    synchronized boolean addAppLog(String log) {
        if (TextUtils.isEmpty(log)) {
            return false;
        }
        long currentMillis = System.currentTimeMillis();
        String id = String.valueOf(currentMillis);
        SharedPreferences p = mContext.getSharedPreferences(mFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = p.edit();
        editor.putString(id, log);
        editor.putString(LASTMODIFIED, id);
        return editor.commit();
    }

    synchronized List<EventItem> appLogList() {
        SharedPreferences p = mContext.getSharedPreferences(mFileName, Context.MODE_PRIVATE);
        Map<String, ?> map = p.getAll();
        List<EventItem> events = new ArrayList<EventItem>();
        if (map == null || map.size() == 0) {
            return events;
        }
        Iterator<? extends Map.Entry<String, ?>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ?> entry = iterator.next();
            EventItem event = decodeEvent(entry.getKey(), entry.getValue());
            if (event != null) {
                events.add(event);
            }
        }
        // Ascending by timestamp, so keys 1000 and 900 yield 900 first.
        Collections.sort(events, new Comparator<EventItem>() {
            @Override
            public int compare(EventItem a, EventItem b) {
                if ((a.mTimeStamp - b.mTimeStamp) < 0) {
                    return -1;
                } else if ((a.mTimeStamp - b.mTimeStamp) > 0) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
        return events;
    }

    synchronized long getLastRecordTime() {
        SharedPreferences p = mContext.getSharedPreferences(mFileName, Context.MODE_PRIVATE);
        // Returns 0 when nothing has been recorded, or after removeAll has cleared the file.
        String ts = p.getString(LASTMODIFIED, "0");
        return Long.parseLong(ts);
    }

    /**
     * Clears lastModified along with every log entry.
     */
    synchronized boolean removeAll() {
        SharedPreferences p = mContext.getSharedPreferences(mFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = p.edit();
        editor.clear();
        return editor.commit();
    }

    /**
     * Only the entry goes; lastModified still holds the latest written id.
     */
    synchronized boolean removeAppLog(String uniqueId) {
        SharedPreferences p = mContext.getSharedPreferences(mFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = p.edit();
        editor.remove(uniqueId);
        return editor.commit();
    }
}
