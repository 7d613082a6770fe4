package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import io.reactivex.Observable;
import protocol.server.business.model.ExchangeRewardResponse;

import okhttp3.OkHttpClient;

/**
 * Exchanges the traffic pool's rewards into traffic.
 */
public class ExchangeReward extends ApiRequest {

    public ExchangeReward(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<ExchangeRewardResponse> request(String authIdList, boolean exchangeAll) {
        return post("exchangeReward", ExchangeRewardResponse::parseFrom, "authIdList", authIdList, "exchangeAll", String.valueOf(exchangeAll));
    }
}
