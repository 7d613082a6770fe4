package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import okhttp3.OkHttpClient;

/**
 * Sign-in reward exchange; the app builds it but calls none of it.
 */
public class ExchangeSignInReward extends ApiRequest {

    public ExchangeSignInReward(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }
}
