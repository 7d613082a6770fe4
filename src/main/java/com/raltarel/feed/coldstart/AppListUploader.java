package com.raltarel.feed.coldstart;

import com.raltarel.core.android.SharedPrefs;
import com.raltarel.feed.FeedApp;

import org.json.JSONObject;

import app.common.base.Logger;
import app.common.handler.AppContext;

/**
 * Uploads the installed app list with the app and device info, and stamps last_upload_app.
 */
public class AppListUploader extends DataUploader {
    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject();
            json.put("appInfo", FeedApp.getSingleton().getAppInfo());
            json.put("extInfo", FeedApp.getSingleton().getExtInfo());
            json.put("apps", FeedApp.getAppList());
            if (post(json.toString()) != null) {
                SharedPrefs.putLong(AppContext.getContext(), "feedsdk", "last_upload_app", System.currentTimeMillis());
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}
