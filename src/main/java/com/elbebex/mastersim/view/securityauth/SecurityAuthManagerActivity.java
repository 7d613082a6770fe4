/*
 * Lists stored third-party authorization records and lets the user toggle a delete mode. initViews
 * gives the list adapter the model, the database and a single-thread executor for its queries. It
 * then subscribes to a live query of ThirdPartyAuthEntity rows ordered by AUTH_ID descending, and
 * each emission updates the empty-state view and asks the adapter to query again. The toolbar
 * button flips deleting and passes it to the adapter. onDestroy disposes the subscription, shuts
 * down the executor and unbinds the views.
 */
package com.elbebex.mastersim.view.securityauth;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.activity.BaseFragmentActivity;
import com.elbebex.mastersim.model.ThirdPartyAuthModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.entitiy.ThirdPartyAuthEntity;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import com.jakewharton.rxbinding3.view.RxView;
import io.reactivex.schedulers.Schedulers;
import io.requery.reactivex.ReactiveEntityStore;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
public class SecurityAuthManagerActivity extends BaseFragmentActivity {

    @BindView(R.id.back_button)
    ViewGroup backButton;
    @BindView(R.id.tool_bar_title)
    TextView toolbarTitle;
    @BindView(R.id.tool_bar_manager)
    TextView toolbarManager;
    @BindView(R.id.no_reward)
    LinearLayout noReward;
    @BindView(R.id.reward_list)
    RecyclerView rewardList;

    private Unbinder unbinder;
    private LinearLayoutManager linearLayoutManager;

    private SecurityAuthManagerViewAdapter securityAuthManagerViewAdapter;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Queries the adapter runs on this executor execute one at a time, in the order they were
     * submitted.
     */
    private final ExecutorService queryExecutor = Executors.newSingleThreadExecutor();

    private int dataSize = 0;
    private boolean isLoading = false;
    private boolean deleting = false;

    @Inject
    ReactiveEntityStore<Object> database;

    @Inject
    UserModel userModel;
    @Inject
    ThirdPartyAuthModel thirdPartyAuthModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.wnk_auzManagement_open(this);
        setContentView(R.layout.activity_security_auth_manager);
        unbinder = ButterKnife.bind(this);
        initActionBar();
        initViews();

    }

    private void initActionBar() {
        toolbarTitle.setText(R.string.mine_security_auth);
        RxView.clicks(backButton).subscribe(o -> {
            AnalyticsHelper.wnk_auzManagement_back(this);
            finish();
        }, Loge::w);
        RxView.clicks(toolbarManager).subscribe(o -> {
            // The event reflects the state before the flip, so a tap while deleting logs
            // "completed" and a tap otherwise logs "edit".
            if (deleting) {
                AnalyticsHelper.wnk_auzManagement_completed(this);
            } else {
                AnalyticsHelper.wnk_auzManagement_edit(this);
            }
            if (securityAuthManagerViewAdapter != null) {
                // The new mode is passed to the adapter, which is asked to query again, and the
                // list is redrawn so that delete controls appear or disappear together with the
                // button label.
                deleting = !deleting;
                toolbarManager.setText(deleting ? R.string.mine_finish : R.string.mine_manager);
                securityAuthManagerViewAdapter.setShowDelete(deleting);
                securityAuthManagerViewAdapter.queryAsync();
                securityAuthManagerViewAdapter.notifyDataSetChanged();
            }
        }, Loge::w);

    }

    private void initViews() {
        linearLayoutManager = new LinearLayoutManager(this);
        rewardList.setLayoutManager(linearLayoutManager);
        securityAuthManagerViewAdapter = new SecurityAuthManagerViewAdapter(this, thirdPartyAuthModel, database);
        securityAuthManagerViewAdapter.setExecutor(queryExecutor);
        rewardList.setAdapter(securityAuthManagerViewAdapter);

        // Re-query the adapter whenever the stored authorizations change
        Disposable subscribe = database.select(ThirdPartyAuthEntity.class)
                .orderBy(ThirdPartyAuthEntity.AUTH_ID.desc()).get().observableResult()
                .map(v -> v.toList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Each change to the stored rows produces a new full list, so dataSize is
                    // always the current row count. Zero rows show the empty-state view while not
                    // loading.
                    dataSize = list.size();
                    Loge.d("data size: " + dataSize);
                    Loge.d("isLoading: " + isLoading);
                    if (noReward != null)
                        noReward.setVisibility(dataSize == 0 && !isLoading ? View.VISIBLE : View.GONE);
                    if (securityAuthManagerViewAdapter != null) {
                        // The count comes from this query, but the rows the adapter shows come
                        // from its own asynchronous query on the executor.
                        securityAuthManagerViewAdapter.queryAsync();
                    }
                }, Loge::w);
        compositeDisposable.add(subscribe);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscription is disposed before the executor is shut down, so no further emission
        // asks the adapter to query after shutdown.
        compositeDisposable.clear();
        queryExecutor.shutdown();
        unbinder.unbind();
    }

}
