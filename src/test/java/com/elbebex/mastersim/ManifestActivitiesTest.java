package com.elbebex.mastersim;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.elbebex.mastersim.standin.ApiServer;
import com.elbebex.mastersim.tools.InfoUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every activity the manifest registers can be created by the host, in the app as it runs once the
 * policy is accepted (the SDKs started), each opened with a link as its data.
 */
@RunWith(RobolectricTestRunner.class)
public class ManifestActivitiesTest {

    @Test
    public void everyRegisteredActivityIsCreated() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        ApiServer api = ApiServer.start();
        try {
            SdkInitial.initSdk(app, InfoUtils.getChannel(app));
            for (ActivityInfo info : activities) {
                try {
                    Class<? extends Activity> cls = Class.forName(info.name).asSubclass(Activity.class);
                    Robolectric.buildActivity(cls, new Intent(app, cls).setData(Uri.parse("https://pages.example/"))).create();
                } catch (Throwable e) {
                    failed.add(info.name + ": " + e);
                }
            }
        } finally {
            api.stop();
        }
        assertEquals(new ArrayList<String>(), failed);
    }
}
