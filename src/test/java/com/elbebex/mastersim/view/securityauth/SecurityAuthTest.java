package com.elbebex.mastersim.view.securityauth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.standin.ApiServer;
import com.elbebex.mastersim.view.login.LoginFixture;
import com.elbebex.mastersim.view.web.sub.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A banner's partner page asks once for the user's consent with what the server says the partner
 * gets, then opens the page; the manager lists the consent and withdraws it.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityAuthTest {

    @Test
    public void consentOpensThePageAndTheManagerWithdrawsIt() throws Exception {
        ApiServer api = ApiServer.start();
        try {
            LoginFixture fixture = new LoginFixture();
            fixture.signIn(api, "18900003333");
            fixture.navigator.toSecurityAuth(fixture.host, "https://pages.example/gift", 1L, "p1", true, "banner");
            Intent intent = shadowOf(fixture.host).getNextStartedActivity();
            SecurityAuthActivity auth = Robolectric.buildActivity(SecurityAuthActivity.class, intent).setup().get();
            TextView title = auth.findViewById(R.id.title);
            String expected = auth.getString(R.string.third_party_auth, "New user gift");
            LoginFixture.await(() -> expected.contentEquals(title.getText()));

            auth.findViewById(R.id.confirm_button).performClick();
            LoginFixture.await(auth::isFinishing);
            Intent web = shadowOf(auth).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals("https://pages.example/gift", web.getDataString());

            fixture.navigator.toSecurityAuthManager(fixture.host);
            SecurityAuthManagerActivity manager = Robolectric.buildActivity(SecurityAuthManagerActivity.class,
                    shadowOf(fixture.host).getNextStartedActivity()).setup().visible().get();
            RecyclerView list = manager.findViewById(R.id.reward_list);
            LoginFixture.await(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
            assertEquals("New user gift", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());

            manager.findViewById(R.id.tool_bar_title_more).performClick();
            LoginFixture.await(() -> list.getChildCount() == 1
                    && list.getChildAt(0).findViewById(R.id.delete_item).getVisibility() == View.VISIBLE);
            list.getChildAt(0).findViewById(R.id.delete_item).performClick();
            LoginFixture.await(() -> manager.findViewById(R.id.no_reward).getVisibility() == View.VISIBLE);
        } finally {
            api.stop();
        }
    }
}
