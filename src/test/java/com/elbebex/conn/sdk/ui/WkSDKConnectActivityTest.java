package com.elbebex.conn.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.util.Pair;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.common.handler.AppContext;
import com.elbebex.conn.sdk.R;
import com.elbebex.conn.sdk.WkApplication;
import com.elbebex.conn.sdk.manager.ApkDownloadManager;
import com.elbebex.conn.sdk.nearby.NearbyApNotifyPrefs;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WkSDKConnectActivityTest {
    private Application app;
    private WifiManager wifiManager;

    public static ScanResult scan(String ssid, String bssid, String capabilities, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.capabilities = capabilities;
        result.level = level;
        return result;
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContext.getInstance().init(app, "test");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                scan("cafe-open", "00:11:22:33:44:01", "[ESS]", -50),
                scan("home", "00:11:22:33:44:02", "[WPA2-PSK-CCMP][ESS]", -60)));
    }

    private ActivityController<WkSDKConnectActivity> controller;

    private WkSDKConnectActivity open() {
        controller = Robolectric.buildActivity(WkSDKConnectActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @After
    public void tearDown() {
        // Takes the page's bus listener away with it.
        controller.pause().stop().destroy();
    }

    private static List<String> listed(ListView list) {
        List<String> ssids = new ArrayList<String>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            TextView ssid = list.getAdapter().getView(i, null, list).findViewById(R.id.ssid);
            ssids.add(ssid.getText().toString());
        }
        return ssids;
    }

    @Test
    public void opensWithTheScannedAccessPointsAndFollowsTheSystemScans() {
        WkApplication.init(app);
        WkSDKConnectActivity activity = open();

        ListView list = activity.findViewById(R.id.list);
        assertEquals(Arrays.asList("cafe-open", "home"), listed(list));

        shadowOf(wifiManager).setScanResults(Arrays.asList(scan("station", "00:11:22:33:44:03", "[ESS]", -45)));
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("station"), listed(list));
    }

    @Test
    public void settingsPageSwitchesTheNearbyNotification() {
        WkSDKConnectActivity activity = open();
        activity.showSettingsFragment();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(NearbyApNotifyPrefs.isNotifyEnabled(app));

        activity.findViewById(R.id.rl_notifySetting).performClick();

        assertFalse(NearbyApNotifyPrefs.isNotifyEnabled(app));
    }

    @Test
    public void backFromSettingsShowsTheConnectTitleAgain() {
        WkSDKConnectActivity activity = open();
        TextView title = activity.getActionTopBar().findViewById(R.id.hint_text);
        activity.showSettingsFragment();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.goto_setting), title.getText().toString());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.connect_actionbar_title), title.getText().toString());
    }

    private WifiConfiguration awaitEnabledNetwork() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Pair<Integer, Boolean> last = shadowOf(wifiManager).getLastEnabledNetwork();
            if (last != null) {
                return shadowOf(wifiManager).getWifiConfiguration(last.first);
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void connectsToOpenAndToPasswordAccessPoints() throws Exception {
        WkSDKConnectActivity activity = open();
        ListView list = activity.findViewById(R.id.list);
        int first = list.getHeaderViewsCount();

        list.performItemClick(null, first, 0);
        WifiConfiguration open = awaitEnabledNetwork();
        assertNotNull(open);
        assertEquals("\"cafe-open\"", open.SSID);
        assertTrue(open.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));

        list.performItemClick(null, first + 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.password)).setText("secret123");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        WifiConfiguration secured = null;
        for (int i = 0; i < 100 && (secured == null || !"\"home\"".equals(secured.SSID)); i++) {
            Thread.sleep(50);
            secured = awaitEnabledNetwork();
        }
        assertEquals("\"home\"", secured.SSID);
        assertEquals("\"secret123\"", secured.preSharedKey);
    }

    @Test
    public void downloadsTheWifiAppIntoDownloadsAndChecksTheFileFoundThere() throws Exception {
        DownloadManager.Request request = startWifiAppDownload();
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "wifikey/wifikey.apk");
        assertEquals(Uri.fromFile(apk), shadowOf(request).getDestination());

        // The download ends with a file that fails the MD5 check: it is removed and the user told.
        endDownloadWith(request, apk);
        assertFalse(apk.exists());
        assertEquals(app.getString(R.string.wksdk_download_tips_download_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDownloadThatEndsAfterTheProcessRestartedIsStillChecked() throws Exception {
        Field pending = ApkDownloadManager.class.getDeclaredField("pendingConfig");
        pending.setAccessible(true);
        Object before = pending.get(null);
        DownloadManager.Request request = startWifiAppDownload();
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "wifikey/wifikey.apk");

        // A restarted process has lost the config that the download was started with.
        pending.set(null, null);
        try {
            endDownloadWith(request, apk);
        } finally {
            pending.set(null, before);
        }

        assertFalse(apk.exists());
    }

    @Test
    public void aDownloadSignedByAnotherCertificateIsRemoved() throws Exception {
        DownloadManager.Request request = startWifiAppDownload();
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "wifikey/wifikey.apk");
        // The config names the MD5 of the file that arrives (the bytes 1, 2, 3); another certificate signed it.
        Field pending = ApkDownloadManager.class.getDeclaredField("pendingConfig");
        pending.setAccessible(true);
        Field md5 = pending.getType().getDeclaredField("apkMd5");
        md5.setAccessible(true);
        md5.set(pending.get(null), "5289df737df57326fcdd22597afb1fac");
        PackageInfo other = new PackageInfo();
        other.signatures = new Signature[] {new Signature(new byte[] {4, 5, 6})};
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), other);

        endDownloadWith(request, apk);

        assertFalse(apk.exists());
        assertEquals(app.getString(R.string.wksdk_download_tips_download_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDownloadedPackageIsSharedForInstallation() {
        open();
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "wifikey/wifikey.apk");
        // as on a device, the public Download folder lies inside external storage
        ShadowEnvironment.setExternalStorageDirectory(apk.getParentFile().getParentFile().getParentFile().toPath());
        Intent install = ApkDownloadManager.createInstallIntent(app, apk.getAbsolutePath());
        assertEquals("content", install.getData().getScheme());
    }

    /** On Wi-Fi, taps the download menu item and agrees; answers the download request that the app made. */
    private DownloadManager.Request startWifiAppDownload() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WkSDKConnectActivity activity = open();
        shadowOf(activity).clickMenuItem(1006);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        return shadowOf(downloads).getRequest(ApkDownloadManager.getDownloadId());
    }

    /** The download ends successfully with a small file that fails the MD5 check. */
    private void endDownloadWith(DownloadManager.Request request, File apk) throws Exception {
        Files.write(apk.toPath(), new byte[] {1, 2, 3});
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, ApkDownloadManager.getDownloadId()));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
