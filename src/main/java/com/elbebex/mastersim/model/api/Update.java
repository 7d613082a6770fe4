package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import io.reactivex.Observable;
import protocol.server.update.api.response.proto.model.UpdateResponse;

import okhttp3.OkHttpClient;

/**
 * Asks for the newest version of the app.
 */
public class Update extends ApiRequest {

    public Update(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<UpdateResponse> request(String channelId) {
        return post("update", UpdateResponse::parseFrom, "channelId", channelId);
    }
}
