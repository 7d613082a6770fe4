/*
 * Carries a video's dura, src, playCnt and type values as a Parcelable. writeToParcel writes the
 * four fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package com.elbebex.feed.detail.photo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.elbebex.feed.core.Keepable;

public class VideoBean implements Parcelable, Keepable {

    private int dura;
    private String src;
    private String playCnt;
    private String type;

    /**
     * Android finds this field by its exact name, CREATOR, when it unparcels a VideoBean, and
     * builds each instance through the Parcel constructor.
     */
    public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
        @Override
        public VideoBean createFromParcel(Parcel source) {
            return new VideoBean(source);
        }

        @Override
        public VideoBean[] newArray(int size) {
            // A negative size returns null instead of an array.
            return size < 0 ? null : new VideoBean[size];
        }
    };

    public VideoBean() {
    }

    /**
     * The reads must match the write order in writeToParcel: one int, then three strings.
     * Reordering either side shifts every later field.
     */
    public VideoBean(Parcel in) {
        this.dura = in.readInt();
        this.src = in.readString();
        this.playCnt = in.readString();
        this.type = in.readString();
    }

    public int getDura() {
        return dura;
    }

    public void setDura(int dura) {
        this.dura = dura;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getPlayCnt() {
        return playCnt;
    }

    public void setPlayCnt(String playCnt) {
        this.playCnt = playCnt;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.dura);
        dest.writeString(this.src);
        dest.writeString(this.playCnt);
        dest.writeString(this.type);
    }
}
