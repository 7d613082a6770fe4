/*
 * Builds the form for one comment action and posts it when run. It takes the ids, type, count and
 * text given to the constructor, adds the user ids and location from the FeedApp singleton, signs
 * the map under command "cmt001006" and posts it to the "/cmt.sec" comment URL. The response from
 * postForm is not read.
 */
package com.raltarel.feed.task;

import android.text.TextUtils;

import com.raltarel.core.android.StringUtils2;
import com.raltarel.feed.FeedApp;

import com.elbebex.conn.sdk.core.common.HttpClient;

import java.util.HashMap;

public class CommentPostTask implements Runnable {

    private String newsId;
    private String docId;
    private String cmtId;
    private int cmtType;
    private int idCount;
    private String desc;

    public CommentPostTask(String newsId, String docId, String cmtId, int cmtType, int idCount, String desc) {
        this.newsId = newsId;
        this.docId = docId;
        this.cmtId = cmtId;
        this.cmtType = cmtType;
        this.idCount = idCount;
        this.desc = desc;
    }

    @Override
    public void run() {
        HashMap<String, String> params = new HashMap<>();

        String uhid = FeedApp.getSingleton().getUHID();
        // uhid and openId are added only when non-empty, so a missing id leaves the key out
        // instead of sending an empty value.
        if (!TextUtils.isEmpty(uhid)) {
            params.put("uhid", uhid);
        }
        String openId = FeedApp.getSingleton().getOpenId();
        if (!TextUtils.isEmpty(openId)) {
            params.put("openId", openId);
        }

        // newsId and cmtId are put even when null, unlike docId and desc, which are skipped when
        // empty.
        params.put("newsId", newsId);
        if (!TextUtils.isEmpty(docId)) {
            params.put("docId", docId);
        }
        params.put("cmtId", cmtId);
        // The ints are sent as decimal strings, so a cmtType of 2 becomes "2".
        params.put("cmt_type", "" + cmtType);
        params.put("ids", "" + idCount);
        if (!TextUtils.isEmpty(desc)) {
            params.put("desc", desc);
        }
        params.put("longi", StringUtils2.toStringSafe(FeedApp.getSingleton().getLongitude()));
        params.put("lati", StringUtils2.toStringSafe(FeedApp.getSingleton().getLatitude()));

        // Signing must come after every put, because the map it returns replaces params and is
        // what gets posted.
        params = FeedApp.getSingleton().signParams("cmt001006", params);
        HttpClient.postForm(FeedApp.getSingleton().getFeedCommentUrl("/cmt.sec"), params);

    }
}
