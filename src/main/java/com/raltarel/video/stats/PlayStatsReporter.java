package com.raltarel.video.stats;

import android.content.Context;

import com.raltarel.core.analytics.BLData;

import java.util.HashMap;

/**
 * Sends the player's session events (start, first frame, error, stop) and play failures as
 * analytics events.
 */
public class PlayStatsReporter {
    private static PlayStatsReporter instance;

    private PlayStatsReporter() {
    }

    public static synchronized PlayStatsReporter getInstance(Context context) {
        if (instance == null) {
            instance = new PlayStatsReporter();
        }
        return instance;
    }

    public static void report(String statId, String playerId, String event, int code, String msg, String desc) {
        HashMap<String, String> map = new HashMap<>();
        map.put("statId", statId);
        map.put("playerId", playerId);
        map.put("code", String.valueOf(code));
        if (msg != null) {
            map.put("msg", msg);
        }
        if (desc != null) {
            map.put("desc", desc);
        }
        BLData.onEvent("video_" + event, map);
    }

    public void reportFailure(String statId, String playerId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("statId", statId);
        map.put("playerId", playerId);
        BLData.onEvent("video_failure", map);
    }
}
