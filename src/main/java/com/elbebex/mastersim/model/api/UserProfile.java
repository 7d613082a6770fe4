package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import app.proto.message.api.UserProfileResponse;
import io.reactivex.Observable;

import okhttp3.OkHttpClient;

/**
 * Reads the user's profile.
 */
public class UserProfile extends ApiRequest {

    public UserProfile(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<UserProfileResponse> request(String phone, String uhid) {
        return post("userProfile", UserProfileResponse::parseFrom, "phone", phone, "uhid", uhid);
    }
}
