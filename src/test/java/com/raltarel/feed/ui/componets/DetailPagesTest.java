package com.raltarel.feed.ui.componets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elbebex.mastersim.R;
import com.raltarel.core.android.PackageUtils2;
import com.raltarel.core.analytics.IData;
import com.raltarel.core.ui.FragmentHostActivity;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.FeedTestEnv;
import com.raltarel.feed.comment.ui.components.CommentToolBar;
import com.raltarel.feed.db.FeedDbHelper;
import com.raltarel.feed.model.AppAdItem;
import com.raltarel.feed.model.DeepLinkPlan;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.model.FeedItem3;
import com.raltarel.feed.model.VideoItem;
import com.raltarel.feed.model.VideoItem2;
import com.raltarel.feed.ui.AdDetailFragment;
import com.raltarel.feed.ui.AdVideoDetailFragment;
import com.raltarel.feed.ui.ArticleDetailActivity;
import com.raltarel.feed.ui.DetailActivity;
import com.raltarel.feed.ui.FeedItemFactory;
import com.raltarel.feed.ui.H5VideoDetailFragment;
import com.raltarel.feed.ui.SmallVideoDetailFragment;
import com.raltarel.feed.ui.VideoDetailActivity;
import com.raltarel.feed.ui.WebDetailFragment;
import com.raltarel.feed.ui.WenDaDetailFragment;
import com.raltarel.feed.ui.cells.FeedCell;
import com.raltarel.feed.task.ArticleDetailTask;
import com.raltarel.feed.webview.jsapi.WifikeyJsBridge;
import com.raltarel.stub.FeedServer;

import app.common.handler.AppContext;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import core.app.base.Signer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Tapping an item of the feed opens the detail page of its kind. */
@RunWith(RobolectricTestRunner.class)
public class DetailPagesTest {
    private FeedServer server;
    private ActivityController<Activity> feed;
    private Activity activity;
    private FeedView view;
    private RecyclerView list;
    /** The detail pages the test opened. */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void openFeed() throws Exception {
        server = FeedTestEnv.start();
        feed = Robolectric.buildActivity(Activity.class).setup();
        activity = feed.get();
        FeedApp.getSingleton().getContentManager().addFactory(new FeedItemFactory(activity));
        view = new FeedView(activity);
        activity.setContentView(view);
        view.onCreate(new Bundle());
        view.loadChannels();
        FeedTestEnv.waitFor(() -> FeedTestEnv.find(view, ListPage.class) != null);
        list = FeedTestEnv.find(FeedTestEnv.find(view, ListPage.class), RecyclerView.class);
        FeedTestEnv.waitFor(() -> list.getAdapter().getItemCount() >= FeedServer.PAGE_SIZE);
    }

