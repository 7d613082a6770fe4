package com.elbebex.mastersim.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.Config;
import com.elbebex.mastersim.model.api.Login;
import com.elbebex.mastersim.model.api.RequestVerifyCode;
import com.elbebex.mastersim.model.entitiy.UserInfoEntity;
import com.elbebex.mastersim.standin.ApiServer;
import com.elbebex.mastersim.tools.WkVerifyManager;
import com.elbebex.mastersim.view.activitycenter.ActivityCenterActivity;
import com.elbebex.mastersim.view.invite.InviteActivity;
import com.elbebex.mastersim.view.main.HomeFixture;
import com.elbebex.mastersim.view.main.MainActivity;
import com.elbebex.mastersim.view.userreward.UserRewardActivity;
import com.elbebex.mastersim.view.wallet.WalletActivity;

import app.proto.message.api.LoginResponse;

import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The mine tab of the home screen shows the signed-in user with the coins the server holds, and
 * opens wallet, rewards, invite, activities and services.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /** Signs the number in at the API stand-in with its SMS code and stores the user, as login does. */
    public static void signIn(ApiServer api, UserModel userModel, String phone) {
        Application app = RuntimeEnvironment.getApplication();
        OkHttpClient client = new OkHttpClient();
        LocationModel location = new LocationModel(app, app.getSharedPreferences("MasterSim", Context.MODE_PRIVATE));
        new RequestVerifyCode(client, Config.getEncryptUrl(), userModel, location, app).request(phone, true).blockingFirst();
        LoginResponse login = new Login(client, Config.getEncryptUrl(), userModel, location, app)
                .request(phone, api.lastSmsCode(phone), "", 1).blockingFirst();
        UserInfoEntity user = new UserInfoEntity();
        user.phoneNumber(login.getPhoneNumber());
        user.token(login.getToken());
        user.uhid(login.getUhid());
        userModel.insertUserInfo(user).blockingFirst();
    }

    /** The app's signed-in state as the home screen's mine tab holds it. */
    public static UserModel userModel(MainActivity home) {
        return ((MineParentFragment) home.getSupportFragmentManager().findFragmentById(R.id.mine_layout)).userModel;
    }

    /** Runs the main looper until the condition holds (answers come from the server's thread). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static String opened(MainActivity home, View entry) {
        entry.performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheUserAndOpensEachEntry() throws Exception {
        ApiServer api = ApiServer.start();
        WkVerifyManager.setVerifiedForTest(true);
        try {
            MainActivity home = HomeFixture.home(null).get();
            ShadowLooper.idleMainLooper();
            MineParentFragment mine = (MineParentFragment) home.getSupportFragmentManager().findFragmentById(R.id.mine_layout);
            signIn(api, mine.userModel, "18900001111");

            home.findViewById(R.id.button_mine).performClick();
            ShadowLooper.idleMainLooper();
            TextView name = mine.personalInfo.findViewById(R.id.title);
            assertEquals("189****1111", name.getText().toString());
            TextView coins = mine.amountPanel1.findViewById(R.id.amount_value);
            waitFor(() -> "100".contentEquals(coins.getText()));
            shadowOf(home).clearNextStartedActivities();

            assertEquals(WalletActivity.class.getName(), opened(home, mine.amountPanel1));
            assertEquals(UserRewardActivity.class.getName(), opened(home, mine.amountPanel2));
            assertEquals(InviteActivity.class.getName(), opened(home, mine.invite));
            assertEquals(ActivityCenterActivity.class.getName(), opened(home, mine.activityCenter));
            assertEquals(ServicesActivity.class.getName(), opened(home, mine.servicesCenter));
        } finally {
            HomeFixture.closeAll();
            WkVerifyManager.setVerifiedForTest(false);
            api.stop();
        }
    }
}
