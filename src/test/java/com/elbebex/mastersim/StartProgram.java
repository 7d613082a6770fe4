package com.elbebex.mastersim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elbebex.conn.sdk.WkServer;
import com.elbebex.conn.sdk.stub.KeyQueryServer;
import com.elbebex.mastersim.standin.ApiServer;
import com.elbebex.mastersim.tools.InfoUtils;
import com.elbebex.mastersim.tools.WkVerifyManager;
import com.elbebex.mastersim.view.main.MainActivity;
import com.raltarel.feed.FeedTestEnv;
import com.raltarel.feed.ui.componets.CategoryTabBar;
import com.raltarel.feed.ui.componets.FeedView;
import com.raltarel.feed.ui.componets.ListPage;
import com.raltarel.stub.FeedServer;
import com.zennora.data.open.AnalyticsServerConfig;
import com.zennora.stub.DataUploadServer;

import device.identity.DhidManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.xmlpull.v1.XmlPullParser;

/**
 * The start of the program, as the host does it: the stand-in servers come up on loopback and the
 * app's server settings (and the SDKs' test keys) point at them, the Application (MainApplication)
 * is created and granted the manifest's install-time permissions, then the launcher SplashActivity,
 * which opens MainActivity, where the user agrees to the policy (the SDKs start). It prints what
 * each screen shows, the dhid and the events the data stand-in got, the feed's first channel as the
 * feed view loads it from the stand-in, and what the APK self-check answered and what the app did
 * then, and saves a screenshot of each screen
 * (directory: setting "start.shots", default target/start). The check stays in force: nothing
 * here passes it. Not a test of the suite (its name is no *Test); run it with
 * {@code mvn -q -B test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    private static ApiServer api;
    private static DataUploadServer data;
    private static FeedServer feed;
    private static KeyQueryServer keys;
    private static String keysUrl;

    @BeforeClass
    public static void serversUp() throws Exception {
        api = ApiServer.start();
        // both SDKs get the made-up test keys the stand-ins are built with
        System.setProperty(SdkInitial.KEY_AES_KEY, FeedTestEnv.KEY);
        System.setProperty(SdkInitial.KEY_AES_IV, FeedTestEnv.IV);
        System.setProperty(SdkInitial.KEY_APP_SECRET, FeedTestEnv.SIGN_KEY);
        data = new DataUploadServer(FeedTestEnv.KEY, FeedTestEnv.IV, FeedTestEnv.SIGN_KEY);
        System.setProperty(AnalyticsServerConfig.HOST_SETTING, data.start());
        System.setProperty("wk.local.inithost", System.getProperty(AnalyticsServerConfig.HOST_SETTING));
        feed = new FeedServer(FeedTestEnv.KEY, FeedTestEnv.IV, FeedTestEnv.SIGN_KEY).start();
        keys = new KeyQueryServer();
        keysUrl = keys.start(0);
    }

    @AfterClass
    public static void serversDown() {
        keys.stop();
        feed.stop();
        data.stop();
        System.clearProperty("wk.local.inithost");
        System.clearProperty(AnalyticsServerConfig.HOST_SETTING);
        System.clearProperty(SdkInitial.KEY_AES_KEY);
        System.clearProperty(SdkInitial.KEY_AES_IV);
        System.clearProperty(SdkInitial.KEY_APP_SECRET);
        api.stop();
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(WkServer.PREFS, Context.MODE_PRIVATE).edit()
                .putString(WkServer.KEY_URL, keysUrl).commit();
        // the feed's hosts, for the ids SdkInitial starts the feed with
        FeedTestEnv.pointHostsAt(app, "YOUR_APP_ID", InfoUtils.getChannel(app), feed.getUrl());
        println("servers: api " + api.getUrl() + ", data upload " + System.getProperty(AnalyticsServerConfig.HOST_SETTING)
                + ", feed " + feed.getUrl() + ", key query " + keysUrl);
        println("application: " + app.getClass().getName() + ", policy accepted: "
                + ((MainApplication) app).policyAccepted);
        // the manifest's install-time (normal) permissions, granted as installing the app does
        PackageManager pm = app.getPackageManager();
        List<String> granted = new ArrayList<>();
        Map<String, Integer> levels = frameworkProtectionLevels();
        for (String name : pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions) {
            Integer level = levels.get(name);
            if (level != null && (level & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_NORMAL) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(name);
                granted.add(name);
            }
        }
        println("install-time permissions granted: " + granted);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = launch != null
                ? Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class)
                : SplashActivity.class;
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(launcher, launch).setup();
        show(splash.get());

        Intent next = null;
        long end = System.currentTimeMillis() + 10000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash.get()).getNextStartedActivity();
            Thread.sleep(20);
        }
        println(launcher.getSimpleName() + " opened: " + (next == null ? "nothing" : next.getComponent().getClassName())
                + ", finishing: " + splash.get().isFinishing());
        if (next == null) {
            return;
        }

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next);
        try {
            main.setup();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (Throwable e) {
            println("MainActivity stopped with " + e + (e.getStackTrace().length > 0 ? " at " + e.getStackTrace()[0] : ""));
        }
        show(main.get());

        // the user agrees to the policy: the app starts its SDKs (SdkInitial)
        DialogFragment policy = (DialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("policyDialogFragment");
        if (policy != null && policy.getDialog() != null) {
            policy.getDialog().findViewById(R.id.agree).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            println("policy agreed: " + ((MainApplication) app).policyAccepted);
        }
        waitFor(() -> !DhidManager.getDhid(app, "").isEmpty());
        println("dhid: " + DhidManager.getDhid(app, "") + ", computed by the data stand-in: " + data.devices.keySet());
        showFeed();
        waitFor(() -> data.events().size() > 0);
        println("data stand-in: " + data.events().size() + " events received and decoded, " + data.rejected + " refused");

        List<String> answer = new ArrayList<>();
        WkVerifyManager.isValidApkCallback(app, (ret, msg, extra) -> answer.add(msg + " (ret " + ret + ", " + extra + ")"));
        println("APK self-check answered: " + answer);
        println("then MainActivity finishing: " + main.get().isFinishing()
                + ", process killed: " + ShadowProcess.wasKilled(Process.myPid()));
    }

    /**
     * The protection level of each permission the framework declares, from its manifest (the
     * AndroidManifest.xml next to android.Manifest in the android-all jar), as installing reads it.
     */
    private static Map<String, Integer> frameworkProtectionLevels() throws Exception {
        String manifestClass = android.Manifest.class.getResource("Manifest.class").toString();
        byte[] bytes;
        try (InputStream in = new URL(manifestClass.substring(0, manifestClass.indexOf("!/") + 2) + "AndroidManifest.xml").openStream()) {
            bytes = in.readAllBytes();
        }
        Class<?> block = Class.forName("android.content.res.XmlBlock");
        XmlResourceParser parser = (XmlResourceParser) block.getMethod("newParser")
                .invoke(block.getConstructor(byte[].class).newInstance(bytes));
        Map<String, Integer> levels = new HashMap<>();
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && "permission".equals(parser.getName())) {
                String name = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
                levels.put(name, parser.getAttributeIntValue("http://schemas.android.com/apk/res/android", "protectionLevel", 0));
            }
        }
        return levels;
    }

    /** The feed view as FeedFragment sets it up, on a screen of its own: the first channel's page. */
    private static void showFeed() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FeedView view = FeedTestEnv.showFeed(host);
        CategoryTabBar tabs = FeedTestEnv.find(view, CategoryTabBar.class);
        waitFor(() -> FeedTestEnv.find(view, ListPage.class) != null
                && FeedTestEnv.find(FeedTestEnv.find(view, ListPage.class), RecyclerView.class).getChildCount() > 0);
        println("feed: first channel " + (tabs.getCategoryModel() == null ? "none" : tabs.getCategoryModel().get(0).getTitle())
                + ", pages the feed stand-in served: " + feed.requests("cds001001").size() + ", requests refused: " + feed.rejected);
        ListPage page = FeedTestEnv.find(view, ListPage.class);
        for (String text : texts(page == null ? view : page, new ArrayList<>())) {
            println("  feed text: " + text);
        }
    }

    private static void waitFor(Callable<Boolean> check) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!check.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private static void show(Activity activity) throws Exception {
        println("screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            File dir = new File(System.getProperty("start.shots", "target/start"));
            dir.mkdirs();
            File file = new File(dir, activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            println("  screenshot: " + file.getAbsolutePath());
        }
        for (String text : texts(activity.getWindow().getDecorView(), new ArrayList<>())) {
            println("  text: " + text);
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                println("  dialog: " + dialog.getClass().getName());
                for (String text : texts(dialog.getWindow().getDecorView(), new ArrayList<>())) {
                    println("    text: " + text);
                }
            }
        }
    }

    private static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
        return out;
    }

    private static void println(String line) {
        System.out.println("[start] " + line);
    }
}
