package com.elbebex.mastersim.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.dialogs.CellularRewardVideoDialogFragment;
import com.elbebex.mastersim.dialogs.CommonNotifyType2DialogFragment;
import com.elbebex.mastersim.dialogs.WaitingDialogFragment;
import com.elbebex.mastersim.pangolinad.ads.RewardVideoActivity;
import com.elbebex.mastersim.dialogs.WifiKeyGuideDialogFragment;
import com.elbebex.mastersim.model.onlineconfig.MasterSimRechargeConf;
import com.elbebex.mastersim.model.onlineconfig.MasterSimWifiShareConf;
import com.elbebex.mastersim.standin.ApiServer;
import com.elbebex.mastersim.tools.WkVerifyManager;
import com.elbebex.mastersim.view.quicklogin.QuickLoginGuideActivity;
import com.elbebex.mastersim.view.main.optcard.OperationCardFragment;
import com.elbebex.mastersim.view.main.trafficusage.TrafficUsageCUFragment;
import com.raltarel.core.account.BLAccountManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Each dialog of the dialogs package that the home shows comes up from its caller with its
 * content: the network notice, the permission explanation, the share reward (progress, bonus,
 * share sheet), the recharge offer, the Wi-Fi key guide, the upgrade scratch card, and for a card
 * without the master plan the coin guide and the reward after the video.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private static final String PHONE = "18900003333";

    private ApiServer api;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        api = ApiServer.start();
        WkVerifyManager.setVerifiedForTest(true);
    }

    @After
    public void tearDown() {
        HomeFixture.closeAll();
        WkVerifyManager.setVerifiedForTest(false);
        api.stop();
        // the policy agreed to started the SDKs with this test's user
        BLAccountManager.getInstance().setImpl(null);
    }

    @Test
    public void networkNoticeWhenOffline() throws Exception {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity main = HomeFixture.launch();
        Dialog dialog = shown(main.getSupportFragmentManager(), "network");
        assertEquals(main.getString(R.string.checknetwork_tip), text(dialog, R.id.dialog_content));
    }

    @Test
    public void permissionExplainedBeforeWifi() throws Exception {
        api.putConfig("bottomTab", "{\"footerItems\":[{},{\"display\":\"1\"},{},{},{}]}");
        MainActivity main = HomeFixture.accept(HomeFixture.launch());
        View wifi = main.findViewById(R.id.button_wifi);
        assertTrue(HomeFixture.waitUntil(() -> wifi.getVisibility() == View.VISIBLE));
        wifi.performClick();
        Dialog dialog = shown(main.getSupportFragmentManager(), CommonNotifyType2DialogFragment.class);
        assertEquals(main.getString(R.string.permission_dialog_allow), text(dialog, R.id.confirm_button));
        assertTrue(text(dialog, R.id.dialog_content).length() > 0);
    }

    @Test
    public void shareRewardShowsBonusThenShareSheet() throws Exception {
        HomeFixture.signIn(api, PHONE);
        MainActivity main = HomeFixture.accept(HomeFixture.launch());
        app.sendBroadcast(new Intent("com.elbebex.mastersim.ACTION_SHARE_SUCCESS").putExtra("origin", "homePage"));
        Dialog bonus = shown(main.getSupportFragmentManager(), "shareCellularDataBonusDialogFragment");
        assertEquals("3333", text(bonus, R.id.content_data));
        bonus.findViewById(R.id.confirm_button).performClick();
        Dialog share = shown(main.getSupportFragmentManager(), "HomeShare");
        assertNotNull(share.findViewById(R.id.share_wechat));
    }

    @Test
    public void rechargeOfferedOnLowBalance() throws Exception {
        HomeFixture.signIn(api, PHONE);
        api.putConfig("recharge", "{\"cuccRestrict\":50}");
        // a phone up for a while, on today's date (the offer comes once a day)
        ShadowSystemClock.advanceBy(Duration.ofMinutes(11));
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        ActivityController<MainActivity> home = HomeFixture.start();
        MainActivity main = home.get();
        Fragment[] usage = new Fragment[1];
        assertTrue(HomeFixture.waitUntil(() -> (usage[0] = find(main.getSupportFragmentManager(), TrafficUsageCUFragment.class)) != null));
        // on a first start the balance may come back before the config with the threshold: once
        // the app has the config, the user comes back to the home
        assertTrue(HomeFixture.waitUntil(() -> main.onlineConfigModel.getConfig(MasterSimRechargeConf.class).getCuccRestrict() == 50));
        home.pause().resume();
        Dialog offer = shown(usage[0].getChildFragmentManager(), "RechargeDialogFragment");
        assertNotNull(((ImageView) offer.findViewById(R.id.card)).getDrawable());
    }

    @Test
    public void wifiKeyGuideAfterStart() throws Exception {
        api.putConfig("wifishare", "{\"popSwitch\":1,\"wifiShareButton\":\"Get the Wi-Fi key\"}");
        MainActivity main = HomeFixture.launch();
        // the home reads the guide's config once, 3 seconds after the policy is agreed to
        assertTrue(HomeFixture.waitUntil(() -> main.onlineConfigModel.getConfig(MasterSimWifiShareConf.class).getPopSwitch() == 1));
        HomeFixture.accept(main);
        Dialog guide = shown(main.getSupportFragmentManager(), WifiKeyGuideDialogFragment.class);
        assertEquals("Get the Wi-Fi key", text(guide, R.id.tv_goto_download));
    }

    @Test
    public void wifiKeyGuideKeepsDailyCap() throws Exception {
        api.putConfig("wifishare", "{\"popSwitch\":1,\"popMax\":1}");
        api.putConfig("openPromotionDlg", "{\"dlgType\":\"0\"}");
        MainActivity first = HomeFixture.launch();
        assertTrue(HomeFixture.waitUntil(() -> first.onlineConfigModel.getConfig(MasterSimWifiShareConf.class).getPopMax() == 1));
        HomeFixture.accept(first);
        shown(first.getSupportFragmentManager(), WifiKeyGuideDialogFragment.class);
        while (shadowOf(first).getNextStartedActivity() != null) {
            // the screens the first start opened
        }

        // a second start the same day: the guide was shown its one time today
        MainActivity second = HomeFixture.launch();
        // the login guide opens in the same step, just before the Wi-Fi key guide would
        Intent[] next = new Intent[1];
        assertTrue(HomeFixture.waitUntil(() -> (next[0] = shadowOf(second).getNextStartedActivity()) != null
                && QuickLoginGuideActivity.class.getName().equals(next[0].getComponent().getClassName())));
        second.getSupportFragmentManager().executePendingTransactions();
        assertNull(find(second.getSupportFragmentManager(), WifiKeyGuideDialogFragment.class));
    }

    @Test
    public void scratchCardAsksServerForUpgrade() throws Exception {
        HomeFixture.signIn(api, PHONE);
        MainActivity main = HomeFixture.accept(HomeFixture.launch());
        OperationCardFragment card = find(main.getSupportFragmentManager(), OperationCardFragment.class);
        card.showApplyUpgradeComboDialog();
        Dialog scratch = shown(main.getSupportFragmentManager(), "scratchDialogFragment");
        scratch.findViewById(R.id.click_scratch_view).performClick();
        View result = scratch.findViewById(R.id.result_view);
        assertTrue(HomeFixture.waitUntil(() -> result.getVisibility() == View.VISIBLE));
        assertEquals(main.getString(R.string.confirm), text(scratch, R.id.confirm_button));
    }

    @Test
    public void coinGuideThenVideoRewardWithoutMasterCard() throws Exception {
        HomeFixture.signIn(api, PHONE);
        api.setCardType(PHONE, "100100001");
        MainActivity main = HomeFixture.launch();
        OperationCardFragment card = find(main.getSupportFragmentManager(), OperationCardFragment.class);
        Dialog guide = shown(card.getChildFragmentManager(), "showCoinBonusRewardVideoDialogFragment");
        assertEquals("Watch a video, get 100 coins", text(guide, R.id.content_rule));

        guide.findViewById(R.id.confirm_button).performClick();
        Intent[] video = new Intent[1];
        assertTrue(HomeFixture.waitUntil(() -> (video[0] = shadowOf(main).getNextStartedActivity()) != null));
        assertEquals(RewardVideoActivity.class.getName(), video[0].getComponent().getClassName());
        shadowOf(main).receiveResult(video[0], RewardVideoActivity.RESULT_CODE_DONE, null);
        Dialog reward = shown(card.getChildFragmentManager(), "trafficNoneMaster");
        assertEquals(main.getString(R.string.master_coin_exchange_dialog_subtitle, 100), text(reward, R.id.subtitle));
    }

    @Test
    public void waitingDialogReportsBack() throws Exception {
        MainActivity main = HomeFixture.launch();
        WaitingDialogFragment waiting = new WaitingDialogFragment();
        boolean[] back = new boolean[1];
        waiting.setBackButtonClickListener(() -> back[0] = true);
        waiting.show(main.getSupportFragmentManager(), "waiting");
        Dialog dialog = shown(main.getSupportFragmentManager(), "waiting");
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(back[0]);
    }

    @Test
    public void rewardVideoDialogShowsUnit() throws Exception {
        MainActivity main = HomeFixture.launch();
        CellularRewardVideoDialogFragment reward = CellularRewardVideoDialogFragment.newInstance();
        reward.setAmount("100");
        reward.setMeasurement(main.getString(R.string.coin));
        reward.show(main.getSupportFragmentManager(), "reward");
        Dialog dialog = shown(main.getSupportFragmentManager(), "reward");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.content_mb).getVisibility());
        assertEquals(main.getString(R.string.coin), text(dialog, R.id.content_mb));
    }

    private static Dialog shown(FragmentManager fm, Object tagOrClass) throws InterruptedException {
        DialogFragment[] found = new DialogFragment[1];
        HomeFixture.waitUntil(() -> {
            Fragment f = tagOrClass instanceof String ? fm.findFragmentByTag((String) tagOrClass)
                    : (Fragment) find(fm, (Class<?>) tagOrClass);
            found[0] = (DialogFragment) f;
            return f != null && found[0].getDialog() != null && found[0].getDialog().isShowing();
        });
        assertNotNull(String.valueOf(tagOrClass), found[0]);
        assertTrue(found[0].getDialog().isShowing());
        return found[0].getDialog();
    }

    @SuppressWarnings("unchecked")
    private static <T> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
