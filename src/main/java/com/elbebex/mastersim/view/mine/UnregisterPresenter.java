/*
 * Turns the fragment's load and cancel intents into unregister requests and pushes the resulting
 * view states to render. Each intent is flat-mapped to a request built by unRegister, with a
 * leading state that sets the loading flag. Both streams are merged and observed on the main
 * thread. A successful response also writes the new cancel status into homeDataModel, which the
 * fragment reads when rendering.
 */
package com.elbebex.mastersim.view.mine;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.elbebex.mastersim.model.HomeDataModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.UnRegister;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UnregisterPresenter extends MviBasePresenter<UnregisterView, UnregisterViewState> {
    HomeDataModel homeDataModel;
    UserModel userModel;
    UnRegister unRegister;

    UnregisterPresenter(HomeDataModel homeDataModel, UserModel userModel, UnRegister unRegister) {
        this.homeDataModel = homeDataModel;
        this.userModel = userModel;
        this.unRegister = unRegister;
    }

    /**
     * Maps a response to a state: result code 1 stores the cancel status and reports success only
     * for action 3, while any other code or an error yields a plain non-loading state, so this
     * stream never ends in an error.
     */
    private Observable<UnregisterViewState> unRegister(String msidn, int action) {
        Loge.d("unRegister.request : action =" + action);
        return unRegister.request(msidn, action)
                .flatMap(unRegisterResponse -> {
                    if (unRegisterResponse.getResultCode() == 1) {
                        homeDataModel.setCancelStatus(unRegisterResponse.getCancelStatus());
                        // 仅 action 3 成功时标记 cancelSuccess
                        return Observable.just(new UnregisterViewState(false, action == 3));
                    } else {
                        return Observable.just(new UnregisterViewState(false, false));
                    }
                })
                .subscribeOn(Schedulers.io())
                .onErrorReturn(throwable -> new UnregisterViewState(false, false));
    }

    @Override
    protected void bindIntents() {

        // A page load starts with a non-loading state, so the view renders at once without a
        // progress dialog.
        Observable<UnregisterViewState> loadUnregisterPage =
                intent(UnregisterView::loadPage)
                        .flatMap(o -> unRegister(userModel.getPhoneNumber(), 1)
                                .doOnError(Loge::w)
                                .onErrorResumeNext(Observable.just(new UnregisterViewState(false, false)))
                                .startWith(new UnregisterViewState(false, false))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()));

        // A cancel starts with loading true, and the later result state turns it off; for example,
        // a successful reply gives loading false and cancelSuccess true.
        Observable<UnregisterViewState> cancelRegister =
                intent(UnregisterView::cancelRegister)
                        .flatMap(o -> unRegister(userModel.getPhoneNumber(), 3)
                                .doOnError(Loge::w)
                                .onErrorResumeNext(Observable.just(new UnregisterViewState(false, false)))
                                .startWith(new UnregisterViewState(true, false))
                                .subscribeOn(Schedulers.io()))
                        .observeOn(AndroidSchedulers.mainThread());

        Observable<UnregisterViewState> merge =
                Observable.merge(loadUnregisterPage, cancelRegister);

        subscribeViewState(merge.observeOn(AndroidSchedulers.mainThread()), UnregisterView::render);
    }
}
