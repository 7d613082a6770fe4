/*
 * Drives the home-screen card area. It loads the user's activity list through homeDataModel,
 * places one OperationCardView in innerViewContainer, and runs the acquire, reward and notice
 * flows that the card views start. render allows only one load at a time, and renderSubCardView
 * turns each response into a card choice. The card views are built with this fragment as their
 * callback. Acquiring branches on the card type string, the apply type, online switches and
 * SharedPreferences flags, and ends in a direct request, a waiting and countdown dialog pair, or a
 * full-screen ad whose result returns through onActivityResult. Every dialog fragment is created
 * lazily, kept for the fragment's life and shown only while it is not already added, and all
 * request subscriptions go into compositeDisposable, which onDestroyView clears.
 */
package com.elbebex.mastersim.view.main.optcard;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import proto.data.api.model.AcquireActivityResponse;
import com.protocol.api.message.ActivityInfo;
import com.protocol.api.message.ActivityListResponse;
import com.protocol.api.message.DialogItem;
import com.protocol.api.message.ProgressElementInfo;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.fragment.BaseV4Fragment;
import com.elbebex.mastersim.config.Errors;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.dialogs.CellularDataBonusDialogFragment;
import com.elbebex.mastersim.dialogs.CellularDialogActions;
import com.elbebex.mastersim.dialogs.CellularRewardVideoDialogFragment;
import com.elbebex.mastersim.dialogs.CommonNotifyDialogFragment;
import com.elbebex.mastersim.dialogs.CountDownDialogFragment;
import com.elbebex.mastersim.dialogs.CtSignDialogFragment;
import com.elbebex.mastersim.dialogs.MoneyDialogFragment;
import com.elbebex.mastersim.dialogs.ProgressDialogFragment;
import com.elbebex.mastersim.dialogs.SingleImageDialogFragment;
import com.elbebex.mastersim.dialogs.WaitingDialogFragment;
import com.elbebex.mastersim.model.ActivityRewardModel;
import com.elbebex.mastersim.model.HomeDataModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.WalletModel;
import com.elbebex.mastersim.model.api.AcquireActivity;
import com.elbebex.mastersim.model.api.AcquireActivityNoMSK;
import com.elbebex.mastersim.model.api.ExchangeReward;
import com.elbebex.mastersim.model.api.OperateData;
import com.elbebex.mastersim.model.onlineconfig.MasterSimIncentiveVideo;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.pangolinad.ads.RewardVideoActivity;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.InfoUtils;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.tools.ToastHelper;
import com.elbebex.mastersim.tools.WkLocalConfig;
import com.elbebex.mastersim.view.main.MainActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
/**
 * 首页 card 业务组装
 */
public class OperationCardFragment extends BaseV4Fragment implements OperationCardFragmentActions {


    /**
     * SharedPreferences key that is set to true when the VIP image dialog is shown.
     * acquireTheActivityWithRewardVideo reads it, so that dialog appears at most once while the
     * stored value lasts.
     */
    public static final String SP_VIP_DIALOG = "SP_VIP_DIALOG";

    @BindView(R.id.root_view)
    FrameLayout rootView;
    /**
     * Parent of the card views. Each show*View method empties it and adds one card's view, and
     * renderSameSubView scans its children to tell which card is on screen. ButterKnife leaves it
     * null before binding and after unbinding, and every show*View method checks for that before
     * touching it.
     */
    @BindView(R.id.home_card_view_container)
    FrameLayout innerViewContainer;
    /**
     * Dialog fragments are created on first use and reused. Most show methods set texts and
     * listeners again on every call before show(), and they skip show() while the instance
     * isAdded(), so a second request never stacks a duplicate dialog.
     */
    private CommonNotifyDialogFragment acquireErrorDialogFragment;
    private WaitingDialogFragment waitingDialogFragment;
    private SingleImageDialogFragment applyGuideDialogFragment;
    private CellularDataBonusDialogFragment cellularDataBonusDialogFragment;
    private CellularRewardVideoDialogFragment cellularDataBonusNoneMasterDialogFragment;
    private CommonNotifyDialogFragment inviteRewardsDialogFragment;
    private CellularRewardVideoDialogFragment cellularDataBonusRewardVideoDialogFragment;
    private MoneyDialogFragment coinBonusRewardVideoDialogFragment;
    private CellularRewardVideoDialogFragment coinBonusMasterDialogFragment;
    private CountDownDialogFragment countDownDialogFragment;
    private CtSignDialogFragment ctSignDialogFragment;
    private CommonNotifyDialogFragment newComerBenefitDialogFragment;
    private SingleImageDialogFragment cellularDataBonusVipDialogFragment;
    private ProgressDialogFragment progressDialog;

    private Unbinder unbinder;
    /**
     * Holds every request subscription made here. onDestroyView clears it, which disposes pending
     * calls so their callbacks do not run against views that are no longer bound.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Subscription of the latest home-data load. render starts a new load only while this is null
     * or disposed, so render calls that arrive during a load are dropped.
     */
    private Disposable operateDisposable = null;

    private String foldTitleText;
    private OperationCardView operationCardNotMasterView;
    private OperationCardView operationCardEmptyView;
    private OperationCardView operationCardNormalView;
    private OperationCardView operationCardSingleView;
    private OperationCardView operationCardWhiteGoldView;
    private OperationCardView operationCardAnnounce;
    private OperationCardView operationCardDefaultView;
    private OperationCardView operationCardLoadingView;
    private OperationCardView operationCardSignView;

    /**
     * Card returned by the most recent getOperationCard*View call. Each getter overwrites it,
     * including calls made only to read a view id, so it tracks the last card touched rather than
     * the card on screen.
     */
    private OperationCardView operationCardCurrent;

    /**
     * True from the start of a home-data load until that load completes or fails (onErrorLogout
     * resets it). reloadHomeData does nothing while it is set.
     */
    private boolean fetchInformation;
    private static final int ANIMATION_DURATION = 500;

    /**
     * Queue position shown by the waiting and countdown dialogs. It starts at 99, is reseeded with
     * InfoUtils.getRandomNumberInRange(90, 160) when the waiting dialog is first created, then is
     * lowered by InfoUtils.getRandomNumberInRange(0, 1) on each show and held at a floor of 10.
     */
    private int queueRange = 99;
    /**
     * SharedPreferences keys. SP_SHOW_NEW_COMER_BENEFIT gates the first automatic newcomer dialog,
     * and SP_SHARE_INVITE_TASK_TAG is a prefix that has the phone number appended to form a
     * per-user key.
     */
    public static final String SP_SHOW_NEW_COMER_BENEFIT = "new_comer_benefit";
    public static final String SP_SHARE_INVITE_TASK_TAG = "share_invite_task_tag";

    /**
     * SP_SHOW_INVITE_REWARD stores the time in milliseconds when the invite-reward dialog was last
     * shown. SP_AUTO_ACQUIRE_TRAFFIC reads as true until the coin guide's confirm button clears
     * it.
     */
    public static final String SP_SHOW_INVITE_REWARD = "show_invite_reward";
    public static final String SP_AUTO_ACQUIRE_TRAFFIC = "autoAcquireTraffic_by_param_dialog";

    /**
     * These collaborators are dereferenced without null checks everywhere below, and onViewCreated
     * already reads userModel, so each must be set before the view is created.
     */
    WebUrls webUrls;
    MainActivity mainActivity;
    ToastHelper toastHelper;
    Navigator navigator;
    UserModel userModel;
    HomeDataModel homeDataModel;
    WalletModel walletModel;
    OnlineConfigModel onlineConfigModel;
    OperateData operateData;
    AcquireActivityNoMSK acquireActivityNoMSK;
    ExchangeReward exchangeReward;
    AcquireActivity acquireActivity;
    ActivityRewardModel activityRewardModel;




    /**
     * True until the first onResume after onCreate. Only that resume passes fetchInfo=true to
     * render; later resumes pass false.
     */
    private boolean initData = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Loge.d("onCreateView");
        View root = inflater.inflate(R.layout.widget_home_card, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views, which turns rootView
        // and innerViewContainer back to null.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // clear() disposes every pending request, including operateDisposable. That makes
        // isDisposed() true, so the first render after the view is recreated passes the guard in
        // render.
        compositeDisposable.clear();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The first resume after creation loads with fetchInfo=true. forceRender is always true
        // here and the loading card is not forced.
        render(true, false, initData);
        initData = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A logged-in user sees the loading card until the first response arrives. A logged-out
        // user gets the default card when onResume calls render.
        if (userModel.isLogin()) {
            showLoadingView();
        }
    }

