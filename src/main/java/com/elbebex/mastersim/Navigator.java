package com.elbebex.mastersim;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.elbebex.base.WkIntent;
import com.elbebex.conn.sdk.manager.DownloadPrompter;
import com.elbebex.conn.sdk.ui.WkSDKConnectActivity;
import com.elbebex.mastersim.config.SchemePath;
import com.elbebex.mastersim.config.SdkSwitch;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.pangolinad.ads.RewardVideoActivity;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.view.activating.ActivatingActivity;
import com.elbebex.mastersim.view.activitycenter.ActivityCenterActivity;
import com.elbebex.mastersim.view.bindphone.BindPhoneActivity;
import com.elbebex.mastersim.view.cashreward.CashRewardDetailActivity;
import com.elbebex.mastersim.view.coinstore.CoinStoreActivity;
import com.elbebex.mastersim.view.coinstore.detail.OrderStateActivity;
import com.elbebex.mastersim.view.feedback.FeedbackActivity;
import com.elbebex.mastersim.view.feedback.FeedbackDetailsActivity;
import com.elbebex.mastersim.view.feedback.FeedbackListActivity;
import com.elbebex.mastersim.view.invite.InviteActivity;
import com.elbebex.mastersim.view.login.LoginActivity;
import com.elbebex.mastersim.view.messagecenter.MessageCenterActivity;
import com.elbebex.mastersim.view.mine.MineSettingsActivity;
import com.elbebex.mastersim.view.mine.PermissionCenterActivity;
import com.elbebex.mastersim.view.mine.PersonalRecommendActivity;
import com.elbebex.mastersim.view.mine.ServicesActivity;
import com.elbebex.mastersim.view.mine.UnregisterActivity;
import com.elbebex.mastersim.view.mine.youth.YouthModeActivity;
import com.elbebex.mastersim.view.mine.youth.YouthModePwdActivity;
import com.elbebex.mastersim.view.phonecharge.PhoneChargeActivity;
import com.elbebex.mastersim.view.quicklogin.QuickLoginGuideActivity;
import com.elbebex.mastersim.view.securityauth.SecurityAuthActivity;
import com.elbebex.mastersim.view.securityauth.SecurityAuthManagerActivity;
import com.elbebex.mastersim.view.serviceverifycode.ServiceVerifyCodeActivity;
import com.elbebex.mastersim.view.simactive.SimActiveH5Activity;
import com.elbebex.mastersim.view.trafficpool.TrafficPoolActivity;
import com.elbebex.mastersim.view.userreward.UserRewardActivity;
import com.elbebex.mastersim.view.wallet.WalletActivity;
import com.elbebex.mastersim.view.web.sub.WebActivity;

/**
 * Opens the app's screens, the system settings pages and the outside apps the screens link to,
 * with the extras each target reads. Deep links name a SchemePath; a page of the signed-in user
 * first goes through login, which hands the path back to MainActivity (request 201, result 202,
 * extra "extra_quick_login_path") for nativeJump.
 */
public class Navigator {
    private final SdkSwitch sdkSwitch;
    private final UserModel userModel;

    public Navigator(SdkSwitch sdkSwitch, UserModel userModel) {
        this.sdkSwitch = sdkSwitch;
        this.userModel = userModel;
    }

