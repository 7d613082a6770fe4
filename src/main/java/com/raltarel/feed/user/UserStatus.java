package com.raltarel.feed.user;

import android.content.Context;

import com.raltarel.feed.FeedApp;

/**
 * New or old user, from the cold start times the uploaders stamp: a recent cold start is one
 * stamped within the last day; an old user has an old-user stamp.
 */
public class UserStatus {
    private static final long RECENT = 24 * 60 * 60 * 1000L;

    public static boolean isRecentColdStart(Context context) {
        long time = FeedApp.getColdStartTime(context);
        return time > 0 && System.currentTimeMillis() - time < RECENT;
    }

    public static boolean isOldUser(Context context) {
        return FeedApp.getOldUserColdStartTime(context) > 0;
    }
}
