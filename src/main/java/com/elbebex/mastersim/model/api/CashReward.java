package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import app.proto.message.api.CashRewardResponse;
import io.reactivex.Observable;

import okhttp3.OkHttpClient;

/**
 * Reads one page of the user's cash rewards.
 */
public class CashReward extends ApiRequest {

    public CashReward(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<CashRewardResponse> request(String phone, int page, int pageSize) {
        return post("cashReward", CashRewardResponse::parseFrom, "phone", phone, "page", String.valueOf(page), "pageSize", String.valueOf(pageSize));
    }
}
