/*
 * Ties one ImageBean and one DcBean to a description string, nesting both beans inside its own
 * Parcel. writeToParcel writes desc, then image, then dc, and the Parcel constructor reads them in
 * that order. toString prints desc and image only. PhotoDetailResult reads desc, image and dc from
 * entries of this type.
 */
package com.elbebex.feed.detail.photo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.elbebex.feed.core.Keepable;

public class ImgListBean implements Parcelable, Keepable {
    
    /**
     * The raw overrides forward to readBean and newBeanArray. A negative array size yields null.
     */
    public static final Creator<ImgListBean> CREATOR = new Creator() {
        
        public ImgListBean readBean(Parcel parcel) {
            return new ImgListBean(parcel);
        }
        
        public ImgListBean[] newBeanArray(int size) {
            if (size >= 0) {
                return new ImgListBean[size];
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
    
    private ImageBean image;
    
    private DcBean dc;
    
    private String desc; //图片描述
    
    public ImgListBean() {
    }

    public ImgListBean(Parcel parcel) {
        desc = parcel.readString();
        // readParcelable needs each nested class's loader to find its CREATOR. A null written by
        // writeParcelable comes back as null. The order desc, image, dc must match writeToParcel.
        image = parcel.readParcelable(ImageBean.class.getClassLoader());
        dc = parcel.readParcelable(DcBean.class.getClassLoader());
    }
    
    public ImageBean getImage() {
        return image;
    }

    public void setImage(ImageBean image) {
        this.image = image;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
    
    public DcBean getDc() {
        return dc;
    }

    public void setDc(DcBean dc) {
        this.dc = dc;
    }

    @Override
    public String toString() {
        // For example, desc "cat" with a null image gives "cat null image", and a non-null image
        // appends its "h-w @ url" form. dc is left out.
        StringBuilder builder = new StringBuilder();
        builder.append(desc);
        if (image == null) {
            builder.append(" null image");
        } else {
            builder.append(" image=");
            builder.append(image);
        }
        return builder.toString();
    }
    
    // -------- 实现Parcelable --------

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(desc);
        // The incoming flags are passed down so the nested beans are written under the same write
        // flags.
        dest.writeParcelable(image, flags);
        dest.writeParcelable(dc, flags);
    }
}
