package com.elbebex.mastersim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.raltarel.core.account.BLAccountManager;
import com.raltarel.feed.FeedApp;
import com.zennora.openapi.common.WKCommon;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Once the policy is accepted the SDKs start: the feed, the data/config SDK with the app's own ids,
 * and WeChat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class SdkInitialTest {

    @After
    public void tearDown() {
        BLAccountManager.getInstance().setImpl(null);
    }

    @Test
    public void startsFeedDataSdkAndWeChat() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        SdkInitial.initSdk(app, "test_channel");

        assertEquals("test_channel", FeedApp.getSingleton().getChannel());
        assertEquals("YOUR_APP_ID", WKCommon.getInstance().getAppId());
        assertEquals("test_channel", WKCommon.getInstance().getChannel());
        assertNotNull(MainApplication.sWXAPI);
    }
}
