package com.raltarel.feed.ui.componets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.raltarel.feed.FeedApp;
import com.raltarel.feed.FeedTestEnv;
import com.raltarel.feed.bridge.ViewRegistry;
import com.raltarel.feed.model.ArticleItem;
import com.raltarel.feed.model.ChannelTab;
import com.raltarel.feed.model.FeedItem;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.ui.FeedItemFactory;
import com.raltarel.feed.ui.cells.FeedCell;
import com.raltarel.stub.FeedServer;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.feed.BLImageImplGlide;

import app.common.handler.AppContext;
import app.common.handler.MessageBus;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FeedViewTest {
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
        if (server != null) {
            server.stop();
        }
        AppContext.getInstance().setImageImpl(null);
    }

    private boolean pageRequested(String pageNo) throws Exception {
        for (JSONObject r : server.requests("cds001001")) {
            if (pageNo.equals(r.getString("pageNo"))) {
                return true;
            }
        }
        return false;
    }

    /** A finger pulls the list down from its top. */
    private static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 600; y += 40) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 640, MotionEvent.ACTION_UP, 100, 600, 0));
    }

    @Test
    public void loadsChannelsPagesAndImagesNewerOnPullDownAndMoreOnPullUp() throws Exception {
        server = FeedTestEnv.start();
        feed = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = feed.get();
        FeedApp.getSingleton().getContentManager().addFactory(new FeedItemFactory(activity));
        // as mastersim.feed.FeedSdk sets it
        AppContext.getInstance().setImageImpl(new BLImageImplGlide(activity.getApplication()));

        // as mastersim.feed.FeedFragment sets it up
        view = FeedTestEnv.showFeed(activity);

        CategoryTabBar tabs = FeedTestEnv.find(view, CategoryTabBar.class);
        FeedTestEnv.waitFor(() -> tabs.getCategoryModel() != null && tabs.getCategoryModel().size() > 0);
        FeedTestEnv.waitFor(() -> pageRequested("1"));
        ListPage page = FeedTestEnv.find(view, ListPage.class);
        RecyclerView list = FeedTestEnv.find(page, RecyclerView.class);
        SwipeRefreshLayout refresh = FeedTestEnv.find(page, SwipeRefreshLayout.class);
        // page 1 has arrived (its refresh ends) before the list is scrolled
        FeedTestEnv.waitFor(() -> !refresh.isRefreshing() && list.getAdapter().getItemCount() >= FeedServer.PAGE_SIZE);
        // the first item's picture, from the stand-in, replaces the placeholder
        ImageView image = list.getChildAt(0).findViewById(R.id.feed_item_image1);
        FeedTestEnv.waitFor(() -> image.getDrawable() instanceof BitmapDrawable);

        // pull-down: a newer page is put on top
        long newest = ((FeedCell) list.getChildAt(0)).getItem().getFeedTime();
        pullDown(refresh);
        assertTrue(refresh.isRefreshing());
        // the spinner's animation end (not drawn here) hands the pull to the page's listener
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        FeedTestEnv.waitFor(() -> pageRequested("-1"));
        FeedTestEnv.waitFor(() -> !refresh.isRefreshing() && list.getAdapter().getItemCount() >= 2 * FeedServer.PAGE_SIZE);
        assertTrue(((FeedCell) list.getChildAt(0)).getItem().getFeedTime() > newest);
        int firstPage = list.getAdapter().getItemCount();

        // pull-up: scrolling to the end asks for the next page, which is appended
        list.smoothScrollToPosition(firstPage - 1);
        FeedTestEnv.waitFor(() -> pageRequested("2"));
        FeedTestEnv.waitFor(() -> list.getAdapter().getItemCount() >= firstPage + FeedServer.PAGE_SIZE - 1);
        assertEquals("Recommend", tabs.getCategoryModel().get(0).getTitle());
        assertTrue(server.rejected == 0);
    }

    /** A refresh that answers fewer channels while a later tab is shown puts the new channel's page in the pager. */
    @Test
    public void aRefreshWithFewerChannelsFromALaterTabShowsTheNewChannel() throws Exception {
        server = FeedTestEnv.start();
        feed = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = feed.get();
        FeedApp.getSingleton().getContentManager().addFactory(new FeedItemFactory(activity));
        view = FeedTestEnv.showFeed(activity);
        CategoryTabBar tabs = FeedTestEnv.find(view, CategoryTabBar.class);
        FeedTestEnv.waitFor(() -> tabs.getCategoryModel() != null);

        // the answers of two refreshes (event loads): three channels, then one
        ArrayList<ChannelTab> three = new ArrayList<ChannelTab>();
        for (String title : new String[] {"Recommend", "News", "Video"}) {
            ChannelTab tab = new ChannelTab();
            tab.setId(String.valueOf(three.size() + 1));
            tab.setTitle(title);
            three.add(tab);
        }
        view.dispatchMessage(58202001, 1, 0, three);
        ViewPager pager = FeedTestEnv.find(view, ViewPager.class);
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();

        ChannelTab local = new ChannelTab();
        local.setId("4");
        local.setTitle("Local");
        ArrayList<ChannelTab> one = new ArrayList<ChannelTab>();
        one.add(local);
        view.dispatchMessage(58202001, 1, 0, one);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, pager.getChildCount());
        assertEquals(local, ((View) view.getCurrentPage()).getTag());
    }

    /** Newer items a pull puts on top of a list move the rows below them down: each row shows its own item. */
    @Test
    public void aPullOnTheLocalListKeepsEveryRowOnItsItem() throws Exception {
        server = FeedTestEnv.start();
        feed = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = feed.get();
        FeedApp.getSingleton().getContentManager().addFactory(new FeedItemFactory(activity));
        ListPageLocal page = new ListPageLocal(activity, null);
        activity.setContentView(page);
        ArrayList<FeedItem2> first = new ArrayList<FeedItem2>();
        ArrayList<FeedItem2> newer = new ArrayList<FeedItem2>();
        for (int i = 0; i < 10; i++) {
            JSONObject json = new JSONObject().put("id", "n" + i).put("type", 0).put("template", 101).put("category", 0)
                    .put("isNative", 0).put("item", new JSONArray().put(new JSONObject().put("title", "Item " + i)));
            (i < 2 ? newer : first).add(FeedApp.getSingleton().getContentManager().parseItem(0, json.toString()));
        }
        page.dispatchMessage(ListPageLocal.MSG_ID_FEED_LOAD_FINISHED, 1, 0, first);
        shadowOf(Looper.getMainLooper()).idle();

        page.dispatchMessage(ListPageLocal.MSG_ID_FEED_LOAD_FINISHED, -1, 1, newer);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = FeedTestEnv.find(page, RecyclerView.class);
        ListPageLocal.FeedAdapter adapter = (ListPageLocal.FeedAdapter) list.getAdapter();
        assertTrue(list.getChildCount() > 3);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertEquals(adapter.getItem(list.getChildAdapterPosition(row)), ((FeedCell) row).getItem());
        }
    }

    private static ArrayList<FeedItem2> localItems(String prefix, int n) throws Exception {
        ArrayList<FeedItem2> items = new ArrayList<FeedItem2>();
        for (int i = 0; i < n; i++) {
            JSONObject json = new JSONObject().put("id", prefix + i).put("type", 0).put("template", 101).put("category", 0)
                    .put("isNative", 0).put("item", new JSONArray().put(new JSONObject().put("title", "Item " + prefix + i)));
            items.add(FeedApp.getSingleton().getContentManager().parseItem(0, json.toString()));
        }
        return items;
    }

    /** The adapter's rows as its list learns of them: a copy that follows each change the adapter reports. */
    private static ArrayList<Object> rowsAsReported(final ListPageLocal.FeedAdapter adapter) {
        final ArrayList<Object> rows = new ArrayList<Object>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add(adapter.getItem(i));
        }
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                for (int i = start; i < start + count; i++) {
                    rows.add(i, adapter.getItem(i));
                }
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                rows.subList(start, start + count).clear();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                for (int i = start; i < start + count && i < rows.size(); i++) {
                    rows.set(i, adapter.getItem(i));
                }
            }
        });
        return rows;
    }

    /** A local list shown with a first page of six items. */
    private ListPageLocal localListWithSixItems() throws Exception {
        server = FeedTestEnv.start();
        feed = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = feed.get();
        FeedApp.getSingleton().getContentManager().addFactory(new FeedItemFactory(activity));
        ListPageLocal page = new ListPageLocal(activity, null);
        activity.setContentView(page);
        page.dispatchMessage(ListPageLocal.MSG_ID_FEED_LOAD_FINISHED, 1, 0, localItems("a", 6));
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** The items of a page appended below the local list reach its list as rows inserted there. */
    @Test
    public void itemsAppendedToTheLocalListAreReportedInserted() throws Exception {
        ListPageLocal page = localListWithSixItems();
        ListPageLocal.FeedAdapter adapter = (ListPageLocal.FeedAdapter) FeedTestEnv.find(page, RecyclerView.class).getAdapter();
        ArrayList<Object> rows = rowsAsReported(adapter);

        adapter.appendItems(localItems("b", 3), true);

        assertEquals(9, rows.size());
        assertEquals(adapter.getItem(8), rows.get(8));
    }

    /** After each load-more page the load-more row, moved below the new items, reaches the local list in its new place. */
    @Test
    public void theLoadMoreRowMovedBelowANewPageIsReportedThere() throws Exception {
        ListPageLocal page = localListWithSixItems();
        ListPageLocal.FeedAdapter adapter = (ListPageLocal.FeedAdapter) FeedTestEnv.find(page, RecyclerView.class).getAdapter();
        ArrayList<Object> rows = rowsAsReported(adapter);

        page.dispatchMessage(ListPageLocal.MSG_ID_FEED_LOAD_FINISHED, 2, 2, localItems("b", 3));
        page.dispatchMessage(ListPageLocal.MSG_ID_FEED_LOAD_FINISHED, 3, 2, localItems("c", 3));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(13, rows.size());
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(adapter.getItem(i), rows.get(i));
        }
    }

    /** A pull on the local list, which has no channel to ask, ends its spinner. */
    @Test
    public void aPullOnTheLocalListWithoutAChannelEndsItsSpinner() throws Exception {
        server = FeedTestEnv.start();
        feed = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = feed.get();
        ListPageLocal page = new ListPageLocal(activity, null);
        activity.setContentView(page);
        shadowOf(Looper.getMainLooper()).idle();
        SwipeRefreshLayout refresh = FeedTestEnv.find(page, SwipeRefreshLayout.class);

        pullDown(refresh);
        assertTrue(refresh.isRefreshing());
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();

        assertFalse(refresh.isRefreshing());
    }

    /** The small-video pager that loaded more of one channel leaves the grid of another channel on its own page. */
    @Test
    public void anotherChannelsPagerLeavesTheGridsNextPage() throws Exception {
        server = FeedTestEnv.start();
        feed = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = feed.get();
        FeedApp.getSingleton().getContentManager().addFactory(new FeedItemFactory(activity));
        ChannelTab tab = new ChannelTab();
        tab.setId("2");
        Bundle extras = new Bundle();
        extras.putString("channelitem", tab.toString());
        GridPage page = new GridPage(activity, false);
        activity.setContentView(page);
        page.onCreate(extras);
        page.onSelected();
        RecyclerView list = FeedTestEnv.find(page, RecyclerView.class);
        FeedTestEnv.waitFor(() -> list.getAdapter().getItemCount() > 0 && !FeedTestEnv.find(page, SwipeRefreshLayout.class).isRefreshing());

        // the pager opened from channel 1 has loaded its page 5
        MessageBus.post(58202008, 5, 0, "1");
        shadowOf(Looper.getMainLooper()).idle();
        list.smoothScrollBy(0, 100);
        FeedTestEnv.waitFor(() -> server.requests("cds001001").size() > 1);
        page.onDestroy();

        assertEquals("2", server.requests("cds001001").get(1).getString("pageNo"));
    }

    /** A creator whose view types differ from its item types makes the views and parses the items it names. */
    @Test
    public void aCreatorIsFoundByItsViewTypesAndByItsItemTypes() {
        ViewRegistry registry = new ViewRegistry();
        registry.addFactory(new ViewRegistry.ViewCreator() {
            public int[] getItemTypes() { return new int[] {8}; }
            public int[] getViewTypes() { return new int[] {7}; }
            public View createView(Context context, int viewType, int style) { return new View(context); }
            public View createItemView(Context context, FeedItem2 item) { return null; }
            public FeedItem parseItem(String json) { return new ArticleItem(); }
        });
        assertNotNull(registry.createView(RuntimeEnvironment.getApplication(), 7, 0));
        assertNotNull(registry.parseItem(8, "{}"));
    }

    /** Back on the feed whose web tab has gone on to a second page takes the tab back a page, not out of the feed. */
    @Test
    public void backOnAWebTabThatWentOnGoesBackAPage() throws Exception {
        server = FeedTestEnv.start();
        feed = Robolectric.buildActivity(Activity.class).setup();
        view = FeedTestEnv.showFeed(feed.get());
        CategoryTabBar tabs = FeedTestEnv.find(view, CategoryTabBar.class);
        FeedTestEnv.waitFor(() -> tabs.getCategoryModel() != null && tabs.getCategoryModel().size() > 0);
        // the channels' answer: the list and a web tab, which the user picks
        ArrayList<ChannelTab> two = new ArrayList<ChannelTab>(tabs.getCategoryModel().subList(0, 1));
        ChannelTab web = new ChannelTab();
        web.setId("5");
        web.setTitle("Web");
        web.setType(1);
        String first = server.getUrl() + "/news/1.html";
        web.setUrl(first);
        two.add(web);
        view.dispatchMessage(58202001, 1, 0, two);
        FeedTestEnv.find(view, ViewPager.class).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = FeedTestEnv.find((View) view.getCurrentPage(), WebView.class);
        assertEquals(first, page.getUrl());
        // the page goes on to a second one, as the host's web view records it
        shadowOf(page).pushEntryToHistory(first);
        shadowOf(page).pushEntryToHistory(server.getUrl() + "/news/2.html");

        assertTrue(view.onBackPressed());
        assertEquals(first, page.getUrl());
    }
}
