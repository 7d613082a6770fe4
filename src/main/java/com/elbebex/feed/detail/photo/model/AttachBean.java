/*
 * Holds four string fields (title, btnType, btnTxt, url) and carries them across an Android
 * Parcel. writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them
 * back in that same order. CREATOR reaches that constructor through readBean when a Parcel is
 * turned back into an object. Apart from that, the class is plain getters and setters.
 */
package com.elbebex.feed.detail.photo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.elbebex.feed.core.Keepable;

public class AttachBean implements Parcelable, Keepable {

	/**
	 * The raw Creator overrides forward to typed helpers. newBeanArray returns null for a negative
	 * size instead of throwing, and returns an array of nulls for any size of zero or more.
	 */
	public static final Parcelable.Creator<AttachBean> CREATOR = new Parcelable.Creator() {
		
		public AttachBean readBean(Parcel parcel) {
			return new AttachBean(parcel);
		}
		
		public AttachBean[] newBeanArray(int size) {
			if (size >= 0) {
				return new AttachBean[size];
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
    
    private String title;
    
    private String btnType;
    
    private String btnTxt;
    
    private String url;
    
    public AttachBean() {}
    
    /**
     * Reads in exactly the order writeToParcel writes: title, btnType, btnTxt, url. If a field is
     * added or reordered in only one of the two methods, every later field is read from the wrong
     * slot.
     */
    public AttachBean(Parcel parcel) {
        this.title = parcel.readString();
        this.btnType = parcel.readString();
        this.btnTxt = parcel.readString();
        this.url = parcel.readString();
    }
    
    public String getTitle() {
        return title;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public String getBtnType() {
        return btnType;
    }
    
    public void setBtnType(String btnType) {
        this.btnType = btnType;
    }
    
    public String getBtnTxt() {
        return btnTxt;
    }
    
    public void setBtnTxt(String btnTxt) {
        this.btnTxt = btnTxt;
    }
    
    public String getUrl() {
        return url;
    }
    
    public void setUrl(String url) {
        this.url = url;
    }
    
    // ------ for Parcelable ------
    
    public int describeContents() {
        // Zero tells Android that none of the written values is a file descriptor.
        return 0;
    }
    
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(btnType);
        dest.writeString(btnTxt);
        dest.writeString(url);
    }
}
