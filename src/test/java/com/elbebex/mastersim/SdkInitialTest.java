package com.elbebex.mastersim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.raltarel.core.account.BLAccountManager;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.FeedTestEnv;
import com.raltarel.feed.ui.componets.FeedView;
import com.raltarel.feed.ui.componets.ListPage;
import com.raltarel.stub.FeedServer;
import com.zennora.openapi.common.WKCommon;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Once the policy is accepted the SDKs start: the feed, the data/config SDK with the app's own ids,
 * and WeChat. The keys both SDKs get are settings: with the feed stand-in's, the feed's first page
 * arrives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class SdkInitialTest {

    @After
    public void tearDown() {
        BLAccountManager.getInstance().setImpl(null);
    }

    @Test
    public void startsFeedDataSdkAndWeChat() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        FeedServer feed = new FeedServer(FeedTestEnv.KEY, FeedTestEnv.IV, FeedTestEnv.SIGN_KEY).start();
        System.setProperty(SdkInitial.KEY_AES_KEY, FeedTestEnv.KEY);
        System.setProperty(SdkInitial.KEY_AES_IV, FeedTestEnv.IV);
        System.setProperty(SdkInitial.KEY_APP_SECRET, FeedTestEnv.SIGN_KEY);
        try {
            FeedTestEnv.pointHostsAt(app, "YOUR_APP_ID", "test_channel", feed.getUrl());
            SdkInitial.initSdk(app, "test_channel");

            assertEquals("test_channel", FeedApp.getSingleton().getChannel());
            assertEquals("YOUR_APP_ID", WKCommon.getInstance().getAppId());
            assertEquals("test_channel", WKCommon.getInstance().getChannel());
            assertNotNull(MainApplication.sWXAPI);

            // the feed view as FeedFragment sets it up
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            FeedView view = new FeedView(activity);
            activity.setContentView(view);
            view.onCreate(new Bundle());
            view.loadChannels();
            FeedTestEnv.waitFor(() -> FeedTestEnv.find(view, ListPage.class) != null);
            RecyclerView list = FeedTestEnv.find(FeedTestEnv.find(view, ListPage.class), RecyclerView.class);
            FeedTestEnv.waitFor(() -> list.getAdapter().getItemCount() >= FeedServer.PAGE_SIZE);
            assertEquals("1", feed.requests("cds001001").get(0).getString("pageNo"));
            assertEquals(0, feed.rejected);
        } finally {
            System.clearProperty(SdkInitial.KEY_AES_KEY);
            System.clearProperty(SdkInitial.KEY_AES_IV);
            System.clearProperty(SdkInitial.KEY_APP_SECRET);
            feed.stop();
        }
    }
}
