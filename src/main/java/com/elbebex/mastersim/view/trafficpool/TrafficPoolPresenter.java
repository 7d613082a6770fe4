/*
 * Turns five view intents into one TrafficPoolViewState stream: paging through the user's reward
 * list, and running an exchange that is followed by a home-data refresh. The two paging intents
 * share the pageNo field. The first-page intent sets it to 2 or 1, and the load-more intent runs
 * only while it is above 1, advancing it or resetting it. The three exchange intents all go
 * through exchangeOnline, which emits a loading state and then one result state per refresh item.
 * Requests run on the io scheduler, and states reach the view on the main thread through
 * subscribeViewState.
 */
package com.elbebex.mastersim.view.trafficpool;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.elbebex.mastersim.model.HomeDataModel;
import com.elbebex.mastersim.model.TrafficPoolModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.view.feedback.FeedbackListPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Merges five view intents into one TrafficPoolViewState stream rendered by
 * TrafficPoolView::render.
 */
public class TrafficPoolPresenter extends MviBasePresenter<TrafficPoolView, TrafficPoolViewState> {

    /**
     * These three models are assigned only in the constructor and are read each time a request
     * chain is built.
     */
    private TrafficPoolModel trafficPoolModel;
    private UserModel userModel;
    private HomeDataModel homeDataModel;

    /**
     * Next page to fetch. It grows by one after each full response (51 items on the first page,
     * which alone carries the trailing entry, 50 on later ones) and drops back to 1 otherwise.
     */
    private volatile int pageNo = 1;
    /**
     * One field shared by every exchange request. It is written when the reward response arrives.
     */
    private int errorType = -1;

    /**
     * Only stores the models; no request starts until Mosby calls bindIntents.
     */
    public TrafficPoolPresenter(
            TrafficPoolModel trafficPoolModel,
            UserModel userModel,
            HomeDataModel homeDataModel) {
        this.trafficPoolModel = trafficPoolModel;
        this.userModel = userModel;
        this.homeDataModel = homeDataModel;
    }

