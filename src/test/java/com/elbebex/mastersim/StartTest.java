package com.elbebex.mastersim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;

import com.elbebex.mastersim.standin.ApiServer;
import com.elbebex.mastersim.tools.WkVerifyManager;
import com.elbebex.mastersim.view.login.LoginActivity;
import com.elbebex.mastersim.view.main.HomeFixture;
import com.elbebex.mastersim.view.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

/**
 * The program starts as the host starts it: the Application injects itself, the launcher opens
 * MainActivity (carrying a deep link the system handed it, which MainActivity follows), and
 * MainActivity runs only behind the APK self-check.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = ApiServer.start();
    }

    @After
    public void tearDown() {
        HomeFixture.closeAll();
        WkVerifyManager.setVerifiedForTest(false);
        api.stop();
    }

    private Intent launch(Intent intent) throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        long end = System.currentTimeMillis() + 10000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void launcherOpensMainWithTheGraphInjected() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.activityInjector());
        app.sharedPreferences.edit().putString("probe", "1").commit();
        assertEquals("1", app.getSharedPreferences("MasterSim", Context.MODE_PRIVATE).getString("probe", null));

        // a link sent to the system (as a web page sends it) reaches the launcher, then home, then
        // its page (login first, as nobody is signed in)
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mastersim://wallet"));
        ActivityInfo target = app.getPackageManager().resolveActivity(link, 0).activityInfo;
        assertEquals(SplashActivity.class.getName(), target.name);
        Intent next = launch(link.setClassName(target.packageName, target.name));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Uri.parse("mastersim://wallet"), next.getData());
        WkVerifyManager.setVerifiedForTest(true);
        MainActivity main = HomeFixture.home(next).get();
        Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("wallet", login.getStringExtra(LoginActivity.EXTRA_QUICK_LOGIN_PATH));
    }

    @Test
    public void mainRunsOnlyBehindTheSelfCheck() throws Exception {
        Intent next = launch(new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), SplashActivity.class));
        MainActivity failed = HomeFixture.home(next).get();
        assertTrue(failed.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        ShadowProcess.clearKilledProcesses();
        WkVerifyManager.setVerifiedForTest(true);
        MainActivity main = HomeFixture.home(next).get();
        assertFalse(main.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }
}
