package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import io.reactivex.Observable;
import proto.server.common.api.base.response.PbBaseResponse;

import okhttp3.OkHttpClient;

/**
 * Reports the signed-in phone number with the device's push token.
 */
public class AppTrunk extends ApiRequest {

    public AppTrunk(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<PbBaseResponse> request(String phone, String imei, String imsi, String pushToken) {
        return post("appTrunk", PbBaseResponse::parseFrom, "phone", phone, "imei", imei, "imsi", imsi, "pushToken", pushToken);
    }
}
