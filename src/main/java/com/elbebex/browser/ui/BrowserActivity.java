/*
 * Forwards a link intent to one of two browser activities, copying its data and extras, and then
 * closes itself. The target depends on where the link came from and on its URL.
 */
package com.elbebex.browser.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.elbebex.webview.util.WebUtils;

public class BrowserActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            String url = uri.toString();
            if (!TextUtils.isEmpty(url)) {
                // A link counts as external unless the "from" extra is one of six in-app sources.
                boolean isForThird = true;
                Bundle extra = intent.getExtras();
                if (extra != null) {
                    String fromValue = extra.getString("from");
                    if (!TextUtils.isEmpty(fromValue)) {
                        if ("feed".equals(fromValue) || "wkpush".equals(fromValue)
                                || "relate_news".equals(fromValue) || "create_window".equals(fromValue)
                                || "notification".equals(fromValue) || "favor".equals(fromValue)) {
                            isForThird = false;
                        }
                    }
                }
                Intent targetIntent = null;
                // External links whose WebUtils.getUrlParam result is empty, and that contain
                // neither "tt_type" nor "tt_mediahome", open in WkWebBrowserActivity; every other
                // link opens in WkBrowserActivity.
                if (isForThird && TextUtils.isEmpty(WebUtils.getUrlParam(url)) && !url.contains("tt_type") && !url.contains("tt_mediahome")) {
                    targetIntent = new Intent(this, WkWebBrowserActivity.class);
                } else {
                    targetIntent = new Intent(this, WkBrowserActivity.class);
                }
                targetIntent.setData(intent.getData());
                if (extra != null) {
                    targetIntent.putExtras(extra);
                }
                if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                    // Written after the extras are copied, so for VIEW intents it replaces any
                    // incoming "from" value.
                    targetIntent.putExtra("from", "third");
                }
                startActivity(targetIntent);
            }
        }
        // Runs whether or not anything was started, so this activity never stays on screen.
        finish();
    }
}
