/*
 * Models one item within a feed entry: text fields, links and counters, optional nested objects
 * such as video, app and author, and lists of image tags, labels and buttons. The String
 * constructor fills every field from a JSON object and hands nested objects and list elements to
 * their own constructors as JSON text. toJson writes them back under the same keys, so its output
 * can be parsed again. The no-argument constructor leaves every field at its default, and no
 * method here changes state after construction.
 */
package com.raltarel.feed.model2;

import com.raltarel.core.android.AndroidUtils;
import com.raltarel.core.android.StringUtils2;
import com.raltarel.feed.model.ActionAttach;
import com.raltarel.feed.model.Author;
import com.raltarel.feed.model.FeedTag;
import com.raltarel.feed.model.Label;
import com.raltarel.feed.model.TrackingInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.base.Logger;

public class FeedItem {

    /**
     * These fields use a JSON key that differs from the name: template is itemTemplate, category
     * is itemCategory, netType is nt, tmastUrl is tmastDownloadUrl, recInfo is recinfo and
     * detailLinks is detailLink.
     */
    private String itemId;
    private int template;
    private int category;
    private String title;
    private String comment;
    private String read;
    private String tmastUrl;
    private String dist;
    // never assigned here
    private String distance;
    /**
     * Each nested object stays null unless its key is present in the parsed JSON.
     */
    private VideoInfo video;
    private TrackingInfo subDc;
    private ActionAttach attach;
    private String token;
    private ServiceScore service;
    private UserInfo mp;
    private Author author;
    private String desc;

    /**
     * Each list stays null unless the matching array is present and non-empty, so callers must
     * handle null.
     */
    private List<FeedTag> imgs;
    private List<Label> tags;
    private String url;
    private String dlUrl;
    private String dlText;
    private String btnTxt;
    private String feedTime;
    private AppInfo2 app;
    /**
     * Read with optInt, so a missing key gives 0.
     */
    private int action;
    private String recInfo;
    private String keywords;
    private String digest;
    private String deeplinkUrl;
    private int subTemp;
    private List<ButtonItem> buttons;
    private List<Label> detailLinks;
    private List<Label> upTags;
    private String headImg;
    private String headLandUrl;

    private String uiTrackUrl;
    private String closeUrl;
    private int likeCnt;
    private String address;
    private String downloadMd5;
    private String pubTime;
    private String netType;
    private String feedType;

    /**
     * Leaves every field null or zero. toJson on such an item writes each string through
     * toStringSafe and omits all nested objects and lists.
     */
    public FeedItem() {
    }

    public int getAction() {
        return action;
    }

    /**
     * Null unless the JSON had an app key; FeedInfo.getFirstApp returns it as it is.
     */
    public AppInfo2 getApp() {
        return app;
    }

    public ActionAttach getAttach() {
        return attach;
    }

    public Author getAuthor() {
        return author;
    }

    public String getBtnTxt() {
        return btnTxt;
    }

