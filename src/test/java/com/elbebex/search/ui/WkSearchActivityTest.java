package com.elbebex.search.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import app.common.handler.AppContext;

import com.elbebex.feed.R;
import com.elbebex.feed.core.model.NewsItem;
import com.elbebex.search.editablegrid.EditableGridView;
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
public class WkSearchActivityTest {

    private WkFeedServer server;

    @Before
    public void setUp() throws Exception {
        server = new WkFeedServer().start();
        server.addNews("n1", "Rain over the city", "Daily", "http://127.0.0.1:1/a.png");
        server.addNews("n2", "City marathon today", "Sports");
        server.addNews("n3", "Stock prices", "Money");
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getInstance().init(app, "test");
        app.getSharedPreferences("wkfeed", Context.MODE_PRIVATE).edit().putString("feed_host", server.getBaseUrl()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The loading animations repeat for ever, so the main looper is run task by task. */
    private static void runUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            for (int j = 0; j < 200 && !done.call() && !shadowOf(Looper.getMainLooper()).isIdle(); j++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
    }

    @Test
    public void showsSuggestionsAndResultsFromTheServerAndKeepsHistory() throws Exception {
        final WkSearchActivity activity = Robolectric.buildActivity(WkSearchActivity.class).setup().get();
        EditText edit = activity.findViewById(R.id.searchEt);
        final ListView suggestions = activity.findViewById(R.id.mAutoCompleteTv);

        edit.setText("city");
        runUntil(() -> suggestions.getVisibility() == View.VISIBLE);
        assertEquals(2, suggestions.getAdapter().getCount());
        assertEquals("Rain over the city", suggestions.getAdapter().getItem(0));
        assertEquals("City marathon today", suggestions.getAdapter().getItem(1));

        activity.findViewById(R.id.search_btn).performClick();
        final ListView results = activity.findViewById(R.id.feed_list);
        runUntil(() -> results.getVisibility() == View.VISIBLE);
        String request = "";
        for (String r : server.requests) {
            request = r.startsWith("/search/list?") ? r : request;
        }
        assertTrue(request, request.startsWith("/search/list?") && request.contains("q=city")
                && request.contains("channelId=6666") && request.contains("pageNo=1"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.searchResult).getVisibility());
        assertEquals(3, results.getAdapter().getCount()); // two news and the loading footer
        assertEquals("n1", ((NewsItem) results.getAdapter().getItem(0)).getId());
        assertEquals("n2", ((NewsItem) results.getAdapter().getItem(1)).getId());

        activity.onBackPressed();
        EditableGridView history = activity.findViewById(R.id.historyWords);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.historyLayout).getVisibility());
        assertEquals("city", history.getAdapter().getItem(0));
    }
}
