package com.elbebex.mastersim.view.wallet;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The mine tab's coin panel opens the wallet, which shows the server's coin balance and the coin
 * records, ten a page, and loads the next page when the list is scrolled to its end.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    @Test
    public void showsBalanceAndPagesRecords() throws Exception {
        WalletAppFixture app = new WalletAppFixture("18900002222");
        try {
            for (int i = 1; i <= 11; i++) {
                app.api.earnCoins(app.phone, i, "Task " + i);
            }
            MainActivity main = app.pressInMineTab(R.id.widget_amount_panel1);
            WalletActivity wallet = app.next(main, WalletActivity.class);
            RecyclerView list = wallet.findViewById(R.id.reward_list);
            SwipeRefreshLayout swipe = wallet.findViewById(R.id.reward_swipe);
            // the header row and the first ten records, and the first page's load over (its
            // spinner stops): the rows show from the database before the load ends, and a scroll
            // while it runs asks for no next page
            WalletAppFixture.await(() -> list.getAdapter().getItemCount() == 11 && !swipe.isRefreshing());
            TextView balance = list.findViewById(R.id.wallet_balance);
            assertEquals(String.valueOf(100 + 66), balance.getText().toString());

            list.smoothScrollToPosition(10);
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            // the second page: Task 1 and the new user coins
            WalletAppFixture.await(() -> list.getAdapter().getItemCount() == 13);
        } finally {
            app.close();
        }
    }
}
