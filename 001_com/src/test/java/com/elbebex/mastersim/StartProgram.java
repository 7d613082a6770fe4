package com.elbebex.mastersim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbebex.conn.sdk.WkServer;
import com.elbebex.conn.sdk.stub.KeyQueryServer;
import com.elbebex.mastersim.standin.ApiServer;
import com.elbebex.mastersim.tools.InfoUtils;
import com.elbebex.mastersim.tools.WkVerifyManager;
import com.elbebex.mastersim.view.main.MainActivity;
import com.raltarel.feed.FeedTestEnv;
import com.raltarel.stub.FeedServer;
import com.zennora.data.open.AnalyticsServerConfig;
import com.zennora.stub.DataUploadServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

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

/**
 * The start of the program, as the host does it: the stand-in servers come up on loopback and the
 * app's server settings point at them, the Application (MainApplication) is created, then the
 * launcher SplashActivity, which opens MainActivity. It prints what each screen shows and what the
 * APK self-check answered and what the app did then, and saves a screenshot of each screen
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
        data = new DataUploadServer("YOUR_AES_KEY", "YOUR_AES_IV", "YOUR_APP_SECRET");
        System.setProperty(AnalyticsServerConfig.HOST_SETTING, data.start());
        feed = new FeedServer("YOUR_AES_KEY", "YOUR_AES_IV", "YOUR_APP_SECRET").start();
        keys = new KeyQueryServer();
        keysUrl = keys.start(0);
    }

    @AfterClass
    public static void serversDown() {
        keys.stop();
        feed.stop();
        data.stop();
        System.clearProperty(AnalyticsServerConfig.HOST_SETTING);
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

        List<String> answer = new ArrayList<>();
        WkVerifyManager.isValidApkCallback(app, (ret, msg, extra) -> answer.add(msg + " (ret " + ret + ", " + extra + ")"));
        println("APK self-check answered: " + answer);
        println("then MainActivity finishing: " + main.get().isFinishing()
                + ", process killed: " + ShadowProcess.wasKilled(Process.myPid()));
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
