package com.elbebex.mastersim.view.main.optcard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.protocol.api.message.ActivityInfo;
import com.protocol.api.message.ActivityListResponse;

import com.elbebex.mastersim.R;

/**
 * Card shown while the home data of a logged-in user loads. It only shows a spinner.
 */
public class OperationCardLoadingView extends OperationCardView {
  private RelativeLayout relativeLayout;

  public OperationCardLoadingView(Context context, FrameLayout parent) {
    if (context == null || parent == null) {
      return;
    }
    relativeLayout = (RelativeLayout) LayoutInflater.from(context)
        .inflate(R.layout.widget_home_card_loading, parent, false);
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
