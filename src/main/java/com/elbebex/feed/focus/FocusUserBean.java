package com.elbebex.feed.focus;

import com.elbebex.feed.core.Keepable;

/**
 * Profile of one media account as shown by FocusUserView. attention is the current user's follow
 * state. canAttention and showFans decide whether the follow button and fan count appear.
 */
public class FocusUserBean implements Keepable {
    /**
     * Kept as text. The view adjusts it on follow or unfollow only when it is non-empty and all
     * digits.
     */
    private String attentionNum;
    private int mediaId;
    private String headPortrait;
    private String mediaName;
    private String introduce;
    private int unReader;
    private String updateDate;
    private String latestNewsTitle;
    private boolean attention;
    private boolean canAttention;
    private String fansSuffix;
    private boolean showFans;
    private String mediaHome;

    /**
     * attentionNum, fansSuffix and mediaHome start as "" so the view's concatenation and isEmpty
     * checks work before any setter runs. headPortrait, mediaName and the other strings stay null
     * until set.
     */
    public FocusUserBean() {
        this.attentionNum = "";
        this.fansSuffix = "";
        this.showFans = false;
        this.mediaHome = "";
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(final boolean attention) {
        this.attention = attention;
    }

    public String getAttentionNum() {
        return this.attentionNum;
    }

    public void setAttentionNum(final String attentionNum) {
        this.attentionNum = attentionNum;
    }

    public String getHeadPortrait() {
        return this.headPortrait;
    }

    public void setHeadPortrait(final String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getIntroduce() {
        return this.introduce;
    }

    public void setIntroduce(final String introduce) {
        this.introduce = introduce;
    }

    public String getLatestNewsTitle() {
        return this.latestNewsTitle;
    }

    public void setLatestNewsTitle(final String latestNewsTitle) {
        this.latestNewsTitle = latestNewsTitle;
    }

    public int getMediaId() {
        return this.mediaId;
    }

    public void setMediaId(final int mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaName() {
        return this.mediaName;
    }

    public void setMediaName(final String mediaName) {
        this.mediaName = mediaName;
    }

    public int getUnReader() {
        return this.unReader;
    }

    public void setUnReader(final int unReader) {
        this.unReader = unReader;
    }

    public String getUpdateDate() {
        return this.updateDate;
    }

    public void setUpdateDate(final String updateDate) {
        this.updateDate = updateDate;
    }

    public boolean isCanAttention() {
        return canAttention;
    }

    public void setCanAttention(boolean canAttention) {
        this.canAttention = canAttention;
    }

    public String getFansSuffix() {
        return fansSuffix;
    }

    public void setFansSuffix(String fansSuffix) {
        this.fansSuffix = fansSuffix;
    }

    public boolean isShowFans() {
        return showFans;
    }

    public void setShowFans(boolean showFans) {
        this.showFans = showFans;
    }

    public String getMediaHome() {
        return mediaHome;
    }

    public void setMediaHome(String mediaHome) {
        this.mediaHome = mediaHome;
    }
}
