package com.raltarel.developer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.raltarel.core.android.SharedPrefs;
import com.raltarel.feed.FeedTestEnv;
import com.raltarel.feed.model.ChannelTab;
import com.raltarel.feed.ui.componets.CategoryTabBar;
import com.raltarel.feed.ui.componets.FeedView;
import com.raltarel.feed.ui.componets.FragmentContainer;
import com.raltarel.stub.FeedServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DevPageTest {
    private FeedServer server;
    private ActivityController<Activity> feed;
    private FeedView view;

    /** The feed closes as its host closes it, so no answer still on its way reaches it. */
    @After
    public void tearDown() {
        if (view != null) {
            view.onDestroy();
        }
        if (feed != null) {
            feed.close();
        }
        server.stop();
    }

    @Test
    public void devPageOpensWhenTheOptionIsSet() throws Exception {
        server = FeedTestEnv.start();
        feed = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = feed.get();
        SharedPrefs.putBoolean(activity, "feedsdk", "dev_option", true);
        view = new FeedView(activity);
        activity.setContentView(view);
        view.onCreate(new Bundle());
        view.loadChannels();

        CategoryTabBar tabs = FeedTestEnv.find(view, CategoryTabBar.class);
        FeedTestEnv.waitFor(() -> tabs.getCategoryModel() != null && tabs.getCategoryModel().size() > 1);
        ArrayList<ChannelTab> channels = tabs.getCategoryModel();
        ChannelTab last = channels.get(channels.size() - 1);
        assertEquals("fragment://com.raltarel.developer.ui.MainFragment", last.getUrl());

        ViewPager pager = FeedTestEnv.find(view, ViewPager.class);
        pager.setCurrentItem(channels.size() - 1, false);
        FeedTestEnv.waitFor(() -> FeedTestEnv.find(view, FragmentContainer.class) != null);
        // the developer page lists the device ids
        assertNotNull(FeedTestEnv.findText(FeedTestEnv.find(view, FragmentContainer.class), "DHID"));
    }
}
