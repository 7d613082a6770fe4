package com.zennora.open.udid.internal;

import android.content.Context;

import com.zennora.open.dcupload.utils.DeviceUtils;
import com.zennora.openapi.common.WKCommon;
import com.zennora.openapi.common.utils.IMEIUtil;

/**
 * Settings of the udid stack: debug switch, the AES key and IV of the shared app lists (the app's
 * WKCommon key and IV), and the device fields of its uploads.
 */
public class UdidConfig {
    public static volatile boolean debug = false;

    private static volatile UdidParams udidParams = new UdidParams();

    public static String getAesKey(Context context) {
        return WKCommon.getInstance().getAesKey();
    }

    public static String getAesIv(Context context) {
        return WKCommon.getInstance().getAesIv();
    }

    public static UdidParams getUdidParams() {
        return udidParams;
    }

    /**
     * Device fields of the uploads, read from the SDK's settings and the device.
     */
    public static class UdidParams {
        private Context context() {
            return WKCommon.getInstance().getApplication();
        }

        public String getChannelId() {
            return WKCommon.getInstance().getChannel();
        }

        public String getUHID() {
            return "";
        }

        public String getMAC() {
            Context context = context();
            return context == null ? "" : DeviceUtils.getMac(context, false);
        }

        public String getIMEI() {
            Context context = context();
            String imei = context == null ? null : IMEIUtil.getImeiGently(context);
            return imei == null ? "" : imei;
        }
    }
}
