/*
 * Records in SpMgr whether a full collection pass has run today. setTodayFullyUploaded, which
 * CollectMgr calls after saving the full row, stores the current local time, and
 * isTodayFullyUploaded compares the date part of that stored text with today's date.
 */
package com.zennora.open.sec.core;

import android.text.TextUtils;

import com.zennora.open.sec.Global;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FullyChecker {

    private SpMgr spMgr;
    public static final DateFormat sdf = new SimpleDateFormat(
            "yyyy/MM/dd HH:mm:ss");

    public FullyChecker() {
        spMgr = SpMgr.getInstance(Global.context);
    }

    public boolean isTodayFullyUploaded() {
        String lastTimestamp = spMgr.getLastFullyUploadDate();
        String todayTimestamp = sdf.format(new Date());
        // The first ten characters of "yyyy/MM/dd HH:mm:ss" are exactly the yyyy/MM/dd part; a
        // missing or empty stored value gives false.
        todayTimestamp = todayTimestamp.substring(0,10);
        // The stored value is a full timestamp, so compare its date part only
        if (!TextUtils.isEmpty(lastTimestamp) && lastTimestamp.startsWith(todayTimestamp)) {
            return true;
        }
        return false;
    }

    public void setTodayFullyUploaded() {
        String todayTimestamp = sdf.format(new Date());
        spMgr.setLastFullyUploadDate(todayTimestamp);
    }
}
