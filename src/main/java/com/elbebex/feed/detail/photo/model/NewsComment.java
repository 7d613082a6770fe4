/*
 * Holds four strings for a comment entry (uhid, userImg, cmtId, comment) and carries them through
 * an Android Parcel. writeToParcel writes them in that order, and the Parcel constructor reads
 * them back the same way. NewsBean holds these in its comments list.
 */
package com.elbebex.feed.detail.photo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.elbebex.feed.core.Keepable;

public class NewsComment implements Parcelable, Keepable {
    
    /**
     * The raw overrides forward to readBean and newBeanArray. A negative array size yields null.
     */
    public static final Creator<NewsComment> CREATOR = new Creator() {
        
        public NewsComment readBean(Parcel parcel) {
            return new NewsComment(parcel);
        }
        
        public NewsComment[] newBeanArray(int size) {
            if (size >= 0) {
                return new NewsComment[size];
            } else {
                return null;
            }
        }

        @Override
        public Object createFromParcel(Parcel source) {
            return readBean(source);
        }

        @Override
        public Object[] newArray(int size) {
            return newBeanArray(size);
        }
    };
    
    private String uhid;
    
    private String userImg;
    
    private String cmtId;
    
    private String comment;
    
    public NewsComment() {
    }
    
    /**
     * Read order uhid, userImg, cmtId, comment must match writeToParcel, or each string lands in
     * the wrong field.
     */
    public NewsComment(Parcel parcel) {
        uhid = parcel.readString();
        userImg = parcel.readString();
        cmtId = parcel.readString();
        comment = parcel.readString();
    }

    public String getUhid() {
        return uhid;
    }

    public void setUhid(String uhid) {
        this.uhid = uhid;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getCmtId() {
        return cmtId;
    }

    public void setCmtId(String cmtId) {
        this.cmtId = cmtId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
    
    // -------- 实现Parcelable --------
 
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Same order as the constructor. A new field must be added at the same position in both
        // methods.
        out.writeString(uhid);
        out.writeString(userImg);
        out.writeString(cmtId);
        out.writeString(comment);
    }
}
