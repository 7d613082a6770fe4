package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import okhttp3.OkHttpClient;

/**
 * Authorization key request; the app builds it but calls none of it.
 */
public class AuthKey extends ApiRequest {

    public AuthKey(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }
}
