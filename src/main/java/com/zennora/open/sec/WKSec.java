package com.zennora.open.sec;

import android.app.Application;

import com.zennora.open.sec.core.CollectMgr;
import com.zennora.open.sec.core.FullyChecker;
import com.zennora.open.sec.info.AccessibilityInfo;
import com.zennora.open.sec.info.AppListRecentInfo;
import com.zennora.open.sec.info.AppRiskListInfo;
import com.zennora.open.sec.info.AsynAccInfo;
import com.zennora.open.sec.info.AsynGravityInfo;
import com.zennora.open.sec.info.CellListInfo;
import com.zennora.open.sec.info.EnvInfo;
import com.zennora.open.sec.info.HardwareInfo;
import com.zennora.open.sec.info.IdentityInfo;
import com.zennora.openapi.common.WKCommon;
import com.zennora.openapi.common.utils.WkUtils;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Entry of the device risk collector. start fills Global from WKCommon, starts the collector's
 * uploads and, unless done today, collects all info sources; the getters read build properties
 * straight from the system, and the android id.
 */
public class WKSec {

    public static synchronized void start(Application application) {
        WKCommon common = WKCommon.getInstance();
        Global.context = application.getApplicationContext();
        Global.appId = common.getAppId();
        Global.channel = common.getChannel();
        Global.aesKey = common.getAesKey();
        Global.md5Key = common.getMd5Key();
        Global.deviceId = com.zennora.data.open.utils.Utils.getWifiKeyDHID(application).first;
        CollectMgr.getInstance().startIfNeeded(application);
        if (!new FullyChecker().isTodayFullyUploaded()) {
            CollectMgr.getInstance().collectAllAsync(Arrays.<Tagable>asList(new AccessibilityInfo(),
                    new AppListRecentInfo(), new AppRiskListInfo(), new AsynAccInfo(), new AsynGravityInfo(),
                    new CellListInfo(), new EnvInfo(), new HardwareInfo(), new IdentityInfo()));
        }
    }

    private static String prop(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Throwable t) {
            return null;
        }
    }

    public static String getManufacturer() {
        return prop("ro.product.manufacturer");
    }

    public static String getModel() {
        return prop("ro.product.model");
    }

    public static String getBootSerialNo() {
        return prop("ro.boot.serialno");
    }

    public static String getSerialNo() {
        return prop("ro.serialno");
    }

    public static String getBrand() {
        return prop("ro.product.brand");
    }

    public static String getAndroidId() {
        return Global.context == null ? null : WkUtils.getAndroidId(Global.context);
    }
}