    private void onCardViewOpen() {
        Loge.d("onCardViewOpen: " + fetchInformation);
        // Goes through reloadHomeData, so nothing happens while a load is already running.
        reloadHomeData();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only the reward-video request code is handled. RESULT_CODE_DONE logs the finish with the
        // acquired count and then acquires with auto false. RESULT_CODE_FAIL logs and shows a
        // toast. Any other result code is ignored.
        if (requestCode == RewardVideoActivity.REQUEST_CODE) {
            if (resultCode == RewardVideoActivity.RESULT_CODE_DONE) {
                AnalyticsHelper.wnk_IncentiveVideo_finish(activityContext, homeDataModel.getAcquiredCount());
                acquireTheActivity(false);
            } else if (resultCode == RewardVideoActivity.RESULT_CODE_FAIL) {
                AnalyticsHelper.wnk_IncentiveVideo_fail(activityContext, homeDataModel.getAcquiredCount());
                toastHelper.showToastShort(R.string.activity_fail);
            }
        }
    }


    /**
     * Error handler for the home-data load. It clears fetchInformation so reloadHomeData can start
     * a new load. Only ServerError code 2 logs the user out, shows the default card and returns
     * true. Other ServerError codes show the empty card and return false, and any other throwable
     * leaves the current card on screen.
     */
    private boolean onErrorLogout(Throwable error) {
        Loge.w(error);
        fetchInformation = false;
        if (error instanceof Errors.ServerError) {
            int code = ((Errors.ServerError) error).getCode();
            if (code == 2) {
                AnalyticsHelper.wnk_session_failed(mainActivity);
                userModel.logout();
                showDefaultView();
                return true;
            }
            showEmptyView();
        }
        return false;
    }


    /**
     * Reloads with fetchInfo=true and forceRender=false, and does not force the loading card.
     * While fetchInformation is true the call does nothing, so overlapping reloads are dropped
     * here before they reach render's own guard.
     */
    private void reloadHomeData() {
        Loge.d("reloadHomeData: " + fetchInformation);
        if (!fetchInformation) {
            render(false, false, true);
        }
    }


    @Override
    public boolean shouldShowRewardVideo() {
        // Fixed at true, so each shouldShowRewardVideo() test in acquireTheActivityWithRewardVideo
        // takes its true branch.
        return true;
    }

