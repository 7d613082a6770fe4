/*
 * Screen for a logged-in user's free-traffic apps. It lays the apps out in a four-per-row grid,
 * fills two saving panels and a card line, and shows dialogs around enabling the flow-free
 * service. onCreate binds views and starts getFlowFreeApp: cached apps are rendered first, then
 * refreshed from a remote request by phone number, saved, and rendered again. Each onResume runs
 * initViews, which reads cached home data for the card line, wires click handlers and fills the
 * panels, or finishes the screen if the user is not logged in. The two data subscriptions are
 * collected in compositeDisposable and cleared in onDestroy along with the view bindings. The
 * verify-code result arrives in onActivityResult and picks the success or failure dialog.
 */
package com.elbebex.mastersim.view.freetraffic;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding3.view.RxView;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.activity.BaseActivity;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.dialogs.BottomShareDialogFragment;
import com.elbebex.mastersim.dialogs.CommonNotifyDialogFragment;
import com.elbebex.mastersim.model.FlowFreeAppModel;
import com.elbebex.mastersim.model.HomeDataModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.FlowFreeApp;
import com.elbebex.mastersim.model.entitiy.FlowFreeAppEntity;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.DisplayUtils;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.view.serviceverifycode.ServiceVerifyCodeActivity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
public class FreeTrafficActivity extends BaseActivity {

  @BindView(R.id.back_button)
  LinearLayout backButton;
  @BindView(R.id.action_more)
  TextView actionMore;
  @BindView(R.id.savedTrafficAmount)
  LinearLayout savedTrafficAmount;
  @BindView(R.id.savedCostAmount)
  LinearLayout savedCostAmount;
  @BindView(R.id.traffic_reopen)
  TextView trafficReopen;
  @BindView(R.id.traffic_share)
  TextView trafficShare;
  @BindView(R.id.freeTrafficAppContainer)
  LinearLayout freeTrafficAppContainer;
  @BindView(R.id.cardType)
  TextView cardType;
  private Unbinder unbinder;
  /**
   * Holds the getFlowFreeApp and readCache subscriptions so onDestroy can dispose them together.
   */
  private CompositeDisposable compositeDisposable = new CompositeDisposable();

