package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import io.reactivex.Observable;
import proto.api.server.model.AuthDetail;

import okhttp3.OkHttpClient;

/**
 * Reads what a third-party authorization grants.
 */
public class SecureAuth extends ApiRequest {

    public SecureAuth(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<AuthDetail> request(String phone, long authId) {
        return post("secureAuth", AuthDetail::parseFrom, "phone", phone, "authId", String.valueOf(authId));
    }
}
