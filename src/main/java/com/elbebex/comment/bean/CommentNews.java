/*
 * Plain holder for a comment together with the title, image and URL of the news document it
 * belongs to. CommentBean.updateByCommentNews copies the comment fields from it and keeps it to
 * answer its document getters. It implements Keepable and has only accessors, with no logic of its
 * own.
 */
package com.elbebex.comment.bean;

import com.elbebex.feed.core.Keepable;
import com.elbebex.feed.core.model.NewsItem;

public class CommentNews implements Keepable {

    /**
     * transient, so default Java serialization skips it; nothing in this class reads or sets it.
     */
    public transient NewsItem news;

    /**
     * Kept as a String here; CommentBean passes it through FormatUtil.asString when copying.
     */
    private String cmtId; // 评论id
    private String content; // 评论内容
    private String docTitle; // 新闻标题
    private String docImg; // 新闻配图
    /**
     * Must be non-empty for CommentBean.hasValidNewsInfo to return true.
     */
    private String docUrl; // 新闻链接
    private String uhid;
    private String nickName; // 昵称
    private long cmtTime; // 评论时间
    private String headImg; // 头像
    private int likeCnt; // 赞数
    private int replyCnt; // 回复数
    private int isLike; // 是否赞过

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDocTitle() {
        return docTitle;
    }

    public void setDocTitle(String docTitle) {
        this.docTitle = docTitle;
    }

    public String getDocImg() {
        return docImg;
    }

    public void setDocImg(String docImg) {
        this.docImg = docImg;
    }

    public String getDocUrl() {
        return docUrl;
    }

    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
    }

    public int getLikeCnt() {
        return likeCnt;
    }

    public void setLikeCnt(int likeCnt) {
        this.likeCnt = likeCnt;
    }

    public int getReplyCnt() {
        return replyCnt;
    }

    public void setReplyCnt(int replyCnt) {
        this.replyCnt = replyCnt;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public String getCmtId() {
        return cmtId;
    }

    public void setCmtId(String cmtId) {
        this.cmtId = cmtId;
    }

    public String getUhid() {
        return uhid;
    }

    public void setUhid(String uhid) {
        this.uhid = uhid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getCmtTime() {
        return cmtTime;
    }

    public void setCmtTime(long cmtTime) {
        this.cmtTime = cmtTime;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

}
