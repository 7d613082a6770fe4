/*
 * Shows a data-bonus popup. The CellularDialogActions setters only store the title, hint, button
 * text, amount and optional image, and onViewCreated applies them once to the ButterKnife-bound
 * views, so callers must set them before show. Confirm and close taps notify the matching
 * listener, if one is set, and then dismiss. A cancel of the dialog itself, by back key or outside
 * touch, goes to the CancelEvent instead.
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

public class CellularDataBonusDialogFragment extends DialogFragment implements CellularDialogActions {
  @BindView(R.id.close)
  ImageView closeBtn;

  @BindView(R.id.confirm_button)
  TextView confirmButton;

  @BindView(R.id.content_data)
  TextView contentData;

  @BindView(R.id.content_mb)
  TextView contentMb;

  @BindView(R.id.content_img)
  ImageView contentImg;

  @BindView(R.id.title)
  TextView title;

  @BindView(R.id.content_hint)
  TextView contentHint;

  /**
   * Told when the close icon is tapped, before the dialog dismisses itself; when null, the tap
   * only dismisses.
   */
  private CommonNotifyDialogFragment.CancelButtonClickListener cancelButtonClickListener;

  /**
   * Only reached from onCancel, when the dialog is cancelled rather than dismissed by one of its
   * two buttons.
   */
  private CommonNotifyDialogFragment.CancelEvent cancelEvent;

  private CommonNotifyDialogFragment.ConfirmButtonClickListener confirmButtonClickListener;

  private Unbinder unbinder;

  /**
   * Shown in contentData only when no image resource is set; null leaves that view without text.
   */
  private String amount;
  /**
   * An empty string means the layout's own text is kept; see the isEmpty checks in onViewCreated.
   */
  private String dialogBtnText = "";
  private String dialogHint = "";

  private String dialogTitle = "";
  /**
   * -1 means no image. Any positive resource id hides the amount and MB views and shows
   * contentImg.
   */
  private int dialogImageContentResId = -1;


  public CellularDataBonusDialogFragment() {
  }

  public static CellularDataBonusDialogFragment newInstance() {
    return new CellularDataBonusDialogFragment();
  }

  @Override
  public int getTheme() {
    return R.style.CommonDialog;
  }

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
    // Must be requested before the dialog's content view is set, which happens after this method
    // returns.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_cellular_data_bouns, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The bound fields are null after this, and a second unbind on the same Unbinder throws.
    unbinder.unbind();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The listener runs first, then the dialog dismisses. dismissAllowingStateLoss does not throw
    // if the host's state is already saved, and stream errors are logged by Loge.w.
    RxView.clicks(confirmButton).subscribe((aVoid)  -> {
      if (confirmButtonClickListener != null) confirmButtonClickListener.onConfirmButtonClicked();
      dismissAllowingStateLoss();
    }, Loge::w);
    RxView.clicks(closeBtn).subscribe((aVoid) -> {
      if (cancelButtonClickListener != null) cancelButtonClickListener.onCancelButtonClicked();
      dismissAllowingStateLoss();
    }, Loge::w);

    if(!TextUtils.isEmpty(dialogTitle)) {
      title.setText(dialogTitle);
    }

    // Example: the default -1 or a value of 0 takes the else branch and shows the amount, while a
    // real drawable id hides both text views and shows the image.
    if (dialogImageContentResId > 0) {
      contentData.setVisibility(View.GONE);
      contentMb.setVisibility(View.GONE);
      contentImg.setVisibility(View.VISIBLE);
      contentImg.setImageResource(dialogImageContentResId);
    } else {
      contentData.setVisibility(View.VISIBLE);
      contentMb.setVisibility(View.VISIBLE);
      contentImg.setVisibility(View.GONE);
      contentData.setText(amount);
    }

    if(!TextUtils.isEmpty(dialogHint)) {
      contentHint.setText(dialogHint);
    }

    if (!TextUtils.isEmpty(dialogBtnText))
      confirmButton.setText(dialogBtnText);

  }

  /**
   * The measurement is ignored by this dialog, and only the amount text is set.
   */
  @Override
  public void setMeasurement(String mb) {
  }

  @Override
  public void setAmount(String amt) {
    this.amount = amt;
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
    // not used in this dialog
  }

  @Override
  public void setDialogRule(String rule) {
    // not used in this dialog
  }

  @Override
  public void setDialogImageContentResId(int resId) {
    this.dialogImageContentResId = resId;
  }


  /**
   * isAdded stops a second add of the same instance. commitNowAllowingStateLoss adds it at once,
   * even after state is saved, and any exception is logged and swallowed, so callers get no error
   * back.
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
