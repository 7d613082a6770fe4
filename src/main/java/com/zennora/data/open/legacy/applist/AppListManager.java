package com.zennora.data.open.legacy.applist;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.zennora.data.open.AnalyticsConfig;
import com.zennora.open.data.log.WKLog;
import com.zennora.open.data.trigger.Delayable;
import com.zennora.open.data.trigger.Trigger;
import com.zennora.open.data.trigger.TriggerMgr;
import com.zennora.openapi.common.permission.PermissionUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Records the list of installed user apps once per app-list interval into AppStore; its
 * UploadAppTask sends the stored lists.
 */
public class AppListManager implements Trigger, Delayable {
    private static final AppListManager ourInstance = new AppListManager();

    private AppStore appStore;
    private UploadAppTask uploadAppTask;

    public static AppListManager getInstance() {
        return ourInstance;
    }

    private AppListManager() {
    }

    public synchronized void initWithContext(Context context) {
        if (appStore == null) {
            appStore = new AppStore(context);
            uploadAppTask = new UploadAppTask(context, appStore);
        }
    }

    public UploadAppTask getUploadTrigger() {
        return uploadAppTask;
    }

    @Override
    public long getLastValidTimestamp() {
        return appStore == null ? System.currentTimeMillis() : appStore.getLastRecordTime();
    }

    @Override
    public long getMaxDelay() {
        return AnalyticsConfig.getAppListInterval();
    }

    @Override
    public void trigger(Context context, String condition, int code) {
        if (appStore == null || !PermissionUtils.hasAppListPermission(context, true)) {
            return;
        }
        try {
            List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
            JSONArray apps = new JSONArray();
            for (PackageInfo pi : packages) {
                if (pi.applicationInfo != null && (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    continue;
                }
                JSONObject app = new JSONObject();
                app.put("pkg", pi.packageName);
                app.put("vc", pi.versionCode);
                app.put("fiTs", pi.firstInstallTime);
                apps.put(app);
            }
            JSONObject log = new JSONObject();
            log.put("cts", System.currentTimeMillis());
            log.put("apps", apps);
            if (appStore.addAppLog(log.toString())) {
                TriggerMgr.getInstance().onCountPlus();
            }
        } catch (Throwable t) {
            WKLog.e(t);
        }
    }
}
