package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import app.proto.message.api.UploadAvatarResponse;
import io.reactivex.Observable;
import java.io.File;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okhttp3.OkHttpClient;

/**
 * Uploads an avatar picture file; the answer holds its address.
 */
public class UploadAvatar extends ApiRequest {

    public UploadAvatar(OkHttpClient okHttpClient, String url, UserModel userModel,
            LocationModel locationModel, Application application) {
        super(okHttpClient, url, userModel, locationModel, application);
    }

    /**
     * Sends the file as the multipart part "file" with the user's id and token.
     */
    public Observable<UploadAvatarResponse> request(String path) {
        return send(UploadAvatarResponse::parseFrom, () -> {
            File file = new File(path);
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("pid", "uploadAvatar")
                    .addFormDataPart("uhid", userModel.getUHID())
                    .addFormDataPart("token", userModel.getToken() == null ? "" : userModel.getToken())
                    .addFormDataPart("file", file.getName(),
                            RequestBody.create(MediaType.parse("image/*"), file))
                    .build();
        });
    }
}
