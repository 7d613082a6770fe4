/*
 * Runs the app's home screen: a toolbar, a bottom tab bar whose tabs and icons come from online
 * config, a home area that scrolls down into a news feed, a profile area, and the many dialogs
 * shown over them. onCreate binds views, wires clicks and asks for policy consent. Once consent is
 * held, requestPermission leads to doAfterPermissionGranted, which uploads device info, adds the
 * feed and, three seconds later, shows promotion dialogs and checks for updates. Each onResume
 * re-syncs online config with this activity as callback, so onConfigLoaded re-adds the ad and
 * usage fragments and rebuilds footer and toolbar entries. The policyAccept flag gates broadcasts,
 * update dialogs and the delayed startup work, while currentTabId decides what render and the
 * footer draw.
 */
package com.elbebex.mastersim.view.main;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import c.a.a.i_2;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.SdkInitial;
import com.elbebex.mastersim.base.activity.BaseFragmentActivity;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.crash.FetchParamsUtils;
import com.elbebex.mastersim.dialogs.BottomShareDialogFragment;
import com.elbebex.mastersim.dialogs.CellularDataBonusDialogFragment;
import com.elbebex.mastersim.dialogs.CommonNotifyDialogFragment;
import com.elbebex.mastersim.dialogs.NewPolicyDialogFragment;
import com.elbebex.mastersim.dialogs.ProgressDialogFragment;
import com.elbebex.mastersim.dialogs.ScratchDialogFragment;
import com.elbebex.mastersim.dialogs.SingleImageDialogFragment;
import com.elbebex.mastersim.dialogs.WifiKeyGuideDialogFragment;
import com.elbebex.mastersim.feed.FeedFragment;
import com.elbebex.mastersim.model.CashTaskModel;
import com.elbebex.mastersim.model.HomeDataModel;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.MessageModel;
import com.elbebex.mastersim.model.UpdateModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.AppTrunk;
import com.elbebex.mastersim.model.api.InitialDevice;
import com.elbebex.mastersim.model.api.ShareReward;
import com.elbebex.mastersim.model.onlineconfig.MasterSimBottomCampaign;
import com.elbebex.mastersim.model.onlineconfig.MasterSimBubbleConf;
import com.elbebex.mastersim.model.onlineconfig.MasterSimFeedsDisplayConf;
import com.elbebex.mastersim.model.onlineconfig.MasterSimOpenPromotionDlg;
import com.elbebex.mastersim.model.onlineconfig.MasterSimSplashAd;
import com.elbebex.mastersim.model.onlineconfig.MasterSimTopSmallIconConf;
import com.elbebex.mastersim.model.onlineconfig.MasterSimUserAuthorization;
import com.elbebex.mastersim.model.onlineconfig.MasterSimWifiShareConf;
import com.elbebex.mastersim.model.onlineconfig.MasterSimYouthConf;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.pangolinad.ads.RewardVideoActivity;
import com.elbebex.mastersim.service.UpdateDownloadIntentService;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.AvatarHelper;
import com.elbebex.mastersim.tools.BadgeUtils;
import com.elbebex.mastersim.tools.DHIDHelper;
import com.elbebex.mastersim.tools.InfoUtils;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.tools.NotificationUtils;
import com.elbebex.mastersim.tools.ToastHelper;
import com.elbebex.mastersim.tools.Utils;
import com.elbebex.mastersim.tools.WkVerifyManager;
import com.elbebex.mastersim.view.advertisement.AdvertisementFragment;
import com.elbebex.mastersim.view.login.LoginActivity;
import com.elbebex.mastersim.view.main.optcard.OperationCardFragment;
import com.elbebex.mastersim.view.main.trafficusage.TrafficUsageCUFragment;
import com.elbebex.mastersim.view.mine.MineParentFragment;
import com.elbebex.mastersim.view.mine.MineSettingsActivity;
import com.elbebex.mastersim.widget.FeedOverScrollView;
import com.zennora.openapi.common.wkid.WKID;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.jakewharton.rxbinding3.view.RxView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.elbebex.mastersim.base.PermissionLocation;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import com.jaeger.library.StatusBarUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
public class MainActivity extends BaseFragmentActivity implements FeedOverScrollView.OnScrollListener,
    OnlineConfigModel.ConfigLoadCallback, FeedFragment.OnChannelSelectListener {

  // keys
  private static final String SP_FOOTER_RED_DOT_WIFI = "footerWifi";
  private static final String SP_FOOTER_RED_DOT_WEB = "footerRedDot";
  private static final String SP_FOOTER_OPT_URL = "footerOptUrl";
  public static final String SP_GIFT_REMINDER = "gift_reminder";
  /**
   * Holds a timestamp rather than a flag: the time of the last click on the top activity icon,
   * which showTopOperationIcon compares with DateUtils.isToday to decide on the red dot.
   */
  public static final String SP_OPT_REMINDER = "opt_reminder_long_time_new";
  public static final String SP_POLICY_ACCEPT = "policy_accept";
  public static final String SP_HAS_SHOW_APPLY_NEW_CARD_GUIDANCE = "apply_new_card_guide";
  private static final String SP_ASK_PERMISSION_FOR_START = "ask_permission_for_start";
  /**
   * The three wifi-guide keys are read and written only through getSp, a preferences file named
   * "MasterSim", and not through the base class's sharedPreferences.
   */
  private static final String SP_WIFI_GUIDE_LAST_TIME = "wifi_guide_last_time";
  private static final String SP_TODAY_TIMES_KEY = "wifi_guide_today_times_key";
  private static final String SP_TODAY_KEY = "wifi_guide_today_key";

  /**
   * Static copy of the injected config model, assigned at the start of onCreate. It stays null
   * until a MainActivity is created and afterwards refers to the model injected into the most
   * recently created one.
   */
  public static OnlineConfigModel allOnlineConfigModel;

  @Inject
  Navigator navigator;

  @Inject
  String[] permissionList;

  @Inject
  OnlineConfigModel onlineConfigModel;

  @Inject
  WebUrls webUrls;

  @Inject
  UpdateModel updateModel;

  @Inject
  UserModel userModel;

  @Inject
  LocationModel locationModel;

  @Inject
  MessageModel messageModel;

  @Inject
  ShareReward shareReward;

  @Inject
  AppTrunk appTrunk;

  @Inject
  InitialDevice initialDevice;

  @Inject
  CashTaskModel cashTaskModel;

  @Inject
  HomeDataModel homeDataModel;

  @Inject
  ToastHelper toastHelper;

  @Inject
  MainApplication mainApplication;

  @Inject
  NotificationUtils notificationUtils;

  @BindView(R.id.home_layout)
  FrameLayout homeLayout;

  @BindView(R.id.footer_home)
  ViewGroup footerHome;

  @BindView(R.id.footer_wifi)
  ViewGroup footerWifi;

  @BindView(R.id.footer_web)
  ViewGroup footerWeb;

  @BindView(R.id.footer_mine)
  ViewGroup footerMine;

  @BindView(R.id.toolbar)
  RelativeLayout toolbar;

  @BindView(R.id.mine_layout)
  FrameLayout mineLayout;

  @BindView(R.id.action_message)
  ImageView actionMessage;

  @BindView(R.id.action_settings)
  FrameLayout actionSettings;

  @BindView(R.id.action_message_layout)
  FrameLayout actionMessageLayout;

  @BindView(R.id.action_message_red_dot)
  ImageView actionMessageRedDot;

  @BindView(R.id.action_gift_layout)
  FrameLayout actionGiftLayout;

  @BindView(R.id.action_gift_image)
  ImageView actionGiftImage;

  @BindView(R.id.action_gift_red_dot)
  ImageView actionGiftRedDot;

  @BindView(R.id.action_activity_layout)
  FrameLayout actionActivityLayout;

  @BindView(R.id.action_activity_image)
  ImageView actionActivityImage;

  @BindView(R.id.action_activity_red_dot)
  ImageView actionActivityRedDot;

  @BindView(R.id.toolbar_news_back)
  ViewGroup toolbarNewsBack;

  @BindView(R.id.action_back)
  ViewGroup actionBack;

  @BindView(R.id.toolbar_normal_title)
  ViewGroup toolbarNormalTitle;

  @BindView(R.id.feed_empty)
  ImageView feedEmpty;

  @BindView(R.id.feed_free_flow_flag)
  ImageView feedFreeFlowFlag;

  @BindView(R.id.title_number)
  TextView titleNumber;

  @BindView(R.id.title_package)
  TextView titlePackage;

  @BindView(R.id.overscroll_view)
  FeedOverScrollView overScrollView;

  @BindView(R.id.feed_layout)
  FrameLayout feedLayout;

  @BindView(R.id.feed_container)
  FrameLayout feedContainer;

  @BindView(R.id.footer_container)
  LinearLayout footerContainer;

  @BindView(R.id.iv_pop_bubble)
  ImageView popBubble;

  private Unbinder unbinder;
  /**
   * Created lazily by addFeedFragment; onBackPressed and enableScroll test it for null because the
   * feed is only added after policy consent.
   */
  private FeedFragment feedFragment;
  private OperationCardFragment operationCardFragment;
  private TrafficUsageCUFragment trafficUsageFragment;
  private AdvertisementFragment advertisementFragment;
  private MineParentFragment mineParentFragment;
  private BottomShareDialogFragment bottomShareDialogFragment;
  private CommonNotifyDialogFragment updateDialogFragment;
  private CommonNotifyDialogFragment exitUpdateDialogFragment;
  private CommonNotifyDialogFragment exitDialogFragment;
  private CommonNotifyDialogFragment notificationDialogFragment;
  private NewPolicyDialogFragment policyDialogFragment;
  private CommonNotifyDialogFragment pleaseAgreeDialogFragment;
  private CommonNotifyDialogFragment networkDialogFragment;
  private ProgressDialogFragment progressDialog;
  private ScratchDialogFragment scratchDialogFragment;
  private CellularDataBonusDialogFragment shareCellularDataBonusDialogFragment;
  private CommonNotifyDialogFragment youthDialogFragment;
  private CommonNotifyDialogFragment youthCloseDialogFragment;
  private SingleImageDialogFragment applyNewCardDialogFragment;

  private CompositeDisposable compositeDisposable = new CompositeDisposable();

  private HomeBroadCastReceiver homeBroadCastReceiver;
  /**
   * Set from the feed display config in initFeedConfigs; decides whether the feed container or the
   * empty placeholder image is shown.
   */
  private boolean isDisplayFeeds = true;

  /**
   * Id of the selected footer tab. render picks the title text from it, onBackPressed and the
   * title click read it, and selectFooterButton is the only place that changes it. Starts on home.
   */
  private int currentTabId = R.id.button_home;
  private View downloadWifi;
  private boolean hasLogin;
  /**
   * True until the very end of onResume and again from onPause. The quick-login guide opens only
   * while this is false, so it is not pushed over a screen that is going away.
   */
  private boolean isPaused = true;
  /**
   * Set true in onPause and false in onCreate and after a login broadcast, so the notification
   * dialog in onResume can appear only after the activity has been paused at least once since
   * creation or since the last login.
   */
  private boolean showNotificationPermissionDialog = false;
  /**
   * Label text filled by checkUpdate. The receiver builds the progress button text from it, so it
   * is still empty if a progress broadcast arrives before checkUpdate has run.
   */
  private String downloadProgress = "";
  /**
   * Consent state. Computed in policyDialogShow, set true by the policy dialog's confirm button,
   * and read by the receiver, the update dialog and the delayed first-run block, all of which do
   * nothing while it is false.
   */
  private boolean policyAccept = false;
  /**
   * Filled from online config in onConfigLoaded. Until then the default "0" means a logged-out
   * user is sent the login guide by showSomeActivityDialog.
   */
  private String promotionDialogType = "0";
  private String promotionRedirection = "";
  /**
   * Set by showTopOperationIcon. Selecting the home tab shows the top activity entry only while
   * this is non-empty.
   */
  private String topSmallIconUrl = "";

  /**
   * Reads the feed display switch, then shows either the feed container or the placeholder image,
   * and adds the fragment only if it is not already added. commitNow attaches the fragment at
   * once, so initFeedFragment can call refreshChannel on it right after. Any exception is logged
   * and the views keep whatever state they reached.
   */
  private void addFeedFragment() {
    try {
      initFeedConfigs();

      if (feedFragment == null) {
        feedFragment = new FeedFragment();
      }
      feedContainer.setVisibility(isDisplayFeeds ? View.VISIBLE : View.GONE);
      feedEmpty.setVisibility(isDisplayFeeds ? View.GONE : View.VISIBLE);

      if (!isFinishing() && !feedFragment.isAdded()) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.feed_container, feedFragment);
        transaction.commitNow();
      }
    } catch (Exception e) {
      Loge.w(e);
    }
  }

  /**
   * Shows the web tab with its red dot read from preferences, shown by default. A click opens
   * footer item 3's URL when it has one, then hides the dot and stores it as cleared. Clicks
   * within 500 ms of the previous one are dropped by throttleFirst. It ends by redrawing the
   * footer so the new tab gets its icon and text.
   */
  private void addWebTab() {
    footerWeb.setVisibility(View.VISIBLE);

    showFooterRedDot(footerWeb, sharedPreferences.getBoolean(SP_FOOTER_RED_DOT_WEB, true));

    RxView.clicks(footerWeb)
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(o -> {
          AnalyticsHelper.wnk_bottomCampaign_click(this);
          String jumpUrl = getJumpUrl(3);
          if (!TextUtils.isEmpty(jumpUrl)) {
            navigator.toWeb(this, jumpUrl, false);
          }
          showFooterRedDot(footerWeb, false);
          sharedPreferences.edit().putBoolean(SP_FOOTER_RED_DOT_WEB, false).apply();
        });
    selectFooterButton(currentTabId);
  }

  /**
   * A wifi tab click asks for coarse location through the base class with PERMISSION_WIFI. That
   * case of doAfterPermissionGranted checks the grant, opens the target or shows a toast, and
   * clears this tab's red dot. Unlike the other tabs, this click stream has no throttle and logs
   * errors.
   */
  private void addWifiTab() {
    footerWifi.setVisibility(View.VISIBLE);
    showFooterRedDot(footerWifi, sharedPreferences.getBoolean(SP_FOOTER_RED_DOT_WIFI, true));

    RxView.clicks(footerWifi)
        .subscribe(o -> {
          AnalyticsHelper.wnk_bottomTabBar_WiFiTab(this);
          Stack<String> permissionStack = new Stack<>();
          permissionStack.push(Manifest.permission.ACCESS_COARSE_LOCATION);

          requestPermissionOneByOne(PermissionLocation.PERMISSION_WIFI, permissionStack, true);
        }, Loge::w);
    selectFooterButton(currentTabId);
  }

  /**
   * 检测apk是否安全
   */
  private void apkSafeCheck() {
    // The callback's extra is cast to boolean. Whenever it reports false, the activity finishes
    // and this process is killed, so no later work from the app runs.
    WkVerifyManager.isValidApkCallback(this, new c.a.a.b_2() {
      @Override
      public void run(int ret, String msg, Object extra) {
        if (!(boolean) extra) {
          finish();
          android.os.Process.killProcess(android.os.Process.myPid());
        }
      }
    });
  }

  /**
   * Fetches update info for this build's channel and compares getVer() with the installed
   * versionCode. It first fills downloadProgress, which the receiver needs for the progress label
   * once a download started from here reports back. The subscription goes into compositeDisposable
   * and is cleared on destroy.
   */
  private void checkUpdate() {
    downloadProgress = getString(R.string.download_progress);

    Disposable disposable = updateModel.get(InfoUtils.getChannel(this))
        .subscribe(update -> {
          // A value of "0" from getStat() ends the check with no dialog and no download. An empty value
          // goes on.
          if (!TextUtils.isEmpty(update.getStat()) && update.getStat().equals("0")) {
            return;
          }

          // getPackageInfo sits outside the try. A failure there propagates out of the consumer to
          // the Loge::w error handler and ends the check with no dialog.
          int oldVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
          Loge.d("oldVersionCode: " + oldVersionCode);

          try {
            if (!TextUtils.isEmpty(update.getVer())) {
              // A non-numeric getVer() is caught below and logged, so no update is offered. For
              // example, getVer() of "120" against an installed 118 offers one.
              int newVersionCode = Integer.valueOf(update.getVer());
              Loge.d("newVersionCode: " + newVersionCode);

              if (newVersionCode > oldVersionCode) {
                // getDlType() of "1" asks the user. Any other value starts the download service directly,
                // with true as the fourth argument instead of the dialog path's false.
                if (update.getDlType().equals("1")) {
                  showUpdateDialog(
                      getString(R.string.update_notify_active_title)
                          + update.getVerName()
                          + getString(R.string.update_notify_active_version),
                      update.getStat(),
                      update.getDesc(),
                      update.getUrl(),
                      newVersionCode);
                } else {
                  UpdateDownloadIntentService.startActionDownload(this, update.getUrl(), newVersionCode, true,
                      update.getStat());
                }
              }
            }
          } catch (Exception e) {
            Loge.w(e);
          }
        }, Loge::w);
    compositeDisposable.add(disposable);
  }

  /**
   * Called by the receiver when connectivity comes back. dismissAllowingStateLoss lets it run even
   * after the activity state has been saved.
   */
  private void dismissNetworkValidDialog() {
    if (networkDialogFragment != null && !networkDialogFragment.isDetached()) {
      networkDialogFragment.dismissAllowingStateLoss();
    }
  }

  private void dismissProgress(){
    if (progressDialog != null && !progressDialog.isDetached()) {
      progressDialog.dismissAllowingStateLoss();
    }
  }

  /**
   * 延迟一会儿后重新允许滚动
   */
  private void enableScroll() {
    // Runs 2 s after the second layout pass locked scrolling. It unlocks scrolling and jumps to
    // the top, then makes a fling open the feed and registers this activity so a channel choice in
    // the feed opens it too, through onChannelSelected. It finally collapses the feed, so the
    // screen settles on the home content.
    Disposable disposable = Observable.just(1)
        .delay(2000, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(i -> {
          Loge.d("overScrollView enableScroll");

          if (overScrollView != null) {
            overScrollView.setDisableScroll(false);
            overScrollView.scrollToTop();
            overScrollView.setOnFlingListener(() -> {
              showFeed(true);
            });
          }
          if (feedFragment != null) {
            feedFragment.setOnChannelSelectListener(this);
          }
          showFeed(false);
        }, Loge::w);
    compositeDisposable.add(disposable);
  }

  /**
   * Footer config is positional: index 0 is home, 1 wifi, 2 feed, 3 web and 4 mine, as used across
   * this class. A list whose size is not exactly 5 yields "" here, so a 4-item config drops every
   * remote title and icon, and callers fall back to bundled resources or empty text.
   */
  private String getFooterTitle(int position) {
    MasterSimBottomCampaign onlineConfig = onlineConfigModel.getConfig(MasterSimBottomCampaign.class);

    if (onlineConfig.getFooterItems() != null && onlineConfig.getFooterItems().size() == 5
        && position < 5) {
      return onlineConfig.getFooterItems().get(position).getTxt();
    }
    return "";
  }

  /**
   * Same exactly-5-items rule as getFooterTitle; returns the URL of the selected icon for that
   * position.
   */
  private String getIconSelected(int position) {
    MasterSimBottomCampaign onlineConfig = onlineConfigModel.getConfig(MasterSimBottomCampaign.class);

    if (onlineConfig.getFooterItems() != null && onlineConfig.getFooterItems().size() == 5
        && position < 5) {
      return onlineConfig.getFooterItems().get(position).getIconSelected();
    }
    return "";
  }

  /**
   * Same exactly-5-items rule; returns the URL of the default (unselected) icon.
   */
  private String getIconUnselected(int position) {
    MasterSimBottomCampaign onlineConfig = onlineConfigModel.getConfig(MasterSimBottomCampaign.class);

    if (onlineConfig.getFooterItems() != null && onlineConfig.getFooterItems().size() == 5
        && position < 5) {
      return onlineConfig.getFooterItems().get(position).getIconDefault();
    }
    return "";
  }

  /**
   * Same exactly-5-items rule; returns the item's redirection URL, which addWebTab opens for
   * position 3.
   */
  private String getJumpUrl(int position) {
    MasterSimBottomCampaign onlineConfig = onlineConfigModel.getConfig(MasterSimBottomCampaign.class);

    if (onlineConfig.getFooterItems() != null && onlineConfig.getFooterItems().size() == 5
        && position < 5) {
      return onlineConfig.getFooterItems().get(position).getRedirectionH();
    }
    return "";
  }

  /**
   * Reached from the receiver when a share success broadcast names the home page. It sends the
   * phone number and, if the card fragment exists, the home data's act type, else 4. A cancellable
   * progress dialog covers the request. If the user cancelled it, the result is dropped even on
   * success. Both success and error dismiss the progress dialog.
   */
  private void getShareReward() {
    Loge.d("getShareReward");

    showProgress(true);
    Disposable disposable = shareReward.request(userModel.getPhoneNumber(),
        operationCardFragment != null ? homeDataModel.getActType() : 4)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
          if (progressDialog != null && !progressDialog.isCancelled()) {
            Loge.d("progressDialog isCancelled: " + progressDialog.isCancelled());
            // Only getStatus() == 1 shows the bonus dialog and refreshes every section through reload().
            if (response.getStatus() == 1) {
              showShareCellularDataBonusDialogFragment(response.getNumberTail(), response.getRewardTime());
              reload();
            }
          }
          dismissProgress();
        }, e -> {
          dismissProgress();
        });
    compositeDisposable.add(disposable);
  }

  /**
   * Wifi-guide counters are kept in this separately named preferences file, reached through the
   * application context.
   */
  private SharedPreferences getSp() {
    return MainApplication.getAppContext().getSharedPreferences("MasterSim", Context.MODE_PRIVATE);
  }

  /**
   * Day key of eight digits, year then month then day, in the device's default time zone. It is
   * only compared as a plain string to detect a new day.
   */
  private static String getToday() {
    return new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
  }

  /**
   * When the stored day differs from today, or today is null, it stores today and returns 0
   * without touching the stored count. Otherwise it returns the stored count, or 0 if none was
   * ever written.
   */
  private int getTodayTimes(SharedPreferences sp, String today) {
    String spToday = sp.getString(SP_TODAY_KEY, "");

    if (today == null || !today.equals(spToday)) {
      SharedPreferences.Editor editor = sp.edit();

      editor.putString(SP_TODAY_KEY, today);
      editor.apply(); // 异步写入的
      return 0;
    } else {
      return sp.getInt(SP_TODAY_TIMES_KEY, 0);
    }
  }

  /**
   * Applies footer items from online config only when the list has exactly 5 entries. Item 1 adds
   * the wifi tab when its display is "1". Item 3 adds the web tab when it displays "1", has a URL
   * and has a default icon. Called from onCreate with whatever config is available and again from
   * onConfigLoaded after each sync. Any exception is logged.
   */
  private void handleFooterConfig() {
    try {
      MasterSimBottomCampaign onlineConfig = onlineConfigModel.getConfig(MasterSimBottomCampaign.class);
      Loge.d("handleFooterConfig getFooterItems： " + onlineConfig.getFooterItems());
      if (onlineConfig.getFooterItems() != null && onlineConfig.getFooterItems().size() == 5) {
        MasterSimBottomCampaign.FooterItem opt = onlineConfig.getFooterItems().get(3);

        // web tab
        boolean redDotRest = false;
        boolean optRedDotShow = false;
        String wifiDisplay = onlineConfig.getFooterItems().get(1).getDisplay();
        if ("1".equals(wifiDisplay)) {
          addWifiTab();
        }

        String optUrl = opt.getRedirectionH();
        String optDisplay = opt.getDisplay();

        if (!TextUtils.isEmpty(optDisplay) && optDisplay.equals("1") && !TextUtils.isEmpty(optUrl)) {
          String optReminder = opt.getReminder();

          if (!TextUtils.isEmpty(optReminder) && optReminder.equals("1")) {
            optRedDotShow = true;
          }

          String optUrlSp = sharedPreferences.getString(SP_FOOTER_OPT_URL, "");
          Loge.d("handleFooterConfig cachedUrl: " + optUrlSp);

          if (!TextUtils.isEmpty(optUrl) && !optUrl.equals(optUrlSp)) {
            sharedPreferences.edit().putString(SP_FOOTER_OPT_URL, optUrl).apply();
            redDotRest = true;
          }

          // Net stored dot: with the reminder off, false is written. With the reminder "1" and a
          // URL different from the cached one, true is written. With the reminder "1" and the same
          // URL, the stored value is left, so a dot the user cleared stays cleared until the URL
          // changes. For example, a config switching URLs with reminder "1" brings the dot back
          // once.
          if (redDotRest) {
            sharedPreferences.edit().putBoolean(SP_FOOTER_RED_DOT_WEB, optRedDotShow).apply();
          }

          if (!optRedDotShow) {
            sharedPreferences.edit().putBoolean(SP_FOOTER_RED_DOT_WEB, optRedDotShow).apply();
          }

          Loge.d("handleFooterConfig redDotRest: " + redDotRest);
          Loge.d("handleFooterConfig optRedDotShow: " + optRedDotShow);
          Loge.d("handleFooterConfig RedDot SP: " + sharedPreferences.getBoolean(
              SP_FOOTER_RED_DOT_WEB, true));
          Loge.d("handleFooterConfig optUrl: " + optUrl);

          String iconUnselected = opt.getIconDefault();

          if (!TextUtils.isEmpty(iconUnselected)) {
            addWebTab();
          }
        }
      }
    } catch (Exception e) {
      Loge.w(e);
    }
  }

  /**
   * When the wifi display flag is off, removes the ad fragment if one was ever created; the field
   * is kept, so a later sync with the flag on re-adds the same instance. When on, adds it once to
   * the ad container with commitNow.
   */
  private void initAdFragment() {
    boolean isWifiDisplay = onlineConfigModel.getConfig(MasterSimFeedsDisplayConf.class).isWifiDisplay();
    i_2.a("initAdFragment :isWifiDisplay=  " + isWifiDisplay);

    if (!isWifiDisplay) {
      if (advertisementFragment != null) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(advertisementFragment);
        transaction.commitAllowingStateLoss();
      }
      return;
    }

    if (advertisementFragment == null) {
      advertisementFragment = new AdvertisementFragment();
    }

    if (!advertisementFragment.isAdded()) {
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.add(R.id.ad_container, advertisementFragment);
      transaction.commitNow();
    }
  }

  /**
   * Adds the operation card once during onCreate, so getShareReward, reload and the bonus dialog
   * find a non-null card fragment when they test for it.
   */
  private void initChildFragment() {
    if (operationCardFragment == null) {
      operationCardFragment = new OperationCardFragment();
    }

    if (!operationCardFragment.isAdded()) {
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.add(R.id.card_container, operationCardFragment);
      transaction.commitNow();
    }
  }

  /**
   * Hands the data URI of the launching or new intent to navigator.processUriAndJump. A null
   * intent is skipped, while a null URI is passed on as it is.
   */
  private void initData(Intent intent) {
    if (intent != null) {
      Uri uri = intent.getData();

      navigator.processUriAndJump(this, uri);
    }
  }

  /**
   * Reads the feed display switch and passes the user's UHID to analytics. Any exception is logged
   * and isDisplayFeeds keeps its previous value.
   */
  private void initFeedConfigs() {
    try {
      isDisplayFeeds = onlineConfigModel.getConfig(MasterSimFeedsDisplayConf.class).isDisplay();
      Loge.d("isDisplayFeeds: " + isDisplayFeeds);

      AnalyticsHelper.setUHID(userModel.getUHID());
    } catch (Exception e) {
      Loge.w(e);
    }
  }

  /**
   * Called from the first-run permission path only: adds the feed, refreshes its channels and
   * collapses it. The one-shot layout listener sizes feedLayout to the scroll view's measured
   * height, so the feed takes a full screen below the home content, then locks scrolling and
   * schedules enableScroll.
   */
  private void initFeedFragment() {
    if (overScrollView != null) {
      addFeedFragment();
      if (feedFragment != null) {
        feedFragment.refreshChannel();
      }
      showFeed(false);

      overScrollView.getViewTreeObserver()
          .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
              try {
                Loge.d(
                    "B onGlobalLayout overScrollView getMeasuredHeight(): "
                        + overScrollView.getMeasuredHeight());

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, overScrollView.getMeasuredHeight());
                feedLayout.setLayoutParams(params);
                // Removing the listener inside its own callback keeps this from running on every
                // later layout, which would re-lock scrolling and schedule enableScroll again.
                overScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                overScrollView.scrollToTop();

                overScrollView.setDisableScroll(true);

                enableScroll();
              } catch (Exception e) {
                Loge.w(e);
              }
            }
          });
    }
  }

  private void initLocation(boolean isNetworkValid) {
    if (isNetworkValid) {
      try {
        locationModel.getLocation();
      } catch (Exception e) {
        Loge.w(e);
      }
    }
  }

  /**
   * Wires the toolbar buttons with a 500 ms throttle. Message and gift go to their pages when the
   * user is logged in and to login otherwise. A gift click also stores the gift reminder as false,
   * which showTopGift reads to keep the red dot hidden.
   */
  private void initToolbar() {
    actionMessage.setColorFilter(Color.WHITE);
    RxView.clicks(actionMessage)
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(o -> {
          AnalyticsHelper.wnk_message(this);
          if (userModel.isLogin()) {
            navigator.toMessageCenter(this);
          } else {
            navigator.toLogin(this);
          }
        });

    // top gift event
    RxView.clicks(actionGiftLayout).throttleFirst(500, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(o -> {
          AnalyticsHelper.wnk_hp_selectedGoods(this);
          sharedPreferences.edit().putBoolean(SP_GIFT_REMINDER, false).apply();
          actionGiftRedDot.setVisibility(View.INVISIBLE);

          if (userModel.isLogin()) {
            navigator.toCoinStore(this);
          } else {
            navigator.toLogin(this);
          }
        }, Loge::w);

    // top actionSettings event
    RxView.clicks(actionSettings)
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(o -> {
          AnalyticsHelper.wnk_profile_settings(this);
          navigator.toMineSettings(this);
        }, Loge::w);

    // The back arrow only reacts while the feed is open. It collapses the feed and reselects the
    // home tab.
    RxView.clicks(actionBack)
        .filter(o -> overScrollView.isShowFeed())
        .subscribe(o -> {
          AnalyticsHelper.wnk_feedtopback(this);
          showFeed(false);
          selectFooterButton(R.id.button_home);
        });
  }

  /**
   * Starts with the feed hidden and the placeholder shown until addFeedFragment decides. The first
   * layout listener sizes feedLayout like initFeedFragment's does, but only collapses the feed and
   * schedules nothing, so scrolling stays locked until the first-run path calls enableScroll.
   */
  private void initViews() {
    overScrollView.setOnScrollListener(this);
    overScrollView.setFeedTriggerDistance(getResources().getDimensionPixelOffset(R.dimen.feed_trigger_distance));

    feedContainer.setVisibility(View.GONE);
    feedEmpty.setVisibility(View.VISIBLE);

    overScrollView.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            try {
              Loge.d(
                  "A onGlobalLayout overScrollView getMeasuredHeight(): " + overScrollView.getMeasuredHeight());

              LinearLayout.LayoutParams params =
                  new LinearLayout.LayoutParams(
                      LinearLayout.LayoutParams.MATCH_PARENT, overScrollView.getMeasuredHeight());
              feedLayout.setLayoutParams(params);
              overScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
              overScrollView.scrollToTop();

              overScrollView.setDisableScroll(true);

              showFeed(false);
            } catch (Exception e) {
              Loge.w(e);
            }
          }
        });

    if (mineParentFragment == null) {
      mineParentFragment = new MineParentFragment();
    }

    // Unlike the other fragment adds in this class, this uses commit, which is queued and run
    // later rather than at once.
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.add(R.id.mine_layout, mineParentFragment);
    transaction.commit();

    // pick footer
    RxView.clicks(footerHome)
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(o -> {
          AnalyticsHelper.wnk_bottomTabBar_clickHp(this);
          AnalyticsHelper.wnk_feedbottomback(this);
          selectHome();
        }, Loge::w);

    // The mine tab swaps the home layout for the mine layout and asks the fragment to reload its
    // reward and preference views.
    RxView.clicks(footerMine)
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(o -> {
          AnalyticsHelper.wnk_profileopen(this);
          selectFooterButton(R.id.button_mine);
          homeLayout.setVisibility(View.GONE);
          mineLayout.setVisibility(View.VISIBLE);

          setHomeTitleVisibility(View.VISIBLE);

          if (mineParentFragment != null && !mineParentFragment.isDetached()) {
            mineParentFragment.reloadUserReward();
            mineParentFragment.updateMinePreference();
          }
        }, Loge::w);

    // The title opens carrier plan details for a logged-in user and login otherwise. On the mine
    // tab the title shows the tab name, so clicks there are ignored.
    RxView.clicks(toolbarNormalTitle)
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(o -> {
          if (currentTabId == R.id.button_mine) {
            return;
          }

          AnalyticsHelper.wnk_information(this);

          if (userModel.isLogin()) {
            showCarrierPackageDetail(userModel.getCarrierPackage());
          } else {
            AnalyticsHelper.wnk_hp_clickLoginBtn(MainActivity.this);
            navigator.toLogin(this);
          }
        }, Loge::w);

    // 去分享wifi钥匙
    downloadWifi = findViewById(R.id.ll_download_wifi);
    // The share config is fetched once while the views are set up and captured by the click
    // handler below.
    MasterSimWifiShareConf config = onlineConfigModel.getConfig(MasterSimWifiShareConf.class);
    RxView.clicks(downloadWifi).throttleFirst(500, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(o -> {
      Utils.gotoTargetUrl(this, config.getWifiShareUrl());
      AnalyticsHelper.wnk_hp_clickDownWifiBtn(this);
    }, Loge::w);
  }

  /**
   * Sends the init event only while the stored "init" flag is false, then stores it as true, so
   * later calls skip it.
   */
  private void logInit() {
    Loge.d("logInit");

    if (!sharedPreferences.getBoolean("init", false)) {
      AnalyticsHelper.wnk_init(this);
      sharedPreferences.edit().putBoolean("init", true).apply();
    }
  }

  /**
   * Adds one to the count from getTodayTimes and stores it. When getTodayTimes sees a new day it
   * returns 0, so 1 is stored.
   */
  private void plusOneTimes(String today) {
    SharedPreferences sp = getSp();
    int todayTimes = getTodayTimes(sp, today);

    SharedPreferences.Editor editor = sp.edit();
    editor.putInt(SP_TODAY_TIMES_KEY, todayTimes + 1);
    editor.apply(); // 异步写入的
  }

  /**
   * Consent counts only when the stored flag is true and the online user authorization switch is
   * "1", so turning the switch off asks again even after an earlier accept. If accepted, the flow
   * goes straight to requestPermission; otherwise the policy dialog takes over.
   */
  private void policyDialogShow() {
    MasterSimUserAuthorization userAuthorizationBean =
        onlineConfigModel.getConfig(MasterSimUserAuthorization.class);
    policyAccept =
        sharedPreferences.getBoolean(SP_POLICY_ACCEPT, false) && userAuthorizationBean.getSwitch()
            .equals("1");
    AnalyticsHelper.setPolicyState(policyAccept);
    userModel.setPolicyAccepted(policyAccept);

    if (!policyAccept) {
      showPolicyDialogFragment();
    } else {
      requestPermission();
    }
  }

  /**
   * Stores the time the wifi guide was shown; showSomeActivityDialog measures the pop interval
   * from it.
   */
  private void recordLastShowTime() {
    SharedPreferences.Editor editor = getSp().edit();
    editor.putLong(SP_WIFI_GUIDE_LAST_TIME, System.currentTimeMillis());
    editor.apply(); // 异步写入的
  }

  /**
   * Listens for connectivity, share success, login state and download progress. On Android 13 and
   * later it registers as not exported, so broadcasts from other apps are not delivered; earlier
   * versions use the plain call. onDestroy unregisters it.
   */
  private void registerReceiver() {
    homeBroadCastReceiver = new HomeBroadCastReceiver();

    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

    intentFilter.addAction("com.elbebex.mastersim.ACTION_SHARE_SUCCESS");
    intentFilter.addAction("user_status_change");
    intentFilter.addAction("com.elbebex.mastersim.service.action.NOTIFY_DOWNLOAD_PROGRESS");
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      registerReceiver(homeBroadCastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      registerReceiver(homeBroadCastReceiver, intentFilter);
    }
  }

  /**
   * syncConfig receives this activity as its ConfigLoadCallback, so completion is handled in
   * onConfigLoaded.
   */
  private void reloadConfig() {
    AnalyticsHelper.wnk_init_getConfig(this);
    onlineConfigModel.syncConfig(this);
  }

  /**
   * Fetches messages off the main thread, then shows the message red dot when hasUnreadMessage is
   * true and hides it otherwise. A null view is skipped.
   */
  private void reloadMessages() {
    Disposable disposable = messageModel.fetchMessage()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
            if (actionMessageRedDot != null) {
              actionMessageRedDot.setVisibility(
                  messageModel.hasUnreadMessage() ? View.VISIBLE : View.GONE);
            }
          }, Loge::w);
    compositeDisposable.add(disposable);
  }

  /**
   * Switching from logged out to logged in while off the home tab jumps back home. hasLogin is
   * updated after that test, so it fires once per login. The nested render run by selectHome sees
   * the home tab and does not recurse again.
   */
  private void render() {
    Loge.d("home View render");

    if (!isHomeTab() && !hasLogin && userModel.isLogin()) {
      selectHome();
    }

    hasLogin = userModel.isLogin();
    String phoneString = userModel.isLogin() ? userModel.getDisplayPhoneNumber() : getString(R.string.not_login);

    if (titlePackage != null) {
      String carrierPackage = UserModel.convertCarrierPackage(userModel.getCarrierPackage());

      if (!TextUtils.isEmpty(carrierPackage)) {
        titlePackage.setVisibility(View.VISIBLE);
        titlePackage.setText(carrierPackage);
      } else {
        titlePackage.setVisibility(View.GONE);
      }
    }

    // The title shows the phone number, or the not-logged-in text, on home. It shows the footer
    // item 3 title on web, and the footer item 4 title, or the default mine text, on mine with the
    // package line hidden.
    if (titleNumber != null) {
      switch (currentTabId) {
        case R.id.button_mine:
          String mineTitle = getFooterTitle(4);
          titleNumber.setText(TextUtils.isEmpty(mineTitle) ? getString(R.string.tab_mine) : mineTitle);
          titlePackage.setVisibility(View.GONE);
          break;
        case R.id.button_web:
          titleNumber.setText(getFooterTitle(3));
          break;
        default:
          titleNumber.setText(phoneString);
          break;
      }
    }
  }

  private void requestPermission() {
    doAfterPermissionGranted(PermissionLocation.PERMISSION_FIRST_TIME);
  }

  /**
   * currentTabId is set before render so the title matches the new tab, then each footer button is
   * drawn selected or not. An id outside these four, such as button_feed, leaves all four drawn
   * unselected.
   */
  private void selectFooterButton(int buttonId) {
    currentTabId = buttonId;

    render();
    setFooterButtonState(footerHome, R.id.button_home, buttonId == R.id.button_home);
    setFooterButtonState(footerMine, R.id.button_mine, buttonId == R.id.button_mine);
    setFooterButtonState(footerWeb, R.id.button_web, buttonId == R.id.button_web);
    setFooterButtonState(footerWifi, R.id.button_wifi, buttonId == R.id.button_wifi);
  }

  private void selectHome() {
    Loge.d("selectHome");

    selectFooterButton(R.id.button_home);
    showFeed(false);
    homeLayout.setVisibility(View.VISIBLE);
    mineLayout.setVisibility(View.GONE);

    setHomeTitleVisibility(View.VISIBLE);
  }

  /**
   * Each tab maps to a footer config index. Home, feed and mine load remote icons only when both
   * selected and unselected URLs exist, with bundled drawables as placeholder and fallback. Wifi
   * and web have only the unselected URL and leave icon and text untouched when it is missing.
   * Selecting home or mine also switches which toolbar actions are visible. Missing footer views
   * or children end the call silently.
   */
  private void setFooterButtonState(ViewGroup footerButton, int buttonId, boolean selected) {
    if (footerButton == null) {
      return;
    }

    ImageView imageView = (ImageView) footerButton.findViewById(R.id.button_image);
    TextView textView = (TextView) footerButton.findViewById(R.id.button_text);
    int selectColor = ContextCompat.getColor(this, R.color.colorAccent);
    int unSelectColor = ContextCompat.getColor(this, R.color.colorUnselect);

    if (imageView == null || textView == null) {
      return;
    }

    switch (buttonId) {
      case R.id.button_feed:
        String feedIconSelected = getIconSelected(2);
        String feedIconUnselected = getIconUnselected(2);

        if (!TextUtils.isEmpty(feedIconSelected) && !TextUtils.isEmpty(feedIconUnselected)) {
          if (selected) {
            ((RequestBuilder) Glide.with(this)
                .load(feedIconSelected)
                .placeholder(R.drawable.tt_icon_select)).into(imageView);
          } else {
            ((RequestBuilder) Glide.with(this)
                .load(feedIconUnselected)
                .placeholder(R.drawable.tt_icon_unselect)).into(imageView);
          }
        } else {
          imageView.setImageResource(selected ? R.drawable.tt_icon_select : R.drawable.tt_icon_unselect);
        }

        textView.setTextColor(selected ? selectColor : unSelectColor);
        String feedText = getFooterTitle(2);
        textView.setText(TextUtils.isEmpty(feedText) ? getString(R.string.tab_feed) : feedText);
        break;
      case R.id.button_home:
        String homeIconSelected = getIconSelected(0);
        String homeIconUnselected = getIconUnselected(0);

        if (!TextUtils.isEmpty(homeIconSelected) && !TextUtils.isEmpty(homeIconUnselected)) {
          if (selected) {
            ((RequestBuilder) Glide.with(this)
                .load(homeIconSelected)
                .placeholder(R.drawable.home_icon_select)).into(imageView);
          } else {
            ((RequestBuilder) Glide.with(this)
                .load(homeIconUnselected)
                .placeholder(R.drawable.home_icon_unselect)).into(imageView);
          }
        } else {
          imageView.setImageResource(selected ? R.drawable.home_icon_select : R.drawable.home_icon_unselect);
        }

        textView.setTextColor(selected ? selectColor : unSelectColor);
        textView.setText(getString(R.string.tab_home));

        // main opt
        // wifi entrance
        if (selected) {
          actionMessageLayout.setVisibility(View.GONE);
          actionGiftLayout.setVisibility(View.GONE);
          actionActivityLayout.setVisibility(!TextUtils.isEmpty(topSmallIconUrl) ? View.VISIBLE : View.GONE);
          actionSettings.setVisibility(View.GONE);
          final MasterSimWifiShareConf config = onlineConfigModel.getConfig(MasterSimWifiShareConf.class);
          if (config.getHomeSwitch() == 1) {
              downloadWifi.setVisibility(View.VISIBLE);
              AnalyticsHelper.wnk_hp_showDownWifiBtn(this);
          }else {
              downloadWifi.setVisibility(View.GONE);
          }
        }

        FetchParamsUtils.testSoInterface();

        break;
      case R.id.button_wifi:
        String wifiIconUnselected = getIconUnselected(1);

        if (!TextUtils.isEmpty(wifiIconUnselected)) {
          Glide.with(this).load(wifiIconUnselected).into(imageView);
          textView.setTextColor(selected ? selectColor : unSelectColor);
          textView.setText(getFooterTitle(1));
        }
        break;
      case R.id.button_mine:
        String mineIconSelected = getIconSelected(4);
        String mineIconUnselected = getIconUnselected(4);

        if (!TextUtils.isEmpty(mineIconSelected) && !TextUtils.isEmpty(mineIconUnselected)) {
          if (selected) {
            ((RequestBuilder) Glide.with(this)
                .load(mineIconSelected)
                .placeholder(R.drawable.my_icon_select)).into(imageView);
          } else {
            ((RequestBuilder) Glide.with(this)
                .load(mineIconUnselected)
                .placeholder(R.drawable.my_icon_unselect)).into(imageView);
          }
        } else {
          imageView.setImageResource(selected ? R.drawable.my_icon_select : R.drawable.my_icon_unselect);
        }

        textView.setTextColor(selected ? selectColor : unSelectColor);
        String mineText = getFooterTitle(4);
        textView.setText(TextUtils.isEmpty(mineText) ? getString(R.string.tab_mine) : mineText);

        // mine from icon
        if (selected) {
          actionMessageLayout.setVisibility(View.GONE);
          actionGiftLayout.setVisibility(View.GONE);
          actionActivityLayout.setVisibility(View.GONE);
          actionSettings.setVisibility(View.VISIBLE);
          downloadWifi.setVisibility(View.GONE);
        }
        break;
      case R.id.button_web:
        String webIconUnselected = getIconUnselected(3);

        if (!TextUtils.isEmpty(webIconUnselected)) {
          Glide.with(this).load(webIconUnselected).into(imageView);
          textView.setTextColor(selected ? selectColor : unSelectColor);
          textView.setText(getFooterTitle(3));
        }
        break;
      default:
        break;
    }
  }

  /**
   * Shows the new-card dialog only while the stored flag is false, and stores it as true before
   * showing, so it is offered once. Returns true when it took this path; on false,
   * showSomeActivityDialog falls back to the login guide. The image click opens redirectUrl with
   * true as the third argument.
   */
  private boolean showApplyDialogFragment(String redirectUrl) {
    if (applyNewCardDialogFragment == null) {
      applyNewCardDialogFragment = SingleImageDialogFragment.newInstance();
    }
    if (!sharedPreferences.getBoolean(SP_HAS_SHOW_APPLY_NEW_CARD_GUIDANCE, false)) {
      applyNewCardDialogFragment.setShowCloseButton(false);
      applyNewCardDialogFragment.setShowCloseButtonTop(true);
      applyNewCardDialogFragment.setDialogImageResId(R.drawable.home_apply_dialog);

      sharedPreferences.edit().putBoolean(SP_HAS_SHOW_APPLY_NEW_CARD_GUIDANCE, true).apply();

      applyNewCardDialogFragment.setImageClickListener(() -> {
        AnalyticsHelper.wnk_promotionCard_dlgOk(this);
        navigator.toWeb(this, redirectUrl, true);
        if (applyNewCardDialogFragment != null) {
          applyNewCardDialogFragment.dismissAllowingStateLoss();
        }
      });
      applyNewCardDialogFragment.setCancelButtonClickListener(() -> {
        AnalyticsHelper.wnk_promotionCard_dlgClose(this);
        if (applyNewCardDialogFragment != null) {
          applyNewCardDialogFragment.dismissAllowingStateLoss();
        }
      });
      if (!applyNewCardDialogFragment.isAdded()) {
        AnalyticsHelper.wnk_promotionCard_dlgShow(this);
        applyNewCardDialogFragment.show(getSupportFragmentManager(), "showApplyDialogFragment");
      }
      return true;
    }
    return false;
  }

  /**
   * Picks the plan page by exact package string. An unlisted value, including an empty one, goes
   * to the getNotWNKCoin page with true as third argument. A null package would throw from the
   * string switch. Nothing opens when navigator is null.
   */
  private void showCarrierPackageDetail(String carrierPackage) {
    AnalyticsHelper.wnk_information2(this);
    if (navigator != null) {
      switch (carrierPackage) {
        case "90377658":
        case "5000003201100224":
        case "91022137":
        case "90377660":
          navigator.toWeb(this, webUrls.getCUTCPlan(), false);
          break;
        case "5000003201100221":
          navigator.toWeb(this, webUrls.getCTPlan(), false);
          break;
        case "5000003201100244":
          navigator.toWeb(this, webUrls.getCTPlanPlatinum(), false);
          break;
        case "5000003201100243":
          navigator.toWeb(this, webUrls.getCTPlan0(), false);
          break;
        case "5000003201100238":
        case "5000003201100230":
          navigator.toWeb(this, webUrls.getCTPlanUpgrade(), false);
          break;
        default:
          navigator.toWeb(this, webUrls.getNotWNKCoin(), true);
          break;
      }
    }
  }

  /**
   * Opened by a back press on a forced update dialog. Confirming only closes this dialog,
   * returning to the update; cancelling closes it and finishes the activity.
   */
  private void showExitUpdateDialogFragment() {
    if (exitUpdateDialogFragment == null) {
      exitUpdateDialogFragment = CommonNotifyDialogFragment.newInstance();
    }

    AnalyticsHelper.wnk_upgradeCancel_dlgShow(this);
    exitUpdateDialogFragment.setTitleText(getString(R.string.exit_notify_active_title));
    exitUpdateDialogFragment.setContentText(getString(R.string.exit_notify_active_content));
    exitUpdateDialogFragment.setConfirmButtonText(getString(R.string.exit_update_notify_active_confirm));
    exitUpdateDialogFragment.setCancelButtonText(getString(R.string.exit_update_notify_active_cancel));
    exitUpdateDialogFragment.setConfirmButtonClickListener(() -> {
      AnalyticsHelper.wnk_upgradeCancel_upgrade(this);
      exitUpdateDialogFragment.dismissAllowingStateLoss();
    });
    exitUpdateDialogFragment.setCancelButtonClickListener(() -> {
      AnalyticsHelper.wnk_upgradeCancel_cancel(this);
      exitUpdateDialogFragment.dismissAllowingStateLoss();
      finish();
    });
    if (!exitUpdateDialogFragment.isAdded()) {
      exitUpdateDialogFragment.show(getSupportFragmentManager(), "exit");
    }
  }

  /**
   * Reuses one exit dialog; listeners and texts are reset on each call. Only confirm is given a
   * listener, and it finishes the activity.
   */
  private void showFinishBackDialog(){
    if (exitDialogFragment == null) {
      exitDialogFragment = CommonNotifyDialogFragment.newInstance();
    }
    exitDialogFragment.setTitleText(getString(R.string.exit_notify_active_title));
    exitDialogFragment.setContentText(getString(R.string.exit_notify_active_content));
    exitDialogFragment.setConfirmButtonText(getString(R.string.exit_notify_active_confirm));
    exitDialogFragment.setCancelButtonText(getString(R.string.exit_notify_active_cancel));
    exitDialogFragment.setConfirmButtonClickListener(() -> {
      exitDialogFragment.dismissAllowingStateLoss();
      finish();
    });
    if (!exitDialogFragment.isAdded()) {
      exitDialogFragment.show(getSupportFragmentManager(), "exit");
    }
  }

  /**
   * Toggles the red dot inside a footer button; a missing button or dot view is ignored.
   */
  private void showFooterRedDot(ViewGroup footerButton, boolean show) {
    if (footerButton != null) {
      ImageView imageView = (ImageView) footerButton.findViewById(R.id.button_red_dot);

      if (imageView != null) {
        imageView.setVisibility(show ? View.VISIBLE : View.GONE);
      }
    }
  }

  /**
   * Shown from onPostResume when there is no valid network, and dismissed by the receiver when it
   * returns. The confirm button opens system settings, and the dialog closes only if that
   * navigation does not throw.
   */
  private void showNetworkValidDialog() {
    if (networkDialogFragment == null) {
      networkDialogFragment = CommonNotifyDialogFragment.newInstance();
    }

    networkDialogFragment.setTitleText(getString(R.string.network_setting));
    networkDialogFragment.setContentText(getString(R.string.checknetwork_tip));
    networkDialogFragment.setConfirmButtonText(getString(R.string.goto_set));
    networkDialogFragment.setCancelButtonText(getString(R.string.cancel));
    networkDialogFragment.setConfirmButtonClickListener(() -> {
      try {
        navigator.toSystemSettings(this);
        networkDialogFragment.dismissAllowingStateLoss();
      } catch (Exception e) {
        Loge.w(e);
      }
    });

    if (!networkDialogFragment.isAdded()) {
      networkDialogFragment.show(getSupportFragmentManager(), "network");
    }
  }

  /**
   * The status event is sent on every call, 0 when notifications are enabled and 1 otherwise. The
   * dialog itself needs a logged-in user, a pause since creation or the last login, and
   * notificationUtils.showNotificationDialog returning true.
   */
  private void showNotificationDialog() {
    Loge.d("showNotificationPermissionDialog: " + showNotificationPermissionDialog);

    AnalyticsHelper.wnk_notification_status(this, notificationUtils.isNotificationsEnabled() ? 0 : 1);
    if (userModel.isLogin() && showNotificationPermissionDialog && notificationUtils
        .showNotificationDialog()) {
      if (notificationDialogFragment == null) {
        notificationDialogFragment = CommonNotifyDialogFragment.newInstance();
      }
      notificationDialogFragment.setContentText(
          getString(R.string.notification_dialog_content));
      notificationDialogFragment.setConfirmButtonText(getString(R.string.notification_dialog_confirm));
      notificationDialogFragment.setCancelButtonText(getString(R.string.notification_dialog_cancel));
      notificationDialogFragment.setDialogBg(R.drawable.notification_dialog);
      notificationDialogFragment.setConfirmButtonClickListener(() -> {
        navigator.toNotificationSettings(null, this);
        notificationDialogFragment.dismissAllowingStateLoss();
        AnalyticsHelper.wnk_notification_clickOk(this);
      });
      notificationDialogFragment.setCancelButtonClickListener(() -> {
        notificationDialogFragment.dismissAllowingStateLoss();
        AnalyticsHelper.wnk_notification_clickCancel(this);
      });
      if (!notificationDialogFragment.isAdded()) {
        notificationDialogFragment.show(getSupportFragmentManager(), "notificationDialogFragment");
        AnalyticsHelper.wnk_notification_dlgShow(this);
      }
    }
  }

  /**
   * Opens the quick-login guide only for a logged-out user while resumed, and not while the update
   * dialog is on screen, so the two don't stack.
   */
  private void showNoviceLoginGuidanceDialogFragment() {
    Loge.d("showNoviceLoginGuidanceDialogFragment isPaused: " + isPaused);

    if (!userModel.isLogin() && !isPaused) {
      if (updateDialogFragment == null || !updateDialogFragment.isAdded()) {
        navigator.toQuickLoginGuide(this);
      }
    }
  }

  /**
   * Shown when the policy is declined. setCanBeCancel(false) is passed; quit finishes the activity
   * and confirm only closes this dialog, leaving the policy dialog, which is never dismissed on
   * decline, still showing.
   */
  private void showPleaseAgreeDialog() {
    if (pleaseAgreeDialogFragment == null) {
      pleaseAgreeDialogFragment = CommonNotifyDialogFragment.newInstance();
    }
    pleaseAgreeDialogFragment.setTitleText(getString(R.string.notify_title));
    pleaseAgreeDialogFragment.setContentText(getString(R.string.please_agree));

    pleaseAgreeDialogFragment.setUseHorizontalButtons(true);
    pleaseAgreeDialogFragment.setCanBeCancel(false);
    pleaseAgreeDialogFragment.setCancelButtonVisibility(View.VISIBLE);
    pleaseAgreeDialogFragment.setCancelButtonText(getString(R.string.quit));
    pleaseAgreeDialogFragment.setCancelButtonTextColor(Color.parseColor("#999999"));
    pleaseAgreeDialogFragment.setCancelButtonClickListener(
        new CommonNotifyDialogFragment.CancelButtonClickListener() {
      @Override
      public void onCancelButtonClicked() {
        finish();
      }
    });

    pleaseAgreeDialogFragment.setConfirmButtonText(getString(R.string.confirm));
    pleaseAgreeDialogFragment.setConfirmButtonClickListener(
        () -> {
          if (pleaseAgreeDialogFragment != null) {
            pleaseAgreeDialogFragment.dismissAllowingStateLoss();
          }
        });
    if (!pleaseAgreeDialogFragment.isAdded()) {
      pleaseAgreeDialogFragment.show(
          getSupportFragmentManager(), "pleaseAgreeDialogFragment");
    }
  }

  /**
   * Accepting stores consent and sets it on the application, user model and analytics. It then
   * initializes the SDKs with this build's channel, calls requestPermission, which runs the
   * first-run branch of doAfterPermissionGranted, and resyncs config. SDK setup happens only when
   * the Application is a MainApplication.
   */
  private void showPolicyDialogFragment() {
    if (policyDialogFragment == null) {
      policyDialogFragment = NewPolicyDialogFragment.newInstance();
    }

    policyDialogFragment.setCancelButtonClickListener(() -> {
      showPleaseAgreeDialog();
      AnalyticsHelper.wnk_userAUZ_dlgCancle(this);
    });
    policyDialogFragment.setConfirmButtonClickListener(
        () -> {
          sharedPreferences.edit().putBoolean(SP_POLICY_ACCEPT, true).apply();
          MainApplication.mInstance.policyAccepted = true;
          policyAccept = true;
          userModel.setPolicyAccepted(true);
          AnalyticsHelper.setPolicyState(true);

          if (getApplication() instanceof MainApplication) {
            String channel = InfoUtils.getChannel(this);
            SdkInitial.initSdk((MainApplication) getApplication(), channel);
            AnalyticsHelper.wnk_appopen(this);
            AnalyticsHelper.wnk_activeuser(this);
          }

          requestPermission();
          if (policyDialogFragment != null) {
            policyDialogFragment.dismissAllowingStateLoss();
          }
          AnalyticsHelper.wnk_userAUZ_dlgOk(this);

          reloadConfig();
        });
    if (!policyDialogFragment.isAdded()) {
      AnalyticsHelper.wnk_userAUZ_dlgShow(this);
      policyDialogFragment.show(getSupportFragmentManager(), "policyDialogFragment");
    }
  }

  /**
   * Reuses one progress dialog; isCancellable is applied on every call, even when the dialog is
   * already showing.
   */
  private void showProgress(boolean isCancellable) {
    if (progressDialog == null) {
      progressDialog = new ProgressDialogFragment();
    }

    progressDialog.setCancellable(isCancellable);
    if (!progressDialog.isAdded()) {
      progressDialog.show(getSupportFragmentManager(), "home_loading");
    }
  }

  /**
   * Fills the reward dialog with the number tail and reward time from the share reward response.
   * Its confirm button starts another share from the card with origin "homePage", which can lead
   * back into getShareReward after a successful share.
   */
  private void showShareCellularDataBonusDialogFragment(String tailNumber,String time) {
    if (shareCellularDataBonusDialogFragment == null) {
      shareCellularDataBonusDialogFragment = CellularDataBonusDialogFragment.newInstance();
    }

    AnalyticsHelper.wnk_redPocket_collected(this);
    shareCellularDataBonusDialogFragment.setDialogTitle(getString(R.string.cu_share_dialog_title));
    shareCellularDataBonusDialogFragment.setDialogBtnText(getString(R.string.cu_share_dialog_btn));
    String content = getString(R.string.cu_share_dialog_content,time);
    shareCellularDataBonusDialogFragment.setDialogHint(content);
    shareCellularDataBonusDialogFragment.setAmount(tailNumber);
    shareCellularDataBonusDialogFragment.setDialogImageContentResId(0);
    shareCellularDataBonusDialogFragment.setConfirmButtonClickListener(() -> {
      if (operationCardFragment != null && !operationCardFragment.isDetached()) {
        operationCardFragment.shareContent(getString(R.string.home_invite_share_title), "homePage");
      }
      AnalyticsHelper.wnk_redPocket_clickOK(this);
      if (shareCellularDataBonusDialogFragment != null) {
        shareCellularDataBonusDialogFragment.dismissAllowingStateLoss();
      }
    });

    shareCellularDataBonusDialogFragment.setCancelButtonClickListener(() -> {
      AnalyticsHelper.wnk_redPocket_close(this);
      if (shareCellularDataBonusDialogFragment != null) {
        shareCellularDataBonusDialogFragment.dismissAllowingStateLoss();
      }
    });
    shareCellularDataBonusDialogFragment.setCancelEvent(() -> {
      AnalyticsHelper.wnk_redPocket_close(this);
    });
    if (!shareCellularDataBonusDialogFragment.isAdded()) {
      AnalyticsHelper.wnk_redPocket_Invite(this);
      shareCellularDataBonusDialogFragment.show(getSupportFragmentManager(),
          "shareCellularDataBonusDialogFragment");
    }
  }

  /**
   * Called 3 s after first-run setup. Logged-in users go to getActivityDialog. Logged-out users
   * get the login guide for type "0", the apply dialog or, failing that, the guide for "1", and
   * nothing for other types.
   */
  private void showSomeActivityDialog() {
    Loge.d("showSomeActivityDialog promotionDialogType: " + promotionDialogType);

    if (userModel.isLogin()) {
      getActivityDialog();
    } else {
      Loge.d("promotionRedirection: " + promotionRedirection);

      switch (promotionDialogType) {
        case "0":
          showNoviceLoginGuidanceDialogFragment();
          break;
        case "1":
          if (!showApplyDialogFragment(promotionRedirection)) {
            showNoviceLoginGuidanceDialogFragment();
          }
          break;
      }
    }

    // The wifi guide pop does not depend on login. With popMax 3 and a count of 3 today it is
    // skipped; popMax 0 means no daily cap. popInterval is in hours: 4 gives 4*60*60*1000 =
    // 14,400,000 ms, so a pop within 4 hours of the last one is skipped, and 0 disables this
    // check.
    final MasterSimWifiShareConf config = onlineConfigModel.getConfig(MasterSimWifiShareConf.class);
    if (config.getPopSwitch() == 1) {
      if (config.getPopMax() != 0) {
        int todayTimes = getTodayTimes(getSp(), getToday());
        if (todayTimes >= config.getPopMax()) {
          return;
        }
      }

      if (config.getPopInterval() != 0) {
        long lastTime = getSp().getLong(SP_WIFI_GUIDE_LAST_TIME, 0);
        long now = System.currentTimeMillis();
        if (now - lastTime < config.getPopInterval() * 60 * 60 * 1000) {
          return;
        }
      }
      WifiKeyGuideDialogFragment.newInstance(onlineConfigModel)
          .show(getSupportFragmentManager(), null);
      AnalyticsHelper.wnk_hp_showDownWifiPop(this);

      plusOneTimes(getToday());
      recordLastShowTime();
    }
  }

  /**
   * Does nothing without policy consent. upgradeType "2" hides cancel, blocks cancelling and
   * routes the back button to the exit-update dialog; other values allow cancel. Confirm starts
   * the download with false as the fourth argument and keeps the dialog open, so the receiver can
   * write progress into its button.
   */
  private void showUpdateDialog(String title, String upgradeType,
      String content, String url, int versionCode) {
    if (!policyAccept) {
      return;
    }
    if (updateDialogFragment == null) {
      updateDialogFragment = CommonNotifyDialogFragment.newInstance();
    }

    AnalyticsHelper.wnk_upgrade_dlgShow(this, upgradeType);
    updateDialogFragment.setTitleText(title);
    updateDialogFragment.setDialogBg(R.drawable.update_dialog_head);
    updateDialogFragment.setContentText(content);
    updateDialogFragment.setCancelButtonText(getString(R.string.update_notify_active_cancel));
    updateDialogFragment.setCanBeCancel(true);

    if (!TextUtils.isEmpty(upgradeType) && upgradeType.equals("2")) {
      updateDialogFragment.setCancelButtonVisibility(View.INVISIBLE);
      updateDialogFragment.setCanBeCancel(false);
      updateDialogFragment.setBackButtonClickListener(() -> showExitUpdateDialogFragment());
    }
    updateDialogFragment.setConfirmButtonText(getString(R.string.update_notify_active_confirm));
    updateDialogFragment.setConfirmButtonClickListener(() -> {
      AnalyticsHelper.wnk_upgrade_dlgOk(this, upgradeType);
      UpdateDownloadIntentService.startActionDownload(this, url, versionCode, false, upgradeType);
    });
    updateDialogFragment.setCancelButtonClickListener(() -> {
      AnalyticsHelper.wnk_upgrade_dlgCancel(this, upgradeType);
      if (updateDialogFragment != null) {
        updateDialogFragment.dismissAllowingStateLoss();
      }
    });
    if (!updateDialogFragment.isAdded()) {
      updateDialogFragment.show(getSupportFragmentManager(), "update");
    }
  }

  /**
   * Shown from showFeed when youth mode is on and the show-close flag, copied from the youth state
   * in onCreate, is still set. Confirm opens the youth password page; cancel and back only record
   * events.
   */
  private void showYouthCloseDialog() {
    if (youthCloseDialogFragment == null) {
      youthCloseDialogFragment = CommonNotifyDialogFragment.newInstance();
    }
    youthCloseDialogFragment.setTitleText(getString(R.string.youth_title_enable));
    youthCloseDialogFragment.setContentText(getString(R.string.youth_button_enable_hint));
    youthCloseDialogFragment.setCanBeCancel(false);
    youthCloseDialogFragment.setCancelButtonVisibility(View.VISIBLE);
    youthCloseDialogFragment.setCancelButtonText(getString(R.string.cancel));
    youthCloseDialogFragment.setConfirmButtonText(getString(R.string.youth_button_enable));
    youthCloseDialogFragment.setConfirmButtonClickListener(() -> {
      navigator.toYouthModePwd(this);
      AnalyticsHelper.ym_exit_callout_tipsclose_home(this);
      if (youthCloseDialogFragment != null) {
        youthCloseDialogFragment.dismissAllowingStateLoss();
      }
    });
    youthCloseDialogFragment.setCancelButtonClickListener(() -> {
      AnalyticsHelper.ym_exit_callout_cliexit_home(this);
      if (youthCloseDialogFragment != null) {
        youthCloseDialogFragment.dismissAllowingStateLoss();
      }
    });
    youthCloseDialogFragment.setBackButtonClickListener(
        () -> AnalyticsHelper.ym_exit_callout_cliexit_home(this));
    if (!youthCloseDialogFragment.isAdded()) {
      AnalyticsHelper.ym_exit_callout_tipsshow_home(this);
      youthCloseDialogFragment.show(getSupportFragmentManager(), "YouthCloseDialog");
    }
  }

  /**
   * The button roles are swapped: the cancel button carries the protect text and opens the youth
   * password page, while the confirm button carries the unprotect text and just closes.
   */
  private void showYouthDialog() {
    if (youthDialogFragment == null) {
      youthDialogFragment = CommonNotifyDialogFragment.newInstance();
    }
    youthDialogFragment.setDialogBg(R.drawable.youth_header);
    youthDialogFragment.setTitleText(getString(R.string.youth_mode_hint));
    youthDialogFragment.setContentText(getString(R.string.youth_mode_content));

    youthDialogFragment.setCanBeCancel(false);
    youthDialogFragment.setCancelButtonText(getString(R.string.youth_mode_protect));
    youthDialogFragment.setConfirmButtonText(getString(R.string.youth_mode_unprotect));
    youthDialogFragment.setCancelButtonClickListener(() -> {
      AnalyticsHelper.ym_pop_selyouth(this);
      AnalyticsHelper.ym_ymopen_callout(this, "popwin");
      AnalyticsHelper.ym_exit_callout(this);
      navigator.toYouthModePwd(this);
      if (youthDialogFragment != null) {
        youthDialogFragment.dismissAllowingStateLoss();
      }
    });
    youthDialogFragment.setConfirmButtonClickListener(() -> {
      AnalyticsHelper.ym_pop_seladults(this);
      if (youthDialogFragment != null) {
        youthDialogFragment.dismissAllowingStateLoss();
      }
    });
    youthDialogFragment.setBackButtonClickListener(
        () -> AnalyticsHelper.ym_ympop_out(this));
    if (!youthDialogFragment.isAdded()) {
      AnalyticsHelper.ym_pop_show(this);
      youthDialogFragment.show(getSupportFragmentManager(), "YouthDialog");
    }
  }

  /**
   * Skipped when registerReceiver never ran, so onDestroy does not unregister a null receiver.
   */
  private void unregisterReceiver() {
    if (homeBroadCastReceiver != null) {
      unregisterReceiver(homeBroadCastReceiver);
    }
  }

  /**
   * Uploads the device id and, only after that emits, sends the app trunk request with the phone
   * number, two empty strings and the stored token. A failure in either step goes to Loge::w and
   * skips the rest.
   */
  private void uploadInformation() {
    Disposable disposable = initialDevice.uploadDhid(DHIDHelper.id(this))
        .flatMap(uploadDHIDResponse -> appTrunk.request(
            userModel.getPhoneNumber(), "", "",
            sharedPreferences.getString("umeng_token", "")))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(appTrunkResponse -> {
          Loge.d("appTrunkResponse: " + appTrunkResponse);
        }, Loge::w);
    compositeDisposable.add(disposable);
  }

  /**
   * Inner class, so it reads and changes the activity's fields directly. Every action is ignored
   * until policy consent is held. Connectivity changes resync config and reload ads on every
   * change, but re-render the card and close the network dialog only when the network is valid.
   */
  public class HomeBroadCastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();

      if (TextUtils.isEmpty(action)) {
        return;
      }

      if (!policyAccept) {
        return;
      }

      if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
        if (InfoUtils.isNetworkValid(context)) {
          Loge.d("network status change on");
          dismissNetworkValidDialog();
          if (operationCardFragment != null) {
            operationCardFragment.render();
          }
        }

        reloadConfig();
        if (advertisementFragment != null && !advertisementFragment.isDetached()) {
          advertisementFragment.reload(true);
        }
      } else if (action.equals("com.elbebex.mastersim.ACTION_SHARE_SUCCESS")) {
        AnalyticsHelper.wnk_sharePopup(context);
        String origin = intent.getStringExtra("origin");

        // The origin is matched with contains, so any origin including "homePage" leads to a
        // reward request.
        if (!TextUtils.isEmpty(origin) && origin.contains("homePage")) {
          getShareReward();
        }
      } else if (action.equals("user_status_change")) {
        Loge.d("userModel.isLogin(): " + userModel.isLogin());

        // After a login the notification dialog is held back until the next pause.
        if (userModel.isLogin()) {
          showNotificationPermissionDialog = false;
          getActivityDialog();
        }
        if (advertisementFragment != null && !advertisementFragment.isDetached()) {
          advertisementFragment.reload(false);
        }
      } else if (action.equals("com.elbebex.mastersim.service.action.NOTIFY_DOWNLOAD_PROGRESS")) {
        int progress = intent.getIntExtra("progress", 0);
        Loge.d("update progress: " + progress);

        // Progress goes into the update dialog's confirm button only while that dialog is added.
        // For example, 42 gives the label, a colon and "42%"; 100 or more switches to the install
        // text.
        if (updateDialogFragment != null && updateDialogFragment.isAdded()) {
          String progressButtonText = downloadProgress + ":" + progress + "%";
          String confirmButtonText = progress >= 100 ? MainActivity.this.getString(
              R.string.download_install) : progressButtonText;
          updateDialogFragment.setConfirmButtonText(confirmButtonText);
        }
      }
    }
  }

  private void getActivityDialog() {
  }


  /**
   * Called from onPause; closes the share sheet if one was ever created.
   */
  public void dismissShare() {
    if (bottomShareDialogFragment != null && getSupportFragmentManager() != null
        && getFragmentManager() != null) {
      bottomShareDialogFragment.dismissAllowingStateLoss();
    }
  }

  /**
   * PERMISSION_FIRST_TIME starts the post-consent work: device upload, one-time init event and the
   * feed. The delayed block tests policyAccept when it is subscribed, not after the 3 s. It then
   * runs only if neither youth dialog is added, so a showing youth prompt skips the promotion
   * dialog, the update check and both service launches for this run.
   */
  @Override
  protected void doAfterPermissionGranted(int code) {
    if (rxPermissions == null) {
      rxPermissions = new RxPermissions(this);
    }

    Loge.d("doAfterPermissionGranted policyAccept: " + policyAccept);
    Loge.d("doAfterPermissionGranted WRITE_EXTERNAL_STORAGE : " + rxPermissions
        .isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE));

    switch (code) {
      case PermissionLocation.PERMISSION_FIRST_TIME:
        uploadInformation();
        logInit();
        initFeedFragment();

        // after all
        Disposable startupDisposable = Observable.just(1)
            .filter(i -> policyAccept)
            .delay(3, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(i -> {
              if (youthDialogFragment == null || !youthDialogFragment.isAdded()) {
                if (youthCloseDialogFragment == null || !youthCloseDialogFragment.isAdded()) {
                  showSomeActivityDialog();
                  checkUpdate();
                  navigator.launchWifiKeyService(this);
                  navigator.launchWifiKeySpeedService(this);
                }
              }
            }, Loge::w);
        compositeDisposable.add(startupDisposable);
        break;
      // The location grant is checked again here. Either way the wifi red dot is hidden and stored
      // as off.
      case PermissionLocation.PERMISSION_WIFI:
        if (rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
          navigator.toWifiMasterKey(this);
        } else {
          toastHelper.showToastShort(R.string.request_permission_toast);
        }
        showFooterRedDot(footerWifi, false);
        sharedPreferences.edit().putBoolean(SP_FOOTER_RED_DOT_WIFI, false).apply();
        break;
      default:
        break;
    }
  }

  public boolean isHomeTab() {
    return currentTabId == R.id.button_home;
  }

  /**
   * Forwards image picking to the mine fragment and reward video results to the card fragment. A
   * back-home result from settings returns to home and opens login. A successful login that
   * carries data jumps to the path it holds; a failure there is logged.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    Loge.d("onActivityResult requestCode: " + requestCode);
    Loge.d("onActivityResult resultCode: " + resultCode);
    Loge.d("onActivityResult data: " + data);

    if (requestCode == AvatarHelper.REQUEST_CODE_CHOOSE_IMAGE) {
      if (mineParentFragment != null) {
        mineParentFragment.activityResult(requestCode, resultCode, data);
      }
    }

    if (requestCode == MineSettingsActivity.REQUEST_CODE_BACK_HOME
        && resultCode == MineSettingsActivity.RESULT_CODE_BACK_HOME) {
      selectHome();
      navigator.toLogin(this);
    }

    if (requestCode == RewardVideoActivity.REQUEST_CODE) {
      if (operationCardFragment != null) {
        operationCardFragment.onActivityResult(requestCode, resultCode, data);
      }
    }

    // 登录
    if (requestCode == LoginActivity.REQUEST_CODE_LOGIN
        && resultCode == LoginActivity.RESULT_CODE_LOGIN_SUCCESS && data != null) {
      try {
        String path = data.getStringExtra("extra_quick_login_path");
        navigator.nativeJump(this, path);
      } catch (Exception e) {
        Loge.w(e);
      }
    }
  }

  /**
   * The feed gets the first chance to consume back. On home with the feed collapsed, the exit
   * dialog shows; anywhere else, back returns to home.
   */
  @Override
  public void onBackPressed() {
    if (feedFragment != null && feedFragment.backPressed()) {
      return;
    }

    if (currentTabId == R.id.button_home && overScrollView != null && !overScrollView.isShowFeed()) {
      showFinishBackDialog();
    } else {
      selectHome();
    }
  }

  /**
   * Registered in enableScroll; picking a channel in the feed expands it.
   */
  @Override
  public void onChannelSelected() {
    showFeed(true);
  }

  /**
   * Callback for the syncs started by reloadConfig: re-applies ads, adds the usage panel once, and
   * redraws the gift dot and footer tabs. It also keeps the promotion settings for
   * showSomeActivityDialog and stores the splash switch.
   */
  @Override
  public void onConfigLoaded() {
    Loge.d("onConfigLoaded");

    initAdFragment();
    // The usage panel syncs the config itself, so it joins after the home's own sync is done.
    if (trafficUsageFragment == null) {
      trafficUsageFragment = new TrafficUsageCUFragment();
      getSupportFragmentManager().beginTransaction()
          .add(R.id.traffic_usage_container, trafficUsageFragment).commitNow();
    }
    showTopGift();
    handleFooterConfig();

    // get promotion parameters
    // dialog type, 0: login guidance, 1: apply new card dialog
    MasterSimOpenPromotionDlg promotionParam =
        onlineConfigModel.getConfig(MasterSimOpenPromotionDlg.class);
    promotionDialogType = promotionParam.getDlgType();
    promotionRedirection = promotionParam.getRedirection();
    Loge.d("dialogType: " + promotionDialogType);
    Loge.d("redirection: " + promotionRedirection);

    // cache the splash switch
    MasterSimSplashAd splashBean = onlineConfigModel.getConfig(MasterSimSplashAd.class);
    sharedPreferences.edit().putBoolean("SP_KEY_SPLASH_ENABLE",
        splashBean.getSwitch()).apply();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Views are bound before initToolbar and initViews use the bound fields. policyDialogShow runs
    // before the home tab is selected, and the footer is drawn before handleFooterConfig may add
    // the wifi and web tabs.
    super.onCreate(savedInstanceState);

    allOnlineConfigModel = onlineConfigModel;

    // safe apk check
    apkSafeCheck();

    AnalyticsHelper.wnk_appopen(this);

    showFinishAnimation = false;
    setContentView(R.layout.activity_main);

    unbinder = ButterKnife.bind(this);

    StatusBarUtil.setColor(this, 0xff0285f0);

    initToolbar();
    initViews();
    policyDialogShow();
    selectFooterButton(R.id.button_home);
    handleFooterConfig();

    initData(getIntent());
    initChildFragment();
    registerReceiver();

    showNotificationPermissionDialog = false;
    // policyAccept stays false unless the stored consent flag is also true.
    policyAccept = policyAccept && sharedPreferences.getBoolean(SP_POLICY_ACCEPT, false);

    AnalyticsHelper.wnk_hp_open(this, policyAccept ? WKID.getInstance().get(mainApplication) : "",
        "create");

    Loge.d("showNotificationDialog onCreate");
    // Copies the youth state into the show-close flag, so with youth mode on showFeed offers the
    // close prompt once per creation.
    sharedPreferences.edit().putBoolean("sp_youth_mode_show_close", sharedPreferences.getBoolean("sp_youth_mode_state", false)).apply();
  }

  /**
   * Disposes pending Rx work before unbinding, so nothing held in compositeDisposable runs against
   * views that unbind has released.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();

    compositeDisposable.clear();
    unbinder.unbind();
    unregisterReceiver();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    initData(intent);
  }

  @Override
  protected void onPause() {
    super.onPause();
    isPaused = true;
    dismissShare();

    showNotificationPermissionDialog = true;
  }

  /**
   * Reloads messages when the network is valid; otherwise shows the network dialog, which the
   * receiver later closes.
   */
  @Override
  protected void onPostResume() {
    super.onPostResume();

    if (InfoUtils.isNetworkValid(this)) {
      reloadMessages();
    } else {
      showNetworkValidDialog();
    }
  }

  /**
   * Sends the open event with the WKID only when consent is held, refreshes the title, hides the
   * launcher badge, may show the notification dialog and resyncs config on every resume. isPaused
   * turns false only at the end.
   */
  @Override
  protected void onResume() {
    super.onResume();

    Loge.d("showNotificationDialog onResume");
    AnalyticsHelper.wnk_hp_open(this, policyAccept ?
        WKID.getInstance().get(mainApplication) : "", "resume");

    render();
    BadgeUtils.hideBadge();
    showNotificationDialog();
    reloadConfig();
    isPaused = false;
  }

  /**
   * 滚动过程中的状态回调
   */
  @Override
  public void onScroll(boolean showFeed, boolean touchUp, int scrollY) {
    // Any scroll reselects home. While the feed is reported shown, lifting the finger stores
    // showFeed false on the scroll view and anything else stores true; a hidden-feed report always
    // stores false.
    Loge.d("show feed: " + showFeed);
    setHomeTitleVisibility(showFeed ? View.GONE : View.VISIBLE);
    selectFooterButton(R.id.button_home);

    if (overScrollView != null) {
      if (showFeed) {
        overScrollView.setShowFeed(!touchUp);
      } else {
        overScrollView.setShowFeed(false);
      }
    }
  }

  @Override
  protected void onStop() {
    super.onStop();

    if (UserModel.isNotMasterCarrier(userModel.getCarrierPackage())) {
      sharedPreferences.edit().putBoolean("new_comer_benefit", true).apply();
    }
  }

  /**
   * Refreshes the title and the three child fragments; getShareReward calls it after a successful
   * reward.
   */
  public void reload() {
    render();
    if (mineParentFragment != null && !mineParentFragment.isDetached()) {
      mineParentFragment.reloadViews();
    }
    if (operationCardFragment != null && !operationCardFragment.isDetached()) {
      operationCardFragment.render();
    }
    if (advertisementFragment != null && !advertisementFragment.isDetached()) {
      advertisementFragment.reload(false);
    }
  }

  /**
   * Only the mine fragment is reloaded here, unlike reload.
   */
  public void reloadMain() {
    if (mineParentFragment != null && !mineParentFragment.isDetached()) {
      mineParentFragment.reloadViews();
    }
  }

  /**
   * The normal title and the news back bar are exclusive: a visible title hides the back bar, and
   * any other value, GONE or INVISIBLE, shows it.
   */
  public void setHomeTitleVisibility(int visibility) {
    if (toolbarNormalTitle != null && toolbarNewsBack != null) {
      Loge.d("setHomeTitleVisibility currentTabId home?： " + (currentTabId == R.id.button_home));
      Loge.d("setHomeTitleVisibility： " + visibility);
      toolbarNormalTitle.setVisibility(visibility);
      toolbarNewsBack.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
  }

  /**
   * Reuses one share sheet, updating its config, phone, title, origin and carrier on each call.
   * The receiver requests a share reward when a success broadcast's origin contains "homePage".
   */
  public void shareContent(String shareContentText, String origin) {
    if (bottomShareDialogFragment == null) {
      bottomShareDialogFragment = new BottomShareDialogFragment();
    }

    switch (origin) {
      case "homePage":
        AnalyticsHelper.wnk_homePage_share(this);
        break;
    }

    Loge.d("shareContent origin： " + origin);

    bottomShareDialogFragment.setOnlineConfigModel(onlineConfigModel);
    bottomShareDialogFragment.setPhone(userModel.getPhoneNumber());
    bottomShareDialogFragment.setShareTitleString(shareContentText);
    bottomShareDialogFragment.setOrigin(origin);
    bottomShareDialogFragment.setOperator(userModel.getCarrier());
    if (!bottomShareDialogFragment.isAdded()) {
      bottomShareDialogFragment.show(getSupportFragmentManager(), "HomeShare");
    }
  }

  /**
   * Opening the feed may first raise a youth prompt. intervalDay is whole days since the last
   * youth prompt: 50 hours gives 50/24 = 2, so with interval 1 the prompt shows and the time is
   * stored; a stored 0 counts as a very large number of days. With youth mode on, the close prompt
   * shows once and clears its flag.
   */
  public void showFeed(boolean showFeed) {
    Loge.d("showFeed show: " + showFeed);

    if (showFeed) {
      MasterSimYouthConf masterSimYouthConf = onlineConfigModel.getConfig(MasterSimYouthConf.class);
      long youthShowInterval = sharedPreferences.getLong("sp_youth_mode_show_time", 0);
      int intervalDay = (int) ((System.currentTimeMillis() - youthShowInterval) / 3600000) / 24;

      boolean youthPopWin =
          userModel.isLogin() && masterSimYouthConf.isPopWin();
      if (youthPopWin) {
        AnalyticsHelper.ym_pop_trigger(this);
      }

      boolean youthModeValue = sharedPreferences.getBoolean("sp_youth_mode_state", false);
      if (!youthModeValue) {
          if (masterSimYouthConf.isSwitchValue() && intervalDay > masterSimYouthConf.getInterval()) {
              AnalyticsHelper.ym_pop_freq(this);
              sharedPreferences.edit().putLong("sp_youth_mode_show_time", System.currentTimeMillis()).apply();
              showYouthDialog();
          }
      } else {
          if (sharedPreferences.getBoolean("sp_youth_mode_show_close", false)) {
              sharedPreferences.edit().putBoolean("sp_youth_mode_show_close", false).apply();
              showYouthCloseDialog();
          }
      }
    }

    setHomeTitleVisibility(showFeed ? View.GONE : View.VISIBLE);

    // Expanding scrolls to the bottom, where the feed sits, and collapsing scrolls back to the
    // top; both record the state on the scroll view.
    if (overScrollView != null) {
      if (showFeed) {
        AnalyticsHelper.wnk_homepulldown(this);
        AnalyticsHelper.wnk_feed(this);
        overScrollView.smoothScrollToBottom();
        overScrollView.setShowFeed(true);
        Loge.d("show feed log");
      } else {
        overScrollView.setShowFeed(false);
        overScrollView.smoothScrollToTop();
      }
    }
  }

  /**
   * Shows the bubble whenever the view exists, even when no icon URL is set; only with an icon
   * does it load the image and wire the click. The jump URL gets a userType value carrying the
   * carrier package.
   */
  public void showPopBubble() {
    Loge.d("showPopActivity: " + popBubble);

    if (popBubble != null) {
          MasterSimBubbleConf config = onlineConfigModel.getConfig(MasterSimBubbleConf.class);
          String iconUrl = config.getHpApplyIcon();
          String jumpUrl = config.getHpApplyUrl();
          jumpUrl = WebUrls.addUrlValue(jumpUrl, "userType", userModel.getCarrierPackage());

          popBubble.setVisibility(View.VISIBLE);
          AnalyticsHelper.wnk_bubShow(this);
          Loge.d("showPopActivity iconUrl: " + iconUrl);
          Loge.d("showPopActivity jumpUrl: " + jumpUrl);

          if (!TextUtils.isEmpty(iconUrl)) {
              Glide.with(this).load(iconUrl).into(popBubble);
              String finalJumpUrl = jumpUrl;
              RxView.clicks(popBubble).throttleFirst(500, TimeUnit.MILLISECONDS)
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(o -> {
                          AnalyticsHelper.wnk_bubClick(this);
                          if (userModel.isLogin()) {
                              navigator.toWeb(this, finalJumpUrl, false);
                          } else {
                              navigator.toLogin(this);
                          }
                      });
        }
    }
  }

  /**
   * Reuses one scratch dialog. source goes to the dialog and to the show event, and cancelling it
   * re-renders the card.
   */
  public void showScratchDialogFragment(int source) {
    if (scratchDialogFragment == null) {
      scratchDialogFragment = ScratchDialogFragment.newInstance();
    }

    scratchDialogFragment.setSource(source);
    scratchDialogFragment.setCancelEvent(() -> {
      Loge.d("scratchDialogFragment cancel");

      if (operationCardFragment != null) {
        operationCardFragment.render();
      }
    });
    if (!scratchDialogFragment.isAdded()) {
      AnalyticsHelper.wnk_priUpgrade_dlgShow(this, source);
      scratchDialogFragment.show(getSupportFragmentManager(), "scratchDialogFragment");
    }
  }

  /**
   * The gift dot needs both the online reminder and the local flag, which defaults to true and is
   * set false by a gift click.
   */
  public void showTopGift() {
    if (actionGiftLayout != null && actionGiftImage != null && actionGiftRedDot != null) {
      MasterSimTopSmallIconConf onlineConfig = onlineConfigModel.getConfig(MasterSimTopSmallIconConf.class);
      boolean deleteReminder = sharedPreferences.getBoolean(SP_GIFT_REMINDER, true);

      Loge.d("reminder online: " + onlineConfig.isTopGiftReminder());
      Loge.d("reminder local: " + deleteReminder);

      actionGiftRedDot.setVisibility(
          onlineConfig.isTopGiftReminder() && deleteReminder ? View.VISIBLE : View.INVISIBLE);
    }
  }

  public void showTopOperationIcon() {
    if (actionActivityLayout != null && actionActivityImage != null && actionActivityRedDot != null) {
      MasterSimTopSmallIconConf onlineConfig = onlineConfigModel.getConfig(MasterSimTopSmallIconConf.class);
      topSmallIconUrl = onlineConfig.getOptIcon();
      String optUrl = onlineConfig.getOptUrl();

      // Without both an icon and a jump URL, the top activity entry is hidden. The return also
      // clears topSmallIconUrl, so home selection keeps the entry hidden on the next
      // refresh.
      if (TextUtils.isEmpty(optUrl) || TextUtils.isEmpty(topSmallIconUrl)) {
        topSmallIconUrl = "";
        actionActivityLayout.setVisibility(View.GONE);
        return;
      }

      // The dot shows when the online reminder is on and the stored click time is not today. For
      // example, a stored 0, never clicked, shows it.
      long optTime = sharedPreferences.getLong(SP_OPT_REMINDER, 0);
      Loge.d("reminder Opt online: " + onlineConfig.isOptReminder());
      Loge.d("reminder Opt local: " + optTime);

      actionActivityRedDot.setVisibility(
          onlineConfig.isOptReminder() && !DateUtils.isToday(optTime) ? View.VISIBLE : View.INVISIBLE);
      actionActivityLayout.setVisibility(View.VISIBLE);
      AnalyticsHelper.wnk_topIconShow(this);

      ((RequestBuilder) Glide.with(this).load(topSmallIconUrl).placeholder(R.drawable.ic_home_game))
          .into(actionActivityImage);

      // A click stores the current time as the reminder time, hiding the dot for the rest of the
      // day, then opens the URL or login.
      RxView.clicks(actionActivityImage).throttleFirst(500, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(o -> {
            AnalyticsHelper.wnk_topIconClick(this);
            sharedPreferences.edit().putLong(SP_OPT_REMINDER, System.currentTimeMillis()).apply();
            if (actionActivityRedDot != null) {
              actionActivityRedDot.setVisibility(View.INVISIBLE);
            }

            if (userModel.isLogin()) {
              navigator.toWeb(this, optUrl, false);
            } else {
              navigator.toLogin(this);
            }
          });
    }
  }
}
