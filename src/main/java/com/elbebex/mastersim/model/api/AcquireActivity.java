package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import io.reactivex.Observable;
import proto.data.api.model.AcquireActivityResponse;

import okhttp3.OkHttpClient;

/**
 * Acquires the reward of the user's current activity step.
 */
public class AcquireActivity extends ApiRequest {

    public AcquireActivity(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<AcquireActivityResponse> request(int actType, String phone, int applyId) {
        return post("acquireActivity", AcquireActivityResponse::parseFrom, "actType", String.valueOf(actType), "phone", phone, "applyId", String.valueOf(applyId));
    }
}
