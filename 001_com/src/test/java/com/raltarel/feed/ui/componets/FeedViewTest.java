package com.raltarel.feed.ui.componets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

@RunWith(RobolectricTestRunner.class)
public class FeedViewTest {
    private FeedServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private boolean pageRequested(String pageNo) throws Exception {
        for (JSONObject r : server.requests("cds001001")) {
            if (pageNo.equals(r.getString("pageNo"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void loadsChannelsAndPagesAndMoreOnPullUp() throws Exception {
        server = FeedTestEnv.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FeedApp.getSingleton().getContentManager().addFactory(new FeedItemFactory(activity));

        // as mastersim.feed.FeedFragment sets it up
        FeedView view = new FeedView(activity);
        activity.setContentView(view);
        Bundle extras = new Bundle();
        extras.putString("scene", "icon");
        view.onCreate(extras);
        view.setImmersiveMode(false);
        view.loadChannels();

        CategoryTabBar tabs = FeedTestEnv.find(view, CategoryTabBar.class);
        FeedTestEnv.waitFor(() -> tabs.getCategoryModel() != null && tabs.getCategoryModel().size() > 0);
        FeedTestEnv.waitFor(() -> pageRequested("1"));
        ListPage page = FeedTestEnv.find(view, ListPage.class);
        RecyclerView list = FeedTestEnv.find(page, RecyclerView.class);
        SwipeRefreshLayout refresh = FeedTestEnv.find(page, SwipeRefreshLayout.class);
        // page 1 has arrived (its refresh ends) before the list is scrolled
        FeedTestEnv.waitFor(() -> !refresh.isRefreshing() && list.getAdapter().getItemCount() >= FeedServer.PAGE_SIZE);
        int firstPage = list.getAdapter().getItemCount();

        // pull-up: scrolling to the end asks for the next page, which is appended
        list.smoothScrollToPosition(firstPage - 1);
        FeedTestEnv.waitFor(() -> pageRequested("2"));
        FeedTestEnv.waitFor(() -> list.getAdapter().getItemCount() >= firstPage + FeedServer.PAGE_SIZE - 1);
        assertEquals("Recommend", tabs.getCategoryModel().get(0).getTitle());
        assertTrue(server.rejected == 0);
    }
}