    /**
     * The pages close as their hosts close them, so the answers still on their way when the test
     * ends reach no page (they would lay it out in the next test, whose content manager has no
     * factory yet).
     */
    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> page : opened) {
            page.close();
        }
        if (view != null) {
            view.onDestroy();
        }
        if (feed != null) {
            feed.close();
        }
        server.stop();
    }

    /** Taps the first cell showing an item of the given type; returns the started activity. */
    private Activity tap(int type) throws Exception {
        return tap(item -> item.getType() == type);
    }

    /** Scrolls to the first cell whose item is chosen and taps it (or, in a card, its first entry). */
    private Activity tap(Predicate<FeedItem2> chosen) throws Exception {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View cell = list.findViewHolderForAdapterPosition(i).itemView;
            if (cell instanceof FeedCell && chosen.test(((FeedCell) cell).getItem())) {
                // taps closer than 500 ms to the last one are ignored
                Thread.sleep(600);
                HotSmallVideoView card = FeedTestEnv.find(cell, HotSmallVideoView.class);
                (card != null ? FeedTestEnv.find(card, RecyclerView.class).getChildAt(0) : cell).performClick();
                Intent intent = shadowOf(activity).getNextStartedActivity();
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                ActivityController<? extends Activity> page = Robolectric.buildActivity(cls, intent).setup();
                opened.add(page);
                return page.get();
            }
        }
        throw new AssertionError("no such cell");
    }

    /** The activity shows the page, which loads the item's own page from the stand-in. */
    private void showsPageOfItem(Activity detail, Class<?> page) throws Exception {
        assertEquals(page, ((FragmentHostActivity) detail).getTopFragment().getClass());
        WebView web = FeedTestEnv.find(detail.getWindow().getDecorView(), WebView.class);
        FeedTestEnv.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(server.getUrl() + "/news/n1_"));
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

    /** The content fetch's answer that is still queued when the article page closes is dropped. */
    @Test
    public void articleContentArrivingAfterThePageClosedIsDropped() throws Exception {
        Activity detail = tap(0);
        ArticleDetailView article = FeedTestEnv.find(detail.getWindow().getDecorView(), ArticleDetailView.class);
        opened.remove(opened.size() - 1).close();
        article.dispatchMessage(58202108, 1, 0, "<p>Content of article n1_0</p>");
    }

    @Test
    public void videoOpensTheVideoDetail() throws Exception {
        Activity detail = tap(1);
        assertTrue(detail instanceof VideoDetailActivity);
        FeedTestEnv.waitFor(() -> requested("cds009001", "n1_1"));
    }

    /** On the video page, tapping the selected like button takes the video out of the favorites. */
    @Test
    public void videoLikeTappedWhenSelectedRemovesTheFavorite() throws Exception {
        // the host turns these off; this test's FeedApp config is made anew for the next test
        FeedApp.getSingleton().getConfig().setBoolean("enable_comments", true);
        FeedApp.getSingleton().getConfig().setBoolean("enable_fav", true);
        VideoItem2 video = new VideoItem2();
        video.setId("n1_1");
        // read first, so the database is made here and not by two threads at once
        assertFalse(FeedDbHelper.isFavorite(video));
        FeedDbHelper.addFavoriteAsync(video);
        FeedTestEnv.waitFor(() -> FeedDbHelper.isFavorite(video));
        CommentToolBar bar = FeedTestEnv.find(tap(1).getWindow().getDecorView(), CommentToolBar.class);
        FeedTestEnv.waitFor(bar::isFavSelected);
        bar.findViewById(R.id.feed_cmt_toolbar_like).performClick();
        FeedTestEnv.waitFor(() -> !FeedDbHelper.isFavorite(video));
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

    @Test
    public void adQaH5VideoAndWebItemsOpenTheirPages() throws Exception {
        showsPageOfItem(tap(item -> item.getType() == 4 && !(item instanceof VideoItem)), AdDetailFragment.class);
        showsPageOfItem(tap(item -> item instanceof VideoItem), AdVideoDetailFragment.class);
        showsPageOfItem(tap(5), WenDaDetailFragment.class);
        showsPageOfItem(tap(9), H5VideoDetailFragment.class);
        showsPageOfItem(tap(49), WebDetailFragment.class);
    }

    /** A deeplink that names one of the app's own (not browsable) screens opens nothing. */
    @Test
    public void deeplinkNamingAnAppScreenOpensNothing() {
        String screen = activity.getPackageName() + "/" + DetailActivity.class.getName();
        FeedItemNavigator.openUrl(activity, "intent:#Intent;component=" + screen + ";end", false);
        FeedItemNavigator.openUrl(activity, "intent:#Intent;SEL;component=" + screen + ";end", false);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The ad page's bridge hands device info only to a page that signed its init. */
    @Test
    public void adPageGetsDeviceInfoOnlyAfterASignedInit() throws Exception {
        Activity detail = tap(item -> item.getType() == 4 && !(item instanceof VideoItem));
        WebView web = FeedTestEnv.find(detail.getWindow().getDecorView(), WebView.class);
        WifikeyJsBridge bridge = (WifikeyJsBridge) shadowOf(web).getJavascriptInterface("wifikeyJsBridge");
        String deviceInfo = "__jsi:" + new JSONObject().put("method", "getDeviceInfo")
                .put("param", new JSONObject().put("onResult", "got"));
        bridge.call(deviceInfo);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).startsWith("javascript:got("));

        bridge.call("__jsi:" + new JSONObject().put("method", "init").put("param", new JSONObject()
                .put("appId", "YOUR_AD_APP_ID").put("timestamp", "1").put("auth", "authed")
                .put("sign", Signer.sign("YOUR_AD_APP_ID1YOUR_AD_MD5_KEY"))));
        bridge.call(deviceInfo);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().startsWith("javascript:got("));
    }

    @Test
    public void smallVideoCardOpensTheSmallVideoPager() throws Exception {
        Activity detail = tap(10);
        assertEquals(SmallVideoDetailFragment.class, ((FragmentHostActivity) detail).getTopFragment().getClass());
        ViewPager pager = FeedTestEnv.find(detail.getWindow().getDecorView(), ViewPager.class);
        assertEquals(4, pager.getAdapter().getCount());
    }

    /** The deeplink page reports its leaving when it closes, not as it starts loading. */
    @Test
    public void deeplinkPageReportsLeavingWhenItCloses() throws Exception {
        List<String> events = new ArrayList<>();
        AppContext.getInstance().setDataImpl(new IData() {
            public void onEvent(String eventId, Map<String, String> data) {
                events.add(eventId);
            }

            public void onEvent(String eventId, JSONObject extra) {
            }

            public void onEvent(String eventId, String label) {
            }
        });
        try {
            ArticleView page = new ArticleView(activity);
            page.loadUrl(server.getUrl() + "/news/n1_0.html", "1", "icon", new DeepLinkPlan("{\"app\":\"a\"}"));
            assertFalse(events.contains("dp_page_l"));

            page.destroy();
            assertTrue(events.contains("dp_page_l"));
        } finally {
            AppContext.getInstance().setDataImpl(null);
        }
    }

    /** The ad in a gallery's detail answer keeps the phone number of its button, and its distance beside it. */
    @Test
    public void adInAGalleryDetailKeepsItsPhoneNumber() throws Exception {
        FeedItem3 gallery = new FeedItem3();
        gallery.setId("n1_2");
        JSONObject ad = new JSONObject().put("id", "a1").put("category", 2).put("item", new JSONArray().put(new JSONObject()
                .put("title", "Ad").put("dist", "500m").put("attach", new JSONObject().put("btnType", "4").put("tel", "10086"))));
        String answer = new JSONObject().put("retCd", 0).put("result", new JSONObject().put("adInfo", new JSONArray().put(ad))
                .put("imgList", new JSONArray().put(new JSONObject().put("image", new JSONObject().put("url", "p.png"))))).toString();
        Method parse = ArticleDetailTask.class.getDeclaredMethod("parseDetailResponse", byte[].class, String.class);
        parse.setAccessible(true);
        FeedItem3 parsed = (FeedItem3) parse.invoke(new ArticleDetailTask("t", 58202006, gallery), answer.getBytes("UTF-8"), "cds010001");
        assertEquals("10086", parsed.getAdItem().getAttach().getTel());
        assertEquals("500m", parsed.getAdItem().getAttach().getDist());
    }

    /** An ad of the feed keeps the phone number of its button too. */
    @Test
    public void adInTheFeedKeepsItsPhoneNumber() throws Exception {
        String json = new JSONObject().put("category", 2).put("template", 101).put("item", new JSONArray().put(new JSONObject()
                .put("dist", "500m").put("attach", new JSONObject().put("btnType", "4").put("tel", "10086")))).toString();
        AppAdItem ad = (AppAdItem) new FeedItemFactory(activity).parseItem(json);
        assertEquals("10086", ad.getAttach().getTel());
        assertEquals("500m", ad.getAttach().getDist());
    }

    /** A downloaded ad's apk goes to the installer as a content uri: a file uri throws from Android 7 on. */
    @Test
    public void downloadedApkGoesToTheInstallerAsAContentUri() throws Exception {
        File apk = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "ad.apk");
        assertTrue(apk.createNewFile());
        // The provider keeps the roots of the first test that asked it, under that test's folders.
        Map<?, ?> roots = (Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache");
        roots.clear();
        try {
            PackageUtils2.installApk(activity, apk.getPath());
            Uri data = shadowOf(activity).getNextStartedActivity().getData();
            assertEquals("content", data.getScheme());
        } finally {
            roots.clear();
            apk.delete();
        }
    }
}
