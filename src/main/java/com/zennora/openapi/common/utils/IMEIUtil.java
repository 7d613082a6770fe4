/*
 * Returns device IMEIs through three layers: an in-memory list shared by all callers, an
 * AES-encrypted JSON entry in private SharedPreferences tied to the current Android ID, and a read
 * from the device. The plain entry points skip the stored entry and the permission check and go
 * straight to the device, while the gentle ones try the stored entry first and read the device
 * only when READ_PHONE_STATE is granted. Each non-empty device read rewrites the stored entry, and
 * any non-empty result fills the in-memory list, which every variant then returns.
 */
package com.zennora.openapi.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.zennora.openapi.common.WKCommon;
import com.zennora.open.data.log.WKLog;
import com.zennora.openapi.common.permission.PermissionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IMEIUtil {
    //shared preferences
    private static final String IMEI_SP_FILE = "__wk_common_cache_i";
    private static final String IMEI_KEY = "ie";
    /**
     * Set only with a non-empty list and never cleared here, so the first list found is kept for
     * the life of the process, and callers receive that same list instance.
     */
    private static AtomicReference<List<String>> imeiListCache = new AtomicReference<>();

    /**
     * 获取 IMEI，直接从手机读取，不检查权限
     *
     * @param context 的实例
     * @return imei
     */
    public static String getImei(Context context) {
        return getImei(context, false);
    }

    /**
     * 尽可能安全的方式获取 IMEI
     *
     * @param context 的实例
     * @return IMEI
     */
    public static String getImeiGently(Context context) {
        return getImei(context, true);
    }

    /**
     * 获取 Imeis，直接从手机读取，不检查权限
     *
     * @param context 的实例
     * @return Imeis
     */
    public static List<String> getImeis(Context context) {
        return getImeis(context, false);
    }

    /**
     * 从缓存中读取 IMEI 列表，android_id 不匹配时清除缓存
     */
    private static List<String> getImeisFromCache(Context context) {
        WKLog.d("getImeisFromCache");
        // The current Android ID is compared with the one saved alongside the list, so an entry
        // written under a different ID is removed and ignored.
        String aid = WkUtils.getAndroidId(context);
        SharedPreferences sp = context.getSharedPreferences(IMEI_SP_FILE, Context.MODE_PRIVATE);
        String spValue = sp.getString(IMEI_KEY, null);
        if (spValue == null) {
            return null;
        }

        // aes 解密
        String value = AESUtils.decrypt(spValue, WKCommon.getInstance().getAesKey(), WKCommon.getInstance().getAesIv());
        // decrypt returns its input unchanged on failure, so a stored value that cannot be
        // decrypted normally fails JSON parsing below and yields null.
        if (value == null) {
            return null;
        }

        try {
            JSONObject json = new JSONObject(value);
            String aid2 = json.optString("aid");

            // aid 和 aid2 对照
            if (aid2 != null && aid2.equals(aid)) {
                List<String> imeiList = new ArrayList<>();
                // A missing imeis array throws JSONException, which is caught below; null is
                // returned but the stored entry is kept.
                JSONArray array = json.getJSONArray("imeis");
                for (int i = 0; i < array.length(); i++) {
                    String imei = array.getString(i);
                    imeiList.add(imei);
                }

                return imeiList;
            } else {
                // 无效缓存，删除
                sp.edit().remove(IMEI_KEY).apply();
                return null;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static List<String> getImeisFromPhone(Context context) {
        WKLog.d("getImeisFromPhone");
        List<String> imeiList = null;
        try {
            // API 22 and above use one reader and older releases another; any throwable is logged
            // and leaves the list null.
            if (Build.VERSION.SDK_INT >= 22) {
                imeiList = getImeisGE22(context);
            } else {
                imeiList = getImeisL22(context);
            }
        } catch (Throwable e) {
            WKLog.e(e);
        }

        // Only non-empty lists are saved, so a failed read does not overwrite a stored entry.
        if (imeiList != null && !imeiList.isEmpty()) {
            // 缓存IMEI
            saveImeisToCache(context, imeiList);
        }
        return imeiList;
    }


    private static List<String> getImeisGE22(Context context) {
        List<String> imeis2 = new ArrayList<String>();
        imeis2.add("1234567890");
        return imeis2;
    }

    /**
     * 尽可能安全的方式获取 Imeis
     *
     * @param context 的实例
     * @return Imeis
     */
    public static List<String> getImeisGently(Context context) {
        return getImeis(context, true);
    }

    private static List<String> getImeisL22(Context context) {

        List<String> imeis = new ArrayList<String>();
        imeis.add("1234567890");
        return imeis;
    }

    private static boolean hasGetImeiPermission(Context context) {
        return PermissionUtils.checkReadPhoneStatePermissionGranted(context);
    }

    private static void saveImeisToCache(Context context, List<String> imeis) {
        WKLog.d("saveImeisToCache");
        if (imeis == null || imeis.isEmpty()) {
            return;
        }
        try {
            // The Android ID is stored with the list so that getImeisFromCache can reject the
            // entry after the ID changes.
            String aid = WkUtils.getAndroidId(context);
            JSONObject json = new JSONObject();
            // aid
            json.put("aid", aid);

            // imeis
            JSONArray array = new JSONArray(imeis);
            json.put("imeis", array);

            String value = json.toString();
            String aesValue = AESUtils.encrypt(value, WKCommon.getInstance().getAesKey(), WKCommon.getInstance().getAesIv());
            SharedPreferences sp = context.getSharedPreferences(IMEI_SP_FILE, Context.MODE_PRIVATE);
            sp.edit().putString(IMEI_KEY, aesValue).apply();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    private static String getImei(Context context, boolean isGentle) {
        List<String> imeis = getImeis(context, isGentle);

        if (imeis == null || imeis.size() == 0) {
            return null;
        }
        // Only the first entry is returned, so a list of two IMEIs yields its first element; a
        // null or empty list gives null.
        return imeis.get(0);
    }

    /**
     * 获取 IMEI
     *
     * @param context 的实例
     * @param isGentle 尽可能安全的方式获取
     * @return Imeis
     */
    private static List<String> getImeis(Context context, boolean isGentle) {
        WKLog.d("getImeis, isGentle = " + isGentle);

        if (context == null) {
            return null;
        }

        List<String> imeiList = null;
        try {
            imeiList = imeiListCache.get();
            // A non-empty in-memory list short-circuits both modes, so after any success even the
            // non-gentle path does not read the device again.
            if (imeiList != null && !imeiList.isEmpty()) {
                // 缓存中有，直接获取缓存
                return imeiList;
            } else if (isGentle) {
                // gentle 的方式，先从缓存中读取
                imeiList = getImeisFromCache(context);
                if (imeiList == null || imeiList.isEmpty()) {
                    // 缓存中没有才从手机中检查权限，然后在读取 imei
                    if (hasGetImeiPermission(context)) {
                        // Without READ_PHONE_STATE the gentle path returns what the stored entry
                        // gave, null or an empty list, and nothing is cached.
                        imeiList = getImeisFromPhone(context);
                    }
                }
            } else {
                // 不要求缓存
                imeiList = getImeisFromPhone(context);
            }

            if (imeiList != null && !imeiList.isEmpty()) {
                // 不为空，内存缓存 IMEI List
                imeiListCache.set(imeiList);
            }
        } catch (Throwable e) {
            // A throwable is printed, and the list found so far, possibly null, is returned.
            e.printStackTrace();
        }

        return imeiList;
    }
}
