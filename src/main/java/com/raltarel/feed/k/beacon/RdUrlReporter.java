/*
 * Requests a fixed report endpoint and logs or reports the outcome. The query string carries app
 * and device identifiers, then the five values passed to the constructor. run builds the URL from
 * buildCommonParams plus those values and executes one HttpClient request. A failed request is
 * handed to FeedReporter as an error event.
 */
package com.raltarel.feed.k.beacon;

import android.content.Context;

import com.elbebex.conn.sdk.core.common.HttpClient;
import app.common.base.Logger;
import app.common.handler.AppContext;

import com.raltarel.core.android.DeviceInfo;
import com.raltarel.core.android.StringUtils2;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.report2.FeedReporter;

import java.util.Locale;

public class RdUrlReporter implements Runnable {

    /**
     * These five values are copied into the URL as f, b, t, scene and act, in that order.
     */
    private String from;
    private String bizCode;
    private String time;
    private String scene;
    private String act;

    public RdUrlReporter(String from, String bizCode, String time, String scene, String act) {
        this.from = from;
        this.bizCode = bizCode;
        this.time = time;
        this.scene = scene;
        this.act = act;
    }

    /**
     * Returns text that starts with "?", such as ?v=…&a=…&c=…&u=…&d=…&_t=<current millis>. If any
     * getter throws, the error is logged and the text built so far is returned, so the parameters
     * can stop part way; run still appends its own after it.
     */
    private static String buildCommonParams() {
        StringBuilder sb = new StringBuilder();
        try {
            Context context = AppContext.getContext();
            sb.append("?v=");
            sb.append(DeviceInfo.getVersionCode(context));
            sb.append("&a=");
            sb.append(FeedApp.getSingleton().getAppID());
            sb.append("&c=");
            sb.append(FeedApp.getSingleton().getChannel());
            sb.append("&u=");
            sb.append(FeedApp.getSingleton().getUHID());
            sb.append("&d=");
            sb.append(FeedApp.getSingleton().getDHID());
            sb.append("&_t=");
            sb.append(System.currentTimeMillis());
            return sb.toString();
        } catch (Exception e) {
            Logger.error(e);
            return sb.toString();
        }
    }

    @Override
    public void run() {
        // String.format writes a null field as the text null, so a missing value still produces
        // its f, b or t parameter.
        String url = "https://api.feed.example/wifiapi/rd.do" + buildCommonParams() + String.format(Locale.getDefault(), "&f=%s&b=%s&t=%s", this.from, this.bizCode, this.time);
        url = StringUtils2.appendQueryParameter(url, "scene", this.scene);
        url = StringUtils2.appendQueryParameter(url, "act", this.act);
        Logger.debug("url:" + url);
        HttpClient.HttpResponse response = new HttpClient(url).execute();
        // Only status 200 counts as success. Any other status reports code 10 with the response
        // message, and a null response reports 21 with no message.
        if (response != null && response.code == 200) {
            Logger.debug("ok:" + response.body);
        } else if (response != null) {
            FeedReporter.getInstance().reportErrorEvent("rdurl", 10, response.message, null);
        } else {
            FeedReporter.getInstance().reportErrorEvent("rdurl", 21, null, null);
        }
    }
}
