/*
 * Base feed entry model: the JSON constructor fills plain fields, images, dislike options, tags
 * and an author from one object string, and toJson writes the same keys back. Setters let code
 * such as the fixed-layout subclasses assemble an item without JSON. getDisplayTags builds the
 * labels shown under an item by grouping the parsed tags once through groupTags, caching that
 * grouping in tagMap, and returning a fresh copy with comment-count and publish-time labels
 * appended. Both tag methods read string resources through AppContext.
 */
package com.raltarel.feed.model;

import android.text.TextUtils;
import android.util.SparseArray;

import com.raltarel.core.android.AndroidUtils;
import com.raltarel.core.android.StringUtils2;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.manager.TimeFormat;
import com.elbebex.mastersim.R;

import java.util.ArrayList;
import java.util.List;

import app.common.handler.AppContext;
import app.common.base.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedItem2 {
    protected int type;
    protected String id;
    protected int template;
    protected int datatype;
    protected String title;
    protected String url;
    protected String deeplinkUrl;
    /**
     * The lists start empty so parsing and addImage can append at once; setDislikes and setTags
     * replace the list reference itself rather than copying.
     */
    protected ArrayList<String> images = new ArrayList<>();
    protected List<DislikeItem> dislikes = new ArrayList<>();
    protected List<Label> tags = new ArrayList<>();
    protected long feedTime;
    protected long pubTime;
    protected String pvid;
    protected String fromId;
    protected String comment;
    protected boolean read;
    /**
     * Lazy cache filled by the first getDisplayTags call; setTags does not clear it, so it keeps
     * the grouping of the tags present at that first call.
     */
    protected SparseArray<List<Label>> tagMap;
    protected Author author;
    /**
     * Defaults to true both here and when the JSON has no "isNative" key.
     */
    protected boolean isNative = true;

    public FeedItem2() {
    }

    public void addImage(String image) {
        images.add(image);
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFeedTime(long feedTime) {
        this.feedTime = feedTime;
    }

    public void setPubTime(long pubTime) {
        this.pubTime = pubTime;
    }

    public void setPvid(String pvid) {
        this.pvid = pvid;
    }

    public void setFromId(String id) {
        this.fromId = id;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDislikes(List<DislikeItem> dislikes) {
        this.dislikes = dislikes;
    }

    public void setTags(List<Label> tags) {
        this.tags = tags;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setDatatype(int datatype) {
        this.datatype = datatype;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public void setNative(boolean isNative) {
        this.isNative = isNative;
    }

    /**
     * Null or empty data leaves every field at its default. Missing keys give 0, false or an empty
     * string through the opt calls, and if the string is not valid JSON the exception is logged
     * and the fields keep their defaults.
     */
    public FeedItem2(String data) {
        if (data == null || data.length() <= 0) {
            return;
        }

        try {
            JSONObject json = new JSONObject(data);
            type = json.optInt("type");
            id = json.optString("id");
            title = json.optString("title");
            fromId = json.optString("fromId");
            url = json.optString("url");
            deeplinkUrl = json.optString("deeplinkUrl");
            feedTime = json.optLong("feedTime");
            pubTime = json.optLong("pubTime");
            comment = json.optString("comment");
            template = json.optInt("template");
            // read is true only for the value 1; 2 or a missing key both give false, matching
            // toJson writing 1 or 0.
            read = json.optInt("read") == 1;
            pvid = json.optString("pvid");
            datatype = json.optInt("datatype");
            this.isNative = json.optBoolean("isNative", true);
            // This local array shadows the field, which is why the field is reached as
            // this.images.
            JSONArray images = json.optJSONArray("imgs");
            if (images != null && images.length() > 0) {
                for (int i = 0, length = images.length(); i < length; i++) {
                    this.images.add(images.optString(i));
                }
            }

            // Each dislike is parsed inside its own try, so one failing entry is logged and
            // skipped while the rest are still added.
            JSONArray dislikes = json.optJSONArray("newDislike");
            if (dislikes != null && dislikes.length() > 0) {
                for (int i = 0, length = dislikes.length(); i < length; i++) {
                    try {
                        DislikeItem dislikeItem = new DislikeItem(dislikes.optString(i));
                        this.dislikes.add(dislikeItem);
                    } catch (Exception e) {
                        Logger.d(e);
                    }
                }
            }

            JSONArray tagArr = json.optJSONArray("tags");
            // Tags are kept only when the JSON also has a non-empty imgs array; an item with three
            // tags and no images ends up with none.
            if (tagArr != null && tagArr.length() > 0 && images != null && images.length() > 0) {
                for (int i = 0, length = tagArr.length(); i < length; i++) {
                    Label label = new Label(tagArr.optString(i));
                    this.tags.add(label);
                }
            }
            // author is created only when the key exists, so getAuthorName and getAuthorHead
            // return null otherwise.
            if (json.has("author")) {
                author = new Author(json.optString("author"));
            }
        } catch (JSONException e) {
            Logger.d(e);
        }
    }

    /**
     * Uses the same keys the constructor reads. Empty lists and a null author are left out, and
     * they parse back as empty or null. pubTime is written too, so an item rebuilt from this JSON
     * keeps its time label.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            // JSONObject.put removes a key whose value is null, so an unset id or title is left
            // out and parses back as an empty string through optString.
            json.put("id", id);
            json.put("title", title);
            json.put("fromId", fromId);
            json.put("url", url);
            json.put("deeplinkUrl", deeplinkUrl);
            json.put("feedTime", feedTime);
            json.put("pubTime", pubTime);
            json.put("comment", comment);
            json.put("template", template);
            json.put("read", read ? 1 : 0);
            json.put("pvid", pvid);
            json.put("datatype", datatype);
            json.put("isNative", isNative);
            if (!AndroidUtils.isEmpty(images)) {
                JSONArray imgs = new JSONArray();
                for (String img : images) {
                    imgs.put(img);
                }
                json.put("imgs", imgs);
            }

            // Each dislike is written through DislikeItem.toJson, producing the nested objects the
            // constructor parses back one by one.
            if (!AndroidUtils.isEmpty(dislikes)) {
                JSONArray dislikesArr = new JSONArray();
                for (DislikeItem item : dislikes) {
                    dislikesArr.put(item.toJson());
                }
                json.put("newDislike", dislikesArr);
            }

            if (!AndroidUtils.isEmpty(tags)) {
                JSONArray tagArr = new JSONArray();
                for (Label label : tags) {
                    tagArr.put(label.toJson());
                }
                json.put("tags", tagArr);
            }
            if (author != null) {
                json.put("author", author.toJson());
            }
        } catch (JSONException e) {
            Logger.d(e);
        }

        return json;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }

    /**
     * @return 类型
     */
    public int getType() {
        return type;
    }

    /**
     * @return id编号
     */
    public String getId() {
        return id;
    }

    /**
     * @return 标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * @return 链接
     */
    public String getUrl() {
        return url;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    /**
     * @return feed时间
     */
    public long getFeedTime() {
        return feedTime;
    }

    /**
     * @return 图片数量
     */
    public int getImageCount() {
        return images.size();
    }

    /**
     * @return 模板样式
     */
    public int getTemplate() {
        return template;
    }

    /**
     * Out-of-range indexes, negative ones included, return null instead of throwing; with two
     * images, index 2 gives null.
     */
    public String getImage(int index) {
        if (index >= 0 && index < images.size()) {
            return images.get(index);
        }
        return null;
    }

    /**
     * A new array is built on each call, so changing it does not touch the item's own image list.
     */
    public JSONArray getImageArray() {
        JSONArray imgs = new JSONArray();
        for (String img : images) {
            imgs.put(img);
        }
        return imgs;
    }

    /**
     * Null when no author was parsed or set, instead of failing on the missing object.
     */
    public String getAuthorName() {
        if (author != null) {
            return author.getName();
        }
        return null;
    }

    public String getAuthorHead() {
        if (author != null) {
            return author.getHead();
        }
        return null;
    }

    public String getPvid() {
        return pvid;
    }

    public String getFromId() {
        return fromId;
    }

    public String getDocId() {
        return StringUtils2.getQueryParameter(url, "docId");
    }

    /**
     * Returns a new SparseArray whose key 0 always holds a list: a copy of the cached left-aligned
     * tags followed by any generated comment and time labels. Because the copy is new on every
     * call, repeated calls never grow the cached tagMap lists.
     */
    public SparseArray<List<Label>> getDisplayTags() {
        SparseArray<List<Label>> sparseArray = new SparseArray<List<Label>>();
        if (tagMap == null) {
            tagMap = groupTags(tags);
        }

        // With no left-aligned tags cached, an empty list stands in so the labels below still have
        // somewhere to go.
        List<Label> leftLabels = tagMap.get(0);
        if (leftLabels == null) {
            leftLabels = new ArrayList<>();
            sparseArray.put(0, leftLabels);
        }
        // 创建新的list
        leftLabels = new ArrayList<>(leftLabels);
        // Copying here keeps the labels appended below out of the list held in tagMap.
        sparseArray.put(0, leftLabels);
        if (!TextUtils.isEmpty(comment)) {
            String c = comment;
            // A purely numeric comment is passed through FeedUtils.formatCommentCount; non-numeric
            // text is used as it is.
            if (StringUtils2.isNumeric(c)) {
                c = FeedUtils.formatCommentCount(Integer.valueOf(c));
            }
            // A result of exactly "0" adds no label; otherwise the text gets the comment resource
            // suffix, so "12" becomes 12 followed by that suffix.
            if (!"0".equals(c)) {
                Label label = new Label();
                label.setText(c + AppContext.getContext().getResources().getString(R.string.araapp_feed_comment));
                leftLabels.add(label);
            }
        }

        // A time label is added only for a positive pubTime; a formatting exception is logged and
        // just that label is skipped.
        if (pubTime > 0) {
            try {
                Label label = new Label();
                label.setText(TimeFormat.formatTime(pubTime));
                leftLabels.add(label);
            } catch (Exception e) {
                Logger.d(e);
            }
        }
        return sparseArray;
    }

    /**
     * Keeps only labels aligned "l", first dropping any whose text ends with the play or comment
     * resource suffix, so a comment count in the tags is not shown next to the one getDisplayTags
     * builds from the comment field. When nothing survives, key 0 has no entry.
     */
    protected SparseArray<List<Label>> groupTags(List<Label> tags) {
        if (AndroidUtils.isEmpty(tags)) {
            return new SparseArray<List<Label>>();
        }

        SparseArray<List<Label>> sparseArray = new SparseArray<List<Label>>();
        List<Label> leftLabels = new ArrayList<Label>();

        for (Label label : tags) {
            String play = AppContext.getContext().getResources().getString(R.string.araapp_feed_play);
            String comment = AppContext.getContext().getResources().getString(R.string.araapp_feed_comment);
            if (label.getText().endsWith(play)) {
                // 播放数，不显示
            } else if (label.getText().endsWith(comment)) {
                // 评论数，不显示
            } else if ("l".equals(label.getAlign())) {
                leftLabels.add(label);
            }
        }

        if (leftLabels.size() > 0) {
            sparseArray.put(0, leftLabels);
        }
        return sparseArray;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isNative() {
        return isNative;
    }

    public List<DislikeItem> getDislikes() {
        return dislikes;
    }

    public int getDatatype() {
        return datatype;
    }

    public Author getAuthor() {
        return author;
    }
}
