/*
 * Holds one reply to a comment and lets it travel between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must write and read the fields in exactly the same
 * order. The one exception to matching types is replyTime, which is written as a string and parsed
 * back with Long.valueOf. getNickName does not return the stored field; it passes nickName and
 * uhid through FeedUtils.formatNickName. shouldAnimateBg is transient and is not written to the
 * parcel, so a reply rebuilt from a parcel always starts with it false.
 */
package com.elbebex.comment.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.elbebex.feed.core.helper.FeedUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentReplyBean implements Parcelable {
    private String replyId;
    private String content;
    private String uhid;
    private String nickName;
    private String headImg;
    private long replyTime;
    private int likeCnt;
    private int replyCnt;
    private List<CommentQuoteReplyBean> quoteReplys;
    private int isLike;

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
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
     * The result can differ from what setNickName stored, while the parcel still carries the raw
     * nickName field.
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

    public long getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(long replyTime) {
        this.replyTime = replyTime;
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

    public List<CommentQuoteReplyBean> getQuoteReplys() {
        return quoteReplys;
    }

    public void setQuoteReplys(List<CommentQuoteReplyBean> quoteReplys) {
        this.quoteReplys = quoteReplys;
    }

    // 是否要带着动画
    public transient boolean shouldAnimateBg;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(replyId);
        parcel.writeString(content);
        parcel.writeString(uhid);
        parcel.writeString(nickName);
        parcel.writeString(headImg);
        // The long is sent as decimal text, so 1500 becomes "1500"; the constructor reverses this
        // with Long.valueOf, and the two sides must change together.
        parcel.writeString("" + replyTime);
        parcel.writeInt(likeCnt);
        parcel.writeInt(replyCnt);
        // A null list is replaced on this object itself, so after parcelling, getQuoteReplys
        // returns an empty list rather than null.
        if (quoteReplys == null) {
            quoteReplys = new ArrayList<>();
        }
        parcel.writeList(quoteReplys);
        parcel.writeInt(isLike);
    }

    public final static Creator<CommentReplyBean> CREATOR = new Creator<CommentReplyBean>() {

        @Override
        public CommentReplyBean createFromParcel(Parcel parcel) {
            return new CommentReplyBean(parcel);
        }

        @Override
        public CommentReplyBean[] newArray(int i) {
            return new CommentReplyBean[i];
        }
    };

    public CommentReplyBean() {

    }

    /**
     * Reads the fields in the same order writeToParcel writes them; reordering either side shifts
     * every later field.
     */
    protected CommentReplyBean(Parcel parcel) {
        replyId = parcel.readString();
        content = parcel.readString();
        uhid = parcel.readString();
        nickName = parcel.readString();
        headImg = parcel.readString();
        replyTime = Long.valueOf(parcel.readString());
        likeCnt = parcel.readInt();
        replyCnt = parcel.readInt();
        // Elements are resolved with CommentQuoteReplyBean's class loader, so the list items come
        // back as that type.
        quoteReplys = parcel.readArrayList(CommentQuoteReplyBean.class.getClassLoader());
        isLike = parcel.readInt();
    }
}
