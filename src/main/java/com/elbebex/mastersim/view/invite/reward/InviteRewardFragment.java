/*
 * Shows the user's invite rewards, read from a reactive entity store, in a RecyclerView, with a
 * panel above it holding the invited-friend count, and feeds MVI intents to InviteRewardPresenter.
 * loadFirstPage emits the campaign id once, loadMore emits it when the list comes to rest on its
 * last row, and getReward forwards claim items pushed into getRewardSubject. render receives each
 * view state, switches between the empty view and the progress dialog, passes paging flags to the
 * adapter and shows one-shot success or failure dialogs gated by two SharedPreferences flags that
 * getReward sets. isLoading and rewardDataSize are shared by the database subscriber and render,
 * so either one can decide the empty view's visibility.
 */
package com.elbebex.mastersim.view.invite.reward;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding3.recyclerview.RxRecyclerView;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.fragment.BaseMviFragment;
import com.elbebex.mastersim.dialogs.BottomShareDialogFragment;
import com.elbebex.mastersim.dialogs.CommonNotifyDialog;
import com.elbebex.mastersim.dialogs.InviteRewardDialogFragment;
import com.elbebex.mastersim.dialogs.ProgressDialogFragment;
import com.elbebex.mastersim.model.InviteRewardModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.entitiy.InviteRewardItemEntity;
import com.elbebex.mastersim.model.onlineconfig.MasterSimPrenticeCampaign;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.requery.query.Return;
import io.requery.query.Selection;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.reactivex.ReactiveResult;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.jakewharton.rxbinding3.view.RxView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
public class InviteRewardFragment extends BaseMviFragment<InviteRewardView, InviteRewardPresenter>
        implements InviteRewardView {

    /**
     * Set by InviteRewardFragment_MembersInjector. onViewCreated and createPresenter read these,
     * so injection must come first.
     */
    InviteRewardModel inviteRewardModel;
    UserModel userModel;
    Activity activity;
    ReactiveEntityStore<Object> database;
    InviteRewardRecyclerViewAdapter inviteRewardRecyclerViewAdapter;
    LinearLayoutManager linearLayoutManager;
    OnlineConfigModel onlineConfigModel;

    Navigator navigator;
    @BindView(R.id.back_button)
    ViewGroup backButton;
    @BindView(R.id.tool_bar_title)
    TextView toolbarTitle;
    @BindView(R.id.reward_list)
    RecyclerView rewardRecyclerView;
    @BindView(R.id.no_reward)
    LinearLayout noReward;
    @BindView(R.id.no_reward_invite)
    Button noRewardInvite;

    /**
     * Container whose children amount_value, amount_measurement and amount_description are filled
     * by renderAmountPanel.
     */
    @BindView(R.id.invite_count)
    LinearLayout inviteCount;

    /**
     * Holds the database query subscription. It is cleared in onDestroyView, so a recreated view
     * starts a fresh query and the old one no longer touches its views.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * One single-thread executor for the whole fragment, reused by each new adapter when the view
     * is recreated and shut down only in onDestroy.
     */
    private ExecutorService adapterExecutor;
    Unbinder unbinder;
    ProgressDialogFragment progressDialog;
    InviteRewardDialogFragment inviteRewardDialogFragment;
    BottomShareDialogFragment bottomShareDialogFragment;
    /**
     * Handed to the adapter; items pushed into it reach the presenter through getReward.
     */
    PublishSubject<InviteRewardItemEntity> getRewardSubject = PublishSubject.create();

    /**
     * Mirrors the loading flag of the last rendered view state. It is read by the query
     * subscriber, by loadMore's filter and by render.
     */
    boolean isLoading = false;
    /**
     * Row count from the latest query emission; render reuses it because view states carry no item
     * count.
     */
    int rewardDataSize = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_reward, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPause() {
        // Pushes a newly constructed entity into getRewardSubject before the base pause runs; it
        // goes through getReward's activity-id filter like any other item.
        getRewardSubject.onNext(new InviteRewardItemEntity());
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbarTitle.setText(R.string.invite_my_reward);
        // Back closes the host activity; stream errors are logged through Loge::w instead of being
        // thrown.
        RxView.clicks(backButton).subscribe(o -> {
            activity.finish();
        }, Loge::w);
        // The empty view's invite button logs an analytics event first and then opens the share
        // dialog.
        RxView.clicks(noRewardInvite).subscribe(o -> {
            AnalyticsHelper.wnk_prentice_myRewardShare(activity);
            inviteFriends();
        }, Loge::w);


        // Kept in a field because loadMore compares its last completely visible position with the
        // adapter's item count.
        linearLayoutManager = new LinearLayoutManager(activity);
        rewardRecyclerView.setLayoutManager(linearLayoutManager);
        // A new adapter is built each time the view is created, on the same database and subject.
        inviteRewardRecyclerViewAdapter = new InviteRewardRecyclerViewAdapter(activity, database, getRewardSubject);
        // The adapter gets the fragment's single-thread executor, created on the first onViewCreated.
        if (adapterExecutor == null) {
            adapterExecutor = Executors.newSingleThreadExecutor();
        }
        inviteRewardRecyclerViewAdapter.setExecutor(adapterExecutor);
        rewardRecyclerView.setAdapter(inviteRewardRecyclerViewAdapter);
        // Shows 0 invited friends until the first render supplies the model's count.
        renderTop();

        // Rewards sorted by time; the empty view and the list are refreshed on every change
        Selection query = database
                .select(InviteRewardItemEntity.class);
        // Descending on SORT_TIME_LONG puts the newest reward first.
        query.orderBy(InviteRewardItemEntity.SORT_TIME_LONG.desc());
        // The cast exposes requery's reactive result. The query runs on the io scheduler, each
        // result is copied to a list, and it is delivered on the main thread, where views may be
        // touched.
        Disposable queryDisposable = ((ReactiveResult<InviteRewardItemEntity>) ((Return) query).get())
                .observableResult()
                .map(queryResult -> queryResult.toList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rewardItemEntities -> {
                    // Stores the size for render. With 0 rows and isLoading false, the empty view
                    // shows; with 0 rows while loading, it stays hidden, so the empty state does
                    // not flash during the first fetch.
                    int itemCount = rewardDataSize = rewardItemEntities.size();
                    // The null checks guard against unbound views. compositeDisposable is
                    // cleared in onDestroyView.
                    LinearLayout ll = noReward;
                    if (ll != null) {
                        ll.setVisibility(0 == itemCount && !isLoading ? View.VISIBLE : View.GONE);
                    }

                    InviteRewardRecyclerViewAdapter adapter = inviteRewardRecyclerViewAdapter;
                    if (adapter != null) {
                        // Lets the adapter refresh its rows from the store; it was given
                        // adapterExecutor above.
                        adapter.queryAsync();
                    }
                }, Loge::w);
        compositeDisposable.add(queryDisposable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Disposing before unbinding stops the query stream before the ButterKnife views are
        // released.
        compositeDisposable.clear();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears anything still held; the view's subscriptions were already cleared in
        // onDestroyView.
        compositeDisposable.clear();
        if (adapterExecutor != null) {
            // shutdown accepts no new tasks but lets queued ones finish. It lives here and not in
            // onDestroyView because the executor outlives view recreation.
            adapterExecutor.shutdown();
        }
    }

    @Override
    public InviteRewardPresenter createPresenter() {
        // Built from two injected models, so they must be set before the MVI base asks for the
        // presenter.
        return new InviteRewardPresenter(inviteRewardModel, userModel);
    }

    @Override
    public Observable<String> loadFirstPage() {
        // A single emission of the campaign id starts the first page.
        return Observable.just(getPrenticeCampaign());
    }

    @Override
    public Observable<String> loadMore() {
        // An event passes only when the list goes idle, nothing is loading, and the last fully
        // visible position equals itemCount - 1. For example, 20 items with position 19 visible
        // emits; an empty adapter gives -1, which equals RecyclerView.NO_POSITION when nothing is
        // visible, so an idle empty list also emits.
        return RxRecyclerView.scrollStateChanges(rewardRecyclerView)
                .doOnNext(rvEvent -> {
                    Loge.d("loadMore event: " + rvEvent);
                    Loge.d("loadMore isLoading: " + isLoading);
                    Loge.d("loadMore linearLayoutManager.findLastCompletelyVisibleItemPosition(): " + linearLayoutManager.findLastCompletelyVisibleItemPosition());
                    Loge.d("loadMore inviteRewardRecyclerViewAdapter.getItemCount(): " + inviteRewardRecyclerViewAdapter.getItemCount());
                })
                .filter(event -> linearLayoutManager != null && inviteRewardRecyclerViewAdapter != null)
                .filter(event -> !isLoading)
                .filter(event -> event.intValue() == RecyclerView.SCROLL_STATE_IDLE)
                .filter(event -> linearLayoutManager.findLastCompletelyVisibleItemPosition() == inviteRewardRecyclerViewAdapter.getItemCount() - 1)
                .map(event -> getPrenticeCampaign());
    }

    @Override
    public Observable<InviteRewardItemEntity> getReward() {
        // Drops entities whose activity id is empty. For each item that passes, it sets both
        // dialog flags to true before the item reaches the presenter, so the next success or
        // failure render may show its dialog exactly once.
        return getRewardSubject
                .filter(inviteRewardItemEntity -> !TextUtils.isEmpty(inviteRewardItemEntity.getActivityId()))
                .doOnNext(inviteRewardItemEntity -> {
                    sharedPreferences.edit().putBoolean("showInviteRewardSuccess", true).apply();
                    sharedPreferences.edit().putBoolean("showInviteRewardFail", true).apply();
                });
    }

    @Override
    public void render(InviteRewardViewState viewState) {
        // Updated first so the checks below, and later query emissions, see the current state.
        isLoading = viewState.isLoading();
        Loge.d("rewardDataSize: " + rewardDataSize);
        if (noReward != null) {
            // Same rule as in the query subscriber. It is needed in both places because either the
            // row count or the loading flag may change last.
            noReward.setVisibility(0 == rewardDataSize && !isLoading ? View.VISIBLE : View.GONE);
        }

        // The dialog appears only over existing rows. With 5 rows while loading, the dialog shows;
        // with 0 rows while loading, neither the dialog nor the empty view shows.
        if (rewardDataSize > 0 && isLoading) {
            showProgress();
        } else {
            dismissProgress();
        }

        Loge.d("is loading more: " + viewState.isLoadingMore());
        if (inviteRewardRecyclerViewAdapter != null) {
            // Flags are set before queryAsync so the refreshed rows reflect the loading-more and
            // end states.
            inviteRewardRecyclerViewAdapter.setLoadingMore(viewState.isLoadingMore());
            inviteRewardRecyclerViewAdapter.setEnd(viewState.isEnd());
            inviteRewardRecyclerViewAdapter.queryAsync();
        }

        // All three conditions are needed: a success state, a non-empty amount in the model, and
        // the flag set by getReward. Clearing the flag afterwards keeps a repeated success state
        // from reopening the dialog.
        if (viewState.isGetRewardSuccess() && !TextUtils.isEmpty(inviteRewardModel.getRewardAmount()) && sharedPreferences.getBoolean("showInviteRewardSuccess", false)) {
            AnalyticsHelper.wnk_prentice_collectSuccess(activity);
            showRewardDialog(inviteRewardModel.getRewardAmount());
            sharedPreferences.edit().putBoolean("showInviteRewardSuccess", false).apply();
        }

        // Mirror of the success branch: failure state, flag set, and a non-empty error message.
        // Clearing the flag shows the notice once per claim.
        if (viewState.isGetRewardFail() && sharedPreferences.getBoolean("showInviteRewardFail", false) && !TextUtils.isEmpty(inviteRewardModel.getErrorMsg())) {
            AnalyticsHelper.wnk_prentice_collectFailed(activity);
            showFailNotify(inviteRewardModel.getErrorMsg());
            sharedPreferences.edit().putBoolean("showInviteRewardFail", false).apply();
        }

        // Refreshes the invited-friend count from the model on every render.
        renderAmountPanel(inviteCount,
                inviteRewardModel.getApprenticeCount(),
                getString(R.string.invite_measurement),
                getString(R.string.invited_friends));
    }

    private void renderTop() {
        renderAmountPanel(inviteCount, 0, getString(R.string.invite_measurement), getString(R.string.invited_friends));
    }

    /**
     * Does nothing when the panel is null, for example after unbinding. Otherwise the panel must
     * contain the three ids looked up below. A negative num shows "--": -1 gives "--" and 3 gives
     * "3".
     */
    private void renderAmountPanel(LinearLayout panel, int num, String measurement, String desc) {
        if (panel != null) {
            TextView amount = (TextView) panel.findViewById(R.id.amount_value);
            TextView meas = (TextView) panel.findViewById(R.id.amount_measurement);
            TextView description = (TextView) panel.findViewById(R.id.amount_description);

            amount.setTextColor(0xFF0285F0);
            amount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32F);
            amount.setBackgroundColor(Color.TRANSPARENT);

            meas.setTextColor(0xFF333333);
            meas.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10F);
            meas.setBackgroundColor(Color.TRANSPARENT);

            if (num < 0) {
                amount.setText("--");
            } else {
                amount.setText(String.valueOf(num));
            }
            meas.setText(measurement);
            description.setTextColor(0xFF333333);
            description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F);
            description.setText(desc);
            description.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Uses the configured Unicom download campaign id, falling back to the built-in id when the
     * config value is null or empty.
     */
    private String getPrenticeCampaign() {
        String prenticeCampaign4Unicom = onlineConfigModel.getConfig(MasterSimPrenticeCampaign.class).getCUCCdownloadPrentice();
        if (TextUtils.isEmpty(prenticeCampaign4Unicom)) {
            prenticeCampaign4Unicom = "masterApprentice4Unicom201812";
        }
        return prenticeCampaign4Unicom;
    }

    private void showProgress() {
        // One cancellable dialog is created lazily and reused. The isAdded check stops repeated
        // loading renders from showing it twice.
        if (progressDialog == null) {
            progressDialog = new ProgressDialogFragment();
            progressDialog.setCancellable(true);
        }

        if (!progressDialog.isAdded()) {
            progressDialog.show(getChildFragmentManager(), "loading");
        }
    }

    private void dismissProgress() {
        // dismissAllowingStateLoss lets this run even after the fragment's state has been saved.
        if (progressDialog != null && !progressDialog.isDetached()) {
            progressDialog.dismissAllowingStateLoss();
        }
    }

    private void inviteFriends() {
        String shareTitle = getString(R.string.mine_invite_share_title);
        // The "invite" origin string is passed on to the share dialog.
        shareContent(shareTitle, "invite");
    }

    /**
     * One share dialog is reused. Its config, title, phone, origin and carrier are reset on every
     * call so they match the current user, and it is shown only if not already added.
     */
    public void shareContent(String titleString, String origin) {
        if (bottomShareDialogFragment == null) {
            bottomShareDialogFragment = new BottomShareDialogFragment();
        }
        bottomShareDialogFragment.setOnlineConfigModel(onlineConfigModel);
        bottomShareDialogFragment.setShareTitleString(titleString);
        bottomShareDialogFragment.setPhone(userModel.getPhoneNumber());
        bottomShareDialogFragment.setOrigin(origin);
        bottomShareDialogFragment.setOperator(userModel.getCarrier());

        if (!bottomShareDialogFragment.isAdded()) {
            bottomShareDialogFragment.show(getChildFragmentManager(), "InviteRewardShare");
        }
    }

    /**
     * Created lazily and reused. The amount is set only when non-empty, so an empty value leaves
     * the previous amount in place. Confirm dismisses without a state-loss check.
     */
    private void showRewardDialog(String amount) {
        if (inviteRewardDialogFragment == null) {
            inviteRewardDialogFragment = InviteRewardDialogFragment.newInstance();

        }

        if (!TextUtils.isEmpty(amount)) {
            inviteRewardDialogFragment.setAmount(amount);
        }

        inviteRewardDialogFragment.setConfirmButtonClickListener(() -> {
            if (inviteRewardDialogFragment != null) {
                inviteRewardDialogFragment.dismissAllowingStateLoss();
            }
        });

        if (!inviteRewardDialogFragment.isAdded()) {
            inviteRewardDialogFragment.show(getChildFragmentManager(), "inviteRewardDialogFragment");
        }
    }

    /**
     * A new dialog is built on the host activity for each failure and closes itself on confirm.
     */
    public void showFailNotify(String errorMsg) {
        CommonNotifyDialog failDialog = new CommonNotifyDialog(activity);
        failDialog.setTitleText(getString(R.string.invite_fail_dialog_title));
        failDialog.setContentText(errorMsg);
        failDialog.setConfirmButtonText(getString(R.string.dialog_ok));
        failDialog.setConfirmButtonClickListener(() -> {
            failDialog.tryDismissDialog();
        });
        failDialog.show();
    }

}
