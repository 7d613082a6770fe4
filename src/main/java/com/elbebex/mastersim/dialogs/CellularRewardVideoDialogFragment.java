/*
 * Shows a reward-video popup. The setters store the amount, measurement, title, subtitle, rule,
 * content head, hint and button text, and onViewCreated applies them once to the bound views, so
 * they must be set before show. An empty amount, measurement or rule hides its view. An empty
 * title, subtitle, head, hint or button text keeps the layout's own text. Confirm and close notify
 * their listener and then dismiss, and back or outside-touch cancels reach the CancelEvent through
 * onCancel.
 */
package com.elbebex.mastersim.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding3.view.RxView;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.tools.Loge;

public class CellularRewardVideoDialogFragment extends DialogFragment implements CellularDialogActions {

  @BindView(R.id.confirm_button)
  TextView confirmButton;

  @BindView(R.id.content_head)
  TextView contentHead;

  @BindView(R.id.content_data)
  TextView contentData;

  @BindView(R.id.content_mb)
  TextView contentMb;

  @BindView(R.id.title)
  TextView title;

  @BindView(R.id.subtitle)
  TextView subtitle;

  @BindView(R.id.content_hint)
  TextView contentHint;

  @BindView(R.id.content_rule)
  TextView contentRule;

  @BindView(R.id.close)
  ImageView closeBtn;

  private CommonNotifyDialogFragment.CancelButtonClickListener cancelButtonClickListener;

  private CommonNotifyDialogFragment.CancelEvent cancelEvent;

  private CommonNotifyDialogFragment.ConfirmButtonClickListener confirmButtonClickListener;

  private Unbinder unbinder;

  /**
   * Null until setAmount is called. TextUtils.isEmpty treats null and "" alike, so either one
   * hides contentData.
   */
  private String amount;
  /**
   * A null or empty value hides contentMb, unlike the bonus dialog, which ignores the measurement.
   */
  private String measurement;

  private String dialogBtnText = "";
  private String dialogHint = "";
  private String dialogTitle = "";
  private String dialogSubtitle = "";
  private String dialogRule = "";
  /**
   * Only settable through setDialogContentHead, which is not part of CellularDialogActions, so
   * callers need this concrete type.
   */
  private String dialogContentHead = "";

  public CellularRewardVideoDialogFragment() {
  }

  public static CellularRewardVideoDialogFragment newInstance() {
    return new CellularRewardVideoDialogFragment();
  }

  @Override
  public int getTheme() {
    return R.style.CommonDialog;
  }

  /**
   * Runs only for a real cancel. The button paths call dismissAllowingStateLoss, which does not
   * lead here.
   */
  @Override
  public void onCancel(@NonNull DialogInterface dialog) {
    super.onCancel(dialog);
    if (cancelEvent != null) {
      cancelEvent.onCancel();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // Must happen before the dialog's content view is set.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_cellular_reward_video, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // After this the bound fields are null, so nothing may touch them until onCreateView binds
    // again.
    unbinder.unbind();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The listener runs first, then the dialog dismisses. dismissAllowingStateLoss avoids an
    // exception if the host's state is already saved.
    RxView.clicks(confirmButton).subscribe((aVoid)  -> {
      if (confirmButtonClickListener != null) confirmButtonClickListener.onConfirmButtonClicked();
      dismissAllowingStateLoss();
    }, Loge::w);
    RxView.clicks(closeBtn).subscribe((aVoid) -> {
      if (cancelButtonClickListener != null) cancelButtonClickListener.onCancelButtonClicked();
      dismissAllowingStateLoss();
    }, Loge::w);

    // Example: setAmount("500") with setMeasurement(null) shows 500 and hides contentMb. With both
    // null, both views are GONE.
    if(!TextUtils.isEmpty(amount)) {
      contentData.setText(amount);
      contentData.setVisibility(View.VISIBLE);
    } else {
      contentData.setVisibility(View.GONE);
    }

    if(!TextUtils.isEmpty(measurement)) {
      contentMb.setText(measurement);
      contentMb.setVisibility(View.VISIBLE);
    } else {
      contentMb.setVisibility(View.GONE);
    }

    if(!TextUtils.isEmpty(dialogTitle)) {
      title.setText(dialogTitle);
    }
    if(!TextUtils.isEmpty(dialogSubtitle)) {
      subtitle.setText(dialogSubtitle);
    }
    // INVISIBLE rather than GONE, so an empty rule still keeps its space in the layout.
    if(!TextUtils.isEmpty(dialogRule)) {
      contentRule.setText(dialogRule);
      contentRule.setVisibility(View.VISIBLE);
    } else {
      contentRule.setVisibility(View.INVISIBLE);
    }
    // Without a call to setDialogContentHead this stays empty, and the layout's own head text is
    // kept.
    if(!TextUtils.isEmpty(dialogContentHead)) {
      contentHead.setText(dialogContentHead);
    }
    if(!TextUtils.isEmpty(dialogHint)) {
      contentHint.setText(dialogHint);
    }
    if (!TextUtils.isEmpty(dialogBtnText))
      confirmButton.setText(dialogBtnText);

  }

  @Override
  public void setAmount(String amt) {
    this.amount = amt;
  }

  @Override
  public void setMeasurement(String mb) {
    this.measurement = mb;
  }

  @Override
  public void setDialogImageContentResId(int resId) {
    // not used here
  }

  @Override
  public void setCancelButtonClickListener(CommonNotifyDialogFragment.CancelButtonClickListener listener) {
    this.cancelButtonClickListener = listener;
  }

  @Override
  public void setCancelEvent(CommonNotifyDialogFragment.CancelEvent event) {
    this.cancelEvent = event;
  }

  @Override
  public void setConfirmButtonClickListener(CommonNotifyDialogFragment.ConfirmButtonClickListener listener) {
    this.confirmButtonClickListener = listener;
  }

  @Override
  public void setDialogHint(String dialogHint) {
    this.dialogHint = dialogHint;
  }

  @Override
  public void setDialogBtnText(String dialogBtnText) {
    this.dialogBtnText = dialogBtnText;
  }

  @Override
  public void setDialogTitle(String title) {
    this.dialogTitle = title;
  }


  @Override
  public void setDialogSubtitle(String subtitle) {
    this.dialogSubtitle = subtitle;
  }

  @Override
  public void setDialogRule(String rule) {
    this.dialogRule = rule;
  }

  public void setDialogContentHead(String contentHead) { this.dialogContentHead = contentHead; }

  /**
   * A second call on an already added instance does nothing, and exceptions from the commit are
   * logged, not thrown.
   */
  @Override
  public void show(FragmentManager fragmentManager, String tag) {
    try {
      if (isAdded()) {
        return;
      }
      FragmentTransaction ft = fragmentManager.beginTransaction();
      ft.add(this, tag);
      ft.commitNowAllowingStateLoss();
    } catch (Exception e) {
      Loge.w(e);
    }
  }

}
