package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import app.proto.message.api.WalletResponse;
import io.reactivex.Observable;

import okhttp3.OkHttpClient;

/**
 * Reads the user's coin balance.
 */
public class Wallet extends ApiRequest {

    public Wallet(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<WalletResponse> request(String phone, int page, int pageSize) {
        return post("wallet", WalletResponse::parseFrom, "phone", phone, "page", String.valueOf(page), "pageSize", String.valueOf(pageSize));
    }
}
