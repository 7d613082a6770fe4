package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import io.reactivex.Observable;
import protocol.server.business.model.TrafficPoolResponse;

import okhttp3.OkHttpClient;

/**
 * Reads one page of the traffic pool.
 */
public class TrafficPool extends ApiRequest {

    public TrafficPool(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<TrafficPoolResponse> request(String authIdList, int page, int pageSize) {
        return post("trafficPool", TrafficPoolResponse::parseFrom, "authIdList", authIdList, "page", String.valueOf(page), "pageSize", String.valueOf(pageSize));
    }
}
