package com.elbebex.mastersim.view.advertisement;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One banner of the home carousel, copied from the server's banner item. It travels to
 * AdvertisementItemFragment in the arguments bundle.
 */
public class AdvertisementData implements Parcelable {
    private String title;
    private String argMobile;
    private String campaignId;
    private String pictureUrl;
    private String login;
    private String redirection;
    private String sharable;
    private long authId;
    private String partnerId;

    public AdvertisementData() {
    }

    protected AdvertisementData(Parcel in) {
        title = in.readString();
        argMobile = in.readString();
        campaignId = in.readString();
        pictureUrl = in.readString();
        login = in.readString();
        redirection = in.readString();
        sharable = in.readString();
        authId = in.readLong();
        partnerId = in.readString();
    }

    public static final Creator<AdvertisementData> CREATOR = new Creator<AdvertisementData>() {
        @Override
        public AdvertisementData createFromParcel(Parcel in) {
            return new AdvertisementData(in);
        }

        @Override
        public AdvertisementData[] newArray(int size) {
            return new AdvertisementData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(argMobile);
        dest.writeString(campaignId);
        dest.writeString(pictureUrl);
        dest.writeString(login);
        dest.writeString(redirection);
        dest.writeString(sharable);
        dest.writeLong(authId);
        dest.writeString(partnerId);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArgMobile() {
        return argMobile;
    }

    public void setArgMobile(String argMobile) {
        this.argMobile = argMobile;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getRedirection() {
        return redirection;
    }

    public void setRedirection(String redirection) {
        this.redirection = redirection;
    }

    public String getSharable() {
        return sharable;
    }

    public void setSharable(String sharable) {
        this.sharable = sharable;
    }

    public long getAuthId() {
        return authId;
    }

    public void setAuthId(long authId) {
        this.authId = authId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }
}
