package com.elbebex.mastersim.view.invite.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.view.wallet.WalletAppFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The invite rewards list the friends the user brought; taking the reward of one shows the amount
 * and marks the friend's reward as taken.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteRewardActivityTest {

    @Test
    public void listsInviteesAndTakesAReward() throws Exception {
        WalletAppFixture app = new WalletAppFixture("18900007777");
        try {
            app.signInAtServer("13800008888");
            app.api.invite(app.phone, "13800008888");
            InviteRewardActivity activity = Robolectric.buildActivity(InviteRewardActivity.class).setup().get();
            InviteRewardFragment page = (InviteRewardFragment) activity.getSupportFragmentManager().getFragments().get(0);
            RecyclerView list = activity.findViewById(R.id.reward_list);
            WalletAppFixture.await(() -> list.getChildCount() == 2);
            View friend = list.getChildAt(0);
            assertEquals("138****8888", ((TextView) friend.findViewById(R.id.reward_phone)).getText().toString());
            assertEquals(View.VISIBLE, friend.findViewById(R.id.get_reward).getVisibility());

            friend.findViewById(R.id.get_reward).performClick();
            WalletAppFixture.await(() -> page.getChildFragmentManager().findFragmentByTag("inviteRewardDialogFragment") != null);
            WalletAppFixture.await(() -> list.getChildAt(0).findViewById(R.id.reward_exchanged).getVisibility() == View.VISIBLE);
        } finally {
            app.close();
        }
    }
}
