package com.elbebex.mastersim.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elbebex.mastersim.model.api.Config;
import com.elbebex.mastersim.model.api.Update;

import protocol.server.update.api.response.proto.model.UpdateResponse;

import android.os.SystemClock;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class UpdateModelTest {

    private ApiFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = new ApiFixture();
    }

    @After
    public void tearDown() {
        fx.close();
    }

    @Test
    public void updateCheckOffersTheNewerVersion() throws Exception {
        int installed = fx.context.getPackageManager().getPackageInfo(fx.context.getPackageName(), 0).versionCode;
        fx.server.publishVersion(installed + 1, "2.0", "Faster", new byte[]{1, 2, 3});
        UpdateModel model = new UpdateModel(fx.context,
                new Update(fx.client, Config.getUrlUpdate(), fx.userModel, fx.locationModel, fx.app), fx.prefs);

        // the model asks the server at most every 15 minutes of uptime
        ShadowSystemClock.advanceBy(Duration.ofMinutes(16));
        UpdateResponse update = model.get("official").blockingFirst();

        assertTrue(Integer.parseInt(update.getVer()) > installed);
        assertEquals("2.0", update.getVerName());
        assertTrue(update.getUrl().startsWith(fx.server.getUrl()));
        assertEquals(update, model.readCache().blockingFirst());
    }

    @Test
    public void withinFifteenMinutesTheCachedAnswerIsKept() throws Exception {
        int installed = fx.context.getPackageManager().getPackageInfo(fx.context.getPackageName(), 0).versionCode;
        fx.server.publishVersion(installed + 1, "2.0", "Faster", new byte[]{1});
        Update request = new Update(fx.client, Config.getUrlUpdate(), fx.userModel, fx.locationModel, fx.app);
        UpdateModel model = new UpdateModel(fx.context, request, fx.prefs);
        model.saveCache(request.request("official").blockingFirst()).blockingFirst();
        fx.server.publishVersion(installed + 2, "3.0", "Smaller", new byte[]{2});

        // a phone up for 14 minutes answers from the cache, without asking the server
        ShadowSystemClock.advanceBy(Duration.ofMinutes(14).minusMillis(SystemClock.elapsedRealtime()));
        assertEquals("2.0", model.get("official").blockingFirst().getVerName());
    }

    @Test
    public void withinFifteenMinutesWithNoCacheTheServerIsAsked() throws Exception {
        int installed = fx.context.getPackageManager().getPackageInfo(fx.context.getPackageName(), 0).versionCode;
        fx.server.publishVersion(installed + 1, "2.0", "Faster", new byte[]{1});
        UpdateModel model = new UpdateModel(fx.context,
                new Update(fx.client, Config.getUrlUpdate(), fx.userModel, fx.locationModel, fx.app), fx.prefs);

        ShadowSystemClock.advanceBy(Duration.ofMinutes(14).minusMillis(SystemClock.elapsedRealtime()));
        assertEquals("2.0", model.get("official").blockingFirst().getVerName());
    }
}
