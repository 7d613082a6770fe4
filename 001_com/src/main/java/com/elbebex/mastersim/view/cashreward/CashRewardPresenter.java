package com.elbebex.mastersim.view.cashreward;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.elbebex.mastersim.model.CashRewardModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.view.feedback.FeedbackListPresenter;

import e.a.g_2;
import e.a.q.c.a;

/**
 * Turns the view's two load intents into CashRewardViewState values. pageNo is the page the next
 * load-more requests.
 */
public class CashRewardPresenter extends MviBasePresenter<CashRewardView, CashRewardViewState> {
  private CashRewardModel cashRewardModel;
  private UserModel userModel;
  /**
   * pageNo is shared by both intent chains and changed inside their fetch callbacks. pageSize's
   * default applies only until the constructor overwrites it.
   */
  private int pageNo = 1;
  private int pageSize = 9;

  CashRewardPresenter(CashRewardModel cashRewardModel, UserModel userModel, int pageSize) {
    this.pageSize = pageSize;
    this.cashRewardModel = cashRewardModel;
    this.userModel = userModel;
  }

  @Override
  protected void bindIntents() {
    // The first-page load always requests page 1, whatever pageNo holds.
    g_2<CashRewardViewState> loadFirstPage = intent(CashRewardView::loadFirstPage)
            .B(ignored ->
                    cashRewardModel.fetchCashReward(userModel.getPhoneNumber(), 1, pageSize)
                            .M(payload -> {
                                Loge.d("loadFirstPage getIteratorSize: " + FeedbackListPresenter.getIteratorSize(payload.iterator()));
                                if (FeedbackListPresenter.getIteratorSize(payload.iterator())-1 == pageSize) {
                                    pageNo++;
                                } else {
                                    pageNo = 1;
                                }
                                Loge.d("loadFirstPage pageNo: " + pageNo);
                                // The third argument is true exactly when paging has gone back to
                                // page 1.
                                return new CashRewardViewState(false, false, pageNo == 1);
                            })
                            .x(Loge::w)
                            .S(g_2.L(new CashRewardViewState(false, false, pageNo == 1)))
                            .Z(new CashRewardViewState(true, false, pageNo == 1))
                            .g0(e.a.w.a.b()))
            .Q(a.a());

    // Requests the current pageNo, which completed loads advance or reset to 1.
    g_2<CashRewardViewState> loadMore = intent(CashRewardView::loadMore)
            .y(payload -> Loge.d("loadMore pageNo: " + pageNo))
            .A(payload -> payload && pageNo>1)
            .B(ignored ->
                    cashRewardModel.fetchCashReward(userModel.getPhoneNumber(), pageNo, pageSize)
                            .M(payload -> {
                                Loge.d("loadMore getIteratorSize: " + FeedbackListPresenter.getIteratorSize(payload.iterator()));
                                if (FeedbackListPresenter.getIteratorSize(payload.iterator())-1 == pageSize) {
                                    pageNo++;
                                } else {
                                    pageNo = 1;
                                }
                                Loge.d("loadMore pageNo: " + pageNo);
                                return new CashRewardViewState(false, false, pageNo == 1);
                            })
                            .x(Loge::w)
                            .S(g_2.L(new CashRewardViewState(false, false, pageNo == 1)))
                            .Z(new CashRewardViewState(true, true, pageNo == 1))
                            .g0(e.a.w.a.b()))
            .Q(a.a());

    // Both intent chains end in combined, whose states go to CashRewardView::render.
    g_2<CashRewardViewState> combined = g_2.N(loadFirstPage, loadMore);
    subscribeViewState(combined.Q(a.a()), CashRewardView::render);

  }
}
