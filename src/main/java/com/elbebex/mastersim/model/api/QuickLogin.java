package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import app.proto.message.api.QuickLoginResponse;
import io.reactivex.Observable;

import okhttp3.OkHttpClient;

/**
 * Signs in with a carrier one-tap token or a third-party grant.
 */
public class QuickLogin extends ApiRequest {

    public QuickLogin(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<QuickLoginResponse> request(String type, String accessToken, String clientId, String openId, String authCode) {
        return post("quickLogin", QuickLoginResponse::parseFrom, "type", type, "accessToken", accessToken, "clientId", clientId, "openId", openId, "authCode", authCode);
    }
}
