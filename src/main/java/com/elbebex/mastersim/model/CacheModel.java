/*
 * Clears the cached state of the models it is given when the user logs out.
 */
package com.elbebex.mastersim.model;

/**
 * Holds fourteen models only so that logoutClearCache can reach them. No other member uses them.
 */
public class CacheModel {

    private UserModel userModel;
    private HomeDataModel homeDataModel;
    private UsageCacheModel usageCacheModel;
    private UserRewardModel userRewardModel;
    private CashRewardModel cashRewardModel;
    private TrafficPoolModel trafficPoolModel;
    private InviteRewardModel inviteRewardModel;
    private ActivityDialogModel activityDialogModel;
    private UpdateModel updateModel;
    private ActivityCenterModel activityCenterModel;
    private WalletModel walletModel;
    private OrderStateModel orderStateModel;
    private ThirdPartyAuthModel thirdPartyAuthModel;
    private ActivityRewardModel activityRewardModel;

    public CacheModel(UserModel userModel,
                      HomeDataModel homeDataModel,
                      UsageCacheModel usageCacheModel,
                      UserRewardModel userRewardModel,
                      CashRewardModel cashRewardModel,
                      TrafficPoolModel trafficPoolModel,
                      InviteRewardModel inviteRewardModel,
                      ActivityDialogModel activityDialogModel,
                      UpdateModel updateModel,
                      ActivityCenterModel activityCenterModel,
                      WalletModel walletModel,
                      OrderStateModel orderStateModel,
                      ThirdPartyAuthModel thirdPartyAuthModel,
                      ActivityRewardModel activityRewardModel) {
        this.userModel = userModel;
        this.homeDataModel = homeDataModel;
        this.usageCacheModel = usageCacheModel;
        this.userRewardModel = userRewardModel;
        this.cashRewardModel = cashRewardModel;
        this.trafficPoolModel = trafficPoolModel;
        this.inviteRewardModel = inviteRewardModel;
        this.activityDialogModel = activityDialogModel;
        this.updateModel = updateModel;
        this.activityCenterModel = activityCenterModel;
        this.walletModel = walletModel;
        this.orderStateModel = orderStateModel;
        this.thirdPartyAuthModel = thirdPartyAuthModel;
        this.activityRewardModel = activityRewardModel;
    }

    /**
     * Calls one clear method on each model in a fixed order, starting with userModel.logout().
     * There is no try here, so an exception from any call stops the calls after it. Some clears
     * finish later in the background, for example the cash reward and activity dialog file
     * deletions, while the banner clear runs synchronously.
     */
    public void logoutClearCache() {
        userModel.logout();
        homeDataModel.clearHomeDataCache();
        usageCacheModel.clearCache();
        userRewardModel.clearUserReward();
        trafficPoolModel.clearTrafficPool();
        cashRewardModel.clearCashReward();
        inviteRewardModel.clearInviteReward();
        activityDialogModel.clearCache();
        updateModel.clearCache();
        activityCenterModel.clearBannerData();
        walletModel.clearWalletRecord();
        orderStateModel.clearOrderState();
        thirdPartyAuthModel.clearAuthInfo();
        activityRewardModel.clearActivityReward();
    }
}
