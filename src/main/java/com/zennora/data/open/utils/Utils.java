package com.zennora.data.open.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Pair;

import com.zennora.data.open.Keys;
import com.zennora.data.open.WKDataMultiprocessService;
import com.zennora.data.open.event.AppSessionKeeper;
import com.zennora.open.udid.internal.util.ProcessUtils;

import java.util.Map;

/**
 * Helpers of the data SDK: process checks, event id rules and the device's dhid.
 */
public class Utils {
    private static final String DHID_SP_FILE = "sdk_device";
    private static final String DHID_KEY = "dhid";
    private static final int MAX_FUN_ID_LENGTH = 64;

    private static volatile String dhid = "";

    public static boolean isMainProcess(Context context) {
        return ProcessUtils.isMainProcess(context);
    }

    /**
     * Whether the manifest declares WKDataMultiprocessService, which other processes bind to.
     */
    public static boolean isMultiProcessAgentServiceExists(Context context) {
        try {
            context.getPackageManager().getServiceInfo(
                    new ComponentName(context, WKDataMultiprocessService.class), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Ids starting with "$" are the SDK's own.
     */
    public static boolean isReserveFunId(String funId) {
        return funId != null && funId.startsWith("$");
    }

    /**
     * A custom id may not take the SDK's "$" prefix and is cut to 64 characters.
     */
    public static String getLegalFunId(String funId) {
        String result = funId;
        while (isReserveFunId(result)) {
            result = result.substring(1);
        }
        if (TextUtils.isEmpty(result)) {
            result = "_";
        }
        if (result.length() > MAX_FUN_ID_LENGTH) {
            result = result.substring(0, MAX_FUN_ID_LENGTH);
        }
        return result;
    }

    /**
     * Adds the logged-in user ("$uid") to an event's ext.
     */
    public static void attachExtraInfoIfNeeded(Map<String, String> ext, AppSessionKeeper sessionKeeper) {
        if (ext == null || sessionKeeper == null) {
            return;
        }
        String userId = sessionKeeper.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            ext.put(Keys.ExtField.USER_ID, userId);
        }
    }

    /**
     * Reads the dhid the host app stored (preferences "sdk_device").
     */
    public static void initDHID(Context context) {
        String stored = context.getSharedPreferences(DHID_SP_FILE, Context.MODE_PRIVATE).getString(DHID_KEY, "");
        if (!TextUtils.isEmpty(stored)) {
            dhid = stored;
        }
    }

    /**
     * The host's dhid and where it came from: "sp" when read from its preferences, "" when the
     * host has none yet.
     */
    public static Pair<String, String> getWifiKeyDHID(Context context) {
        if (TextUtils.isEmpty(dhid)) {
            initDHID(context);
        }
        return Pair.create(dhid, TextUtils.isEmpty(dhid) ? "" : "sp");
    }
}
