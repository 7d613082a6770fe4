package com.elbebex.mastersim.model.api;

import android.app.Application;

import com.elbebex.mastersim.config.Errors;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;

import io.reactivex.Observable;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Common part of the business API requests: one POST to the request's URL with the command name
 * ("pid"), the request's own fields and the user's id, token and last location. The answer body is
 * the protobuf message of the request; a status other than 2xx is a {@link Errors.ServerError}
 * with the body as its message (and the app's error code and bind token when the headers "code"
 * and "bindToken" carry them), a failed connection a {@link Errors.NetworkError}.
 */
abstract class ApiRequest {

    interface Parser<T> {
        T parse(byte[] data) throws Exception;
    }

    protected final OkHttpClient okHttpClient;
    protected final String url;
    protected final UserModel userModel;
    protected final LocationModel locationModel;
    protected final Application application;

    ApiRequest(OkHttpClient okHttpClient, String url, UserModel userModel,
               LocationModel locationModel, Application application) {
        this.okHttpClient = okHttpClient;
        this.url = url;
        this.userModel = userModel;
        this.locationModel = locationModel;
        this.application = application;
    }

    /**
     * Fields are given as name, value pairs.
     */
    protected <T> Observable<T> post(String pid, Parser<T> parser, String... fields) {
        FormBody.Builder form = new FormBody.Builder().add("pid", pid);
        for (int i = 0; i + 1 < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1] == null ? "" : fields[i + 1]);
        }
        return call(pid, parser, form);
    }

    protected <T> Observable<T> call(String pid, Parser<T> parser, FormBody.Builder form) {
        return send(parser, () -> {
            FormBody base = form.build();
            FormBody.Builder copy = new FormBody.Builder();
            for (int i = 0; i < base.size(); i++) {
                copy.addEncoded(base.encodedName(i), base.encodedValue(i));
            }
            copy.add("uhid", userModel.getUHID());
            copy.add("token", userModel.getToken() == null ? "" : userModel.getToken());
            copy.add("lat", locationModel.getLatitude());
            copy.add("lon", locationModel.getLongitude());
            return copy.build();
        });
    }

    interface BodySource {
        RequestBody build();
    }

    protected <T> Observable<T> send(Parser<T> parser, BodySource bodySource) {
        return Observable.create(emitter -> {
            byte[] data;
            Request request = new Request.Builder().url(url).post(bodySource.build()).build();
            try (Response response = okHttpClient.newCall(request).execute()) {
                data = response.body() != null ? response.body().bytes() : new byte[0];
                if (!response.isSuccessful()) {
                    String code = response.header("code");
                    Errors.ServerError error = new Errors.ServerError(code != null ? Integer.parseInt(code)
                            : response.code(), new String(data, StandardCharsets.UTF_8));
                    error.setBindToken(response.header("bindToken", ""));
                    emitter.tryOnError(error);
                    return;
                }
            } catch (IOException e) {
                emitter.tryOnError(new Errors.NetworkError());
                return;
            }
            T result;
            try {
                result = parser.parse(data);
            } catch (Exception e) {
                emitter.tryOnError(e);
                return;
            }
            emitter.onNext(result);
            emitter.onComplete();
        });
    }
}
