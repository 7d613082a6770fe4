package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import app.proto.message.api.VerifyCodeResponse;
import io.reactivex.Observable;

import okhttp3.OkHttpClient;

/**
 * Asks the server to send an SMS code to the phone number.
 */
public class RequestVerifyCode extends ApiRequest {

    public RequestVerifyCode(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<VerifyCodeResponse> request(String phone, boolean active) {
        return post("requestVerifyCode", VerifyCodeResponse::parseFrom, "phone", phone, "active", String.valueOf(active));
    }
}
