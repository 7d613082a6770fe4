/*
 * Provides this app's own record and checks a stored list for a changed Android ID of this app.
 * The record is built once from the app id, Android ID, package name and current time, then cached
 * in a volatile static field.
 */
package com.zennora.open.udid.internal.appinfo;

import android.content.Context;
import android.text.TextUtils;

import com.zennora.open.udid.internal.util.Utils;
import com.zennora.open.udid.internal.wifi.WkPlatform;
import com.zennora.open.sec.rdid.internal.wifi.WkServer;

/**
 * AppInfo 工具类
 */
public class AppInfoUtils {
    /**
     * 当前APP的appInfo
     */
    private volatile static AppInfo selfAppInfo;

    /**
     * 获取当前APP的AppInfo, 并缓存，多次调用性能较好
     *
     * @param context
     * @return
     */
    public static AppInfo getSelfAppInfo(Context context) {
        if (selfAppInfo != null) {
            return selfAppInfo;
        }
        // 先完整构建再发布，避免其他线程读到未填充的对象
        AppInfo appInfo = new AppInfo();
        appInfo.appId = WkServer.getInstance().appId;
        appInfo.androidId = WkPlatform.getAndroidID(context);
        appInfo.packageName = Utils.getAppPackageName(context);
        appInfo.ts = System.currentTimeMillis();
        // Two threads calling first at once may each build a record; the last write is cached, and
        // ts is the time of that build.
        selfAppInfo = appInfo;
        return selfAppInfo;
    }

    /**
     * 判定android id 是否发生了改变
     *
     * @param context
     * @param appInfoList
     * @return true or false
     */
    public static boolean isAndroidIdChanged(Context context, AppInfoList appInfoList) {
        AppInfo selfAppInfo = AppInfoUtils.getSelfAppInfo(context);
        if (selfAppInfo == null || appInfoList == null) {
            return false;
        }
        AppInfo recordAppInfo = appInfoList.appInfoMap.get(selfAppInfo.packageName);
        // True only when the list has a record for this package and both IDs are non-empty and
        // differ; a missing record or empty ID reads as unchanged.
        if (recordAppInfo != null &&
                !TextUtils.isEmpty(recordAppInfo.androidId) &&
                !TextUtils.isEmpty(selfAppInfo.androidId) &&
                !recordAppInfo.androidId.equals(selfAppInfo.androidId)) {
            return true;
        }
        return false;
    }
}
