package com.elbebex.comment.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.handler.AppContext;

import com.elbebex.comment.bean.CommentBean;
import com.elbebex.feed.R;
import com.elbebex.feed.core.model.NewsItem;
import com.elbebex.feed.core.manager.FeedListenerRegistry;
import com.elbebex.stub.WkFeedServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The comment list's rules: a failed load shows the retry item and a tap on it loads again; pages
 * are asked for while the last one was full and stop once one comes back short.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentListRulesTest {

    private WkFeedServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new WkFeedServer().start();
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

    private RecyclerView open() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NewsCommentFragment fragment = new NewsCommentFragment();
        Bundle args = new Bundle();
        args.putString("newsId", "n1");
        args.putString("token", "t1");
        fragment.setArguments(args);
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView().findViewById(R.id.comment_list);
    }

    /** Runs the main looper task by task (the loading animation repeats for ever) until done holds, then lays the list out. */
    private static void await(RecyclerView list, BooleanSupplier done) throws Exception {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            for (int j = 0; j < 200 && !done.getAsBoolean(); j++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 300);
    }

    @Test
    public void aFailedLoadShowsRetryAndRetryLoadsTheComments() throws Exception {
        server.addComment("n1", "u1", "Ann", "First!");
        // the server answers 404 under this path
        setHost(server.getBaseUrl() + "down/");
        RecyclerView list = open();
        await(list, () -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        View retry = list.getChildAt(0).findViewById(R.id.retry);
        assertNotNull("the retry item shows", retry);

        setHost(server.getBaseUrl());
        retry.performClick();
        await(list, () -> list.getAdapter().getItemViewType(0) == 3);
        assertEquals("/comment/list?newsId=n1&token=t1&pageNo=1", server.requests.get(1));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(R.id.comment_item, list.getChildAt(0).getId());
    }

    @Test
    public void pagesStopOnceOneComesBackShort() throws Exception {
        for (int i = 0; i < WkFeedServer.PAGE_SIZE + 2; i++) {
            server.addComment("n1", "u" + i, "User " + i, "Comment " + i);
        }
        RecyclerView list = open();
        await(list, () -> list.getAdapter().getItemCount() > 0);
        assertEquals(WkFeedServer.PAGE_SIZE, list.getAdapter().getItemCount());

        list.scrollBy(0, 100000);
        await(list, () -> list.getAdapter().getItemCount() == WkFeedServer.PAGE_SIZE + 2);
        assertEquals(WkFeedServer.PAGE_SIZE + 2, list.getAdapter().getItemCount());

        // all loaded: no footer, and scrolling asks for nothing more (a request it made would have
        // been sent by the time the comments' worker runs what comes after it)
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        FutureTask<Void> asked = new FutureTask<>(() -> null);
        FeedListenerRegistry.getExecutor(1).execute(asked);
        asked.get(10, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("/comment/list?newsId=n1&token=t1&pageNo=1", "/comment/list?newsId=n1&token=t1&pageNo=2"),
                server.requests);
        assertEquals(WkFeedServer.PAGE_SIZE + 2, list.getAdapter().getItemCount());
    }

    /** The replies of a comment asked for before a reset do not join the replies of the comment bound after it. */
    @Test
    public void repliesAskedBeforeAResetStayOutOfTheNextComment() throws Exception {
        // each comment has one reply, named after it
        HttpServer replies = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        replies.createContext("/comment/replyList", exchange -> {
            String cmtId = exchange.getRequestURI().getQuery().replaceAll(".*cmtId=([^&]*).*", "$1");
            byte[] body = ("{\"retCd\":0,\"result\":{\"pageSize\":20,\"comments\":[{\"replyId\":\"" + cmtId + "\"}]}}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        replies.start();
        setHost("http://127.0.0.1:" + replies.getAddress().getPort() + "/");
        CommentReplyContentView view = new CommentReplyContentView(Robolectric.buildActivity(Activity.class).setup().get());
        try {
            NewsItem news = new NewsItem();
            news.setNewsId("n1");
            CommentBean a = new CommentBean();
            a.setCmtId("a");
            CommentBean b = new CommentBean();
            b.setCmtId("b");
            view.bindComment(news, a);
            view.reset();
            view.bindComment(news, b);
            FutureTask<Void> answered = new FutureTask<>(() -> null);
            FeedListenerRegistry.getExecutor(1).execute(answered);
            answered.get(10, TimeUnit.SECONDS);
            for (int i = 0; i < 200; i++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }

            // the comment, the "all replies" header and b's one reply
            RecyclerView list = view.findViewById(R.id.reply_list);
            assertEquals(3, list.getAdapter().getItemCount());
        } finally {
            view.reset();
            replies.stop(0);
        }
    }
}
