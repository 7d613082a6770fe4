/*
 * Started service that reports the optional "source" extra of each start command to
 * AnalyticsHelper and then initializes the WKConfig library with the channel from InfoUtils. The
 * startId chooses the report: the first start of a service instance uses cw01, and later starts
 * use cw11 unless the source is "job". Binding is not supported, since onBind returns null.
 */
package com.elbebex.mastersim.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.InfoUtils;
import com.elbebex.mastersim.tools.Loge;
import com.zennora.openapi.WKConfig;

public class StartPushService extends Service {
    public static final String START_PUSH_ACTION = "com.elbebex.mastersim.action.START_PUSH";

    private void initPush() {
        String channel = InfoUtils.getChannel(this);
        WKConfig.init(getApplication(),
                "YOUR_APP_ID",
                "YOUR_APP_SECRET",
                "YOUR_AES_IV",
                "YOUR_AES_KEY",
                channel
        );
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Loge.d("onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Loge.d("onStartCommand");
        try {
            if (null != intent) {
                String source = intent.getStringExtra("source");
                Loge.d("source:" + source);
                if (null != source) {
                    // The first start delivered to a newly created service instance has startId 1,
                    // and later starts get higher ids.
                    if (startId == 1) {
                        AnalyticsHelper.cw01(StartPushService.this, source);
                    } else if (!TextUtils.equals(source, "job")) {
                        AnalyticsHelper.cw11(StartPushService.this, source);
                    }
                }
                boolean running = intent.getBooleanExtra("running", false);
                // A missing "running" extra counts as false, so a "receiver_" source without that
                // flag is reported through Receiveron.
                if (source != null && source.startsWith("receiver_")
                    && !running) {
                    AnalyticsHelper.Receiveron(StartPushService.this);
                }
            }
            // Runs on every start, even when the intent is null; the surrounding catch logs any
            // failure from here or from the analytics calls instead of letting it escape
            // onStartCommand.
            initPush();
        } catch (Exception e) {
            Loge.w(e);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
