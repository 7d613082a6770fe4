package com.elbebex.mastersim.view.userreward;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.view.main.MainActivity;
import com.elbebex.mastersim.view.wallet.WalletAppFixture;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The mine tab's reward panel (a master card) opens the user rewards, which list the server's
 * traffic rewards under their total, each month under its header with the month's total.
 */
@RunWith(RobolectricTestRunner.class)
public class UserRewardActivityTest {

    @Test
    public void listsTheRewards() throws Exception {
        WalletAppFixture app = new WalletAppFixture("18900005555");
        try {
            app.api.completeTask(app.phone, 100, "Step 1");
            app.api.completeTask(app.phone, 200, "Step 2");
            MainActivity main = app.pressInMineTab(R.id.widget_amount_panel2);
            UserRewardActivity rewards = app.next(main, UserRewardActivity.class);
            RecyclerView list = rewards.findViewById(R.id.reward_list);
            TextView total = rewards.findViewById(R.id.amount_value);
            // the two rewards and the list's end row, and the total (the rows show from the
            // database before the page's answer reaches the screen)
            WalletAppFixture.await(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 1
                    && total.getText().toString().equals("300"));
            assertEquals("300", total.getText().toString());
            // the month's header above the first row: the month's total over both rewards
            assertEquals("300", ((TextView) list.getChildAt(0).findViewById(R.id.reward_section_amount_claim))
                    .getText().toString());
            // both from today, in either order
            assertEquals(new HashSet<>(Arrays.asList("Step 1", "Step 2")), new HashSet<>(Arrays.asList(
                    ((TextView) list.getChildAt(0).findViewById(R.id.reward_name)).getText().toString(),
                    ((TextView) list.getChildAt(1).findViewById(R.id.reward_name)).getText().toString())));
        } finally {
            app.close();
        }
    }

    @Test
    public void fullPagesKeepLoadingMore() throws Exception {
        WalletAppFixture app = new WalletAppFixture("18900006666");
        try {
            for (int i = 0; i < 25; i++) {
                app.api.completeTask(app.phone, 10, "Step " + i);
            }
            RecyclerView list = Robolectric.buildActivity(UserRewardActivity.class).setup().get()
                    .findViewById(R.id.reward_list);
            // 25 rewards come in pages of 10, 10 and 5; the last row is the list's end row
            for (int shown = 11; shown <= 21; shown += 10) {
                int rows = shown;
                WalletAppFixture.await(() -> list.getAdapter().getItemCount() == rows);
                list.smoothScrollToPosition(rows - 1);
            }
            WalletAppFixture.await(() -> list.getAdapter().getItemCount() == 26);
        } finally {
            app.close();
        }
    }
}
