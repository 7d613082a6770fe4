/*
 * Shares a link to QQ or Qzone from a screen with no layout of its own. onCreate reads the share
 * fields from the launching intent and hands them to ShareUtils, with this activity as the SDK
 * listener. The outcome comes back through onActivityResult, which feeds it to the Tencent SDK so
 * that it calls onComplete, onCancel or onError. Each of these finishes the activity, and only
 * onComplete also shows a toast and broadcasts success.
 */
package com.elbebex.mastersim.view.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.tools.ShareUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class QQShareActivity extends Activity implements IUiListener {
    public static final String KEY_TITLE = "title";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_URL = "url";
    public static final String KEY_IMAGE = "image";
    public static final String KEY_ORIGIN = "origin";
    public static final String KEY_IS_QZONE = "qzone";

    public static final String QQ_APPID = "YOUR_QQ_APP_ID";
    /**
     * These empty defaults hold only until initData runs. getStringExtra returns null for any key
     * the intent lacks, so the fields can be null afterwards.
     */
    private String origin = "";
    private String title = "";
    private String content = "";
    private String url = "";
    private String icon = "";
    private boolean isQzone = false;

    private void initData() {
        Intent intent = getIntent();

        if (intent != null) {
            title = intent.getStringExtra(KEY_TITLE);
            content = intent.getStringExtra(KEY_CONTENT);
            url = intent.getStringExtra(KEY_URL);
            icon = intent.getStringExtra(KEY_IMAGE);
            origin = intent.getStringExtra(KEY_ORIGIN);
            isQzone = intent.getBooleanExtra(KEY_IS_QZONE, false);
        }

        Loge.d("title： " + title);
        Loge.d("content： " + content);
        Loge.d("url： " + url);
        Loge.d("icon： " + icon);
        Loge.d("isQzone： " + isQzone);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Loge.d("qq onActivityResult");
        // Passing this activity as the listener lets the SDK route the outcome to onComplete,
        // onCancel or onError.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
        // Tencent SDK request / result codes for share callbacks
        if (requestCode == 10100) {
            if (resultCode == 10103 ||
                    resultCode == 10104 ||
                    resultCode == 11103) {
                Tencent.handleResultData(data, this);
            }
        }
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void onComplete(Object response) {
        Toast.makeText(this, R.string.share_success, Toast.LENGTH_SHORT).show();
        // The broadcast is limited to this app's package and carries the origin the caller passed
        // in, so a receiver can tell which screen started the share.
        Intent intent = new Intent("com.elbebex.mastersim.ACTION_SHARE_SUCCESS");
        intent.setPackage(getPackageName());
        intent.putExtra(KEY_ORIGIN, origin);
        sendBroadcast(intent);
        finish();
    }

    @Override
    public void onError(UiError error) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        if (isQzone) {
            ShareUtils.shareQQzone(this, this, "", url, title, content, icon);
        } else {
            ShareUtils.shareQQ(this, this, getResources(), "", url, title, content, icon);
        }
    }
}
