/*
 * Hosts the SDK's main screen: one fragment container that swaps between a Wi-Fi connection status
 * page and a settings page, under a custom top bar whose menu refreshMenu rebuilds whenever the
 * page, the Wi-Fi state, the red dot or the installed packages change. onCreate registers the
 * package and download receivers, may hand off to a launch intent from DownloadPrompter, builds
 * the connect fragment from the launch extras and wires the red dot listener. A page switch must
 * call the connect fragment's onPageShown or onPageHidden before refreshMenu, because refreshMenu
 * picks its menu from isPageShown().
 */
package com.elbebex.conn.sdk.ui;

import android.app.DownloadManager;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.elbebex.conn.sdk.R;
import com.elbebex.conn.sdk.analytics.AnalyticsAgent;
import app.common.base.Logger;
import com.elbebex.conn.sdk.core.common.IntentUtils;
import com.elbebex.conn.sdk.core.model.WkAccessPoint;
import com.elbebex.conn.sdk.manager.ApkDownloadManager;
import com.elbebex.conn.sdk.manager.DownloadGate;
import com.elbebex.conn.sdk.manager.DownloadNotifier;
import com.elbebex.conn.sdk.manager.DownloadPrompter;
import com.elbebex.conn.sdk.manager.RedDotManager;
import com.elbebex.conn.sdk.manager.RedDotManager.RedDotListener;
import com.elbebex.conn.sdk.manager.RedDotManager.RedDotType;
import com.elbebex.conn.sdk.manager.StatusBarHelper;
import com.elbebex.conn.sdk.nearby.WifiUtils2;
import com.elbebex.conn.sdk.ui.settings.ConnectStatusFragment;
import com.elbebex.conn.sdk.ui.settings.SettingsFragment;
import com.elbebex.conn.sdk.ui.widget.WkSdkActionTopBarView;
import com.elbebex.dmn.utils.DmnHelper;

import com.raltarel.core.ui.MenuImpl;
import com.raltarel.core.ui.ToolbarHost;
import com.raltarel.core.ui.MenuAdapter;

public class WkSDKConnectActivity extends ToolbarHost {

    /**
     * Fragment manager for this activity
     */
    private FragmentManager fragmentManager;

    /**
     * Action bar top
     */
    private WkSdkActionTopBarView actionTopBar;

    /**
     * Fragment that can handle Wi-Fi connectivity status.
     */
    private ConnectStatusFragment connectFragment;

    /**
     * Fragment for all settings.
     */
    private SettingsFragment mainFragment;

    /**
     * Manage the state of Wi-Fi hardware.
     */
    private WifiManager wifiManager;

    /**
     * statusBar manager
     */
    private StatusBarHelper statusBarHelper;

    /**
     * The broadcast receiver for the state of package install.
     */
    private InstallReceiver packageReceiver = new InstallReceiver();

    /**
     * The broadcast receiver for the state of package download.
     */
    private InstallReceiver downloadReceiver = new InstallReceiver();

    /**
     * The listener that capture callbacks from the {@link WkSdkActionTopBarView}.
     */
    private MenuItemClickListener actionListener = new MenuItemClickListener() {
        @Override
        public void onMenuItemClick(MenuItem item) {
            // Feature id 0 is Window.FEATURE_OPTIONS_PANEL, the id used for options menu
            // selections, so top-bar taps carry the same item ids that onOptionsItemSelected
            // checks below.
            onMenuItemSelected(0, item);
        }
    };

    /**
     * 红点回调
     */
    private RedDotListener redDotListener = new RedDotListener() {
        @Override
        public void onRedDotChanged(RedDotType type) {
            Logger.d("onRedDotChanged");

            // Only the DOWLAND red dot matters here, because it is the only type refreshMenu reads
            // for the More and download icons.
            if (type == RedDotType.DOWLAND) {
                refreshMenu();
            }
        }
    };