  @Inject
  Navigator navigator;
  @Inject
  HomeDataModel homeDataModel;
  @Inject
  FlowFreeApp flowFreeApp;
  @Inject
  UserModel userModel;
  @Inject
  OnlineConfigModel onlineConfigModel;
  @Inject
  FlowFreeAppModel flowFreeAppModel;
  @Inject
  WebUrls webUrls;
  private LayoutInflater layoutInflater;
  private BottomShareDialogFragment bottomShareDialogFragment;
  /**
   * The three notify dialogs are created on first use and reused later, with their texts and
   * listeners set again on each show.
   */
  private CommonNotifyDialogFragment successFlowFreeDialogFragment;
  private CommonNotifyDialogFragment failFlowFreeDialogFragment;
  private CommonNotifyDialogFragment openFlowFreeDialogFragment;
  /**
   * SharedPreferences key; the default true means the open dialog may show, and false records that
   * the user opted out.
   */
  public static final String SP_FLOW_FREE_NOT_OPEN_SHOW =
      "flowFreeNotOpen";
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_free_traffic);
    StatusBarUtil.setColor(this, Color.BLACK);
    // Must run before anything touches a @BindView field; the returned unbinder is released in
    // onDestroy.
    unbinder = ButterKnife.bind(this);
    layoutInflater = LayoutInflater.from(this);
    getFlowFreeApp();
    getFlowFreeState(true);
  }

  private void getFlowFreeApp() {
    if (userModel.isLogin()) {
      Loge.d("getFlowFreeApp");
      // Each cache emission is rendered on the main thread and then triggers a request by phone
      // number on io. The reply may clear the cache (see below), its app list is saved, and the
      // saved entities are rendered again. An error at any step goes to Loge::w and ends the
      // stream.
      Disposable disposable = flowFreeAppModel.getFlowFreeAppCache()
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .doOnNext(this::renderFlowFreeApp)
          .flatMap(startMockRsp -> flowFreeApp.request(userModel.getPhoneNumber())
              .subscribeOn(Schedulers.io())
              .observeOn(Schedulers.io()))
          .flatMap(appCount -> {
            // The stored list is cleared only when getAppCount() is above zero; at zero the existing cache
            // is kept.
            if (appCount.getAppCount() > 0) {
              flowFreeAppModel.clearFlowFreeAppCache();
            }
            // Re-wraps the reply so the save step that follows starts from the main thread.
            return Observable.just(appCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
          })
        .flatMap(appCount -> flowFreeAppModel.saveFlowFreeAppCache(
          appCount.getAppInfoList()).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()))
          .map(flowAppList -> {
            // Copies the saved entities into an ArrayList because renderFlowFreeApp takes a List.
            List<FlowFreeAppEntity> freeAppList = new ArrayList<>();
            for (FlowFreeAppEntity flowFreeAppEntity : flowAppList) {
              freeAppList.add(flowFreeAppEntity);
            }
            return freeAppList;
          })
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(this::renderFlowFreeApp, Loge::w);
      compositeDisposable.add(disposable);
    }
  }

  private void showOpenFlowFreeDialog(boolean cacnelOnly) {
    // Returns early only when cacnelOnly is true and the user has opted out. With cacnelOnly
    // false, the dialog is shown whatever the stored flag holds.
    if (!sharedPreferences.getBoolean(SP_FLOW_FREE_NOT_OPEN_SHOW, true) &&
                cacnelOnly) {
      return;
    }

    if (openFlowFreeDialogFragment == null) {
      openFlowFreeDialogFragment = CommonNotifyDialogFragment.newInstance();
    }

    openFlowFreeDialogFragment.setDialogBg(R.drawable.free_flow_benefit);
    openFlowFreeDialogFragment.setTitleText(
        getString(R.string.open_flow_free_dialog_title));
    openFlowFreeDialogFragment.setContentText(
        getString(R.string.open_flow_free_dialog_content));
    openFlowFreeDialogFragment.setConfirmButtonText(
        getString(R.string.open_flow_free_dialog_ok));
    openFlowFreeDialogFragment.setCancelButtonText(getString(R.string.open_flow_free_dialog_cancel));
    // The "no more" check box appears only in cacnelOnly mode, and it is reset to unchecked on
    // every show.
    openFlowFreeDialogFragment.setCheckButtonVisibility(cacnelOnly ? View.VISIBLE : View.GONE);
    if (cacnelOnly) {
      openFlowFreeDialogFragment.setChecked(false);
      openFlowFreeDialogFragment.setCheckButtonText(getString(R.string.open_flow_free_dialog_no_more));
      // Any check change, whether checking or unchecking, stores false, so later cacnelOnly calls
      // return early.
      openFlowFreeDialogFragment.setCheckChangeListener(isChecked -> {
        sharedPreferences.edit().putBoolean(SP_FLOW_FREE_NOT_OPEN_SHOW, false).apply();
      });
    }
    // Confirm opens the verify-code screen for the flow-free type and closes this dialog.
    openFlowFreeDialogFragment.setConfirmButtonClickListener(() -> {
      navigator.toServiceVerifyCode(this, ServiceVerifyCodeActivity.EXTRA_CODE_TYPE_FLOW_FREE);
      openFlowFreeDialogFragment.dismissAllowingStateLoss();
    });
    // The isAdded check stops the reused fragment from being shown a second time while it is
    // already attached.
    if (!openFlowFreeDialogFragment.isAdded()) {
      openFlowFreeDialogFragment.show(
          getSupportFragmentManager(), "OpenFlowFree");
    }
  }

  private void showSuccessFlowFreeDialog() {
    if (successFlowFreeDialogFragment == null) {
      successFlowFreeDialogFragment = CommonNotifyDialogFragment.newInstance();
    }

    successFlowFreeDialogFragment.setDialogBg(R.drawable.free_flow_success);
    successFlowFreeDialogFragment.setTitleText(
        getString(R.string.success_flow_free_dialog_title));
    // The display phone number fills the placeholder in the success content string.
    String content = String.format(getString(R.string.success_flow_free_dialog_content),
        userModel.getDisplayPhoneNumber());
    successFlowFreeDialogFragment.setContentText(content);
    successFlowFreeDialogFragment.setConfirmButtonText(getString(R.string.success_flow_free_dialog_ok));
    // The success dialog offers only the confirm button.
    successFlowFreeDialogFragment.setCancelButtonVisibility(View.GONE);
    successFlowFreeDialogFragment.setConfirmButtonClickListener(() -> {
      successFlowFreeDialogFragment.dismissAllowingStateLoss();
    });
    if (!successFlowFreeDialogFragment.isAdded()) {
      successFlowFreeDialogFragment.show(
          getSupportFragmentManager(), "SuccessFlowFree");
    }
  }

  private void getFlowFreeState(boolean isShow) {
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the flow-free request code is handled. RESULT_CODE_SUCCESS counts as success; any other result,
    // including a cancel, shows the failure dialog.
    if (requestCode == ServiceVerifyCodeActivity.REQUEST_CODE_TYPE_FLOW_FREE) {
      Loge.d("onActivityResult resultCode: " + resultCode);
      if (resultCode == ServiceVerifyCodeActivity.RESULT_CODE_SUCCESS) {
        showSuccessFlowFreeDialog();
      } else {
        showFailFlowFreeDialog(false);
      }
    }
  }

  /**
   * The cancel button is visible only when cacnelOnly is true; both buttons just dismiss.
   * onActivityResult passes false, so only confirm shows there.
   */
  private void showFailFlowFreeDialog(boolean cacnelOnly) {
    if (failFlowFreeDialogFragment == null) {
      failFlowFreeDialogFragment = CommonNotifyDialogFragment.newInstance();
    }

    failFlowFreeDialogFragment.setDialogBg(R.drawable.free_flow_fail);
    failFlowFreeDialogFragment.setTitleText(
        getString(R.string.fail_flow_free_dialog_title));
    failFlowFreeDialogFragment.setContentText(
        getString(R.string.fail_flow_free_dialog_content));
    failFlowFreeDialogFragment.setConfirmButtonText(
        getString(R.string.fail_flow_free_dialog_ok));
    failFlowFreeDialogFragment.setCancelButtonText(
        getString(R.string.fail_flow_free_dialog_cancel));
    failFlowFreeDialogFragment.setCancelButtonVisibility(
        cacnelOnly ? View.VISIBLE : View.GONE);
    failFlowFreeDialogFragment.setConfirmButtonClickListener(() -> {
      failFlowFreeDialogFragment.dismissAllowingStateLoss();
    });
    failFlowFreeDialogFragment.setCancelButtonClickListener(() -> {
      failFlowFreeDialogFragment.dismissAllowingStateLoss();
    });
    if (!failFlowFreeDialogFragment.isAdded()) {
      failFlowFreeDialogFragment.show(
          getSupportFragmentManager(), "FailFlowFree");
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Views are unbound, then subscriptions are disposed, so pending stream results no longer
    // reach renderFlowFreeApp or the card line.
    unbinder.unbind();
    compositeDisposable.clear();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Closes the share sheet whenever the screen leaves the foreground.
    dismissShare();
  }

  public void renderFlowFreeApp(List<FlowFreeAppEntity> flowFreeAppList) {
    // Clears the previous grid so each call rebuilds it from scratch. A null or empty list leaves
    // the grid empty.
    freeTrafficAppContainer.removeAllViews();
    if (flowFreeAppList == null || flowFreeAppList.size() <= 0 ||
            freeTrafficAppContainer == null) {
      return;
    }
    Loge.d("renderFlowFreeApp apps: " + flowFreeAppList.size());
    // Each cell is a quarter of the screen width, for example 270 px on a 1080 px screen.
    int width = DisplayUtils.getScreenWidth() / 4;

      LinearLayout linearLayout = new LinearLayout(this);
      linearLayout.setOrientation(LinearLayout.HORIZONTAL);
      linearLayout.setLayoutParams(
          new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      freeTrafficAppContainer.addView(linearLayout);

      //添加一行app
      for (int i = 0; i < flowFreeAppList.size(); i++) {

        // A new row starts at every fourth index, so 10 apps give rows of 4, 4 and 2 (new rows at
        // i = 4 and i = 8).
        if (i > 0 && i % 4 == 0) {
          linearLayout = new LinearLayout(this);
          linearLayout.setOrientation(LinearLayout.HORIZONTAL);
          linearLayout.setLayoutParams(
                  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
          freeTrafficAppContainer.addView(linearLayout);
        }

        FlowFreeAppEntity flowFreeApp = flowFreeAppList.get(i);
        ViewGroup.LayoutParams params =
            new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.addView(getFlowFreeAppItem(flowFreeApp, linearLayout), params);
      }

  }

  public LinearLayout getFlowFreeAppItem(FlowFreeAppEntity flowFreeAppEntity, LinearLayout parent) {
    if (flowFreeAppEntity != null) {
      Loge.d("getFlowFreeAppItem app name: " + flowFreeAppEntity.getAppName());

      Loge.d("getFlowFreeAppItem app status: " + flowFreeAppEntity.getAppStatus());
      Loge.d("getFlowFreeAppItem app scheme: " + flowFreeAppEntity.getAppScheme());
      LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.widget_free_flow_app, parent, false);
      TextView flowFreeName = linearLayout.findViewById(R.id.free_flow_name);
      TextView flowFreeDescription = linearLayout.findViewById(R.id.free_flow_description);
      ImageView freeFlowIcon = linearLayout.findViewById(R.id.free_flow_icon);
      TextView notActive = linearLayout.findViewById(R.id.free_flow_not_active);
      // Status 1 shows the not-active badge and the "not available" text, with the icon loaded if
      // present. Otherwise the badge is hidden and the "flow free" text is set only when an icon
      // URL exists; an empty icon leaves the inflated layout's defaults.
      if (flowFreeAppEntity.getAppStatus() == 1) {
        if (!TextUtils.isEmpty(flowFreeAppEntity.getAppIcon())) {
          Glide.with(this)
                  .load(flowFreeAppEntity.getAppIcon())
                  .into(freeFlowIcon);
        }
        notActive.setVisibility(View.VISIBLE);
        flowFreeDescription.setText(R.string.free_traffic_not_available);
      } else {
        if (!TextUtils.isEmpty(flowFreeAppEntity.getAppIcon())) {
          Glide.with(this)
                  .load(flowFreeAppEntity.getAppIcon())
                  .into(freeFlowIcon);
          notActive.setVisibility(View.GONE);
          flowFreeDescription.setText(R.string.flow_free);
        }
      }
      // The name is set in both status branches.
      flowFreeName.setText(flowFreeAppEntity.getAppName());

      return linearLayout;
    }
    // A null entity yields no view.
    return null;

  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, so the card line, click subscriptions and panels are set up again each
    // time the screen returns.
    initViews();
  }

  private void initViews() {
    if (userModel.isLogin()) {
      renderFreeAmount();
      // The card line comes from the cached home data, not from a fresh request.
      Disposable disposable = homeDataModel.readCache()
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(homeData -> {
            // The card line is the card name of the home data, a space, then the display phone number.
            String sub = homeData.getCardName();
            String cardTypeStr = sub + " " + userModel.getDisplayPhoneNumber();
            cardType.setText(cardTypeStr);
          }, Loge::w);
      compositeDisposable.add(disposable);
      RxView.clicks(backButton)
          .subscribe(click -> finish());

      RxView.clicks(actionMore)
          .subscribe(click -> AnalyticsHelper.wnk_dataFreeInqry_notes(FreeTrafficActivity.this));

      String green = getString(R.string.free_traffic_reopen);
      final String text = getString(R.string.free_traffic_hint);
      SpannableString spannableString = new SpannableString(text);
      UnderlineSpan underlineSpan = new UnderlineSpan();
      // Requires free_traffic_hint to contain free_traffic_reopen, because indexOf gives the span
      // start. The underline then runs from that point to the end: if the reopen text starts at
      // index 10 of a 20-character hint, characters 10 to 19 are underlined.
      spannableString.setSpan(underlineSpan, text.indexOf(green), text.length(), 0);
      trafficReopen.setText(spannableString);

      RxView.clicks(trafficReopen).subscribe(click -> {
        AnalyticsHelper.wnk_dataFreeInqry_reEnable(FreeTrafficActivity.this);
        // Logs the re-enable event, then calls getFlowFreeState with false.
        getFlowFreeState(false);
      });

      RxView.clicks(trafficShare)
          .subscribe(click -> shareContent());
      // Both amounts are 0, so both panels show "--".
      renderHeader(0, 0);
    } else {
      this.finish();
    }
  }

  private void renderFreeAmount() {
  }

  private void shareContent() {
    if (bottomShareDialogFragment == null) {
      bottomShareDialogFragment = new BottomShareDialogFragment();
    }
    bottomShareDialogFragment.setOnlineConfigModel(onlineConfigModel);
    if (!bottomShareDialogFragment.isAdded()) {
      bottomShareDialogFragment.show(
          getSupportFragmentManager(), "BottomShare");
    }
  }

  /**
   * Wraps the panel rendering in a one-item stream observed on the main thread. Both panels use
   * the measure_day unit with different description strings.
   */
  private void renderHeader(int dayFreeTraffic, int monthFreeAmount) {
    Observable.just(true)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(showSim -> {
            renderSavingPanel(savedTrafficAmount,
              dayFreeTraffic,
              getString(R.string.measure_day),
              R.string.free_per_month);
            renderSavingPanel(savedCostAmount,
              monthFreeAmount,
              getString(R.string.measure_day),
              R.string.free_till_now);
        }, Loge::w);
  }

  /**
   * The int amounts from renderHeader widen to double, so a positive 5 is shown as "5.0". An
   * amount of zero or less shows "--".
   */
  private void renderSavingPanel(
      LinearLayout deletedTrafficAmount, double amount,
      String measure, int desc) {
    // A null panel is skipped entirely.
    if (deletedTrafficAmount != null) {
      TextView sub1 =
          deletedTrafficAmount.findViewById(R.id.amount_value);
      TextView sub2 =
          deletedTrafficAmount.findViewById(R.id.amount_measurement);
      TextView sub3 =
          deletedTrafficAmount.findViewById(R.id.amount_description);

      sub1.setTextColor(Color.WHITE);
      sub2.setTextColor(Color.WHITE);
      sub3.setTextColor(Color.WHITE);

      if (amount > 0) {
        sub1.setText(String.valueOf(amount));
      } else {
        sub1.setText("--");
      }
      sub3.setText(desc);
      sub2.setText(measure);
    }
  }

  private void dismissShare() {
    // Only a share sheet created earlier by shareContent is dismissed.
    if (bottomShareDialogFragment != null) {
      bottomShareDialogFragment.dismissAllowingStateLoss();
    }
  }



}