    private void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void startForResult(Context context, Intent intent, int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            start(context, intent);
        }
    }

    private void open(Context context, Class<? extends Activity> target) {
        start(context, new Intent(context, target));
    }

    public void toWeb(Context context, String url, boolean showMenu) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.setData(Uri.parse(url));
        intent.putExtra(WebActivity.EXTRA_SHOW_MENU, showMenu);
        start(context, intent);
    }

    public void toSimActiveH5(Context context, String url) {
        Intent intent = new Intent(context, SimActiveH5Activity.class);
        intent.setData(Uri.parse(url));
        start(context, intent);
    }

    public void toSecurityAuth(Context context, String url, long authId, String partnerId,
                               boolean sharable, String from) {
        Intent intent = new Intent(context, SecurityAuthActivity.class);
        intent.putExtra(SecurityAuthActivity.EXTRA_AUTH_URL, url);
        intent.putExtra(SecurityAuthActivity.EXTRA_AUTH_ID, authId);
        intent.putExtra(SecurityAuthActivity.EXTRA_PARTNER_ID, partnerId);
        intent.putExtra(SecurityAuthActivity.EXTRA_SHOW_MENU, sharable);
        intent.putExtra(SecurityAuthActivity.EXTRA_FROM_LOCATION, from);
        start(context, intent);
    }

    public void toLogin(Context context) {
        toLogin(context, null);
    }

    private void toLogin(Context context, String path) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!TextUtils.isEmpty(path)) {
            intent.putExtra(LoginActivity.EXTRA_QUICK_LOGIN_PATH, path);
        }
        startForResult(context, intent, LoginActivity.REQUEST_CODE_LOGIN);
    }

    /**
     * The SIM number page of login, without the carrier one-tap login.
     */
    public void toSimActive(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(LoginActivity.EXTRA_QUICK_LOGIN_ENABLE, false);
        start(context, intent);
    }

    public void toQuickLoginGuide(Context context) {
        startForResult(context, new Intent(context, QuickLoginGuideActivity.class),
                LoginActivity.REQUEST_CODE_LOGIN);
    }

    public void toBindPhone(Context context) {
        open(context, BindPhoneActivity.class);
    }

    public void toActivating(Context context, String number, String reservedNumber) {
        Intent intent = new Intent(context, ActivatingActivity.class);
        intent.putExtra(ActivatingActivity.EXTRA_PHONE_NUMBER, number);
        intent.putExtra(ActivatingActivity.EXTRA_RESERVED_NUMBER, reservedNumber);
        start(context, intent);
    }

    public void toWallet(Context context) {
        open(context, WalletActivity.class);
    }

    public void toCoinStore(Context context) {
        open(context, CoinStoreActivity.class);
    }

    public void toOrderState(Context context) {
        open(context, OrderStateActivity.class);
    }

    public void toTrafficPool(Context context) {
        open(context, TrafficPoolActivity.class);
    }

    public void toUserReward(Context context) {
        open(context, UserRewardActivity.class);
    }

    public void toCashRewardDetail(Context context) {
        open(context, CashRewardDetailActivity.class);
    }

    public void toActivityCenter(Context context) {
        open(context, ActivityCenterActivity.class);
    }

    public void toMessageCenter(Context context) {
        open(context, MessageCenterActivity.class);
    }

    public void toInvite(Context context) {
        open(context, InviteActivity.class);
    }

    public void toServicesCenter(Context context) {
        open(context, ServicesActivity.class);
    }

    public void toFeedback(Context context) {
        open(context, FeedbackActivity.class);
    }

    public void toFeedbackList(Context context) {
        open(context, FeedbackListActivity.class);
    }

    public void toFeedbackDetails(Context context, int detailId) {
        Intent intent = new Intent(context, FeedbackDetailsActivity.class);
        intent.putExtra(FeedbackDetailsActivity.EXTRA_DETAIL_ID, detailId);
        start(context, intent);
    }

    /**
     * MainActivity goes home and to login when settings finish with RESULT_CODE_BACK_HOME.
     */
    public void toMineSettings(Context context) {
        startForResult(context, new Intent(context, MineSettingsActivity.class),
                MineSettingsActivity.REQUEST_CODE_BACK_HOME);
    }

    public void toUnregister(Context context) {
        startForResult(context, new Intent(context, UnregisterActivity.class),
                UnregisterActivity.REQUEST_CODE_BACK_HOME);
    }

    public void toSecurityAuthManager(Context context) {
        open(context, SecurityAuthManagerActivity.class);
    }

    public void toPersonalRecommend(Context context) {
        open(context, PersonalRecommendActivity.class);
    }

    public void toPermissionCenter(Context context) {
        open(context, PermissionCenterActivity.class);
    }

    public void toYouthMode(Context context) {
        open(context, YouthModeActivity.class);
    }

    public void toYouthModePwd(Context context) {
        open(context, YouthModePwdActivity.class);
    }

    public void toPhoneCharge(Context context, String phoneNumber) {
        Intent intent = new Intent(context, PhoneChargeActivity.class);
        intent.putExtra(PhoneChargeActivity.EXTRA_NUMBER, phoneNumber);
        start(context, intent);
    }

    /**
     * Code type 1 (flow free) comes back as request 51, code type 2 (traffic query) as 56.
     */
    public void toServiceVerifyCode(Context context, int codeType) {
        Intent intent = new Intent(context, ServiceVerifyCodeActivity.class);
        intent.putExtra(ServiceVerifyCodeActivity.EXTRA_CODE_TYPE, codeType);
        int requestCode = codeType == ServiceVerifyCodeActivity.EXTRA_CODE_TYPE_TRAFFIC_QUERY
                ? ServiceVerifyCodeActivity.REQUEST_CODE_TYPE_TRAFFIC_QUERY
                : ServiceVerifyCodeActivity.REQUEST_CODE_TYPE_FLOW_FREE;
        startForResult(context, intent, requestCode);
    }

    /**
     * The reward video answers request 1231 with RESULT_CODE_DONE or RESULT_CODE_FAIL.
     */
    public void toFullScreenAds(Context context) {
        startForResult(context, new Intent(context, RewardVideoActivity.class),
                RewardVideoActivity.REQUEST_CODE);
    }

    /**
     * With the connect SDK switched on, or without the Wi-Fi key app installed, the SDK's connect
     * screen opens; otherwise the installed Wi-Fi key app.
     */
    public void toWifiMasterKey(Context context) {
        if (!sdkSwitch.getConnectStatus()) {
            Intent launch = context.getPackageManager()
                    .getLaunchIntentForPackage(DownloadPrompter.wifiLocatingPackages[0]);
            if (launch != null) {
                start(context, launch);
                return;
            }
        }
        open(context, WkSDKConnectActivity.class);
    }

    public void launchWifiKeyService(Context context) {
        launchPushService(context, DownloadPrompter.wifiLocatingPackages[0]);
    }

    public void launchWifiKeySpeedService(Context context) {
        launchPushService(context, DownloadPrompter.wifiLocatingPackages[1]);
    }

    /**
     * Starts the push service of an installed partner app, telling it which app started it (as
     * StartPushService reads "source"). Nothing happens when the app is not installed.
     */
    private void launchPushService(Context context, String packageName) {
        try {
            Intent intent = new Intent(WkIntent.ACTION_PUSH_SERVICE);
            intent.setPackage(packageName);
            intent.putExtra("source", context.getPackageName());
            if (context.getPackageManager().resolveService(intent, 0) != null) {
                context.startService(intent);
            }
        } catch (Exception e) {
            Loge.w(e);
        }
    }

    public void toWeChat(Context context) {
        if (MainApplication.sWXAPI != null) {
            MainApplication.sWXAPI.openWXApp();
        }
    }

    public void launchAppDetail(Context context, String packageName, String marketPackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (!TextUtils.isEmpty(marketPackage)) {
            intent.setPackage(marketPackage);
        }
        try {
            start(context, intent);
        } catch (ActivityNotFoundException e) {
            Loge.w(e);
        }
    }

    public void toSystemSettings(Context context) {
        start(context, new Intent(Settings.ACTION_SETTINGS));
    }

    public void toAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        start(context, intent);
    }

    /**
     * The app's notification settings, or those of one channel when channelId is given.
     */
    public void toNotificationSettings(String channelId, Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(channelId == null ? Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    : Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            if (channelId != null) {
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
            }
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        start(context, intent);
    }

    /**
     * The page is the host of the link (scheme://wallet) or its last path segment
     * (scheme://host/wallet). A link without one opens nothing.
     */
    public void processUriAndJump(Context context, Uri uri) {
        if (uri == null) {
            return;
        }
        String path = uri.getLastPathSegment();
        if (TextUtils.isEmpty(path)) {
            path = uri.getHost();
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Loge.d("processUriAndJump path: " + path);
        if (!userModel.isLogin() && needsLogin(path)) {
            toLogin(context, path);
            return;
        }
        nativeJump(context, path);
    }

    private static boolean needsLogin(String path) {
        switch (path) {
            case SchemePath.USER_REWARD:
            case SchemePath.TRAFFIC_POOL:
            case SchemePath.WALLET:
            case SchemePath.COIN_STORE:
            case SchemePath.MESSAGE_CENTER:
            case SchemePath.ORDER_STATE:
            case SchemePath.ACTIVITY_CENTER:
                return true;
            default:
                return false;
        }
    }

    public void nativeJump(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        switch (path) {
            case SchemePath.USER_REWARD:
                toUserReward(context);
                break;
            case SchemePath.LOGIN:
                toLogin(context);
                break;
            case SchemePath.QUICK_LOGIN_GUIDE:
                toQuickLoginGuide(context);
                break;
            case SchemePath.FEEDBACK:
                toFeedback(context);
                break;
            case SchemePath.TRAFFIC_POOL:
                toTrafficPool(context);
                break;
            case SchemePath.WALLET:
                toWallet(context);
                break;
            case SchemePath.COIN_STORE:
                toCoinStore(context);
                break;
            case SchemePath.MESSAGE_CENTER:
                toMessageCenter(context);
                break;
            case SchemePath.ORDER_STATE:
                toOrderState(context);
                break;
            case SchemePath.ACTIVITY_CENTER:
                toActivityCenter(context);
                break;
            default:
                Loge.d("nativeJump unknown path: " + path);
                break;
        }
    }
}
