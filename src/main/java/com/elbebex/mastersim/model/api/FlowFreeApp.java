package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import app.proto.message.api.FlowFreeAppResponse;
import io.reactivex.Observable;

import okhttp3.OkHttpClient;

/**
 * Reads the apps whose traffic the card does not count.
 */
public class FlowFreeApp extends ApiRequest {

    public FlowFreeApp(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<FlowFreeAppResponse> request(String phone) {
        return post("flowFreeApp", FlowFreeAppResponse::parseFrom, "phone", phone);
    }
}
