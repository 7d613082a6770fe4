package com.elbebex.mastersim.view.coinstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.standin.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The coin store lists the goods the stand-in API server sells.
 * Pending: joins src/test/java together with the screens' DI knot.
 */
@RunWith(RobolectricTestRunner.class)
public class CoinStoreActivityTest {

    @Test
    public void listsGoodsFromTheServer() throws Exception {
        ApiServer api = ApiServer.start();
        try {
            CoinStoreActivity activity = Robolectric.buildActivity(CoinStoreActivity.class).setup().get();
            View noReward = activity.findViewById(R.id.no_reward);
            RecyclerView list = activity.findViewById(R.id.reward_list);
            long end = System.currentTimeMillis() + 10000;
            while (noReward.getVisibility() != View.GONE && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(View.GONE, noReward.getVisibility());
            assertTrue(list.getAdapter().getItemCount() >= 2);
        } finally {
            api.stop();
        }
    }
}
