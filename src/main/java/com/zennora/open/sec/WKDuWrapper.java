package com.zennora.open.sec;

import com.zennora.openapi.common.wkid.WKID;

/**
 * The device id added to collector uploads ("dudid"): the SDK's own device id.
 */
public class WKDuWrapper {
    public static String getDeviceId() {
        if (Global.context == null) {
            return null;
        }
        return WKID.getInstance().get(Global.context);
    }
}
