/*
 * Builds the profile tab: a header with the phone number and avatar, three amount panels (coin
 * balance, monthly traffic, total reward) and rows for orders, invites, the activity center and
 * the service center. onCreateView inflates the layout and binds the views, onViewCreated wires
 * the click streams to Navigator, and onResume calls reloadViews. reloadViews repaints the header,
 * panels and rows from the models and remote config, then starts the wallet and reward requests,
 * whose results fill the panels on the main thread. Changing the avatar first asks for a
 * permission; doAfterPermissionGranted then lazily creates an AvatarHelper, and activityResult
 * passes results to it.
 */
package com.elbebex.mastersim.view.mine;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static io.reactivex.android.schedulers.AndroidSchedulers.mainThread;
import static io.reactivex.schedulers.Schedulers.io;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.PermissionLocation;
import com.elbebex.mastersim.base.fragment.BaseV4Fragment;
import com.elbebex.mastersim.config.ShareConfig;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.model.ActivityCenterModel;
import com.elbebex.mastersim.model.CashRewardModel;
import com.elbebex.mastersim.model.HomeDataModel;
import com.elbebex.mastersim.model.TrafficPoolModel;
import com.elbebex.mastersim.model.UsageCacheModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.UserRewardModel;
import com.elbebex.mastersim.model.WalletModel;
import com.elbebex.mastersim.model.api.EditUser;
import com.elbebex.mastersim.model.api.UploadAvatar;
import com.elbebex.mastersim.model.onlineconfig.MasterSimMineActivities;
import com.elbebex.mastersim.model.onlineconfig.MasterSimMyTab;
import com.elbebex.mastersim.model.onlineconfig.MasterSimWifiShareConf;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.AvatarHelper;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.tools.SecurityUtils;
import com.elbebex.mastersim.tools.ToastHelper;
import com.elbebex.mastersim.tools.Utils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Locale;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

/**
 * initView runs in onCreateView before ButterKnife binds, so it finds wifiGuide itself; initViews
 * runs later in onViewCreated and depends on wifiGuide already being set.
 */
public class MineParentFragment extends BaseV4Fragment {

  /**
   * ButterKnife nulls these fields on unbind, which is why the async callbacks and render methods
   * check them for null.
   */
  @BindView(R.id.personal_info) FrameLayout personalInfo;
  @BindView(R.id.personal_amount_claim) FrameLayout personalAmountClaim;
  @BindView(R.id.order) FrameLayout order;
  @BindView(R.id.invite) FrameLayout invite;
  @BindView(R.id.activity_center) FrameLayout activityCenter;
  @BindView(R.id.services_center) FrameLayout servicesCenter;
  @BindView(R.id.traffic_free_div) FrameLayout trafficFreeDiv;

  @BindView(R.id.invite_div) View inviteDiv;
  @BindView(R.id.widget_amount_panel1) LinearLayout amountPanel1;
  @BindView(R.id.widget_amount_panel2) LinearLayout amountPanel2;
  @BindView(R.id.widget_amount_panel3) LinearLayout amountPanel3;
  @BindView(R.id.order_div) View orderDiv;
  @BindView(R.id.widget_amount_div2) View amountDiv2;

  /**
   * Created in onCreateView and released in onDestroyView.
   */
  private Unbinder unbinder;

  Activity activity;
  WalletModel walletModel;
  CashRewardModel cashRewardModel;
  TrafficPoolModel trafficPoolModel;
  UserModel userModel;
  UsageCacheModel usageCacheModel;
  Navigator navigator;
  WebUrls webUrls;
  ShareConfig shareConfig;
  ToastHelper toastHelper;
  OnlineConfigModel onlineConfigModel;
  HomeDataModel homeDataModel;
  ActivityCenterModel activityCenterModel;
  UserRewardModel userRewardModel;

  private ImageView headImage;
  private AvatarHelper avatarHelper;
  UploadAvatar uploadAvatar;
  EditUser editUser;
  /**
   * Last login state seen by reloadViews. It starts false, so the first resume while logged in
   * refetches banners, and a change in either direction refetches them again.
   */
  private boolean isLogin = false;

  /**
   * Created lazily by setAvatar or doAfterPermissionGranted, whichever runs first.
   */
  private RxPermissions rxPermissions;
  private View wifiGuide;

