package com.elbebex.mastersim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;

import com.elbebex.mastersim.standin.ApiServer;
import com.elbebex.mastersim.tools.WkVerifyManager;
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
 * MainActivity (carrying a deep link), and MainActivity runs only behind the APK self-check.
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
        WkVerifyManager.setVerifiedForTest(false);
        api.stop();
    }

    private Intent launch(Uri data) throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        intent.setData(data);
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

        Intent next = launch(Uri.parse("mastersim://wallet"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Uri.parse("mastersim://wallet"), next.getData());
    }

    @Test
    public void mainRunsOnlyBehindTheSelfCheck() throws Exception {
        Intent next = launch(null);
        MainActivity failed = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(failed.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        ShadowProcess.clearKilledProcesses();
        WkVerifyManager.setVerifiedForTest(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertFalse(main.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }
}
