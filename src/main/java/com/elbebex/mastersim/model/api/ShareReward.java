package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import app.proto.message.api.ShareRewardResponse;
import io.reactivex.Observable;

import okhttp3.OkHttpClient;

/**
 * Claims the reward for a share.
 */
public class ShareReward extends ApiRequest {

    public ShareReward(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<ShareRewardResponse> request(String phone, int actType) {
        return post("shareReward", ShareRewardResponse::parseFrom, "phone", phone, "actType", String.valueOf(actType));
    }
}
