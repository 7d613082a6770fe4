package com.raltarel.feed.ui.componets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbebex.mastersim.R;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.FeedTestEnv;
import com.raltarel.feed.ui.FeedItemFactory;
import com.raltarel.stub.FeedServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * How the feed list takes what its server answers besides a page of items: an answer that refuses
 * the request (retCd not 0, here for a sign made with another key) leaves the empty list in its
 * error state, whose tap asks for the first page again; the empty page after the last one ends the
 * paging with the "no more" row.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedServerErrorsTest {
    private FeedServer server;
    private ActivityController<Activity> feed;
    private Activity activity;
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
        if (server != null) {
            server.stop();
        }
    }

    /** As mastersim.feed.FeedFragment sets the feed up. */
    private ListPage openFeed() throws Exception {
        feed = Robolectric.buildActivity(Activity.class).setup();
        activity = feed.get();
        FeedApp.getSingleton().getContentManager().addFactory(new FeedItemFactory(activity));
        view = FeedTestEnv.showFeed(activity);
        FeedTestEnv.waitFor(() -> FeedTestEnv.find(view, ListPage.class) != null);
        return FeedTestEnv.find(view, ListPage.class);
    }

    private boolean pageRequested(int pageNo) throws Exception {
        for (JSONObject r : server.requests("cds001001")) {
            if (String.valueOf(pageNo).equals(r.getString("pageNo"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aRefusedRequestShowsTheErrorStateAndATapAsksAgain() throws Exception {
        server = FeedTestEnv.start(new FeedServer(FeedTestEnv.KEY, FeedTestEnv.IV, "another-sign-key"));
        ListPage page = openFeed();
        DetailErrorView error = FeedTestEnv.find(page, DetailErrorView.class);
        RecyclerView list = FeedTestEnv.find(page, RecyclerView.class);

        FeedTestEnv.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
        assertNotNull(FeedTestEnv.findText(page, activity.getString(R.string.araapp_feed_tip_failed)));
        assertTrue(server.requests("cds001001").isEmpty());

        int refused = server.rejected;
        error.performClick();
        assertEquals(View.GONE, error.getVisibility());
        FeedTestEnv.waitFor(() -> server.rejected > refused);
        FeedTestEnv.waitFor(() -> error.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theEmptyPageAfterTheLastEndsPagingWithTheNoMoreRow() throws Exception {
        server = FeedTestEnv.start();
        ListPage page = openFeed();
        RecyclerView list = FeedTestEnv.find(page, RecyclerView.class);
        SwipeRefreshLayout refresh = FeedTestEnv.find(page, SwipeRefreshLayout.class);
        // page 1 has arrived (its refresh ends) before the list is scrolled
        FeedTestEnv.waitFor(() -> !refresh.isRefreshing() && list.getAdapter().getItemCount() >= FeedServer.PAGE_SIZE);

        for (int pageNo = 2; pageNo <= FeedServer.PAGES; pageNo++) {
            int shown = list.getAdapter().getItemCount();
            list.smoothScrollToPosition(shown - 1);
            int requested = pageNo;
            FeedTestEnv.waitFor(() -> pageRequested(requested));
            FeedTestEnv.waitFor(() -> list.getAdapter().getItemCount() >= shown + FeedServer.PAGE_SIZE - 1);
        }
        FeedTestEnv.waitFor(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        int all = list.getAdapter().getItemCount();
        list.smoothScrollToPosition(all - 1);
        FeedTestEnv.waitFor(() -> pageRequested(FeedServer.PAGES + 1));

        String noMore = activity.getString(R.string.araapp_feed_tip_load_more_no);
        FeedTestEnv.waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            View row = FeedTestEnv.findText(list, noMore);
            return row != null && row.getVisibility() == View.VISIBLE;
        });
        assertEquals("nothing appended after the last page", all, list.getAdapter().getItemCount());
    }
}
