package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import com.protocol.api.message.ApplyActivityUpgradeResponse;
import io.reactivex.Observable;

import okhttp3.OkHttpClient;

/**
 * Applies for the upgrade of the card's activity.
 */
public class ApplyActivityUpgrade extends ApiRequest {

    public ApplyActivityUpgrade(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<ApplyActivityUpgradeResponse> request(String applyId, String cardTypeId) {
        return post("applyActivityUpgrade", ApplyActivityUpgradeResponse::parseFrom, "applyId", applyId, "cardTypeId", cardTypeId);
    }
}
