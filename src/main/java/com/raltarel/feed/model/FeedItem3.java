/*
 * Extends FeedItem with an image count and an origin flag, plus an ad item, related items and
 * key/value news pairs that callers set in memory and toJson does not write. The JSON constructor
 * lets the superclass parse first, then reads imgCnt and fromId; toJson adds those same two keys
 * to the superclass output, so they round-trip.
 */
package com.raltarel.feed.model;

import com.elbebex.mastersim.R;

import java.util.ArrayList;

import app.common.handler.AppContext;
import app.common.base.Logger;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedItem3 extends FeedItem {
    private int imageCount;
    private int originFlag;

    private AppAdItem adItem;
    private ArrayList<FeedItem3> relatedItems;
    private ArrayList<NewsItem> newsItems = new ArrayList<NewsItem>();

    public FeedItem3() {
    }

    public void setImageCount(int imgCnt) {
        this.imageCount = imgCnt;
    }

    public void setOriginFlag(int originFlag) {
        this.originFlag = originFlag;
    }

    public void setAdItem(AppAdItem adItem) {
        this.adItem = adItem;
    }

    public void setRelatedItems(ArrayList<FeedItem3> relatedNews) {
        this.relatedItems = relatedNews;
    }

    /**
     * Each call appends a new pair in order; repeated keys are kept as separate entries.
     */
    public void addNewsItem(String key, String value) {
        NewsItem item = new NewsItem();
        item.key = key;
        item.value = value;
        newsItems.add(item);
    }

    public FeedItem3(String data) {
        super(data);

        // super(data) has already run by this point, so this guard only skips reading this class's
        // two keys.
        if (data == null || data.length() <= 0) {
            return;
        }

        try {
            JSONObject json = new JSONObject(data);
            imageCount = json.optInt("imgCnt");
            fromId = json.optString("fromId");
        } catch (JSONException e) {
            Logger.d(e);
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            json.put("imgCnt", imageCount);
            json.put("fromId", fromId);
        } catch (JSONException e) {
            Logger.d(e);
        }
        return json;
    }

    public int getImgCnt() {
        return imageCount;
    }

    public AppAdItem getAdItem() {
        return adItem;
    }

    public ArrayList<FeedItem3> getRelatedItems() {
        return relatedItems;
    }

    public ArrayList<NewsItem> getNewsItems() {
        return newsItems;
    }

    /**
     * Gives the origin resource string only when originFlag is 1; any other value, including the
     * default 0, gives an empty string, never null.
     */
    public String getOriginText() {
        if (originFlag == 1) {
            return AppContext.getContext().getResources().getString(R.string.appara_feed_origin);
        }
        return "";
    }

    public static class NewsItem {
        public String key;
        public String value;
    }
}
