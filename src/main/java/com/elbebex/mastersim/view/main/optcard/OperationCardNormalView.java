/*
 * Renders a home-screen card that shows an activity's remaining traffic, the wallet coin count, a
 * privilege button and a row of progress markers. The constructor stores its collaborators,
 * resolves colours and inflates the layout; later calls to renderElements or renderCardActivity
 * fill the bound views from the response, HomeDataModel and WalletModel. renderElements first
 * picks a stamp image, then hands the first type 1 activity to renderCardActivity, which ends by
 * rebuilding the progress row through renderProgressElement and renderProgressElementItem. Taps on
 * the coin panel, the privilege button and the stamp are throttled Rx streams that navigate or
 * call back into OperationCardFragmentActions.
 */
package com.elbebex.mastersim.view.main.optcard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.protocol.api.message.ActivityInfo;
import com.protocol.api.message.ActivityListResponse;
import com.protocol.api.message.DialogItem;
import com.protocol.api.message.ProgressElementInfo;

import com.jakewharton.rxbinding3.view.RxView;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.model.HomeDataModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.WalletModel;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.DisplayUtils;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class OperationCardNormalView extends OperationCardView {
  /**
   * These fields stay null until ButterKnife.bind runs in initViews, which happens only when both
   * context and parent were non-null.
   */
  @BindView(R.id.home_stamp) ImageView trafficStamp;
  @BindView(R.id.activity_left) RelativeLayout activityLeft;
  @BindView(R.id.left_traffic) TextView leftTraffic;
  @BindView(R.id.left_traffic_measure) TextView leftTrafficMeasure;
  @BindView(R.id.activity_status) TextView activityStatus;
  @BindView(R.id.progress_element_container) LinearLayout progressElementContainer;
  @BindView(R.id.traffic_progress) ProgressBar trafficProgress;
  @BindView(R.id.my_coin_panel) LinearLayout myCoinPanel;
  @BindView(R.id.my_coin_count) TextView myCoinCount;
  @BindView(R.id.privilege_button) LinearLayout privilegeButton;
  @BindView(R.id.privilege_button_up_text) TextView privilegeButtonText;

  private Context context;
  private FrameLayout parent;
  private RelativeLayout relativeLayout;

  private Navigator navigator;
  private UserModel userModel;
  private HomeDataModel homeDataModel;
  private WalletModel walletModel;

  /**
   * Resolved once in initRes; they stay 0 if the context was null.
   */
  private int goldenColorInactive;
  private int goldenColorActive;
  private int blackGoldColorActive;

  private OperationCardFragmentActions operationCardFragmentActions;

  public OperationCardNormalView(Context context,
                                 FrameLayout parent,
                                 Navigator navigator,
                                 UserModel userModel,
                                 HomeDataModel homeDataModel,
                                 WalletModel walletModel,
                                 OperationCardFragmentActions operationCardFragmentActions) {
    Loge.d("OperationCardEmptyView create");
    this.context = context;
    this.parent = parent;
    this.navigator = navigator;
    this.userModel = userModel;
    this.homeDataModel = homeDataModel;
    this.walletModel = walletModel;
    this.operationCardFragmentActions = operationCardFragmentActions;

    initRes();
    initViews();
  }

  private void initRes() {
    if(this.context != null) {
      this.blackGoldColorActive = ContextCompat.getColor(this.context, R.color.blackGoldenEnable);
      this.goldenColorActive = ContextCompat.getColor(this.context, R.color.goldenEnable);
      this.goldenColorInactive = ContextCompat.getColor(this.context, R.color.goldenDisable);
    }
  }

  private void initViews() {
    if(this.context != null && this.parent != null) {
      // attachToRoot is false, so the parent only supplies layout params and the inflated card is
      // not added to it here; it is exposed through getView.
      this.relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.widget_home_card_normal, this.parent, false);
      // Binding must come before the click streams below, because they read the bound panels.
      ButterKnife.bind(this, relativeLayout);

      // throttleFirst keeps only the first tap in each 500 ms window, so a double tap opens the
      // wallet once.
      RxView.clicks(myCoinPanel)
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(aVoid -> {
          AnalyticsHelper.wnk_hp_myCoins(context);
          navigator.toWallet(context);
        }, Loge::w);

      RxView.clicks(privilegeButton)
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(aVoid -> {
          if(this.operationCardFragmentActions != null) {
            this.operationCardFragmentActions.acquireTheActivityWithRewardVideo(autoGetTraffic);
          }
        }, Loge::w);
    }
  }

  /**
   * A null or empty type name is never a black card; any other value must match this literal
   * exactly.
   */
  private boolean isBlackCard(String typeName) {
    return !TextUtils.isEmpty(typeName) && typeName.equals("5000003201100224");
  }

  /**
   * Rebuilds the progress row from scratch: the bar's fill is the share of steps reached and each
   * element gets an evenly spaced marker. count is the number of steps and activityTail is the
   * 1-based index of the current step.
   */
  private void renderProgressElement(String typeName, int count, int activityTail, List<ProgressElementInfo> elementInfoList) {
    if(this.context == null) {
      return;
    }

    // Clamps the tail so the bar and the markers never go past the last step.
    if(activityTail > count) {
      activityTail = count;
    }

    if(elementInfoList != null && elementInfoList.size() != 0) {
      Loge.d("tail: " + activityTail);
      if(this.progressElementContainer != null && this.trafficProgress != null) {
        this.trafficProgress.setVisibility(View.VISIBLE);
        // Clears the previous markers so repeated renders do not stack duplicates.
        this.progressElementContainer.removeAllViews();

        int contentPadding = this.context.getResources().getDimensionPixelSize(R.dimen.padding_normal);
        int emptyPadding = this.context.getResources().getDimensionPixelSize(R.dimen.padding_small);
        int contentWidth = DisplayUtils.getScreenWidth() - contentPadding * 2;
        int elementSize = DisplayUtils.dpToPixel(context, 32f);
        // Free space left after removing side paddings and all marker widths. For example, with a
        // 1080 px screen, 32 px normal padding, 16 px small padding, 96 px markers and 5 elements:
        // 1016 - 32 - 480 = 504, so the right margin is 504 / 4 = 126 px.
        int layoutWidth = contentWidth - emptyPadding * 2 - (elementInfoList.size() * elementSize);
        // The gaps are shared between size - 1 neighbours; a single element gets no margin.
        int elementMarginRight = elementInfoList.size() > 1 ? layoutWidth/(elementInfoList.size()-1) : 0;

        Loge.d("width: " + contentWidth);
        Loge.d("count: " + count);
        Loge.d("padding: " + contentPadding);

        this.trafficProgress.setProgressDrawable(this.isBlackCard(typeName)?
          ContextCompat.getDrawable(context, R.drawable.black_gold_progressbar) :
          ContextCompat.getDrawable(context, R.drawable.golden_progressbar));
        // Maps step positions onto 0 to 100 with the first step at 0. With count 5 and tail 3, (3
        // - 1) / (5 - 1) * 100 = 50.
        float progress = (float) (activityTail - 1) / (count - 1) * 100f;
        Loge.d("progress: " + progress);
        this.trafficProgress.setProgress((int)progress);

        LayoutInflater inflater = LayoutInflater.from(this.context);
        // The loop index is 1-based so it can be compared directly with the tail and the count;
        // the list is read at i - 1.
        for(int i = 1; i <= elementInfoList.size(); i++) {
          RelativeLayout elementItem = (RelativeLayout)inflater.inflate(R.layout.widget_progress_element, this.progressElementContainer, false);
          LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(elementSize,
            ViewGroup.LayoutParams.WRAP_CONTENT);
          LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(elementSize, elementSize);

          // Every marker except the last gets the right margin, so the last one sits flush with
          // the end of the row.
          if(i < elementInfoList.size()) {
            containerLayoutParams.setMargins(0, 0, elementMarginRight, 0);
            imageLayoutParams.setMargins(0, 0, elementMarginRight, 0);
          } else {
            containerLayoutParams.setMargins(0, 0, 0, 0);
            imageLayoutParams.setMargins(0, 0, 0, 0);
          }

          this.progressElementContainer.addView(elementItem, containerLayoutParams);
          this.renderProgressElementItem(typeName, elementItem, i, count, activityTail, elementInfoList.get(i - 1));
        }
      }
    }
  }

  /**
   * Styles one marker from its position and its status: status 0 or 1 counts as active and any
   * other value as inactive.
   */
  private void renderProgressElementItem(String typeName, RelativeLayout container, int seq, int count, int tail, ProgressElementInfo info) {
    if(this.context == null) {
      return;
    }

    if(container != null) {
      ImageView image = (ImageView)container.findViewById(R.id.progress_element_tag);
      TextView text = (TextView)container.findViewById(R.id.progress_element_text);
      text.setText(info.getTitle());

      if(this.isBlackCard(typeName)) {
        if(info.getStatus() != 0 && info.getStatus() != 1) {
          text.setTextColor(this.goldenColorInactive);
        } else {
          text.setTextColor(this.blackGoldColorActive);
        }
      } else {
        if(info.getStatus() != 0 && info.getStatus() != 1) {
          text.setTextColor(this.goldenColorInactive);
        } else {
          text.setTextColor(this.goldenColorActive);
        }
      }

      // CENTER is the default here; only the crown switches to FIT_XY.
      image.setScaleType(ImageView.ScaleType.CENTER);

      // The branches are checked in order, so the first and last positions take precedence over
      // the tail. When the tail is 1, the first marker shows the start tag rather than the check.
      if(seq == 1) {
        image.setImageResource((info.getStatus() != 0 && info.getStatus() != 1)?
          R.drawable.progress_tag_start_inactive : R.drawable.progress_tag_start);
      } else if(seq == count) {
        image.setImageResource((info.getStatus() != 0 && info.getStatus() != 1)?
          R.drawable.progress_crown_tail : R.drawable.progress_crown_gold);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
      } else if(seq == tail) {
        image.setImageResource(this.isBlackCard(typeName)?
          R.drawable.progress_check_black_gold : R.drawable.progress_check_gold);
      } else if(seq > tail) {
        image.setImageResource(R.drawable.progress_tag_normal_inactive);
      } else {
        image.setImageResource(R.drawable.progress_tag_normal);
      }
    }
  }

  /**
   * An empty type name or the black-card type takes the registration-age stamp; any other type
   * shows the newcomer stamp when the dialog list has an item of type 1, 2 or 3.
   */
  private void renderStamp(String activityTypeName, long registerTimeStamp) {
    if(TextUtils.isEmpty(activityTypeName)
      || activityTypeName.equals("5000003201100224")) {

      // Both calendars use GMT+8 so the month boundaries agree between the current time and the
      // registration time.
      Calendar rightNow = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
      int curYear = rightNow.get(Calendar.YEAR);
      int curMonth = rightNow.get(Calendar.MONTH);

      Calendar registerTime = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
      registerTime.setTimeInMillis(registerTimeStamp);
      registerTime.add(Calendar.MONTH, 3);

      // stamp is shown only during the first months after registration
      int compactCurMonthCode = curYear * 12 + curMonth;
      // Months are packed as year * 12 + month. Adding 3 months and subtracting 1 keeps the stamp
      // through the second calendar month after registration: registering in month 10 of year Y
      // gives (Y+1)*12 + 1 - 1 = Y*12 + 12, so the stamp still shows in month 0 of Y+1.
      int compactRegMonthCode = registerTime.get(Calendar.YEAR) * 12 + registerTime.get(Calendar.MONTH) - 1;
      if(compactRegMonthCode >= compactCurMonthCode) {
        this.trafficStamp.setImageResource(R.drawable.home_stamp);
        this.trafficStamp.setVisibility(View.VISIBLE);
      }
    } else {
      if(homeDataModel.getDialogList() != null && homeDataModel.getDialogList().size() > 0) {
        // Only the first matching dialog item is used; the break stops a second click subscription
        // from being added to the stamp.
        for(DialogItem dialogItem : homeDataModel.getDialogList()) {
          if(dialogItem.getType() == 1
            || dialogItem.getType() == 2
            || dialogItem.getType() == 3) {

            this.trafficStamp.setVisibility(View.VISIBLE);
            this.trafficStamp.setImageResource(R.drawable.new_comer_benefit_stamp);

            AnalyticsHelper.wnk_newAcctAllowance_bubShow(this.context);

            // The click opens the custom dialog with false, while renderElements calls it with
            // true right after this method.
            RxView.clicks(trafficStamp)
              .throttleFirst(500, TimeUnit.MILLISECONDS)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(aVoid -> {
                AnalyticsHelper.wnk_newAcctAllowance_bubClick(this.context);
                if(this.operationCardFragmentActions != null) {
                  this.operationCardFragmentActions.showCustomDialog(false);
                }
              });
            break;
          }
        }
      } else {
        // Hidden only when the dialog list is empty or null; a non-empty list with no matching
        // type leaves the visibility unchanged.
        this.trafficStamp.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public ViewGroup getView() {
    return this.relativeLayout;
  }

  @Override
  public int getViewId() {
    // Returns 0 when the layout was never inflated.
    return this.relativeLayout != null ? this.relativeLayout.getId() : 0;
  }

  @Override
  public void renderCardActivity(ActivityInfo item, String activityTypeName, boolean elementPayStatus) {
    if(context == null) {
      return;
    }

    // Stays empty if the traffic value can't be parsed, so the fold text then carries no amount.
    String foldTitle = "";
    if(leftTraffic != null) {
      try {
        // The value is read as whole MB; 1000 or more is shown as whole GB by integer division, so
        // 2500 shows as 2 GB.
        int originMbNumber = Integer.parseInt(item.getLeftTraffic());
        if(originMbNumber >= 1000) {
          leftTraffic.setText(String.valueOf(originMbNumber/1000));
          leftTrafficMeasure.setText("GB");
          foldTitle = String.valueOf(originMbNumber/1000) + "GB";
        } else {
          leftTraffic.setText(item.getLeftTraffic());
          leftTrafficMeasure.setText("MB");
          foldTitle = item.getLeftTraffic() + "MB";
        }
      } catch (Exception e) {
        Loge.w(e);
      }
    }

    if(myCoinCount != null) {
      myCoinCount.setText(context.getString(R.string.master_coin_card_my,
        String.valueOf(walletModel.getCurrentCoinAmt())));
    }

    if(this.activityStatus != null && this.privilegeButton != null) {
      // The button background is always set to the enabled drawable, whatever the apply status.
      this.privilegeButton.setBackgroundResource(R.drawable.home_button_enable);
      this.activityStatus.setText(item.getStatusText());
      Loge.d("ApplyStatus: " + homeDataModel.getApplyStatus());
      Loge.d("Should ShowReward Video: " + this.operationCardFragmentActions.shouldShowRewardVideo());
      Loge.d("renderCardActivity available count: " + homeDataModel.getAvailableCount());
      // The status-based labels apply only to this card type; every other card shows the server's
      // button text.
      if(homeDataModel.getCardTypeName().equals("90377658")) {
        switch (homeDataModel.getApplyStatus()) {
          case 0:
          case 1:
          case 3: {
            // For statuses 0, 1 and 3 with reward video on, the label depends on whether any views
            // are left today: more coins when the available count is above 0, otherwise the
            // next-day text.
            if(this.operationCardFragmentActions != null &&
              this.operationCardFragmentActions.shouldShowRewardVideo()) {
              if(homeDataModel.getAvailableCount() > 0) {
                this.privilegeButtonText.setText(context.getString(R.string.apply_button_reward_more_coin));
              } else {
                this.privilegeButtonText.setText(context.getString(R.string.apply_button_reward_next_day));
              }
            } else {
              this.privilegeButtonText.setText(item.getButtonText());
            }
            break;
          }
          case 2: {
            this.privilegeButtonText.setText(item.getButtonText());
            break;
          }
          case 5: {
            this.privilegeButtonText.setText(R.string.apply_button_reward_begin_month);
            break;
          }
          case 4: {
            this.privilegeButtonText.setText(R.string.apply_button_reward_end_month);
            break;
          }
          default: {
            this.privilegeButtonText.setText(item.getButtonText());
            break;
          }
        }
      } else {
        this.privilegeButtonText.setText(item.getButtonText());
      }
    }

    if(this.operationCardFragmentActions != null) {
      // The folded title combines the apply status, the traffic amount built above and the status
      // text through getFoldTitleText.
      this.operationCardFragmentActions.setFoldText(this.getFoldTitleText(context,
        homeDataModel.getApplyStatus(),
        foldTitle,
        item.getStatusText()));
    }

    // The activity list size serves as the step count, so the bar and the markers cover the same
    // number of steps.
    renderProgressElement(activityTypeName,
      homeDataModel.getActivityItemList().size(),
      homeDataModel.getActivityTail(), homeDataModel.getActivityItemList());
  }

  @Override
  public void renderElements(ActivityListResponse activityInfo, boolean elementPayStatus) {
    // The stamp is chosen before the card activity is rendered, and it uses the response's type
    // name and registration time.
    renderStamp(activityInfo.getTypeName(), activityInfo.getRegisterTime());
    if(this.operationCardFragmentActions != null) {
      this.operationCardFragmentActions.showCustomDialog(true);
    }

    // The card renders at most once, and only when some activity has type 1. The first type 1
    // entry is what gets passed.
    for(ActivityInfo info : activityInfo.getActivityList()) {
      if(info.getType() == 1) {
        this.renderCardActivity(info, activityInfo.getTypeName(), elementPayStatus);
        break;
      }
    }
  }
}