    /**
     * Picks how an acquire starts from the cached card type. For "90377660" and "91022137" it
     * weighs the apply type, how old the first login is and the VIP flag. "90377658" uses the gold
     * switches, and non-master carriers force both switches on. Any other type acquires directly,
     * and that is the only branch that hands auto on to acquireTheActivity.
     */
    @Override
    public void acquireTheActivityWithRewardVideo(boolean auto) {
        Loge.d("acquireTheActivityWithRewardVideo auto: " + auto);
        // Online config that supplies the success and fail switches passed to
        // acquireActivityRewardVideo.
        MasterSimIncentiveVideo masterSimIncentiveVideo = onlineConfigModel.getConfig(MasterSimIncentiveVideo.class);
        if (homeDataModel.getCardTypeName() != null && (homeDataModel.getCardTypeName().equals("90377660") || homeDataModel.getCardTypeName().equals("91022137"))) {
            if (shouldShowRewardVideo()) {
                if (checkApplyType(false)) {
                    // A missing SP_FIRST_LOGIN_TIME defaults to the current time, which makes the
                    // seven-day test below false. A user with no stored first login therefore gets
                    // neither the reward video nor the VIP dialog from this branch and acquires
                    // directly.
                    long firstLoginTime = sharedPreferences.getLong("SP_FIRST_LOGIN_TIME", System.currentTimeMillis());
                    long firstTimePlus = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7);
                    Loge.d("acquireTheActivityWithRewardVideo firstLoginTime: " + firstLoginTime);
                    Loge.d("acquireTheActivityWithRewardVideo  firstTimePlus: " + firstTimePlus);


                    // firstTimePlus > firstLoginTime holds when the first login is more than seven
                    // days old. Example: a first login ten days ago gives now-7d > now-10d, which
                    // is true. A first login three days ago gives now-7d > now-3d, which is false,
                    // so the flow falls to the VIP check and then to a direct acquire.
                    if (homeDataModel.isShowRewardVideo() && firstTimePlus > firstLoginTime) {
                        acquireActivityRewardVideo(true, masterSimIncentiveVideo.isCuccPlatinumSuccessSwitch(), masterSimIncentiveVideo.isCuccPlatinumFailSwitch(), auto);
                    } else {
                        boolean vipDialogShowed = sharedPreferences.getBoolean(SP_VIP_DIALOG, false);
                        Loge.d("acquireTheActivityWithRewardVideo vipDialogShowed: " + vipDialogShowed);
                        // The VIP image goes to users past seven days who have not seen it yet.
                        // Its click acquires, and showCellularDataBonusVipDialogFragment stores
                        // SP_VIP_DIALOG, so later calls go straight to acquireTheActivity.
                        if (!vipDialogShowed && firstTimePlus > firstLoginTime) {
                            showCellularDataBonusVipDialogFragment();
                        } else {
                            acquireTheActivity(false);
                        }
                    }
                } else {
                    // When the apply type blocks a direct acquire, acquireActivityRewardVideo
                    // checks the apply type again and uses the platinum fail switch to choose
                    // between the ad and acquireTheActivity.
                    acquireActivityRewardVideo(true, masterSimIncentiveVideo.isCuccPlatinumSuccessSwitch(), masterSimIncentiveVideo.isCuccPlatinumFailSwitch(), auto);
                }
            } else {
                acquireActivityRewardVideo(false, masterSimIncentiveVideo.isCuccPlatinumSuccessSwitch(), masterSimIncentiveVideo.isCuccPlatinumFailSwitch(), auto);
            }

        } else if (homeDataModel.getCardTypeName() != null && homeDataModel.getCardTypeName().equals("90377658")) {
            // For the gold card type, the video decision comes from shouldShowRewardVideo and the
            // gold success and fail switches.
            acquireActivityRewardVideo(shouldShowRewardVideo(), masterSimIncentiveVideo.isCuccGoldSuccessSwitch(), masterSimIncentiveVideo.isCuccGoldFailSwitch(), auto);
        } else if (homeDataModel.getCardTypeName() != null && UserModel.isNotMasterCarrier(homeDataModel.getCardTypeName())) {
            // Non-master carriers ignore the online switches and pass true for both success and
            // fail.
            acquireActivityRewardVideo(shouldShowRewardVideo(), true, true, auto);
        } else {
            acquireTheActivity(auto);
        }
    }

    /**
     * Two paths chosen by checkApplyType(false). When it passes, the acquire request runs, and the
     * response picks a dialog and re-renders the matching card. When it fails, only the types
     * "90377660", "91022137" and "90377658" with a positive available count fall back to
     * activityRewardModel; every other case does nothing.
     */
    @Override
    public void acquireTheActivity(boolean auto) {
        Loge.d("acquireTheActivity applyStatus: " + homeDataModel.getApplyStatus());
        Loge.d("acquireTheActivity auto: " + auto);
        if (checkApplyType(false)) {
            // The progress dialog is shown before subscribing and dismissed in both the success
            // and error callbacks.
            showProgress();
            // debounce(1, SECONDS) drops a response that is followed by a newer one within a
            // second. The request runs on the io scheduler and its callbacks run on the main
            // thread, where dialogs and views can be touched.
            Disposable acquireDisposable = getAcquireActivityRequest()
                    .debounce(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        dismissProgress();
                        // Success requires both activity info and result 1. A non-master carrier
                        // that misses this still gets a success-style traffic dialog built from
                        // cached homeDataModel values with isFinish true. Other carriers get the
                        // failure dialog keyed by the response code and message.
                        if (response.hasActivityInfo() && response.getResult() == 1) {
                            String acquiredValue = response.getActivityInfo().getAcquiredValue();
                            String availableValue = response.getActivityInfo().getAvailableValue();
                            // availableValue must parse as a whole number, or value stays 0.
                            // Example: "30" gives 30 and "12.5" gives 0.
                            int value = 0;
                            try {
                                value = Integer.valueOf(availableValue);
                            } catch (Exception e) {
                                // keep 0 when the value is not a number
                            }

                            // Card "5000003201100238" gets the sign dialog. Every other type gets
                            // the traffic dialog, with isDay set when actType is 1 and auto passed
                            // as isFirstTime, which showTrafficDialog only logs.
                            switch (homeDataModel.getCardTypeName()) {
                                case "5000003201100238":
                                    int acquireValue = 0;
                                    // Takes the flow of the element whose applyId equals
                                    // response.getActivityInfo().getApplyId(). If several match, the last one wins. If
                                    // the list is empty or nothing matches, the value stays 0.
                                    for (ProgressElementInfo elementInfo : response.getActivityInfo().getProgressElementList()) {
                                        if (response.getActivityInfo().getApplyId() == elementInfo.getApplyId()) {
                                            acquireValue = elementInfo.getFlow();
                                        }
                                    }
                                    showCtSignDialogFragment(acquireValue, response.getActivityInfo().getRegisterTime());
                                    break;
                                default:
                                    showTrafficDialog(acquiredValue, value, homeDataModel.getCardTypeName(), response.getActivityInfo().getActType() == 1, false, false, auto);
                                    break;
                            }

                            // The cache is updated first, then the card view chosen by the same
                            // type tests is re-rendered with the fresh activity info. The
                            // white-gold types render into the white-gold card here, while
                            // renderSubCardView shows the announce card for them.
                            homeDataModel.updateActivityInfoRamCache(response.getActivityInfo());
                            if (homeDataModel.getCardTypeName() != null && (homeDataModel.getCardTypeName().equals("90377660") || homeDataModel.getCardTypeName().equals("91022137"))) {
                                getOperationCardWhiteGoldView().renderCardActivity(response.getActivityInfo(), homeDataModel.getCardTypeName(), true);
                            } else if (homeDataModel.getCardTypeName() != null && UserModel.isNotMasterCarrier(homeDataModel.getCardTypeName())) {
                                // The not-master card is re-rendered only when Build.MANUFACTURER
                                // is not exactly "Xiaomi"; the comparison is case-sensitive.
                                if (!"Xiaomi".equals(Build.MANUFACTURER)) {
                                    getOperationCardNotMasterView().renderCardActivity(response.getActivityInfo(), homeDataModel.getCardTypeName(), false);
                                }
                            } else if (homeDataModel.getCardTypeName() != null && UserModel.isNormalCarrier(homeDataModel.getCardTypeName())) {
                                getOperationCardNormalView().renderCardActivity(response.getActivityInfo(), homeDataModel.getCardTypeName(), true);
                            } else if (homeDataModel.getCardTypeName() != null && UserModel.isSingleCarrier(homeDataModel.getCardTypeName())) {
                                getOperationCardSingleView().renderCardActivity(response.getActivityInfo(), homeDataModel.getCardTypeName(), true);
                            } else if (homeDataModel.getCardTypeName() != null && homeDataModel.getCardTypeName().equals("5000003201100238")) {
                                getOperationCardSignView().renderCardActivity(response.getActivityInfo(), homeDataModel.getCardTypeName(), false);
                            }

                        } else if (UserModel.isNotMasterCarrier(homeDataModel.getCardTypeName())) {
                            showTrafficDialog(String.valueOf(homeDataModel.getAcquiredValue()), homeDataModel.getAvailableValue(), homeDataModel.getCardTypeName(), response.hasActivityInfo() && response.getActivityInfo().getActType() == 1, true, false, auto);
                        } else {
                            showAcquireFailDialog(response.getCode(), response.getMessage());
                        }
                    }, error -> {
                        // When WkLocalConfig.isDebug() is true the raw error message is toasted;
                        // otherwise the user sees the generic activity_fail text.
                        Loge.w(error);
                        WkLocalConfig.getInstance();
                        if (WkLocalConfig.isDebug()) {
                            toastHelper.showToastShort(error.getMessage());
                        } else {
                            toastHelper.showToastShort(R.string.activity_fail);
                        }
                        dismissProgress();
                    });
            compositeDisposable.add(acquireDisposable);
        } else {
            Loge.d("activityReward: " + homeDataModel.getCardTypeName());
            //新版金卡
            if (homeDataModel.getCardTypeName() != null && homeDataModel.getAvailableCount() > 0 && (homeDataModel.getCardTypeName().equals("90377660") || homeDataModel.getCardTypeName().equals("91022137") || homeDataModel.getCardTypeName().equals("90377658"))) {
                showProgress();
                // Reward request keyed only by the phone number. rewardAmount is parsed as an int.
                // A positive amount opens the coin dialog, whose button offers another round while
                // the response still reports an available count. A non-numeric amount is only
                // logged. render() then reloads the home data in either case.
                Disposable activityDisposable = activityRewardModel.request(userModel.getPhoneNumber())
                        .debounce(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(activityRewardResponse -> {
                            Loge.d("activityReward message: " + activityRewardResponse.getMessage());
                            Loge.d("activityReward available count: " + activityRewardResponse.getAvailableCount());
                            try {
                                int amount = Integer.parseInt(activityRewardResponse.getRewardAmount());
                                if (amount > 0) {
                                    showCoinBonusMasterDialogFragment(amount, activityRewardResponse.getRewardValue(), activityRewardResponse.getAvailableCount() > 0);
                                }
                            } catch (Exception e) {
                                Loge.w(e);
                            }
                            render();
                            dismissProgress();
                        }, error -> {
                            Loge.w(error);
                            WkLocalConfig.getInstance();
                            if (WkLocalConfig.isDebug()) {
                                toastHelper.showToastShort(error.getMessage());
                            } else {
                                toastHelper.showToastShort(R.string.activity_fail);
                            }
                            dismissProgress();
                        });

                compositeDisposable.add(activityDisposable);
            }
        }

    }

    /**
     * Exchanges the reward offered by the newcomer dialog's acquire-now button. On success it
     * shows the traffic dialog in exchange mode, with the exchanged value as its amount and value
     * 0; that dialog's confirm reloads the home data. On failure it only shows the
     * acquire_fail_title toast.
     */
    private void exchangeReward() {
        showProgress();
        compositeDisposable.add(exchangeReward.request(userModel.getPhoneNumber(), true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    showTrafficDialog(String.valueOf(response.getExchangedValue()), 0, homeDataModel.getCardTypeName(), false, false, true, false);
                    dismissProgress();
                }, error -> {
                    toastHelper.showToastShort(R.string.acquire_fail_title);
                    dismissProgress();
                }));
    }

    /**
     * Non-master carriers go through acquireActivityNoMSK and all others through acquireActivity.
     * Both send the cached actType, the phone number and the cached applyId from homeDataModel.
     */
    private Observable<AcquireActivityResponse> getAcquireActivityRequest() {
        if (UserModel.isNotMasterCarrier(homeDataModel.getCardTypeName())) {
            return acquireActivityNoMSK.request(homeDataModel.getActType(), userModel.getPhoneNumber(), homeDataModel.getApplyId());
        } else {
            return acquireActivity.request(homeDataModel.getActType(), userModel.getPhoneNumber(), homeDataModel.getApplyId());
        }
    }

    /**
     * If showRewardVideo is false, it acquires directly. When checkApplyType passes and success is
     * false, it acquires. When success is true with auto, it shows the reward-video dialog, but
     * only for a master card type; without auto, a non-master card goes to the ad and a master
     * card to the waiting dialog. When checkApplyType fails, fail true opens the ad and fail false
     * acquires. A non-master card with success and auto ends with nothing shown.
     */
    private void acquireActivityRewardVideo(boolean showRewardVideo, boolean success, boolean fail, boolean auto) {
        Loge.d("successSwitch: " + success);
        Loge.d("failSwitch: " + fail);
        Loge.d("auto: " + auto);

        if (showRewardVideo) {
            if (checkApplyType(false)) {
                if (success) {
                    if (auto) {
                        if (homeDataModel.getCardTypeName() != null && !UserModel.isNotMasterCarrier(homeDataModel.getCardTypeName())) {
                            // The literal 100 is the amount shown on the reward-video dialog.
                            showCellularDataBonusRewardVideoDialogFragment(100);
                        }
                    } else {
                        if (UserModel.isNotMasterCarrier(homeDataModel.getCardTypeName())) {
                            showRewardsAds();
                        } else {
                            // Master cards go to the waiting dialog first. Its confirm opens the
                            // ad, and closing it leads to the countdown dialog, which acquires
                            // when the countdown stops.
                            showWaitingDialogFragment();
                        }
                    }
                } else {
                    acquireTheActivity(false);
                }
            } else {
                if (fail) {
                    showRewardsAds();
                } else {
                    acquireTheActivity(false);
                }
            }
        } else {
            acquireTheActivity(false);
        }
    }

    @Override
    protected void doAfterPermissionGranted(int requestId) {
        super.doAfterPermissionGranted(requestId);
    }

    /**
     * Shorthand for a full reload: forceRender and fetchInfo are true and the loading card is not
     * forced. It is still dropped while a load is running.
     */
    public void render() {
        Loge.d("render");
        render(true, false, true);
    }

    /**
     * Logged-out users get the default card and no request. A new load starts only when there is
     * no earlier subscription or it isDisposed(), so overlapping calls are dropped. The
     * loading card is shown when forceLoading is set, or when the default card is on screen.
     */
    public void render(boolean forceRender, boolean forceLoading, boolean fetchInfo) {
        if (userModel.isLogin()) {
            if (operateDisposable == null || operateDisposable.isDisposed()) {
                // Set before subscribing so reloadHomeData sees the load at once. The completion
                // lambda and onErrorLogout clear it again.
                fetchInformation = true;
                if (forceLoading || forceShowLoading()) {
                    showLoadingView();
                }

                // onNext passes each response to renderSubCardView. No schedulers are applied
                // here, so the callbacks run on whatever threads homeDataModel.getData uses.
                Disposable homeDataDisposable = homeDataModel
                        .getData(fetchInfo, userModel.getPhoneNumber())
                        .subscribe(userInfoResponse -> {
                                    renderSubCardView(userInfoResponse, forceRender);
                                }, error -> onErrorLogout(error),
                                () -> fetchInformation = false
                        );
                // Kept for the guard above. Once the subscription completes, fails or is cleared,
                // isDisposed() reports true and the next render may start.
                operateDisposable = homeDataDisposable;
                compositeDisposable.add(homeDataDisposable);


            }
        } else {
            showDefaultView();
        }
    }

    /**
     * Applies a home-data response and ignores null. It updates the carrier and carrier package
     * from the cached card type and asks MainActivity to reload, then picks a card. A null or
     * empty activity list gives the empty card rendered with the whole response. Non-master
     * carriers get the not-master card rendered with forceRender false. The white-gold, normal,
     * single and "5000003201100238" types get the announce card, and any other type leaves the
     * current card in place.
     */
    private void renderSubCardView(ActivityListResponse userInfoResponse, boolean forceRender) {
        Loge.d("renderSubCardView userInfoResponse: " + userInfoResponse);
        if (userInfoResponse == null) {
            return;
        }


        userModel.setCarrier(UserModel.convertCarrierByCardType(homeDataModel.getCardTypeName()));
        homeDataModel.setCardTypeName(homeDataModel.getCardTypeName());
        userModel.setCarrierPackage(homeDataModel.getCardTypeName());

        mainActivity.reloadMain();

        Loge.d("renderSubCardView CardTypeName: " + homeDataModel.getCardTypeName());

        List<ActivityInfo> activityInfoList = userInfoResponse.getActivityInfoList();
        if (activityInfoList == null || activityInfoList.size() == 0) {
            showEmptyView();
            getOperationCardEmptyView().renderElements(userInfoResponse, forceRender);
        } else {
            // The tests run in order, so a card type that matches several of them takes the first
            // match.
            if (homeDataModel.getCardTypeName().equals("90377660") || homeDataModel.getCardTypeName().equals("91022137")) {
                showAnnounceView();
            } else if (UserModel.isNotMasterCarrier(homeDataModel.getCardTypeName())) {
                showNotMasterView();
                getOperationCardNotMasterView().renderElements(userInfoResponse, false);
            } else if (UserModel.isNormalCarrier(homeDataModel.getCardTypeName())) {
                showAnnounceView();
            } else if (UserModel.isSingleCarrier(homeDataModel.getCardTypeName())) {
                showAnnounceView();
            } else if (homeDataModel.getCardTypeName().equals("5000003201100238")) {
                showAnnounceView();
            }
        }
    }


    /**
     * Shown at most once per 24 hours, and only when both content and buttonText are non-empty.
     * Example: a stored time of 0 always passes. If the dialog was shown at 09:00, a call at 08:00
     * the next day sees 23 hours and is skipped, while one at 10:00 sees 25 hours and shows it.
     * The timestamp is written only when show() actually runs.
     */
    private void showInviteRewardsDialogFragment(String content, String buttonText) {
        Loge.d("showInviteRewardsDialogFragment content: " + content);
        Loge.d("showInviteRewardsDialogFragment buttonText: " + buttonText);
        long time = sharedPreferences.getLong(SP_SHOW_INVITE_REWARD, 0L);
        long now = System.currentTimeMillis();
        long day = TimeUnit.DAYS.toMillis(1);

        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(buttonText) && now - time > day) {
            if (inviteRewardsDialogFragment == null) {
                inviteRewardsDialogFragment = CommonNotifyDialogFragment.newInstance();
            }
            inviteRewardsDialogFragment.setTitleText(getString(R.string.share_invite_new_dialog_title));
            inviteRewardsDialogFragment.setContentText(content);
            inviteRewardsDialogFragment.setConfirmButtonText(buttonText);
            inviteRewardsDialogFragment.setCancelButtonVisibility(View.GONE);
            // Confirm opens the traffic pool and closes the dialog. The back button only logs.
            inviteRewardsDialogFragment.setConfirmButtonClickListener(() -> {
                navigator.toTrafficPool(activityContext);
                AnalyticsHelper.wnk_award_dlgOk(activityContext);
                inviteRewardsDialogFragment.dismissAllowingStateLoss();
            });
            inviteRewardsDialogFragment.setBackButtonClickListener(() -> AnalyticsHelper.wnk_award_cancel2(activityContext));
            if (!inviteRewardsDialogFragment.isAdded()) {
                sharedPreferences.edit().putLong(SP_SHOW_INVITE_REWARD, now).apply();
                AnalyticsHelper.wnk_award_dlgShow(activityContext);
                inviteRewardsDialogFragment.show(getChildFragmentManager(), "inviteRewardsDialogFragment");
            }
        }

    }

    /**
     * Seeds queueRange once, when the dialog is first created, and lowers it on every show after
     * that. Example: if each show subtracts 1, a value of 12 goes to 11, then 10, and then stays
     * at 10. Confirm opens the ad. Back and cancel both open the countdown dialog with the same
     * queueRange.
     */
    private void showWaitingDialogFragment() {
        Loge.d("showWaitingDialogFragment");

        if (waitingDialogFragment == null) {
            waitingDialogFragment = new WaitingDialogFragment();
            queueRange = InfoUtils.getRandomNumberInRange(90, 160);
        }
        queueRange = queueRange - InfoUtils.getRandomNumberInRange(0, 1);
        if (queueRange < 10) {
            queueRange = 10;
        }
        waitingDialogFragment.setQueueRange(queueRange);
        waitingDialogFragment.setType(WaitingDialogFragment.TYPE_GET);

        // The listeners are set again on each call because the dialog instance is reused across
        // shows.
        waitingDialogFragment.setConfirmButtonClickListener(() -> {
            AnalyticsHelper.wnk_IncentiveVideo1_clickOK(activityContext);
            showRewardsAds();
            dismissWaitingDialogFragment();
        });
        waitingDialogFragment.setBackButtonClickListener(() -> {
            showCountDownDialogFragment();
            dismissWaitingDialogFragment();
            AnalyticsHelper.wnk_IncentiveVideo1_cancel(activityContext);
        });
        waitingDialogFragment.setCancelButtonClickListener(() -> {
            showCountDownDialogFragment();
            dismissWaitingDialogFragment();
            AnalyticsHelper.wnk_IncentiveVideo1_cancel(getContext());
        });
        if (!waitingDialogFragment.isAdded()) {
            AnalyticsHelper.wnk_IncentiveVideo1_dlgShow(activityContext);
            waitingDialogFragment.show(getChildFragmentManager(), "WaitingDialog");
        }
    }

    /**
     * Continues the waiting flow. Confirm opens the ad, back and cancel only close the dialog, and
     * when the countdown stops the reward is acquired with auto false. So a user who closes the
     * waiting dialog still acquires once the countdown runs out, unless they close the countdown
     * dialog first.
     */
    private void showCountDownDialogFragment() {
        Loge.d("showCountDownDialogFragment");

        if (countDownDialogFragment == null) {
            countDownDialogFragment = new CountDownDialogFragment();
        }
        countDownDialogFragment.setQueueRange(queueRange);
        countDownDialogFragment.setConfirmButtonClickListener(() -> {
            AnalyticsHelper.wnk_IncentiveVideo2_clickOK(activityContext);
            showRewardsAds();
            dismissCountDownDialogFragment();
        });
        countDownDialogFragment.setBackButtonClickListener(() -> {
            AnalyticsHelper.wnk_IncentiveVideo2_cancel(activityContext);
            dismissCountDownDialogFragment();
        });
        countDownDialogFragment.setCancelButtonClickListener(() -> {
            AnalyticsHelper.wnk_IncentiveVideo2_cancel(activityContext);
            dismissCountDownDialogFragment();
        });
        countDownDialogFragment.setCountDownStopListener(() -> {
            AnalyticsHelper.wnk_IncentiveVideo2_countdownEnd(activityContext);
            acquireTheActivity(false);
            dismissCountDownDialogFragment();
        });
        if (!countDownDialogFragment.isAdded()) {
            AnalyticsHelper.wnk_IncentiveVideo2_dlgShow(activityContext);
            countDownDialogFragment.show(getChildFragmentManager(), "CountDownDialogFragment");
        }
    }

    private void dismissWaitingDialogFragment() {
        // dismissAllowingStateLoss is used so that a dismiss arriving after the state has been
        // saved does not throw.
        if (waitingDialogFragment != null && !waitingDialogFragment.isDetached()) {
            waitingDialogFragment.dismissAllowingStateLoss();
        }
    }

    private void dismissCountDownDialogFragment() {
        if (countDownDialogFragment != null && !countDownDialogFragment.isDetached()) {
            countDownDialogFragment.dismissAllowingStateLoss();
        }
    }


    /**
     * 全网通
     */
    private void showNormalView() {
        Loge.d("showCTView");
        // getOperationCardNormalView() creates the card on first use and marks it as current. The
        // early return keeps a card that is already on screen from being removed and added again.
        if (innerViewContainer == null || renderSameSubView(getOperationCardNormalView().getViewId())) {
            return;
        }
        innerViewContainer.removeAllViews();
        if (getOperationCardNormalView().getView() != null) {
            innerViewContainer.addView(getOperationCardNormalView().getView());
        }
    }

    /**
     * 非梦网
     */
    private void showNotMasterView() {
        Loge.d("showNotMasterView");
        // The not-master card follows the same pattern, but it also gets initData(), and only when
        // its view is newly attached.
        if (innerViewContainer == null || renderSameSubView(getOperationCardNotMasterView().getViewId())) {
            return;
        }
        innerViewContainer.removeAllViews();
        if (getOperationCardNotMasterView().getView() != null) {
            innerViewContainer.addView(getOperationCardNotMasterView().getView());
            getOperationCardNotMasterView().initData();
        }
    }

    /**
     * 单卡大流量
     */
    private void showSingleView() {
        Loge.d("showSingleView");
        // Same switch pattern for the single card: a null container or a card already on screen
        // ends the call before removeAllViews.
        if (innerViewContainer == null || renderSameSubView(getOperationCardSingleView().getViewId())) {
            return;
        }
        innerViewContainer.removeAllViews();
        if (getOperationCardSingleView().getView() != null) {
            innerViewContainer.addView(getOperationCardSingleView().getView());
        }
    }

    /**
     * 白金卡
     */
    private void showWhiteGoldView() {
        Loge.d("showWhiteGoldView");
        // Same switch pattern for the white-gold card.
        if (innerViewContainer == null || renderSameSubView(getOperationCardWhiteGoldView().getViewId())) {
            return;
        }
        innerViewContainer.removeAllViews();
        if (getOperationCardWhiteGoldView().getView() != null) {
            innerViewContainer.addView(getOperationCardWhiteGoldView().getView());
        }
    }

    private void showSignView() {
        Loge.d("showSignView");
        // Same switch pattern for the sign card, which acquireTheActivity also re-renders for card
        // "5000003201100238".
        if (innerViewContainer == null || renderSameSubView(getOperationCardSignView().getViewId())) {
            return;
        }
        innerViewContainer.removeAllViews();
        if (getOperationCardSignView().getView() != null) {
            innerViewContainer.addView(getOperationCardSignView().getView());
        }
    }

    private void showLoadingView() {
        Loge.d("showLoadingView");
        // The loading card replaces whatever is shown, unless it is already on screen.
        if (innerViewContainer == null || renderSameSubView(getOperationCardLoadingView().getViewId())) {
            return;
        }
        innerViewContainer.removeAllViews();
        if (getOperationCardLoadingView().getView() != null) {
            innerViewContainer.addView(getOperationCardLoadingView().getView());
        }
    }

    private void showEmptyView() {
        Loge.d("showEmptyView");
        // The empty card is shown here, and its content is filled separately by renderElements in
        // renderSubCardView.
        if (innerViewContainer == null || renderSameSubView(getOperationCardEmptyView().getViewId())) {
            return;
        }
        innerViewContainer.removeAllViews();
        if (getOperationCardEmptyView().getView() != null) {
            innerViewContainer.addView(getOperationCardEmptyView().getView());
        }
    }

    private void showDefaultView() {
        Loge.d("showDefaultView");
        // The default card is the logged-out state; forceShowLoading detects it by the
        // home_card_default id.
        if (innerViewContainer == null || renderSameSubView(getOperationCardDefaultView().getViewId())) {
            return;
        }
        innerViewContainer.removeAllViews();
        if (getOperationCardDefaultView().getView() != null) {
            innerViewContainer.addView(getOperationCardDefaultView().getView());
        }
    }

    private void showAnnounceView() {
        Loge.d("showAnnounceView");
        // The announce card is the one renderSubCardView picks for most master card types.
        if (innerViewContainer == null || renderSameSubView(getOperationCardAnnounce().getViewId())) {
            return;
        }
        innerViewContainer.removeAllViews();
        if (getOperationCardAnnounce().getView() != null) {
            innerViewContainer.addView(getOperationCardAnnounce().getView());
        }
    }

    /**
     * True while a child with id R.id.home_card_default is in the container, so render shows the
     * loading card when replacing that card even without forceLoading.
     */
    private boolean forceShowLoading() {
        Loge.d("forceShowLoading");
        return renderSameSubView(R.id.home_card_default);
    }

    /**
     * Looks at direct children only and matches on view id. A null container counts as nothing
     * shown.
     */
    private boolean renderSameSubView(int viewId) {
        if (innerViewContainer != null) {
            for (int i = 0; i < innerViewContainer.getChildCount(); i++) {
                if (innerViewContainer.getChildAt(i).getId() == viewId) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Non-master carriers pass at once, with no analytics logged. For other carriers, applyType 1
     * passes. Types 2 to 5 fail and, when isShowToast is set, show their own apply_type_*_toast
     * string. Any other value fails without a toast.
     */
    private boolean checkApplyType(boolean isShowToast) {
        Loge.d("checkApplyType: " + homeDataModel.getApplyType());
        if (UserModel.isNotMasterCarrier(homeDataModel.getCardTypeName())) {
            return true;
        }
        AnalyticsHelper.wnk_applypri(mainActivity, homeDataModel.getApplyStatus());
        int applyType = homeDataModel.getApplyType();
        switch (applyType) {
            case 1:
                return true;
            case 2:
                if (isShowToast) {
                    toastHelper.showToastShort(R.string.apply_type_next_day_toast);
                }
                break;
            case 3:
                if (isShowToast) {
                    toastHelper.showToastShort(R.string.apply_type_next_month_toast);
                }
                break;
            case 4:
                if (isShowToast) {
                    toastHelper.showToastShort(R.string.apply_type_next_period_toast);
                }
                break;
            case 5:
                if (isShowToast) {
                    toastHelper.showToastShort(R.string.apply_type_maintain_toast);
                }
                break;
            default:
        }
        return false;
    }

    /**
     * @param value       奖励值
     * @param isExchange  是否兑换
     */
    @Override
    public void showTrafficDialog(String applyId, int value, String cardTypeName, boolean isDay, boolean isFinish, boolean isExchange, boolean isFirstTime) {
        // Both dialog instances are kept. Non-master card types use the reward-video dialog and
        // the rest use the bonus dialog, both driven through the shared CellularDialogActions
        // interface.
        if (cellularDataBonusDialogFragment == null) {
            cellularDataBonusDialogFragment = CellularDataBonusDialogFragment.newInstance();
        }
        if (cellularDataBonusNoneMasterDialogFragment == null) {
            cellularDataBonusNoneMasterDialogFragment = CellularRewardVideoDialogFragment.newInstance();
        }
        CellularDialogActions cellularDialogActions = cellularDataBonusDialogFragment;
        if (UserModel.isNotMasterCarrier(cardTypeName)) {
            cellularDialogActions = cellularDataBonusNoneMasterDialogFragment;
        }
        // applyId carries the acquired value as text here. It is parsed only for the coin
        // subtitle, and text that is not an integer leaves amountInt at 0.
        int amountInt = 0;
        try {
            amountInt = Integer.parseInt(applyId);
        } catch (Exception e) {
            Loge.w(e);
        }
        // Remaining chances come from homeDataModel.getAvailableCount(), not from the isFinish
        // argument. Example: a count of 2 gives the "more" button and an empty rule, and confirm
        // opens the next ad. A count of 0 gives the "end" button and the no_chance rule, and
        // confirm only logs.
        final boolean finalIsFinish = homeDataModel.getAvailableCount() > 0;
        Loge.d("auto: " + isFirstTime);
        Loge.d("amountInt: " + amountInt);
        Loge.d("availableValue: " + value);


        // Exchange mode replaces the card-type texts and shows applyId as the amount. The dialog
        // used still depends on cardTypeName.
        if (isExchange) {
            cellularDialogActions.setDialogTitle(getString(R.string.apply_success_exchange_reward_title));
            cellularDialogActions.setDialogHint(getString(R.string.apply_success_exchange_reward_hint));
            cellularDialogActions.setDialogBtnText(getString(R.string.confirm));
            cellularDialogActions.setAmount(applyId);
        } else {
            // The coin group shows value, the available value, as its amount, while the two other
            // groups show applyId. Any other card type sets no texts here.
            switch (cardTypeName) {
                case "91022137":
                case "90377660":
                    cellularDialogActions.setDialogTitle(getString(R.string.apply_success_title_white));
                    cellularDialogActions.setDialogHint(getString(R.string.apply_success_hint_white));
                    cellularDialogActions.setDialogBtnText(getString(R.string.confirm));
                    cellularDialogActions.setAmount(applyId);
                    AnalyticsHelper.wnk_applypriSccd_dlgShow(mainActivity);
                    break;
                case "5000003201100221":
                case "5000003201100224":
                case "90377658":
                case "5000003201100243":
                case "5000003201100244":
                    cellularDialogActions.setDialogTitle(getString(R.string.apply_success_title));
                    cellularDialogActions.setDialogHint(getString(R.string.apply_success_hint));
                    cellularDialogActions.setDialogBtnText(getString(R.string.confirm));
                    cellularDialogActions.setAmount(applyId);
                    AnalyticsHelper.wnk_applypriSccd_dlgShow(mainActivity);
                    break;
                case "100860002":
                case "100860001":
                case "100000001":
                case "100100001":
                    AnalyticsHelper.wnk_getCoinSccd_dlgShow(mainActivity, homeDataModel.getAcquiredCount());
                    cellularDialogActions.setDialogTitle(getString(R.string.master_coin_exchange_dialog_title));
                    // isFinish only switches the subtitle between the day variant and the plain
                    // one; both are filled with amountInt.
                    if (isFinish) {
                        cellularDialogActions.setDialogSubtitle(getString(R.string.master_coin_exchange_dialog_subtitle_day, amountInt));
                    } else {
                        cellularDialogActions.setDialogSubtitle(getString(R.string.master_coin_exchange_dialog_subtitle, amountInt));
                    }
                    cellularDialogActions.setMeasurement(getString(R.string.coin));
                    cellularDialogActions.setDialogBtnText(getString(R.string.confirm));
                    cellularDialogActions.setAmount(String.valueOf(value));
                    // This replaces the confirm text set just above with the more or end label.
                    cellularDialogActions.setDialogBtnText(getString(finalIsFinish ? R.string.master_coin_exchange_dialog_button_more : R.string.master_coin_exchange_dialog_button_end));
                    if (!finalIsFinish) {
                        cellularDialogActions.setDialogRule(getString(R.string.master_coin_exchange_dialog_button_no_chance));
                    } else {
                        cellularDialogActions.setDialogRule("");
                    }
                    break;
                default:
                    break;
            }
        }

        // The listeners are set again on each call because the instances are reused. Each one
        // captures this call's isExchange and cardTypeName.
        cellularDialogActions.setConfirmButtonClickListener(() -> {
            if (isExchange) {
                reloadHomeData();
            } else {
                if (UserModel.isNotMasterCarrier(cardTypeName)) {
                    AnalyticsHelper.wnk_getCoinSccd_1more(mainActivity, homeDataModel.getAcquiredCount());
                    if (finalIsFinish) {
                        showRewardsAds();
                    }
                } else {
                    AnalyticsHelper.wnk_applypriSccd_clickOK(mainActivity);
                }
            }
        });
        cellularDialogActions.setCancelButtonClickListener(() -> {
            if (UserModel.isNotMasterCarrier(cardTypeName)) {
                AnalyticsHelper.wnk_getCoinSccd_close(mainActivity, homeDataModel.getAcquiredCount());
            }
        });
        cellularDialogActions.setCancelEvent(() -> {
            if (UserModel.isNotMasterCarrier(cardTypeName)) {
                AnalyticsHelper.wnk_getCoinSccd_cancle(mainActivity, homeDataModel.getAcquiredCount());
            }
        });


        // Show and add check use the same instance that was configured above, with separate tags
        // for the two dialogs.
        if (UserModel.isNotMasterCarrier(cardTypeName)) {
            if (!cellularDataBonusNoneMasterDialogFragment.isAdded()) {
                cellularDataBonusNoneMasterDialogFragment.show(getChildFragmentManager(), "trafficNoneMaster");
            }
        } else {
            if (!cellularDataBonusDialogFragment.isAdded()) {
                cellularDataBonusDialogFragment.show(getChildFragmentManager(), "traffic");
            }
        }
    }


    /**
     * The image click acquires with auto false and then dismisses. SP_VIP_DIALOG is stored when
     * the dialog is shown, before any click, so it is not offered again even if the user closes it
     * without tapping.
     */
    private void showCellularDataBonusVipDialogFragment() {
        if (cellularDataBonusVipDialogFragment == null) {
            cellularDataBonusVipDialogFragment = new SingleImageDialogFragment();
        }

        cellularDataBonusVipDialogFragment.setDialogImageResId(R.drawable.vip_dialog_bg);
        cellularDataBonusVipDialogFragment.setImageClickListener(() -> {
            acquireTheActivity(false);
            AnalyticsHelper.wnk_getPriVIP_clickOk(activityContext);
            cellularDataBonusVipDialogFragment.dismissAllowingStateLoss();
        });
        if (!cellularDataBonusVipDialogFragment.isAdded()) {
            AnalyticsHelper.wnk_getPriVIP_dlgShow(activityContext);
            sharedPreferences.edit().putBoolean(SP_VIP_DIALOG, true).apply();
            cellularDataBonusVipDialogFragment.show(getChildFragmentManager(), "cellularDataBonusVipDialogFragment");
        }
    }

    /**
     * @param fetchValue      领取值
     */
    private void showCellularDataBonusRewardVideoDialogFragment(int fetchValue) {
        // Called only from acquireActivityRewardVideo, with 100. Confirm opens the ad and
        // dismisses the dialog.
        if (cellularDataBonusRewardVideoDialogFragment == null) {
            cellularDataBonusRewardVideoDialogFragment = new CellularRewardVideoDialogFragment();
        }
        cellularDataBonusRewardVideoDialogFragment.setAmount(String.valueOf(fetchValue));
        cellularDataBonusRewardVideoDialogFragment.setDialogContentHead(getString(R.string.apply_success_head_no_master_reward_video));
        cellularDataBonusRewardVideoDialogFragment.setDialogTitle(getString(R.string.apply_success_title_no_master_reward_video));
        cellularDataBonusRewardVideoDialogFragment.setDialogRule(getString(R.string.apply_success_hint_no_master_reward_video));
        cellularDataBonusRewardVideoDialogFragment.setDialogBtnText(getString(R.string.apply_success_no_master_reward_video_button));

        cellularDataBonusRewardVideoDialogFragment.setConfirmButtonClickListener(() -> {
            showRewardsAds();
            cellularDataBonusRewardVideoDialogFragment.dismissAllowingStateLoss();
        });

        if (!cellularDataBonusRewardVideoDialogFragment.isAdded()) {
            cellularDataBonusRewardVideoDialogFragment.show(getChildFragmentManager(), "cellularDataBonusRewardVideoDialogFragment");
        }
    }

    /**
     * coin fills the subtitle and fetchValue is the displayed amount. isNotFinish picks the button
     * text and rule in the same way as the coin case in showTrafficDialog, and confirm opens
     * another ad only when it is true.
     */
    private void showCoinBonusMasterDialogFragment(int coin, String fetchValue, boolean isNotFinish) {
        if (coinBonusMasterDialogFragment == null) {
            coinBonusMasterDialogFragment = CellularRewardVideoDialogFragment.newInstance();
        }
        coinBonusMasterDialogFragment.setDialogTitle(getString(R.string.master_coin_exchange_dialog_title));
        coinBonusMasterDialogFragment.setDialogSubtitle(getString(R.string.master_coin_exchange_dialog_subtitle, coin));
        coinBonusMasterDialogFragment.setMeasurement(getString(R.string.coin));
        coinBonusMasterDialogFragment.setDialogBtnText(getString(R.string.confirm));
        coinBonusMasterDialogFragment.setAmount(fetchValue);
        coinBonusMasterDialogFragment.setDialogBtnText(getString(isNotFinish ? R.string.master_coin_exchange_dialog_button_more : R.string.master_coin_exchange_dialog_button_end));
        if (!isNotFinish) {
            coinBonusMasterDialogFragment.setDialogRule(getString(R.string.master_coin_exchange_dialog_button_no_chance));
        } else {
            coinBonusMasterDialogFragment.setDialogRule("");
        }

        coinBonusMasterDialogFragment.setConfirmButtonClickListener(() -> {
            if (isNotFinish) {
                showRewardsAds();
            }
        });

        if (!coinBonusMasterDialogFragment.isAdded()) {
            coinBonusMasterDialogFragment.show(getChildFragmentManager(), "coinBonusMasterDialogFragment");
        }
    }

    /**
     * The coin guide is shown at most once. It needs SP_AUTO_ACQUIRE_TRAFFIC (default true) and
     * userModel.isPreGetDialogShowed() false, and showing it sets the latter. Confirm opens the ad
     * and also clears the preference. Close and cancel only log, but the userModel flag set on
     * show still blocks the guide on later calls.
     */
    private void showCoinBonusRewardVideoDialogFragment(int acquireValue, String text) {

        boolean autoAcquireTraffic = sharedPreferences.getBoolean(SP_AUTO_ACQUIRE_TRAFFIC, true);

        if (autoAcquireTraffic && !userModel.isPreGetDialogShowed()) {
            if (coinBonusRewardVideoDialogFragment == null) {
                coinBonusRewardVideoDialogFragment = MoneyDialogFragment.newInstance();
            }

            Loge.d("showCoinBonusRewardVideoDialogFragment amount: " + acquireValue);
            coinBonusRewardVideoDialogFragment.setAmount(String.valueOf(acquireValue));
            coinBonusRewardVideoDialogFragment.setDialogTitle(getString(R.string.master_coin_first_dialog_title));
            coinBonusRewardVideoDialogFragment.setDialogSubtitle(getString(R.string.master_coin_first_dialog_subtitle));
            coinBonusRewardVideoDialogFragment.setDialogHint(getString(R.string.master_coin_first_dialog_hint));
            coinBonusRewardVideoDialogFragment.setDialogRule(text);
            coinBonusRewardVideoDialogFragment.setDialogBtnText(getString(R.string.master_coin_first_dialog_button));

            coinBonusRewardVideoDialogFragment.setConfirmButtonClickListener(() -> {
                AnalyticsHelper.wnk_getCoinGuide_clickOk(activityContext);
                //show ads
                showRewardsAds();
                coinBonusRewardVideoDialogFragment.dismissAllowingStateLoss();
                sharedPreferences.edit().putBoolean(SP_AUTO_ACQUIRE_TRAFFIC, false).apply();
            });
            coinBonusRewardVideoDialogFragment.setCancelButtonClickListener(() -> {
                AnalyticsHelper.wnk_getCoinGuide_close(activityContext);
                coinBonusRewardVideoDialogFragment.dismissAllowingStateLoss();
            });
            coinBonusRewardVideoDialogFragment.setCancelEvent(() -> {
                AnalyticsHelper.wnk_getCoinGuide_cancle(activityContext);
            });
            if (!coinBonusRewardVideoDialogFragment.isAdded()) {
                AnalyticsHelper.wnk_getCoinGuide_dlgShow(activityContext);
                userModel.setPreGetDialogShowed(true);
                coinBonusRewardVideoDialogFragment.show(getChildFragmentManager(), "showCoinBonusRewardVideoDialogFragment");
            }
        }
    }

    /**
     * acquireValue is the flow of the progress element that matches the response's applyId, or 0
     * when none matched. applyTime is the response's register time.
     */
    private void showCtSignDialogFragment(int acquireValue, long applyTime) {
        if (ctSignDialogFragment == null) {
            ctSignDialogFragment = new CtSignDialogFragment();
        }
        ctSignDialogFragment.setSignCount(acquireValue);
        ctSignDialogFragment.setApplyTime(applyTime);
        ctSignDialogFragment.setConfirmButtonClickListener(() -> {
            ctSignDialogFragment.dismissAllowingStateLoss();
        });
        if (!ctSignDialogFragment.isAdded()) {
            ctSignDialogFragment.show(getChildFragmentManager(), "ctSignDialogFragment");
        }
    }

    /**
     * 新人福利弹窗
     *
     * @param isFirstTime 是否一次性弹窗
     * @param dialogItem  弹窗配置
     */
    private void showNewComerBenefitDialog(boolean isFirstTime, DialogItem dialogItem) {
        // The dialog appears when the stored flag is still true (the default) or when isFirstTime
        // is false, and the flag is cleared after every pass through here. So the first automatic
        // call shows it once and later automatic calls skip it, while calls with isFirstTime false
        // show it every time.
        boolean shouldDialogShow = sharedPreferences.getBoolean(SP_SHOW_NEW_COMER_BENEFIT, true);
        Loge.d("showCustomDialog auto: " + isFirstTime);
        Loge.d("showCustomDialog shouldDialogShow: " + shouldDialogShow);

        if (shouldDialogShow || !isFirstTime) {
            if (newComerBenefitDialogFragment == null) {
                newComerBenefitDialogFragment = CommonNotifyDialogFragment.newInstance();
            }
            String title = "";
            String context = "";
            if (dialogItem != null) {
                title = dialogItem.getTitle();
                context = dialogItem.getContent();
            }
            // Title and content are applied only when non-empty. A null dialogItem leaves both
            // unset on the reused instance.
            if (!TextUtils.isEmpty(title)) {
                newComerBenefitDialogFragment.setTitleText(title);
            }
            if (!TextUtils.isEmpty(context)) {
                newComerBenefitDialogFragment.setContentText(context);
            }

            // Non-master carriers get a single OK button that only closes. Other carriers get
            // acquire-now and next-time buttons, and acquire-now runs exchangeReward. The
            // analytics calls pass 1 for a first-time call and 2 otherwise.
            if (UserModel.isNotMasterCarrier(homeDataModel.getCardTypeName())) {
                newComerBenefitDialogFragment.setDialogBg(R.drawable.good_news_dialog);

                newComerBenefitDialogFragment.setCancelButtonVisibility(View.GONE);
                newComerBenefitDialogFragment.setConfirmButtonText(getString(R.string.dialog_ok));
                AnalyticsHelper.wnk_newAcctReminder_dlgShow(mainActivity);
                newComerBenefitDialogFragment.setConfirmButtonClickListener(() -> {
                    AnalyticsHelper.wnk_newAcctReminder_close(mainActivity);
                    if (newComerBenefitDialogFragment != null) {
                        newComerBenefitDialogFragment.dismissAllowingStateLoss();
                    }
                });
            } else {
                newComerBenefitDialogFragment.setDialogBg(R.drawable.new_comer_benefit_dialog);
                newComerBenefitDialogFragment.setCancelButtonVisibility(View.VISIBLE);
                newComerBenefitDialogFragment.setCancelButtonText(getString(R.string.acquire_next_time));
                newComerBenefitDialogFragment.setConfirmButtonText(getString(R.string.acquire_now));
                AnalyticsHelper.wnk_newAcctAllowance_dlgShow(mainActivity, isFirstTime ? 1 : 2);
                newComerBenefitDialogFragment.setConfirmButtonClickListener(() -> {
                    AnalyticsHelper.wnk_newAcctAllowance_getNow(mainActivity, isFirstTime ? 1 : 2);
                    exchangeReward();
                    if (newComerBenefitDialogFragment != null) {
                        newComerBenefitDialogFragment.dismissAllowingStateLoss();
                    }
                });
                newComerBenefitDialogFragment.setCancelButtonClickListener(() -> {
                    AnalyticsHelper.wnk_newAcctAllowance_close(mainActivity, isFirstTime ? 1 : 2);
                    if (newComerBenefitDialogFragment != null) {
                        newComerBenefitDialogFragment.dismissAllowingStateLoss();
                    }
                });
            }
            if (!newComerBenefitDialogFragment.isAdded()) {
                newComerBenefitDialogFragment.show(getChildFragmentManager(), "NewComer");
            }
            // Cleared even when the dialog was already added and show() was skipped.
            sharedPreferences.edit().putBoolean(SP_SHOW_NEW_COMER_BENEFIT, false).apply();
        }
    }

    private void showApplyGuideDialogFragment(int daysAfterInstall) {
        if (applyGuideDialogFragment == null) {
            applyGuideDialogFragment = SingleImageDialogFragment.newInstance();
        }

        applyGuideDialogFragment.setDialogImageResId(R.drawable.single_image_dialog_apply_bg);
        // The image click opens the apply page for the four listed card types; "100860001" and
        // "100860002" share one URL. For other types it only logs and dismisses. daysAfterInstall
        // feeds analytics and nothing else.
        applyGuideDialogFragment.setImageClickListener(() -> {
            String cardTypeName = homeDataModel.getCardTypeName();
            switch (cardTypeName) {
                case "100000001":
                    navigator.toWeb(mainActivity, webUrls.getApplyCTNotWnk(), true);
                    break;
                case "100100001":
                    navigator.toWeb(mainActivity, webUrls.getApplyCUCCNotWnk(), true);
                    break;
                case "100860001":
                case "100860002":
                    navigator.toWeb(mainActivity, webUrls.getApplyCMCCNotWnk(), true);
                    break;
                default:
                    break;
            }
            AnalyticsHelper.wnk_promoteWnk_clickOK(activityContext, daysAfterInstall);
            if (applyGuideDialogFragment != null) {
                applyGuideDialogFragment.dismissAllowingStateLoss();
            }
        });

        if (!applyGuideDialogFragment.isAdded()) {
            applyGuideDialogFragment.show(getChildFragmentManager(), "applyGuide");
            AnalyticsHelper.wnk_promoteWnk_dlgShow(activityContext, daysAfterInstall);
        }

    }

    /**
     * errorCode 1 gets two buttons, with confirm opening phone charge for the user's number, and
     * acquire_fail_amount as fallback text. Every other code gets one button and
     * acquire_fail_common as fallback, with analytics chosen per code: 2, 3 and 4 have their own
     * events and the rest share otherReason. The instance is reused, so each branch sets the
     * cancel button's visibility again.
     */
    private void showAcquireFailDialog(int errorCode, String message) {
        if (acquireErrorDialogFragment == null) {
            acquireErrorDialogFragment = CommonNotifyDialogFragment.newInstance();
        }
        Loge.d("message: " + message);
        if (errorCode == 1) {
            if (TextUtils.isEmpty(message)) {
                message = getString(R.string.acquire_fail_amount);
            }
            AnalyticsHelper.wnk_applypriFail_outOfSvc(mainActivity);
            acquireErrorDialogFragment.setTitleText(getString(R.string.acquire_fail_title));
            acquireErrorDialogFragment.setContentText(message);
            acquireErrorDialogFragment.setConfirmButtonText(getString(R.string.acquire_charge_confirm));
            acquireErrorDialogFragment.setCancelButtonText(getString(R.string.acquire_charge_cancel));
            acquireErrorDialogFragment.setConfirmButtonClickListener(() -> {
                navigator.toPhoneCharge(mainActivity, userModel.getPhoneNumber());
                AnalyticsHelper.wnk_applypriFail_topUp(mainActivity);
                if (acquireErrorDialogFragment != null) {
                    acquireErrorDialogFragment.dismissAllowingStateLoss();
                }
            });
            acquireErrorDialogFragment.setCancelButtonClickListener(() -> {
                AnalyticsHelper.wnk_applypriFail_outOfSvcOk(mainActivity);
                if (acquireErrorDialogFragment != null) {
                    acquireErrorDialogFragment.dismissAllowingStateLoss();
                }
            });
            acquireErrorDialogFragment.setCancelButtonVisibility(View.VISIBLE);

        } else {
            if (TextUtils.isEmpty(message)) {
                message = getString(R.string.acquire_fail_common);
            }
            if (errorCode == 2) {
                AnalyticsHelper.wnk_applypriFail_timeout(mainActivity);
            } else if (errorCode == 3) {
                AnalyticsHelper.wnk_applypriFail_excdLMT(mainActivity);
            } else if (errorCode == 4) {
                AnalyticsHelper.wnk_applypriFail_maint(mainActivity);
            } else {
                AnalyticsHelper.wnk_applypriFail_otherReason(mainActivity);
            }
            acquireErrorDialogFragment.setTitleText(getString(R.string.acquire_fail_title));
            acquireErrorDialogFragment.setContentText(message);
            acquireErrorDialogFragment.setConfirmButtonText(getString(R.string.acquire_fail_confirm));
            acquireErrorDialogFragment.setConfirmButtonClickListener(() -> {
                if (errorCode == 2) {
                    AnalyticsHelper.wnk_applypriFail_timeoutOk(mainActivity);
                } else {
                    AnalyticsHelper.wnk_applypriFail_otherReasonOk(mainActivity);
                }
                if (acquireErrorDialogFragment != null) {
                    acquireErrorDialogFragment.dismissAllowingStateLoss();
                }
            });
            acquireErrorDialogFragment.setCancelButtonVisibility(View.GONE);
        }
        if (!acquireErrorDialogFragment.isAdded()) {
            acquireErrorDialogFragment.show(getChildFragmentManager(), "FailAcquire");
        }

    }

    /**
     * Needs an attached activity. When the fragment is detached nothing happens, so no ad opens.
     */
    private void showRewardsAds() {
        if (getActivity() != null) {
            navigator.toFullScreenAds(getActivity());
        }
    }

    @Override
    public void setFoldText(String text) {
        foldTitleText = text;
    }

    @Override
    public void showApplyUpgradeComboDialog() {
        mainActivity.showScratchDialogFragment(0);
    }

    @Override
    public void shareContent(String content, String origin) {
        // Copied to a local so that the null check and the call use the same reference.
        MainActivity mainActivity = this.mainActivity;
        if (mainActivity != null) {
            mainActivity.shareContent(content, origin);
        }
    }

    /**
     * 按类型展示首页配置的弹窗
     *
     * @see OperationCardFragmentActions
     */
    @Override
    public void showCustomDialog(boolean isFirst) {
        Loge.d("showCustomDialog auto: " + isFirst);
        Loge.d("showCustomDialog getDialogList: " + homeDataModel.getDialogList());

        // Each item is handled in list order, so one call can open several dialogs. Types 1 and 2
        // open the newcomer dialog. Type 3 stores the content under the per-phone share key. Type
        // 10 opens the invite dialog, with view_reward_content as fallback text. Type 11 opens the
        // coin guide with the cached acquire amount and uses the content as its rule. Other types
        // are ignored.
        if (homeDataModel.getDialogList() != null && homeDataModel.getDialogList().size() > 0) {
            for (DialogItem dialogItem : homeDataModel.getDialogList()) {
                Loge.d("showCustomDialog getDialogType: " + dialogItem.getType());
                switch (dialogItem.getType()) {
                    case 1:
                    case 2:
                        showNewComerBenefitDialog(isFirst, dialogItem);
                        break;

                    case 3:
                        // The key is SP_SHARE_INVITE_TASK_TAG followed by the phone number, so
                        // each user keeps their own tag. The content is written only when it is
                        // non-null and differs from the stored tag.
                        String tag = sharedPreferences.getString(SP_SHARE_INVITE_TASK_TAG + userModel.getPhoneNumber(), "");
                        String type = dialogItem.getContent();
                        if (type != null) {
                            if (!tag.equals(type)) {
                                sharedPreferences.edit().putString(SP_SHARE_INVITE_TASK_TAG + userModel.getPhoneNumber(), type).apply();
                            }
                        }
                        break;

                    case 10:
                        showInviteRewardsDialogFragment(!TextUtils.isEmpty(dialogItem.getContent()) ? dialogItem.getContent() : getString(R.string.view_reward_content),
                                getString(R.string.view_reward));
                        break;

                    case 11:
                        showCoinBonusRewardVideoDialogFragment(homeDataModel.getAcquireAmount(), dialogItem.getContent());
                        break;

                    default:
                        break;

                }
            }
        }
    }

    /**
     * A single spinner is shared. Overlapping requests show it once, and the first dismiss hides
     * it for all of them.
     */
    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialogFragment();
        }

        if (!progressDialog.isAdded()) {
            progressDialog.show(getChildFragmentManager(), "loading");
        }
    }

    private void dismissProgress() {
        if (progressDialog != null && !progressDialog.isDetached()) {
            progressDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Each card view is built once, with the container and collaborators present at that first
     * call, and reused afterwards. Every getter also records its card in operationCardCurrent.
     */
    private OperationCardView getOperationCardNotMasterView() {
        if (operationCardNotMasterView == null) {
            operationCardNotMasterView = new OperationCardNotMasterView(activityContext, innerViewContainer, navigator, userModel, homeDataModel, sharedPreferences, this, onlineConfigModel);
        }
        operationCardCurrent = operationCardNotMasterView;
        return operationCardNotMasterView;
    }

    private OperationCardView getOperationCardEmptyView() {
        if (operationCardEmptyView == null) {
            // The empty card takes toastHelper and webUrls instead of the data models.
            operationCardEmptyView = new OperationCardEmptyView(activityContext, innerViewContainer, toastHelper, navigator, webUrls);
        }
        operationCardCurrent = operationCardEmptyView;
        return operationCardEmptyView;
    }

    private OperationCardView getOperationCardNormalView() {
        if (operationCardNormalView == null) {
            // The normal card is the only one besides the white-gold card that receives
            // walletModel.
            operationCardNormalView = new OperationCardNormalView(activityContext, innerViewContainer, navigator, userModel, homeDataModel, walletModel, this);
        }
        operationCardCurrent = operationCardNormalView;
        return operationCardNormalView;
    }

    private OperationCardView getOperationCardSignView() {
        if (operationCardSignView == null) {
            operationCardSignView = new OperationCardCTSign(activityContext, innerViewContainer, navigator, userModel, homeDataModel, this);
        }
        operationCardCurrent = operationCardSignView;
        return operationCardSignView;
    }

    private OperationCardView getOperationCardSingleView() {
        if (operationCardSingleView == null) {
            operationCardSingleView = new OperationCardSingleView(activityContext, innerViewContainer, navigator, userModel, homeDataModel, this);
        }
        operationCardCurrent = operationCardSingleView;
        return operationCardSingleView;
    }

    private OperationCardView getOperationCardWhiteGoldView() {
        if (operationCardWhiteGoldView == null) {
            // The white-gold card gets the widest set of collaborators, including
            // onlineConfigModel and walletModel.
            operationCardWhiteGoldView = new OperationCardWhiteGoldView(activityContext, innerViewContainer, navigator, homeDataModel, userModel, onlineConfigModel, walletModel, this);
        }
        operationCardCurrent = operationCardWhiteGoldView;
        return operationCardWhiteGoldView;
    }

    private OperationCardView getOperationCardAnnounce() {
        if (operationCardAnnounce == null) {
            operationCardAnnounce = new OperationCardAnnounce(activityContext, innerViewContainer, navigator, userModel, homeDataModel, this);
        }
        operationCardCurrent = operationCardAnnounce;
        return operationCardAnnounce;
    }

    private OperationCardView getOperationCardDefaultView() {
        if (operationCardDefaultView == null) {
            // The default card needs only the context, the container and navigator.
            operationCardDefaultView = new OperationCardDefaultView(activityContext, innerViewContainer, navigator);
        }
        operationCardCurrent = operationCardDefaultView;
        return operationCardDefaultView;
    }

    private OperationCardView getOperationCardLoadingView() {
        if (operationCardLoadingView == null) {
            // The loading card needs only the context and the container.
            operationCardLoadingView = new OperationCardLoadingView(activityContext, innerViewContainer);
        }
        operationCardCurrent = operationCardLoadingView;
        return operationCardLoadingView;
    }
}
