/*
 * Holds one comment with its author, counts, like state and lists of hot and quoted replies, and
 * can carry it across a Parcel. updateByCommentNews fills these fields from a CommentNews and
 * keeps that object, which backs the doc getters and hasValidNewsInfo. That link is transient and
 * is not written to the Parcel. As a result, an unparceled bean returns null from the doc getters
 * and false from hasValidNewsInfo. An empty author id or nickname is filled from the current user
 * info during that update.
 */
package com.elbebex.comment.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.elbebex.feed.core.FeedChannelHelper;
import com.elbebex.feed.core.helper.FeedUtils;
import com.elbebex.feed.core.util.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentBean extends CommentBaseResult implements Parcelable {

    /**
     * Public as well as exposed through accessors; it is written to and read from the Parcel last.
     */
    public int isLinkToNews;

    private String cmtId; // 评论id
    private String content; // 评论内容
    private String uhid;
    private String nickName; // 昵称
    private String headImg; // 头像
    private long cmtTime; // 评论时间
    private int likeCnt; // 赞数
    private int replyCnt; // 回复数
    private int isLike; // 是否赞过

    private List<CommentHotReplyBean> hotReplys;

    private List<CommentQuoteReplyBean> quoteReplys;

    /**
     * Source of the news document fields; set only by updateByCommentNews.
     */
    public transient CommentNews mCommentNews;

    public CommentBean() {

    }

    public String getCmtId() {
        return cmtId;
    }

    public void setCmtId(String cmtId) {
        this.cmtId = cmtId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUhid() {
        return uhid;
    }

    public void setUhid(String uhid) {
        this.uhid = uhid;
    }

    /**
     * Passes the stored nickname through FeedUtils.formatNickName together with uhid, so the
     * result can differ from what setNickName stored.
     */
    public String getNickName() {
        return FeedUtils.formatNickName(nickName, uhid);
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public long getCmtTime() {
        return cmtTime;
    }

    public void setCmtTime(long cmtTime) {
        this.cmtTime = cmtTime;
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

    /**
     * True only for a non-null, non-empty hot reply list.
     */
    public boolean hasHotReplys() {
        return null != hotReplys && hotReplys.size() > 0;
    }

    public List<CommentHotReplyBean> getHotReplys() {
        return hotReplys;
    }

    public void setHotReplys(List<CommentHotReplyBean> hotReplys) {
        this.hotReplys = hotReplys;
    }

    public List<CommentQuoteReplyBean> getQuoteReplys() {
        return quoteReplys;
    }

    public void setQuoteReplys(List<CommentQuoteReplyBean> quoteReplys) {
        this.quoteReplys = quoteReplys;
    }

    public int getIsLinkToNews() {
        return isLinkToNews;
    }

    public void setIsLinkToNews(int isLinkToNews) {
        this.isLinkToNews = isLinkToNews;
    }

    /**
     * Passing null clears the linked CommentNews but leaves every copied field as it was.
     */
    public void updateByCommentNews(CommentNews commentNews) {

        this.mCommentNews = commentNews;

        if (null == this.mCommentNews) return;

        this.cmtId = FormatUtil.asString(this.mCommentNews.getCmtId());
        this.cmtTime = this.mCommentNews.getCmtTime();
        this.uhid = this.mCommentNews.getUhid();
        this.nickName = this.mCommentNews.getNickName();
        this.likeCnt = this.mCommentNews.getLikeCnt();
        this.replyCnt = this.mCommentNews.getReplyCnt();
        this.isLike = this.mCommentNews.getIsLike();

        this.content = this.mCommentNews.getContent();
        this.headImg = this.mCommentNews.getHeadImg();

        // Empty author id and nickname fall back to the current user's values from
        // FeedChannelHelper.
        if (TextUtils.isEmpty(this.uhid)) {
            this.uhid = FeedChannelHelper.getUserInfo().uhid;
        }

        if (TextUtils.isEmpty(this.nickName)) {
            this.nickName = FeedChannelHelper.getUserInfo().nickName;
        }
    }

    public String getDocImg() {
        if (null != mCommentNews) {
            return mCommentNews.getDocImg();
        }
        return null;
    }

    public String getDocTitle() {
        if (null != mCommentNews) {
            return mCommentNews.getDocTitle();
        }
        return null;
    }

    public String getDocUrl() {
        if (null != mCommentNews) {
            return mCommentNews.getDocUrl();
        }
        return null;
    }

    /**
     * Valid means a non-empty document URL plus at least one of image or title.
     */
    public boolean hasValidNewsInfo() {
        if (null == mCommentNews //
                || TextUtils.isEmpty(mCommentNews.getDocUrl())) {
            return false;
        }

        return (!TextUtils.isEmpty(mCommentNews.getDocImg()) //
                || !TextUtils.isEmpty(mCommentNews.getDocTitle()));
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any change to one side must be
     * mirrored on the other.
     */
    protected CommentBean(Parcel in) {
        cmtId = in.readString();
        content = in.readString();
        uhid = in.readString();
        nickName = in.readString();
        headImg = in.readString();
        // cmtTime travels as a decimal string and is parsed back here, e.g. 1500 is written as
        // "1500".
        cmtTime = Long.valueOf(in.readString());
        likeCnt = in.readInt();
        replyCnt = in.readInt();
        // These lists are not null here, because writeToParcel writes empty lists in place of
        // null.
        hotReplys = in.readArrayList(CommentHotReplyBean.class.getClassLoader());
        quoteReplys = in.readArrayList(CommentQuoteReplyBean.class.getClassLoader());
        isLike = in.readInt();
        isLinkToNews = in.readInt();
    }

    public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {

        @Override
        public CommentBean createFromParcel(Parcel in) {
            return new CommentBean(in);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flag) {
        out.writeString(cmtId);
        out.writeString(content);
        out.writeString(uhid);
        out.writeString(nickName);
        out.writeString(headImg);
        out.writeString("" + cmtTime);
        out.writeInt(likeCnt);
        out.writeInt(replyCnt);
        // Null reply lists are replaced on this object with empty lists before writing, so the
        // reader always gets a list.
        if (null == hotReplys) hotReplys = new ArrayList<>();
        out.writeList(hotReplys);
        if (null == quoteReplys) quoteReplys = new ArrayList<>();
        out.writeList(quoteReplys);
        out.writeInt(isLike);
        out.writeInt(isLinkToNews);
    }

    @Override
    public String toString() {
        // Uses the raw nickName, not the formatted one from getNickName.
        return nickName + " " + uhid + " " + content;
    }
}
