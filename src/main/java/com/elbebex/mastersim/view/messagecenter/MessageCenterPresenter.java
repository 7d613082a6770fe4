/*
 * Turns the view's two intents into a stream of loading states. Each loadFirstPage or
 * refreshMessage emission starts a fetch through MessageModel.fetchMessage. That fetch first emits
 * a loading state and then a non-loading one, whether it succeeds or fails. The two streams are
 * merged and delivered to MessageCenterView.render on the main thread. The fetched data itself is
 * discarded, because the view reads messages from its own database query.
 */
package com.elbebex.mastersim.view.messagecenter;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.elbebex.mastersim.model.MessageModel;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessageCenterPresenter extends MviBasePresenter<MessageCenterView, MessageCenterViewState> {


  private MessageModel messageModel;

  MessageCenterPresenter(MessageModel messageModel) {
    this.messageModel = messageModel;
  }

  @Override
  protected void bindIntents() {

    // flatMap lets overlapping fetches interleave: a refresh during the first load emits its own
    // true and then false, alongside the first load's states.
    Observable<MessageCenterViewState> loadMessage = intent(MessageCenterView::loadFirstPage)
            .flatMap(unit ->

                    messageModel
                            .fetchMessage()
                            .map( f -> new MessageCenterViewState(false))
                            .doOnError(Loge::w)
                            .onErrorResumeNext( Observable.just(new MessageCenterViewState(false)))
                            .startWith(
                                    new MessageCenterViewState(true))
                            .subscribeOn(Schedulers.io())
            )
            .observeOn(
                    AndroidSchedulers.mainThread());

    Observable<MessageCenterViewState> refreshMessage = intent(MessageCenterView::refreshMessage)
            .flatMap(unit ->

                    messageModel
                            .fetchMessage()
                            .map( f -> new MessageCenterViewState(false))
                            .doOnError(Loge::w)
                            .onErrorResumeNext( Observable.just(new MessageCenterViewState(false)))
                            .startWith(
                                    new MessageCenterViewState(true))
                            .subscribeOn(Schedulers.io())
            )
            .observeOn(
                    AndroidSchedulers.mainThread());


    // Mosby keeps the last state from this merged stream and passes it to render again when the
    // view re-attaches.
    subscribeViewState(
            Observable.merge(loadMessage, refreshMessage)
            .observeOn(AndroidSchedulers.mainThread())
            , MessageCenterView::render);

  }
}
