package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import com.protocol.api.message.ActivityListResponse;
import io.reactivex.Observable;

import okhttp3.OkHttpClient;

/**
 * Reads the home page's activity data of the card.
 */
public class OperateData extends ApiRequest {

    public OperateData(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<ActivityListResponse> request(String cardTypeId) {
        return post("operateData", ActivityListResponse::parseFrom, "cardTypeId", cardTypeId);
    }
}
