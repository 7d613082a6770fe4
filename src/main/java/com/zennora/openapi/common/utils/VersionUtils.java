/*
 * Checks in the background whether a newer SDK release exists and, if so, writes a boxed warning
 * to the error log. checkSDKVersion starts a new thread on each call. That thread queries a
 * version endpoint only when the host app is debuggable, compares the returned dotted version with
 * the caller's, and warns when the server's version is greater. Every failure, from network errors
 * to malformed versions, ends silently without a warning.
 */
package com.zennora.openapi.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class VersionUtils {
    private static final String VERSION_CHK_URL = "https://sdk-version.example/api/sdkversion/get?product=aio";

    public static void checkSDKVersion(final Context context, final String currentVersion) {

        try {
            // The request runs on its own thread, so calling this from the main thread does not
            // block it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String latestVersion = getLatestStableAllInOneVersion(context);
                        if (TextUtils.isEmpty(latestVersion)) {
                            return;
                        }

                        // The server version comes first, so a positive result means it is newer;
                        // for example "2.1.0" against "2.0.9" gives 1.
                        int compareResult = versionCompare(latestVersion, currentVersion);
                        boolean needUpdate = compareResult > 0;
                        if (needUpdate) {
                            String formatString = "# Current wifi open sdk is deprecated, please update to %s!!! #\n";
                            String warn1 = String.format(formatString, latestVersion);
                            String warn2 = String.format(formatString, latestVersion);
                            String warn3 = String.format(formatString, latestVersion);
                            Log.e("WK", " \n" +
                                    "##################################################################\n" +
                                    warn1 +
                                    warn2 +
                                    warn3 +
                                    "# You can download it from https://sdk-download.example/#/download      #\n" +
                                    "##################################################################\n" +
                                    "\n"
                            );
                        }
                    } catch (Throwable e) {
                    }
                }
            }).start();
        } catch (Throwable e) {
        }
    }

    // 仅在可调试的应用中检查最新版本
    private static String getLatestStableAllInOneVersion(Context context) {
        ApplicationInfo appInfo = context.getApplicationContext().getApplicationInfo();
        // In release builds, where FLAG_DEBUGGABLE is clear, this returns null without any network
        // access, which ends the check.
        return (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? getVersionFromServer() : null;
    }

    private static String getVersionFromServer() {
        String result = null;
        HttpURLConnection conn = null;

        try {
            conn = (HttpURLConnection) new URL(VERSION_CHK_URL).openConnection();
            // A response other than HTTP 200 falls through and returns null.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                StringBuilder builder = new StringBuilder();
                InputStreamReader ir = new InputStreamReader(conn.getInputStream());
                BufferedReader br = new BufferedReader(ir);
                String line = null;

                while ((line = br.readLine()) != null) {
                    builder.append(line).append("\n");
                }

                ir.close();
                JSONObject jo = new JSONObject(builder.toString());
                String code = jo.optString("code", null);
                // The version is taken from the result field only when the code field matches this
                // value; otherwise null is returned.
                if ("0000".equals(code)) {
                    return jo.optString("result", null);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                // Runs on every path, including the early return above.
                conn.disconnect();
            }
        }

        return result;
    }

    /**
     * 版本比较
     *
     * @return 0代表相等，1代表version1大于version2，-1代表version1小于version2
     */
    private static int versionCompare(String v1, String v2) {
        // Parts are compared as integers only where their strings differ, so "1.05" against "1.5"
        // gives 0; a non-numeric part throws NumberFormatException, which the thread's catch
        // swallows.
        String[] a1 = v1.split("\\.");
        String[] a2 = v2.split("\\.");

        int i = 0;
        for (; i < a1.length && i < a2.length; ++i) {
            if (!a1[i].equals(a2[i])) {
                return Integer.signum(Integer.valueOf(a1[i]).compareTo(Integer.valueOf(a2[i])));
            }
        }

        // When one version is a prefix of the other, the longer one wins: "1.2.1" against "1.2"
        // gives signum(3 - 2) = 1, so "1.2.0" also counts as newer than "1.2".
        return Integer.signum(a1.length - a2.length);
    }
}
