/*
 * Shows the user's traffic pool: two amount panels for acquired and exchanged MB, a progress bar
 * for the current exchange, and a list of pool items read from the reactive entity store. It
 * drives an MVI presenter through intent streams for the first page, load-more on scroll, exchange
 * clicks, and share or reward-video completion, and draws each resulting state in render(). Three
 * SharedPreferences flags connect the two sides. The intent streams write them before an emission
 * reaches the presenter, and render() reads and clears them to pick which dialog, if any, follows
 * an exchange result. A finished reward video (onActivityResult) or share (doneShare) pushes into
 * a subject, and that re-issues an exchange. Dialog fragments are created on first use, reused
 * afterwards, and shown only when not already added.
 */
package com.elbebex.mastersim.view.trafficpool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.fragment.BaseMviFragment;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.dialogs.BottomShareDialogFragment;
import com.elbebex.mastersim.dialogs.CellularDataBonusDialogFragment;
import com.elbebex.mastersim.dialogs.CommonNotifyDialogFragment;
import com.elbebex.mastersim.dialogs.ProgressDialogFragment;
import com.elbebex.mastersim.dialogs.SingleImageDialogFragment;
import com.elbebex.mastersim.dialogs.WaitingDialogFragment;
import com.elbebex.mastersim.model.HomeDataModel;
import com.elbebex.mastersim.model.TrafficPoolModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.entitiy.TrafficPoolItemEntity;
import com.elbebex.mastersim.model.onlineconfig.MasterSimIncentiveVideo;
import com.elbebex.mastersim.model.onlineconfig.MasterSimMinRedeem;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.pangolinad.TTManager;
import com.elbebex.mastersim.pangolinad.ads.RewardVideoActivity;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.InfoUtils;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.tools.ToastHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import io.requery.query.Return;
import io.requery.query.Selection;
import io.requery.reactivex.ReactiveEntityStore;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.jakewharton.rxbinding3.view.RxView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import androidx.core.content.ContextCompat;
import com.jakewharton.rxbinding3.recyclerview.RxRecyclerView;
import io.requery.reactivex.ReactiveResult;
import io.reactivex.disposables.Disposable;
public class TrafficPoolFragment extends BaseMviFragment<TrafficPoolView, TrafficPoolPresenter>
        implements TrafficPoolView {
    /**
     * Preference key set to true when render() should show the bonus or success dialog for an
     * exchange code of -1. exchange() and the completion streams set it, and render() clears it
     * once the dialog is chosen.
     */
    public static final String SP_SHOW_POP = "showPopDialog";
    /**
     * Preference key set to true when the exchange should go through the reward video. For a -1
     * code that was not done online, render() then shows the waiting dialog instead of the bonus
     * dialog.
     */
    public static final String SP_SHOW_VIDEO_POP = "showVideoDialog";
    /**
     * Preference key armed before every exchange intent, so a positive error code produces the
     * failure dialog once. render() clears it afterwards, so a later state with the same code
     * shows nothing.
     */
    public static final String SP_SHOW_VIDEO_POP_FAIL = "showVideoDialogFail";
    /**
     * Preference key holding the wall-clock millis of the last finished reward video.
     * shouldDoExchangeOnline() measures the cool-down from it.
     */
    public static final String SP_SHOW_VIDEO_SUCCESS_TIME = "showVideoSuccessTime";

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    /**
     * render() reads the amounts, display text and percent from this model directly rather than
     * from the view state.
     */
    @Inject
    TrafficPoolModel trafficPoolModel;

    @BindView(R.id.back_button_image)
    ImageView backButtonImage;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.back_button)
    ViewGroup backButton;

    @BindView(R.id.reward_amount_1)
    LinearLayout rewardAmount1;

    @BindView(R.id.reward_amount_2)
    LinearLayout rewardAmount2;

    @BindView(R.id.amount_text)
    TextView amountText;

    @BindView(R.id.amount_progress)
    ProgressBar amountProgress;

    @BindView(R.id.amount_percentage)
    TextView amountPercentage;

    @BindView(R.id.traffic_recycler_view)
    RecyclerView trafficRecyclerView;

    @BindView(R.id.traffic_empty)
    FrameLayout trafficEmpty;

    @BindView(R.id.reward_share)
    RelativeLayout rewardShare;

    @BindView(R.id.share_btn)
    TextView shareBtn;

    @BindView(R.id.traffic_button)
    LinearLayout trafficButton;

    @BindView(R.id.get_toolbar_title_more)
    TextView getToolbarTitleMore;

    @Inject Navigator navigator;
    /**
     * Queried for TrafficPoolItemEntity rows in onViewCreated and also handed to the list adapter,
     * which runs its own queries.
     */
    @Inject ReactiveEntityStore<Object> database;
    @Inject UserModel userModel;
    @Inject
    HomeDataModel homeDataModel;
    @Inject
    WebUrls webUrls;
    @Inject ToastHelper toastHelper;
    @Inject OnlineConfigModel onlineConfigModel;

    Activity activity;

    private BottomShareDialogFragment bottomShareDialogFragment;

    private ProgressDialogFragment progressDialog;

    private CellularDataBonusDialogFragment cellularDataBonusDialogFragment;

    private CommonNotifyDialogFragment exchangeErrorDialogFragment;

    private CommonNotifyDialogFragment exchangeSuccessDialogFragment;

    private CommonNotifyDialogFragment oneStepMoreDialogFragment;

    private CommonNotifyDialogFragment usingMobileNetworkDialogFragment;

    private WaitingDialogFragment waitingDialogFragment;

    private SingleImageDialogFragment applyGuideDialogFragment;

    /**
     * Holds the database subscription made in onViewCreated and is cleared in onDestroy.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Copy of the last state's isLoading. It stops load-more from firing while a page is in flight
     * and keeps the empty view hidden during loading.
     */
    private boolean isLoading = false;

    private Unbinder unbinder;

    private LinearLayoutManager linearLayoutManager;

    private TrafficPoolRecyclerViewAdapter trafficPoolRecyclerViewAdapter;

    /**
     * A single thread, so the adapter's queries run one at a time in submission order. It is shut
     * down in onDestroy.
     */
    private final ExecutorService queryExecutor = Executors.newSingleThreadExecutor();

    /**
     * Row count from the latest database emission. Both the subscription and render() combine it
     * with isLoading to toggle the empty view.
     */
    private int dataSize = 0;

    /**
     * Exposed to the presenter through shareDoneExchange(). A PublishSubject does not replay, so
     * an emission made before the presenter subscribes is lost.
     */
    private PublishSubject<Boolean> shareDoneTrigger = PublishSubject.create();

    private PublishSubject<Boolean> videoEndTrigger = PublishSubject.create();

    /**
     * Lets the first emission after doneShare() through the filter in shareDoneExchange(). That
     * stream resets it in its last doOnNext.
     */
    private boolean emmitShareDone = false;

    /**
     * Same gate for videoEndTrigger. onActivityResult sets it and videoDoneExchange() resets it.
     */
    private boolean emmitVideoDone = false;

    /**
     * Passed to the waiting dialog. The 99 only stands until showWaitingDialogFragment() first
     * creates that dialog and replaces it with getRandomNumberInRange(100, 160).
     */
    private int queueRange = 99;

    @Override
    public TrafficPoolPresenter createPresenter() {
        // Passes the injected model references, so injection must already have run when the base
        // class calls this.
        return new TrafficPoolPresenter(trafficPoolModel, userModel, homeDataModel);
    }

    @Override
    public Observable<Boolean> loadFirstPage() {
        // Fires one first-page request as soon as the presenter binds.
        return Observable.just(true);
    }

    @Override
    public Observable<Boolean> loadMore() {
        // Emits only when scrolling settles to idle, no load is running, and the last adapter
        // position is completely visible. For example, with 20 items, a last fully visible
        // position of 19 passes and 18 does not. The first filter drops events that arrive before
        // onViewCreated has built the layout manager and adapter.
        return RxRecyclerView.scrollStateChanges(trafficRecyclerView)
                .filter(__ -> linearLayoutManager != null && trafficPoolRecyclerViewAdapter != null)
                .filter(__ -> !isLoading)
                .filter(event -> event == RecyclerView.SCROLL_STATE_IDLE)
                .filter(__ -> linearLayoutManager.findLastCompletelyVisibleItemPosition() == trafficPoolRecyclerViewAdapter.getItemCount() - 1)
                .map(__ -> true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the outcome of the full-screen reward video started by showRewardsAds(). Other
        // request codes are ignored.
        Loge.d("onActivityResult resultCode: " + resultCode);
        // result of the full-screen reward video
        if (requestCode == RewardVideoActivity.REQUEST_CODE) {
            if (resultCode == RewardVideoActivity.RESULT_CODE_DONE) {
                // Recording the finish time starts the cool-down that shouldDoExchangeOnline()
                // checks before offering another video.
                sharedPreferences.edit().putLong(SP_SHOW_VIDEO_SUCCESS_TIME, System.currentTimeMillis()).apply();
                AnalyticsHelper.wnk_IncentiveVideo_finish(activityContext,1);
                // All three flags are cleared here, and then the doOnNext steps in
                // videoDoneExchange() set them to fail-armed, video-off and pop-on.
                sharedPreferences.edit().putBoolean(SP_SHOW_VIDEO_POP, false).apply();
                sharedPreferences.edit().putBoolean(SP_SHOW_POP, false).apply();
                sharedPreferences.edit().putBoolean(SP_SHOW_VIDEO_POP_FAIL, false).apply();
                // Must be set before onNext, because the filter in videoDoneExchange() checks it
                // when the value arrives.
                emmitVideoDone = true;
                videoEndTrigger.onNext(true);
            } else if (resultCode == RewardVideoActivity.RESULT_CODE_FAIL) {
                AnalyticsHelper.wnk_IncentiveVideo_fail(activityContext,1);
                toastHelper.showToastShort(R.string.activity_fail);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity serves as the analytics context here, so it must already be set when onCreate
        // runs.
        AnalyticsHelper.wnk_myDataPool_open(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_traffic_pool, container, false);
        // onDestroyView releases the binding, which resets the bound views. For this reason the
        // database callback checks trafficEmpty and the adapter for null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
        // shutdown() lets already queued queries finish but rejects new submissions.
        queryExecutor.shutdown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.trafficBlue));
        backButtonImage.setColorFilter(Color.WHITE);
        toolbarTitle.setText(R.string.traffic_pool_title);
        toolbarTitle.setTextColor(Color.WHITE);

        // Back finishes the whole host activity rather than popping this fragment.
        RxView.clicks(backButton)
                .subscribe(__ -> activity.finish(), Loge::w);

        RxView.clicks(getToolbarTitleMore)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(__ -> {
                    AnalyticsHelper.wnk_myDataPool_clickRule(activity);
                    // Picks the rule page by carrier package code. The two codes starting "10086"
                    // share one URL, "100000001" has its own, and any other code falls back to
                    // getNotWNKRule with the carrier.
                    if ("100860001".equals(userModel.getCarrierPackage()) || "100860002".equals(userModel.getCarrierPackage()) ) {
                        navigator.toWeb(activity, webUrls.getCMCCNotWNKRule(), false);
                    } else if ("100000001".equals(userModel.getCarrierPackage())) {
                        navigator.toWeb(activity, webUrls.getCTNotWNKRule(), false);
                    } else {
                        navigator.toWeb(activity, webUrls.getNotWNKRule(userModel.getCarrier()), false);
                    }
                }, Loge::w);

        // Both panels start at 0 MB until the first render fills them from the model.
        renderAmountPanel(rewardAmount1, 0.0, "MB", getString(R.string.traffic_pool_got));
        renderAmountPanel(rewardAmount2, 0.0, "MB", getString(R.string.traffic_pool_exchange));

        linearLayoutManager = new LinearLayoutManager(activity);
        trafficRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter loads rows itself when queryAsync() is called, on queryExecutor.
        trafficPoolRecyclerViewAdapter = new TrafficPoolRecyclerViewAdapter(activity, database);
        trafficPoolRecyclerViewAdapter.setExecutor(queryExecutor);
        trafficRecyclerView.setAdapter(trafficPoolRecyclerViewAdapter);

        // Selects every pool item, newest ACQUIRE_LONG_TIME first. The raw Selection is cast back
        // to Return and ReactiveResult to get the observable form.
        Selection entityQueryItem = database.select(TrafficPoolItemEntity.class);
        entityQueryItem.orderBy(TrafficPoolItemEntity.ACQUIRE_LONG_TIME.desc());
        // observableResult() emits again when the item table changes. Only the size is used here,
        // and the adapter is told to re-query for the rows themselves.
        Disposable disposable = ((ReactiveResult<TrafficPoolItemEntity>) ((Return) entityQueryItem).get())
                .observableResult()
                .map(result -> result.toList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(trafficPoolItemEntities -> {
                    dataSize = trafficPoolItemEntities.size();
                    if (trafficEmpty != null) {
                        // The empty view shows only when there are zero rows and no load is
                        // running, so a first load in progress does not flash it.
                        trafficEmpty.setVisibility(dataSize == 0 && !isLoading ? View.VISIBLE : View.GONE);
                    }
                    if (trafficPoolRecyclerViewAdapter != null) {
                        trafficPoolRecyclerViewAdapter.queryAsync();
                    }
                }, Loge::w);
        compositeDisposable.add(disposable);
        // Asks for the ad SDK permissions up front, so the reward video can play later.
        requestPermissionForAds();
    }

    @Override
    public void render(TrafficPoolViewState state) {
        // A missing network only raises a toast; the panels still render from the model's current
        // values.
        if (!InfoUtils.isNetworkValid(activity)) {
            toastHelper.showToastShort(R.string.checknetwork_tip);
        }
        renderAmountPanel(rewardAmount1, trafficPoolModel.getAcquiredValue(), "MB", getString(R.string.traffic_pool_got));
        renderAmountPanel(rewardAmount2, trafficPoolModel.getExchangedValue(), "MB", getString(R.string.traffic_pool_exchange));
        amountText.setText(trafficPoolModel.getCurExchangedDisplay());
        try {
            // The percent arrives as a string and is clamped at 100. For example, "135" gives a
            // progress of 100. A non-numeric value throws and is caught, which leaves the progress
            // bar unchanged. The text below still shows the raw string.
            int percent = Integer.valueOf(trafficPoolModel.getCurExchangedPercent());
            amountProgress.setProgress(percent > 100 ? 100 : percent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        amountPercentage.setText(getString(R.string.traffic_pool_percent, trafficPoolModel.getCurExchangedPercent()));
        Loge.d("is loading more: " + state.isLoadingMore());
        if (trafficPoolRecyclerViewAdapter != null) {
            // The footer and end flags must be set on the adapter before queryAsync(), so the
            // refreshed list reflects them.
            trafficPoolRecyclerViewAdapter.setLoadingMore(state.isLoadingMore());
            trafficPoolRecyclerViewAdapter.setEnd(state.isEnd());
            trafficPoolRecyclerViewAdapter.queryAsync();
        }
        // Updated before the empty-view check below, which reads it.
        isLoading = state.isLoading();
        // Ordinary list states only refresh the empty view. Exchange states use isLoading to drive
        // the blocking progress dialog instead.
        if (!state.isExchangeReward() && trafficEmpty != null) {
            trafficEmpty.setVisibility(dataSize == 0 && !isLoading ? View.VISIBLE : View.GONE);
        } else if (state.isExchangeReward()) {
            if (isLoading) {
                showProgress();
            } else {
                dismissProgress();
            }
            Loge.d("isDoExchangeOnline: " + state.isDoExchangeOnline());
            Loge.d("ExchangeRewardCode: " + state.getExchangeRewardCode());
            // A code of -1 is the path that can lead to a bonus, success or waiting dialog;
            // positive codes are failures, and 0 shows nothing. Example: if exchange() found the
            // video due, it stored VIDEO_POP true and POP false. A state with isDoExchangeOnline
            // false then shows the waiting dialog. With isDoExchangeOnline true, the else branch
            // runs and finds POP false, so no dialog appears.
            if (state.getExchangeRewardCode() == -1) {
                boolean doExchangeVideo = sharedPreferences.getBoolean(SP_SHOW_VIDEO_POP, false);
                if (!state.isDoExchangeOnline() && doExchangeVideo) {
                    showWaitingDialogFragment();
                    sharedPreferences.edit().putBoolean(SP_SHOW_VIDEO_POP, false).apply();
                } else {
                    boolean doExchange = sharedPreferences.getBoolean(SP_SHOW_POP, false);
                    if (doExchange) {
                        // getCarrierPackage() must not be null here, because a switch on a null
                        // String throws NullPointerException.
                        switch (userModel.getCarrierPackage()) {
                            case "100860001": // CMCC 移动
                                showTrafficDialog(String.valueOf(trafficPoolModel.getCanExchangeMinValue()));
                                break;
                            // This package gets the success dialog instead of the bonus dialog;
                            // the two log lines only record the values.
                            case "100860002": // CMCC 新卡
                                Loge.d("AcquiredValue:" + trafficPoolModel.getAcquiredValue());
                                Loge.d("getCMCCExchangeValue:" + getCMCCExchangeValue());
                                showExchangeSuccessDialogFragment();
                                break;
                            default:
                                showTrafficDialog(String.valueOf(trafficPoolModel.getCanExchangeMinValue()));
                                break;
                        }
                        // Cleared after one dialog, so a repeat state with the same code does not
                        // open it again.
                        sharedPreferences.edit().putBoolean(SP_SHOW_POP, false).apply();
                    }
                }
            } else if (state.getExchangeRewardCode() > 0) {
                // For package "100860002", an acquired amount above the new-card threshold shows
                // the bonus dialog instead of the failure. For example, with a threshold of 500,
                // an acquired 600 gives the bonus dialog and 400 gives the failure dialog.
                if (sharedPreferences.getBoolean(SP_SHOW_VIDEO_POP_FAIL, false)) {
                    if (userModel.getCarrierPackage().equals("100860002")) {
                        if (trafficPoolModel.getAcquiredValue() > getCMCCNewCardValue()) {
                            showTrafficDialog(String.valueOf(trafficPoolModel.getCanExchangeMinValue()));
                        } else {
                            showExchangeFailDialog(state.getExchangeRewardCode(), trafficPoolModel.getExchangeErrorMessage());
                        }
                    } else {
                        showExchangeFailDialog(state.getExchangeRewardCode(), trafficPoolModel.getExchangeErrorMessage());
                    }
                    sharedPreferences.edit().putBoolean(SP_SHOW_VIDEO_POP_FAIL, false).apply();
                }
            }
        }
    }

    /**
     * Called from outside this class when a share completes. It has an effect only for package
     * "100860002"; other packages ignore it.
     */
    public void doneShare() {
        if (shareDoneTrigger != null && userModel.getCarrierPackage().equals("100860002")) {
            emmitShareDone = true;
            shareDoneTrigger.onNext(true);
        }
    }

    @Override
    public Observable<Boolean> exchange() {
        // The flags are written in doOnNext before the value reaches the presenter, so render()
        // sees them when the exchange result comes back. The emitted value is true when no reward
        // video is required. shouldDoExchange() may open a dialog itself and swallow the click.
        return RxView.clicks(trafficButton)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .filter(__ -> shouldDoExchange())
                .observeOn(AndroidSchedulers.mainThread())
                .map(__ -> shouldDoExchangeOnline())
                .doOnNext(__ -> AnalyticsHelper.wnk_myDataPool_redeemNow(activity))
                .doOnNext(result -> sharedPreferences.edit().putBoolean(SP_SHOW_VIDEO_POP_FAIL, true).apply())
                .doOnNext(result -> sharedPreferences.edit().putBoolean(SP_SHOW_VIDEO_POP, !result).apply())
                .doOnNext(result -> sharedPreferences.edit().putBoolean(SP_SHOW_POP, result).apply());
    }

    /**
     * Only package "100000001" can be stopped here. When acquired minus exchanged reaches the
     * configured minimum, the bonus dialog opens and the click is dropped. Example: with 300
     * acquired, 100 exchanged and a minimum of 200, 200 >= 200, so the dialog opens and no
     * exchange intent is sent.
     */
    private boolean shouldDoExchange() {
        Loge.d("shouldDoExchange package: " + userModel.getCarrierPackage());
        Loge.d("shouldDoExchange getAcquiredValue: " + trafficPoolModel.getAcquiredValue());
        Loge.d("shouldDoExchange getExchangedValue: " + trafficPoolModel.getExchangedValue());
        Loge.d("shouldDoExchange getAvailableCount: " + homeDataModel.getAvailableCount());
        Loge.d("shouldDoExchange getCMCCExchangeValue: " + getCMCCExchangeValue());
        Loge.d("shouldDoExchange getCTExchangeValue: " + getCTExchangeValue());

        if (userModel.getCarrierPackage().equals("100000001")
                && (trafficPoolModel.getAcquiredValue() - trafficPoolModel.getExchangedValue()) >= getCTExchangeValue()) {
            showTrafficDialog(String.valueOf(trafficPoolModel.getCanExchangeMinValue()));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Decides whether the exchange must go through the reward video: the online switch must be on
     * and the cool-down must have passed. It also stores that decision in SP_SHOW_VIDEO_POP and
     * returns its inverse.
     */
    private boolean shouldDoExchangeOnline() {
        MasterSimIncentiveVideo masterSimIncentiveVideo = onlineConfigModel.getConfig(MasterSimIncentiveVideo.class);
        boolean onLine = masterSimIncentiveVideo.getSwitchValue();
        if (onLine) {
            long showVideoTime = sharedPreferences.getLong(SP_SHOW_VIDEO_SUCCESS_TIME, 0);
            long gap = System.currentTimeMillis() - showVideoTime;
            // Integer division turns the gap into whole minutes. Example: a video finished 30
            // minutes ago with a start value of 60 gives 30 < 60, so no video is required. With no
            // stored time, the default 0 makes the gap huge, so the video is due.
            gap = gap / TimeUnit.MINUTES.toMillis(1);
            Loge.d("shouldDoExchangeOnline gap: " + gap);
            if (gap < masterSimIncentiveVideo.getStartValue()) {
                onLine = false;
            }
        }
        sharedPreferences.edit().putBoolean(SP_SHOW_VIDEO_POP, onLine).apply();
        return !onLine;
    }

    @Override
    public Observable<Boolean> shareDoneExchange() {
        // Sets the same three flags as a finished video before the re-issued exchange reaches the
        // presenter. A -1 result then shows the bonus or success dialog, and a positive code shows
        // the failure dialog.
        return shareDoneTrigger
                .filter(__ -> emmitShareDone)
                .doOnNext(__ -> sharedPreferences.edit().putBoolean(SP_SHOW_VIDEO_POP_FAIL, true).apply())
                .doOnNext(__ -> sharedPreferences.edit().putBoolean(SP_SHOW_VIDEO_POP, false).apply())
                .doOnNext(__ -> sharedPreferences.edit().putBoolean(SP_SHOW_POP, true).apply())
                .doOnNext(__ -> emmitShareDone = false);
    }

    @Override
    public Observable<Boolean> videoDoneExchange() {
        return videoEndTrigger
                .filter(__ -> emmitVideoDone)
                .doOnNext(__ -> sharedPreferences.edit().putBoolean(SP_SHOW_VIDEO_POP_FAIL, true).apply())
                .doOnNext(__ -> sharedPreferences.edit().putBoolean(SP_SHOW_VIDEO_POP, false).apply())
                .doOnNext(__ -> sharedPreferences.edit().putBoolean(SP_SHOW_POP, true).apply())
                .doOnNext(__ -> emmitVideoDone = false);
    }


    /**
     * Fills one amount panel through child views looked up by fixed ids, which both included
     * panels must contain. A null root is skipped. A negative amount shows "--". Only the "MB"
     * unit formats a number, so any other unit leaves the previous value text in place.
     */
    private void renderAmountPanel(LinearLayout root, double amount, String mc, String desc) {
        if (root != null) {
            TextView value = root.findViewById(R.id.amount_value);
            TextView measurement = root.findViewById(R.id.amount_measurement);
            TextView description = root.findViewById(R.id.amount_description);

            value.setTextColor(0xFF333333);
            value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 38);
            value.setBackgroundColor(Color.TRANSPARENT);

            measurement.setTextColor(0xFF333333);
            measurement.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            measurement.setBackgroundColor(Color.TRANSPARENT);
            if (amount < 0) {
                value.setText("--");
            } else {
                if (!TextUtils.isEmpty(mc)) {
                    switch (mc) {
                        case "MB":
                            // %.0f rounds half up and Locale.ENGLISH keeps ASCII digits. For
                            // example, 12.5 shows as "13".
                            value.setText(String.format(Locale.ENGLISH, "%.0f", amount));
                            break;
                    }
                }
            }
            measurement.setText(mc);

            description.setTextColor(0xFF333333);
            description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            description.setText(desc);
            description.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Reuses one dialog and reconfigures it per package on every call. An unlisted package changes
     * no settings, so it keeps whatever an earlier call left. The amount is passed on only for
     * package "100100001".
     */
    private void showTrafficDialog(String amount) {
        if (cellularDataBonusDialogFragment == null) {
            cellularDataBonusDialogFragment = CellularDataBonusDialogFragment.newInstance();
        }
        switch (userModel.getCarrierPackage()) {
            case "100100001": // CUCC 联通
                cellularDataBonusDialogFragment.setDialogImageContentResId(0);
                cellularDataBonusDialogFragment.setDialogTitle(getString(R.string.traffic_pool_exchange_success_title));
                cellularDataBonusDialogFragment.setDialogHint(getString(R.string.traffic_pool_exchange_success_hint));
                cellularDataBonusDialogFragment.setAmount(amount);
                break;
            case "100000001": // CT 电信
                cellularDataBonusDialogFragment.setDialogTitle(getString(R.string.traffic_pool_new_card_dialog_title));
                cellularDataBonusDialogFragment.setDialogBtnText(getString(R.string.traffic_pool_new_card_dialog_button));
                cellularDataBonusDialogFragment.setDialogImageContentResId(R.drawable.traffic_dialog_apply_new);
                break;
            case "100860001": // CMCC 移动
                cellularDataBonusDialogFragment.setDialogTitle(getString(R.string.traffic_pool_new_card_dialog_title));
                cellularDataBonusDialogFragment.setDialogBtnText(getString(R.string.traffic_pool_new_card_dialog_button));
                cellularDataBonusDialogFragment.setDialogImageContentResId(R.drawable.traffic_dialog_apply_new);
                break;
            case "100860002": // CMCC 新卡
                cellularDataBonusDialogFragment.setDialogTitle(getString(R.string.traffic_pool_new_card_dialog_title));
                cellularDataBonusDialogFragment.setDialogBtnText(getString(R.string.traffic_pool_new_card_dialog_button));
                cellularDataBonusDialogFragment.setDialogImageContentResId(R.drawable.traffic_dialog_apply_new);
                break;
        }
        // The listener reads the package again at click time rather than capturing the value from
        // when the dialog opened.
        cellularDataBonusDialogFragment.setConfirmButtonClickListener(() -> {
            switch (userModel.getCarrierPackage()) {
                case "100100001": // CUCC - 联通
                    showApplyGuideDialogFragment();
                    AnalyticsHelper.wnk_redeemSccd_clickOK(activity);
                    break;
                case "100000001": // CT - 电信
                    navigator.toWeb(activity, webUrls.getApplyCTNotWnk(), true);
                    break;
                case "100860001": // CMCC
                case "100860002": // CMCC 新卡
                    AnalyticsHelper.wnk_promoteWnk2CMCC_clickOK(activity,3);
                    navigator.toWeb(activity, webUrls.getApplyCMCCRedeem(), true);
                    break;
            }
            if (cellularDataBonusDialogFragment != null) {
                cellularDataBonusDialogFragment.dismissAllowingStateLoss();
            }
        });
        // A second call while the dialog is showing only updates its settings and sends no
        // analytics.
        if (!cellularDataBonusDialogFragment.isAdded()) {
            cellularDataBonusDialogFragment.show(getChildFragmentManager(), "poolraffic");
            switch (userModel.getCarrierPackage()) {
                case "100860001":
                    AnalyticsHelper.wnk_promoteWnk2CMCC_dlgShow(activity, 3);
                    break;
                default:
                    AnalyticsHelper.wnk_redeemSccd_dlgShow(activity);
                    break;
            }
        }
    }

    /**
     * Code 1 builds a two-button dialog: the server message plus a link to the carrier's apply
     * page. Any other code builds a single acknowledge button. There, an empty or null message is
     * replaced by the amount text for code 2 and a common text otherwise.
     */
    private void showExchangeFailDialog(int errCode, String message) {
        if (exchangeErrorDialogFragment == null) {
            exchangeErrorDialogFragment = CommonNotifyDialogFragment.newInstance();
        }
        exchangeErrorDialogFragment.setTitleText(getString(R.string.traffic_pool_exchange_fail));
        Loge.d("message: " + message);

        switch (errCode) {
            case 1:
                exchangeErrorDialogFragment.setContentText(message);
                exchangeErrorDialogFragment.setConfirmButtonText(getString(R.string.traffic_pool_exchange_fail_confirm_apply));
                exchangeErrorDialogFragment.setCancelButtonText(getString(R.string.traffic_pool_exchange_fail_cancel));
                exchangeErrorDialogFragment.setConfirmButtonClickListener(() -> {
                    if (exchangeErrorDialogFragment != null) {
                        exchangeErrorDialogFragment.dismissAllowingStateLoss();
                    }
                    switch (userModel.getCarrierPackage()) {
                        case "100100001": // CUCC
                            navigator.toWeb(activity, webUrls.getApplyCUCCNotWnk(), true);
                            break;
                        case "100000001": // CT
                            navigator.toWeb(activity, webUrls.getApplyCTNotWnk(), true);
                            break;
                        case "100860001": // CMCC
                        case "100860002": // CMCC
                            navigator.toWeb(activity, webUrls.getApplyCMCCNotWnk(), true);
                            break;
                    }
                    AnalyticsHelper.wnk_redeemFail_clickUpgrade(activity,trafficPoolModel.getExchangeErrSubType());
                });
                // Cancel is made visible here and hidden in the other branch, because the reused
                // dialog would otherwise keep the previous setting.
                exchangeErrorDialogFragment.setCancelButtonVisibility(View.VISIBLE);
                break;
            default: {
                if (TextUtils.isEmpty(message)) {
                    switch (errCode) {
                        case 2:
                            message = getString(R.string.acquire_fail_amount);
                            break;
                        default: // 其他情况
                            message = getString(R.string.acquire_fail_common);
                            break;
                    }
                }
                exchangeErrorDialogFragment.setContentText(message);
                exchangeErrorDialogFragment.setConfirmButtonText(getString(R.string.traffic_pool_exchange_fail_confirm_known));
                exchangeErrorDialogFragment.setConfirmButtonClickListener(() -> {
                    if (exchangeErrorDialogFragment != null) {
                        exchangeErrorDialogFragment.dismissAllowingStateLoss();
                    }
                });
                exchangeErrorDialogFragment.setCancelButtonVisibility(View.GONE);
                break;
            }
        }
        if (!exchangeErrorDialogFragment.isAdded()) {
            exchangeErrorDialogFragment.show(getChildFragmentManager(), "FailExchange");
            AnalyticsHelper.wnk_redeemFail_dlgShow(activity, trafficPoolModel.getExchangeErrSubType());
        }
    }

    /**
     * Confirming leads on to the apply guide dialog. The analytics call runs on every invocation,
     * even when the dialog is already showing.
     */
    private void showExchangeSuccessDialogFragment() {
        if (exchangeSuccessDialogFragment == null) {
            exchangeSuccessDialogFragment = CommonNotifyDialogFragment.newInstance();
        }
        AnalyticsHelper.wnk_CMCCRedeem_sccdDlogShow(activity,2);
        exchangeSuccessDialogFragment.setTitleText(getString(R.string.traffic_pool_exchange_success_title));
        exchangeSuccessDialogFragment.setContentText(getString(R.string.apply_success_hint_cmcc_with_traffic));
        exchangeSuccessDialogFragment.setConfirmButtonText(getString(R.string.traffic_pool_exchange_fail_confirm_known));
        exchangeSuccessDialogFragment.setConfirmButtonClickListener(() -> {
            showApplyGuideDialogFragment();
            if (exchangeSuccessDialogFragment != null) {
                exchangeSuccessDialogFragment.dismissAllowingStateLoss();
            }
        });
        exchangeSuccessDialogFragment.setCancelButtonVisibility(View.GONE);
        if (!exchangeSuccessDialogFragment.isAdded()) {
            exchangeSuccessDialogFragment.show(getChildFragmentManager(), "ExchangeSuccess");
        }
    }

    /**
     * Confirming opens the share sheet with the origin "one_step_more" and closes this dialog.
     */
    private void showOnStepMoreDialog() {
        if (oneStepMoreDialogFragment == null) {
            oneStepMoreDialogFragment = CommonNotifyDialogFragment.newInstance();
        }
        oneStepMoreDialogFragment.setDialogBg(R.drawable.one_step_more_dialog);
        oneStepMoreDialogFragment.setContentText(getString(R.string.traffic_pool_one_step_more));
        oneStepMoreDialogFragment.setConfirmButtonText(getString(R.string.share_now));
        oneStepMoreDialogFragment.setConfirmButtonBackground(R.drawable.share_orange_button);
        oneStepMoreDialogFragment.setConfirmButtonClickListener(() -> {
            AnalyticsHelper.wnk_CMCCRedeemShare_shareNow(activity,2);
            shareContent(getString(R.string.mine_invite_share_title), "one_step_more");
            if (oneStepMoreDialogFragment != null) {
                oneStepMoreDialogFragment.dismissAllowingStateLoss();
            }
        });
        oneStepMoreDialogFragment.setCancelButtonVisibility(View.GONE);
        if (!oneStepMoreDialogFragment.isAdded()) {
            oneStepMoreDialogFragment.show(getChildFragmentManager(), "OnStepMore");
            AnalyticsHelper.wnk_CMCCRedeemShare_dlgShow(activity,2);
        }
    }

    /**
     * A single-image dialog; tapping the image opens the apply page for the user's package, and
     * the dialog then dismisses itself.
     */
    private void showApplyGuideDialogFragment() {
        if (applyGuideDialogFragment == null) {
            applyGuideDialogFragment = SingleImageDialogFragment.newInstance();
        }
        applyGuideDialogFragment.setDialogImageResId(R.drawable.single_image_dialog_apply_bg);
        applyGuideDialogFragment.setImageClickListener(() -> {
            switch (userModel.getCarrierPackage()) {
                case "100100001": // CUCC - 联通
                    navigator.toWeb(activity, webUrls.getApplyCUCCNotWnk(), true);
                    break;
                case "100000001": // CT - 电信
                    navigator.toWeb(activity, webUrls.getApplyCTNotWnk(), true);
                    break;
                case "100860001": // CMCC - 移动
                case "100860002": // CMCC - 移动 - 新卡
                    navigator.toWeb(activity, webUrls.getApplyCMCCNotWnk(), true);
                    break;
            }
            AnalyticsHelper.wnk_promoteWnk_clickOK(activityContext,3);
            if (applyGuideDialogFragment != null) {
                applyGuideDialogFragment.dismissAllowingStateLoss();
            }
        });
        if (!applyGuideDialogFragment.isAdded()) {
            applyGuideDialogFragment.show(getChildFragmentManager(), "poolApplyGuide");
            AnalyticsHelper.wnk_promoteWnk_dlgShow(activityContext,3);
        }
    }

    /**
     * Delegates to the ad manager singleton with the activity context.
     */
    private void requestPermissionForAds() {
        TTManager.get().requestPermissionIfNecessary(activityContext);
    }

    /**
     * Public so callers outside this class can open the share sheet. Phone, carrier and title are
     * refreshed on every call before the show check.
     */
    public void shareContent(String title, String origin) {
        if (bottomShareDialogFragment == null) {
            bottomShareDialogFragment = new BottomShareDialogFragment();
        }
        bottomShareDialogFragment.setOnlineConfigModel(onlineConfigModel);
        bottomShareDialogFragment.setShareTitleString(title);
        bottomShareDialogFragment.setPhone(userModel.getPhoneNumber());
        bottomShareDialogFragment.setOrigin(origin);
        bottomShareDialogFragment.setOperator(userModel.getCarrier());
        if (!bottomShareDialogFragment.isAdded()) {
            AnalyticsHelper.wnk_CMCCRedeemShare_bottomShow(activity,2);
            bottomShareDialogFragment.show(getChildFragmentManager(), "TrafficPoolShare");
        }
    }

    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialogFragment();
        }
        // The isAdded check prevents a second show while one is already attached, for example when
        // two loading states arrive in a row.
        if (!progressDialog.isAdded()) {
            progressDialog.show(getChildFragmentManager(), "loading");
        }
    }

    private void dismissProgress() {
        // dismissAllowingStateLoss() tolerates being called after the state has been saved, which
        // can happen when a result arrives late.
        if (progressDialog != null && !progressDialog.isDetached()) {
            progressDialog.dismissAllowingStateLoss();
        }
    }

    private void showWaitingDialogFragment() {
        Loge.d("showWaitingDialogFragment");
        if (waitingDialogFragment == null) {
            waitingDialogFragment = new WaitingDialogFragment();
            // The starting value is drawn only when the dialog is first created. Later calls keep
            // counting down from the stored value.
            queueRange = InfoUtils.getRandomNumberInRange(100, 160);
        }
        // Each call subtracts getRandomNumberInRange(0, 1). Once the value drops below 60 it is
        // redrawn from getRandomNumberInRange(10, 59). For example, 60 with a step of 1 becomes
        // 59, which is then replaced.
        queueRange = queueRange - InfoUtils.getRandomNumberInRange(0, 1);
        if (queueRange < 60) {
            queueRange = InfoUtils.getRandomNumberInRange(10, 59);
        }
        waitingDialogFragment.setQueueRange(queueRange);
        waitingDialogFragment.setConfirmButtonClickListener(() -> {
            AnalyticsHelper.wnk_IncentiveVideo_clickOK(activityContext);
            // On a valid mobile connection the user is asked before the video plays; otherwise the
            // video starts directly.
            if (InfoUtils.isNetworkValid(activityContext) && InfoUtils.isMobileNetwork(activityContext)) {
                showUsingMobileNetworkDialog();
            } else {
                showRewardsAds();
            }
            dismissWaitingDialogFragment();
        });
        waitingDialogFragment.setBackButtonClickListener(() -> {
            AnalyticsHelper.wnk_IncentiveVideo_cancel2(activityContext);
            dismissWaitingDialogFragment();
        });
        waitingDialogFragment.setCancelButtonClickListener(() -> {
            AnalyticsHelper.wnk_IncentiveVideo_cancel2(getContext());
            dismissWaitingDialogFragment();
        });
        if (!waitingDialogFragment.isAdded()) {
            AnalyticsHelper.wnk_IncentiveVideo_dlgShow(activityContext);
            waitingDialogFragment.show(getChildFragmentManager(), "WaitingDialog");
        }
    }

    private void dismissWaitingDialogFragment() {
        if (waitingDialogFragment != null && !waitingDialogFragment.isDetached()) {
            waitingDialogFragment.dismissAllowingStateLoss();
        }
    }

    private void showRewardsAds() {
        // Needs an attached activity to start the video. onActivityResult handles the outcome when
        // it returns with RewardVideoActivity.REQUEST_CODE.
        if(getActivity() != null) {
            navigator.toFullScreenAds(getActivity());
        }
    }

    /**
     * Warns before playing a video over mobile data. Confirm starts the video and cancel just
     * closes the dialog; each choice logs its own analytics event.
     */
    public void showUsingMobileNetworkDialog() {
        if (usingMobileNetworkDialogFragment == null) {
            usingMobileNetworkDialogFragment = CommonNotifyDialogFragment.newInstance();
        }
        usingMobileNetworkDialogFragment.setTitleText(getString(R.string.notify_title));
        usingMobileNetworkDialogFragment.setContentText(getString(R.string.notify_using_mobile_play_ads));
        usingMobileNetworkDialogFragment.setConfirmButtonText(getString(R.string.confirm));
        usingMobileNetworkDialogFragment.setCancelButtonText(getString(R.string.cancel));
        usingMobileNetworkDialogFragment.setConfirmButtonClickListener(()->{
            showRewardsAds();
            AnalyticsHelper.wnk_IncentiveVideo_networkOk(activity);
            if(usingMobileNetworkDialogFragment != null && !usingMobileNetworkDialogFragment.isDetached()){
                usingMobileNetworkDialogFragment.dismissAllowingStateLoss();
            }
        });
        usingMobileNetworkDialogFragment.setCancelButtonClickListener(() -> {
            AnalyticsHelper.wnk_IncentiveVideo_networkOff(activity);
            if(usingMobileNetworkDialogFragment != null && !usingMobileNetworkDialogFragment.isDetached()){
                usingMobileNetworkDialogFragment.dismissAllowingStateLoss();
            }
        });
        if (!usingMobileNetworkDialogFragment.isAdded()) {
            AnalyticsHelper.wnk_IncentiveVideo_network(activity);
            usingMobileNetworkDialogFragment.show(getChildFragmentManager(), "UsingMobileNetworkDialogFragment");
        }
    }

    /**
     * Minimum exchange thresholds from the online MasterSimMinRedeem config. They are read fresh
     * on every call, so config updates apply without restarting.
     */
    private int getCMCCExchangeValue() {
        return onlineConfigModel.getConfig(MasterSimMinRedeem.class).getCMCCMinPur();
    }

    private int getCMCCNewCardValue() {
        return onlineConfigModel.getConfig(MasterSimMinRedeem.class).getCMCCMin();
    }

    /**
     * Used by shouldDoExchange() as the minimum unexchanged amount for package "100000001".
     */
    private int getCTExchangeValue() {
        return onlineConfigModel.getConfig(MasterSimMinRedeem.class).getCTMin();
    }
}
