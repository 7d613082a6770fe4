/*
 * Holds one quoted reply's author id, nickname and content, with the same nickname handling as the
 * hot reply bean. It carries the fields across a Parcel in the order uhid, nickname, content,
 * which both the Parcel constructor and writeToParcel must keep.
 */
package com.elbebex.comment.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class CommentQuoteReplyBean implements Parcelable {

    private String content; // 回复内容
    private String uhid;
    private String nickName; // 昵称

    public String getUhid() {
        return uhid;
    }

    public void setUhid(String uhid) {
        this.uhid = uhid;
    }

    /**
     * A non-empty nickname is returned without a fixed leading prefix, if present. An empty one is
     * built from a fixed prefix and at most the last six characters of uhid, e.g. a ten-character
     * uhid contributes its characters 5 through 10.
     */
    public String getNickName() {
        String nickName = this.nickName;
        if (!TextUtils.isEmpty(nickName)) {
            if (nickName.startsWith("钥匙")) {
                nickName = nickName.substring("钥匙".length(), nickName.length());
            }
        } else {
            String uhid = this.uhid;
            int len = uhid.length();
            if (len > 6) {
                uhid = uhid.substring(len - 6, len);
            }
            nickName = "用户" + uhid;
        }
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public CommentQuoteReplyBean() {
    }

    /**
     * Reads in the same order writeToParcel writes: uhid, nickname, content.
     */
    protected CommentQuoteReplyBean(Parcel in) {
        uhid = in.readString();
        nickName = in.readString();
        content = in.readString();
    }

    public static final Creator<CommentQuoteReplyBean> CREATOR = new Creator<CommentQuoteReplyBean>() {

        @Override
        public CommentQuoteReplyBean createFromParcel(Parcel in) {
            return new CommentQuoteReplyBean(in);
        }

        @Override
        public CommentQuoteReplyBean[] newArray(int size) {
            return new CommentQuoteReplyBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flag) {
        out.writeString(uhid);
        out.writeString(nickName);
        out.writeString(content);
    }
}
