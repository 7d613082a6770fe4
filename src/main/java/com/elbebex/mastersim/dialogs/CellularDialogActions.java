/*
 * Setters shared by the cellular dialogs, so one type can configure either fragment. Each shown
 * implementation stores the values and applies them when its view is created, and may ignore
 * setters it has no view for.
 */
package com.elbebex.mastersim.dialogs;

public interface CellularDialogActions {
  void setAmount(String amount);
  void setMeasurement(String measurement);
  void setDialogBtnText(String dialogBtnText);
  void setDialogHint(String dialogHint);
  void setDialogTitle(String dialogTitle);
  void setDialogSubtitle(String dialogSubtitle);
  void setDialogRule(String dialogRule);
  void setDialogImageContentResId(int resId);
  void setCancelButtonClickListener(CommonNotifyDialogFragment.CancelButtonClickListener listener);
  void setCancelEvent(CommonNotifyDialogFragment.CancelEvent event);
  void setConfirmButtonClickListener(CommonNotifyDialogFragment.ConfirmButtonClickListener listener);
}
