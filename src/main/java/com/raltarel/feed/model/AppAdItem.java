/*
 * Extends FeedItem with the data for an app-install ad: images, action type and attachment,
 * download URL, package, name, icon, md5, button texts, ad id, click position and source. It also
 * holds download progress in a DetailEvent. The string constructor lets FeedItem parse its own
 * keys first and then reads the ad keys from the same text. toJson likewise starts from FeedItem's
 * output and adds the same keys, so the two round-trip. Progress is known only after
 * setDownloadInfo; until then the size, time and status getters return -1 and getFilePath returns
 * null.
 */
package com.raltarel.feed.model;

import android.text.TextUtils;

import app.common.base.Logger;
import core.app.base.Signer;
import core.android.app.download.DownloadEvents.DetailEvent;

import com.raltarel.core.android.AndroidUtils;
import com.raltarel.core.android.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppAdItem extends FeedItem {
    private List<FeedTag> images;
    private int actionType;
    private ActionAttach attach;
    private String downloadUrl;
    private String pkg;
    private String name;
    private String icon;
    private String md5;
    private String downloadText;
    private String downloadBtnText;
    private String adsId;
    private String clickPos;
    private boolean installed;
    private String appVersion;
    /**
     * This default applies both when the object is built empty and when parsed JSON has no source
     * key.
     */
    private String source = "ad_app_feed";

    public AppAdItem() {
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setAdsId(String adsId) {
        this.adsId = adsId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setName(String name) {
        this.name = name;
    }
    /**
     * Not part of JSON. It is filled only by setDownloadInfo and read by the progress getters.
     */
    private DetailEvent downloadInfo;

    public void setAttach(ActionAttach attach) {
        this.attach = attach;
    }

    public void setClickPos(String clickPos) {
        this.clickPos = clickPos;
    }

    public void setDownloadBtnText(String downloadBtnText) {
        this.downloadBtnText = downloadBtnText;
    }

    public void setDownloadInfo(DetailEvent downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public void setDownloadText(String downloadText) {
        this.downloadText = downloadText;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setImages(List<FeedTag> images) {
        this.images = images;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getActionType() {
        return actionType;
    }

    public String getAdsId() {
        return adsId;
    }

    public String getIcon() {
        return icon;
    }

    public String getMd5() {
        return md5;
    }

    public String getName() {
        return name;
    }

    public ActionAttach getAttach() {
        return attach;
    }

    public String getClickPos() {
        return clickPos;
    }

    /**
     * -1 marks that no download info is attached, which keeps it apart from a real size of zero.
     */
    public long getTotalSize() {
        if (downloadInfo != null) {
            return downloadInfo.totalSize;
        }
        return -1;
    }

    public String getDownloadBtnText() {
        return downloadBtnText;
    }

    public long getStartTime() {
        if (downloadInfo != null) {
            return downloadInfo.startTime;
        }
        return -1;
    }

    public DetailEvent getDownloadInfo() {
        return downloadInfo;
    }

    // Falls back to a digest of the download URL when no md5 is given
    public String getApkFileName() {
        // optString leaves md5 as an empty string when the key is missing, and TextUtils.isEmpty
        // treats that like null. Example: md5 "abc" yields "abc.apk".
        String name = md5;
        if (TextUtils.isEmpty(name)) {
            name = Signer.digest(downloadUrl);
        }
        name += ".apk";
        return name;
    }

    public String getFilePath() {
        if (downloadInfo != null) {
            return downloadInfo.filePath;
        }
        return null;
    }

    public int getStatus() {
        if (downloadInfo != null) {
            return downloadInfo.status;
        }
        return -1;
    }

    public String getDownloadText() {
        return downloadText;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public List<FeedTag> getImages() {
        return images;
    }

    public String getPkg() {
        return pkg;
    }

    public String getSource() {
        return source;
    }

    public long getDownloadedSize() {
        if (downloadInfo != null) {
            return downloadInfo.currentSize;
        }
        return -1;
    }

    public boolean isInstalled() {
        return installed;
    }

    /**
     * The text goes to FeedItem first. A null or empty string skips the ad keys and leaves source
     * at its default.
     */
    public AppAdItem(String content) {
        super(content);
        if (content != null && content.length() > 0) {
            try {
                JSONObject json = new JSONObject(content);
                JSONArray images = json.optJSONArray("imgs");
                // A missing or empty imgs array leaves images null rather than an empty list. Each
                // element is read with optString, so FeedTag receives an object element as its
                // JSON text.
                if (images != null && images.length() > 0) {
                    int length = images.length();
                    this.images = new ArrayList<FeedTag>();
                    for (int i = 0; i < length; i++) {
                        FeedTag img = new FeedTag(images.optString(i));
                        this.images.add(img);
                    }
                }
                actionType = json.optInt("actionType");
                // attach is nested JSON; optString returns its text, which ActionAttach parses
                // again. A missing key gives an empty string, so attach stays null.
                String tag = json.optString("attach");
                if (!TextUtils.isEmpty(tag)) {
                    attach = new ActionAttach(tag);
                }
                downloadUrl = json.optString("downloadUrl");
                pkg = json.optString("pkg");
                name = json.optString("name");
                icon = json.optString("icon");
                md5 = json.optString("md5");
                downloadText = json.optString("downloadText");
                downloadBtnText = json.optString("downloadBtnText");
                // The JSON key is the lower-case adsid, and toJson writes the same key.
                adsId = json.optString("adsid");
                clickPos = json.optString("clickPos");
                // An explicit source value replaces the default; a missing key keeps ad_app_feed.
                source = json.optString("source", "ad_app_feed");
            } catch (JSONException e) {
                Logger.d(e);
            }
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            // imgs is written only when the list has elements, which matches the parser leaving
            // images null for an empty array.
            if (!AndroidUtils.isEmpty(images)) {
                JSONArray tag = new JSONArray();
                for (FeedTag img : images) {
                    tag.put(img.toJson());
                }
                json.put("imgs", tag);
            }
            // actionType is always written and is 0 when it was never set or parsed.
            json.put("actionType", actionType);
            if (attach != null) {
                json.put("attach", attach.toJson());
            }
            json.put("downloadUrl", StringUtils2.toStringSafe(downloadUrl));
            json.put("pkg", StringUtils2.toStringSafe(pkg));
            json.put("name", StringUtils2.toStringSafe(name));
            json.put("icon", StringUtils2.toStringSafe(icon));
            json.put("md5", StringUtils2.toStringSafe(md5));
            json.put("downloadText", StringUtils2.toStringSafe(downloadText));
            json.put("downloadBtnText", StringUtils2.toStringSafe(downloadBtnText));
            json.put("adsid", StringUtils2.toStringSafe(adsId));
            json.put("clickPos", StringUtils2.toStringSafe(clickPos));
            json.put("source", StringUtils2.toStringSafe(source));
        } catch (JSONException e) {
            Logger.d(e);
        }
        return json;
    }
}
