package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import app.proto.message.api.EditUserResponse;
import io.reactivex.Observable;

import okhttp3.OkHttpClient;

/**
 * Changes the user's profile avatar.
 */
public class EditUser extends ApiRequest {

    public EditUser(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<EditUserResponse> request(String phone, String uhid, String avatar) {
        return post("editUser", EditUserResponse::parseFrom, "phone", phone, "uhid", uhid, "avatar", avatar);
    }
}