  /**
   * Only a mine switch value of exactly 1 shows the wifi guide and logs its show event; any other
   * value hides it.
   */
  private void initView(View v) {
    wifiGuide = v.findViewById(R.id.v_wifi_guide);
    if (onlineConfigModel.getConfig(MasterSimWifiShareConf.class).getMineSwitch() == 1) {
      wifiGuide.setVisibility(View.VISIBLE);
      AnalyticsHelper.wnk_mine_wifi_show(activity);
    } else {
      wifiGuide.setVisibility(View.GONE);
    }
  }

  /**
   * Every stream except the wifi guide keeps the first click in each 500 ms window and handles it
   * on the main thread. The wifi config is read once here, so its URL stays fixed until the view
   * is created again.
   */
  private void initViews() {
    MasterSimWifiShareConf masterSimWifiShareConf = onlineConfigModel.getConfig(MasterSimWifiShareConf.class);
    RxView.clicks(wifiGuide)
      .subscribe(
          ignored -> {
            Utils.gotoTargetUrl(getContext(), masterSimWifiShareConf.getWifiShareUrl());
            AnalyticsHelper.wnk_mine_wifi_click(activity);
          },
          Loge::w);
    RxView.clicks(amountPanel1)
        .throttleFirst(500L, TimeUnit.MILLISECONDS)
        .observeOn(mainThread())
        .subscribe(
            v -> {
              AnalyticsHelper.wnk_profile_myCoins(activity);
              navigator.toWallet(activity);
            },
            Loge::w);
    // Non-master carriers open the traffic pool; all others open the user reward page.
    RxView.clicks(amountPanel2)
        .throttleFirst(500L, TimeUnit.MILLISECONDS)
        .observeOn(mainThread())
        .subscribe(
            v -> {
              AnalyticsHelper.wnk_totalcollectdata(activity);
              if (UserModel.isNotMasterCarrier(userModel.getCarrierPackage())) {
                navigator.toTrafficPool(activity);
              } else {
                navigator.toUserReward(activity);
              }
            },
            Loge::w);
    RxView.clicks(order)
        .throttleFirst(500L, TimeUnit.MILLISECONDS)
        .observeOn(mainThread())
        .subscribe(
            v -> {
              AnalyticsHelper.wnk_profile_myOrders(activity);
              MasterSimMyTab config = onlineConfigModel.getConfig(MasterSimMyTab.class);
              String baseUrl = config.getTopUpOrderUrl();
              // Encrypts the phone number with SecurityUtils.encryptAES and adds it as query
              // parameter "p" to the top-up order URL from remote config.
              String url =
                  WebUrls.addUrlValue(
                      baseUrl,
                      "p",
                      SecurityUtils.encryptAES(
                          userModel.getPhoneNumber(), "YOUR_AES_KEY_16B"));
              navigator.toWeb(activity, url, false);
            },
            Loge::w);
    RxView.clicks(amountPanel3)
        .throttleFirst(500L, TimeUnit.MILLISECONDS)
        .observeOn(mainThread())
        .subscribe(
            v -> {
              AnalyticsHelper.wnk_totalearnfee(activity);
              // Compares the carrier package string exactly: one code selects the CUCC redeem
              // link, two codes select the CMCC link, and anything else gets the main product
              // page. getMyreward then receives the master-carrier flag, this link and the
              // carrier.
              String applyReward;
              if (userModel.getCarrierPackage().equals("100100001")) {
                applyReward = webUrls.getApplyCUCCRedeemRewards();
              } else if (userModel.getCarrierPackage().equals("100860001")
                  || userModel.getCarrierPackage().equals("100860002")) {
                applyReward = webUrls.getApplyCMCCRedeemRewards();
              } else {
                applyReward = webUrls.getMainProductPage();
              }
              String url = webUrls.getMyreward(!UserModel.isNotMasterCarrier(userModel.getCarrierPackage()),
                                applyReward, userModel.getCarrier());
              navigator.toWeb(activity, url, false);
            },Loge::w);
    RxView.clicks(invite)
        .throttleFirst(500L, TimeUnit.MILLISECONDS)
        .observeOn(mainThread())
        .subscribe(ignored -> inviteFriends(), Loge::w);
    RxView.clicks(activityCenter)
        .throttleFirst(500L, TimeUnit.MILLISECONDS)
        .observeOn(mainThread())
        .subscribe(
            ignored -> {
              AnalyticsHelper.wnk_profileCampaign(
                  activity, activityCenterModel.hasUnreadMessage());
              navigator.toActivityCenter(activity);
            },
            Loge::w);
    RxView.clicks(servicesCenter)
        .throttleFirst(500L, TimeUnit.MILLISECONDS)
        .observeOn(mainThread())
        .subscribe(
            ignored -> {
              AnalyticsHelper.wnk_profile_csCenter(activity);
              navigator.toServicesCenter(activity);
            },
            Loge::w);
    // Fetches banners once per view creation; reloadViews refetches them only when the login state
    // changes.
    reloadBanners();
  }

