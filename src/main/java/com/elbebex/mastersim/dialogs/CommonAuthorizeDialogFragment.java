/*
 * Shows a two-button authorization popup. Setters store the background, texts, content colour,
 * cancel-button visibility and cancelability, and onViewCreated applies them; only
 * setConfirmButtonText also updates a view that is already shown. Unlike the cellular dialogs, a
 * button with a listener does not dismiss the dialog: the listener decides, and only a missing
 * listener makes the tap close it. When cancelable is false, back and outside touch no longer
 * cancel, and releasing back is reported to the BackButtonClickListener instead.
 */
package com.elbebex.mastersim.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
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

public class CommonAuthorizeDialogFragment extends DialogFragment {

  @BindView(R.id.dialog_root)
  LinearLayout dialogRoot;
  @BindView(R.id.dialog_title)
  TextView dialogTitle;
  @BindView(R.id.dialog_content)
  TextView dialogContent;
  @BindView(R.id.dialog_hint)
  TextView dialogHint;
  @BindView(R.id.cancel_button)
  TextView cancelButton;
  @BindView(R.id.confirm_button)
  TextView confirmButton;

  private CommonNotifyDialogFragment.CancelButtonClickListener cancelButtonClickListener;

  private CommonNotifyDialogFragment.ConfirmButtonClickListener confirmButtonClickListener;

  /**
   * Only consulted when cancelable is false; otherwise back simply cancels the dialog.
   */
  private CommonNotifyDialogFragment.BackButtonClickListener backButtonClickListener;

  Unbinder unbinder;

  /**
   * 0 keeps the layout's background; any other value is a drawable resource id for dialogRoot.
   */
  private int dialogBg = 0;
  private String titleText = "";
  private String contentText = "";
  private String hintText = "";
  private String confirmButtonText = "";
  private String cancelButtonText = "";
  /**
   * ARGB colour for dialogContent; 0 keeps the layout's colour.
   */
  private int contentColor = 0x99000000;
  /**
   * One of View.VISIBLE, INVISIBLE or GONE, passed straight to cancelButton.
   */
  private int cancelButtonVisibility = View.VISIBLE;
  /**
   * Must be set through setCanBeCancel before the dialog is created, since both onCreateDialog and
   * onViewCreated read it.
   */
  private boolean cancelable = true;

  public CommonAuthorizeDialogFragment() {
  }

  public static CommonAuthorizeDialogFragment newInstance() {
    return new CommonAuthorizeDialogFragment();
  }

  @Override
  public int getTheme() {
    return R.style.CommonDialog;
  }

  @Override
  public void onCancel(@NonNull DialogInterface dialog) {
    super.onCancel(dialog);
    Loge.d("onCancel");
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    // The dialog starts cancelable. onViewCreated later calls setCancelable(cancelable), which
    // turns off both back and outside-touch cancel when cancelable is false.
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(true);
    if (!cancelable) {
      // Consumes only the release of back (ACTION_UP) and forwards it to the listener; other keys
      // return false and are handled as usual.
      dialog.setOnKeyListener((dialog1, keyCode, event) -> {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
          if (backButtonClickListener != null) {
            backButtonClickListener.onBackButtonClicked();
          }
          return true;
        }
        return false;
      });
    }
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_common_authorize, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (dialogBg != 0) {
      dialogRoot.setBackgroundResource(dialogBg);
    }
    // Example: an empty titleText hides the title with GONE, while "Allow?" shows it. Content and
    // hint follow the same rule.
    if (TextUtils.isEmpty(titleText)) {
      dialogTitle.setVisibility(View.GONE);
    } else {
      dialogTitle.setText(titleText);
      dialogTitle.setVisibility(View.VISIBLE);
    }
    if (!TextUtils.isEmpty(contentText)) {
      dialogContent.setText(contentText);
      dialogContent.setVisibility(View.VISIBLE);
    } else {
      dialogContent.setVisibility(View.GONE);
    }
    if (contentColor != 0) {
      dialogContent.setTextColor(contentColor);
    }
    if (!TextUtils.isEmpty(hintText)) {
      dialogHint.setText(hintText);
      dialogHint.setVisibility(View.VISIBLE);
    } else {
      dialogHint.setVisibility(View.GONE);
    }
    setCancelable(cancelable);
    // Unlike the title, the confirm and cancel texts are set even when empty, so an unset text
    // leaves the button blank.
    confirmButton.setText(confirmButtonText);
    cancelButton.setText(cancelButtonText);
    cancelButton.setVisibility(cancelButtonVisibility);

    // With a listener set, the dialog stays open unless the listener closes it; with none, the tap
    // just dismisses.
    RxView.clicks(confirmButton).subscribe((aVoid)  -> {
      if (confirmButtonClickListener == null) {
        dismissAllowingStateLoss();
      } else {
        confirmButtonClickListener.onConfirmButtonClicked();
      }
    }, Loge::w);
    RxView.clicks(cancelButton).subscribe((aVoid)  -> {
      if (cancelButtonClickListener == null) {
        dismissAllowingStateLoss();
      } else {
        cancelButtonClickListener.onCancelButtonClicked();
      }
    }, Loge::w);
  }

  public void setBackButtonClickListener(CommonNotifyDialogFragment.BackButtonClickListener listener) {
    this.backButtonClickListener = listener;
  }

  public void setCanBeCancel(boolean cancelable) {
    this.cancelable = cancelable;
  }

  public void setCancelButtonClickListener(CommonNotifyDialogFragment.CancelButtonClickListener listener) {
    this.cancelButtonClickListener = listener;
  }

  public void setCancelButtonText(String cancelButtonText) {
    this.cancelButtonText = cancelButtonText;
  }

  public void setCancelButtonVisibility(int cancelButtonVisibility) {
    this.cancelButtonVisibility = cancelButtonVisibility;
  }

  public void setConfirmButtonClickListener(CommonNotifyDialogFragment.ConfirmButtonClickListener listener) {
    this.confirmButtonClickListener = listener;
  }

  public void setConfirmButtonText(String confirmButtonText) {
    this.confirmButtonText = confirmButtonText;
    // After onDestroyView confirmButton is null, so the live update is skipped and the text is
    // applied on the next onViewCreated.
    if (isAdded() && confirmButton != null) {
      confirmButton.setText(confirmButtonText);
    }
  }

  public void setContentColor(int contentColor) {
    this.contentColor = contentColor;
  }

  public void setContentText(String contentText) {
    this.contentText = contentText;
  }

  public void setDialogBg(int dialogBg) {
    this.dialogBg = dialogBg;
  }

  public void setHintText(String hintText) {
    this.hintText = hintText;
  }

  public void setTitleText(String titleText) {
    this.titleText = titleText;
  }

  /**
   * Returns quietly if already added, and commit exceptions are logged through Loge.w rather than
   * rethrown.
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
