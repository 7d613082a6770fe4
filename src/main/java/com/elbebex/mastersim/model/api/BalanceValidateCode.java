package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import app.proto.message.api.BalanceValidateCodeResponse;
import io.reactivex.Observable;

import okhttp3.OkHttpClient;

/**
 * Asks for the SMS code that unlocks the carrier's balance query.
 */
public class BalanceValidateCode extends ApiRequest {

    public BalanceValidateCode(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<BalanceValidateCodeResponse> request(String phone) {
        return post("balanceValidateCode", BalanceValidateCodeResponse::parseFrom, "phone", phone);
    }
}
