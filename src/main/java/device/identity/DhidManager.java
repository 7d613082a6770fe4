/*
 * Obtains the dhid, an identifier issued by an init server, and keeps it in a static field and
 * under "sdk_device" preferences. initDhid returns early if the policy is not accepted or a dhid
 * is already known from memory, local config or preferences. Otherwise it runs syncInitDevice,
 * directly on a background thread or on a new thread when called from the main thread.
 * syncInitDevice builds a DeviceInfoProto payload, wraps it with NEPBUtils, posts it to
 * getInitUrl, parses a DhidResponse and stores the dhid through saveDhid. The initializing flag is
 * checked first, so a call arriving while a request runs returns 3.
 */
package device.identity;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.zennora.open.udid.internal.util.HexUtil;
import app.common.base.Logger;
import common.protocol.base.api.device.init.model.DhidResponse;

import com.raltarel.core.android.SharedPrefs;
import com.elbebex.core.network.NEHttp;
import com.elbebex.core.network.NEPBResponse;
import com.elbebex.core.network.utils.NEPBUtils;
import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.WkLocalConfig;
import com.zennora.open.udid.internal.wifi.WkPlatform;

import device.identity.proto.DeviceInfoProto;

public class DhidManager {

    /**
     * An empty value means no dhid is known yet. It is written by saveDhid and by initDhid when a
     * stored dhid is found.
     */
    protected static String dhid = "";

    /**
     * volatile so a reset made on a worker thread is seen on other threads. Once set, it is
     * cleared again on every return path, including after caught exceptions.
     */
    private static volatile boolean initializing = false;

    // Returns 3 while a request is already running, 10 when nothing could be sent or received,
    // 30-32 for unusable responses and 1 once a dhid has been saved.
    private static int syncInitDevice() {
        Context context = MainApplication.getAppContext();

        if (initializing) {
            return 3;
        }

        initializing = true;

        int result = 0;

        try {

            String url = getInitUrl();
            Logger.debug("olddhid syncInitDevPB  url is " + url);

            // fakeId is passed empty, so buildDeviceInfoRequest skips setFakeId.
            byte[] deviceInfoRequest = buildDeviceInfoRequest(context, "", "");
            byte[] PB = NEPBUtils.getRequest("", "", deviceInfoRequest);
            if (PB == null || PB.length == 0) {
                initializing = false;
                return 10;
            }

            byte[] response = NEHttp.post(url, PB, null);
            if (response == null || response.length == 0) {
                initializing = false;
                return 10;
            }

            // The raw response is logged as hex before parsing, so a later parse failure (result
            // 30) can be matched to the bytes received.
            Logger.debug("syncInitDevPB res =" + HexUtil.toHexString(response));


            try {

                NEPBResponse neResponse = NEPBUtils.getResponse(response);
                Logger.debug("response:" + neResponse);

                if (!neResponse.isSuccess()) {
                    result = 31;
                } else {
                    byte[] rspVal = neResponse.getServerData();

                    if (rspVal == null) {
                        result = 32;
                    } else {
                        DhidResponse resp = DhidResponse.parseFrom(rspVal);


                        String dhid = resp.getDhid();
                        long aidCt = resp.getAidCt();

                        Logger.debugFormat("DeviceInit dhid %s AidCt %s", dhid, aidCt);
                        // The aid counter goes into the preferences named after the app's package,
                        // not "sdk_device". It is written even when the dhid itself is then
                        // discarded.
                        SharedPrefs.putLong(context, context.getPackageName(), "dhidaidct", aidCt);


                        // only stores the received dhid while none is held yet
                        if (!TextUtils.isEmpty(DhidManager.dhid)) {
                            // A dhid already appeared in memory while this request ran, so the
                            // server's value is not stored and the method reports 0.
                            result = 0;
                        } else {
                            saveDhid(dhid, true);
                            result = 1;
                            initializing = false;
                            return result;
                        }
                    }
                }
            } catch (Exception e) {
                Logger.error(e);
                result = 30;
            }

        } catch (Exception e) {
            // A failure outside the inner parsing try (building the request or posting it) also
            // ends as 0, the same code as the "already have a dhid" case.
            result = 0;
        }


        initializing = false;

        return result;
    }

