package com.elbebex.mastersim.view.main;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.SplashActivity;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.Config;
import com.elbebex.mastersim.model.api.Login;
import com.elbebex.mastersim.model.api.RequestVerifyCode;
import com.elbebex.mastersim.model.entitiy.Models;
import com.elbebex.mastersim.model.entitiy.UserInfoEntity;
import com.elbebex.mastersim.standin.ApiServer;

import app.proto.message.api.LoginResponse;

import io.requery.android.sqlite.DatabaseSource;
import io.requery.sql.EntityDataStore;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.reactivex.ReactiveSupport;

import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The home screen as the launcher reaches it: SplashActivity opens MainActivity, optionally with
 * a user signed in at the stand-in API server (SMS code, then login) and stored where the app
 * keeps its user.
 */
public final class HomeFixture {

    private static final java.util.List<ActivityController<MainActivity>> built = new java.util.ArrayList<>();

    private HomeFixture() {
    }

    static UserModel signIn(ApiServer api, String phone) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ReactiveEntityStore<Object> db = ReactiveSupport.toReactiveStore(new EntityDataStore<>(
                new DatabaseSource(app, Models.DEFAULT, "userModel", 2).getConfiguration()));
        UserModel userModel = new UserModel(app, db, prefs());
        LocationModel location = new LocationModel(app, prefs());
        OkHttpClient client = new OkHttpClient();
        new RequestVerifyCode(client, Config.getEncryptUrl(), userModel, location, app).request(phone, true).blockingFirst();
        LoginResponse login = new Login(client, Config.getEncryptUrl(), userModel, location, app)
                .request(phone, api.lastSmsCode(phone), "", 1).blockingFirst();
        UserInfoEntity user = new UserInfoEntity();
        user.phoneNumber(login.getPhoneNumber());
        user.token(login.getToken());
        user.uhid(login.getUhid());
        userModel.insertUserInfo(user).blockingFirst();
        db.close();
        return userModel;
    }

    static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MasterSim", Context.MODE_PRIVATE);
    }

    /** The launcher walk: SplashActivity, then the MainActivity it opens. */
    static MainActivity launch() throws Exception {
        return start().get();
    }

    /** The launcher walk, with the controller that takes MainActivity through its lifecycle. */
    static ActivityController<MainActivity> start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        return home(next[0]);
    }

    /** MainActivity built with {@code intent} (null: the plain start), kept for {@link #closeAll}. */
    public static ActivityController<MainActivity> home(Intent intent) {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, intent).setup();
        built.add(home);
        return home;
    }

    /** Destroys the homes built in the test, which stops their timers (the tests share one JVM). */
    public static void closeAll() {
        built.forEach(ActivityController::close);
        built.clear();
    }

    /** The user agrees to the policy the home asks for at the first start. */
    static MainActivity accept(MainActivity main) {
        ((androidx.fragment.app.DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("policyDialogFragment")).getDialog().findViewById(R.id.agree).performClick();
        return main;
    }

    /** Runs the main looper (and waits for background answers) until the condition holds. */
    static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
