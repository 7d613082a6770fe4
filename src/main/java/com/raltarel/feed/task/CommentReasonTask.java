/*
 * Fetches the list of report reasons with a signed form POST (service id cmt001008, no extra
 * parameters). It stores the returned "result" array as a JSON string in multi-process shared
 * preferences under "feedsdk" / "cmt_report_reason".
 */
package com.raltarel.feed.task;

import android.text.TextUtils;

import com.elbebex.conn.sdk.core.common.HttpClient;
import app.common.base.Logger;
import app.common.handler.AppContext;
import com.raltarel.core.android.SharedPrefs;
import com.raltarel.feed.FeedApp;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取举报原因列表
 */
public class CommentReasonTask implements Runnable {

    @Override
    public void run() {
        /** 参数获取*/
        HashMap<String, String> param = new HashMap<String, String>();

        /** 基础参数*/
        String changedUrl = "cmt001008";

        HashMap<String, String> map = FeedApp.getSingleton().signParams(changedUrl, param);

        try {
            String json = HttpClient.postForm(FeedApp.getSingleton().
                    getFeedCommentUrl("/cmt.sec"), map);

            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = new JSONObject(json);

                JSONArray resultArray = jsonObject.optJSONArray("result");
                // Only a non-empty array is written, so an empty, missing or failed response
                // leaves the previously stored list in place; any exception, including a JSON
                // parse error, is only logged.
                if (resultArray != null && resultArray.length() > 0) {
                    SharedPrefs.putStringMultiProcess(AppContext.getContext(),
                            "feedsdk",
                            "cmt_report_reason", resultArray.toString());
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }

    }
}
