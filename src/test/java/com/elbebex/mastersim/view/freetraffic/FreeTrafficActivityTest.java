package com.elbebex.mastersim.view.freetraffic;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.view.wallet.WalletAppFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Free traffic lists the apps the server names as free of traffic, four to a row.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeTrafficActivityTest {

    @Test
    public void listsTheFreeApps() throws Exception {
        WalletAppFixture app = new WalletAppFixture("13800004444");
        try {
            FreeTrafficActivity activity = Robolectric.buildActivity(FreeTrafficActivity.class).setup().get();
            ViewGroup apps = activity.freeTrafficAppContainer;
            WalletAppFixture.await(() -> apps.getChildCount() == 1 && ((ViewGroup) apps.getChildAt(0)).getChildCount() == 2);
            ViewGroup row = (ViewGroup) apps.getChildAt(0);
            assertEquals("News", ((TextView) row.getChildAt(0).findViewById(R.id.free_flow_name)).getText().toString());
            assertEquals("Video", ((TextView) row.getChildAt(1).findViewById(R.id.free_flow_name)).getText().toString());
        } finally {
            app.close();
        }
    }
}
