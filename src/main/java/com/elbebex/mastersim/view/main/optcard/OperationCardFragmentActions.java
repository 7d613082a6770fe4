package com.elbebex.mastersim.view.main.optcard;

/**
 * What a home card asks of OperationCardFragment, which hosts the cards and runs their requests
 * and dialogs.
 */
public interface OperationCardFragmentActions {
  boolean shouldShowRewardVideo();

  void acquireTheActivityWithRewardVideo(boolean auto);

  void acquireTheActivity(boolean auto);

  void showTrafficDialog(String applyId, int value, String cardTypeName, boolean isDay,
                         boolean isFinish, boolean isExchange, boolean isFirstTime);

  void setFoldText(String text);

  void showApplyUpgradeComboDialog();

  void shareContent(String content, String origin);

  void showCustomDialog(boolean isFirst);
}
