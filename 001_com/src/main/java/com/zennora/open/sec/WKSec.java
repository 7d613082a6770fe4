package com.zennora.open.sec;

import android.app.Application;

import com.zennora.open.sec.core.CollectMgr;
import com.zennora.openapi.common.WKCommon;
import com.zennora.openapi.common.utils.WkUtils;

import java.lang.reflect.Method;

/**
 * Entry of the device risk collector. start fills Global from WKCommon and starts the collector's
 * uploads; the one-letter getters read build properties straight from the system:
 * h manufacturer, g model, j boot serial, p serial, i brand, q android id.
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

    public static String h() {
        return prop("ro.product.manufacturer");
    }

    public static String g() {
        return prop("ro.product.model");
    }

    public static String j() {
        return prop("ro.boot.serialno");
    }

    public static String p() {
        return prop("ro.serialno");
    }

    public static String i() {
        return prop("ro.product.brand");
    }

    public static String q() {
        return Global.context == null ? null : WkUtils.getAndroidId(Global.context);
    }
}
