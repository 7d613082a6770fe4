package com.elbebex.mastersim.view.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.model.onlineconfig.MasterSimShareConf;
import com.elbebex.mastersim.view.main.MainActivity;
import com.elbebex.mastersim.view.share.QQShareActivity;
import com.elbebex.mastersim.view.wallet.WalletAppFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The mine tab's invite entry opens the invite page; its share sheet hands the online invite link,
 * marked with the sharer and the origin, to the share screen.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {

    @Test
    public void sharesTheInviteLink() throws Exception {
        WalletAppFixture app = new WalletAppFixture("18900006666");
        try {
            app.api.putConfig("mastersimShare",
                    "{\"inviteDes\":\"{\\\"url\\\":\\\"https://pages.example/invite\\\",\\\"title\\\":\\\"Rules\\\"}\"}");
            MainActivity main = app.pressInMineTab(R.id.invite);
            InviteActivity invite = app.next(main, InviteActivity.class);
            WalletAppFixture.await(() -> !invite.onlineConfigModel.getConfig(MasterSimShareConf.class).getInviteDes().isEmpty());
            invite.findViewById(R.id.rules_image).performClick();
            DialogFragment sheet = (DialogFragment) invite.getSupportFragmentManager().findFragmentByTag("InviteShare");
            sheet.getDialog().findViewById(R.id.share_qq).performClick();

            Intent share = shadowOf(invite).getNextStartedActivity();
            assertEquals(QQShareActivity.class.getName(), share.getComponent().getClassName());
            Uri link = Uri.parse(share.getStringExtra(QQShareActivity.KEY_URL));
            assertEquals("pages.example", link.getHost());
            assertEquals("invite", link.getQueryParameter("origin"));
            assertFalse(link.getQueryParameter("p").isEmpty());
        } finally {
            app.close();
        }
    }
}
