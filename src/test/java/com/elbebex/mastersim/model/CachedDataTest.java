package com.elbebex.mastersim.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elbebex.mastersim.model.api.ActivityDialog;
import com.elbebex.mastersim.model.api.ApplyActivityUpgrade;
import com.elbebex.mastersim.model.api.ApplyComboChange;
import com.elbebex.mastersim.model.api.Banner;
import com.elbebex.mastersim.model.api.Config;
import com.elbebex.mastersim.model.api.OperateData;
import com.elbebex.mastersim.model.api.RemoteConfig;
import com.elbebex.mastersim.model.entitiy.AdvertisementEntity;
import com.elbebex.mastersim.model.onlineconfig.MasterSimFeedsDisplayConf;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import app.proto.message.api.ActivityDialogResponse;
import com.protocol.api.message.ActivityListResponse;

import io.reactivex.observers.TestObserver;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Home data, activity dialog, banners and online config: fetched from the server, cached, and
 * read back from the cache when the server cannot be reached.
 */
@RunWith(RobolectricTestRunner.class)
public class CachedDataTest {

    private ApiFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = new ApiFixture();
        fx.signIn("18900003333");
    }

    @After
    public void tearDown() {
        fx.close();
    }

    private HomeDataModel homeDataModel() {
        return new HomeDataModel(fx.context, fx.mainDb,
                new OperateData(fx.client, fx.api(), fx.userModel, fx.locationModel, fx.app),
                new ApplyComboChange(fx.client, fx.api(), fx.userModel, fx.locationModel, fx.app),
                new ApplyActivityUpgrade(fx.client, fx.api(), fx.userModel, fx.locationModel, fx.app),
                fx.prefs);
    }

    @Test
    public void homeDataIsCachedAndReadBackOffline() {
        HomeDataModel online = homeDataModel();
        ActivityListResponse fetched = online.getData(true, "").blockingFirst();
        assertEquals(3, fetched.getActivityInfo(0).getProgressElementCount());
        assertEquals(1, online.getApplyId());
        assertTrue(new File(fx.context.getCacheDir(), "home_opt.data").exists());

        fx.server.stop();
        HomeDataModel offline = homeDataModel();
        TestObserver<ActivityListResponse> read = offline.getData(false, "").test();
        read.awaitDone(10, TimeUnit.SECONDS);
        assertEquals(fetched, read.values().get(0));
        assertEquals(1, offline.getApplyId());
    }

    @Test
    public void activityDialogIsCachedAndReadBackOffline() {
        ActivityDialog request = new ActivityDialog(fx.client, fx.api(), fx.userModel, fx.locationModel, fx.app);
        ActivityDialogModel online = new ActivityDialogModel(fx.context, fx.prefs, request);
        online.getData(true, fx.userModel.getPhoneNumber(), "android").blockingFirst();
        assertTrue(online.isCanJoin());
        assertEquals("500", online.getRewardValue());

        fx.server.stop();
        ActivityDialogModel offline = new ActivityDialogModel(fx.context, fx.prefs, request);
        TestObserver<ActivityDialogResponse> read =
                offline.getData(false, fx.userModel.getPhoneNumber(), "android").test();
        read.awaitDone(10, TimeUnit.SECONDS);
        assertEquals(1, read.valueCount());
        assertEquals(1, offline.getDialogsCount());
        assertEquals(1, offline.getDayOfDevice());
    }

    @Test
    public void bannersAreStoredAndCountedUnread() {
        ActivityCenterModel model = new ActivityCenterModel(
                new Banner(fx.client, fx.api(), fx.userModel, fx.locationModel, fx.app), fx.userModel, fx.mainDb);
        model.fetchBanner().blockingFirst();

        List<AdvertisementEntity> stored = fx.mainDb.select(AdvertisementEntity.class).get().toList();
        assertEquals(2, stored.size());
        assertTrue(model.hasUnreadMessage());
    }

    @Test
    public void onlineConfigIsCachedAndReadBackOffline() {
        fx.server.putConfig("Feeds", "{\"v\":\"2\",\"display\":true,\"wifiDisplay\":false}");
        RemoteConfig request = new RemoteConfig(fx.client, Config.getUrlConfig(), fx.userModel, fx.locationModel, fx.app);
        OnlineConfigModel online = new OnlineConfigModel(fx.context, request);
        online.syncConfig();
        assertTrue(online.getConfig(MasterSimFeedsDisplayConf.class).isDisplay());
        assertEquals("2", online.getConfig(MasterSimFeedsDisplayConf.class).getCv());

        fx.server.stop();
        OnlineConfigModel offline = new OnlineConfigModel(fx.context, request);
        assertFalse(offline.getConfig(MasterSimFeedsDisplayConf.class).isDisplay());
        offline.syncConfig();
        assertTrue(offline.getConfig(MasterSimFeedsDisplayConf.class).isDisplay());
        assertFalse(offline.getConfig(MasterSimFeedsDisplayConf.class).isWifiDisplay());
    }
}
