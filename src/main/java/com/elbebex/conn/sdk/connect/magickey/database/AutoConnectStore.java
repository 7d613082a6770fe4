/*
 * Persists auto-connect access points in a private SharedPreferences file, with one string entry
 * per SSID, and reads them back ordered by save time. save writes a timestamped event under the
 * SSID and remove deletes that key; both return the commit result. getAccessPoints parses the
 * stored values, sorts them newest first and returns the rest. The public methods are synchronized
 * on the store instance.
 */
package com.elbebex.conn.sdk.connect.magickey.database;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.base.Logger;
import com.elbebex.conn.sdk.core.model.WkAccessPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AutoConnectStore {
    private SharedPreferences prefs;

    public AutoConnectStore(Context context) {
        this.prefs = context.getSharedPreferences("wksdk_connect_auto", Context.MODE_PRIVATE);
    }

    /**
     * A null point or a null or empty SSID returns false without writing. Saving an SSID again
     * replaces its value and timestamp, so the latest save decides its place in getAccessPoints.
     */
    public synchronized boolean save(WkAccessPoint point) {
        boolean commit;
        if (point == null) {
            commit = false;
        } else {
            if (point.getSSID() != null) {
                if (point.getSSID().length() != 0) {
                    SharedPreferences.Editor editor = this.prefs.edit();
                    WkAccessPointEvent event = new WkAccessPointEvent(point);
                    event.timestamp = System.currentTimeMillis();
                    editor.putString(point.getSSID(), event.toString());
                    // commit writes synchronously, and its success flag becomes the result.
                    return editor.commit();
                }
            }
            commit = false;
        }
        return commit;
    }

    /**
     * Applies the same guards as save; otherwise it deletes the SSID's entry and returns the
     * commit result.
     */
    public synchronized boolean remove(WkAccessPoint point) {
        boolean commit;
        if (point == null) {
            commit = false;
        } else {
            if (point.getSSID() != null) {
                if (point.getSSID().length() != 0) {
                    SharedPreferences.Editor editor = this.prefs.edit();
                    editor.remove(point.getSSID());
                    return editor.commit();
                }
            }
            commit = false;
        }
        return commit;
    }

    /**
     * Returns null when the file is empty or yields fewer than two entries; otherwise returns a
     * new list of every parsed entry except the newest.
     */
    public synchronized List<WkAccessPoint> getAccessPoints() {
        List<WkAccessPoint> list = null;
        Map all = this.prefs.getAll();
        if (all != null) {
            if (all.size() != 0) {
                List events = new ArrayList();
                for (Map.Entry entry : (Set<Map.Entry>) all.entrySet()) {
                    // Non-string values are skipped.
                    if (entry.getValue() instanceof String) {
                        String value = (String) entry.getValue();
                        // A value shaped like a JSON object supplies bssid and the save time under
                        // cts. A missing cts reads as 0 through optLong, so that entry sorts last.
                        if (value != null && value.startsWith("{") && value.endsWith("}")) {
                            try {
                                JSONObject json = new JSONObject(value);
                                WkAccessPointEvent wkAccessPointEvent = new WkAccessPointEvent((String) entry.getKey(), json.optString("bssid"));
                                wkAccessPointEvent.timestamp = json.optLong("cts");
                                events.add(wkAccessPointEvent);
                            } catch (JSONException e) {
                                // A malformed value is logged and dropped, so it does not count
                                // toward size below.
                                Logger.e(e);
                            }
                        } else {
                            // Any other string is taken as the BSSID itself, with timestamp left
                            // at 0.
                            events.add(new WkAccessPointEvent((String) entry.getKey(), (String) entry.getValue()));
                        }
                    }
                }
                int size = events.size();
                if (size > 1) {
                    // Newest first; the most recent entry is left out of the result.
                    Collections.sort(events, new Comparator() {
                        // Sorts by descending timestamp: saves at 100, 300 and 200 end up ordered
                        // 300, 200, 100.
                        private int compareTimestamps(WkAccessPointEvent point1, WkAccessPointEvent point2) {
                            long time1 = point1.timestamp;
                            long time2 = point2.timestamp;
                            if (time1 - time2 < 0) {
                                return 1;
                            }
                            return time1 - time2 > 0 ? -1 : 0;
                        }

                        @Override
                        public int compare(Object o1, Object o2) {
                            return compareTimestamps((WkAccessPointEvent) o1, (WkAccessPointEvent) o2);
                        }
                    });
                    // Copies indexes 1 to size-1; for that example the result holds the points
                    // saved at 200 and 100.
                    List olderEvents = new ArrayList();
                    int i = 1;
                    while (i < size) {
                        olderEvents.add(events.get(i));
                        i++;
                    }
                    list = olderEvents;
                }
            }
        }
        return list;
    }

    class WkAccessPointEvent extends WkAccessPoint {
        public long timestamp = 0;

        public WkAccessPointEvent(WkAccessPoint wkAccessPoint) {
            super(wkAccessPoint);
        }

        public WkAccessPointEvent(String ssid, String bssid) {
            super(ssid, bssid);
        }

        @Override
        public JSONObject toJSONObject() {
            // Adds the timestamp under cts, the key getAccessPoints reads back. If the put fails,
            // the error is logged and the JSON is returned without cts.
            JSONObject json = super.toJSONObject();
            try {
                json.put("cts", this.timestamp);
            } catch (JSONException e) {
                Logger.e(e);
            }
            return json;
        }
    }
}
