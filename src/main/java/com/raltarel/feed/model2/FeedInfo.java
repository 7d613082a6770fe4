/*
 * Models one feed entry parsed from a JSON string: scalar settings, optional tracking, author and
 * ext objects, and lists of FeedItem, Option feedback and DislikeItem values. Nested objects and
 * list elements reach their own constructors as JSON text. toJson writes each field back under the
 * key it was read from, so the output keeps the same layout the constructor expects. Accessors
 * named getFirst... look only at the first FeedItem and return a fixed fallback when there are no
 * items; which fallback applies (null, an empty string or zero) differs from method to method.
 */
package com.raltarel.feed.model2;

import android.text.TextUtils;

import com.raltarel.core.android.AndroidUtils;
import com.raltarel.core.android.StringUtils2;
import com.raltarel.feed.model.ActionAttach;
import com.raltarel.feed.model.Author;
import com.raltarel.feed.model.FeedTag;
import com.raltarel.feed.model.Label;
import com.raltarel.feed.model.DislikeItem;
import com.raltarel.feed.model.Option;
import com.raltarel.feed.model.TrackingInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.base.Logger;

public class FeedInfo {

    private String fromId;
    private String id;
    private String token;
    private String recInfo;

    private String bgTemp;

    /**
     * Read with optInt, so each of these is 0 when its key is missing or cannot be read as a
     * number.
     */
    private int type;
    private int category;
    private int mdaType;
    private int contentType;
    private int forceLoad;
    private int validPeriod;

    private int template;
    private int imgCount;
    private int preload;
    private int multiChoice;

    private boolean repeat;
    /**
     * Read from an integer key, where only the value 1 makes it true.
     */
    private boolean isNative;

    private TrackingInfo dc;
    private Author author;
    private WifiAd ext;

    /**
     * Each list stays null unless the matching JSON array exists and has at least one element.
     */
    private List<Option> feedbacks;
    private List<DislikeItem> newDislikes;
    private List<FeedItem> items;

    public FeedInfo(String value) {
        // A null or empty string leaves every field at its default, so the list fields are null
        // and the getFirst... accessors return their fallbacks.
        if (value == null || value.length() <= 0) {
            return;
        }

        JSONObject json = null;
        try {
            json = new JSONObject(value);
            this.type = json.optInt("type");
            this.template = json.optInt("template");
            this.bgTemp = json.optString("bgTemp");
            this.id = json.optString("id");
            this.repeat = json.optBoolean("repeat");
            this.token = json.optString("token");
            this.recInfo = json.optString("recinfo");
            this.mdaType = json.optInt("mdaType");
            this.forceLoad = json.optInt("forceLoad");
            this.validPeriod = json.optInt("validPeriod");
            this.contentType = json.optInt("contentType");
            // Worked example: isNative 1 gives true, while 0, 2 or a missing key give false.
            // toJson writes the flag back as 1 or 0, so an input of 2 comes back as 0.
            this.isNative = json.optInt("isNative") == 1;
            this.category = json.optInt("category");
            this.imgCount = json.optInt("imgCnt");
            this.fromId = json.optString("fromId");
            this.preload = json.optInt("preload");
            this.multiChoice = json.optInt("multiChoice");

            // has guards each nested parse, so an absent key leaves the field null instead of
            // building a child object. When the key is present, optString hands the nested object
            // over as its JSON text.
            if (json.has("dc")) {
                this.dc = new TrackingInfo(json.optString("dc"));
            }

            if (json.has("author")) {
                this.author = new Author(json.optString("author"));
            }

            if (json.has("ext")) {
                this.ext = new WifiAd(json.optString("ext"));
            }

            // The key read here is item, singular, matching what toJson writes.
            JSONArray arr = json.optJSONArray("item");
            if (arr != null && arr.length() > 0) {
                int len = arr.length();
                this.items = new ArrayList<FeedItem>();
                String _value;
                for (int ii = 0; ii < len; ++ii) {
                    _value = arr.optString(ii);

                    // FeedItem catches its own exceptions, so a malformed element still adds an
                    // item, with its fields left at defaults.
                    items.add(new FeedItem(_value));
                }
            }

            arr = json.optJSONArray("feedback");
            if (arr != null && arr.length() > 0) {
                int len = arr.length();
                this.feedbacks = new ArrayList<Option>();
                String _value;
                for (int ii = 0; ii < len; ++ii) {
                    _value = arr.optString(ii);

                    // This loop has no per-element catch, unlike the newDislike loop. An exception
                    // from Option ends the parse: a JSONException is logged below, and any other
                    // exception propagates to the caller.
                    this.feedbacks.add(new Option(_value));
                }
            }

            arr = json.optJSONArray("newDislike");
            if (arr != null && arr.length() > 0) {
                int len = arr.length();
                this.newDislikes = new ArrayList<DislikeItem>();
                String _value;
                for (int ii = 0; ii < len; ++ii) {
                    // A DislikeItem that throws is logged and skipped, and the loop continues with
                    // the next element.
                    try {
                        _value = arr.optString(ii);
                        this.newDislikes.add(new DislikeItem(_value));
                    } catch (Exception e) {
                        Logger.error(e);
                    }
                }
            }
        } catch (JSONException e) {
            // Only JSONException is caught. If parsing value fails, nothing has been assigned yet,
            // so every field keeps its default.
            Logger.error(e);
        }
    }

