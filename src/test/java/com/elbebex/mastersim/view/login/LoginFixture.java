package com.elbebex.mastersim.view.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.config.SdkSwitch;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.Config;
import com.elbebex.mastersim.model.api.Login;
import com.elbebex.mastersim.model.api.RequestVerifyCode;
import com.elbebex.mastersim.model.entitiy.Models;
import com.elbebex.mastersim.model.entitiy.UserInfoEntity;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.standin.ApiServer;

import app.proto.message.api.LoginResponse;

import io.requery.android.sqlite.DatabaseSource;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.reactivex.ReactiveSupport;
import io.requery.sql.EntityDataStore;

import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the account screens' tests share: a host activity whose Navigator opens the screen, a user
 * signed in at the stand-in API server and stored where the app keeps its user, and waiting for
 * the server's answers on the main looper.
 */
public final class LoginFixture {

    public final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    public final UserModel userModel;
    public final Navigator navigator;
    private final ReactiveEntityStore<Object> db;

    public LoginFixture() {
        Context app = RuntimeEnvironment.getApplication();
        // a normal permission of the manifest, granted at install
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        db = ReactiveSupport.toReactiveStore(new EntityDataStore<>(
                new DatabaseSource(app, Models.DEFAULT, "userModel", 2).getConfiguration()));
        userModel = new UserModel(app, db, app.getSharedPreferences("MasterSim", Context.MODE_PRIVATE));
        navigator = new Navigator(new SdkSwitch(new OnlineConfigModel(app, null)), userModel);
    }

    /** Signs the number in with the SMS code the server sent, as the login screen does. */
    public void signIn(ApiServer api, String phone) {
        Context app = RuntimeEnvironment.getApplication();
        LocationModel location = new LocationModel(app, app.getSharedPreferences("MasterSim", Context.MODE_PRIVATE));
        OkHttpClient client = new OkHttpClient();
        new RequestVerifyCode(client, Config.getEncryptUrl(), userModel, location, RuntimeEnvironment.getApplication())
                .request(phone, true).blockingFirst();
        LoginResponse login = new Login(client, Config.getEncryptUrl(), userModel, location, RuntimeEnvironment.getApplication())
                .request(phone, api.lastSmsCode(phone), "", 1).blockingFirst();
        UserInfoEntity user = new UserInfoEntity();
        user.phoneNumber(login.getPhoneNumber());
        user.token(login.getToken());
        user.uhid(login.getUhid());
        userModel.insertUserInfo(user).blockingFirst();
    }

    /** Runs the main looper, waiting for background answers, until the condition holds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }
}
