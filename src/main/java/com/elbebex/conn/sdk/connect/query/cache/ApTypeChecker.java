package com.elbebex.conn.sdk.connect.query.cache;

import com.elbebex.conn.sdk.connect.query.model.AwifiAp;
import com.elbebex.conn.sdk.core.model.WkAccessPoint;

/**
 * apType values are compared as exact strings, so null, "09" or " 9" never match.
 */
public class ApTypeChecker {
    public static boolean isType1(String str) {
        return "1".equals(str);
    }

    public static boolean isType8(String str) {
        return "8".equals(str);
    }

    public static boolean isType9Or10(String str) {
        if (isType9(str) || isType10(str)) {
            return true;
        }
        return false;
    }

    public static boolean isType9(String str) {
        return "9".equals(str);
    }

    public static boolean isType10(String str) {
        return "10".equals(str);
    }

    public static boolean isType12(String str) {
        return "12".equals(str);
    }

    public static boolean isType13(String str) {
        return "13".equals(str);
    }

    /**
     * A key type is given (non-empty) when the server holds a key for the point.
     */
    public static boolean isValidKeyType(String str) {
        return str != null && str.length() > 0;
    }

    /**
     * Looks the point up in AwifiApCache. A point with no cached entry is never reported as type 9
     * or 10.
     */
    public static boolean isType9(WkAccessPoint wkAccessPoint) {
        AwifiAp awifiAp = AwifiApCache.getInstance().get(wkAccessPoint);
        if (awifiAp != null) {
            return isType9(awifiAp.apType);
        }
        return false;
    }

    public static boolean isType10(WkAccessPoint wkAccessPoint) {
        AwifiAp awifiAp = AwifiApCache.getInstance().get(wkAccessPoint);
        if (awifiAp != null) {
            return isType10(awifiAp.apType);
        }
        return false;
    }
}
