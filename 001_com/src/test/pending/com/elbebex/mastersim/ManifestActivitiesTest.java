package com.elbebex.mastersim;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.elbebex.mastersim.standin.ApiServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every activity the manifest registers can be created by the host.
 */
@RunWith(RobolectricTestRunner.class)
public class ManifestActivitiesTest {

    @Test
    public void everyRegisteredActivityIsCreated() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        ApiServer api = ApiServer.start();
        try {
            for (ActivityInfo info : activities) {
                try {
                    Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class)).create();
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
