/*
 * Turns a timestamp in milliseconds into the age label shown on feed items, or formats it with a
 * caller-given pattern.
 */
package com.raltarel.feed.manager;

import app.common.base.Logger;
import app.common.handler.AppContext;

import com.elbebex.mastersim.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormat {
    /**
     * Picks the label from the elapsed time. Under 1 minute returns appara_feed_time1. Under 1
     * hour returns minutes plus time2, and under 24 hours returns hours plus time3. Under 364 days
     * returns "MM-dd HH:mm", and older times use "yyyy-MM-dd HH:mm". For example, 90 minutes ago
     * gives mTime 5,400,000, mHour 1, so "1" plus time3. A future timestamp makes mTime negative,
     * so it takes the first branch. The L on the year divisor is needed because 31,449,600,000
     * exceeds int range.
     */
    public static String formatTime(long times) {
        //当前时间-发布时间
        long mTime = System.currentTimeMillis() - times;

        //分钟
        long mMinute = mTime / (1 * 60 * 1000);
        //小时
        long mHour = mTime / (60 * 60 * 1000);
        //一年
        long mYear = mTime / (364 * 24 * 60 * 60 * 1000L);
        if (mHour < 1) {
            if (mMinute < 1) {
                return AppContext.getContext().getResources().getString(R.string.appara_feed_time1);
            } else {
                return mMinute + AppContext.getContext().getResources().getString(R.string.appara_feed_time2);
            }
        } else if (mHour < 24) {
            return mHour + AppContext.getContext().getResources().getString(R.string.appara_feed_time3);
        } else if (mYear < 1) {
            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
            return mSimpleDateFormat.format(new Date(times));
        } else {
            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return mSimpleDateFormat.format(new Date(times));
        }
    }


    public static String formatDate(long time, String format) {
        try {
            // A bad pattern makes SimpleDateFormat throw IllegalArgumentException, which is caught
            // here and turned into "".
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            return sdf.format(new Date(time));
        } catch (Exception e) {
            Logger.error(e);
            return "";
        }
    }
}