  private void inviteFriends() {
    navigator.toInvite(activity);
    AnalyticsHelper.wnk_myPage_share(activity);
  }

  /**
   * The response arrives later on the main thread, possibly after onDestroyView has nulled
   * activityCenter, so the hint update is skipped in that case.
   */
  private void reloadBanners() {
    activityCenterModel
        .fetchBanner()
        .subscribeOn(io())
        .observeOn(mainThread())
        .subscribe(
            ignored -> {
              if (activityCenter != null) {
                updateActivityCenterHint();
              }
            },
            Loge::w);
  }

  /**
   * Placeholders (-1, shown as "--") are painted only when the user is logged in and the claim
   * section is still hidden. So they appear only on the hidden-to-visible transition, and later
   * resumes don't overwrite real values drawn by reloadUserReward. The section's visibility then
   * follows the login state.
   */
  private void renderAmountClaim() {
    if (personalAmountClaim != null) {
      // Reads the current login state into a local variable; the isLogin field is not touched
      // here.
      boolean isLogin = userModel.isLogin();
      if (isLogin && personalAmountClaim.getVisibility() == View.GONE) {
        boolean isNotMasterCarrier =
            UserModel.isNotMasterCarrier(userModel.getCarrierPackage());
        renderTrafficViewBalanceItem(
            amountPanel1,
            -1,
            getString(R.string.measure_count),
            getString(R.string.master_coin_mine_balance),
            UserModel.isNotMasterCarrier(userModel.getCarrierPackage()));
        // Panel 2 and its divider appear only for master carriers.
        if (!UserModel.isNotMasterCarrier(userModel.getCarrierPackage())) {
          amountPanel2.setVisibility(View.VISIBLE);
          amountDiv2.setVisibility(View.VISIBLE);
          // Within this branch isNotMasterCarrier is false, so the monthly traffic description is
          // chosen.
          renderTrafficViewBalanceItem(
                  amountPanel2,
                  -1,
                  "MB",
                  isNotMasterCarrier ? getString(R.string.reward_one_month_traffic) : getString(R.string.reward_month_traffic),
                  false);
        } else {
          amountPanel2.setVisibility(View.GONE);
          amountDiv2.setVisibility(View.GONE);
        }
        renderTrafficViewBalanceItem(
            amountPanel3,
            -1,
            getString(R.string.measure_yen),
            getString(R.string.reward_total_cost),
            false);
      }

      personalAmountClaim.setVisibility(isLogin ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Expects the panel layout to contain the amount_value, amount_measurement and
   * amount_description children. A negative amount means "not loaded" and shows "--" in grey.
   * Otherwise the measurement picks the format in English locale: "GB" gives one decimal, the yen
   * string two decimals, and anything else none. For example, 12.345 yen shows "12.35", and 12.5
   * coins shows "13" because Formatter rounds half up.
   */
  private void renderTrafficViewBalanceItem(
      LinearLayout linearLayout,
      double amount,
      String measurement,
      String description,
      boolean autoJump) {
    Loge.d("renderTrafficViewBalanceItem description: " + description);
    if (linearLayout != null) {
      TextView amountTextView = (TextView) linearLayout.findViewById(R.id.amount_value);
      TextView amountMeasurement =
          (TextView) linearLayout.findViewById(R.id.amount_measurement);
      TextView amountDescription =
          (TextView) linearLayout.findViewById(R.id.amount_description);
      ImageView goTraffic = (ImageView) linearLayout.findViewById(R.id.go_traffic_pool);
      // Resets the accent colour on every call, so a panel greyed by a placeholder regains it once
      // a real value is drawn.
      amountTextView.setTextColor(
          ContextCompat.getColor(activity, R.color.colorAccent));
      if (amount >= 0) {
        if (measurement.equals("GB")) {
          amountTextView.setText(String.format(Locale.ENGLISH, "%.1f", amount));
        } else if (measurement.equals(getString(R.string.measure_yen))) {
          amountTextView.setText(String.format(Locale.ENGLISH, "%.2f", amount));
          Loge.d("renderTrafficViewBalanceItem yen: " + amount);
        } else {
          amountTextView.setText(String.format(Locale.ENGLISH, "%.0f", amount));
        }
      } else {
        // negative amount means the value is not loaded yet
        amountTextView.setText("--");
        amountTextView.setTextColor(0xff666666);
      }
      amountMeasurement.setText(measurement);
      amountDescription.setText(description);
    }
  }

  /**
   * The stack holds exactly one permission: storage if it is not yet granted, otherwise the
   * camera. The request goes through the base class under PERMISSION_AVATAR, and the overridden
   * doAfterPermissionGranted decides whether to open the picker.
   */
  private void setAvatar() {
    AnalyticsHelper.wnk_changeavatar(activity);
    Stack<String> permPendingRequest = new Stack<>();
    if (rxPermissions == null) rxPermissions =  new RxPermissions(this);
    if ( !rxPermissions.isGranted(WRITE_EXTERNAL_STORAGE)) {
      permPendingRequest.push(WRITE_EXTERNAL_STORAGE);
    } else {
      permPendingRequest.push(CAMERA);
    }
    requestPermissionOneByOne(PermissionLocation.PERMISSION_AVATAR, permPendingRequest, true);
  }

  private void toSimActive() {
    AnalyticsHelper.wnk_hp_clickLoginBtn(activity);
    navigator.toLogin(activity);
  }

  /**
   * The subtitle is shown only when the config's SDK switch is on. Otherwise it is an empty
   * string, and updateSettingItem then hides both the subtitle and its icon; the flag and red dot
   * are always hidden here.
   */
  private void updateActivityCenterHint() {
    Loge.d(
        "activityCenterModel.hasUnreadMessage(): " + activityCenterModel.hasUnreadMessage());
    MasterSimMineActivities config =
        onlineConfigModel.getConfig(MasterSimMineActivities.class);
    String subTitle = config.isSdkSwitch() ? config.getSubtitle() : "";
    updateSettingItem(
        activityCenter,
        getString(R.string.activity_center_title),
        subTitle,
        R.drawable.action_star,
        R.drawable.new_message_icon,
        false,
        false,
        0xffff0000);
  }

  /**
   * Fills a row by child id and skips any child the row lacks. A leadIcon or subTitleColor of 0
   * leaves the current image or colour unchanged. An empty or null title hides the title. The
   * subtitle icon is visible only when the icon is non-zero and the subtitle is non-empty, because
   * an empty subtitle hides the icon too. For example, servicesCenter passes a null subtitle, so
   * both views are hidden.
   */
  public static void updateSettingItem(
      ViewGroup viewGroup,
      String title,
      String subTitle,
      int leadIcon,
      int subTitleIcon,
      boolean flagVisible,
      boolean redDotVisible,
      int subTitleColor) {
    if (viewGroup != null) {
      ImageView leadImage = (ImageView) viewGroup.findViewById(R.id.lead_image);
      TextView titleView = (TextView) viewGroup.findViewById(R.id.title);
      ImageView subTitleIconView =
          (ImageView) viewGroup.findViewById(R.id.sub_title_icon);
      TextView subTitleView = (TextView) viewGroup.findViewById(R.id.sub_title);
      ImageView flag = (ImageView) viewGroup.findViewById(R.id.flag);
      ImageView redDot = (ImageView) viewGroup.findViewById(R.id.red_dot);
      if (leadImage != null && leadIcon != 0) {
        leadImage.setImageResource(leadIcon);
      }

      if (titleView != null) {
        if (!TextUtils.isEmpty(title)) {
          titleView.setText(title);
          titleView.setVisibility(View.VISIBLE);
        } else {
          titleView.setVisibility(View.GONE);
        }
      }

      if (subTitleView != null && subTitleIconView != null) {
        // 0 acts as "keep current colour", so a fully transparent colour cannot be requested.
        if (subTitleColor != 0) {
          subTitleView.setTextColor(subTitleColor);
        }

        if (subTitleIcon != 0) {
          subTitleIconView.setImageResource(subTitleIcon);
          subTitleIconView.setVisibility(View.VISIBLE);
        } else {
          subTitleIconView.setVisibility(View.GONE);
        }
        Loge.d("subTitle: " + subTitle);
        if (!TextUtils.isEmpty(subTitle)) {
          subTitleView.setText(subTitle);
          subTitleView.setVisibility(View.VISIBLE);
        } else {
          subTitleView.setVisibility(View.GONE);
          subTitleIconView.setVisibility(View.GONE);
        }
      }

      if (flag != null) {
        flag.setVisibility(flagVisible ? View.VISIBLE : View.GONE);
      }

      if (redDot != null) {
        redDot.setVisibility(redDotVisible ? View.VISIBLE : View.GONE);
      }
    }
  }

  /**
   * Not an override: it calls the base onActivityResult, then passes the result on only when an
   * AvatarHelper already exists, which happens only after a granted avatar permission.
   */
  public void activityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (avatarHelper != null)
      avatarHelper.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Checks the storage grant again whatever the requestId. If granted, it builds the helper once
   * from the current headImage and models and opens the picker; if not, it shows a toast.
   */
  @Override
  protected void doAfterPermissionGranted(int requestId) {
    super.doAfterPermissionGranted(requestId);
    if (rxPermissions == null) rxPermissions =  new RxPermissions(this);
    if ( rxPermissions.isGranted(WRITE_EXTERNAL_STORAGE)) {
      if (avatarHelper == null) {
        avatarHelper =
            new AvatarHelper(activity, uploadAvatar, editUser, headImage, userModel);
      }
      avatarHelper.pickPic(activity);
    } else {
      toastHelper.showToastShort(R.string.permission_avatar_toast);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_mine, container, false);
    initView(v);
    unbinder = ButterKnife.bind(this, v);
    return v;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nulls the bound fields; callbacks that arrive later see null views.
    unbinder.unbind();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Refreshes on every resume, so login, config or reward changes made in other screens show up
    // on return.
    reloadViews();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initViews();
  }

  /**
   * Does nothing when logged out. It sends two independent requests (page 1, size 10, keyed by
   * phone number), and each one fills its own panel on the main thread in whatever order they
   * complete. Panel 2 is shown only for master carriers.
   */
  public void reloadUserReward() {
    if (userModel.isLogin()) {
      userRewardModel
              .fetchUserReward(userModel.getPhoneNumber(), 1, 10)
              .subscribeOn(io())
              .observeOn(mainThread())
              .subscribe(
                      d -> {
                        renderTrafficViewBalanceItem(
                                amountPanel3,
                                userRewardModel.getTotalReward(),
                                getString(R.string.measure_yen),
                                getString(R.string.reward_total_cost),
                                false);
                        if (!UserModel.isNotMasterCarrier(
                                userModel.getCarrierPackage())) {
                          amountPanel2.setVisibility(View.VISIBLE);
                          renderTrafficViewBalanceItem(
                                  amountPanel2,
                                  userRewardModel.getTotalFlow(),
                                  "MB",
                                  getString(R.string.reward_month_traffic),
                                  false);
                        } else {
                          amountPanel2.setVisibility(View.GONE);
                        }
                      },
                      Loge::w);
      walletModel
              .getData(userModel.getPhoneNumber(), 1, 10)
              .subscribeOn(io())
              .observeOn(mainThread())
              .subscribe(
                      d -> {
                        renderTrafficViewBalanceItem(
                                amountPanel1,
                                walletModel.getCurrentCoinAmt(),
                                getString(R.string.measure_count),
                                getString(R.string.master_coin_mine_balance),
                                UserModel.isNotMasterCarrier(
                                        userModel.getCarrierPackage()));
                      },
                      Loge::w);
    }
  }

  /**
   * updateMinePreference runs first because it assigns headImage and the header listeners. The
   * amount placeholders, rows, reward requests and the banner refetch on a login change follow.
   */
  public void reloadViews() {
    updateMinePreference();
    renderAmountClaim();

    // 订单
    try {
      MasterSimMyTab masterSimMyTab = onlineConfigModel.getConfig(MasterSimMyTab.class);
      String summary = masterSimMyTab.getTopUpOrderSubtitle();
      // The order row appears only when the config switch is on and the user is logged in.
      if (masterSimMyTab.getTopUpOrderSwitch() && userModel.isLogin()) {
        order.setVisibility(View.VISIBLE);
        orderDiv.setVisibility(View.VISIBLE);
        updateSettingItem(
            order,
            getString(R.string.mine_order),
            summary,
            R.drawable.action_order,
            0,
            false,
            false,
            0xff12aeff);
      } else {
        order.setVisibility(View.GONE);
        orderDiv.setVisibility(View.GONE);
      }
    } catch (Exception e) {
        Loge.w(e);
    }

    // 邀请有礼
    updateSettingItem(
        invite,
        shareConfig.getMineShareTitle(),
        shareConfig.getMineShareSubtitle(),
        R.drawable.action_invite,
        0,
        false,
        false,
        0xff12aeff);

    // 客服中心
    updateSettingItem(
        servicesCenter,
        getString(R.string.mine_services_center),
        null,
        R.drawable.action_hot_line,
        0,
        false,
        false,
        0xff12aeff);

    updateActivityCenterHint();

    // The invite row and its divider end up hidden on every refresh, even though the row was just
    // filled from ShareConfig.
    invite.setVisibility(View.GONE);
    inviteDiv.setVisibility(View.GONE);

    reloadUserReward();

    // Refetches banners only when the login state differs from the last one seen, then records the
    // new state.
    if (isLogin != userModel.isLogin()) {
      reloadBanners();
      isLogin = userModel.isLogin();
    }
  }

  /**
   * Looks up the header views inside personalInfo on each call and reassigns headImage.
   */
  public void updateMinePreference() {
    headImage = (ImageView) personalInfo.findViewById(R.id.head_image);
    TextView header = (TextView) personalInfo.findViewById(R.id.title);
    TextView message = (TextView) personalInfo.findViewById(R.id.subtitle);
    if (userModel.isLogin()) {
      header.setText(userModel.getDisplayPhoneNumber());
      // A cancel status of 2 adds an end drawable to the phone number; any other value clears it.
      if(homeDataModel.getCancelStatus() ==2){
          TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(header,0,0,R.drawable.mine_unregistered,0);
      }else{
          TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(header,0,0,0,0);
      }
      message.setText(getString(R.string.mine_welcome));
      // With an empty avatar URL, Glide is skipped and the image view keeps whatever it showed
      // before; otherwise the image is circle-cropped over the default placeholder.
      if (!TextUtils.isEmpty(userModel.getAvatar())) {
        RequestBuilder requestOptions = (RequestBuilder) Glide.with(activity)
                .load(userModel.getAvatar())
                .placeholder(R.drawable.head_default);
        requestOptions.apply(RequestOptions.circleCropTransform()).into(headImage);
      }
    } else {
      header.setText(getString(R.string.not_login));
      message.setText(getString(R.string.mine_welcome_not_login));
      headImage.setImageResource(R.drawable.head_default);
      TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(header,0,0,0,0);
    }

    // Clicks on the whole info block reach toSimActive only while logged out; the filter runs
    // before the throttle.
    RxView.clicks(personalInfo)
        .filter(v -> !userModel.isLogin())
        .throttleFirst(500L, TimeUnit.MILLISECONDS)
        .subscribe(ignored -> toSimActive(), Loge::w);
    RxView.clicks(headImage)
        .throttleFirst(500L, TimeUnit.MILLISECONDS)
        .subscribe(
            ignored -> {
              if (userModel.isLogin()) {
                setAvatar();
              } else {
                toSimActive();
              }
            },
            Loge::w);
    // When logged in, clicking the header switches the phone number display format and rewrites
    // the text at once.
    RxView.clicks(header)
        .throttleFirst(500L, TimeUnit.MILLISECONDS)
        .subscribe(
            ignored -> {
              if (userModel.isLogin()) {
                userModel.changePhoneNumberDisplay();
                header.setText(userModel.getDisplayPhoneNumber());
              } else {
                toSimActive();
              }
            },
            Loge::w);
  }
}
