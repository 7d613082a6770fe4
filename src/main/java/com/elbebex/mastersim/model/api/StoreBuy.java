package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import io.reactivex.Observable;
import proto.server.common.api.base.response.PbBaseResponse;

import okhttp3.OkHttpClient;

/**
 * Buys a coin-store commodity with coins.
 */
public class StoreBuy extends ApiRequest {

    public StoreBuy(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<PbBaseResponse> request(String phone, long commodityId) {
        return post("storeBuy", PbBaseResponse::parseFrom, "phone", phone, "commodityId", String.valueOf(commodityId));
    }
}
