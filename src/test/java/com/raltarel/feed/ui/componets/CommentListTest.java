package com.raltarel.feed.ui.componets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elbebex.mastersim.R;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.FeedTestEnv;
import com.raltarel.feed.comment.ui.cells.CommentItemCell;
import com.raltarel.feed.comment.ui.components.CommentToolBar;
import com.raltarel.feed.db.FeedDbHelper;
import com.raltarel.feed.model.VideoItem2;
import com.raltarel.feed.ui.FeedItemFactory;
import com.raltarel.stub.FeedServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommentListTest {
    private FeedServer server;
    private ActivityController<Activity> host;
    private FeedDetailView view;
    private CommentPageView page;

    /** The page closes as its host closes it, so no answer still on its way reaches it. */
    @After
    public void tearDown() {
        if (view != null) {
            view.onDestroy();
        }
        if (page != null) {
            page.onDestroy();
        }
        if (host != null) {
            host.close();
        }
        server.stop();
    }

    private static List<String> shownComments(RecyclerView list) {
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof CommentItemCell) {
                shown.add(((CommentItemCell) list.getChildAt(i)).getItem().getContent());
            }
        }
        return shown;
    }

    /** Opens an empty detail page on a new host for the video n1_1, which the caller binds. */
    private VideoItem2 openDetail() {
        host = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = host.get();
        FeedApp.getSingleton().getContentManager().addFactory(new FeedItemFactory(activity));
        view = new FeedDetailView(activity);
        activity.setContentView(view);
        VideoItem2 item = new VideoItem2();
        item.setId("n1_1");
        item.setType(1);
        return item;
    }

    @Test
    public void commentsLoadAndAPostedCommentAppears() throws Exception {
        server = FeedTestEnv.start();
        VideoItem2 item = openDetail();
        view.bind(item, "icon");

        RecyclerView list = FeedTestEnv.find(view, RecyclerView.class);
        // the rows as they showed when both comments were there (the looper runs on after the
        // check, and a later layout may move them out of sight)
        List<String> shown = new ArrayList<String>();
        FeedTestEnv.waitFor(() -> {
            view.scrollToComments();
            shown.clear();
            shown.addAll(shownComments(list));
            return shown.size() == 2;
        });
        assertEquals("First comment on n1_1", shown.get(0));

        view.addComment("Well said");
        FeedTestEnv.waitFor(() -> {
            view.scrollToComments();
            return shownComments(list).contains("Well said");
        });
        FeedTestEnv.waitFor(() -> !server.requests("cmt001003").isEmpty());
        JSONObject posted = server.requests("cmt001003").get(0);
        assertEquals("n1_1", posted.getString("newsId"));
        assertEquals("Well said", posted.getString("content"));
    }

    /** On the H5 video page with comments, tapping the selected like button takes the video out of the favorites. */
    @Test
    public void h5VideoLikeTappedWhenSelectedRemovesTheFavorite() throws Exception {
        server = FeedTestEnv.start();
        // the host turns these off; this test's FeedApp config is made anew for the next test
        FeedApp.getSingleton().getConfig().setBoolean("enable_comments", true);
        FeedApp.getSingleton().getConfig().setBoolean("enable_fav", true);
        host = Robolectric.buildActivity(Activity.class).setup();
        FeedApp.getSingleton().getContentManager().addFactory(new FeedItemFactory(host.get()));
        page = new CommentPageView(host.get());
        host.get().setContentView(page);
        VideoItem2 item = new VideoItem2();
        item.setId("n1_7");
        item.setUrl(server.getUrl() + "/news/n1_7.html?comment=1");
        // read first, so the database is made here and not by two threads at once
        assertFalse(FeedDbHelper.isFavorite(item));
        FeedDbHelper.addFavoriteAsync(item);
        FeedTestEnv.waitFor(() -> FeedDbHelper.isFavorite(item));
        page.bindFeed(item, 0, "icon");
        CommentToolBar bar = FeedTestEnv.find(page, CommentToolBar.class);
        FeedTestEnv.waitFor(bar::isFavSelected);
        bar.findViewById(R.id.feed_cmt_toolbar_like).performClick();
        FeedTestEnv.waitFor(() -> !FeedDbHelper.isFavorite(item));
    }

    /** A detail page without comments (the lock screen shows none) whose load fails offers the retry. */
    @Test
    public void aFailedLoadWithCommentsHiddenShowsTheErrorView() throws Exception {
        // a server that refuses the request (its sign key differs) answers no detail
        server = FeedTestEnv.start(new FeedServer(FeedTestEnv.KEY, FeedTestEnv.IV, "another-sign-key"));
        VideoItem2 item = openDetail();
        item.scene = "lockscreen";
        view.bind(item, "lockscreen");

        DetailLoadingView loading = FeedTestEnv.find(view, DetailLoadingView.class);
        FeedTestEnv.waitFor(() -> server.rejected > 0 && loading.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, FeedTestEnv.find(view, DetailErrorView.class).getVisibility());
    }
}
