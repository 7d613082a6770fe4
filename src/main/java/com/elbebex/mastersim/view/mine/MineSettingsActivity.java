/*
 * Settings screen that lays out the setting rows, sends each tap to analytics and then to a page
 * or flow, and checks for app updates. The check runs silently in onCreate and with a progress
 * dialog and toasts when the version row is tapped. A newer version found on a tapped check opens
 * an update dialog whose confirm button starts a download service. The inner receiver, registered
 * in onCreate, then rewrites that button's text with each progress broadcast. onResume refreshes
 * the logout row and the youth-mode label from userModel and sharedPreferences, and onDestroy
 * unregisters the receiver, disposes the update subscriptions and unbinds the views.
 */
package com.elbebex.mastersim.view.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.MainThread;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.raltarel.core.android.SharedPrefs;
import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.activity.BaseActivity;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.dialogs.CommonNotifyDialogFragment;
import com.elbebex.mastersim.dialogs.ProgressDialogFragment;
import com.elbebex.mastersim.model.CacheModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.Update;
import com.elbebex.mastersim.model.onlineconfig.MasterSimYouthConf;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.service.UpdateDownloadIntentService;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.InfoUtils;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.tools.PackageUtils;
import com.elbebex.mastersim.tools.ToastHelper;
import com.elbebex.mastersim.tools.WkLocalConfig;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.jakewharton.rxbinding3.view.RxView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import com.jaeger.library.StatusBarUtil;
public class MineSettingsActivity extends BaseActivity {

    public static final int REQUEST_CODE_BACK_HOME = 1031;
    /**
     * Set on this activity when the unregister flow reports it should go back home, so the caller
     * of this screen can react in turn.
     */
    public static final int RESULT_CODE_BACK_HOME = 1931;

    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;
    @BindView(R.id.logout)
    TextView logout;
    @BindView(R.id.youth_mode)
    FrameLayout youthMode;
    @BindView(R.id.permission_center)
    FrameLayout permissionCenter;
    @BindView(R.id.security_auth)
    FrameLayout securityAuth;
    @BindView(R.id.unregister)
    FrameLayout unregister;
    @BindView(R.id.unregister_divider)
    View unregisterDivider;
    @BindView(R.id.version)
    FrameLayout version;
    @BindView(R.id.term_of_service)
    FrameLayout termOfService;
    @BindView(R.id.privacy)
    FrameLayout privacy;
    @BindView(R.id.personal_recommend)
    FrameLayout personalRecommend;
    @BindView(R.id.privacy_child)
    FrameLayout privacyChild;
    @BindView(R.id.privacy_userinfo_explain)
    FrameLayout privacyUserInfoExplain;
    @BindView(R.id.privacy_sdk_usage)
    FrameLayout privacySdkUsage;
    @BindView(R.id.toolbar_back_button)
    ViewGroup backButton;
    /**
     * Both dialog fragments are created on first use and reused afterwards; their texts and
     * listeners are set again on every show call.
     */
    private CommonNotifyDialogFragment logoutDialogFragment;
    private CommonNotifyDialogFragment updateDialogFragment;
    private ProgressDialogFragment progressDialog;
    /**
     * Localized prefix for the download progress text, filled by checkUpdate (which onCreate
     * always runs) and read by the receiver when it builds the button label.
     */
    private String downloadProgress = "";

    private Unbinder unbinder;

    @Inject
    ToastHelper toastHelper;
    @Inject
    Update update;
    @Inject
    Navigator navigator;
    @Inject
    UserModel userModel;
    @Inject
    CacheModel cacheModel;
    @Inject
    WebUrls webUrls;
    @Inject
    OnlineConfigModel onlineConfigModel;

