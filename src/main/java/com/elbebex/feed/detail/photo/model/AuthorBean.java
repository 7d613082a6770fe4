package com.elbebex.feed.detail.photo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.elbebex.feed.core.Keepable;

/** The author of a news item: name and head picture. */
public class AuthorBean implements Parcelable, Keepable {

    private String name;

    private String head;

    public AuthorBean() {
    }

    protected AuthorBean(Parcel parcel) {
        name = parcel.readString();
        head = parcel.readString();
    }

    public String getName() {
        return name;
    }

    public String getHead() {
        return head;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(head);
    }

    public static final Creator<AuthorBean> CREATOR = new Creator<AuthorBean>() {
        @Override
        public AuthorBean createFromParcel(Parcel parcel) {
            return new AuthorBean(parcel);
        }

        @Override
        public AuthorBean[] newArray(int size) {
            return new AuthorBean[size];
        }
    };
}
