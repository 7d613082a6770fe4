package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import app.proto.message.api.ActivityRewardResponse;
import io.reactivex.Observable;

import okhttp3.OkHttpClient;

/**
 * Claims the reward of an activity.
 */
public class ActivityReward extends ApiRequest {

    public ActivityReward(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<ActivityRewardResponse> request(String phone, String activityId, int rewardType) {
        return post("activityReward", ActivityRewardResponse::parseFrom, "phone", phone, "activityId", activityId, "rewardType", String.valueOf(rewardType));
    }
}
