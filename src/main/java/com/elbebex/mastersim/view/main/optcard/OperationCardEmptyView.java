package com.elbebex.mastersim.view.main.optcard;

import android.content.Context;
import android.text.TextUtils;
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
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.tools.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * Card shown when the user's card has no activity, or the home data failed with a server error.
 * It shows the basic package and a button to the product page.
 */
public class OperationCardEmptyView extends OperationCardView {
  private Context context;
  private ToastHelper toastHelper;
  private Navigator navigator;
  private WebUrls webUrls;
  private RelativeLayout relativeLayout;

  @BindView(R.id.activity_status)
  TextView basicPackage;
  @BindView(R.id.privilege_button)
  TextView productButton;

  public OperationCardEmptyView(Context context, FrameLayout parent, ToastHelper toastHelper,
                                Navigator navigator, WebUrls webUrls) {
    this.context = context;
    this.toastHelper = toastHelper;
    this.navigator = navigator;
    this.webUrls = webUrls;
    if (context == null || parent == null) {
      return;
    }
    relativeLayout = (RelativeLayout) LayoutInflater.from(context)
        .inflate(R.layout.widget_home_card_empty, parent, false);
    ButterKnife.bind(this, relativeLayout);
    productButton.setText(R.string.home_card_product);
    RxView.clicks(productButton).throttleFirst(500L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(unit -> {
          String url = this.webUrls.getMainProductPage();
          if (TextUtils.isEmpty(url)) {
            this.toastHelper.showToastShort(R.string.checknetwork_tip);
          } else {
            this.navigator.toWeb(this.context, url, true);
          }
        }, Loge::w);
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
    renderBasicPackages(context, basicPackage, activityListResponse);
  }

  @Override
  public void renderCardActivity(ActivityInfo activityInfo, String cardType, boolean autoGetTraffic) {
  }
}
