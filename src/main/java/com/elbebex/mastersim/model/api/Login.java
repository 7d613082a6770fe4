package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import app.proto.message.api.LoginResponse;
import io.reactivex.Observable;

import okhttp3.OkHttpClient;

/**
 * Signs in with the phone number and the SMS code; the user model's bind token, if any, binds the
 * QQ/WeChat account that asked for a phone number to it.
 */
public class Login extends ApiRequest {

    public Login(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<LoginResponse> request(String phone, String code, String inviteCode, int loginType) {
        return post("login", LoginResponse::parseFrom, "phone", phone, "code", code, "inviteCode", inviteCode, "loginType", String.valueOf(loginType), "bindToken", userModel.getBindToken());
    }
}
