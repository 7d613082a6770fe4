package com.raltarel.feed.coldstart;

import android.content.Context;

import com.raltarel.feed.FeedApp;

import app.common.handler.AppContext;

/**
 * Runs when no recent cold start is known: a device seen for the first time gets its cold start
 * stamped (the next upload then sends the new-user info); otherwise the old-user start is stamped
 * once.
 */
public class ColdStartUploader implements Runnable {
    @Override
    public void run() {
        Context context = AppContext.getContext();
        long now = System.currentTimeMillis();
        if (FeedApp.getColdStartTime(context) == 0L) {
            FeedApp.setColdStartTime(context, now);
        } else if (FeedApp.getOldUserColdStartTime(context) == 0L) {
            FeedApp.setOldUserColdStartTime(context, now);
        }
    }
}
