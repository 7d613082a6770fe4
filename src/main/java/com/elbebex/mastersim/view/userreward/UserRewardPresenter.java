/*
 * Turns the view's first-page and load-more intents into paged reward fetches of 10 rows for the
 * current user's phone number, and emits view states carrying three flags that the view renders on
 * the main thread. The shared pageNo ties the two streams together: a first-page load sets it to 2
 * or 1, load-more runs only while it is above 1 and advances it after each full page. Fetch errors
 * are logged and replaced by a single non-loading state, so neither intent stream ends on a failed
 * request.
 */
package com.elbebex.mastersim.view.userreward;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.UserRewardModel;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.view.feedback.FeedbackListPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserRewardPresenter extends MviBasePresenter<UserRewardView, UserRewardViewState> {

    private UserRewardModel userRewardModel;
    private UserModel userModel;

    /**
     * The next page for loadMore to request. 1 means the last fetch was not a full page, so no
     * more pages are expected. Both streams read it and change it inside map, on the io thread.
     */
    private volatile int pageNo = 1;

    UserRewardPresenter(UserRewardModel userRewardModel, UserModel userModel) {
        this.userRewardModel = userRewardModel;
        this.userModel = userModel;
    }

    @Override
    protected void bindIntents() {

        // The onErrorResumeNext and startWith states read pageNo when this inner observable is
        // built, before the fetch, so they reflect the page state left by the previous fetch.
        Observable<UserRewardViewState> loadFirstPageObservable =
                intent(UserRewardView::loadFirstPage)
                        .flatMap(loadFirstPageObserver ->
                                userRewardModel.fetchUserReward(userModel.getPhoneNumber(), 1, 10)
                                        .map(userRewardItemEntities -> {
                                            // getIteratorSize is called with a new iterator each
                                            // time, so the result is walked once for this log and
                                            // again for the check below.
                                            Loge.d("loadFirstPage getIteratorSize: " + FeedbackListPresenter.getIteratorSize(userRewardItemEntities.iterator()));
                                            // The next page is 2 only when the result iterates
                                            // exactly 11 items, since size minus 1 must equal 10.
                                            // Any other count resets it to 1.
                                            synchronized (this) {
                                                if (FeedbackListPresenter.getIteratorSize(userRewardItemEntities.iterator()) - 1 == 10) {
                                                    pageNo = 2;
                                                } else {
                                                    pageNo = 1;
                                                }
                                            }
                                            Loge.d("loadFirstPage pageNo: " + pageNo);
                                            // end is true exactly when pageNo was just reset to 1.
                                            return new UserRewardViewState(false, false, pageNo == 1 ? true : false);
                                        })
                                        .doOnError(Loge::w)
                                        .onErrorResumeNext(Observable.just(new UserRewardViewState(false, false, pageNo == 1 ? true : false)))
                                        .startWith(new UserRewardViewState(true, false, pageNo == 1 ? true : false))
                                        .subscribeOn(Schedulers.io())
                        )
                        .observeOn(AndroidSchedulers.mainThread());


        // The filter drops load-more intents while pageNo is 1, so after a short page nothing is
        // fetched until a first-page load sets pageNo to 2 again.
        Observable<UserRewardViewState> loadMoreObservable =
                intent(UserRewardView::loadMore)
                        .doOnNext(loadMorePageNo ->
                                Loge.d("loadMore pageNo: " + pageNo))
                        .filter(loadMorePageNo -> pageNo > 1)
                        .flatMap(loadMoreObserver ->
                                userRewardModel.fetchUserReward(userModel.getPhoneNumber(), pageNo, 10)
                                        .map(userRewardItemEntities -> {
                                            Loge.d("loadMore getIteratorSize: " + FeedbackListPresenter.getIteratorSize(userRewardItemEntities.iterator()));
                                            synchronized (this) {
                                                // Unlike the first page, a load-more page counts as
                                                // full at exactly 10 items. For example, with pageNo
                                                // 2, 10 items make it 3, while 7 items reset it to 1
                                                // and the state's last flag becomes true.
                                                if (FeedbackListPresenter.getIteratorSize(userRewardItemEntities.iterator()) == 10) {
                                                    pageNo++;
                                                } else {
                                                    pageNo = 1;
                                                }
                                            }
                                            Loge.d("loadMore pageNo: " + pageNo);
                                            // As in the first-page stream, the last flag is true
                                            // exactly when this fetch reset pageNo to 1.
                                            return new UserRewardViewState(false, false, pageNo == 1 ? true : false);
                                        })
                                        .doOnError(Loge::w)
                                        .onErrorResumeNext(Observable.just(new UserRewardViewState(false, false, pageNo == 1 ? true : false)))
                                        .startWith(new UserRewardViewState(true, true, pageNo == 1 ? true : false))
                                        .subscribeOn(Schedulers.io())
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                ;

        // Merge and subscribe
        subscribeViewState(Observable.merge(loadFirstPageObservable, loadMoreObservable)
                        .observeOn(AndroidSchedulers.mainThread())
                , UserRewardView::render);
    }
}
