/*
 * Carries a url, a boolean pos and two strings (first, other) through an Android Parcel. The
 * boolean travels as an int: writeToParcel writes 1 for true and 0 for false. The constructor maps
 * it back, and the other fields use the same order in both methods.
 */
package com.elbebex.feed.detail.photo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.elbebex.feed.core.Keepable;

public class DcBeanItem implements Parcelable, Keepable {
    
    /**
     * The raw overrides forward to readBean and newBeanArray. A negative array size yields null.
     */
    public static final Creator<DcBeanItem> CREATOR = new Creator() {
        
        public DcBeanItem readBean(Parcel parcel) {
            return new DcBeanItem(parcel);
        }
        
        public DcBeanItem[] newBeanArray(int size) {
            if (size >= 0) {
                return new DcBeanItem[size];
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
    
    private boolean pos;
    
    private String first;

    private String other;

    public DcBeanItem() {
    }
    
    /**
     * Reads url, pos, first, other, in the same order writeToParcel writes them. A mismatch shifts
     * every later field.
     */
    public DcBeanItem(Parcel parcel) {
        url = parcel.readString();
        // Only the int 1 reads back as true; 0 or any other value gives false.
        pos = (parcel.readInt() == 1 ? true : false);
        first = parcel.readString();
        other = parcel.readString();
    }
    
    public String getUrl() {
        return url;
    }
    
    public void setUrl(String url) {
        this.url = url;
    }
    
    public void setPos(boolean pos) {
        this.pos = pos;
    }
    
    public String getFirst() {
        return first;
    }
    
    public void setFirst(String first) {
        this.first = first;
    }
    
    public String getOther() {
        return other;
    }
    
    public void setOther(String other) {
        this.other = other;
    }
    
    // -------- 实现Parcelable --------
 
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(url);
        // Stores pos as an int because Parcel is written here with writeInt, which pairs with the
        // read of 1 as true.
        out.writeInt(pos ? 1 : 0);
        out.writeString(first);
        out.writeString(other);
    }
}
