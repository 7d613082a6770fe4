package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import app.proto.message.api.ActivityDialogResponse;
import io.reactivex.Observable;

import okhttp3.OkHttpClient;

/**
 * Asks which activity dialogs the device may show.
 */
public class ActivityDialog extends ApiRequest {

    public ActivityDialog(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<ActivityDialogResponse> request(String phone, String os, int channelId) {
        return post("activityDialog", ActivityDialogResponse::parseFrom, "phone", phone, "os", os, "channelId", String.valueOf(channelId));
    }
}
