package com.raltarel.feed.ui.componets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raltarel.feed.FeedApp;
import com.raltarel.feed.FeedTestEnv;
import com.raltarel.feed.ui.ArticleDetailActivity;
import com.raltarel.feed.ui.DetailActivity;
import com.raltarel.feed.ui.FeedItemFactory;
import com.raltarel.feed.ui.VideoDetailActivity;
import com.raltarel.feed.ui.cells.FeedCell;
import com.raltarel.stub.FeedServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Tapping an item of the feed opens the detail page of its kind. */
@RunWith(RobolectricTestRunner.class)
public class DetailPagesTest {
    private FeedServer server;
    private Activity activity;
    private RecyclerView list;

    @Before
    public void openFeed() throws Exception {
        server = FeedTestEnv.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FeedApp.getSingleton().getContentManager().addFactory(new FeedItemFactory(activity));
        FeedView view = new FeedView(activity);
        activity.setContentView(view);
        view.onCreate(new Bundle());
        view.loadChannels();
        FeedTestEnv.waitFor(() -> FeedTestEnv.find(view, ListPage.class) != null);
        list = FeedTestEnv.find(FeedTestEnv.find(view, ListPage.class), RecyclerView.class);
        FeedTestEnv.waitFor(() -> list.getAdapter().getItemCount() >= FeedServer.PAGE_SIZE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps the first cell showing an item of the given type; returns the started activity. */
    private Activity tap(int type) throws Exception {
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i);
            if (cell instanceof FeedCell && ((FeedCell) cell).getItem().getType() == type) {
                // taps closer than 500 ms to the last one are ignored
                Thread.sleep(600);
                cell.performClick();
                Intent intent = shadowOf(activity).getNextStartedActivity();
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                return Robolectric.buildActivity(cls, intent).setup().get();
            }
        }
        throw new AssertionError("no cell of type " + type);
    }

    private boolean requested(String pid, String newsId) throws Exception {
        for (JSONObject r : server.requests(pid)) {
            if (newsId.equals(r.optString("newsId"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void articleOpensItsContent() throws Exception {
        Activity detail = tap(0);
        assertTrue(detail instanceof ArticleDetailActivity);
        // the content (cds009004) is fetched now or was prefetched while the list showed the item
        WebView web = FeedTestEnv.find(detail.getWindow().getDecorView(), WebView.class);
        FeedTestEnv.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Content of article n1_0"));
    }

    @Test
    public void videoOpensTheVideoDetail() throws Exception {
        Activity detail = tap(1);
        assertTrue(detail instanceof VideoDetailActivity);
        FeedTestEnv.waitFor(() -> requested("cds009001", "n1_1"));
    }

    @Test
    public void galleryOpensThePhotoPager() throws Exception {
        Activity detail = tap(2);
        assertTrue(detail instanceof DetailActivity);
        FeedTestEnv.waitFor(() -> requested("cds010001", "n1_2"));
        ViewPager pager = FeedTestEnv.find(detail.getWindow().getDecorView(), ViewPager.class);
        FeedTestEnv.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() >= 3);
        assertEquals(0, pager.getCurrentItem());
    }
}
