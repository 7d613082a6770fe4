package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import io.reactivex.Observable;
import proto.server.common.api.base.response.PbBaseResponse;

import okhttp3.OkHttpClient;

/**
 * Registers the device id.
 */
public class InitialDevice extends ApiRequest {

    public InitialDevice(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<PbBaseResponse> uploadDhid(String dhid) {
        return post("initialDevice", PbBaseResponse::parseFrom, "dhid", dhid);
    }
}
