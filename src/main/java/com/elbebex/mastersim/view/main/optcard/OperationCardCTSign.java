package com.elbebex.mastersim.view.main.optcard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.protocol.api.message.ActivityInfo;
import com.protocol.api.message.ActivityListResponse;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.model.HomeDataModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * Sign-in card of China Telecom cards: the status of the sign-in activity and a button that signs
 * in through the fragment's acquire request.
 */
public class OperationCardCTSign extends OperationCardView {
  private Context context;
  private HomeDataModel homeDataModel;
  private OperationCardFragmentActions operationCardFragmentActions;
  private RelativeLayout relativeLayout;

  @BindView(R.id.activity_status)
  TextView activityStatus;
  @BindView(R.id.privilege_button)
  LinearLayout privilegeButton;
  @BindView(R.id.privilege_button_up_text)
  TextView privilegeButtonText;

  public OperationCardCTSign(Context context, FrameLayout parent, Navigator navigator,
                             UserModel userModel, HomeDataModel homeDataModel,
                             OperationCardFragmentActions operationCardFragmentActions) {
    this.context = context;
    this.homeDataModel = homeDataModel;
    this.operationCardFragmentActions = operationCardFragmentActions;
    if (context == null || parent == null) {
      return;
    }
    relativeLayout = (RelativeLayout) LayoutInflater.from(context)
        .inflate(R.layout.widget_home_card_ct_sign, parent, false);
    ButterKnife.bind(this, relativeLayout);
    RxView.clicks(privilegeButton).throttleFirst(500L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(unit -> {
          if (this.operationCardFragmentActions != null) {
            this.operationCardFragmentActions.acquireTheActivityWithRewardVideo(autoGetTraffic);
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
  public void renderElements(ActivityListResponse activities, boolean autoGetTraffic) {
    if (activities.getActivityList().size() > 0) {
      renderCardActivity(activities.getActivityList().get(0), activities.getPlcId(), autoGetTraffic);
    }
  }

  @Override
  public void renderCardActivity(ActivityInfo activityInfo, String cardType, boolean autoGetTraffic) {
    this.autoGetTraffic = autoGetTraffic;
    if (context == null || relativeLayout == null || activityInfo == null) {
      return;
    }
    privilegeButton.setBackgroundResource(
        homeDataModel.getApplyType() == 1 ? R.drawable.home_button_enable : R.drawable.home_button_disable);
    activityStatus.setText(activityInfo.getStatusText());
    privilegeButtonText.setText(activityInfo.getButtonText());
    if (operationCardFragmentActions != null) {
      operationCardFragmentActions.setFoldText(getFoldTitleText(context,
          homeDataModel.getApplyStatus(), activityInfo.getButtonText(), activityInfo.getStatusText()));
    }
  }
}
