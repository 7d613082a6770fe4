/*
 * Holds an image url with two ints h and w, and carries them through an Android Parcel in the
 * order url, h, w. toString joins them as "h-w @ url" for logging, which ImgListBean.toString
 * reuses.
 */
package com.elbebex.feed.detail.photo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.elbebex.feed.core.Keepable;

public class ImageBean implements Parcelable, Keepable {
    
    /**
     * The raw overrides forward to readBean and newBeanArray. A negative array size yields null.
     */
    public static final Creator<ImageBean> CREATOR = new Creator() {
        
        public ImageBean readBean(Parcel parcel) {
            return new ImageBean(parcel);
        }
        
        public ImageBean[] newBeanArray(int size) {
            if (size >= 0) {
                return new ImageBean[size];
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
    
    private String url;
    
    private int h;

    private int w;
    
    public ImageBean() {
    }
    
    /**
     * Read order url, h, w must match writeToParcel. Both ints default to 0 when built through the
     * empty constructor.
     */
    public ImageBean(Parcel parcel) {
        url = parcel.readString();
        h = parcel.readInt();
        w = parcel.readInt();
    }
    
    public String getUrl() {
        return url;
    }
    
    public void setUrl(String url) {
        this.url = url;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public String toString() {
        // For example, h=480, w=640 and url "a.jpg" give "480-640 @ a.jpg". A null url appends the
        // text "null".
        StringBuilder sb = new StringBuilder();
        sb.append(h);
        sb.append("-");
        sb.append(w);
        sb.append(" @ ");
        sb.append(url);
        return sb.toString();
    }

    // -------- 实现Parcelable --------
 
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(url);
        out.writeInt(h);
        out.writeInt(w);
    }
}
