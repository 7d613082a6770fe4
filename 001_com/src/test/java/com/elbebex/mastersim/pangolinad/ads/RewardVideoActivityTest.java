package com.elbebex.mastersim.pangolinad.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.RemoteConfig;
import com.elbebex.mastersim.model.entitiy.Models;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import dagger.android.AndroidInjector;
import dagger.android.HasActivityInjector;

import io.requery.android.sqlite.DatabaseSource;
import io.requery.reactivex.ReactiveSupport;
import io.requery.sql.EntityDataStore;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Pending: moves to src/test/java once BaseActivity (and the dialogs it names) join the build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RewardVideoActivityTest.App.class)
public class RewardVideoActivityTest {

    /** Injects RewardVideoActivity the way the app's DI does. */
    public static class App extends Application implements HasActivityInjector {
        @Override
        public AndroidInjector<Activity> activityInjector() {
            return activity -> {
                SharedPreferences prefs = getSharedPreferences("MasterSim", Context.MODE_PRIVATE);
                DatabaseSource source = new DatabaseSource(this, Models.DEFAULT, "userModel", 1);
                UserModel userModel = new UserModel(this,
                        ReactiveSupport.toReactiveStore(new EntityDataStore<>(source.getConfiguration())), prefs);
                OnlineConfigModel config = new OnlineConfigModel(this, new RemoteConfig(new OkHttpClient(),
                        com.elbebex.mastersim.model.api.Config.getUrlConfig(), userModel,
                        new LocationModel(this, prefs), this));
                RewardVideoActivity_MembersInjector.create(() -> prefs, () -> config, () -> userModel)
                        .injectMembers((RewardVideoActivity) activity);
            };
        }
    }

    @Test
    public void answersNotDoneWhenNoAdLoads() {
        RewardVideoActivity activity = Robolectric.buildActivity(RewardVideoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(RewardVideoActivity.RESULT_CODE_FAIL, shadowOf(activity).getResultCode());
    }
}
