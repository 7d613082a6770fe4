package com.elbebex.mastersim.view.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.animation.AnimationUtils;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.Config;
import com.elbebex.mastersim.model.api.Login;
import com.elbebex.mastersim.model.api.RequestVerifyCode;
import com.elbebex.mastersim.model.entitiy.Models;
import com.elbebex.mastersim.model.entitiy.UserInfoEntity;
import com.elbebex.mastersim.standin.ApiServer;
import com.elbebex.mastersim.tools.WkVerifyManager;
import com.elbebex.mastersim.view.main.HomeFixture;
import com.elbebex.mastersim.view.main.MainActivity;

import app.proto.message.api.LoginResponse;

import io.requery.android.sqlite.DatabaseSource;
import io.requery.reactivex.ReactiveSupport;
import io.requery.sql.EntityDataStore;

import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Setup of the wallet, coin store, reward and invite tests: the API server stand-in on loopback,
 * the APK self-check set by the test, a number signed in at the server and stored in the app's
 * user database (as the login screen stores it), and the home screen, from which the screens are
 * opened as the program opens them.
 */
public class WalletAppFixture {

    public final ApiServer api;
    public final String phone;
    private final UserModel userModel;
    private final LocationModel location;

    public WalletAppFixture(String phone) throws Exception {
        this.phone = phone;
        // the animation clock keeps the time the test before read (each test's clock starts again):
        // read outside a frame, it takes this test's time, so a smooth scroll runs forwards
        AnimationUtils.currentAnimationTimeMillis();
        api = ApiServer.start();
        WkVerifyManager.setVerifiedForTest(true);
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("MasterSim", Context.MODE_PRIVATE);
        DatabaseSource source = new DatabaseSource(app, Models.DEFAULT, "userModel", 2);
        EntityDataStore<Object> store = new EntityDataStore<>(source.getConfiguration());
        userModel = new UserModel(app, ReactiveSupport.toReactiveStore(store), prefs);
        location = new LocationModel(app, prefs);
        LoginResponse login = signInAtServer(phone);
        UserInfoEntity user = new UserInfoEntity();
        user.phoneNumber(login.getPhoneNumber());
        user.token(login.getToken());
        user.uhid(login.getUhid());
        userModel.insertUserInfo(user).blockingFirst();
        store.close();
        source.close();
    }

    /** Signs the number in at the server with the SMS code it sent (the login screen's requests). */
    public LoginResponse signInAtServer(String number) {
        Application app = RuntimeEnvironment.getApplication();
        OkHttpClient client = new OkHttpClient();
        new RequestVerifyCode(client, Config.getEncryptUrl(), userModel, location, app).request(number, true)
                .blockingFirst();
        return new Login(client, Config.getEncryptUrl(), userModel, location, app)
                .request(number, api.lastSmsCode(number), "", 1).blockingFirst();
    }

    /** The home screen, where the entry {@code id} of the mine tab has been pressed. */
    public MainActivity pressInMineTab(int id) {
        MainActivity main = HomeFixture.home(null).get();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.button_mine).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.mine_layout).findViewById(id).performClick();
        return main;
    }

    /** Builds the screen that {@code from} started last, which must be a {@code type}. */
    public <T extends Activity> T next(Activity from, Class<T> type) {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (the requests run on other threads). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.call());
    }

    public void close() {
        HomeFixture.closeAll();
        WkVerifyManager.setVerifiedForTest(false);
        api.stop();
    }
}
