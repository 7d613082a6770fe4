package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import app.proto.message.api.LieXiongAccessTokenResponse;
import io.reactivex.Observable;

import okhttp3.OkHttpClient;

/**
 * Gets the access token for the LieXiong API.
 */
public class LieXiongAccessToken extends ApiRequest {

    public LieXiongAccessToken(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<LieXiongAccessTokenResponse> request(String phone) {
        return post("lieXiongAccessToken", LieXiongAccessTokenResponse::parseFrom, "phone", phone);
    }
}
