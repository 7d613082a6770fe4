package com.elbebex.mastersim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.elbebex.conn.sdk.ui.WkSDKConnectActivity;
import com.elbebex.mastersim.config.SdkSwitch;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.entitiy.Models;
import com.elbebex.mastersim.model.entitiy.UserInfoEntity;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.pangolinad.ads.RewardVideoActivity;
import com.elbebex.mastersim.view.feedback.FeedbackDetailsActivity;
import com.elbebex.mastersim.view.login.LoginActivity;
import com.elbebex.mastersim.view.securityauth.SecurityAuthActivity;
import com.elbebex.mastersim.view.serviceverifycode.ServiceVerifyCodeActivity;
import com.elbebex.mastersim.view.wallet.WalletActivity;
import com.elbebex.mastersim.view.web.sub.WebActivity;

import io.requery.android.sqlite.DatabaseSource;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.reactivex.ReactiveSupport;
import io.requery.sql.EntityDataStore;
import io.requery.sql.TableCreationMode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Navigator opens each screen with the extras the screen reads, and deep links open their page,
 * through login first when nobody is signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigatorTest {

    private Activity host;
    private UserModel userModel;
    private Navigator navigator;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        Context context = host.getApplicationContext();
        DatabaseSource source = new DatabaseSource(context, Models.DEFAULT, "userModel", 1);
        source.setTableCreationMode(TableCreationMode.DROP_CREATE);
        ReactiveEntityStore<Object> db = ReactiveSupport.toReactiveStore(new EntityDataStore<>(source.getConfiguration()));
        userModel = new UserModel(context, db, context.getSharedPreferences("MasterSim", Context.MODE_PRIVATE));
        navigator = new Navigator(new SdkSwitch(new OnlineConfigModel(context, null)), userModel);
    }

    private ShadowActivity.IntentForResult next() {
        return shadowOf(host).getNextStartedActivityForResult();
    }

    private void signIn() {
        UserInfoEntity user = new UserInfoEntity();
        user.phoneNumber("18900001111");
        user.token("t");
        user.uhid("u1");
        userModel.insertUserInfo(user).blockingFirst();
        userModel.init();
    }

    @Test
    public void opensScreensWithTheirExtras() {
        navigator.toWeb(host, "https://pages.example/a", true);
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(Uri.parse("https://pages.example/a"), web.getData());
        assertEquals(true, web.getBooleanExtra(WebActivity.EXTRA_SHOW_MENU, false));

        navigator.toSecurityAuth(host, "https://auth.example/x", 7L, "p7", true, "banner");
        Intent auth = shadowOf(host).getNextStartedActivity();
        assertEquals(SecurityAuthActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals("https://auth.example/x", auth.getStringExtra(SecurityAuthActivity.EXTRA_AUTH_URL));
        assertEquals(7L, auth.getLongExtra(SecurityAuthActivity.EXTRA_AUTH_ID, 0));
        assertEquals("p7", auth.getStringExtra(SecurityAuthActivity.EXTRA_PARTNER_ID));
        assertEquals(true, auth.getBooleanExtra(SecurityAuthActivity.EXTRA_SHOW_MENU, false));
        assertEquals("banner", auth.getStringExtra(SecurityAuthActivity.EXTRA_FROM_LOCATION));

        navigator.toFeedbackDetails(host, 42);
        assertEquals(42, shadowOf(host).getNextStartedActivity().getIntExtra(FeedbackDetailsActivity.EXTRA_DETAIL_ID, 0));

        // the screens that answer their caller are started for a result
        navigator.toServiceVerifyCode(host, ServiceVerifyCodeActivity.EXTRA_CODE_TYPE_FLOW_FREE);
        ShadowActivity.IntentForResult code = next();
        assertEquals(ServiceVerifyCodeActivity.REQUEST_CODE_TYPE_FLOW_FREE, code.requestCode);
        assertEquals(1, code.intent.getIntExtra(ServiceVerifyCodeActivity.EXTRA_CODE_TYPE, 0));

        navigator.toFullScreenAds(host);
        ShadowActivity.IntentForResult ads = next();
        assertEquals(RewardVideoActivity.class.getName(), ads.intent.getComponent().getClassName());
        assertEquals(RewardVideoActivity.REQUEST_CODE, ads.requestCode);

        // the connect SDK's screen when the partner app is not installed
        navigator.toWifiMasterKey(host);
        assertEquals(WkSDKConnectActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deepLinkGoesThroughLoginThenOpensItsPage() {
        navigator.processUriAndJump(host, Uri.parse("mastersim://wallet"));
        ShadowActivity.IntentForResult login = next();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(LoginActivity.REQUEST_CODE_LOGIN, login.requestCode);
        assertEquals("wallet", login.intent.getStringExtra(LoginActivity.EXTRA_QUICK_LOGIN_PATH));
        shadowOf(host).clearNextStartedActivities();

        // a link that names no page opens nothing, not even login
        navigator.processUriAndJump(host, null);
        navigator.processUriAndJump(host, Uri.parse("https://pages.example/"));
        assertNull(shadowOf(host).getNextStartedActivity());

        signIn();
        navigator.processUriAndJump(host, Uri.parse("mastersim://app/wallet"));
        assertEquals(WalletActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStorePageWithNoStoreInstalledOpensNothing() {
        shadowOf(host.getApplication()).checkActivities(true);
        try {
            navigator.launchAppDetail(host, "com.ct.realname", "com.huawei.appmarket");
            assertNull(shadowOf(host).getNextStartedActivity());
        } finally {
            shadowOf(host.getApplication()).checkActivities(false);
        }
    }
}
