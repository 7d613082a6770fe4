/*
 * Shows a download tip inside a container view supplied by the caller. Whether the tip is enabled
 * is decided once in the constructor. Only an enabled tip inflates its view and creates the
 * Handler, so every scheduling call is a no-op otherwise. updateTipState queues a show or hide
 * message one second ahead. Show slides the tip in if the container is not visible, and hide plays
 * the out animation and hides the container when it ends. The download button requests storage
 * permission or, once granted, opens the prompt dialog.
 */
package com.elbebex.conn.sdk.ui.widget.tip;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elbebex.conn.sdk.R;
import com.elbebex.conn.sdk.analytics.AnalyticsAgent;
import com.elbebex.conn.sdk.config.ConfigManager;
import app.common.handler.AppContext;
import app.common.base.Logger;
import com.elbebex.conn.sdk.manager.ApkDownloadManager;
import com.elbebex.conn.sdk.manager.DownloadGate;
import com.elbebex.conn.sdk.manager.DownloadPrompter;

import org.json.JSONObject;

public class DownloadTip {
    /**
     * Message codes for the Handler; each schedule call first removes pending messages with the
     * same code.
     */
    private final int showMessage = 1;
    private final int hideMessage = 2;
    private Context context;
    private View container;
    /**
     * Text passed to the prompt dialog.
     */
    private String tipText = "\u5347\u7ea7WiFi\u4e07\u80fd\u94a5\u5319\uff0c\u66f4\u591a\u70ed\u70b9\u5b89\u5168\u514d\u8d39\u8fde\u63a5\u3002";
    private Handler handler;
    private boolean tipEnabled = true;

    public DownloadTip(Context context, View container) {
        this.context = context;
        this.container = container;

        // Enabled only when DownloadGate is not blocking, the sdk_trumpet config allows it, and a
        // target package name exists.
        this.tipEnabled = !DownloadGate.isBlocked() && isTrumpetAllowed() &&
                !TextUtils.isEmpty(ApkDownloadManager.getTargetPackageName());
        if (this.tipEnabled) {
            initView();
        }
    }

    private void updateVisibility() {
        if (tipEnabled) {
            Logger.d("show");
            scheduleShow();
        } else {
            scheduleHide();
        }
    }

    /**
     * Removing before sending means repeated calls leave one pending show, due 1 s after the last
     * call.
     */
    private void scheduleShow() {
        if (handler == null) {
            return;
        }

        handler.removeMessages(showMessage);
        handler.sendEmptyMessageDelayed(showMessage, 1000);
    }

    private void scheduleHide() {
        if (handler == null) {
            return;
        }

        handler.removeMessages(hideMessage);
        handler.sendEmptyMessageDelayed(hideMessage, 1000);
    }

    /**
     * Allowed when sdk_trumpet is 0 or the config is missing; a config read exception also allows
     * it.
     */
    private boolean isTrumpetAllowed() {
        int value = 0;
        try {
            JSONObject result = ConfigManager.getInstance(AppContext.getContext()).getConfig("wksdk_sdk_config");
            if (result != null) {
                value = result.optInt("sdk_trumpet", 0);
            }
        } catch (Exception e) {
            Logger.e(e);
            return true;
        }

        return value == 0;
    }

    public void initView() {
        Logger.d("init");
        final View tipView = View.inflate(context, R.layout.wksdk_layout_downloadtip, null);
        final Animation inAnimation = AnimationUtils.loadAnimation(context, R.anim.wksdk_connect_bottom_in);
        final Animation outAnimation = AnimationUtils.loadAnimation(context, R.anim.wksdk_connect_top_out);
        tipView.findViewById(R.id.tv_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsAgent.getInstance().onEvent("trumpetcli");
                startDownload();
            }
        });
        if (DownloadGate.isDownloadButtonHidden()) {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            tipView.findViewById(R.id.tv_download).setVisibility(View.INVISIBLE);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tipView.setLayoutParams(params);

        handler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                int event = msg.what;
                if (event == showMessage) {
                    // Logged on every show message, even when the container is already visible.
                    AnalyticsAgent.getInstance().onEvent("trumpetshow");
                    if (container.getVisibility() != View.VISIBLE) {
                        container.setVisibility(View.VISIBLE);
                        tipView.startAnimation(inAnimation);
                    }
                } else if (event == hideMessage) {
                    // The container is hidden once the out-animation ends.
                    outAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            container.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    tipView.startAnimation(outAnimation);
                }
                return true;
            }
        });


        ((ViewGroup) container).removeAllViews();
        ((ViewGroup) container).addView(tipView);
    }

    public void updateTipState() {
        // An installed app hides the tip. Otherwise updateVisibility shows it when enabled; when
        // disabled the handler is null unless initView was called directly, so nothing is queued.
        if (tipEnabled && ApkDownloadManager.isAppInstalled()) {
            scheduleHide();
        } else {
            updateVisibility();
        }

    }

    /**
     * context must be an Activity or the casts throw. Without the permission, either branch
     * requests it with request code 1000 and returns without showing the prompt.
     */
    public void startDownload() {
        //先判断权限是否允许
        if (ContextCompat.checkSelfPermission((Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
            } else {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
            }
        } else {
            DownloadPrompter.showTrumpetDialog(context, tipText);
        }

    }

}
