/*
 * Holds a short form of a feed entry: id, title, url, template, comment, image tags, labels and an
 * optional tracking object, all parsed once from a JSON string. It has no setters or serializer,
 * so its state is fixed at construction.
 */
package com.raltarel.feed.model2;

import com.raltarel.core.android.AndroidUtils;
import com.raltarel.feed.model.FeedTag;
import com.raltarel.feed.model.Label;
import com.raltarel.feed.model.TrackingInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.base.Logger;

public class FeedSummary {

    private String id;
    private String title;
    private String url;
    private int template;
    private String comment;
    private List<FeedTag> imgs;
    private List<Label> tags;

    private TrackingInfo dc;

    public FeedSummary(String value) {
        // A null or empty string leaves all fields at defaults, so getImgs and getTags return
        // null.
        if (value == null || value.length() <= 0) {
            return;
        }

        try {
            JSONObject json = new JSONObject(value);

            this.id = json.optString("id");
            this.title = json.optString("title");
            this.url = json.optString("url");
            this.template = json.optInt("template");
            this.comment = json.optString("comment");

            JSONArray arr = json.optJSONArray("imgs");
            // The imgs and tags lists stay null unless their arrays exist with at least one
            // element.
            if (arr != null && arr.length() > 0) {
                int len = arr.length();
                this.imgs = new ArrayList<FeedTag>();
                String _value;
                for (int ii = 0; ii < len; ++ii) {
                    _value = arr.optString(ii);

                    imgs.add(new FeedTag(_value));
                }
            }

            arr = json.optJSONArray("tags");
            if (arr != null && arr.length() > 0) {
                int len = arr.length();
                this.tags = new ArrayList<Label>();
                String _value;
                for (int ii = 0; ii < len; ++ii) {
                    _value = arr.optString(ii);

                    tags.add(new Label(_value));
                }
            }

            json.optString("token");
            json.optString("recinfo");
            if (json.has("dc")) {
                this.dc = new TrackingInfo(json.optString("dc"));
            }
        } catch (JSONException e) {
            Logger.error(e);
        }
    }

    public String getComment() {
        return comment;
    }

    public TrackingInfo getDc() {
        return dc;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the image count, or 0 when AndroidUtils.isEmpty reports the list empty. For example,
     * three imgs elements give 3.
     */
    public int getImgCount() {
        if (AndroidUtils.isEmpty(imgs)) {
            return 0;
        }

        return imgs.size();
    }

    public List<FeedTag> getImgs() {
        return imgs;
    }

    public List<Label> getTags() {
        return tags;
    }

    public int getTemplate() {
        return template;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

}
