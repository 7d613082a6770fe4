package com.elbebex.mastersim.tools;

import android.content.Context;

import c.a.a.b_2;

/**
 * Stand-in for the app's APK self-check (the maker's verification SDK is not served). It answers
 * through the callback with extra = Boolean.FALSE, "not verified", always; only a test's own call
 * of {@link #setVerifiedForTest(boolean)} makes it answer Boolean.TRUE. No setting, start or other
 * class passes the check.
 */
public class WkVerifyManager {

    private static volatile boolean verifiedForTest = false;

    public static void isValidApkCallback(Context context, b_2 callback) {
        boolean verified = verifiedForTest;
        callback.run(verified ? 0 : 1, verified ? "verified" : "not verified", verified);
    }

    /** For tests only. */
    public static void setVerifiedForTest(boolean verified) {
        verifiedForTest = verified;
    }
}
