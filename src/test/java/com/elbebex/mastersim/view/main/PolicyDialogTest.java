package com.elbebex.mastersim.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.model.onlineconfig.MasterSimUserAuthorization;
import com.elbebex.mastersim.standin.ApiServer;
import com.elbebex.mastersim.tools.WkVerifyManager;
import com.raltarel.core.account.BLAccountManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * At the first start the policy dialog asks for consent; declining only asks again, agreeing is
 * stored, and the next start goes on without the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class PolicyDialogTest {

    private ApiServer api;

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
    public void askedAtFirstStartAndAcceptanceKept() throws Exception {
        MainActivity first = HomeFixture.launch();
        Dialog policy = dialog(first, "policyDialogFragment");
        assertEquals(first.getString(R.string.agreement_cn_content),
                ((TextView) policy.findViewById(R.id.tv_agree_content)).getText().toString());

        policy.findViewById(R.id.disagree).performClick();
        HomeFixture.waitUntil(() -> true);
        Dialog ask = dialog(first, "pleaseAgreeDialogFragment");
        assertEquals(first.getString(R.string.please_agree),
                ((TextView) ask.findViewById(R.id.dialog_content)).getText().toString());
        ask.findViewById(R.id.confirm_button).performClick();
        HomeFixture.waitUntil(() -> !ask.isShowing());
        assertTrue(policy.isShowing());
        assertFalse(HomeFixture.prefs().getBoolean(MainActivity.SP_POLICY_ACCEPT, false));

        policy.findViewById(R.id.agree).performClick();
        assertTrue(HomeFixture.waitUntil(() -> !policy.isShowing()));
        assertTrue(HomeFixture.prefs().getBoolean(MainActivity.SP_POLICY_ACCEPT, false));

        // the next start asks no more
        MainActivity second = HomeFixture.launch();
        HomeFixture.waitUntil(() -> true);
        assertNull(second.getSupportFragmentManager().findFragmentByTag("policyDialogFragment"));
    }

    @Test
    public void consentAskedAgainHoldsTheHomeBack() throws Exception {
        api.putConfig("userAuthorization", "{\"switch\":\"0\"}");
        MainActivity first = HomeFixture.accept(HomeFixture.launch());
        assertTrue(HomeFixture.waitUntil(() -> "0".equals(first.onlineConfigModel.getConfig(MasterSimUserAuthorization.class).getSwitch())));
        HomeFixture.closeAll();

        // the server's switch asks every user again: until the user agrees, a share result is
        // left alone (no reward request, whose progress dialog would come up at once)
        MainActivity second = HomeFixture.launch();
        dialog(second, "policyDialogFragment");
        boolean[] asked = new boolean[1];
        second.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
                asked[0] |= "home_loading".equals(f.getTag());
            }
        }, false);
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.elbebex.mastersim.ACTION_SHARE_SUCCESS").putExtra("origin", "homePage"));
        HomeFixture.waitUntil(() -> true);
        assertFalse(asked[0]);
    }

    private static Dialog dialog(MainActivity main, String tag) {
        DialogFragment fragment = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        assertTrue(fragment.getDialog().isShowing());
        return fragment.getDialog();
    }
}
