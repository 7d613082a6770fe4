package com.elbebex.feed.core.player;

import android.os.SystemClock;

/** Adds up the time a video page is in use: between each start and stop. */
public class PlayerStateHolder {

    private long startedAt = -1;
    private long duration;

    public void start() {
        if (startedAt < 0) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    public void stop() {
        if (startedAt >= 0) {
            duration += SystemClock.elapsedRealtime() - startedAt;
            startedAt = -1;
        }
    }

    public void reset() {
        startedAt = -1;
        duration = 0;
    }

    /** Milliseconds counted up to the last stop. */
    public long getDuration() {
        return duration;
    }
}
