/*
 * Runs without a layout: it reads an access point from the launch extras, logs where the tap came
 * from, tells NearbyJumpHelper about the click, starts either an external app's main screen or
 * WkSDKConnectActivity, and finishes. WkSDKConnectActivity also calls the static handleInnerJump,
 * which passes a valid access point from its intents to NearbyJumpHelper.
 */
package com.elbebex.conn.sdk.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.elbebex.conn.sdk.analytics.AnalyticsAgent;
import app.common.base.Logger;
import com.elbebex.conn.sdk.core.model.WkAccessPoint;
import com.elbebex.conn.sdk.manager.NearbyJumpHelper;
import com.elbebex.conn.sdk.manager.ApkDownloadManager;
import com.elbebex.conn.sdk.nearby.WifiUtils2;

import com.raltarel.core.ui.ToolbarHost;

public class WkSDKNotificationJumpActivity extends ToolbarHost {

    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageInfo packageInfo;
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, which becomes
            // false. packageName must be non-null because it is trimmed first.
            packageInfo = context.getPackageManager().getPackageInfo(packageName.trim(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    private Intent buildSdkIntent(WkAccessPoint ap) {
        Logger.d("getSdkIntent");
        Intent intent = new Intent(this, WkSDKConnectActivity.class);
        // SINGLE_TOP makes a connect activity already on top receive this through onNewIntent,
        // which reads the same extra_jump_connect_ap key. NEW_TASK lets it start from outside an
        // existing task.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_jump_connect_ap", ap);
        intent.putExtras(bundle);
        return intent;
    }

    private Intent buildWifiKeyIntent(WkAccessPoint ap) {
        Logger.d("getWifiKeyIntent");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Uses an explicit component in the target package from ApkDownloadManager and opens its
        // Connect tab; the access point is not put into this intent.
        intent.setComponent(new ComponentName(ApkDownloadManager.getTargetPackageName(), "com.elbebex.launcher.ui.MainActivity"));
        intent.putExtra("extra_jump_tab", "Connect");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        WkAccessPoint ap = (WkAccessPoint) intent.getParcelableExtra("extra_jump_connect_ap");
        if (ap != null) {
            String source = intent.getStringExtra("source");
            if (source != null) {
                if ("notify".equals(source)) {
                    AnalyticsAgent.getInstance().onEvent("nearby_succonnot");
                } else if ("view".equals(source)) {
                    AnalyticsAgent.getInstance().onEvent("nearby_succonview");
                }
            }

            NearbyJumpHelper.onJumpClicked();
            try {
                // Any failure to start the chosen activity is swallowed, and the activity still
                // finishes.
                startActivity(chooseJumpIntent(ap));
            } catch (Exception e) {
            }
        }

        // Finishes on every path, including when no access point was supplied.
        finish();

    }

    private Intent chooseJumpIntent(WkAccessPoint ap) {
        // If the fixed package is installed, its app handles the jump; otherwise the SDK's own
        // connect screen does.
        if (isPackageInstalled(this, "com.snda.wifilocating")) {
            return buildWifiKeyIntent(ap);
        }
        return buildSdkIntent(ap);
    }

    public static void handleInnerJump(Intent intent) {
        Logger.d("handSdkInnerJumpIntent");

        if (intent != null) {
            WkAccessPoint ap = (WkAccessPoint) intent.getParcelableExtra("extra_jump_connect_ap");
            // A null intent, a missing access point or an SSID that WifiUtils2 rejects is ignored.
            if (ap != null && WifiUtils2.isValidSsid(ap.getSSID())) {
                NearbyJumpHelper.handleJump(ap);
            }
        }
    }

}
