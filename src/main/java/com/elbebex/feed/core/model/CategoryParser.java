package com.elbebex.feed.core.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the channel answer: "cds001002" holds the reader's channels (the tabs), "cds008003" all
 * channels (used when the first is missing); each with retCd 0 and result [{id, channelTitle}].
 */
public class CategoryParser {

    /** null when the text is no channel answer. */
    public static CategoryModel parse(String json) {
        try {
            JSONObject root = new JSONObject(json);
            JSONObject tabs = root.optJSONObject("cds001002");
            if (tabs == null || tabs.optInt("retCd", -1) != 0) {
                tabs = root.optJSONObject("cds008003");
            }
            if (tabs == null || tabs.optInt("retCd", -1) != 0) {
                return null;
            }
            JSONArray result = tabs.getJSONArray("result");
            List<FeedItem> items = new ArrayList<FeedItem>();
            for (int i = 0; i < result.length(); i++) {
                JSONObject channel = result.getJSONObject(i);
                FeedItem item = new FeedItem();
                item.setChannelId(channel.getString("id"));
                item.setTitle(channel.optString("channelTitle"));
                items.add(item);
            }
            CategoryModel model = new CategoryModel();
            model.setItems(items);
            model.setJson(json);
            return model;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
