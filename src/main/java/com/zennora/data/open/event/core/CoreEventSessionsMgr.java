package com.zennora.data.open.event.core;

import android.content.Context;

import com.zennora.data.open.db.Event;

/**
 * Sends each new session's "sessions" event as a core event, and retries it on the next page
 * pause or resume until the server has accepted it.
 */
public class CoreEventSessionsMgr {
    private static volatile CoreEventSessionsMgr ourInstance;

    private final Context mCtx;
    private volatile Event lastCreated;

    public static CoreEventSessionsMgr getInstance(Context context) {
        if (ourInstance == null) {
            synchronized (CoreEventSessionsMgr.class) {
                if (ourInstance == null) {
                    ourInstance = new CoreEventSessionsMgr(context);
                }
            }
        }
        return ourInstance;
    }

    private CoreEventSessionsMgr(Context context) {
        mCtx = context;
    }

    public void onSessionsCreated(Event event) {
        lastCreated = event;
        CoreEventMgr.getInstance(mCtx).save(event.copy());
    }

    public void onPause() {
        retryIfPending();
    }

    public void onResume() {
        retryIfPending();
    }

    private void retryIfPending() {
        Event created = lastCreated;
        Event uploaded = CoreEventShareVariable.lastUploadedSessionsEvent.get();
        if (created == null || (uploaded != null && uploaded.seq == created.seq)) {
            return;
        }
        CoreEventMgr.getInstance(mCtx).trigger(mCtx, "SESSION_PENDING", 0);
    }
}
