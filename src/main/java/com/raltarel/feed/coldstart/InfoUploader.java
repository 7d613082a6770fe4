package com.raltarel.feed.coldstart;

import com.raltarel.core.android.SharedPrefs;
import com.raltarel.feed.FeedApp;

import org.json.JSONObject;

import java.util.HashMap;

import app.common.base.Logger;
import app.common.handler.AppContext;

/**
 * Uploads the app and device info with the cold start info, stamps last_upload_info and keeps
 * the gender the server judged (SexPredictor reads it).
 */
public class InfoUploader extends DataUploader {
    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject();
            json.put("appInfo", FeedApp.getSingleton().getAppInfo());
            json.put("extInfo", FeedApp.getSingleton().getExtInfo());
            HashMap<String, String> coldStart = FeedApp.getSingleton().getColdStartInfo();
            if (coldStart != null) {
                json.put("coldStartInfo", new JSONObject(coldStart));
            }
            String answer = post(json.toString());
            if (answer != null) {
                SharedPrefs.putLong(AppContext.getContext(), "feedsdk", "last_upload_info", System.currentTimeMillis());
                int gender = new JSONObject(answer).optInt("gender", -1);
                if (gender >= 0) {
                    SharedPrefs.putLong(AppContext.getContext(), "feedsdk", "gender", gender);
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}
