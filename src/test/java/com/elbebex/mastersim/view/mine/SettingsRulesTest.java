package com.elbebex.mastersim.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.entitiy.Models;
import com.elbebex.mastersim.standin.ApiServer;
import com.elbebex.mastersim.view.main.HomeFixture;
import com.elbebex.mastersim.view.wallet.WalletAppFixture;

import io.requery.android.sqlite.DatabaseSource;
import io.requery.reactivex.ReactiveSupport;
import io.requery.sql.EntityDataStore;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Rules of the settings page: the update check takes a server version equal to the installed one
 * for no update, and one that cannot reach the server while the phone has no network asks to check
 * the network; logging out leaves no user and no cached data of that user.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {

    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = ApiServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private static String pressVersion(MineSettingsActivity settings) throws Exception {
        ShadowToast.reset();
        settings.findViewById(R.id.version).performClick();
        MineTabTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void sameVersionAsInstalledIsUpToDate() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        int installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        api.publishVersion(installed, "1.0", "Same build", new byte[] {1});
        MineSettingsActivity settings = Robolectric.buildActivity(MineSettingsActivity.class).setup().get();

        assertEquals(settings.getString(R.string.up_to_date), pressVersion(settings));
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("update"));
        assertEquals(View.GONE, settings.findViewById(R.id.version).findViewById(R.id.red_dot).getVisibility());
    }

    @Test
    public void unreachableServerWithoutNetworkAsksToCheckIt() throws Exception {
        MineSettingsActivity settings = Robolectric.buildActivity(MineSettingsActivity.class).setup().get();
        api.stop();
        shadowOf((ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        assertEquals(settings.getString(R.string.checknetwork_tip), pressVersion(settings));
    }

    @Test
    public void logoutLeavesNoUserAndNoCachedHomeData() throws Exception {
        api.stop(); // the fixture starts its own
        WalletAppFixture app = new WalletAppFixture("18900007777");
        try {
            HomeFixture.home(null).get();
            File homeCache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "home_opt.data");
            WalletAppFixture.await(homeCache::exists);

            MineSettingsActivity settings = Robolectric.buildActivity(MineSettingsActivity.class).setup().get();
            settings.findViewById(R.id.logout_button).performClick();
            ShadowLooper.idleMainLooper();
            ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("logout")).getDialog()
                    .findViewById(R.id.confirm_button).performClick();

            WalletAppFixture.await(() -> !homeCache.exists());
            assertFalse(storedUserSignedIn());
        } finally {
            app.close();
        }
    }

    private static boolean storedUserSignedIn() {
        Context app = RuntimeEnvironment.getApplication();
        EntityDataStore<Object> store = new EntityDataStore<>(
                new DatabaseSource(app, Models.DEFAULT, "userModel", 2).getConfiguration());
        try {
            UserModel user = new UserModel(app, ReactiveSupport.toReactiveStore(store),
                    app.getSharedPreferences("MasterSim", Context.MODE_PRIVATE));
            user.init();
            return user.isLogin();
        } finally {
            store.close();
        }
    }
}
