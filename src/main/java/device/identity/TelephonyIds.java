/*
 * Collects per-slot IMEI values and the device ID into a map with keys imei1, imei2 and meid, for
 * DeviceIds.readImei. It reads a system property through reflection on android.os.SystemProperties
 * and calls TelephonyManager.getImei(int) through reflection. Depending on the device model and
 * the property content, it takes slot values either from the comma-separated property or from
 * getImei(0) and getImei(1). Any exception stops filling, and the entries added so far are
 * returned.
 */
package device.identity;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class TelephonyIds {

    /**
     * Keys missing after an early failure make callers' get return null. String.valueOf turns a
     * null getImei result into the text "null".
     */
    public static Map getImeiMap(Context context) {

        Map map = new HashMap<>();

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            String imeis = (String) get.invoke(c, "");
            // meid is stored before the getImei lookup, so it survives a NoSuchMethodException
            // from that lookup.
            map.put("meid", tm.getDeviceId());
            Method method = tm.getClass().getDeclaredMethod("getImei", int.class);
            if (getDeviceModel().equals("") || getDeviceModel().equals("")) {
                map.put("imei1", String.valueOf(method.invoke(tm, 0)));
                map.put("imei2", String.valueOf(method.invoke(tm, 1)));

            } else if (!TextUtils.isEmpty(imeis) && imeis.length() > 15) {
                String[] imeiArray = imeis.split(",");
                map.put("imei1", imeiArray[0]);
                map.put("imei2", imeiArray[1]);
            } else if (!TextUtils.isEmpty(imeis)) {
                String[] imeiArray = imeis.split(",");
                if (imeiArray != null) {
                    if (imeiArray.length > 0) {
                        map.put("imei1", imeiArray[0]);
                        if (imeiArray.length > 1) {
                            map.put("imei2", imeiArray[1]);
                        } else {
                            map.put("imei2", String.valueOf(method.invoke(tm, 1)));
                        }
                    } else {
                        map.put("imei1", String.valueOf(method.invoke(tm, 0)));
                        map.put("imei2", String.valueOf(method.invoke(tm, 1)));
                    }
                } else {
                    map.put("imei1", String.valueOf(method.invoke(tm, 0)));
                    map.put("imei2", String.valueOf(method.invoke(tm, 1)));
                }
            } else {
                map.put("imei1", String.valueOf(method.invoke(tm, 0)));
                map.put("imei2", String.valueOf(method.invoke(tm, 1)));
            }

        } catch (Exception e) {

        }
        return map;
    }

    public static String getDeviceModel(){
        return Build.MODEL;
    }

}
