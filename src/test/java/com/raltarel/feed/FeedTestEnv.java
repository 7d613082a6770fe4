package com.raltarel.feed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.raltarel.feed.ui.componets.FeedView;
import com.raltarel.stub.FeedServer;

import app.common.handler.AppContext;
import app.stats.StatsReporter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Starts the feed SDK components the way the host loads them, with the feed server stand-in on a
 * free loopback port that the SDK's host settings point at.
 */
public final class FeedTestEnv {
    public static final String KEY = "0123456789abcdef";
    public static final String IV = "fedcba9876543210";
    public static final String SIGN_KEY = "test-sign-key";

    private FeedTestEnv() {
    }

    public static FeedServer start() throws Exception {
        return start(new FeedServer(KEY, IV, SIGN_KEY));
    }

    /** As start(), with the given (not yet started) server. */
    public static FeedServer start(FeedServer server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each test's clock starts again at 100 ms, but the animation clock keeps the last time the
        // test before read (a frame takes the later of the two). A scroll started in a frame then
        // starts at that later time and, once the animation clock is read outside a frame, runs
        // backwards: the list stops at once, short of its end. Read outside a frame, it takes this
        // test's time.
        AnimationUtils.currentAnimationTimeMillis();
        // article pages are cached on external storage
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppContext.getInstance().init(app, "appara");
        server.start();
        pointHostsAt(app, "A0008", "C1", server.getUrl());
        AppContext.getInstance().loadApp(app, "com.raltarel.feed.FeedApp").init("A0008", KEY, IV, SIGN_KEY, "C1");
        AppContext.getInstance().start();
        // as the host's FeedSdk sets them: pages are preloaded, comment counts shown
        FeedApp.getSingleton().getConfig().setInt("preload", 3);
        FeedApp.getSingleton().getConfig().setBoolean("comments_show", true);
        // as the host's SdkInitial starts it with the feed: the article page reports through it
        StatsReporter.init(app);
        return server;
    }

    /**
     * Sets the SDK's host settings to url in its config store (the "config" section of
     * files/feed/config/<appId>_<channelId>.json), before FeedApp starts and reads it.
     */
    public static void pointHostsAt(Context context, String appId, String channelId, String url) throws Exception {
        JSONObject hosts = new JSONObject();
        for (String key : new String[] {"feedhost", "feedapphost", "feedcmthost", "feedfilehost"}) {
            hosts.put(key, url);
        }
        hosts.put("confighost", url + "/htdoc/config/");
        File file = new File(context.getFilesDir(), "feed/config/" + appId + "_" + channelId + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new JSONObject().put("config", hosts).toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The feed view on activity as mastersim.feed.FeedFragment sets it up; it loads its channels. */
    public static FeedView showFeed(Activity activity) {
        FeedView view = new FeedView(activity);
        activity.setContentView(view);
        Bundle extras = new Bundle();
        extras.putString("scene", "icon");
        view.onCreate(extras);
        view.setImmersiveMode(false);
        view.loadChannels();
        return view;
    }

    /** Runs the main looper until check holds (background tasks post their results there). */
    public static void waitFor(java.util.concurrent.Callable<Boolean> check) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!check.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // delayed main-thread work runs as the clock moves on
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first TextView under root that shows text. */
    public static View findText(View root, CharSequence text) {
        if (root instanceof android.widget.TextView && text.toString().contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under root that is of type cls. */
    public static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
