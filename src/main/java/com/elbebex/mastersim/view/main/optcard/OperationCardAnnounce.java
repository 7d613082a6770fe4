package com.elbebex.mastersim.view.main.optcard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.protocol.api.message.ActivityInfo;
import com.protocol.api.message.ActivityListResponse;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.model.HomeDataModel;
import com.elbebex.mastersim.model.UserModel;

/**
 * Notice card shown instead of the activity cards for the card types whose activity is announced
 * rather than offered in the app. The notice also becomes the folded card title.
 */
public class OperationCardAnnounce extends OperationCardView {
  private RelativeLayout relativeLayout;

  @BindView(R.id.activity_status)
  TextView announceText;

  public OperationCardAnnounce(Context context, FrameLayout parent, Navigator navigator,
                               UserModel userModel, HomeDataModel homeDataModel,
                               OperationCardFragmentActions operationCardFragmentActions) {
    if (context == null || parent == null) {
      return;
    }
    relativeLayout = (RelativeLayout) LayoutInflater.from(context)
        .inflate(R.layout.widget_home_card_announce, parent, false);
    ButterKnife.bind(this, relativeLayout);
    announceText.setText(R.string.home_card_announce);
    if (operationCardFragmentActions != null) {
      operationCardFragmentActions.setFoldText(context.getString(R.string.home_card_announce));
    }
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
