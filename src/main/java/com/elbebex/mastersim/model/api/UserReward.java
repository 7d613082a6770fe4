package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import io.reactivex.Observable;
import proto.api.reward.response.UserRewardResponse;

import okhttp3.OkHttpClient;

/**
 * Reads one page of the user's traffic rewards.
 */
public class UserReward extends ApiRequest {

    public UserReward(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<UserRewardResponse> request(String uhid, int page, int pageSize) {
        return post("userReward", UserRewardResponse::parseFrom, "uhid", uhid, "page", String.valueOf(page), "pageSize", String.valueOf(pageSize));
    }
}
