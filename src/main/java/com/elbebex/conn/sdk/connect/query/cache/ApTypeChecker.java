/*
 * Static tests that compare an access point type string against fixed literals, calling equals on
 * the literal so that a null type yields false. The WkAccessPoint overloads first fetch the
 * point's AwifiAp record from AwifiApCache.
 */
package com.elbebex.conn.sdk.connect.query.cache;

import com.elbebex.conn.sdk.connect.query.model.AwifiAp;
import com.elbebex.conn.sdk.core.model.WkAccessPoint;

public class ApTypeChecker {
    public static boolean isType1(String apType) {
        return "1".equals(apType);
    }

    public static boolean isType8(String apType) {
        return "8".equals(apType);
    }

    /**
     * True only when the string is exactly "9" or "10"; variants such as " 9" fail.
     */
    public static boolean isType9Or10(String apType) {
        if (isType9(apType) || isType10(apType)) {
            return true;
        }
        return false;
    }

    public static boolean isType9(String apType) {
        return "9".equals(apType);
    }

    public static boolean isType10(String apType) {
        return "10".equals(apType);
    }

    public static boolean isType12(String apType) {
        return "12".equals(apType);
    }

    public static boolean isType13(String apType) {
        return "13".equals(apType);
    }

    /**
     * A key type is given (non-empty) when the server holds a key for the point.
     */
    public static boolean isValidKeyType(String keyType) {
        return keyType != null && keyType.length() > 0;
    }

    /**
     * Returns false when AwifiApCache holds no record for the point; otherwise tests that record's
     * apType. isType10 below works the same way.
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
