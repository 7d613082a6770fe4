package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import com.protocol.api.message.MasterReceiveRewardResponse;
import io.reactivex.Observable;

import okhttp3.OkHttpClient;

/**
 * Receives the reward for an invited user.
 */
public class MasterReceiveReward extends ApiRequest {

    public MasterReceiveReward(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<MasterReceiveRewardResponse> request(String activityId, long masterId, long apprenticeId) {
        return post("masterReceiveReward", MasterReceiveRewardResponse::parseFrom, "activityId", activityId, "masterId", String.valueOf(masterId), "apprenticeId", String.valueOf(apprenticeId));
    }
}
