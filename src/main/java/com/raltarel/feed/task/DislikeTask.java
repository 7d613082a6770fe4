/*
 * Sends a user's dislike of one feed item to the feed URL as a signed, form-encoded POST. run
 * builds the body through buildDislikeBody and buildDislikeParams and ignores the response, so
 * nothing is reported back to the caller.
 */
package com.raltarel.feed.task;

import android.text.TextUtils;

import com.raltarel.feed.FeedApp;
import com.raltarel.feed.model.FeedItem2;

import com.elbebex.conn.sdk.core.common.HttpClient;
import app.common.base.Logger;

import java.util.HashMap;

import org.json.JSONObject;

public class DislikeTask implements Runnable {

    private static final String dislikeScene = String.format("%s", "cds005001");
    private String dislikeReason;
    private FeedItem2 feedItem;

    public DislikeTask(String dislikeReason, FeedItem2 item) {
        Logger.infoFormat("item:%s", item);
        this.dislikeReason = dislikeReason;
        this.feedItem = item;
    }

    /**
     * Packs app and ext info, the item id and the reason into JSON, then signs it under
     * dislikeScene. A failing put is only logged, and the partial JSON is still signed.
     */
    private HashMap<String, String> buildDislikeParams() {
        Logger.debug("start buildFeedDislikeParams");
        JSONObject json = new JSONObject();
        try {
            json.put("appInfo", FeedApp.getSingleton().getAppInfo());
            json.put("extInfo", FeedApp.getSingleton().getExtInfo());
            String id = this.feedItem.getId();
            json.put("id", id);
            String itemId = this.feedItem.getId();
            if (!TextUtils.isEmpty(itemId) && !itemId.equals(id)) {
                json.put("itemId", itemId);
            }
            json.put("dislike", this.dislikeReason);
        } catch (Exception e) {
            Logger.exception(e);
        }
        Logger.debug("buildFeedDislikeParams signparams");
        HashMap<String, String> ret = FeedApp.getSingleton().signParamsWithJson(this.dislikeScene, json);
        Logger.debug("buildFeedDislikeParams done");
        return ret;
    }

    private byte[] buildDislikeBody() {
        String body = HttpClient.encodeParams(buildDislikeParams());
        Logger.debug(body);
        return body.getBytes();
    }

    @Override
    public void run() {
        String url = FeedApp.getSingleton().getFeedUrl();
        // Runs on whichever thread executes this task; any result of post is discarded.
        new HttpClient(url).post(buildDislikeBody());
    }

}