    /**
     * Collects only the update-check subscriptions; after dispose in onDestroy, anything added to
     * it is disposed at once.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private MineBroadCastReceiver mineBroadCastReceiver;

    private Context mContext;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result of UnregisterActivity.RESULT_CODE_BACK_HOME is passed up as RESULT_CODE_BACK_HOME and this screen closes,
        // whatever the request code. Other results get the default handling.
        if (resultCode == UnregisterActivity.RESULT_CODE_BACK_HOME) {
            // setResult comes before finish so that the result is delivered to the caller when
            // this activity closes.
            setResult(RESULT_CODE_BACK_HOME);
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_settings);

        mContext = this;

        // Must run before initViews and reloadState, which dereference the bound views.
        unbinder = ButterKnife.bind(this);

        StatusBarUtil.setColor(this, Color.BLACK);

        initViews();

        // Silent check on each creation: the only visible effect is marking the version row when a
        // newer build exists.
        checkUpdate(true);

        // Stays registered until onDestroy, so progress broadcasts still reach the dialog while
        // the screen is paused.
        registerReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered and the update subscription disposed before unbinding, so
        // no late callback writes to a view field that unbind has cleared.
        unregisterReceiver();
        compositeDisposable.dispose();
        unbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the login state and the youth-mode flag whenever the screen returns to the
        // front, so changes made in screens opened from here are shown.
        reloadState();
    }

    private void initViews() {
        // The back button is the only tap handler without throttling; one tap is enough to close
        // the screen.
        RxView.clicks(backButton)
                .subscribe(
                    hidden -> {
                            finish();
                    }, Loge::w);

        toolBarTitle.setText(R.string.mine_settings);

        RxView.clicks(logout).subscribe(hidden -> showLogout(), Loge::w);
        // throttleFirst lets the first tap through and drops further taps for 500 ms, so a double
        // tap opens one page; it emits on a computation scheduler, which is why observeOn moves
        // the handler back to the main thread before navigating.
        RxView.clicks(termOfService).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(hidden -> {
                    AnalyticsHelper.wnk_settings_userAgreements(this);
                    navigator.toWeb(this, "https://web.example/h5/agreements.html", false);
                }, Loge::w);
        RxView.clicks(privacy).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(hidden -> {
                    AnalyticsHelper.wnk_settings_userPrivacy(this);
                    navigator.toWeb(this, "https://web.example/h5/a_privacy.html", false);
                }, Loge::w);

        RxView.clicks(privacyChild).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(hidden -> {
                    AnalyticsHelper.wnk_settings_userPrivacy(this);
                    navigator.toWeb(this, "https://web.example/h5/a_privacy_children.html", false);
                }, Loge::w);

        RxView.clicks(privacyUserInfoExplain).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(hidden -> {
                    AnalyticsHelper.wnk_settings_userPrivacy(this);
                    navigator.toWeb(this, "https://web.example/h5/list.html", false);
                }, Loge::w);

        RxView.clicks(privacySdkUsage).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(hidden -> {
                    AnalyticsHelper.wnk_settings_userPrivacy(this);
                    navigator.toWeb(this, "https://web.example/h5/a_sdk.html", false);
                }, Loge::w);

        // A tap here runs the visible variant of the update check: progress dialog, then a dialog
        // or a toast.
        RxView.clicks(version).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(hidden -> {
                    AnalyticsHelper.wnk_settings_version(this);
                    AnalyticsHelper.wnk_settings_upgrade(this);
                    checkUpdate(false);
                }, Loge::w);

        RxView.clicks(unregister).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(hidden -> {
                    AnalyticsHelper.wnk_settings_accountSecurity(this);
                    navigator.toUnregister(this);
                }, Loge::w);
        RxView.clicks(securityAuth).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(hidden -> {
                    AnalyticsHelper.wnk_settings_auzManagement(this);
                    navigator.toSecurityAuthManager(this);
                }, Loge::w);
        RxView.clicks(personalRecommend).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(hidden -> {
                    AnalyticsHelper.wnk_settings_personalizedNote(this);
                    navigator.toPersonalRecommend(this);
                }, Loge::w);
        RxView.clicks(permissionCenter).throttleFirst(500L,TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(hidden -> {
                    AnalyticsHelper.wnk_settings_privacyCentre(this);
                    navigator.toPermissionCenter(this);
                }, Loge::w);
        // Logs both the open and the exit callout events before the youth-mode screen is opened,
        // whichever state the mode is in.
        RxView.clicks(youthMode).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(hidden -> {
                    AnalyticsHelper.ym_ymopen_callout(this, "setting");
                    AnalyticsHelper.ym_exit_callout(this);
                    navigator.toYouthMode(this);
                }, Loge::w);

        MineParentFragment.updateSettingItem(termOfService, getString(R.string.mine_agreement), null, R.drawable.action_license, 0, false, false, 0);
        // Example: version name 1.2.0 with version code 120 gives "1.2.0/120/DEBUG". The line
        // below shows this only when the local config says debug; other builds show just the
        // version name.
        String versionTemp = PackageUtils.packageVersionName(this) + "/" + InfoUtils.getAppVersionCode(this)
                + "/DEBUG";
        MineParentFragment.updateSettingItem(version, getString(R.string.mine_version_title), (WkLocalConfig.getInstance().isDebug() ? versionTemp : PackageUtils.packageVersionName(this)), R.drawable.action_version, 0, false, false, 0);

        MineParentFragment.updateSettingItem(unregister, getString(R.string.mine_unregister), null, R.drawable.unregister, 0, false, false, 0);
        MineParentFragment.updateSettingItem(privacy, getString(R.string.mine_privacy_policy), null, R.drawable.privacy_policy, 0, false, false, 0);
        MineParentFragment.updateSettingItem(privacyChild, getString(R.string.mine_child_privacy_policy), null, R.drawable.privacy_policy, 0, false, false, 0);
        MineParentFragment.updateSettingItem(privacyUserInfoExplain, getString(R.string.mine_userinfo_collect_explain), null, R.drawable.privacy_policy, 0, false, false, 0);
        MineParentFragment.updateSettingItem(privacySdkUsage, getString(R.string.mine_sdk_usage), null, R.drawable.privacy_policy, 0, false, false, 0);
        MineParentFragment.updateSettingItem(securityAuth, getString(R.string.mine_security_auth), null, R.drawable.mine_security, 0, false, false, 0);
        MineParentFragment.updateSettingItem(personalRecommend, getString(R.string.mine_personal_recommend), null, R.drawable.action_personal_recommend, 0, false, false, 0);
        MineParentFragment.updateSettingItem(permissionCenter, getString(R.string.mine_permission_center), null, R.drawable.action_permission_center, 0, false, false, 0);
        // The subtitle reads the "sp_youth_mode_state" flag and shows the closed text when the
        // flag is unset; reloadState repeats this call so that the label is refreshed.
        MineParentFragment.updateSettingItem(youthMode, getString(R.string.mine_youth), getString(sharedPreferences.getBoolean("sp_youth_mode_state", false) ? R.string.mine_youth_open : R.string.mine_youth_close), R.drawable.action_youth, 0, false, false, 0);
        MasterSimYouthConf youthConf = onlineConfigModel.getConfig(MasterSimYouthConf.class);
        // The whole row is hidden when the online youth config switch is off; this is decided only
        // here, at creation.
        youthMode.setVisibility((youthConf.isSwitchValue() ? View.VISIBLE :View.GONE));
        // The unregister row and its divider follow login state only at creation, whereas
        // reloadState updates only the logout row.
        unregister.setVisibility(userModel.isLogin() ? View.VISIBLE : View.GONE);
        unregisterDivider.setVisibility(!userModel.isLogin() ? View.GONE : View.VISIBLE);
    }

    public void showLogout() {
        // The dialog instance is kept and reused; the isAdded check below stops a second tap from
        // showing the same fragment again, which the FragmentManager would reject.
        if (logoutDialogFragment == null) {
            logoutDialogFragment = CommonNotifyDialogFragment.newInstance();
        }
        logoutDialogFragment.setTitleText(getString(R.string.logout_title));
        logoutDialogFragment.setDialogBg(R.drawable.common_dialog_bg);
        logoutDialogFragment.setContentText(getString(R.string.logout_content));
        logoutDialogFragment.setConfirmButtonText(getString(R.string.logout_confirm));
        logoutDialogFragment.setCancelButtonText(getString(R.string.logout_cancel));
        logoutDialogFragment.setConfirmButtonClickListener(() -> {
            // Overwrites the "uhid" value in the "sdk_device" preferences before the analytics
            // event is sent and the cache is cleared.
            SharedPrefs.putString(MainApplication.getAppContext(), "sdk_device", "uhid", "");
            AnalyticsHelper.wnk_exitacc(this);

            // Web cookies are cleared only for the "CT" carrier; getCarrier must return non-null
            // here, or equals throws. createInstance comes first because older Android versions
            // need it before CookieManager is used.
            if(userModel.getCarrier().equals("CT")){
                CookieSyncManager.createInstance(this);
                CookieManager.getInstance().removeAllCookie();
            }
            // reloadState runs after the cache is cleared, so it reads the login state as it
            // stands after clearing; then the screen closes.
            cacheModel.logoutClearCache();
            reloadState();
            finish();
            // dismissAllowingStateLoss is used because finish has already begun and the state may
            // be saved, when a plain dismiss would throw.
            if (logoutDialogFragment != null) {
                logoutDialogFragment.dismissAllowingStateLoss();
            }
        });
        if (!logoutDialogFragment.isAdded()) {
            logoutDialogFragment.show(getSupportFragmentManager(), "logout");
        }
    }

    private void reloadState() {
        // The null checks cover calls that come after the views have been unbound.
        if (logout != null) {
            logout.setVisibility(userModel.isLogin() ? View.VISIBLE : View.GONE);
        }
        if (youthMode != null) {
            MineParentFragment.updateSettingItem(youthMode, getString(R.string.mine_youth), getString(sharedPreferences.getBoolean("sp_youth_mode_state", false) ? R.string.mine_youth_open : R.string.mine_youth_close), R.drawable.action_youth, 0, false, false, 0);
        }
    }

    // When isNotifyBtnOnly is true, no progress, dialog or toast is shown; a newer version only marks the version item.
    private void checkUpdate(boolean isNotifyBtnOnly) {
        if (!isNotifyBtnOnly) {
            showProgress();
        }
        // The label is read before the request so that the receiver has it by the time any
        // download progress arrives.
        downloadProgress = getString(R.string.download_progress);
        String channel = InfoUtils.getChannel(this);
        Loge.d("getChannel: " + channel);
        // The request runs on the io scheduler, and both callbacks run on the main thread, where
        // dialogs, toasts and views can be touched.
        Disposable b =
                update
                        .request(channel)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                info -> {
                                    Loge.d("update getAppId: " + info.getAppId());
                                    Loge.d("update getUrl: " + info.getUrl());
                                    Loge.d("update getVer: " + info.getVer());
                                    Loge.d("update getVerName: " + info.getVerName());
                                    Loge.d("update getDesc: " + info.getDesc());
                                    Loge.d("update getDlType: " + info.getDlType());
                                    Loge.d("update getStat: " + info.getStat());

                                    if (!isNotifyBtnOnly) {
                                        dismissProgress();
                                    }
                                    int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                                    try {
                                        // An empty version from the server means there is no
                                        // update; only a manual check reports it, with a toast.
                                        if (TextUtils.isEmpty(info.getVer())) {
                                            if (!isNotifyBtnOnly) {
                                                toastHelper.showToastShort(R.string.up_to_date);
                                            }
                                            return;
                                        }
                                        // A non-numeric version makes valueOf throw; the catch
                                        // below only logs it, so a manual check then shows neither
                                        // a toast nor a dialog, although the progress dialog is
                                        // already gone.
                                        int newVersionCode = Integer.valueOf(info.getVer());
                                        Loge.d("newVersionCode: " + newVersionCode);
                                        // Example: installed code 120 and server version "121"
                                        // give 121 > 120, so a manual check opens the dialog and a
                                        // silent one marks the row; "120" counts as up to date.
                                        if (newVersionCode > versionCode) {
                                            if (!isNotifyBtnOnly) {
                                                showUpdateDialog(getString(R.string.update_notify_active_title) + info.getVerName()
                                                        + getString(R.string.update_notify_active_version), info.getStat(), info.getDesc(), info.getUrl(), newVersionCode);
                                            } else {
                                                // Differs from the initViews call only by true in
                                                // the seventh argument and by always showing the
                                                // plain version name, even in debug builds.
                                                MineParentFragment.updateSettingItem(version, getString(R.string.mine_version_title), PackageUtils.packageVersionName(this), R.drawable.action_version, 0, false, true, 0);
                                            }
                                        } else {
                                            if (!isNotifyBtnOnly) {
                                                toastHelper.showToastShort(R.string.up_to_date);
                                            }
                                        }
                                    } catch (Exception e) {
                                        Loge.w(e);
                                    }
                                },
                                throwable -> {
                                    Loge.w(throwable);
                                    // A manual check shows the network tip when offline and
                                    // reports any other failure as up to date; a silent check only
                                    // logs.
                                    if (!isNotifyBtnOnly) {
                                        dismissProgress();
                                        if (!InfoUtils.isNetworkValid(this)) {
                                            toastHelper.showToastShort(R.string.checknetwork_tip);
                                        } else {
                                            toastHelper.showToastShort(R.string.up_to_date);
                                        }
                                    }
                                });
        // Added so that the request is disposed in onDestroy and its callbacks never reach a
        // destroyed activity.
        compositeDisposable.add(b);
    }

    @MainThread
    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialogFragment();
        }
        // Keeps a repeated manual check from showing the same fragment a second time.
        if (!progressDialog.isAdded()) {
            progressDialog.show(getSupportFragmentManager(), "loading");
        }
    }

    @MainThread
    private void dismissProgress() {
        // Does nothing when no progress dialog was ever created, as in the silent check.
        if (progressDialog != null && !progressDialog.isDetached()) {
            progressDialog.dismissAllowingStateLoss();
        }
    }

    @MainThread
    private void showUpdateDialog(String title, String stat, String content, String url, int newVersionCode) {
        if (updateDialogFragment == null) {
            updateDialogFragment = CommonNotifyDialogFragment.newInstance();
        }
        AnalyticsHelper.wnk_upgrade_dlgShow(this, stat);
        updateDialogFragment.setTitleText(title);
        updateDialogFragment.setDialogBg(R.drawable.update_dialog_head);
        updateDialogFragment.setContentText(content);
        updateDialogFragment.setConfirmButtonText(getString(R.string.update_notify_active_confirm));
        updateDialogFragment.setCancelButtonText(getString(R.string.update_notify_active_cancel));
        // Confirm starts the download but leaves the dialog open, so the receiver can write
        // progress into this button; stat goes along to the analytics and to the service.
        updateDialogFragment.setConfirmButtonClickListener(() -> {
            AnalyticsHelper.wnk_upgrade_dlgOk(this, stat);
            UpdateDownloadIntentService.startActionDownload(this, url, newVersionCode, false, stat);
        });
        updateDialogFragment.setCancelButtonClickListener(() -> {
            AnalyticsHelper.wnk_upgrade_dlgCancel(this, stat);
            // The listener reads the field at click time and dismisses the shared instance, which
            // stays reusable for the next check.
            if (updateDialogFragment != null) {
                updateDialogFragment.dismissAllowingStateLoss();
            }
        });
        if (!updateDialogFragment.isAdded()) {
            updateDialogFragment.show(getSupportFragmentManager(), "update");
        }
    }

    private void registerReceiver() {
        if (mineBroadCastReceiver == null) {
            mineBroadCastReceiver = new MineBroadCastReceiver();
        }
        IntentFilter filter = new IntentFilter();
        // Only this action is listened for; onReceive compares the same string again before
        // acting.
        filter.addAction("com.elbebex.mastersim.service.action.NOTIFY_DOWNLOAD_PROGRESS");
        registerReceiver(mineBroadCastReceiver, filter);
    }

    private void unregisterReceiver() {
        // The receiver is created in registerReceiver from onCreate, so this check is false only
        // when onCreate never got that far.
        if (mineBroadCastReceiver != null) {
            unregisterReceiver(mineBroadCastReceiver);
        }
    }

    /**
     * Non-static inner class, so it reads the activity's updateDialogFragment and downloadProgress
     * directly.
     */
    public class MineBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if(action.equals("com.elbebex.mastersim.service.action.NOTIFY_DOWNLOAD_PROGRESS")) {
                    // A broadcast without the "progress" extra is treated as 0.
                    int progress = intent.getIntExtra("progress", 0);
                    Loge.d("update progress: " + progress);
                    // Progress is dropped when no update dialog is showing; the service keeps
                    // going either way.
                    if (updateDialogFragment != null && updateDialogFragment.isAdded()) {
                        // Example: progress 42 gives the prefix followed by ":42%"; at 100 or more
                        // the text switches to the install label.
                        String btnText = downloadProgress + ":" + progress + "%";
                        if (progress >= 100) {
                            btnText = getString(R.string.download_install);
                        }
                        updateDialogFragment.setConfirmButtonText(btnText);
                    }
                }
            }
        }
    }
}
