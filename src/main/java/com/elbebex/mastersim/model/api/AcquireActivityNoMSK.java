package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import io.reactivex.Observable;
import proto.data.api.model.AcquireActivityResponse;

import okhttp3.OkHttpClient;

/**
 * Acquires the reward of the current activity step for a card that is not a master card.
 */
public class AcquireActivityNoMSK extends ApiRequest {

    public AcquireActivityNoMSK(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<AcquireActivityResponse> request(int actType, String phone, int applyId) {
        return post("acquireActivityNoMSK", AcquireActivityResponse::parseFrom, "actType", String.valueOf(actType), "phone", phone, "applyId", String.valueOf(applyId));
    }
}
