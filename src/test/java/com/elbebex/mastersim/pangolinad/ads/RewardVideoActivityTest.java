package com.elbebex.mastersim.pangolinad.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.model.onlineconfig.MasterSimIncentiveVideo;
import com.elbebex.mastersim.view.coinstore.CoinStoreActivity;
import com.elbebex.mastersim.view.main.MainActivity;
import com.elbebex.mastersim.view.wallet.WalletActivity;
import com.elbebex.mastersim.view.wallet.WalletAppFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * With the reward video switched on, buying in the coin store first plays a video; a video that
 * cannot load answers the store "failed", and the store says so instead of buying.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoActivityTest {

    @Test
    public void aVideoThatLoadsNothingTellsTheStoreItFailed() throws Exception {
        WalletAppFixture app = new WalletAppFixture("18900005555");
        try {
            app.api.putConfig("IncentiveVideo", "{\"switchValue\":true}");
            MainActivity main = app.pressInMineTab(R.id.widget_amount_panel1);
            WalletAppFixture.await(() -> MainActivity.allOnlineConfigModel.getConfig(MasterSimIncentiveVideo.class)
                    .getSwitchValue());
            WalletActivity wallet = app.next(main, WalletActivity.class);
            RecyclerView records = wallet.findViewById(R.id.reward_list);
            WalletAppFixture.await(() -> records.findViewById(R.id.wallet_exchange_button) != null);
            records.findViewById(R.id.wallet_exchange_button).performClick();
            CoinStoreActivity store = app.next(wallet, CoinStoreActivity.class);
            RecyclerView goods = store.findViewById(R.id.reward_list);
            WalletAppFixture.await(() -> goods.getChildCount() == 2);
            goods.getChildAt(0).findViewById(R.id.buy_button).performClick();

            ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
            WalletAppFixture.await(() -> {
                if (started[0] == null || started[0].requestCode != RewardVideoActivity.REQUEST_CODE) {
                    started[0] = shadowOf(store).getNextStartedActivityForResult();
                }
                return started[0] != null && started[0].requestCode == RewardVideoActivity.REQUEST_CODE;
            });
            ActivityController<RewardVideoActivity> video = Robolectric.buildActivity(RewardVideoActivity.class,
                    started[0].intent).setup();
            WalletAppFixture.await(() -> video.get().isFinishing());
            assertEquals(RewardVideoActivity.RESULT_CODE_FAIL, shadowOf(video.get()).getResultCode());

            shadowOf(store).receiveResult(started[0].intent, shadowOf(video.get()).getResultCode(),
                    shadowOf(video.get()).getResultIntent());
            assertEquals(store.getString(R.string.activity_fail), ShadowToast.getTextOfLatestToast());
        } finally {
            app.close();
        }
    }
}
