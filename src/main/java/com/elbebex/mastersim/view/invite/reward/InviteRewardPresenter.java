/*
 * Turns three view intents into one stream of InviteRewardViewState: loading the first page of
 * invite rewards, loading further pages, and collecting one reward. Each intent runs a model call
 * on the io scheduler and emits a loading state first, then a result state. On failure it emits a
 * fallback state instead of an error, so the merged stream keeps running. The two paging flows
 * share the mutable pageNo field, which holds the next page to request. A value of 1 means no
 * further page, and every state here reports that as end.
 */
package com.elbebex.mastersim.view.invite.reward;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.elbebex.mastersim.model.InviteRewardModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.view.feedback.FeedbackListPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InviteRewardPresenter extends MviBasePresenter<InviteRewardView, InviteRewardViewState> {

    private InviteRewardModel inviteRewardModel;
    private UserModel userModel;
    /**
     * Next page for loadMore to request; 1 doubles as the end marker, since every state sets end
     * to pageNo == 1. It is written inside the map steps, which run after observeOn(mainThread).
     */
    private int pageNo = 1;
    /**
     * Stops load-more requests from overlapping: it is set when a request passes the filter and
     * cleared by doAfterTerminate when that fetch completes or fails.
     */
    private boolean loadingMore;

    /**
     * userModel is kept rather than its phone number, because getPhoneNumber is read again on
     * every fetch.
     */
    InviteRewardPresenter(InviteRewardModel model, UserModel userModel) {
        this.inviteRewardModel = model;
        this.userModel = userModel;
    }

    @Override protected void bindIntents() {

        // The emitted String is passed on as the campaign argument; page 1 with size 10 is
        // requested whatever pageNo currently holds.
        Observable<InviteRewardViewState> loadFirst = intent(InviteRewardView::loadFirstPage)
                .doOnNext(prenticeCampaign -> Loge.d("prenticeCampaign: " + prenticeCampaign))
                .flatMap(prenticeCampaign -> inviteRewardModel
                        .fetchInviteReward(userModel.getPhoneNumber(), prenticeCampaign, 1, 10)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(inviteRewardItemEntities -> {
                            Loge.d("loadFirstPage getIteratorSize: " + FeedbackListPresenter.getIteratorSize(inviteRewardItemEntities.iterator()));
                            // A full page means another one can be loaded; otherwise paging starts over
                            if (FeedbackListPresenter.getIteratorSize(inviteRewardItemEntities.iterator()) - 1 == 10) {
                                // Worked case: 11 items give 11 - 1 == 10, so pageNo becomes 2;
                                // exactly 10 items give 9 and take the else branch.
                                this.pageNo = 2;
                            } else {
                                this.pageNo = 1;
                            }

                            Loge.d("loadFirstPage pageNo: " + pageNo);
                            // The startWith and fallback states below are built when the flatMap
                            // lambda runs, before this map. Their end flag therefore reflects
                            // pageNo as it was before this fetch.
                            return new InviteRewardViewState(false, false, pageNo==1, false, false);
                        })
                        .doOnError(Loge::w)
                        .onErrorResumeNext(Observable.just(new InviteRewardViewState(
                                false,
                                false,
                                pageNo==1,
                                false,
                                false))).startWith(
                                new InviteRewardViewState(
                                        true,
                                        false,
                                        pageNo==1,
                                        false,
                                        false
                                )
                                )
                        .subscribeOn(Schedulers.io())

                )
                .observeOn(AndroidSchedulers.mainThread());

        // Only runs after a full page has moved pageNo past 1 and no other load-more is pending;
        // it then fetches pageNo with size 10. Its first state sets both loading and loadingMore.
        Observable<InviteRewardViewState> loadMore = intent(InviteRewardView::loadMore)
                .doOnNext(obj -> Loge.d("loadMore pageNo: " + pageNo))
                .doOnNext(prenticeCampaign -> Loge.d("prenticeCampaign: " + prenticeCampaign))
                .filter(prenticeCampaign -> pageNo > 1 && !loadingMore)
                .doOnNext(prenticeCampaign -> loadingMore = true)
                .flatMap(prenticeCampaign -> inviteRewardModel
                        .fetchInviteReward(userModel.getPhoneNumber(), prenticeCampaign, pageNo, 10)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(inviteRewardItemEntities -> {
                            // Here the raw count is compared, without subtracting one.
                            Loge.d("loadMore getIteratorSize: " + FeedbackListPresenter.getIteratorSize(inviteRewardItemEntities.iterator()));
                            if (FeedbackListPresenter.getIteratorSize(inviteRewardItemEntities.iterator()) == 10) {
                                // A page of exactly 10 items advances the counter; for example,
                                // page 2 with 10 items moves to 3. Fewer items, including 0, reset
                                // it to 1, and the filter then blocks further load-more calls.
                                this.pageNo++;
                            } else {
                                this.pageNo = 1;
                            }

                            Loge.d("loadMore pageNo: " + pageNo);
                            return new InviteRewardViewState(false, false, pageNo==1, false, false);
                        })
                        .doOnError(Loge::w)
                        .doAfterTerminate(() -> loadingMore = false)
                        .onErrorResumeNext(Observable.just(new InviteRewardViewState(
                                false,
                                false,
                                pageNo==1,
                                false,
                                false)))
                        .startWith(new InviteRewardViewState(
                                        true,
                                        true,
                                        pageNo==1,
                                        false,
                                        false
                                )
                        )
                .subscribeOn(Schedulers.io())
                )
                .observeOn(AndroidSchedulers.mainThread());

        // Collecting a reward leaves pageNo unchanged. Success emits getRewardSuccess, while a
        // failure is logged and turned into a state with getRewardFail set. The first state marks
        // both loading and loadingMore.
        Observable<InviteRewardViewState> getReward = intent(InviteRewardView::getReward)
                .flatMap(inviteRewardItemEntity -> inviteRewardModel
                        .getReward(inviteRewardItemEntity)
                        .map(aBoolean -> new InviteRewardViewState(false, false, pageNo==1, true, false))
                        .doOnError(Loge::w)
                        .onErrorResumeNext(Observable.just(new InviteRewardViewState(
                                false,
                                false,
                                pageNo==1,
                                false,
                                true
                        )))
                        .startWith(new InviteRewardViewState(
                                        true,
                                        true,
                                        pageNo==1,
                                        false,
                                        false
                                )
                        )
                        .subscribeOn(Schedulers.io())

                )
                .observeOn(AndroidSchedulers.mainThread());

        // Every inner flow ends in onErrorResumeNext, so a failed call never ends the subscription
        // that feeds render, which is called on the main thread.
        subscribeViewState(
                Observable.merge(
                        loadFirst,
                        loadMore,
                        getReward
                )
                        .observeOn(AndroidSchedulers.mainThread()),
                InviteRewardView::render
        );

    }
}