    /**
     * Returns null when there are no items. Otherwise it returns the first item's dist, which is
     * empty when that item lacked the key.
     */
    public String getFirstDist() {
        if (AndroidUtils.isEmpty(items)) {
            return null;
        }
        return items.get(0).getDist();
    }

    public int getTemplate() {
        return this.template;
    }

    /**
     * Unlike getFirstDist, this returns an empty string rather than null when there are no items,
     * and it passes the title through StringUtils2.toStringSafe.
     */
    public String getFirstTitle() {
        if (AndroidUtils.isEmpty(items)) {
            return "";
        }
        return StringUtils2.toStringSafe(items.get(0).getTitle());
    }

    public String getToken() {
        return this.token;
    }

    public int getType() {
        return this.type;
    }

    public String getFirstUrl() {
        if (AndroidUtils.isEmpty(items)) {
            return "";
        }
        return StringUtils2.toStringSafe(items.get(0).getUrl());
    }

    /**
     * Returns 0 when there are no items or the first item has no video; getFirstVideoSize follows
     * the same rule.
     */
    public long getFirstVideoDuration() {
        if (!AndroidUtils.isEmpty(items)) {
            FeedItem item = items.get(0);
            if (item.getVideo() != null) {
                return item.getVideo().getDuration();
            }
        }

        return 0L;
    }

    public double getFirstVideoSize() {
        if (!AndroidUtils.isEmpty(items)) {
            FeedItem item = items.get(0);
            if (item.getVideo() != null) {
                return item.getVideo().getSize();
            }
        }

        return 0;
    }

    /**
     * Returns an empty string when there are no items or the first item has no video, otherwise
     * the video's src as VideoInfo returns it.
     */
    public String getFirstVideoSrc() {
        if (AndroidUtils.isEmpty(items)) {
            return "";
        }

        if (items.get(0).getVideo() != null) {
            return items.get(0).getVideo().getSrc();
        }

        return "";
    }

    public String getFirstVideoPlayCount() {
        if (AndroidUtils.isEmpty(items)) {
            return "";
        }

        if (items.get(0).getVideo() != null) {
            return items.get(0).getVideo().getPlayCount();
        }

        return "";
    }

    public boolean isNative() {
        return isNative;
    }

    /**
     * Keys and encodings mirror the constructor: isNative as 1 or 0, imgCount as imgCnt, recInfo
     * as recinfo. Optional objects and empty lists are left out rather than written as null.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put("type", type);
            json.put("template", template);
            json.put("bgTemp", StringUtils2.toStringSafe(bgTemp));
            json.put("id", StringUtils2.toStringSafe(id));
            json.put("repeat", repeat);
            json.put("token", StringUtils2.toStringSafe(token));
            json.put("recinfo", StringUtils2.toStringSafe(recInfo));
            json.put("mdaType", mdaType);
            json.put("forceLoad", forceLoad);
            json.put("validPeriod", validPeriod);
            json.put("contentType", contentType);
            json.put("isNative", isNative ? 1 : 0);
            json.put("category", category);
            json.put("imgCnt", imgCount);
            json.put("fromId", StringUtils2.toStringSafe(fromId));
            json.put("preload", preload);
            json.put("multiChoice", multiChoice);

            if (this.dc != null) {
                json.put("dc", this.dc.toJson());
            }

            if (this.author != null) {
                json.put("author", this.author.toJson());
            }

            if (this.ext != null) {
                json.put("ext", this.ext.toJson());
            }

            if (!AndroidUtils.isEmpty(this.items)) {
                JSONArray arr = new JSONArray();
                for (FeedItem item : items) {
                    arr.put(item.toJson());
                }
                json.put("item", arr);
            }

            if (!AndroidUtils.isEmpty(this.feedbacks)) {
                JSONArray arr = new JSONArray();
                for (Option item : feedbacks) {
                    arr.put(item.toJson());
                }
                json.put("feedback", arr);
            }

            if (!AndroidUtils.isEmpty(this.newDislikes)) {
                JSONArray arr = new JSONArray();
                for (DislikeItem item : newDislikes) {
                    arr.put(item.toJson());
                }
                json.put("newDislike", arr);
            }
        } catch (Exception e) {
            Logger.error(e);
        }

        return json;
    }

    /**
     * Returns zero when there are no items, otherwise the first item's action code.
     */
    public int getFirstAction() {
        if (AndroidUtils.isEmpty(items)) {
            return 0;
        }
        return items.get(0).getAction();
    }