    /**
     * Lookup order: in-memory field, then the local config "dhid" entry, then preferences, then
     * defaultDhid. The result is not written back to the field; initDhid does that.
     */
    public static String getDhid(Context context, String defaultDhid) {
        if (!TextUtils.isEmpty(dhid)) {
            return dhid;
        }

        // 允许获取本地配置
        String localDhid = WkLocalConfig.getInstance().getConfig("dhid");
        if (!TextUtils.isEmpty(localDhid)) {
            return localDhid;
        }

        return SharedPrefs.getString(context, "sdk_device", "dhid", defaultDhid);
    }

    /**
     * Serializes a DeviceInfoProto with platform details. The IMEI and MAC fields come from
     * DeviceIds' placeholder getters. A null IMEI is replaced with "" because protobuf setters
     * throw on null.
     */
    private static byte[] buildDeviceInfoRequest(Context context, String mac, String fakeId) {

        String imei = DeviceIds.getMeidPlaceholder(context, true);

        DeviceInfoProto.Builder builder;

        DeviceInfoProto.Builder request = DeviceInfoProto.newBuilder()
                .setImei(imei == null ? "" : imei)
                .setOs(WkPlatform.getOS())
                .setOsVersion(WkPlatform.getOSVersion())
                .setAndroidVersionCode(String.valueOf(WkPlatform.getAndroidVersionCode()))
                .setAppVersionName(WkPlatform.getAppVersionName(context))
                .setScreenHeight(String.valueOf(WkPlatform.getScreenHeightPixels(context)))
                .setScreenWidth(String.valueOf(WkPlatform.getScreenWidthPixels(context)))
                .setDeviceFingerprint(WkPlatform.getDeviceFingerprint())
                .setManufacturer(WkPlatform.getDeviceManufacturer())
                .setModel(WkPlatform.getDeviceModel())
                .setMac(DeviceIds.getMacPlaceholder(context, true));

        if (!TextUtils.isEmpty(fakeId)) {
            request.setFakeId(fakeId);
        }

        builder = request;


        return builder.build().toByteArray();
    }

    /**
     * Joins the "inithost" config entry, or the default shown when that entry is absent, with one
     * of two paths chosen by the prefix check.
     */
    public static String getInitUrl() {
        String host = WkLocalConfig.getInstance().getString("inithost", "http://init.example");
        if (host.startsWith("")) {
            return String.format("%s%s", host, "/alps/fcompb.pgs");
        }

        return String.format("%s%s", host, "/device/fcompb.pgs");
    }

    /**
     * Returns 0 before policy acceptance and 1 when a dhid is known. It returns 3 when the request
     * was handed to a new thread, and otherwise whatever code syncInitDevice returns.
     */
    public static int initDhid() {
        Context context = MainApplication.getAppContext();

        if (!MainApplication.mInstance.policyAccepted) {
            return 0;
        }
        if (!TextUtils.isEmpty(dhid)) {
            return 1;
        }
        // A dhid from local config or preferences is copied into the field, so later calls return
        // 1 at the first check.
        String tempDhid = getDhid(context, "");
        if (!TextUtils.isEmpty(tempDhid)) {
            dhid = tempDhid;
            return 1;
        }

        // Network I/O on the main thread throws NetworkOnMainThreadException, so the main thread
        // starts a worker and reports 3 without waiting for its outcome.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            return syncInitDevice();

        } else {
            new Thread() {
                public void run() {
                    syncInitDevice();
                }
            }.start();
            return 3;
        }
    }

    /**
     * Stores the dhid in memory and in the preferences and reports the user activity.
     */
    public static void saveDhid(String dhid, boolean isUpload) {
        // Only null is ignored; an empty string would be stored. The two analytics events fire
        // after each save.
        Logger.debug("dhid:" + dhid);
        if (dhid == null) {
            return;
        }
        DhidManager.dhid = dhid;
        SharedPrefs.putString(MainApplication.getAppContext(), "sdk_device", "dhid", dhid);

        AnalyticsHelper.wnk_activeuser(MainApplication.getAppContext());
        AnalyticsHelper.wnk_appopen(MainApplication.getAppContext());
    }

}
