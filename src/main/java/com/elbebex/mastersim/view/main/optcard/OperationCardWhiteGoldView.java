/*
 * Builds the white-gold home card and keeps it in step with HomeDataModel and WalletModel. The
 * constructor inflates the layout, binds the views and wires the coin panel and privilege button
 * clicks. renderElements is the entry point: it sets up the new-comer stamp, asks for the custom
 * dialog, renders the first activity whose apply type is 1 through renderCardActivity, then sets
 * up the upgrade icon from online config. renderCardActivity fills the status, coin count, button,
 * fold title and finally the progress strip. In that strip, each activity item becomes one node,
 * styled by renderWhiteGoldProgressElementItem.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.protocol.api.message.DialogItem;
import com.protocol.api.message.ActivityListResponse;
import com.protocol.api.message.ActivityInfo;
import com.protocol.api.message.ProgressElementInfo;

import com.bumptech.glide.Glide;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.model.HomeDataModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.WalletModel;
import com.elbebex.mastersim.model.onlineconfig.MasterSimBubbleConf;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.DisplayUtils;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding3.view.RxView;
import androidx.core.content.ContextCompat;
public class OperationCardWhiteGoldView extends OperationCardView {

  @BindView(R.id.home_stamp)
  ImageView trafficStamp;
  @BindView(R.id.home_upgrade)
  ImageView homeComboUpgrade;
  @BindView(R.id.cu_white_gold_layout)
  ViewGroup whiteGoldLayout;
  @BindView(R.id.cu_white_gold_status)
  LinearLayout whiteGoldStatus;
  @BindView(R.id.cu_white_gold_status_text)
  TextView whiteGoldStatusText;
  @BindView(R.id.cu_white_gold_traffic_progress)
  ProgressBar whiteGoldProgressBar;
  @BindView(R.id.cu_white_gold_progress_element_container)
  LinearLayout whiteGoldElementContainer;
  @BindView(R.id.cu_white_gold_progress_bg_container)
  LinearLayout whiteGoldBackgroundContainer;
  @BindView(R.id.my_coin_panel)
  LinearLayout myCoinPanel;
  @BindView(R.id.my_coin_count)
  TextView myCoinCount;
  @BindView(R.id.privilege_button)
  LinearLayout privilegeButton;
  @BindView(R.id.privilege_button_up_text)
  TextView privilegeButtonText;
  /**
   * Root of the inflated card; stays null when the constructor had no context or parent.
   */
  private RelativeLayout relativeLayout;
  private FrameLayout parent;
  private Context context;
  private Navigator navigator;
  private HomeDataModel homeDataModel;
  private UserModel userModel;
  /**
   * Host callback for dialogs, the reward video and the fold text; every use checks it for null
   * first.
   */
  private OperationCardFragmentActions operationCardFragmentActions;
  private OnlineConfigModel onlineConfigModel;
  private WalletModel walletModel;

  public OperationCardWhiteGoldView(Context context, FrameLayout parent, Navigator navigator,
                                    HomeDataModel homeDataModel,
                                    UserModel userModel,
                                    OnlineConfigModel onlineConfigModel,
                                    WalletModel walletModel,
                                    OperationCardFragmentActions operationCardFragmentActions) {
    Loge.d("OperationCardEmptyView create");
    this.context = context;
    this.parent = parent;
    this.navigator = navigator;
    this.homeDataModel = homeDataModel;
    this.userModel = userModel;
    this.onlineConfigModel = onlineConfigModel;
    this.walletModel = walletModel;
    this.operationCardFragmentActions = operationCardFragmentActions;
    // Runs last because initViews reads the context, parent, navigator and callback assigned
    // above.
    initViews();
  }

  private void initViews() {
    // Without a context or parent nothing is inflated or bound, so getView returns null and
    // getViewId returns 0.
    if (context == null || parent == null) {
      return;
    }
    // attachToRoot is false, so the parent only supplies layout params; the caller must add
    // getView() to a container itself.
    relativeLayout = (RelativeLayout) LayoutInflater.from(context)
        .inflate(R.layout.widget_home_card_cu_white_gold, parent, false);

    // Binding has to come before the click wiring below, because it fills myCoinPanel and
    // privilegeButton.
    ButterKnife.bind(this, relativeLayout);

    // throttleFirst lets only the first click in each 500 ms window through. For example, taps at
    // 0, 200 and 600 ms fire at 0 and 600; errors are logged through Loge.w.
    RxView.clicks(myCoinPanel)
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
      AnalyticsHelper.wnk_hp_myCoins(context);
      navigator.toWallet(context);
    }, Loge::w);

    // The autoGetTraffic value is read when the click happens, from the inherited field.
    RxView.clicks(privilegeButton).throttleFirst(500, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
      if (operationCardFragmentActions != null) {
        operationCardFragmentActions.acquireTheActivityWithRewardVideo(autoGetTraffic);
      }
    }, Loge::w);
  }

  /**
   * progressHead is the number of nodes and progressTail is the 1-based position of the current
   * node.
   */
  private void renderProgressElementWhiteGold(Context context, int progressHead, int progressTail,
                                             List<ProgressElementInfo> progressElements) {
    if (context == null) {
      return;
    }

    // 进度条显示
    whiteGoldLayout.setVisibility(View.VISIBLE);
    // Clamping the tail to the head keeps the computed progress at or below 100.
    if (progressTail > progressHead) {
      progressTail = progressHead;
    }

    // The card layout is already visible at this point, so an empty list still shows the card,
    // just without a bar or nodes.
    if (progressElements == null || progressElements.size() == 0) {
      return;
    }

    Loge.d("renderProgressElementWhiteGold tail:" + progressTail);
    Loge.d("renderProgressElementWhiteGold count:" + progressHead);

    // Maps node positions onto 0 to 100 so the first node is 0 and the last is 100. Example: head
    // 5 and tail 3 give 2 / 4 * 100 = 50.
    float progress = (float) (progressTail - 1) / (progressHead - 1) * 100f;
    Loge.d("progress: " + progress);

    whiteGoldProgressBar.setVisibility(View.VISIBLE);
    whiteGoldProgressBar.setProgress((int) progress);

    if (whiteGoldElementContainer == null || whiteGoldBackgroundContainer == null) {
      return;
    }

    // elements & spaces
    whiteGoldElementContainer.removeAllViews();
    whiteGoldBackgroundContainer.removeAllViews();

    int progressLeftRightPadding = context.getResources()
        .getDimensionPixelSize(R.dimen.padding_normal);
    int progressElementLeftRightPadding = context.getResources()
        .getDimensionPixelSize(R.dimen.padding_small);
    // Usable width is the screen width minus the outer padding and the element padding, each taken
    // on both sides.
    int progressWidth = DisplayUtils.getScreenWidth() - progressLeftRightPadding * 2 -
        progressElementLeftRightPadding * 2;
    // Each node is 32 dp wide, and the spare width is split evenly between the gaps. Example:
    // width 1000 px, node 96 px and 4 nodes give (1000 - 384) / 3 = 205 px per gap.
    int elementSize = DisplayUtils.dpToPixel(context, 32);
    // 只有一个节点时没有间距
    int margin = progressElements.size() > 1
        ? (progressWidth - elementSize * progressElements.size()) / (progressElements.size() - 1)
        : 0;

    LayoutInflater inflater = LayoutInflater.from(context);
    // i counts from 1 so it can be compared directly with progressTail; the matching item is read
    // at i - 1.
    for (int i = 1; i <= progressElements.size(); ++i) {
      LinearLayout progressElementLayout =
          (LinearLayout) inflater.inflate(R.layout.widget_cu_progress_element, whiteGoldElementContainer, false);
      FrameLayout progressElementBgLayout =
          (FrameLayout) inflater.inflate(R.layout.widget_cu_progress_element_bg, whiteGoldElementContainer, false);

      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
          elementSize,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      // The background square and the node share the same width and right margin, so the two
      // stacked rows line up column by column.
      LinearLayout.LayoutParams bgLayoutParams = new LinearLayout.LayoutParams(
          elementSize,
          elementSize);

      if (i < progressElements.size()) {
        // 中间的节点
        layoutParams.setMargins(0, 0, margin, 0);
        bgLayoutParams.setMargins(0, 0, margin, 0);
      } else {
        // 最后一个节点不留右边距
        layoutParams.setMargins(0, 0, 0, 0);
        bgLayoutParams.setMargins(0, 0, 0, 0);
      }

      // The background and the node are added at the same position in their own containers, which
      // keeps the two parallel rows paired.
      whiteGoldBackgroundContainer.addView(progressElementBgLayout, bgLayoutParams);
      whiteGoldElementContainer.addView(progressElementLayout, layoutParams);
      renderWhiteGoldProgressElementItem(context, progressElementLayout, i, progressTail,
          progressElements.get(i - 1));
    }
  }

  /**
   * Shows the new-comer stamp when any dialog item has type equal to 1, 2 or 3. The stamp is hidden
   * only when the list is null or empty; a non-empty list with no match leaves its visibility
   * unchanged.
   */
  private void renderStamp() {
    // 有数据的时候才显示数据icon
    if (homeDataModel.getDialogList() != null && homeDataModel.getDialogList().size() > 0) {
      for (DialogItem dialogItem : homeDataModel.getDialogList()) {
        int niId = dialogItem.getType();
        if (niId == 1
            || niId == 2
            || niId == 3) {
          // Stamp visibility is set here only on a match; a non-empty list without a match keeps
          // whatever the stamp showed before.
          trafficStamp.setVisibility(View.VISIBLE);
          trafficStamp.setImageResource(R.drawable.new_comer_benefit_stamp);
          AnalyticsHelper.wnk_newAcctAllowance_bubShow(context);

          // A new click subscription is made each time renderStamp finds a match, so repeated
          // renders add further subscriptions.
          RxView.clicks(trafficStamp)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
              AnalyticsHelper.wnk_newAcctAllowance_bubClick(context);
              if (operationCardFragmentActions != null) {
                // The stamp click passes false, while renderElements passes true when it requests
                // the same dialog.
                operationCardFragmentActions.showCustomDialog(false);
              }
            });

          // Stops at the first matching item, so one call shows the stamp and subscribes at most
          // once.
          break;
        }
      }
      return;
    }
    trafficStamp.setVisibility(View.GONE);
  }

  /**
   * Picks the icon layer, image and text colour for one node from its status and from whether it
   * is the current node (elementIndex equals progressTail). Each branch makes exactly one of the
   * two image layers visible.
   */
  private void renderWhiteGoldProgressElementItem(Context context,
                                                  LinearLayout elementLayout,
                                                  int elementIndex,
                                                  int progressTail,
                                                  ProgressElementInfo progressElement) {
    if (context == null) {
      return;
    }
    if (elementLayout == null || progressElement == null) {
      return;
    }

    Loge.d("renderWhiteGoldProgressElementItem Week:" + progressElement.getWeek());
    Loge.d("renderWhiteGoldProgressElementItem Status:" + progressElement.getStatus());
    Loge.d("renderWhiteGoldProgressElementItem ItemDisplay:" + progressElement.getItemDisplay());
    Loge.d("renderWhiteGoldProgressElementItem ApplyId:" + progressElement.getApplyId());
    Loge.d("renderWhiteGoldProgressElementItem Value:" + progressElement.getAmount());

    ImageView weekImageLayer2 = (ImageView) elementLayout.findViewById(R.id.progress_element_image_layer2);
    ImageView weekImageLayer1 = (ImageView) elementLayout.findViewById(R.id.progress_element_image_layer1);
    TextView weekText = (TextView) elementLayout.findViewById(R.id.progress_element_text);
    // Stays 100 when the amount is not an integer. Only 300 selects the _300 images.
    int value = 100;
    try {
      value = Integer.parseInt(progressElement.getAmount());
    } catch (Exception ex) {
      Loge.w(ex);
    }

    weekText.setText(progressElement.getWeek());

    int elementStatus = progressElement.getStatus();
    // Status 5 marks the month begin, 4 the month end, 0 and 1 a check, and 2 the amount to claim.
    // Any other status shows the plain amount.
    switch (elementStatus) {
      case 5: {
        if (elementIndex == progressTail) {
          weekImageLayer1.setImageResource(R.drawable.cu_maintain_begin_active);
          weekImageLayer2.setVisibility(View.GONE);
          weekImageLayer1.setVisibility(View.VISIBLE);
          weekText.setTextColor(ContextCompat.getColor(context, R.color.whiteGoldEnable));
        } else {
          weekImageLayer2.setImageResource(R.drawable.cu_maintain_begin);
          weekImageLayer2.setVisibility(View.VISIBLE);
          weekImageLayer1.setVisibility(View.GONE);
          weekText.setTextColor(ContextCompat.getColor(context, R.color.whiteGoldDisable));
        }
        break;
      }
      case 4: {
        if (elementIndex == progressTail) {
          weekImageLayer1.setImageResource(R.drawable.cu_maintain_end_active);
          weekImageLayer2.setVisibility(View.GONE);
          weekImageLayer1.setVisibility(View.VISIBLE);
          weekText.setTextColor(ContextCompat.getColor(context, R.color.whiteGoldEnable));
        } else {
          weekImageLayer2.setImageResource(R.drawable.cu_maintain_end);
          weekImageLayer2.setVisibility(View.VISIBLE);
          weekImageLayer1.setVisibility(View.GONE);
          weekText.setTextColor(ContextCompat.getColor(context, R.color.whiteGoldDisable));
        }
        break;
      }
      // Statuses 0 and 1 always show the check on layer 2, even for the current node; only the
      // text colour marks the current one.
      case 0:
      case 1: {
        weekImageLayer2.setImageResource(R.drawable.cu_check);
        weekImageLayer2.setVisibility(View.VISIBLE);
        weekImageLayer1.setVisibility(View.GONE);
        if (elementIndex == progressTail) {
          weekText.setTextColor(ContextCompat.getColor(context, R.color.whiteGoldEnable));
        } else {
          weekText.setTextColor(ContextCompat.getColor(context, R.color.whiteGoldDisable));
        }
        break;
      }
      case 2: {
        // Only the current node uses layer 1 with the claim image; other status-2 nodes fall back
        // to the plain amount image on layer 2.
        if (elementIndex == progressTail) {
          // 进行中
          if (value == 300) {
            weekImageLayer1.setImageResource(R.drawable.cu_amount_claim_300);
          } else {
            weekImageLayer1.setImageResource(R.drawable.cu_amount_claim);
          }
          weekImageLayer2.setVisibility(View.GONE);
          weekImageLayer1.setVisibility(View.VISIBLE);
          weekText.setTextColor(ContextCompat.getColor(context, R.color.whiteGoldEnable));
        } else {
          if (value == 300) {
            weekImageLayer2.setImageResource(R.drawable.cu_amount_300);
          } else {
            weekImageLayer2.setImageResource(R.drawable.cu_amount);
          }
          weekImageLayer2.setVisibility(View.VISIBLE);
          weekImageLayer1.setVisibility(View.GONE);
          weekText.setTextColor(ContextCompat.getColor(context, R.color.whiteGoldDisable));
        }
        break;
      }
      // An unknown status looks the same as a status-2 node that is not current.
      default: {
        if (value == 300) {
          weekImageLayer2.setImageResource(R.drawable.cu_amount_300);
        } else {
          weekImageLayer2.setImageResource(R.drawable.cu_amount);
        }
        weekImageLayer2.setVisibility(View.VISIBLE);
        weekImageLayer1.setVisibility(View.GONE);
        weekText.setTextColor(ContextCompat.getColor(context, R.color.whiteGoldDisable));
        break;
      }
    }
  }

  @Override
  public ViewGroup getView() {
    return relativeLayout;
  }

  @Override
  public int getViewId() {
    // Returns 0 when the layout was never inflated.
    return null != relativeLayout ? relativeLayout.getId() : 0;
  }

  /**
   * The status text is set even when the acquired value is not numeric.
   * For example, 1500 gives "1GB" through integer division; mount is only logged.
   */
  @Override
  public void renderCardActivity(ActivityInfo activityInfo, String cardType,
                                 boolean autoGetTraffic) {
    if (context == null) {
      return;
    }

    // mount stays empty when the acquired value does not parse. A value below 1000 keeps its
    // original text, so 500 becomes "500MB".
    String mount = "";
    try {
      int intMount = Integer.parseInt(activityInfo.getAcquiredValue());
      if (intMount >= 1000) {
        mount = String.valueOf(intMount / 1000) + "GB";
      } else {
        mount = activityInfo.getAcquiredValue() + "MB";
      }

    } catch (Exception ex) {
      Loge.w(ex);
    }

    if (context != null) {
      whiteGoldStatusText.setText(activityInfo.getStatusText());
    }

    Loge.d("renderCardActivity mount Value: " + mount);
    Loge.d("renderCardActivity available count: " + homeDataModel.getAvailableCount());
    Loge.d("renderCardActivity Apply Status: " + homeDataModel.getApplyStatus());

    // The coin count comes from WalletModel and is formatted into the string resource as text.
    myCoinCount.setText(context.getString(R.string.master_coin_card_my,
        String.valueOf(walletModel.getCurrentCoinAmt())));


    // 领取按钮显示
    if (privilegeButton != null) {

      // cardType is dereferenced, so it must be non-null. These two card types always get the
      // enabled background; all others are enabled only when the apply type is 1.
      if (cardType.equals("90377660") ||
          cardType.equals("91022137")) {
        privilegeButton.setBackgroundResource(R.drawable.home_button_enable);
      } else {
        privilegeButton.setBackgroundResource(homeDataModel.getApplyType() == 1 ?
            R.drawable.home_button_enable : R.drawable.home_button_disable);
      }

      // Status 4 and 5 show the month end and month begin labels whatever the reward video state
      // is. Any other status except 0 and 1 shows the button text.
      switch (homeDataModel.getApplyStatus()) {
        case 0:
        case 1:
          // Without a callback, statuses 0 and 1 fall back to the activity's own button text.
          boolean showVideo = operationCardFragmentActions != null &&
              operationCardFragmentActions.shouldShowRewardVideo();
          // 如果看广告没有次数了，改变按钮文本，不改变事件
          if (showVideo) {
            // Example: an available count of 0 or less shows the next-day text, and 2 shows the
            // more-coin text.
            privilegeButtonText.setText(homeDataModel.getAvailableCount() <= 0
                ? context.getString(R.string.apply_button_reward_next_day)
                : context.getString(R.string.apply_button_reward_more_coin));
          } else {
            privilegeButtonText.setText(activityInfo.getButtonText());
          }
          break;
        case 4:
          privilegeButtonText.setText(R.string.apply_button_reward_end_month);
          break;
        case 5:
          privilegeButtonText.setText(R.string.apply_button_reward_begin_month);
          break;
        default:
          privilegeButtonText.setText(activityInfo.getButtonText());
          break;
      }
    }

    // Fold title text
    if (operationCardFragmentActions != null) {
      // cardTitle is empty, so the fold text is either the status label alone or the activity
      // title getStatusText().
      operationCardFragmentActions.setFoldText(getFoldTitleText(context,
          homeDataModel.getApplyStatus(), "",
          activityInfo.getStatusText()));
    }

    // 渲染白金卡的进度条
    renderProgressElementWhiteGold(context,
        homeDataModel.getActivityItemList().size(),
        homeDataModel.getActivityTail(),
        homeDataModel.getActivityItemList());
  }

  /**
   * Order matters: the stamp is set up first, then the dialog is requested. The activity is
   * rendered from the first entry whose apply type equals 1.
   */
  @Override
  public void renderElements(ActivityListResponse activityListResponse, boolean autoGetTraffic) {
    renderStamp();

    // 弹窗提示
    if (operationCardFragmentActions != null) {
      operationCardFragmentActions.showCustomDialog(true);
    }

    // When no entry has apply type 1, renderCardActivity does not run, and the status, button and
    // progress strip keep what they showed before.
    for (ActivityInfo activityInfo : activityListResponse.getActivityInfoList()) {
      if (activityInfo.getApplyType() == 1) {
        renderCardActivity(activityInfo,
            activityListResponse.getCardTypeName(), autoGetTraffic);
        break;
      }
    }

    // The config is read once per call, and the click handler below captures this instance. A
    // click therefore opens the URL the config held when that subscription was made.
    MasterSimBubbleConf hpFunBubbleConf = onlineConfigModel.getConfig(MasterSimBubbleConf.class);

    // Upgradeable equal to 0 drives both the show event and the visibility of the upgrade icon.
    if (activityListResponse.getUpgradeable() == 0) {
      AnalyticsHelper.wnk_hp_priUpgradeShow(context, 0);
    }
    Loge.d("renderElements HpFunBubbleIcon: " + hpFunBubbleConf.getHpFunBubbleIcon());
    // A non-empty icon URL is loaded through Glide; otherwise the bundled drawable is used. Either
    // way INVISIBLE, not GONE, keeps the icon's layout space.
    if (!TextUtils.isEmpty(hpFunBubbleConf.getHpFunBubbleIcon())) {
      Glide.with(context)
          .load(hpFunBubbleConf.getHpFunBubbleIcon())
          .into(homeComboUpgrade);
      homeComboUpgrade.setVisibility(activityListResponse.getUpgradeable() == 0 && hpFunBubbleConf.isHpFunBubble()
          ? View.VISIBLE : View.INVISIBLE
      );
    } else {
      homeComboUpgrade.setImageResource(R.drawable.combo_update);
      homeComboUpgrade.setVisibility(activityListResponse.getUpgradeable() == 0 && hpFunBubbleConf.isHpFunBubble()
          ? View.VISIBLE : View.INVISIBLE
      );
    }

    // Each renderElements call adds another click subscription on the upgrade icon.
    RxView.clicks(homeComboUpgrade)
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(v -> {
          AnalyticsHelper.wnk_hp_priUpgradeClick(context, 0);
          navigator.toWeb(context,
              hpFunBubbleConf.getHpFunBubbleUrl(), false);
        }, Loge::w);
  }
}
