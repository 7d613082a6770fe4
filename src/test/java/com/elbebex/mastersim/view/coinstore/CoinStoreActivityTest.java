package com.elbebex.mastersim.view.coinstore;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.view.coinstore.detail.OrderStateActivity;
import com.elbebex.mastersim.view.main.MainActivity;
import com.elbebex.mastersim.view.wallet.WalletActivity;
import com.elbebex.mastersim.view.wallet.WalletAppFixture;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The wallet's exchange button opens the coin store, which lists the server's goods; buying one
 * with coins makes an order, which the order-state pages list under "ordered" only; goods dearer
 * than the coins left are refused with the server's reason. The order states are four tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class CoinStoreActivityTest {

    @Test
    public void buyingGoodsMakesAnOrderListedByState() throws Exception {
        WalletAppFixture app = new WalletAppFixture("18900003333");
        try {
            MainActivity main = app.pressInMineTab(R.id.widget_amount_panel1);
            WalletActivity wallet = app.next(main, WalletActivity.class);
            RecyclerView records = wallet.findViewById(R.id.reward_list);
            WalletAppFixture.await(() -> records.findViewById(R.id.wallet_exchange_button) != null);
            records.findViewById(R.id.wallet_exchange_button).performClick();

            CoinStoreActivity store = app.next(wallet, CoinStoreActivity.class);
            RecyclerView goods = store.findViewById(R.id.reward_list);
            WalletAppFixture.await(() -> goods.getChildCount() == 2);
            goods.getChildAt(0).findViewById(R.id.buy_button).performClick();
            WalletAppFixture.await(() -> dialogText(store, R.id.dialog_title) != null);
            assertEquals(store.getString(R.string.master_coin_store_exhange_success, "100 MB traffic"),
                    dialogText(store, R.id.dialog_title));
            dialogButton(store).performClick();

            // 50 of the 100 coins are left: the server refuses the 400-coin goods
            WalletAppFixture.await(() -> dialogText(store, R.id.dialog_title) == null);
            goods.getChildAt(1).findViewById(R.id.buy_button).performClick();
            WalletAppFixture.await(() -> dialogText(store, R.id.dialog_title) != null);
            assertEquals(store.getString(R.string.master_coin_store_exhange_fail), dialogText(store, R.id.dialog_title));
            assertEquals("not enough coins", dialogText(store, R.id.dialog_content));

            store.findViewById(R.id.tool_bar_title_more).performClick();
            OrderStateActivity orders = app.next(store, OrderStateActivity.class);
            TabLayout tabs = orders.findViewById(R.id.tab_layout);
            assertEquals(4, tabs.getTabCount());
            assertEquals(orders.getString(R.string.master_coin_state_ordered), tabs.getTabAt(0).getText().toString());
            List<Fragment> pages = orders.getSupportFragmentManager().getFragments();
            WalletAppFixture.await(() -> ((RecyclerView) pages.get(0).getView().findViewById(R.id.reward_list))
                    .getAdapter().getItemCount() == 1);
            // each tab loads its own page: the second one's empty state shows once its refresh ends
            WalletAppFixture.await(() -> !((SwipeRefreshLayout) pages.get(1).getView().findViewById(R.id.reward_swipe))
                    .isRefreshing());
            assertEquals(View.VISIBLE, pages.get(1).getView().findViewById(R.id.no_reward).getVisibility());
        } finally {
            app.close();
        }
    }

    private static String dialogText(CoinStoreActivity store, int id) {
        DialogFragment dialog = (DialogFragment) store.getSupportFragmentManager().findFragmentByTag("exchangeDialog");
        return dialog == null || dialog.getDialog() == null || !dialog.getDialog().isShowing() ? null
                : ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
    }

    private static View dialogButton(CoinStoreActivity store) {
        return ((DialogFragment) store.getSupportFragmentManager().findFragmentByTag("exchangeDialog"))
                .getDialog().findViewById(R.id.confirm_button);
    }
}
