/*
 * Sends reward queries for one fixed activity: callers give a phone number, and request passes it
 * with the constant activity id and reward type to the injected ActivityReward client, returning
 * that client's responses as an Observable.
 */
package com.elbebex.mastersim.model;

import android.content.SharedPreferences;

import app.proto.message.api.ActivityRewardResponse;

import com.elbebex.mastersim.model.api.ActivityReward;

import io.reactivex.Observable;

public class ActivityRewardModel {
    public static final String MASTER_ACTIVITY_ID = "msimWnbActivity4Wnk@202001";
    public static final int MASTER_REWARD_TYPE = 7;


    private ActivityReward activityReward;
    private SharedPreferences sharedPreferences;

    public ActivityRewardModel(ActivityReward activityReward, SharedPreferences sharedPreferences) {
        this.activityReward = activityReward;
        this.sharedPreferences = sharedPreferences;
    }

    public void clearActivityReward(){

    }

    /**
     * Every request uses the fixed MASTER_ACTIVITY_ID and MASTER_REWARD_TYPE. Callers supply only
     * the phone number.
     */
    public Observable<ActivityRewardResponse> request(String phone){
        // The flatMap re-emits each response unchanged, so callers get the same items, errors and
        // completion as the underlying request.
        return activityReward.request(phone, MASTER_ACTIVITY_ID, MASTER_REWARD_TYPE)
                .flatMap(response -> Observable.just(response));
    }

}
