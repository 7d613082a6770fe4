package com.elbebex.comment.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.handler.AppContext;

import com.elbebex.comment.bean.CommentBean;
import com.elbebex.feed.R;
import com.elbebex.feed.core.manager.FeedListenerRegistry;
import com.elbebex.stub.WkFeedServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NewsCommentFragmentTest {

    private WkFeedServer server;

    @Before
    public void setUp() throws Exception {
        server = new WkFeedServer().start();
        server.addComment("n1", "u1", "Ann", "First!");
        server.addComment("n1", "u2", "Bob", "Nice pictures");
        server.addComment("n2", "u3", "Cid", "Other news");
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getInstance().init(app, "test");
        app.getSharedPreferences("wkfeed", Context.MODE_PRIVATE).edit().putString("feed_host", server.getBaseUrl()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loadsTheCommentListOfTheNews() throws Exception {
        NewsCommentFragment fragment = open("n1", null);

        RecyclerView list = fragment.getView().findViewById(R.id.comment_list);
        // the loading animation repeats for ever, so the main looper is run task by task
        for (int i = 0; i < 250 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            for (int j = 0; j < 200 && list.getAdapter().getItemCount() == 0; j++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }

        assertEquals("/comment/list?newsId=n1&token=t1&pageNo=1", server.requests.get(0));
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("Ann", ((TextView) list.getChildAt(0).findViewById(R.id.comment_nickname)).getText().toString());
        assertEquals("Nice pictures", ((TextView) list.getChildAt(1).findViewById(R.id.comment_content)).getText().toString());
    }

    @Test
    public void theCommentItOpensWithShowsOnceAfterItsViewIsMadeAgain() throws Exception {
        CommentBean mine = new CommentBean();
        mine.setCmtId("mine");
        mine.setUhid("u9");
        mine.setNickName("Me");
        mine.setContent("My own");
        NewsCommentFragment fragment = open("n2", mine);
        settle();

        // back from the back stack: the fragment keeps its comments and makes its view again
        fragment.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getFragmentManager().beginTransaction().attach(fragment).commitNow();
        settle();

        assertEquals(2, server.requests.size());
        RecyclerView list = fragment.getView().findViewById(R.id.comment_list);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** Opens the comment list of the news (with the comment it opens with, if any) as the detail page adds it. */
    private static NewsCommentFragment open(String newsId, CommentBean cmt) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NewsCommentFragment fragment = new NewsCommentFragment();
        Bundle args = new Bundle();
        args.putString("newsId", newsId);
        args.putString("token", "t1");
        if (cmt != null) {
            args.putParcelable("cmt_bean", cmt);
        }
        fragment.setArguments(args);
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Waits for the comments' worker to answer, then runs what it posted to the main looper (the loading animation repeats for ever, so task by task). */
    private static void settle() throws Exception {
        FutureTask<Void> answered = new FutureTask<>(() -> null);
        FeedListenerRegistry.getExecutor(1).execute(answered);
        answered.get(10, TimeUnit.SECONDS);
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }
}