    /**
     * One class serves both receivers: the package receiver gets install and remove broadcasts,
     * and the download receiver gets DownloadManager completions. Each branch therefore tests the
     * action rather than which receiver fired.
     */
    private class InstallReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                // A broadcast with no id yields 0L, which is passed to DownloadPrompter unchanged.
                Long reference = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L);
                DownloadPrompter.onDownloadComplete(WkSDKConnectActivity.this, reference);
            }

            if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                // Package broadcasts carry a package: URI, so the scheme-specific part is the
                // package name.
                String packageName = intent.getData().getSchemeSpecificPart();
                if (DownloadPrompter.isWifiLocatingPackage(packageName)) {
                    AnalyticsAgent.getInstance().onEvent("installcom", Integer.toString(DownloadPrompter.getDownloadSource()));
                    DownloadNotifier.cancelNotification(WkSDKConnectActivity.this);
                }
            }

            // Runs for every broadcast either receiver accepts, including package removal, so the
            // install or download entry and the red dot follow whether the app is now installed.
            refreshMenu();
            if (connectFragment != null) {
                connectFragment.refresh();
            }
        }

    }

    private void setupStatusBar() {
        // Without immersive mode the top bar keeps its layout margin and no helper is created, so
        // statusBarHelper stays null.
        if (!isStatusBarImmersive()) {
            return;
        }
        setStatusBarImmersive(true);
        statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.setTintEnabled(true);
        statusBarHelper.setTintResource(R.color.wksdk_framework_primary_color);
        // The cast requires the top bar's parent in the layout to be a LinearLayout. The bar is
        // pushed down by the status bar height so it is not drawn beneath the tinted status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) actionTopBar.getLayoutParams();
        layoutParams.topMargin = statusBarHelper.getConfig().getStatusBarHeight();
        actionTopBar.setLayoutParams(layoutParams);
    }

    private void setupTitle() {
        showTitle(getString(R.string.connect_actionbar_title), false);
        refreshMenu();
    }

    /**
     * showConnectFragment reapplies the same back icon after the settings branch of refreshMenu
     * swaps in a different one.
     */
    public void applyTheme() {
        actionTopBar.setBackgroundResource(R.color.sqgj_main_color);
        actionTopBar.setTitleColor(getResources().getColorStateList(R.color.wksdk_framework_title_color_white));
        actionTopBar.setHomeButtonIcon(R.drawable.wksdk_framework_title_bar_back_button);
    }

    /**
     * When download and prompt are both enabled and DownloadPrompter supplies a launch intent,
     * that intent is started and this activity finishes, skipping the first-run dialog. In every
     * other case the first-run dialog is shown. onCreate calls this before setContentView.
     */
    protected void checkLaunchState() {
        Logger.d("queryall  0000000");

        if (!DownloadGate.isDownloadDisabled() && !DownloadGate.isPromptDisabled()) {
            getIntent();
            Intent preIntent = DownloadPrompter.getLaunchIntent(this);
            if (preIntent != null) {
                startActivity(preIntent);
                AnalyticsAgent.getInstance().onEvent("sdk_awakekey");
                finish();
                return;
            }
            AnalyticsAgent.getInstance().onEvent("sdk_prevmanin");
        }

        DownloadPrompter.showFirstRunDialog(this);
    }

    /**
     * onPageHidden must run before refreshMenu so that isPageShown() is false and the settings
     * menu is built. The settings fragment is created on the first visit and reused after that.
     */
    public void showSettingsFragment() {
        connectFragment.onPageHidden(this);

        if (mainFragment == null) {
            mainFragment = new SettingsFragment();
        }
        // commitAllowingStateLoss lets the swap run even after state has been saved, at the cost
        // of losing the change if the activity is later restored from that state.
        fragmentManager.beginTransaction().replace(R.id.fragment_container, mainFragment).commitAllowingStateLoss();

        refreshMenu();
    }

    /**
     * Undoes what the settings branch of refreshMenu set: it marks the connect page shown, puts it
     * back in the container, and restores the connect title and back icon before rebuilding the
     * menu.
     */
    public void showConnectFragment() {
        connectFragment.onPageShown(this);

        fragmentManager.beginTransaction().replace(R.id.fragment_container, connectFragment).commitAllowingStateLoss();

        showTitle(getString(R.string.connect_actionbar_title), false);
        actionTopBar.setHomeButtonIcon(R.drawable.wksdk_framework_title_bar_back_button);
        refreshMenu();
    }

    /**
     * Requires connectFragment and wifiManager to be set, which onCreate does before setupTitle
     * first calls this. On the connect page the menu holds More (1001), a Wi-Fi switch (1005), an
     * optional download or install entry (1006) and settings (1009). On the settings page it holds
     * only an untitled, iconless item 1010, and the title and home icon change.
     */
    public void refreshMenu() {
        if (connectFragment.isPageShown()) {
            getActionTopBar().setMenuCompactLimit(1);

            hideCompactMenu();

            Menu menu = new MenuImpl(this);
            RedDotManager desktopManager = RedDotManager.getInstance();

            // More shows the red dot icon only if the DOWLAND dot is shown, the app is not
            // installed and downloading is allowed. For example, once the app is installed the
            // plain icon is used even while the dot is still set.
            MenuItem item = menu.add(101, 1001, 0, "More");

            boolean wifiEnabled = wifiManager.isWifiEnabled();
            boolean isComExisted = ApkDownloadManager.isAppInstalled();
            if (desktopManager.isShown(RedDotType.DOWLAND) && !isComExisted && !DownloadGate.isDownloadDisabled()) {
                item.setIcon(R.drawable.wksdk_more_connect_reddot);
            } else {
                item.setIcon(R.drawable.wksdk_more_connect);
            }
            // The label and icon name the action a tap would take: with Wi-Fi on, the item reads
            // close and shows the on switch.
            if (wifiEnabled) {
                MenuItem wifiItem = menu.add(101, 1005, 0, getText(R.string.connect_close_wifi));
                wifiItem.setIcon(R.drawable.wksdk_switch_on);
            } else {
                MenuItem wifiItem = menu.add(101, 1005, 0, getText(R.string.connect_open_wifi));
                wifiItem.setIcon(R.drawable.wksdk_switch_off);
            }
            // The 1006 entry appears only when downloads and prompts are both enabled, the app is
            // missing and a target package name is known. canInstallLocalApk then chooses the
            // install label over the download label, with the same red dot rule either way.
            if (!DownloadGate.isDownloadDisabled() && !DownloadGate.isPromptDisabled() && !isComExisted && !TextUtils.isEmpty(ApkDownloadManager.getTargetPackageName())) {
                if (ApkDownloadManager.canInstallLocalApk()) {
                    MenuItem downloadItem = menu.add(101, 1006, 0, R.string.install_wifi_app);
                    if (desktopManager.isShown(RedDotType.DOWLAND)) {
                        downloadItem.setIcon(R.drawable.wksdk_download_reddot);
                    } else {
                        downloadItem.setIcon(R.drawable.wksdk_download);
                    }
                } else {
                    MenuItem downloadItem = menu.add(101, 1006, 0, R.string.download_wifi_app);
                    if (desktopManager.isShown(RedDotType.DOWLAND)) {
                        downloadItem.setIcon(R.drawable.wksdk_download_reddot);
                    } else {
                        downloadItem.setIcon(R.drawable.wksdk_download);
                    }
                }
            }
            menu.add(101, 1009, 0, R.string.goto_setting).setIcon(R.drawable.wksdk_set);
            // With autoHide true, a new adapter is attached for this menu and the menu is made
            // visible.
            updateMenu(menu, true);
        } else {
            showTitle(getText(R.string.goto_setting), false);

            actionTopBar.setHomeButtonIcon(R.drawable.sqsjgj_ic_arrow);
            getActionTopBar().setMenuCompactLimit(1);
            Menu menu = new MenuImpl(this);
            MenuItem home = menu.add(101, 1010, 0, "");
            home.setIcon(null);
            updateMenu(menu, true);
        }
    }

    @Override
    public void finish() {
        // Releases the red dot manager and the intent helper as soon as the activity finishes;
        // onDestroy releases them again.
        RedDotManager.getInstance().release();
        IntentUtils.release();
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // From settings, back returns to the connect page instead of leaving the activity.
        if (!connectFragment.isPageShown()) {
            showConnectFragment();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Receivers are registered first and unregistered in onDestroy, both on this activity's
        // context.
        registerReceivers(this);

        AnalyticsAgent.getInstance().onEvent("sdk_cliicon");

        checkLaunchState();
        Intent intent = getIntent();

        setContentView(R.layout.wksdk_main_activity);

        actionTopBar = (WkSdkActionTopBarView) findViewById(R.id.actiontopbar);
        actionTopBar.setActionListener(actionListener);

        if (wifiManager == null) {
            wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        }

        fragmentManager = getFragmentManager();
        connectFragment = new ConnectStatusFragment();
        // The connect fragment receives the launch extras, for example an access point under
        // extra_jump_connect_ap.
        if (intent != null) {
            connectFragment.setArguments(intent.getExtras());
        }
        fragmentManager.beginTransaction().replace(R.id.fragment_container, connectFragment)
                .commitAllowingStateLoss();

        Logger.d("oncreate");
        applyTheme();

        getActionTopBar().setDividerVisibility(View.GONE);

        // Marks the connect page shown before setupTitle calls refreshMenu, so the connect menu is
        // the one built first.
        connectFragment.onPageShown(this);

        //设置红点
        if (RedDotManager.getInstance().shouldShow(RedDotType.DOWLAND, true)) {
            RedDotManager.getInstance().show(RedDotType.DOWLAND);
        }
        RedDotManager.getInstance().setListener(redDotListener);

        // Must come after applyTheme and onPageShown, because refreshMenu reads the page state and
        // drives the top bar.
        setupTitle();

        //外部跳转进来的处理
        WkSDKNotificationJumpActivity.handleInnerJump(getIntent());

        //启动dmn
        DmnHelper.getInstance().start();

        //设置沉浸式任务栏
        setupStatusBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must pair with registerReceivers in onCreate; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceivers(this);
        RedDotManager.getInstance().release();
        IntentUtils.release();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.d("onNewIntent");
        AnalyticsAgent.getInstance().onEvent("sdk_cliicon");

        if (intent != null) {
            WkAccessPoint ap = (WkAccessPoint) intent.getParcelableExtra("extra_jump_connect_ap");
            // A valid access point switches back to the connect page with the new extras only
            // while settings is showing. If the connect page is already shown, its arguments are
            // left as they were.
            if (ap != null && WifiUtils2.isValidSsid(ap.getSSID())) {
                if (!connectFragment.isPageShown()) {
                    connectFragment.setArguments(intent.getExtras());
                    showConnectFragment();
                }
            }
        }

        // The new intent is passed on in every case; handleInnerJump repeats the access point and
        // SSID checks itself.
        WkSDKNotificationJumpActivity.handleInnerJump(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // 1009 is the settings item that refreshMenu builds on the connect page.
        if (id == 1009) {
            //手动点击了设置按钮
            AnalyticsAgent.getInstance().onEvent("setin");
            showSettingsFragment();
            return true;
        } else if (id == android.R.id.home) {
            // Home goes back from settings to the connect page and finishes only from the connect
            // page, the same rule as onBackPressed.
            if (!connectFragment.isPageShown()) {
                AnalyticsAgent.getInstance().onEvent("setout");
                showConnectFragment();
            } else {
                finish();
            }
            return true;
        }

        // The remaining ids (1001, 1005, 1006) go to the connect fragment, and only while it is
        // shown. The settings page's 1010 item falls through to the superclass.
        if (connectFragment.isPageShown()) {
            connectFragment.handleMenuItem(id);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Pause and resume use onEventImmediate, unlike the other events in this activity.
        AnalyticsAgent.getInstance().onEventImmediate("manout");

        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Logger.d("xxxx...request code == " + requestCode);
        // Every permission result goes to the connect fragment, whatever its request code.
        connectFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        AnalyticsAgent.getInstance().onEventImmediate("manin");

        super.onResume();
    }

    @Override
    public void setTitleColor(int color) {
        // The null check covers calls made before onCreate assigns actionTopBar.
        if (actionTopBar != null) {
            actionTopBar.setTitleColor(color);
        }
    }

    public WkSdkActionTopBarView getActionTopBar() {
        return actionTopBar;
    }

    public void showTitle(CharSequence title, boolean forceshow) {

        if (actionTopBar != null) {
            actionTopBar.setTitleAndIcon(title, forceshow);
        }
    }

    /**
     * Must use the same context that registerReceivers used.
     */
    public void unregisterReceivers(Context context) {
        context.unregisterReceiver(packageReceiver);
        context.unregisterReceiver(downloadReceiver);
    }

    /**
     * A null menu leaves the current adapter in place; the result is always true.
     */
    public boolean attachMenuAdapter(Menu menu) {

        if (menu != null) {
            MenuAdapter menuAdapter = new MenuAdapter(getBaseContext(), menu);
            actionTopBar.setMenuAdapter(menuAdapter);
        }

        return true;
    }

    /**
     * With autoHide false, only the visibility changes, to hidden, and the current adapter stays.
     */
    public void updateMenu(Menu menu, boolean autoHide) {

        if (autoHide) {
            attachMenuAdapter(menu);
            actionTopBar.setMenuVisibility(autoHide);
        } else {
            actionTopBar.setMenuVisibility(autoHide);
        }
    }

    @Override
    public void showCompactMenu(Menu menu, View parent) {

        super.showCompactMenu(menu, parent);
        Logger.d("showCompactMenu navigacli");
        // Each opening of the compact menu is logged after the superclass shows it.
        AnalyticsAgent.getInstance().onEvent("navigacli");
    }

    /**
     * The package filter needs the package data scheme because package broadcasts carry a package:
     * URI, and a filter without that scheme would not match them. Download completions carry no
     * data, so they get their own filter with no scheme.
     */
    public void registerReceivers(Context context) {

        IntentFilter filter = new IntentFilter();
        filter.addDataScheme("package");
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_INSTALL);
        context.registerReceiver(packageReceiver, filter);

        IntentFilter downloadFilter = new IntentFilter();
        downloadFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        context.registerReceiver(downloadReceiver, downloadFilter);
    }

}
