/*
 * Builds a JSON object of device identifiers and environment values and stores its text under the
 * "uhid" key of the upload model's map, as one step of the upload processing chain. process reads
 * the context, host-app device id, SDK version and the cell-location flag from the config, then
 * fills the object through the private helpers, which catch their own errors and return a fallback
 * value instead of throwing. The Android ID is cached in a static field, so later calls skip the
 * settings lookup.
 */
package com.zennora.open.dcupload.process;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import com.zennora.open.data.log.WKLog;
import com.zennora.open.dcupload.UploadConfig;
import com.zennora.open.dcupload.UploadModel;
import com.zennora.open.dcupload.UploadProcess;

import org.json.JSONObject;

public class UHIDAdder implements UploadProcess {

    public static final String DCVER = "dcVer";
    public static final String ANDROID_ID = "aid";
    public static final String NET_OPERATOR = "netOperator";
    public static final String CID = "cid";
    public static final String LAC = "lac";
    public static final String OSVER = "osVer";
    public static final String OS = "os";
    public static final String UHID = "uhid";
    public static final String APP_DEVICE_ID = "id3";
    public static final String ANDROID = "android";

    /**
     * Shared by every instance and only written by getAndroidId.
     */
    private static String curAid;

    @SuppressLint("HardwareIds")
    private static String getAndroidId(Context context) {
        // A null or blank cache counts as missing, so the secure setting is read again on each
        // call until it yields non-blank text.
        if (curAid != null && !TextUtils.isEmpty(curAid.trim())) {
            return curAid;
        }
        if (context == null) return null;

        try {
            curAid = Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.ANDROID_ID
            );

            return curAid;
        } catch (Throwable e) {
            // The "-1" fallback is not cached, so the next call tries the lookup again.
            WKLog.w("can't read android id");
            return "-1";
        }
    }

    private static String getCid(Context ctx) {
        String cid = "";
        CellLocation cl;
        try {
            // A null telephony manager or a refused permission surfaces as an exception and ends
            // in the empty-string result.
            cl = ((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE)).getCellLocation();
            if (cl == null) {
                return cid;
            }

            // Only GSM locations give a value here; other CellLocation kinds fall through to "".
            if (cl instanceof GsmCellLocation) {
                return String.valueOf(((GsmCellLocation) cl).getCid());
            }
        } catch (Exception ignore) {
        }
        return cid;
    }

    /**
     * Works like getCid but reads the location area code, querying the telephony service on its
     * own.
     */
    private static String getLac(Context ctx) {
        String lac = "";
        CellLocation cl;
        try {
            cl = ((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE)).getCellLocation();
            if (cl == null) {
                return lac;
            }

            if (cl instanceof GsmCellLocation) {
                return String.valueOf(((GsmCellLocation) cl).getLac());
            }
        } catch (Exception ignore) {
        }
        return lac;
    }

    private static String getNetOperator(Context ctx) {
        String operator;
        try {
            operator = ((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperator();

            // Null and empty operator codes both become "", so the key is always given a string.
            if (TextUtils.isEmpty(operator)) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }

        return operator;
    }

    @Override
    public UploadModel process(UploadModel model, UploadConfig config) {

        Context context = config.context;
        String appDeviceId =  config.deviceIdInHostApp;
        String sdkVer = config.sdkVersion;
        boolean needCellLocation = config.needMobileLocation;

        JSONObject result = new JSONObject();
        try {

            // dcVer and id3 are added only when non-empty; org.json's put with a null value drops
            // the key, so aid is absent when getAndroidId returns null.
            if (!TextUtils.isEmpty(sdkVer)) {
                result.put(DCVER,sdkVer);
            }

            result.put(ANDROID_ID, getAndroidId(context));

            result.put(NET_OPERATOR, getNetOperator(context));

            // cid and lac appear only when the config asks for mobile location.
            if (needCellLocation) {
                result.put(CID, getCid(context));

                result.put(LAC, getLac(context));
            }

            // Stored as a JSON number, for example "osVer":29, not as text.
            result.put(OSVER, Build.VERSION.SDK_INT);

            result.put(OS, ANDROID);

            if (!TextUtils.isEmpty(appDeviceId)) {
                result.put(APP_DEVICE_ID, appDeviceId);
            }
        }catch (Exception e) {
            // A failed put is only logged; whatever was already added is still stored below.
            WKLog.e(e);
        }

        // The map gets the serialized text, not the JSONObject, for example
        // {"netOperator":"","osVer":29,"os":"android"}.
        model.map.put(UHID,result.toString());

        return model;
    }
}