    public String getComment() {
        return comment;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public String getDlText() {
        return dlText;
    }

    public String getDlUrl() {
        return dlUrl;
    }

    public String getDownloadMd5() {
        return downloadMd5;
    }

    public String getFeedTime() {
        return feedTime;
    }

    /**
     * May be null, so FeedInfo checks it before reading image counts or the cover url.
     */
    public List<FeedTag> getImgs() {
        return imgs;
    }

    public int getCategory() {
        return category;
    }

    public String getItemId() {
        return itemId;
    }

    public String getPubTime() {
        return pubTime;
    }

    public String getRecInfo() {
        return recInfo;
    }

    public TrackingInfo getSubDc() {
        return subDc;
    }

    /**
     * Source of FeedInfo.getLandingUrl, which scans these labels; it is null when the tags array
     * was missing or empty.
     */
    public List<Label> getTags() {
        return tags;
    }

    /**
     * Returns what the dist key held. It is an empty string when that key was missing, or null if
     * parsing stopped before reaching it.
     */
    public String getDist() {
        return dist;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Null unless the parsed JSON had a video key; FeedInfo uses this to decide whether its video
     * accessors fall back.
     */
    public VideoInfo getVideo() {
        return video;
    }

    /**
     * Builds the full JSON on each call, so logging an item serializes every nested object and
     * list.
     */
    public String toString() {
        return toJson().toString();
    }

    /**
     * Scalars are always written and strings go through StringUtils2.toStringSafe, while nested
     * objects and lists appear only when set. An empty list is omitted like a null one, matching
     * how the constructor leaves it null.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put("itemCategory", category);
            json.put("itemTemplate", template);
            json.put("itemId", StringUtils2.toStringSafe(itemId));
            json.put("title", StringUtils2.toStringSafe(title));
            json.put("keywords", StringUtils2.toStringSafe(keywords));
            json.put("read", StringUtils2.toStringSafe(read));
            json.put("comment", StringUtils2.toStringSafe(comment));
            json.put("pubTime", StringUtils2.toStringSafe(pubTime));
            json.put("feedTime", StringUtils2.toStringSafe(feedTime));
            json.put("feedType", StringUtils2.toStringSafe(feedType));
            json.put("nt", StringUtils2.toStringSafe(netType));
            json.put("action", action);
            json.put("subTemp", subTemp);
            json.put("digest", StringUtils2.toStringSafe(digest));
            json.put("desc", StringUtils2.toStringSafe(desc));
            json.put("dist", StringUtils2.toStringSafe(dist));
            json.put("url", StringUtils2.toStringSafe(url));
            json.put("deeplinkUrl", StringUtils2.toStringSafe(deeplinkUrl));
            json.put("likeCnt", likeCnt);
            json.put("btnTxt", StringUtils2.toStringSafe(btnTxt));
            json.put("dlUrl", StringUtils2.toStringSafe(dlUrl));
            json.put("dlText", StringUtils2.toStringSafe(dlText));
            json.put("closeUrl", StringUtils2.toStringSafe(closeUrl));
            json.put("headImg", StringUtils2.toStringSafe(headImg));
            json.put("headLandUrl", StringUtils2.toStringSafe(headLandUrl));
            json.put("address", StringUtils2.toStringSafe(address));
            json.put("downloadMd5", StringUtils2.toStringSafe(downloadMd5));
            json.put("tmastDownloadUrl", StringUtils2.toStringSafe(tmastUrl));
            json.put("uiTrackUrl", StringUtils2.toStringSafe(uiTrackUrl));
            json.put("recinfo", StringUtils2.toStringSafe(recInfo));
            json.put("token", StringUtils2.toStringSafe(token));

            // video, app, subDc and the other nested objects serialize through their own toJson. A
            // missing one leaves no key at all, not a JSON null.
            if (video != null) {
                json.put("video", video.toJson());
            }

            if (app != null) {
                json.put("app", app.toJson());
            }

            if (subDc != null) {
                json.put("subDc", subDc.toJson());
            }

            if (service != null) {
                json.put("service", service.toJson());
            }

            if (attach != null) {
                json.put("attach", attach.toJson());
            }

            if (mp != null) {
                json.put("mp", mp.toJson());
            }

            if (author != null) {
                json.put("author", author.toJson());
            }

            // imgs, tags, detailLinks, upTags and buttons each become a JSON array built from
            // their elements' toJson output.
            if (!AndroidUtils.isEmpty(imgs)) {
                JSONArray arr = new JSONArray();
                for (FeedTag tag : imgs) {
                    arr.put(tag.toJson());
                }
                json.put("imgs", arr);
            }

            if (!AndroidUtils.isEmpty(tags)) {
                JSONArray arr = new JSONArray();
                for (Label tag : tags) {
                    arr.put(tag.toJson());
                }
                json.put("tags", arr);
            }

            if (!AndroidUtils.isEmpty(detailLinks)) {
                JSONArray arr = new JSONArray();
                for (Label tag : detailLinks) {
                    arr.put(tag.toJson());
                }
                // Written under detailLink, singular, to match the constructor.
                json.put("detailLink", arr);
            }

            if (!AndroidUtils.isEmpty(upTags)) {
                JSONArray arr = new JSONArray();
                for (Label tag : upTags) {
                    arr.put(tag.toJson());
                }
                json.put("upTags", arr);
            }

            if (!AndroidUtils.isEmpty(buttons)) {
                JSONArray arr = new JSONArray();
                for (ButtonItem item : buttons) {
                    arr.put(item.toJson());
                }
                json.put("buttons", arr);
            }
        } catch (JSONException e) {
            Logger.error(e);
        }

        return json;
    }

    /**
     * Any exception, from parsing or from a nested constructor, is logged and stops the rest of
     * the parse. Fields set before it keep their values and later ones stay null or zero. The
     * constructor still returns normally, so the caller gets a partly filled item.
     */
    public FeedItem(String value) {
        try {
            // A malformed value throws here, before any field is set, leaving the whole item at
            // defaults.
            JSONObject json = new JSONObject(value);

            this.template = json.optInt("itemTemplate");
            this.category = json.optInt("itemCategory");
            this.itemId = json.optString("itemId");
            this.title = json.optString("title");
            this.keywords = json.optString("keywords");
            this.read = json.optString("read");
            this.comment = json.optString("comment");
            this.pubTime = json.optString("pubTime");
            // Time fields are kept as the strings received, with no parsing or conversion.
            this.feedTime = json.optString("feedTime");
            this.feedType = json.optString("feedType");
            this.netType = json.optString("nt");
            this.action = json.optInt("action");
            this.subTemp = json.optInt("subTemp");
            this.digest = json.optString("digest");
            this.desc = json.optString("desc");
            this.dist = json.optString("dist");
            this.url = json.optString("url");
            this.deeplinkUrl = json.optString("deeplinkUrl");
            this.likeCnt = json.optInt("likeCnt");
            this.btnTxt = json.optString("btnTxt");
            this.dlUrl = json.optString("dlUrl");
            this.dlText = json.optString("dlText");
            this.closeUrl = json.optString("closeUrl");
            this.headImg = json.optString("headImg");
            this.headLandUrl = json.optString("headLandUrl");
            this.address = json.optString("address");
            this.downloadMd5 = json.optString("downloadMd5");
            this.tmastUrl = json.optString("tmastDownloadUrl");
            this.uiTrackUrl = json.optString("uiTrackUrl");
            this.token = json.optString("token");
            this.recInfo = json.optString("recinfo");

            // has guards each nested parse, so a missing key leaves the field null instead of
            // handing an empty string to the nested constructor. A present object arrives as its
            // JSON text.
            if (json.has("video")) {
                this.video = new VideoInfo(json.optString("video"));
            }

            if (json.has("app")) {
                // AppInfo2 catches its own parse errors, so a bad app value yields an AppInfo2
                // with null fields rather than ending this parse.
                this.app = new AppInfo2(json.optString("app"));
            }

            if (json.has("subDc")) {
                this.subDc = new TrackingInfo(json.optString("subDc"));
            }

            if (json.has("service")) {
                this.service = new ServiceScore(json.optString("service"));
            }

            if (json.has("attach")) {
                this.attach = new ActionAttach(json.optString("attach"));
            }

            if (json.has("mp")) {
                this.mp = new UserInfo(json.optString("mp"));
            }

            if (json.has("author")) {
                this.author = new Author(json.optString("author"));
            }

            // Each list block reuses arr and fills its list only when the array has elements. Each
            // element, object or string, reaches its constructor through optString.
            JSONArray arr = json.optJSONArray("imgs");
            if (arr != null && arr.length() > 0) {
                int len = arr.length();
                this.imgs = new ArrayList<FeedTag>();
                String _value;
                for (int ii = 0; ii < len; ++ii) {
                    _value = arr.optString(ii);
                    this.imgs.add(new FeedTag(_value));
                }
            }

            arr = json.optJSONArray("tags");
            if (arr != null && arr.length() > 0) {
                int len = arr.length();
                this.tags = new ArrayList<Label>();
                String _value;
                for (int ii = 0; ii < len; ++ii) {
                    _value = arr.optString(ii);
                    this.tags.add(new Label(_value));
                }
            }

            arr = json.optJSONArray("detailLink");
            if (arr != null && arr.length() > 0) {
                int len = arr.length();
                this.detailLinks = new ArrayList<Label>();
                String _value;
                for (int ii = 0; ii < len; ++ii) {
                    _value = arr.optString(ii);
                    this.detailLinks.add(new Label(_value));
                }
            }

            arr = json.optJSONArray("upTags");
            if (arr != null && arr.length() > 0) {
                int len = arr.length();
                this.upTags = new ArrayList<Label>();
                String _value;
                for (int ii = 0; ii < len; ++ii) {
                    _value = arr.optString(ii);
                    this.upTags.add(new Label(_value));
                }
            }

            // Buttons are parsed last, so an exception here leaves every other field already set.
            arr = json.optJSONArray("buttons");
            if (arr != null && arr.length() > 0) {
                int len = arr.length();
                this.buttons = new ArrayList<ButtonItem>();
                String _value;
                for (int ii = 0; ii < len; ++ii) {
                    _value = arr.optString(ii);
                    // ButtonItem also parses Option's fields from the same text through its super
                    // constructor.
                    this.buttons.add(new ButtonItem(_value));
                }
            }

        } catch (Exception e) {
            Logger.error(e);
        }
    }

}
