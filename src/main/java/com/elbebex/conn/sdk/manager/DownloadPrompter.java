/*
 * Decides when and how to prompt the user to download, install or open a companion app. The
 * decision uses connect counts from ConnectCounter, flags in the wksdk_sdk_config config, network
 * state, and what ApkDownloadManager reports about installs and downloads. Each prompt is a toast
 * or an AlertDialog whose buttons report analytics ids from a DialogAction. On accept, the buttons
 * go through checkNotInstalled, which installs an already downloaded package instead, before
 * startDownload hands off to ApkDownloadManager. The dialog type that started a download is kept
 * in downloadSource and sent with the completion and install events, and onDownloadComplete closes
 * the loop by installing the finished package.
 */
package com.elbebex.conn.sdk.manager;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import com.elbebex.conn.sdk.R;
import com.elbebex.conn.sdk.analytics.AnalyticsAgent;
import com.elbebex.conn.sdk.config.ConfigManager;
import com.elbebex.conn.sdk.connect.query.counter.ConnectCounter;
import app.common.handler.AppContext;
import app.common.base.Logger;
import com.elbebex.conn.sdk.core.common.IntentUtils;
import com.raltarel.core.android.NetworkUtils;

import org.json.JSONObject;

import com.raltarel.core.ui.AlertDialog;

public class DownloadPrompter {

    public static final String[] wifiLocatingPackages = { "com.snda.wifilocating", "com.snda.lantern.wifilocating" };
    /**
     * Set through setScene and passed to NetworkGate.isAllowed; it is -1 until set.
     */
    private static int scene = -1;

    private static boolean downloading;

    /**
     * Dialog type that last started a download, or -1 if none has; it is sent as text with the
     * install and completion events.
     */
    private static int downloadSource = -1;
    /**
     * True only when the current download reported success and the notifier state is 1; callers
     * then show a downloading toast instead of a new prompt.
     */
    private static boolean canDownload() {
        return ApkDownloadManager.isCurrentDownloadSuccessful() &&
                DownloadNotifier.isDownloadActive();
    }

    /**
     * True whenever getRemainingCount is 0 or less, which covers no limit, an unset limit and a
     * count still below the limit.
     */
    public static boolean isUnderLimit(Context context) {
        int remaining = getRemainingCount(context);
        return remaining <= 0;
    }

    public static void showConsumptionPrompt(Context context) {
        String title = context.getResources().getString(R.string.wksdk_downloaad_connect_success_title);
        String message;

        int totalCount = ConnectCounter.totalCount();
        Logger.d("aaa Total count is" + totalCount);
        int connectedCount = ConnectCounter.connectedCount();
        // A configured value of 0 or less falls back to 4, which also keeps the modulo below from
        // dividing by zero.
        int configuredInterval = getConfiguredTimeout(4);
        final int interval = configuredInterval > 0 ? configuredInterval : 4;

        // Any negative total takes the unlimited branch.
        if (totalCount < 0) {
            // No limit: show the dialog every interval connections, a toast otherwise.
            if (connectedCount > 0 && connectedCount % interval != 0) {
                // With an interval of 4, connections 1 to 3 get this toast with the count, while
                // 0, 4, 8 and so on fall to the dialog.
                message = context.getString(R.string.wksdk_download_tips_unlimited_toast);
                String msg = String.format(message, Integer.toString(connectedCount));
                IntentUtils.showToast(context, msg);
                reportEvent("consustoast6");
            } else {
                showConnectSuccessDialog(context, title);
            }
        } else if (totalCount >= connectedCount) {
            // Exactly at the limit the open-app dialog is shown; below it a toast gives the
            // remaining count, so a total of 10 with 7 connected shows 3.
            if (totalCount == connectedCount) {
                message = context.getString(R.string.wksdk_download_tips_equal_limited_msg);
                DialogAction action = new DialogAction(null, "consuswindl1", "consuswin1");
                showOpenAppDialog(context, title, message, action);
            } else {
                message = context.getString(R.string.wksdk_download_tips_limited_toast);
                int remaining = totalCount - connectedCount;
                String msg = String.format(message, Integer.toString(remaining));
                IntentUtils.showToast(context, msg);
            }
        }
    }

    private static void showConnectSuccessDialog(final Context context, String title) {
        String message = context.getResources().getString(R.string.wksdk_downloaad_connect_success_msg);
        final DialogAction action = new DialogAction("consuswindl3", "consuswincan3", "consuswin3");

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);

