/*
 * Fetches other apps' record lists by querying each provider whose package is still in remainApps,
 * then merges each answer into the list. Each query sends this app's own record, encrypted with
 * the configured AES key and IV, as the selection argument. The reply is one encrypted JSON text
 * in the "udid_info" column. Because mergeList removes fetched packages from remainApps, later
 * providers of a package already covered are skipped.
 */
package com.zennora.open.udid.internal.appinfo;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.zennora.open.data.log.WKLog;
import com.zennora.open.udid.internal.UdidConfig;
import com.zennora.open.udid.internal.util.SecurityUtils;
import com.zennora.open.udid.internal.util.Utils;

import java.util.List;

/**
 * 从ContentProvider中获取其他App的AppInfo
 */
public class ContentProviderAppInfoRepository implements AppInfoRepository {
    /**
     * app上下文
     */
    private final Context context;

    public ContentProviderAppInfoRepository(Context context) {
        this.context = context;
    }

    /**
     * Returns null when the cursor is empty, the column is missing, decryption gives nothing, or
     * anything throws. The finally block closes the cursor on every path, including the early
     * return.
     */
    private AppInfoList getAppInfoList(ProviderInfo provider, AppInfo selfAppInfo) {
        String udidInfo = null;
        Cursor cursor = null;
        try {
            final String aesKey = UdidConfig.getAesKey(context);
            final String aesIv = UdidConfig.getAesIv(context);
            String encSelfAppInfo = SecurityUtils.encryptAES(selfAppInfo.toString(), aesKey, aesIv);
            String authority = provider.authority;
            WKLog.d("ContentProviderAppInfoRepository query: " + authority);
            cursor = context.getContentResolver().query(Uri.parse(String.format("content://%s/%s", authority, "app")),
                    null, encSelfAppInfo, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex("udid_info");
                if (columnIndex < 0) {
                    return null;
                }
                String encAppInfoList = cursor.getString(columnIndex);
                udidInfo = SecurityUtils.decryptAES(encAppInfoList, aesKey, aesIv);
            }
        } catch (Throwable e) {
            WKLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        WKLog.d("ContentProviderAppInfoRepository AppInfoList: " + udidInfo);
        if (TextUtils.isEmpty(udidInfo)) {
            return null;
        }
        return AppInfoList.parse(udidInfo, 4);
    }

    @Override
    public void build(AppInfoList appInfoList) {
        if (appInfoList == null) {
            return;
        }
        if (appInfoList.remainApps == null) {
            WKLog.d("remainApps is null");
            return;
        }
        // Nothing to query when no providers were recorded or all of them already answered.
        if (appInfoList.remainApps.isEmpty()) {
            // 已获得所有appInfo
            WKLog.d("appInfoList is complete");
            return;
        }

        // 获取所有ContentProvider信息
        List<ProviderInfo> providerList = Utils.queryContentProviders(context);

        /*
         * 该对象有以下作用：
         * 1、向其他APP公布自己的appInfo
         * 2、获取其他App的appInfo时，向其他App公布自己的AppInfo
         */
        AppInfo selfAppInfo = appInfoList.appInfoMap.get(Utils.getAppPackageName(context));
        // The record already in the list is sent in preference to a freshly built one.
        if (selfAppInfo == null) {
            selfAppInfo = AppInfoUtils.getSelfAppInfo(context);
        }

        // 从ContentProvider获取其他App的appInfo
        for (ProviderInfo provider : providerList) {
            if (appInfoList.remainApps.contains(provider.packageName)) {
                appInfoList.mergeList(getAppInfoList(provider, selfAppInfo));
            }
        }
    }

    /**
     * Read-only source, so there is nothing to write back or clear.
     */
    @Override
    public void update(AppInfoList appInfoList) {
        //不需要
    }

    @Override
    public void clear() {
        //不需要
    }

}
