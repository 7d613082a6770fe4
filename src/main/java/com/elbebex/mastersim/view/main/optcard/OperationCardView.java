/*
 * Abstract base for the home operation-card views: each subclass supplies its root view, that
 * view's id and the rendering from either a whole activity list response or a single activity
 * entry. It also holds two shared helpers that subclasses call while rendering.
 * renderBasicPackages joins the basic traffic and voice amounts into one label, and
 * getFoldTitleText builds the collapsed-card title from an apply status.
 */
package com.elbebex.mastersim.view.main.optcard;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.protocol.api.message.ActivityListResponse;
import com.protocol.api.message.ActivityInfo;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.tools.MeasurementFormatUtils;

public abstract class OperationCardView {
  /**
   * Flag that subclasses read when they act on it later. In the white-gold card, the privilege
   * button click passes this field along, not the render parameter of the same name.
   */
  protected boolean autoGetTraffic = false;

  abstract public ViewGroup getView();

  abstract public int getViewId();

  abstract public void renderElements(ActivityListResponse activityListResponse,
                                      boolean autoGetTraffic);

  abstract public void renderCardActivity(ActivityInfo activityInfo, String cardType,
                                          boolean autoGetTraffic);

  /**
   * Does nothing by default, so a subclass overrides it only when it has data to prepare.
   */
  public void initData() {

  }


  /**
   * Writes the basic package text into element. A null context or response leaves element
   * unchanged, and the amounts getBasicFlow() and getBasicMinutes() add text only when positive.
   */
  protected void renderBasicPackages(Context context, TextView element,
                                     ActivityListResponse activityListResponse) {
    if (context == null || activityListResponse == null) {
      return;
    }

    // Both texts start empty, so an amount that is zero or negative adds nothing to the joined
    // label.
    String trafficText = "";
    String voiceText = "";

    if (activityListResponse.getBasicFlow() > 0) {
      trafficText = context.getString(R.string.home_basic_package_traffic,
          MeasurementFormatUtils.formatTraffic(activityListResponse.getBasicFlow()));
    }

    if (activityListResponse.getBasicMinutes() > 0) {
      voiceText = context.getString(R.string.home_basic_package_voice,
          activityListResponse.getBasicMinutes());
    }

    if (element != null) {
      // Example: traffic text "A" and voice text "B" give "A+B"; voice text alone gives "B" with
      // no leading plus.
      StringBuilder stringBuilder = new StringBuilder(trafficText);
      if (voiceText.length() > 0) {
        if (stringBuilder.length() > 0) {
          stringBuilder.append('+');
        }
        stringBuilder.append(voiceText);
      }
      // The card name is used only as a fallback, when neither amount produced any text.
      if (stringBuilder.length() == 0 && !TextUtils.isEmpty(activityListResponse.getCardName())) {
        stringBuilder.append(activityListResponse.getCardName());
      }
      element.setText(stringBuilder.toString());

    }
  }

  /**
   * Statuses 0 and 1 put the done or doing label before cardTitle, and 2 and 3 join activityTitle
   * and cardTitle. Any other value returns only the maintain label and ignores both titles. Every
   * branch except 2 and 3 reads context, so it must be non-null.
   */
  protected String getFoldTitleText(Context context, int applyStatus, String cardTitle,
                                    String activityTitle) {
    String foldText;
    switch (applyStatus) {
      case 0:
        foldText = context.getString(R.string.apply_type_done) + cardTitle;
        break;
      case 1:
        foldText = context.getString(R.string.apply_type_doing) + cardTitle;
        break;
      case 2:
      case 3:
        foldText = activityTitle + cardTitle;
        break;
      default:
        foldText = context.getString(R.string.apply_type_maintain);
    }
    return foldText;
  }
}
