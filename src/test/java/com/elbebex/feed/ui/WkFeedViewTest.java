package com.elbebex.feed.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.common.handler.AppContext;

import com.elbebex.feed.R;
import com.elbebex.feed.core.model.FeedPagerAdapter;
import com.elbebex.feed.core.model.NewsItem;
import com.elbebex.stub.WkFeedServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class WkFeedViewTest {

    private WkFeedServer server;

    @Before
    public void setUp() throws Exception {
        server = new WkFeedServer().start();
        server.addChannel("1", "Top");
        server.addChannel("10001", "Sports");
        server.addNews("n1", "Rain over the city", "Daily");
        server.addNews("n2", "City marathon today", "Sports");
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getInstance().init(app, "test");
        app.getSharedPreferences("wkfeed", Context.MODE_PRIVATE).edit().putString("feed_host", server.getBaseUrl()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void runUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            for (int j = 0; j < 200 && !done.call() && !shadowOf(Looper.getMainLooper()).isIdle(); j++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
    }

    /** The home takes its tabs from the server's channels and lists the first channel's news. */
    @Test
    public void showsTheServersChannelsAndTheFirstChannelsNews() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        final WkFeedTabLabel label = new WkFeedTabLabel(activity);
        root.addView(label, new LinearLayout.LayoutParams(-1, 120));
        final WkFeedView feed = new WkFeedView(activity);
        root.addView(feed, new LinearLayout.LayoutParams(-1, 1000));
        activity.setContentView(root);
        feed.setTabLayout(label);

        runUntil(() -> label.indexOfTab("10001") == 1 && label.getTabItem(2) == null);
        assertEquals("Top", label.getTabItem(0).getModel().getTitle());
        assertEquals("Sports", label.getTabItem(1).getModel().getTitle());

        runUntil(() -> feed.findViewById(R.id.feed_list) != null
                && ((ListView) feed.findViewById(R.id.feed_list)).getAdapter().getCount() == 3);
        ListView list = feed.findViewById(R.id.feed_list);
        assertEquals("n1", ((NewsItem) list.getAdapter().getItem(0)).getId());
        assertEquals("n2", ((NewsItem) list.getAdapter().getItem(1)).getId());
        feed.onDestroy();
    }

    /** A download of a listed item shows running while it runs, and failed when it ends without success. */
    @Test
    public void aDownloadsStatusReachesItsItem() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        WkFeedTabLabel label = new WkFeedTabLabel(activity);
        root.addView(label, new LinearLayout.LayoutParams(-1, 120));
        final WkFeedView feed = new WkFeedView(activity);
        root.addView(feed, new LinearLayout.LayoutParams(-1, 1000));
        activity.setContentView(root);
        feed.setTabLayout(label);
        runUntil(() -> label.indexOfTab("10001") == 1 && label.getTabItem(2) == null);
        FeedPagerAdapter pages = (FeedPagerAdapter) ((WkFeedNewsViewPager) feed.findViewById(R.id.feed_page)).getAdapter();
        runUntil(() -> pages.getPageById("1") != null && pages.getPageById("1").getLoader().getItemById("n1") != null);
        NewsItem item = pages.getPageById("1").getLoader().getItemById("n1");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse("http://localhost/a.apk"))
                .setDescription("{\"channelId\":\"1\",\"newsId\":\"n1\"}");
        long id = ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);

        activity.sendBroadcast(new Intent("android.intent.action.DOWNLOAD_STATUS_CHANGED")
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id).putExtra("status", 192));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DownloadManager.STATUS_RUNNING, item.getDownloadStatus());

        shadowOf(request).setStatus(DownloadManager.STATUS_FAILED);
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DownloadManager.STATUS_FAILED, item.getDownloadStatus());
        feed.onDestroy();
    }
}