    /**
     * Builds the request chain for one exchange. exchangedOnline is copied unchanged into every
     * state it emits.
     */
    private Observable<TrafficPoolViewState> exchangeOnline(final boolean exchangedOnline) {
        Loge.d("doExchange: " + exchangedOnline);
        // The integer that fetchExchangeReward emits is the reward error type that later ends up
        // in the result state.
        return trafficPoolModel.fetchExchangeReward(userModel.getPhoneNumber(),
                exchangedOnline)
                .flatMap(integer -> {
                    // Also kept in a field; the integer itself is passed on to the next step
                    // once homeData arrives.
                    errorType = integer;
                    // The refreshed home data is thrown away and replaced by the integer. If
                    // getData emits several items, several result states follow; if it completes
                    // empty, only the loading state is seen.
                    return homeDataModel.getData(true,
                            userModel.getPhoneNumber())
                            .map(homeData -> integer);
                })
                .map(rewardErrorType -> {
                    // On any error from either call, onErrorResumeNext below ends the chain with a
                    // single state whose error type is 0, so the view always gets a non-loading
                    // state after the loading one.
                    Loge.d("doExchangeOnline: " + exchangedOnline);
                    Loge.d("errorType: " + rewardErrorType);
                    // Only this state reports this request's errorType; both alternative states
                    // below pass 0.
                    return new TrafficPoolViewState(false,
                            false,
                            false,
                            true,
                            exchangedOnline,
                            rewardErrorType);
                })
                .doOnError(Loge::w)
                .onErrorResumeNext(Observable
                        .just(new TrafficPoolViewState(false,
                                false,
                                false,
                                true,
                                exchangedOnline,
                                0)))
                .startWith(new TrafficPoolViewState(true,
                        false,
                        false,
                        true,
                        exchangedOnline,
                        0))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Each intent uses flatMap, not switchMap, so repeated intents run side by side and their
     * states interleave in arrival order.
     */
    @Override
    protected void bindIntents() {
        // Always requests page 1 with a page size of 50.
        Observable<TrafficPoolViewState> firstPageIntent =
                intent(TrafficPoolView::loadFirstPage)
                        .flatMap(ignored ->
                                trafficPoolModel
                                        .fetchUserReward(userModel.getPhoneNumber(),
                                                1,
                                                50)
                                        .map(pagedResults -> {
                                            // The results are counted by walking the iterator, and
                                            // they are counted again on the next check with a
                                            // fresh iterator.
                                            Loge.d("loadFirstPage getIteratorSize: " + FeedbackListPresenter.getIteratorSize(pagedResults.iterator()));
                                            // A full page is taken to be 51 items. For example, 51
                                            // - 1 == 50 moves pageNo from 1 to 2, while 30 items
                                            // reset pageNo to 1.
                                            synchronized (this) {
                                                if (FeedbackListPresenter.getIteratorSize(pagedResults.iterator()) - 1 == 50) {
                                                    pageNo = 2;
                                                } else {
                                                    pageNo = 1;
                                                }
                                            }
                                            // The startWith and error-fallback states below are
                                            // built when flatMap assembles the chain, so their
                                            // pageNo == 1 reflects the value from before this
                                            // request; only this state sees the updated value.
                                            Loge.d("loadFirstPage pageNo: " + pageNo);
                                            // The third argument is true when pageNo is back at 1.
                                            return new TrafficPoolViewState(false,
                                                    false,
                                                    pageNo == 1,
                                                    false,
                                                    false,
                                                    0);
                                        })
                                        .doOnError(Loge::w)
                                        .onErrorResumeNext(Observable.just(new TrafficPoolViewState(false,
                                                false,
                                                pageNo == 1,
                                                false,
                                                false,
                                                0)))
                                        .startWith(new TrafficPoolViewState(true,
                                                false,
                                                pageNo == 1,
                                                false,
                                                false,
                                                0))
                                        .subscribeOn(Schedulers.io()))
                        .observeOn(AndroidSchedulers.mainThread())
        ;

        // Fetches the page stored in pageNo; a later page has no trailing entry, so 50 items is full.
        Observable<TrafficPoolViewState> loadMoreIntent =
                intent(TrafficPoolView::loadMore)
                        .doOnNext(ignored -> Loge.d("loadMore pageNo: " + pageNo))
                        .filter(ignored -> pageNo > 1)
                        .flatMap(ignored ->
                                trafficPoolModel
                                        .fetchUserReward(userModel.getPhoneNumber(),
                                                pageNo,
                                                50)
                                        .map(pagedResults -> {
                                            // The page number is read when flatMap assembles this
                                            // request. For example, after a 51-item first page,
                                            // pageNo is 2, so page 2 is fetched.
                                            Loge.d("loadMore getIteratorSize: " + FeedbackListPresenter.getIteratorSize(pagedResults.iterator()));
                                            // Inside the lambda, this is the presenter, so this
                                            // block takes the same lock as the first-page update
                                            // and the two never interleave.
                                            synchronized (this) {
                                                // For example, 50 items on page 2 move pageNo to 3,
                                                // while 20 items reset it to 1. After that reset,
                                                // the filter above drops every load-more until a
                                                // full first page sets pageNo to 2 again.
                                                if (FeedbackListPresenter.getIteratorSize(pagedResults.iterator()) == 50) {
                                                    pageNo += 1;
                                                } else {
                                                    pageNo = 1;
                                                }
                                            }
                                            Loge.d("loadMore pageNo: " + pageNo);
                                            // The loading state from startWith differs from the
                                            // first-page loading state only in its second
                                            // argument, true. Both it and the error fallback carry
                                            // the pageNo from before this request.
                                            return new TrafficPoolViewState(false,
                                                    false,
                                                    pageNo == 1,
                                                    false,
                                                    false,
                                                    0);
                                        })
                                        .doOnError(Loge::w)
                                        .onErrorResumeNext(Observable.just(new TrafficPoolViewState(false,
                                                false,
                                                pageNo == 1,
                                                false,
                                                false,
                                                0)))
                                        .startWith(new TrafficPoolViewState(true,
                                                true,
                                                pageNo == 1,
                                                false,
                                                false,
                                                0))
                                        .subscribeOn(Schedulers.io()))
                        .observeOn(AndroidSchedulers.mainThread())
        ;

        // The intent's boolean goes straight through as exchangedOnline.
        Observable<TrafficPoolViewState> exchangeIntent =
                intent(TrafficPoolView::exchange)
                        .doOnNext(ignored -> Loge.d("exchange"))
                        .flatMap(exchangedOnline -> exchangeOnline(exchangedOnline))
                        .observeOn(AndroidSchedulers.mainThread())
        ;

        // Video and share completion both run the exchange with exchangedOnline set to true.
        Observable<TrafficPoolViewState> videoDoneExchangeIntent =
                intent(TrafficPoolView::videoDoneExchange)
                        .doOnNext(ignored -> Loge.d("videoDoneExchange"))
                        .flatMap(ignored -> exchangeOnline(true))
                        .observeOn(AndroidSchedulers.mainThread())
        ;

        // This is handled the same way as video completion. Overlapping exchanges each write the
        // shared errorType field, so it ends up holding the value from whichever reward response
        // arrived last.
        Observable<TrafficPoolViewState> shareDoneExchangeIntent =
                intent(TrafficPoolView::shareDoneExchange)
                        .doOnNext(ignored -> Loge.d("shareDoneExchange"))
                        .flatMap(ignored -> exchangeOnline(true))
                        .observeOn(AndroidSchedulers.mainThread())
        ;

        // All five intents share one stream, so each new state replaces the last one rendered,
        // whichever intent produced it.
        Observable<TrafficPoolViewState> allIntents = Observable.mergeArray(
                firstPageIntent,
                loadMoreIntent,
                exchangeIntent,
                videoDoneExchangeIntent,
                shareDoneExchangeIntent
        ).observeOn(AndroidSchedulers.mainThread());

        // Mosby keeps this merged stream subscribed while the view is detached and hands the
        // latest state to render when a view attaches again.
        subscribeViewState(allIntents, TrafficPoolView::render);
    }
}
