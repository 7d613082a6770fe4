package com.elbebex.webview.js.plugin.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.elbebex.webview.WkWebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;

/** Shortcuts to pages, and activities or services a page names. */
public class ComponentLauncher {

    /** {"title", "url"}: asks the launcher to pin a shortcut that opens the url in the app's browser. */
    public void createShortCut(WkWebView webView, String json) {
        Context context = webView.getContext();
        JSONObject params;
        try {
            params = new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        String url = params.optString("url");
        String title = params.optString("title", url);
        Intent open = new Intent(BrowserController.ACTION_BROWSER, Uri.parse(url)).setPackage(context.getPackageName());
        if (Build.VERSION.SDK_INT >= 26) {
            ShortcutManager manager = context.getSystemService(ShortcutManager.class);
            ShortcutInfo info = new ShortcutInfo.Builder(context, url)
                    .setShortLabel(title)
                    .setIcon(Icon.createWithResource(context, context.getApplicationInfo().icon))
                    .setIntent(open)
                    .build();
            manager.requestPinShortcut(info, null);
        } else {
            Intent install = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            install.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
            install.putExtra(Intent.EXTRA_SHORTCUT_INTENT, open);
            context.sendBroadcast(install);
        }
    }

    /**
     * {"type": "activity" | "service", "action", "packageName", "className", "data", "extras": {..}}:
     * starts that component.
     */
    public void startComponent(WkWebView webView, String json) {
        try {
            JSONObject params = new JSONObject(json);
            Intent intent = new Intent();
            if (!TextUtils.isEmpty(params.optString("action"))) {
                intent.setAction(params.optString("action"));
            }
            if (!TextUtils.isEmpty(params.optString("className"))) {
                intent.setComponent(new ComponentName(params.optString("packageName"), params.optString("className")));
            } else if (!TextUtils.isEmpty(params.optString("packageName"))) {
                intent.setPackage(params.optString("packageName"));
            }
            if (!TextUtils.isEmpty(params.optString("data"))) {
                intent.setData(Uri.parse(params.optString("data")));
            }
            JSONObject extras = params.optJSONObject("extras");
            if (extras != null) {
                for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    intent.putExtra(key, extras.optString(key));
                }
            }
            Context context = webView.getContext();
            if (reachesPrivateComponent(context, intent, "service".equals(params.optString("type")))) {
                return;
            }
            if ("service".equals(params.optString("type"))) {
                context.startService(intent);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean reachesPrivateComponent(Context context, Intent intent, boolean service) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> matches = service ? pm.queryIntentServices(intent, 0) : pm.queryIntentActivities(intent, 0);
        for (ResolveInfo match : matches) {
            ComponentInfo info = service ? match.serviceInfo : match.activityInfo;
            if (info != null && !info.exported) {
                return true;
            }
        }
        return false;
    }
}
