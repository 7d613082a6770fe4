package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import io.reactivex.Observable;
import protocol.server.business.model.UserUsageResponse;

import okhttp3.OkHttpClient;

/**
 * Reads the card's money and traffic balance.
 */
public class Balance extends ApiRequest {

    public Balance(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<UserUsageResponse> request(String phone, String trafficCode) {
        return post("balance", UserUsageResponse::parseFrom, "phone", phone, "trafficCode", trafficCode);
    }
}
