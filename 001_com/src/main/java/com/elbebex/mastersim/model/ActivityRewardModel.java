package com.elbebex.mastersim.model;

import android.content.SharedPreferences;

import app.proto.message.api.ActivityRewardResponse;

import com.elbebex.mastersim.model.api.ActivityReward;

import e.a.g_2;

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
    public g_2<ActivityRewardResponse> request(String phone){
        return activityReward.request(phone, MASTER_ACTIVITY_ID, MASTER_REWARD_TYPE)
                .B(response -> g_2.L(response));
    }

}
