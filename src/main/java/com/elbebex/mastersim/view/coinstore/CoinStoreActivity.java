/*
 * Coin store screen that loads one page of store items for the user's phone number, refreshes it
 * on swipe, and carries out purchases that arrive through CoinStoreActions. A purchase first reads
 * the wallet; when the online incentive-video switch is on and the balance covers the price, a
 * full-screen ad opens and onActivityResult completes the buy with the saved item title and id,
 * otherwise the buy request goes out at once. Outcomes appear in one reused exchange dialog, while
 * one reused progress dialog covers the requests. Every Rx subscription goes into disposables,
 * which onDestroy clears before unbinding the views.
 */
package com.elbebex.mastersim.view.coinstore;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding3.swiperefreshlayout.RxSwipeRefreshLayout;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.activity.BaseActivity;
import com.elbebex.mastersim.config.Errors;
import com.elbebex.mastersim.dialogs.CommonNotifyType2DialogFragment;
import com.elbebex.mastersim.dialogs.ProgressDialogFragment;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.LieXiongEncrypt;
import com.elbebex.mastersim.model.api.StoreBuy;
import com.elbebex.mastersim.model.api.StoreList;
import com.elbebex.mastersim.model.api.Wallet;
import com.elbebex.mastersim.model.onlineconfig.MasterSimIncentiveVideo;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.pangolinad.ads.RewardVideoActivity;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.tools.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import com.jakewharton.rxbinding3.view.RxView;
import io.reactivex.schedulers.Schedulers;
/**
 * 金币商城页面
 */
public class CoinStoreActivity extends BaseActivity implements CoinStoreActions {

