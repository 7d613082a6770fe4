package com.elbebex.mastersim.model;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.elbebex.mastersim.model.api.Config;
import com.elbebex.mastersim.model.api.Login;
import com.elbebex.mastersim.model.api.RequestVerifyCode;
import com.elbebex.mastersim.model.entitiy.Models;
import com.elbebex.mastersim.model.entitiy.UserInfoEntity;
import com.elbebex.mastersim.standin.ApiServer;

import app.proto.message.api.LoginResponse;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.requery.android.sqlite.DatabaseSource;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.reactivex.ReactiveSupport;
import io.requery.sql.EntityDataStore;
import io.requery.sql.TableCreationMode;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * What the app's DI hands the models: the API server stand-in on loopback, an OkHttp client, the
 * app's databases and preferences, a UserModel and a LocationModel. Rx runs on the calling thread.
 */
class ApiFixture {

    final Application app = RuntimeEnvironment.getApplication();
    final Context context = app;
    final ApiServer server;
    final OkHttpClient client = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).build();
    final SharedPreferences prefs = context.getSharedPreferences("MasterSim", Context.MODE_PRIVATE);
    final ReactiveEntityStore<Object> mainDb = store("main");
    final ReactiveEntityStore<Object> userDb = store("userModel");
    final UserModel userModel = new UserModel(context, userDb, prefs);
    final LocationModel locationModel = new LocationModel(context, prefs);

    ApiFixture() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        server = ApiServer.start();
    }

    private ReactiveEntityStore<Object> store(String name) {
        DatabaseSource source = new DatabaseSource(context, Models.DEFAULT, name, 1);
        source.setTableCreationMode(TableCreationMode.DROP_CREATE);
        return ReactiveSupport.toReactiveStore(new EntityDataStore<>(source.getConfiguration()));
    }

    String api() {
        return Config.getEncryptUrl();
    }

    /** Signs the phone number in with the SMS code the server sent, as the login screen does. */
    UserInfoEntity signIn(String phone) {
        new RequestVerifyCode(client, api(), userModel, locationModel, app).request(phone, true).blockingFirst();
        LoginResponse login = new Login(client, api(), userModel, locationModel, app)
                .request(phone, server.lastSmsCode(phone), "", 1).blockingFirst();
        UserInfoEntity user = new UserInfoEntity();
        user.phoneNumber(login.getPhoneNumber());
        user.token(login.getToken());
        user.uhid(login.getUhid());
        return userModel.insertUserInfo(user).blockingFirst();
    }

    void close() {
        server.stop();
        mainDb.close();
        userDb.close();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }
}
