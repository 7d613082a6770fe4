package com.elbebex.mastersim.view.main.optcard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.protocol.api.message.ActivityInfo;
import com.protocol.api.message.ActivityListResponse;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * Card shown to a user who is not logged in (and after a session ends): its button opens login.
 * Its root has the id home_card_default, which OperationCardFragment looks for.
 */
public class OperationCardDefaultView extends OperationCardView {
  private Context context;
  private Navigator navigator;
  private RelativeLayout relativeLayout;

  @BindView(R.id.privilege_button)
  TextView loginButton;

  public OperationCardDefaultView(Context context, FrameLayout parent, Navigator navigator) {
    this.context = context;
    this.navigator = navigator;
    if (context == null || parent == null) {
      return;
    }
    relativeLayout = (RelativeLayout) LayoutInflater.from(context)
        .inflate(R.layout.widget_home_card_default, parent, false);
    ButterKnife.bind(this, relativeLayout);
    loginButton.setText(R.string.home_card_login);
    RxView.clicks(loginButton).throttleFirst(500L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(unit -> this.navigator.toLogin(this.context), Loge::w);
  }

  @Override
  public ViewGroup getView() {
    return relativeLayout;
  }

  @Override
  public int getViewId() {
    return relativeLayout != null ? relativeLayout.getId() : 0;
  }

  @Override
  public void renderElements(ActivityListResponse activityListResponse, boolean autoGetTraffic) {
  }

  @Override
  public void renderCardActivity(ActivityInfo activityInfo, String cardType, boolean autoGetTraffic) {
  }
}
