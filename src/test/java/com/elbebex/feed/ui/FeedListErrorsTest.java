package com.elbebex.feed.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.common.handler.AppContext;

import com.elbebex.feed.R;
import com.elbebex.stub.WkFeedServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** A feed page that fails to load shows the failed footer; a tap on it asks for that page again. */
@RunWith(RobolectricTestRunner.class)
public class FeedListErrorsTest {

    private WkFeedServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new WkFeedServer().start();
        server.addChannel("1", "Top");
        for (int i = 1; i <= WkFeedServer.PAGE_SIZE + 2; i++) {
            server.addNews("n" + i, "News " + i, "Daily");
        }
        app = RuntimeEnvironment.getApplication();
        AppContext.getInstance().init(app, "test");
        setHost(server.getBaseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void setHost(String host) {
        app.getSharedPreferences("wkfeed", Context.MODE_PRIVATE).edit().putString("feed_host", host).commit();
    }

    private static void runUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            for (int j = 0; j < 200 && !done.call() && !shadowOf(Looper.getMainLooper()).isIdle(); j++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
    }

    private static String text(View footer) {
        return ((TextView) ((ViewGroup) footer).getChildAt(1)).getText().toString();
    }

    @Test
    public void aFailedPageShowsTheFailedFooterAndATapAsksForItAgain() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        WkFeedTabLabel label = new WkFeedTabLabel(activity);
        root.addView(label, new LinearLayout.LayoutParams(-1, 120));
        WkFeedView feed = new WkFeedView(activity);
        root.addView(feed, new LinearLayout.LayoutParams(-1, 300));
        activity.setContentView(root);
        feed.setTabLayout(label);
        // the first channel's page is made again once the server's channels arrive: the tabs are the
        // server's, and the home has asked for its pop-ups, before the requests are counted
        runUntil(() -> label.getTabItem(0) != null && "Top".equals(label.getTabItem(0).getModel().getTitle())
                && label.getTabItem(1) == null && server.requests.contains("/feed/pop"));
        runUntil(() -> feed.findViewById(R.id.feed_list) != null
                && ((ListView) feed.findViewById(R.id.feed_list)).getAdapter().getCount() == WkFeedServer.PAGE_SIZE + 1);
        ListView list = feed.findViewById(R.id.feed_list);
        View footer = list.getAdapter().getView(WkFeedServer.PAGE_SIZE, null, list);
        runUntil(() -> !text(footer).isEmpty());
        assertEquals(activity.getString(R.string.feed_list_load_more), text(footer));

        // the server answers 404 under this path
        setHost(server.getBaseUrl() + "down/");
        int asked = server.requests.size();
        footer.performClick();
        runUntil(() -> text(footer).equals(activity.getString(R.string.feed_list_load_failed)));
        assertEquals(server.requests.toString(), activity.getString(R.string.feed_list_load_failed), text(footer));
        assertEquals(WkFeedServer.PAGE_SIZE + 1, list.getAdapter().getCount());

        setHost(server.getBaseUrl());
        footer.performClick();
        runUntil(() -> list.getAdapter().getCount() == WkFeedServer.PAGE_SIZE + 3);
        assertEquals(WkFeedServer.PAGE_SIZE + 3, list.getAdapter().getCount());
        assertEquals("/down/feed/list", server.requests.get(asked).split("\\?")[0]);
        assertEquals(server.requests.get(asked).substring("/down".length()), server.requests.get(asked + 1));
        feed.onDestroy();
    }
}
