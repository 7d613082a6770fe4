/*
 * Keeps the record list as JSON under one key in a private SharedPreferences file. build adds this
 * app's record first, then merges the stored list. If the stored record for this package has a
 * different Android ID, build instead removes the stored key and keeps only that old ID on the
 * list as oldAndroid. update writes the whole list unless the cached stored list already matches
 * it with the same tag.
 */
package com.zennora.open.udid.internal.appinfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zennora.open.data.log.WKLog;

/**
 * SP中 AppInfo 存储器
 */
public class SpAppInfoRepository implements AppInfoRepository {
    /**
     * sp文件名
     */
    private static final String SP_FILE = "wk_u0d2i2d5";
    /**
     * sp key
     */
    private static final String KEY_UDID = "udid_info";
    /**
     * app上下文
     */
    private final Context context;
    /**
     * 从sp中读取的AppInfoList缓存
     */
    private AppInfoList cacheAppInfoList;

    public SpAppInfoRepository(Context context) {
        this.context = context;
    }

    /**
     * sp实例缓存
     */
    private SharedPreferences mSp = null;

    /**
     * Created lazily on first use and reused afterwards.
     */
    private SharedPreferences getSP(Context context) {
        if (mSp == null) {
            synchronized (this) {
                if (mSp == null) {
                    mSp = context.getSharedPreferences(SP_FILE, Context.MODE_PRIVATE);
                }
            }
        }
        return mSp;
    }

    @Override
    public void build(AppInfoList appInfoList) {
        // 填充当前App
        AppInfo selfAppInfo = AppInfoUtils.getSelfAppInfo(context);
        // Added before the stored data, so this app's current record is kept over any stored copy
        // for its package.
        appInfoList.addAppInfo(selfAppInfo);
        // 填充其他App
        String json = getSP(context).getString(KEY_UDID, null);
        if (TextUtils.isEmpty(json)) {
            // appInfoList为空
            return;
        }
        cacheAppInfoList = AppInfoList.parse(json, 1);
        WKLog.d("SpAppInfoRepository AppInfoList: " + json);
        // Stored data is dropped rather than merged, so other apps' records stored here are not
        // used in this build.
        if (AppInfoUtils.isAndroidIdChanged(context, cacheAppInfoList)) {
            clear();
            AppInfo recordAppInfo = cacheAppInfoList.appInfoMap.get(selfAppInfo.packageName);
            if (recordAppInfo != null) {
                appInfoList.oldAndroid = recordAppInfo.androidId;
                WKLog.i("onAndroidIdChanged: new = %s, old = %s", selfAppInfo.androidId, recordAppInfo.androidId);
            }
        } else {
            appInfoList.mergeList(cacheAppInfoList);
        }
    }

    @Override
    public void update(AppInfoList appInfoList) {
        if (appInfoList == null) {
            return;
        }

        if (this.cacheAppInfoList != null &&
                this.cacheAppInfoList.equals(appInfoList) &&
                this.cacheAppInfoList.reportTag == appInfoList.getTag()) {
            // 对比内存缓存，相同则不做写入
            WKLog.d("SpAppInfoRepository update ignore");
            return;
        }

        String json = appInfoList.toString();
        WKLog.d("SpAppInfoRepository update: " + json);
        SharedPreferences.Editor editor = getSP(context).edit();
        editor.putString(KEY_UDID, json);
        // commit writes synchronously, and its result is not checked.
        editor.commit();
    }

    @Override
    public void clear() {
        WKLog.d("SpAppInfoRepository clear");
        SharedPreferences.Editor editor = getSP(context).edit();
        editor.remove(KEY_UDID);
        editor.commit();
    }

}
