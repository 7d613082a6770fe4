package com.elbebex.mastersim.view.cashreward;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.view.wallet.WalletAppFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Cash rewards list the first rewards the server holds; "more" opens the detail page, which lists
 * a longer page of them.
 */
@RunWith(RobolectricTestRunner.class)
public class CashRewardActivityTest {

    @Test
    public void listsRewardsAndOpensDetail() throws Exception {
        WalletAppFixture app = new WalletAppFixture("18900004444");
        try {
            for (int i = 1; i <= 5; i++) {
                app.api.completeTask(app.phone, 100 * i, "Task " + i);
            }
            CashRewardActivity rewards = Robolectric.buildActivity(CashRewardActivity.class).setup().get();
            RecyclerView list = rewards.findViewById(R.id.reward_list);
            // a page of three and the list's end row
            WalletAppFixture.await(() -> list.getAdapter().getItemCount() == 4);
            WalletAppFixture.await(() -> list.getChildCount() > 0);
            assertEquals("Task 5", ((TextView) list.getChildAt(0).findViewById(R.id.cash_reward_title)).getText().toString());

            rewards.findViewById(R.id.cash_reward_more).performClick();
            CashRewardDetailActivity detail = app.next(rewards, CashRewardDetailActivity.class);
            RecyclerView all = detail.findViewById(R.id.reward_list);
            WalletAppFixture.await(() -> all.getAdapter().getItemCount() == 6);
        } finally {
            app.close();
        }
    }

    @Test
    public void recreatedScreenKeepsOneList() throws Exception {
        WalletAppFixture app = new WalletAppFixture("18900004445");
        try {
            ActivityController<CashRewardActivity> rewards = Robolectric.buildActivity(CashRewardActivity.class).setup();
            rewards.recreate();
            long lists = rewards.get().getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof CashRewardFragment).count();
            rewards.close();
            assertEquals(1, lists);
        } finally {
            app.close();
        }
    }
}
