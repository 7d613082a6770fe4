package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import app.proto.message.api.StoreListResponse;
import io.reactivex.Observable;

import okhttp3.OkHttpClient;

/**
 * Reads the coin store's commodities.
 */
public class StoreList extends ApiRequest {

    public StoreList(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<StoreListResponse> request(String phone, int start, int count) {
        return post("storeList", StoreListResponse::parseFrom, "phone", phone, "start", String.valueOf(start), "count", String.valueOf(count));
    }
}
