/*
 * Shows stored messages in a list with pull-to-refresh, as the view half of a Mosby MVI pair with
 * MessageCenterPresenter. onCreateView binds the views with ButterKnife. onViewCreated wires the
 * back button and the list, and subscribes to a reactive requery query over MessageEntity ordered
 * newest first; each emission records the count in messageSize and asks the adapter to re-query on
 * the single-thread queryExecutor. The presenter reads loadFirstPage and refreshMessage and calls
 * render, which sets isLoading. Both render and the query subscriber show the empty-state image
 * only when there are no messages and no fetch is running.
 */
package com.elbebex.mastersim.view.messagecenter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding3.swiperefreshlayout.RxSwipeRefreshLayout;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.fragment.BaseMviFragment;
import com.elbebex.mastersim.model.MessageModel;
import com.elbebex.mastersim.model.entitiy.MessageEntity;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import io.requery.query.Return;
import io.requery.query.Selection;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.reactivex.ReactiveResult;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.jakewharton.rxbinding3.view.RxView;
public class MessageCenterFragment
        extends BaseMviFragment<MessageCenterView, MessageCenterPresenter>
        implements MessageCenterView {
  /**
   * navigator, activity, database and messageModel have no initializer here and are used without
   * null checks, so they must be set before onViewCreated and createPresenter run.
   */
  Navigator navigator;

  Activity activity;

  ReactiveEntityStore<Object> database;

  MessageModel messageModel;

  Unbinder unbinder;

  MessageCenterRecyclerViewAdapter messageCenterRecyclerViewAdapter;

  @BindView(R.id.back_button)
  ViewGroup backButton;
  @BindView(R.id.tool_bar_title)
  TextView toolbarTitle;
  @BindView(R.id.message_swipe)
  SwipeRefreshLayout messageSwipe;
  @BindView(R.id.message_list)
  RecyclerView messageRecyclerView;
  @BindView(R.id.no_message)
  ImageView noMessage;

  /**
   * Count from the latest database emission; it starts at 0, so render shows the empty image if a
   * non-loading state arrives before the first result.
   */
  int messageSize = 0;

  CompositeDisposable compositeDisposable = new CompositeDisposable();
  /**
   * One worker thread shared with the adapter, so its queries run one after another off the main
   * thread. It is shut down only in onDestroy, so it outlives a view being destroyed and
   * recreated.
   */
  private final ExecutorService queryExecutor = Executors.newSingleThreadExecutor();

  /**
   * Mirrors the last rendered state; the database subscriber reads it so that a zero count during
   * a fetch does not show the empty image.
   */
  boolean isLoading = false;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment

    View fragmentView = inflater.inflate(R.layout.fragment_message_center, container, false);

    unbinder = ButterKnife.bind(this, fragmentView);

    return fragmentView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    compositeDisposable.clear();
    queryExecutor.shutdown();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // ButterKnife's unbind sets the bound view fields to null, which is why the database
    // subscriber checks noMessage and the adapter before using them.
    unbinder.unbind();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    toolbarTitle.setText(R.string.message_center);

    // This click subscription is not added to compositeDisposable; errors are only logged through
    // Loge.w.
    RxView.clicks(backButton)
            .subscribe(
                    unit -> activity.finish(),
                    Loge::w);

    messageSwipe.setColorSchemeColors(getResources().getColor(R.color.colorAccent));

    messageRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);

    Drawable divider = ContextCompat.getDrawable(activity, R.drawable.custom_divider);

    // getDrawable can return null, in which case the decoration keeps its default divider.
    if (divider != null) {
      dividerItemDecoration.setDrawable(divider);
    }

    messageRecyclerView.addItemDecoration(dividerItemDecoration);

    messageCenterRecyclerViewAdapter = new MessageCenterRecyclerViewAdapter(activityContext, navigator, database);

    messageCenterRecyclerViewAdapter.setExecutor(queryExecutor);

    messageRecyclerView.setAdapter(messageCenterRecyclerViewAdapter);

    // Sorts newest first by DATE. The selection is cast to Return so that get can run it, giving a
    // ReactiveResult whose observable re-emits when the queried table changes.
    Selection<ReactiveResult<MessageEntity>> selection = database.select(MessageEntity.class);
    selection.orderBy(MessageEntity.DATE.desc());

    ReactiveResult<MessageEntity> result = ((Return<ReactiveResult<MessageEntity>>) selection)
        .get();

    Observable<ReactiveResult<MessageEntity>> messageList = result.observableResult();

    // toList runs on the io scheduler and the view updates run on the main thread. The
    // subscription lives until onDestroy, so it can fire after onDestroyView has nulled the bound
    // views.
    Disposable disposableSubscribe = messageList
        .map(results -> results.toList())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(messageEntities -> {

          // Example: zero entities with isLoading false makes the image VISIBLE, while three
          // entities or an active fetch make it GONE.
          messageSize = messageEntities.size();

          if (noMessage != null) {
            noMessage.setVisibility(
                (messageEntities.size() == 0 && !isLoading) ? View.VISIBLE : View.GONE);
          }

          if (messageCenterRecyclerViewAdapter != null) {
            // The adapter is not given messageEntities; it reloads its own data through queryAsync
            // on queryExecutor.
            messageCenterRecyclerViewAdapter.queryAsync();
          }

        }, Loge::w);

    compositeDisposable.add(disposableSubscribe);

  }

  @Override
  public Observable<Boolean> loadFirstPage() {
    return Observable.just(true);
  }

  @Override
  public Observable<Boolean> refreshMessage() {
    // Emits on every pull gesture, mapped to true so that both intents share the Boolean type the
    // presenter expects.
    return RxSwipeRefreshLayout.refreshes(messageSwipe).map(o -> true);
  }

  @Override
  public MessageCenterPresenter createPresenter() {
    // Called by the MVI base when it needs a presenter; messageModel must already be set.
    return new MessageCenterPresenter(messageModel
    );
  }

  @Override
  public void render(MessageCenterViewState messageCenterViewState) {

    // Stored before the checks below so that later database emissions use the same loading flag.
    isLoading = messageCenterViewState.isLoading();

    messageSwipe.setRefreshing(messageCenterViewState.isLoading());

    // Logs the analytics event on every render that has messages and is not loading, including
    // after each finished refresh.
    if( messageSize > 0 && !isLoading ) {
      AnalyticsHelper.wnk_messageList_showMessage(activity);
    }

    if (noMessage != null) {
      noMessage.setVisibility(
              ( messageSize == 0 && !isLoading ) ? View.VISIBLE : View.GONE);
    }
  }


}
