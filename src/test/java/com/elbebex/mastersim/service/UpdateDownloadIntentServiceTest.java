package com.elbebex.mastersim.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.elbebex.mastersim.standin.ApiServer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadIntentServiceTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void downloadsTheUpdateFromTheServer() throws Exception {
        byte[] apk = new byte[5000];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        server.publishVersion(99, "9.9", "", apk);
        Application app = RuntimeEnvironment.getApplication();
        UpdateDownloadIntentService.startActionDownload(app, server.getUrl() + "files/MasterSim.apk", 99, false, "1");
        Intent started = shadowOf(app).getNextStartedService();

        ServiceController<UpdateDownloadIntentService> controller =
                Robolectric.buildService(UpdateDownloadIntentService.class, started).create();
        controller.get().onHandleIntent(started);

        File file = new File(app.getExternalCacheDir(), "update/MasterSim.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        Intent last = broadcasts.get(broadcasts.size() - 1);
        assertEquals(UpdateDownloadIntentService.ACTION_NOTIFY_DOWNLOAD_PROGRESS, last.getAction());
        assertEquals(100, last.getIntExtra("progress", 0));
    }
}
