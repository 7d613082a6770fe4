package com.elbebex.core.business;

import android.content.Context;

import app.common.handler.AppContext;
import com.elbebex.core.constant.EventConstant;
import com.zennora.openapi.common.WKCommon;

/**
 * Addresses and key of the core's server requests. The config server is the setting "config_url"
 * of the preferences "wkcore", EventConstant.REQUEST.CONFIG_URL when unset; the AES key and IV are
 * the ones the app gave its data SDK (WKCommon).
 */
public class ParamHelper {

    public static String getConfigUrl() {
        return AppContext.getContext().getSharedPreferences("wkcore", Context.MODE_PRIVATE)
                .getString("config_url", EventConstant.REQUEST.CONFIG_URL);
    }

    public static String getConfigPid() {
        return EventConstant.REQUEST.CONFIG_PID;
    }

    public static String getAesKey() {
        return WKCommon.getInstance().getAesKey();
    }

    public static String getAesIv() {
        return WKCommon.getInstance().getAesIv();
    }
}
