/*
 * Builds the shared app record list and writes it back to storage. It first sets remainApps to the
 * package of each provider from Utils.queryContentProviders, then lets each repository add records
 * in turn, then writes the result back through the same repositories. syncAppInfoListFromOtherApp
 * starts instead from one record received from another app and uses only the SharedPreferences and
 * sdcard repositories. uploadAppInfoList sends a list unless its tag is already reported. After a
 * successful upload it stores the list again with reportTag set, so later calls with the same
 * content skip the upload.
 */
package com.zennora.open.udid.internal.appinfo;

import android.content.Context;
import android.content.pm.ProviderInfo;

import com.zennora.open.data.log.WKLog;
import com.zennora.open.udid.internal.UdidConfig;
import com.zennora.open.udid.internal.upload.AppInfoListUploader;
import com.zennora.open.udid.internal.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * AppInfo管理类
 */
public class AppInfoManager {

    /**
     * appInfo 存储器
     */
    private List<AppInfoRepository> appInfoRepositoryList;
    /**
     * appInfo 上报器
     */
    private AppInfoListUploader appInfoListUploader;
    /**
     * app上下文
     */
    private Context context;

    /**
     * Order matters: build runs in this order and addAppInfo keeps the first record per package,
     * so the SharedPreferences repository, which adds this app's own record first, takes
     * precedence.
     */
    public AppInfoManager(Context context) {
        appInfoRepositoryList = new ArrayList<AppInfoRepository>();
        this.context = context;
        appInfoRepositoryList.add(new SpAppInfoRepository(context));
        appInfoRepositoryList.add(new SdcardAppInfoRepository(context));
        appInfoRepositoryList.add(new StickyBroadcastAppInfoRepository(context));
        appInfoListUploader = new AppInfoListUploader(context);
    }

    /**
     * 检查ContentProvider是否注册
     * @param providerList
     */
    private void checkProvider(List<ProviderInfo> providerList) {
        if (providerList == null) {
            return;
        }
        try {
            // Runs only in debug mode and only logs; a missing provider from this app's own
            // package stops nothing.
            if (!UdidConfig.debug) {
                return;
            }
            String packageName = context.getPackageName();
            boolean found = false;
            for (ProviderInfo provider : providerList) {
                if (provider.packageName.equals(packageName)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                WKLog.e("No udid provider found, please register WKUdidContentProvider in AndroidManifest");
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 获取AppInfo列表
     *
     * @return
     */
    private AppInfoList getAppInfoList() {
        AppInfoList appInfoList = new AppInfoList();

        // 获取所有ContentProvider信息
        List<ProviderInfo> providerList = Utils.queryContentProviders(context);
        checkProvider(providerList);
        if (providerList != null && !providerList.isEmpty()) {
            // Left null when no providers are found, which makes isCompleted return false for this
            // list.
            appInfoList.remainApps = new ArrayList<String>();
            for (ProviderInfo provider : providerList) {
                appInfoList.remainApps.add(provider.packageName);
            }
        }

        // 从其他途径获取AppInfo列表, 并合并到当前APP
        for (AppInfoRepository repo : appInfoRepositoryList) {
            WKLog.d("getAppInfoList from " + repo.getClass().getSimpleName());
            repo.build(appInfoList);
        }
        WKLog.d("getAppInfoList = " + appInfoList);
        return appInfoList;
    }

    /**
     * 更新AppInfo列表到各存储器
     *
     * @param appInfoList
     */
    private void updateAppInfoList(AppInfoList appInfoList) {
        for (AppInfoRepository repo : appInfoRepositoryList) {
            repo.update(appInfoList);
        }
    }

    /**
     * 初始化AppInfo列表，并将其保存到本地
     *
     * @return
     */
    synchronized public AppInfoList initAppInfoList() {
        // Both this and the sync method are synchronized on this manager, so their
        // read-merge-write passes over the same storage do not interleave.
        AppInfoList list = getAppInfoList();
        updateAppInfoList(list);
        return list;
    }

    /**
     * 从其他App同步AppInfoList
     *
     * @return
     */
    synchronized public AppInfoList syncAppInfoListFromOtherApp(AppInfo otherAppInfo) {
        WKLog.d("syncAppInfoListFromOtherApp, otherAppInfo = " + otherAppInfo);
        // 从ContentProvider或其他App同步来的AppInfo列表
        AppInfoList appInfoList = new AppInfoList();
        // Added before any stored data so that, for its package, the received record wins over
        // stored copies.
        appInfoList.addAppInfo(otherAppInfo);
        // 从其他途径获取AppInfo列表, 并合并到当前APP
        List<AppInfoRepository> tmpList = new ArrayList<AppInfoRepository>();
        // 读取历史数据
        tmpList.add(new SpAppInfoRepository(context));
        tmpList.add(new SdcardAppInfoRepository(context));
        // 合并其他App
        for (AppInfoRepository repo : tmpList) {
            repo.build(appInfoList);
        }
        // 持久化AppInfo列表
        for (AppInfoRepository repo : tmpList) {
            repo.update(appInfoList);
        }
        WKLog.d("syncAppInfoListFromOtherApp = " + appInfoList);
        return appInfoList;
    }

    public boolean uploadAppInfoList(AppInfoList appInfoList) {
        if (appInfoList == null) {
            // A null list counts as done and returns true, as does a list whose tag is already
            // reported; only a failed upload returns false.
            return true;
        }
        int tag = appInfoList.getTag();
        WKLog.d("uploadAppInfoList, tag = " + tag);
        if (appInfoList.isReported()) {
            WKLog.i("appInfoList already uploaded, tag = " + tag);
            return true;
        }
        boolean isUpload = appInfoListUploader.upload(appInfoList);
        WKLog.i("appInfoList upload result: isSuccess = " + isUpload + ", tag = " + tag);
        if (isUpload) {
            // 回写上报状态
            appInfoList.reportTag = tag;
            updateAppInfoList(appInfoList);
        }
        return isUpload;
    }

}
