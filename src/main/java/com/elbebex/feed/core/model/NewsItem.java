package com.elbebex.feed.core.model;

import android.net.Uri;

import com.elbebex.feed.video.ad.WkVideoAdModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A news article of the older feed. */
public class NewsItem {

    private String id;
    private String newsId;
    private String docId;
    private String token;
    private String requestParam;
    private String fromId;
    private int dataType;
    private int category;
    private int imgCnt;
    private int pageNo;
    private int pos;
    private int mdaType;
    private int showRank;
    private int template;
    private int batch;
    private int reportType;
    private NewsContent content;
    private String title;
    private String appMd5;
    private String localUri;
    private int downloadStatus;
    private int newsStatus;
    private int order;
    private boolean updated;
    private long downloadId;
    private String packageName;
    private int attachType;
    private String attachTitle;
    private String attachBtnText;
    private String md5;
    private String downloadKey;
    private String source;
    private final List<String> imageUrls = new ArrayList<String>();
    private String subtitle;
    private String videoUrl;
    private long videoId;
    private int videoStatus;
    /** Seconds. */
    private int videoDuration;
    /** Megabytes. */
    private double videoSize;
    private int playCount;
    private boolean nemo;
    private WkVideoAdModel videoAd;
    private int appStatus;
    /** Tracking addresses by action (3: the item was clicked). */
    private Map<String, List<FeedModel>> callbacks;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRequestParam() {
        return requestParam;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setImgCnt(int imgCnt) {
        this.imgCnt = imgCnt;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setMdaType(int mdaType) {
        this.mdaType = mdaType;
    }

    public void setShowRank(int showRank) {
        this.showRank = showRank;
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    public void setBatch(int batch) {
        this.batch = batch;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setContent(NewsContent content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTemplate() {
        return template;
    }

    /** The place of the item in its channel's stream; 0 for none. */
    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getAppMd5() {
        return appMd5;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public String getLocalUri() {
        return localUri;
    }

    public void setLocalUri(String localUri) {
        this.localUri = localUri;
    }

    public int getNewsStatus() {
        return newsStatus;
    }

    public void setNewsStatus(int newsStatus) {
        this.newsStatus = newsStatus;
    }

    /** Whether the item changed since it was shown. */
    public void setUpdated(boolean updated) {
        this.updated = updated;
    }

    public void setLocalUri(Uri localUri) {
        this.localUri = localUri != null ? localUri.toString() : null;
    }

    /** The system download of the item's app (0: none). */
    public long getDownloadId() {
        return downloadId;
    }

    public String getPackageName() {
        return packageName;
    }

    /** What the item's attachment bar offers: 1 and 2 apply, 3 download, 4 call. */
    public int getAttachType() {
        return attachType;
    }

    public String getAttachTitle() {
        return attachTitle;
    }

    public String getAttachBtnText() {
        return attachBtnText;
    }

    /** The md5 of the item's own file (the app of an app item: getAppMd5). */
    public String getMd5() {
        return md5;
    }

    public String getDownloadKey() {
        return downloadKey;
    }

    /** The downloaded file (after the download finished), or null. */
    public Uri getDownloadUri() {
        return localUri != null ? Uri.parse(localUri) : null;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public long getVideoId() {
        return videoId;
    }

    /** 1: the item's video finished. */
    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public double getVideoSize() {
        return videoSize;
    }

    public int getPlayCount() {
        return playCount;
    }

    /** An item of the related-video stream ("nemo") rather than of a channel. */
    public boolean isNemo() {
        return nemo;
    }

    public WkVideoAdModel getVideoAd() {
        return videoAd;
    }

    public void setVideoAdModel(WkVideoAdModel videoAd) {
        this.videoAd = videoAd;
    }

    /** The item's app: 1 none, 2 downloading, 3 paused, 4 downloaded, 5 installed. */
    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public void setDownloadUri(Uri uri) {
        setLocalUri(uri);
    }

    public int getPosition() {
        return pos;
    }

    public int getPageNo() {
        return pageNo;
    }

    public List<FeedModel> getCallbackList(int action) {
        return callbacks != null ? callbacks.get(String.valueOf(action)) : null;
    }
}
