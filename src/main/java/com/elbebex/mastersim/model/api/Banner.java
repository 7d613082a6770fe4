package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import app.proto.message.api.QueryBannerResponse;
import io.reactivex.Observable;

import okhttp3.OkHttpClient;

/**
 * Reads the banners (activities) of one type.
 */
public class Banner extends ApiRequest {

    public Banner(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<QueryBannerResponse> request(String phone, int type) {
        return post("banner", QueryBannerResponse::parseFrom, "phone", phone, "type", String.valueOf(type));
    }
}
