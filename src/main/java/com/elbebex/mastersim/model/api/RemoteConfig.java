package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import io.reactivex.Observable;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;

import okhttp3.OkHttpClient;

/**
 * Reads the online configuration; the answer is JSON text.
 */
public class RemoteConfig extends ApiRequest {

    public RemoteConfig(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    public Observable<String> request(JSONObject versions) {
        return post("remoteConfig", data -> new String(data, StandardCharsets.UTF_8), "versions", versions.toString());
    }
}