        // Accepting reports the download event and, if the app is neither installed nor already
        // downloaded, starts a TYPE_CONNECT download.
        builder.setPositiveButton(context.getString(R.string.wksdk_downloaad_ok_open_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (action != null) {
                    trackEvent(action.downloadEvent);
                }
                if (checkNotInstalled(context, true)) {
                    startDownload(context, DialogType.TYPE_CONNECT);
                }
            }
        });

        AlertDialog dlg = builder.create();
        // The window event is reported when the dialog is shown, not when a button is pressed.
        if (dlg != null) {
            reportEvent(action.windowEvent);
            dlg.show();
        }
    }

    /**
     * Returns false and prompts once the limit is set and reached: a total of 10 with 10 or more
     * connected gives remaining 10. Otherwise it returns true so the caller may go on.
     */
    public static boolean checkLimitBeforeDownload(Context context) {
        int remaining = getRemainingCount(context);
        if (remaining > 0) {
            // A download in progress only gets a toast; otherwise the limit dialog offers to
            // install or download.
            if (canDownload()) {
                IntentUtils.showToast(context, context.getString(R.string.wksdk_download_tips_exceeded_msg_downloading));
            } else {
                showLimitExceededDialog(context, remaining);
            }
            return false;
        }
        return true;
    }

    private static int getRemainingCount(Context context) {
        int totalCount = ConnectCounter.totalCount();
        int connectedCount = ConnectCounter.connectedCount();

        // Yields 0 for an unset or no-limit total and while connections are below the total; at or
        // past the limit it yields the total itself, not a difference, so a total of 5 with 6
        // connected gives 5.
        return totalCount != ConnectCounter.UNSET && totalCount != ConnectCounter.NO_LIMIT ? (totalCount > connectedCount ? 0 : totalCount) : 0;
    }

    /**
     * Enabled only when sdk_update is exactly 1; a missing config or key counts as disabled, as
     * does any exception.
     */
    private static boolean isSdkUpdateEnabled() {
        try {
            JSONObject jsonObject = ConfigManager.getInstance(AppContext.getContext())
                    .getConfig("wksdk_sdk_config");
            int updateEnabled = 0;
            if (jsonObject != null) {
                updateEnabled = jsonObject.optInt("sdk_update", 0);
            }
            return updateEnabled == 1;
        } catch (Exception e) {
            Logger.e(e);
            return false;
        }
    }

    /**
     * Inverse sense: toasts stay on unless sdk_toast is non-zero, and any exception also leaves
     * them on.
     */
    private static boolean isToastEnabled() {
        try {
            JSONObject jsonObject = ConfigManager.getInstance(AppContext.getContext())
                    .getConfig("wksdk_sdk_config");
            int toastDisabled = 0;
            if (jsonObject != null) {
                toastDisabled = jsonObject.optInt("sdk_toast", 0);
            }
            return toastDisabled == 0;
        } catch (Exception e) {
            Logger.e(e);
            return true;
        }
    }

    /**
     * Reads sdk_timeable and returns the given default when the config or key is missing or
     * reading throws; showConsumptionPrompt uses the value as a connection interval.
     */
    private static int getConfiguredTimeout(int defaultValue) {
        try {
            JSONObject jsonObject = ConfigManager.getInstance(AppContext.getContext())
                    .getConfig("wksdk_sdk_config");
            if (jsonObject == null) {
                return defaultValue;
            }
            return jsonObject.optInt("sdk_timeable", defaultValue);
        } catch (Exception e) {
            Logger.e(e);
        }
        return defaultValue;
    }

    public static boolean showFirstRunDialog(Context context) {
        if (!isSdkUpdateEnabled()) {
            return false;
        }

        final SharedPreferences pref = context.getSharedPreferences("wksdk_connect_launch", Context.MODE_PRIVATE);
        // Needs a connection and a first-run flag that defaults to true in its own preferences
        // file.
        if (!NetworkUtils.isConnected(context) ||
                !pref.getBoolean("wksdk_connect_launch_first_run", true)) {
            return false;
        }

        String title = context.getString(R.string.wksdk_downloaad_first_run_sdk_title);
        String message = context.getString(R.string.wksdk_downloaad_first_run_sdk_msg);
        final DialogAction action = new DialogAction("updatecan", "updatecli", "updatewin");
        showDialogWithButtons(context, title, message, action, DialogType.TYPE_FIRST_RUN);

        // The flag is cleared right after showing, whatever button is chosen, so the dialog
        // appears at most once while the preference is kept; apply writes asynchronously.
        pref.edit().putBoolean("wksdk_connect_launch_first_run", false).apply();

        // True tells the caller a dialog was shown.
        return true;
    }

    /**
     * Goes through the install and network checks in showDownloadDialog rather than showing a
     * dialog directly.
     */
    public static void showTrumpetDialog(Context context, String message) {
        String title = context.getString(R.string.wksdk_downloaad_trumpet_title);
        final DialogAction action = new DialogAction("trumpetcan", "trumpetud", "trumpetwin");
        showDownloadDialog(context, title, message, action, DialogType.TYPE_TRUMPET);
    }

    public static void showServerLimitDialog(Context context, String msg) {
        // Null or empty server text falls back to the bundled message.
        if (TextUtils.isEmpty(msg)) {
            msg = context.getString(R.string.wksdk_server_limit_msg);
        }
        String title = context.getString(R.string.wksdk_server_limit_title);
        final DialogAction action = new DialogAction("consuswincan4", "consuswindl4", "consuswin4");
        showDialogWithButtons(context, title, msg, action, DialogType.TYPE_CONNECT);
    }

    public static void showConnectedTimes(Context context) {
        // Shows nothing when toasts are configured off or no connection has been counted yet.
        if (!isToastEnabled()) {
            return;
        }

        int connected = ConnectCounter.connectedCount();
        if (connected > 0) {
            String message = context.getString(R.string.wksdk_connect_connected_times);
            String msg = String.format(message, Integer.toString(connected));
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * TYPE_GENERAL and any unknown type use the default label.
     */
    private static int getOkButtonRes(int type) {
        if (type == DialogType.TYPE_FIRST_RUN) {
            return R.string.wksdk_downloaad_ok_first_run_button;
        } else if (type == DialogType.TYPE_TRUMPET) {
            return R.string.wksdk_downloaad_ok_trumpet_button;
        } else if (type == DialogType.TYPE_NAV) {
            return R.string.wksdk_downloaad_ok_nav_button;
        } else if (type == DialogType.TYPE_CONNECT) {
            return R.string.wksdk_downloaad_ok_connect_button;
        } else {
            return R.string.wksdk_downloaad_ok_button;
        }
    }

    /**
     * Same mapping as getOkButtonRes, for the negative button.
     */
    private static int getCancelButtonRes(int type) {
        if (type == DialogType.TYPE_FIRST_RUN) {
            return R.string.wksdk_downloaad_cancel_first_run_button;
        } else if (type == DialogType.TYPE_TRUMPET) {
            return R.string.wksdk_downloaad_cancel_trumpet_button;
        } else if (type == DialogType.TYPE_NAV) {
            return R.string.wksdk_downloaad_cancel_nav_button;
        } else if (type == DialogType.TYPE_CONNECT) {
            return R.string.wksdk_downloaad_cancel_connect_button;
        } else {
            return R.string.wksdk_downloaad_cancel_button;
        }
    }

    private static void showDownloadDialogIfAllowed(final Context context, String title, String message,
                                                    final DialogAction action, final int type) {
        // When a download is already under way, a toast replaces the dialog.
        if (canDownload()) {
            String tips = context.getString(R.string.wksdk_download_tips_downloading);
            Toast.makeText(context, tips, Toast.LENGTH_LONG).show();
            return;
        }
        // checkNotInstalled may itself start installing a downloaded package, in which case no
        // dialog is shown.
        if (!checkNotInstalled(context, true)) {
            return;
        }
        showDialogWithButtons(context, title, message, action, type);
    }

    private static void showOpenAppDialog(final Context context, String title, String message,
            final DialogAction action) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);

        // Accepting goes through the install checks and starts a TYPE_CONNECT download, as in
        // showConnectSuccessDialog, but with a caller-given message and a null-tolerant action.
        builder.setPositiveButton(context.getString(R.string.wksdk_downloaad_ok_open_button),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (action != null) {
                            trackEvent(action.downloadEvent);
                        }
                        if (checkNotInstalled(context, true)) {
                            startDownload(context, DialogType.TYPE_CONNECT);
                        }
                    }
                });

        AlertDialog dlg = builder.create();
        if (dlg != null) {
            if (action != null) {
                reportEvent(action.windowEvent);
            }
            dlg.show();
        }
    }

    private static void showOpenDialog(Context context, String title, String message,
                                       final DialogAction action) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);

        // Accepting installs the already downloaded package without re-checking install state.
        builder.setPositiveButton(context.getString(R.string.wksdk_downloaad_ok_open_button),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (action != null) {
                            trackEvent(action.downloadEvent);
                        }
                        installApk();
                    }
                });

        AlertDialog dlg = builder.create();
        if (dlg != null) {
            if (action != null) {
                reportEvent(action.windowEvent);
            }
            dlg.show();
        }
    }

    private static void showDownloadDialog(Context context, String title, String message,
                                          final DialogAction action,
                                          final int type) {

        // An installed or already downloaded app ends the flow here; a downloaded one has
        // installation started by checkNotInstalled.
        if (!checkNotInstalled(context, true)) {
            return;
        }

        // Only a connected device whose scene the gate does not allow gets a download dialog; on
        // mobile data a data-use confirmation without analytics ids replaces it.
        if (NetworkUtils.isConnected(context)) {
            NetworkGate.getInstance();
            if (!NetworkGate.isAllowed(scene)) {
                if (NetworkUtils.isMobileNetwork(context)) {
                    String msg = context.getString(R.string.wksdk_downloaad_confirm_msg_g_net);
                    showDownloadDialogIfAllowed(context, context.getString(R.string.wksdk_downloaad_confirm_title),
                            msg, null, type);
                    return;
                }
                showDownloadDialogIfAllowed(context, title, message, action, type);
                return;
            }
        }

        // Reached when offline and also when the gate allows the scene; in both cases a tip dialog
        // is shown whose single button only dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String dialogTitle = context.getString(R.string.wksdk_download_tips_title);
        String dialogMessage = context.getString(R.string.wksdk_download_not_netowrk_tips);
        String buttonText = context.getString(R.string.wksdk_btn_iknow);
        builder.setTitle(dialogTitle);
        builder.setMessage(dialogMessage);
        builder.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog dlg = builder.create();
        if (dlg != null) {
            dlg.show();
        }
    }

    private static void showDialogWithButtons(final Context context, String title, String message,
                                              final DialogAction action, final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);

        // The label comes from the dialog type; accepting reports the download id and starts a
        // download tagged with that type, unless checkNotInstalled stops it.
        builder.setPositiveButton(context.getString(getOkButtonRes(type)), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (action != null) {
                    trackEvent(action.downloadEvent);
                }
                if (checkNotInstalled(context, true)) {
                    startDownload(context, type);
                }
            }
        });

        // Cancelling only reports the cancel id.
        builder.setNegativeButton(context.getString(getCancelButtonRes(type)), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (action != null) {
                    trackEvent(action.cancelEvent);
                }
            }
        });

        AlertDialog dlg = builder.create();
        if (dlg != null) {
            // A null action shows the dialog without any analytics.
            if (action != null) {
                reportEvent(action.windowEvent);
            }
            dlg.show();
        }
    }

    /**
     * Package-visible entry point to reportEvent.
     */
    static void trackEvent(String eventId) {
        reportEvent(eventId);
    }

    /**
     * Returns true only when the app is not installed and no downloaded update is waiting; with
     * autoInstall, which every caller here passes as true, a waiting package is installed and
     * false is returned.
     */
    private static boolean checkNotInstalled(Context context, boolean autoInstall) {
        if (ApkDownloadManager.isAppInstalled()) {
            Logger.d("aaa already installed");
            return false;
        }
        if (ApkDownloadManager.isUpdateRequired() && autoInstall) {
            // Install downloaded package.
            installApk();
            return false;
        }
        return true;
    }

    private static void showLimitExceededDialog(Context context, int exceeded) {
        String title = context.getString(R.string.wksdk_downloaad_force_download_title);
        // A package that is already downloaded gets an install-only dialog; otherwise a two-button
        // dialog offers to download. Both format the count from getRemainingCount into their
        // message.
        final boolean hasDownloaded = ApkDownloadManager.isUpdateRequired();
        if (hasDownloaded) {
            DialogAction action = new DialogAction(null, "consuswindl5", "consuswin5");
            String message = context.getString(R.string.wksdk_download_tips_exceeded_msg_downloaded);
            String msg = String.format(message, Integer.toString(exceeded));
            showOpenDialog(context, title, msg, action);
        } else {
            DialogAction action = new DialogAction("consuswincan2", "consuswindl2", "consuswin2");
            String message = context.getString(R.string.wksdk_download_tips_exceeded_msg_undownloaded);
            String msg = String.format(message, Integer.toString(exceeded));
            showDialogWithButtons(context, title, msg, action, DialogType.TYPE_CONNECT);
        }
    }

    /**
     * The type is recorded before any early return, so later install and completion events carry
     * it even when no new download starts.
     */
    private static void startDownload(Context context, int type) {
        reportEvent("download1");
        DownloadPrompter.downloadSource = type;
        // A finished download is not restarted; the notifier state is set back to 1 instead.
        if (DownloadNotifier.isDownloadFinished()) {
            DownloadNotifier.setDownloadState(1);
            return;
        }

        // -1 is taken to mean there is no current download id, and in that case silent downloads
        // are cancelled before a new one starts.
        if (ApkDownloadManager.getDownloadId() == -1L) {
            ApkDownloadManager.cancelSilentDownloads(context);
        }
        ApkDownloadManager.startDownload(context, true, false);
    }

    /**
     * Reports installstart with the recorded source before asking ApkDownloadManager to install,
     * using the application context.
     */
    private static void installApk() {
        AnalyticsAgent.getInstance().onEvent("installstart",
                Integer.toString(downloadSource));
        ApkDownloadManager.installDownloadedApk(AppContext.getContext());
    }

    /**
     * downloadcom is reported for every id, including ones that are not the current download.
     */
    public static boolean onDownloadComplete(Context context, long id) {
        // Report that the download finished.
        AnalyticsAgent.getInstance().onEvent("downloadcom",
                Integer.toString(downloadSource));
        boolean completed = ApkDownloadManager.handleDownloadComplete(id);
        // Only the current download, while the notifier state is 1, gets user feedback: a failure
        // toast and false, or an install if the app is still absent. Every other case returns
        // true.
        if (ApkDownloadManager.getDownloadId() == id && DownloadNotifier.isDownloadActive()) {
            if (!completed) {
                String message = context.getString(R.string.wksdk_download_tips_download_failed);
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                return false;
            } else {
                if (!ApkDownloadManager.isAppInstalled()) {
                    installApk();
                    Logger.d("aaa installApk");
                }
            }
        }
        return true;
    }

    public static boolean isWifiLocatingPackage(String packageName) {
        // Exact, case-sensitive match; a null name matches nothing.
        for (String item : wifiLocatingPackages) {
            if (item.equals(packageName)) {
                return true;
            }
        }

        return false;
    }

    public static void promptDownload(Context context) {
        String message;
        reportEvent("download");

        // An installed app gets a fixed notice with a dismiss-only button instead of a download
        // prompt.
        if (ApkDownloadManager.isAppInstalled()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("WiFi万能钥匙");
            builder.setMessage("WiFi万能钥匙已经安装，正常情况下不应该走到这个流程！");

            builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            AlertDialog dlg = builder.create();
            if (dlg != null) {
                dlg.show();
            }
        } else {
            String title = context.getString(R.string.wksdk_downloaad_confirm_title);
            message = context.getString(R.string.wksdk_downloaad_confirm_msg);
            // The null action means this confirmation reports no per-button events beyond the
            // download event reported above.
            showDownloadDialog(context, title, message, null, DialogType.TYPE_NAV);
        }
    }

    /**
     * Returns null for a null context, an empty target package, no launch intent, or any exception
     * while resolving it.
     */
    public static Intent getLaunchIntent(Context context) {
        if (context == null) {
            return null;
        }
        try {
            String packageName = ApkDownloadManager.getTargetPackageName();
            if (TextUtils.isEmpty(packageName)) {
                return null;
            }
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                return intent;
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static int getDownloadSource() {
        return downloadSource;
    }

    private static void reportEvent(String eventId) {
        AnalyticsAgent.getInstance().onEvent(eventId);
    }

    public static void setScene(int scene) {
        DownloadPrompter.scene = scene;
    }

    /**
     * Type values pick the button labels and also serve as the recorded download source.
     */
    private static class DialogType {
        // Different button strings are used for different dialog types.
        static int TYPE_GENERAL = 1;
        static int TYPE_TRUMPET = 2;
        static int TYPE_NAV = 3;
        static int TYPE_CONNECT = 4;
        static int TYPE_FIRST_RUN = 5;
    }

    /**
     * Analytics ids for cancel, accept and show; callers may pass null ids, and a null
     * DialogAction turns all of them off.
     */
    private static class DialogAction {
        private String cancelEvent;
        private String downloadEvent;
        private String windowEvent;

        private DialogAction(String cancel, String download, String window) {
            this.cancelEvent = cancel;
            this.downloadEvent = download;
            this.windowEvent = window;
        }
    }
}