    /**
     * Views bound by ButterKnife in onCreate and released by unbinder in onDestroy.
     */
    @BindView(R.id.back_button)
    ViewGroup backButton;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_title_more)
    TextView toolbarTitleMore;
    @BindView(R.id.no_reward)
    LinearLayout noReward;
    @BindView(R.id.reward_list)
    RecyclerView rewardList;
    @BindView(R.id.reward_swipe)
    SwipeRefreshLayout rewardSwipe;

    /**
     * Filled by CoinStoreActivity_MembersInjector, and they must be set before onCreate, since
     * initViews and initData read navigator, storeList and userModel.
     */
    Navigator navigator;
    LieXiongEncrypt lieXiongEncrypt;
    StoreList storeList;
    StoreBuy storeBuy;
    UserModel userModel;
    Wallet wallet;
    OnlineConfigModel onlineConfigModel;
    ToastHelper toastHelper;

    private CoinStoreRecyclerViewAdapter coinStoreRecyclerViewAdapter;
    private CommonNotifyType2DialogFragment exchangeDialog;
    private ProgressDialogFragment progressDialog;
    /**
     * itemTitle and commodityId keep the item being bought across the ad round trip so that
     * onActivityResult can finish the purchase.
     */
    private String itemTitle;
    private Long commodityId;
    private Unbinder unbinder;
    /**
     * Holds every subscription made here so that onDestroy can cancel them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.wnk_selectedGoods_open(this);
        setContentView(R.layout.activity_coin_store);
        // Binding must come first, because initActionBar, initViews and initData all touch bound
        // views.
        unbinder = ButterKnife.bind(this);
        initActionBar();
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes pending requests, so their callbacks cannot run against views after
        // unbind.
        disposables.clear();
        unbinder.unbind();
    }

    private void initActionBar() {
        toolbarTitle.setText(R.string.master_coin_store_title);
        // Errors in the click streams go to Loge.w and end the stream without crashing the screen.
        disposables.add(RxView.clicks(backButton)
                .subscribe(o -> {
                    AnalyticsHelper.wnk_selectedGoods_return(this);
                    finish();
                }, Loge::w));

        disposables.add(RxView.clicks(toolbarTitleMore)
                .subscribe(o -> {
                    AnalyticsHelper.wnk_selectedGoods_myGoods(this);
                    navigator.toOrderState(this);
                }, Loge::w));
    }

    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rewardList.setLayoutManager(layoutManager);
        rewardSwipe.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // The adapter is created here, before initData runs in onCreate, so the first result finds
        // it non-null.
        coinStoreRecyclerViewAdapter = new CoinStoreRecyclerViewAdapter(this, navigator, this);
        rewardList.setAdapter(coinStoreRecyclerViewAdapter);
        // Each swipe re-runs initData, which asks for the same first page again; both result paths
        // stop the spinner.
        disposables.add(RxSwipeRefreshLayout.refreshes(rewardSwipe)
                .subscribe(o -> initData(), Loge::w));
    }

    private void initData() {
        // Requests the page with arguments 0 and 30 on a new thread and handles the result on the
        // main thread.
        disposables.add(storeList.request(userModel.getPhoneNumber(), 0, 30)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(storeResponse -> {
                    // Null checks guard views that may already be unbound. An empty list shows
                    // noReward: 0 items makes it VISIBLE, 3 items make it GONE.
                    if (noReward != null) {
                        noReward.setVisibility(storeResponse.getItemList().size() > 0 ? View.GONE : View.VISIBLE);
                    }
                    if (coinStoreRecyclerViewAdapter != null) {
                        coinStoreRecyclerViewAdapter.setStoreList(storeResponse.getItemList());
                        coinStoreRecyclerViewAdapter.notifyDataSetChanged();
                    }
                    if (rewardSwipe != null) {
                        rewardSwipe.setRefreshing(false);
                    }
                }, throwable -> {
                    // On any failure a toast and the empty view are shown, and the adapter keeps
                    // its previous data.
                    toastHelper.showToastShort(R.string.checknetwork_tip);
                    if (noReward != null) {
                        noReward.setVisibility(View.VISIBLE);
                    }
                    if (rewardSwipe != null) {
                        rewardSwipe.setRefreshing(false);
                    }
                }));
    }

    /**
     * Chooses between the ad and a direct buy from the wallet response. Every path dismisses the
     * progress dialog shown here, except the direct buy, where exchangeOnline dismisses it once
     * the buy request finishes.
     */
    private void shouldDoExchangeOnline(final String title, final Long id, final int coin) {
        showProgress();
        disposables.add(wallet.request(userModel.getPhoneNumber(), 1, 10)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(walletResponse -> {
                    MasterSimIncentiveVideo masterSimIncentiveVideo =
                            onlineConfigModel.getConfig(MasterSimIncentiveVideo.class);
                    boolean showRewardVideo = masterSimIncentiveVideo.getSwitchValue();
                    Loge.d("shouldDoExchangeOnline showRewardVideo: " + showRewardVideo);
                    // Example: with the switch on, a balance of 120 and a price of 100 open the
                    // ad, while a balance of 80 or a switched-off config buys directly.
                    if (showRewardVideo && walletResponse.getCoinBalance() >= coin) {
                        navigator.toFullScreenAds(this);
                        dismissProgress();
                    } else {
                        exchangeOnline(itemTitle, id);
                    }
                }, throwable -> {
                    // A failed wallet request is reported as insufficient coins, and no buy is
                    // attempted.
                    showExchangeDialogFragment(false, id, title,
                            getString(R.string.master_coin_wallet_exchange_by_coin_not_sufficient));
                    dismissProgress();
                }));
    }

    @Override
    public void authorizeJump(final String title,
                              final String subtitle,
                              String my,
                              int role,
                              long id,
                              String serviceKey) {
        // Logs id under the authId label and serviceKey under partnerId. Only my, id and
        // serviceKey reach toSecurityAuth, together with a false flag and the "selectedGoods"
        // source tag.
        Loge.d("authorizeJump show authId: " + id);
        Loge.d("authorizeJump show partnerId: " + serviceKey);
        navigator.toSecurityAuth(this, my, id, serviceKey, false, "selectedGoods");
    }

    @Override
    public void buy(final String title, final Long id, final int coin) {
        // Saved before the wallet check because onActivityResult reads them after the ad, and the
        // direct-buy branch uses itemTitle.
        this.itemTitle = title;
        this.commodityId = id;
        shouldDoExchangeOnline(title, id, coin);
    }

    /**
     * Sends the buy request and reports the outcome through the exchange dialog. A ServerError
     * message is shown as it is; any other error shows the network tip.
     */
    public void exchangeOnline(final String title, final Long id) {
        showProgress();

        disposables.add(storeBuy.request(userModel.getPhoneNumber(), id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    dismissProgress();
                    showExchangeDialogFragment(true, id, title, "");
                }, throwable -> {
                    dismissProgress();
                    if (throwable instanceof Errors.ServerError) {
                        showExchangeDialogFragment(false, id, title, throwable.getMessage());
                    } else {
                        showExchangeDialogFragment(false, id, title, getString(R.string.checknetwork_tip));
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 激励视频广告返回结果
        if (requestCode == RewardVideoActivity.REQUEST_CODE) {
            if (resultCode == RewardVideoActivity.RESULT_CODE_DONE) {
                exchangeOnline(itemTitle, commodityId);
            } else if (resultCode == RewardVideoActivity.RESULT_CODE_FAIL) {
                toastHelper.showToastShort(R.string.activity_fail);
            }
        }
    }

    private void showExchangeDialogFragment(boolean result, long id, String title, String tip) {
        // One dialog instance is reused, and each call overwrites its texts and its confirm
        // listener.
        if (exchangeDialog == null) {
            exchangeDialog = CommonNotifyType2DialogFragment.newInstance();
        }
        if (result) {
            exchangeDialog.setTitleText(getString(R.string.master_coin_store_exhange_success, title));
            if (userModel.getCarrierPackage().equals("100100001") && userModel.getCarrierPackage().equals("100000001")) {
                exchangeDialog.setHintText(getString(R.string.master_coin_store_exhange_hint));
            }
            exchangeDialog.setContentText(tip);
            exchangeDialog.setConfirmButtonText(getString(R.string.confirm));
            // Success and failure are both logged with the item id, and failure also logs the tip
            // text.
            AnalyticsHelper.wnk_selectedGoods_redeemSccd(CoinStoreActivity.this, String.valueOf(id));
        } else {
            exchangeDialog.setTitleText(getString(R.string.master_coin_store_exhange_fail));
            exchangeDialog.setContentText(tip);
            exchangeDialog.setConfirmButtonText(getString(R.string.acquire_fail_confirm));
            AnalyticsHelper.wnk_selectedGoods_redeemFail(CoinStoreActivity.this, String.valueOf(id), tip);
        }

        exchangeDialog.setCancelButtonVisibility(View.GONE);
        // dismissAllowingStateLoss lets the dialog close even after the activity state has been
        // saved.
        exchangeDialog.setConfirmButtonClickListener(() -> {
            if (exchangeDialog != null) {
                exchangeDialog.dismissAllowingStateLoss();
            }
        });
        // The fragment manager rejects adding a fragment twice, so a dialog already on screen just
        // takes the new texts.
        if (!exchangeDialog.isAdded()) {
            exchangeDialog.show(getSupportFragmentManager(), "exchangeDialog");
        }
    }

    private void showProgress() {
        // showProgress can run twice for one purchase, first for the wallet check and then for the
        // buy; the isAdded check keeps it to one dialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialogFragment();
        }
        if (!progressDialog.isAdded()) {
            progressDialog.show(getSupportFragmentManager(), "loading");
        }
    }

    private void dismissProgress() {
        // dismissAllowingStateLoss lets a result that arrives after state saving close the dialog
        // without an exception.
        if (progressDialog != null && !progressDialog.isDetached()) {
            progressDialog.dismissAllowingStateLoss();
        }
    }
}
