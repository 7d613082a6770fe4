/*
 * Turns the view's loadFirstPage and loadMore intents into reward fetches for the user's phone
 * number, each emitting a leading state and then a result state. The shared pageNo records whether
 * another page is expected: a full page moves it above 1, a shorter one resets it to 1. loadMore
 * runs only while pageNo is above 1. Both streams are merged and rendered on the main thread.
 */
package com.elbebex.mastersim.view.cashreward;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.elbebex.mastersim.model.CashRewardModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.view.feedback.FeedbackListPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;
public class CashRewardPresenter extends MviBasePresenter<CashRewardView, CashRewardViewState> {
  private CashRewardModel cashRewardModel;
  private UserModel userModel;
  /**
   * Volatile because it is written in maps on io threads and read in the loadMore filter and
   * flatMap.
   */
  private volatile int pageNo = 1;
  private int pageSize = 9;

  CashRewardPresenter(CashRewardModel cashRewardModel, UserModel userModel, int pageSize) {
    this.pageSize = pageSize;
    this.cashRewardModel = cashRewardModel;
    this.userModel = userModel;
  }

  @Override
  protected void bindIntents() {
    Observable<CashRewardViewState> loadFirstPage = intent(CashRewardView::loadFirstPage)
            .flatMap(ignored ->
                    cashRewardModel.fetchCashReward(userModel.getPhoneNumber(), 1, pageSize)
                            .map(payload -> {
                                Loge.d("loadFirstPage getIteratorSize: " + FeedbackListPresenter.getIteratorSize(payload.iterator()));
                                // The count from getIteratorSize minus one is compared with
                                // pageSize: with pageSize 3, a count of 4 sets pageNo to 2, and
                                // any other count sets it to 1.
                                if (FeedbackListPresenter.getIteratorSize(payload.iterator())-1 == pageSize) {
                                    pageNo = 2;
                                } else {
                                    pageNo = 1;
                                }
                                Loge.d("loadFirstPage pageNo: " + pageNo);
                                return new CashRewardViewState(false, false, pageNo == 1);
                            })
                            .doOnError(Loge::w)
                            .onErrorResumeNext(Observable.just(new CashRewardViewState(false, false, pageNo == 1)))
                            .startWith(new CashRewardViewState(true, false, pageNo == 1))
                            .subscribeOn(Schedulers.io()))
            .observeOn(AndroidSchedulers.mainThread());

    Observable<CashRewardViewState> loadMore = intent(CashRewardView::loadMore)
            .doOnNext(payload -> Loge.d("loadMore pageNo: " + pageNo))
            .filter(payload -> payload && pageNo>1)
            .flatMap(ignored ->
                    cashRewardModel.fetchCashReward(userModel.getPhoneNumber(), pageNo, pageSize)
                            .map(payload -> {
                                Loge.d("loadMore getIteratorSize: " + FeedbackListPresenter.getIteratorSize(payload.iterator()));
                                if (FeedbackListPresenter.getIteratorSize(payload.iterator())-1 == pageSize) {
                                    // A full page advances the page, e.g. 2 to 3; a shorter one
                                    // resets it to 1, which closes the filter above.
                                    pageNo++;
                                } else {
                                    pageNo = 1;
                                }
                                Loge.d("loadMore pageNo: " + pageNo);
                                return new CashRewardViewState(false, false, pageNo == 1);
                            })
                            .doOnError(Loge::w)
                            .onErrorResumeNext(Observable.just(new CashRewardViewState(false, false, pageNo == 1)))
                            .startWith(new CashRewardViewState(true, true, pageNo == 1))
                            .subscribeOn(Schedulers.io()))
            .observeOn(AndroidSchedulers.mainThread());

    Observable<CashRewardViewState> combined = Observable.merge(loadFirstPage, loadMore);
    // subscribeViewState passes each merged state to render.
    subscribeViewState(combined.observeOn(AndroidSchedulers.mainThread()), CashRewardView::render);

  }
}