    public AppInfo2 getFirstApp() {
        if (AndroidUtils.isEmpty(items)) {
            return null;
        }

        return items.get(0).getApp();
    }

    /**
     * Prefers the ext bssid and falls back to adxsid when bssid is null or empty, and returns null
     * when there is no ext object. Example: with bssid missing and adxsid "a1", the key is "a1".
     * If both are empty, the adxsid value is returned as it is.
     */
    public String getExtKey() {
        if (ext != null) {
            String key = ext.getBssid();
            if (TextUtils.isEmpty(key)) {
                key = ext.getAdxsid();
            }
            return key;
        }
        return null;
    }

    /**
     * Scans the first item's tags in order and returns the text of the first match. It returns
     * null when there are no items, no tags or no match.
     */
    public String getLandingUrl() {
        List<Label> tags = getFirstTags();
        if (tags != null && tags.size() > 0) {
            for (Label tag : tags) {
                // first left-aligned tag with id 0 and non-empty text
                if ("l".equals(tag.getAlign()) && tag.getId() == 0
                        && !TextUtils.isEmpty(tag.getText())) {
                    return tag.getText();
                }
            }
        }

        return null;
    }

    public ActionAttach getFirstAttach() {
        if (AndroidUtils.isEmpty(items)) {
            return null;
        }
        return items.get(0).getAttach();
    }

    public Author getAuthor() {
        return this.author;
    }

    public String getFirstButtonText() {
        if (AndroidUtils.isEmpty(items)) {
            return null;
        }
        return items.get(0).getBtnTxt();
    }

    public int getCategory() {
        return category;
    }

    public String getFirstComment() {
        if (AndroidUtils.isEmpty(items)) {
            return "";
        }

        return items.get(0).getComment();
    }

    public TrackingInfo getDc() {
        return dc;
    }

    /**
     * Wrapped in toStringSafe like getFirstTitle and getFirstUrl, while getFirstComment,
     * getFirstFeedTime and getFirstPubTime return the item's value unwrapped.
     */
    public String getFirstDeeplink() {
        if (AndroidUtils.isEmpty(items)) {
            return "";
        }

        return StringUtils2.toStringSafe(items.get(0).getDeeplinkUrl());
    }

    /**
     * Returns null, not an empty string, when there are no items; getFirstDlText and getFirstDlUrl
     * do the same.
     */
    public String getFirstDownloadMd5() {
        if (AndroidUtils.isEmpty(items)) {
            return null;
        }

        return items.get(0).getDownloadMd5();
    }

    public String getFirstDlText() {
        if (AndroidUtils.isEmpty(items)) {
            return null;
        }

        return items.get(0).getDlText();
    }

    public String getFirstDlUrl() {
        if (AndroidUtils.isEmpty(items)) {
            return null;
        }

        return items.get(0).getDlUrl();
    }

    public String getFirstFeedTime() {
        if (AndroidUtils.isEmpty(items)) {
            return "";
        }

        return items.get(0).getFeedTime();
    }

    public String getSource() {
        return fromId;
    }

    public String getId() {
        return id;
    }

    public int getImgCount() {
        return imgCount;
    }

    /**
     * Counts the first item's images, giving 0 when there are no items or that item has none.
     */
    public int getFirstImgSize() {
        if (AndroidUtils.isEmpty(items)) {
            return 0;
        }

        FeedItem item = items.get(0);
        if (AndroidUtils.isEmpty(item.getImgs())) {
            return 0;
        }

        return item.getImgs().size();
    }

    /**
     * Returns the images of the first item only, not of all items, or null when there are no
     * items.
     */
    public List<FeedTag> getImgs() {
        if (AndroidUtils.isEmpty(items)) {
            return null;
        }
        return items.get(0).getImgs();
    }

    public String toString() {
        return toJson().toString();
    }

    /**
     * Returns the field itself rather than a copy; it is null when the item array was absent or
     * empty.
     */
    public List<FeedItem> getItems() {
        return items;
    }

    public List<DislikeItem> getNewDislikes() {
        return newDislikes;
    }

    /**
     * Returns the first image's url only when the first item has both a video and at least one
     * image, otherwise an empty string.
     */
    public String getFirstVideoCoverUrl() {
        if (!AndroidUtils.isEmpty(items)) {
            FeedItem item = items.get(0);
            if (item.getVideo() != null && !AndroidUtils.isEmpty(item.getImgs())) {
                return item.getImgs().get(0).getUrl();
            }
        }
        return "";
    }

    public String getFirstPubTime() {
        if (AndroidUtils.isEmpty(items)) {
            return "";
        }

        return items.get(0).getPubTime();
    }

    public String getRecInfo() {
        return recInfo;
    }

    public List<Label> getFirstTags() {
        if (AndroidUtils.isEmpty(items)) {
            return null;
        }

        return items.get(0).getTags();
    }

}
