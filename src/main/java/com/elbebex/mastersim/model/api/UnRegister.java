package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import app.proto.message.api.UnRegisterResponse;
import io.reactivex.Observable;

import okhttp3.OkHttpClient;

/**
 * Runs one step of closing the account.
 */
public class UnRegister extends ApiRequest {

    public UnRegister(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<UnRegisterResponse> request(String msisdn, int action) {
        return post("unRegister", UnRegisterResponse::parseFrom, "msisdn", msisdn, "action", String.valueOf(action));
    }
}
