/*
 * Produces the CacheModel that bundles fourteen other models. Each of those models is obtained
 * from its own provider when get() runs. The fourteen values go to ModelModule.provideCacheModel
 * in one fixed order, and that order has to match the module method and the CacheModel constructor
 * exactly. This is the widest factory in the document, and resolving one CacheModel touches every
 * provider it holds. A null result from the module is rejected with an exception instead of being
 * returned.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.model.ActivityCenterModel;
import com.elbebex.mastersim.model.ActivityDialogModel;
import com.elbebex.mastersim.model.ActivityRewardModel;
import com.elbebex.mastersim.model.CacheModel;
import com.elbebex.mastersim.model.CashRewardModel;
import com.elbebex.mastersim.model.HomeDataModel;
import com.elbebex.mastersim.model.InviteRewardModel;
import com.elbebex.mastersim.model.OrderStateModel;
import com.elbebex.mastersim.model.ThirdPartyAuthModel;
import com.elbebex.mastersim.model.TrafficPoolModel;
import com.elbebex.mastersim.model.UpdateModel;
import com.elbebex.mastersim.model.UsageCacheModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.UserRewardModel;
import com.elbebex.mastersim.model.WalletModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * CashTaskModel, FeedbackListModel and the other models outside the CacheModel parameter list have
 * no provider here.
 */
public final class ModelModule_ProvideCacheModelFactory implements Factory<CacheModel> {
    private final ModelModule module;
    /**
     * The fourteen provider fields follow the parameter order of provideCacheModel, starting with
     * UserModel and ending with ActivityRewardModel.
     */
    private final Provider<UserModel> userModelProvider;
    private final Provider<HomeDataModel> homeDataModelProvider;
    private final Provider<UsageCacheModel> usageCacheModelProvider;
    private final Provider<UserRewardModel> userRewardModelProvider;
    private final Provider<CashRewardModel> cashRewardModelProvider;
    private final Provider<TrafficPoolModel> trafficPoolModelProvider;
    private final Provider<InviteRewardModel> inviteRewardModelProvider;
    private final Provider<ActivityDialogModel> activityDialogModelProvider;
    private final Provider<UpdateModel> updateModelProvider;
    private final Provider<ActivityCenterModel> activityCenterModelProvider;
    private final Provider<WalletModel> walletModelProvider;
    private final Provider<OrderStateModel> orderStateModelProvider;
    private final Provider<ThirdPartyAuthModel> thirdPartyAuthModelProvider;
    private final Provider<ActivityRewardModel> activityRewardModelProvider;

    /**
     * Only stores each provider. None is called or checked here, so a missing dependency shows up
     * on the first get().
     */
    public ModelModule_ProvideCacheModelFactory(ModelModule module, Provider<UserModel> userModelProvider, Provider<HomeDataModel> homeDataModelProvider, Provider<UsageCacheModel> usageCacheModelProvider, Provider<UserRewardModel> userRewardModelProvider, Provider<CashRewardModel> cashRewardModelProvider, Provider<TrafficPoolModel> trafficPoolModelProvider, Provider<InviteRewardModel> inviteRewardModelProvider, Provider<ActivityDialogModel> activityDialogModelProvider, Provider<UpdateModel> updateModelProvider, Provider<ActivityCenterModel> activityCenterModelProvider, Provider<WalletModel> walletModelProvider, Provider<OrderStateModel> orderStateModelProvider, Provider<ThirdPartyAuthModel> thirdPartyAuthModelProvider, Provider<ActivityRewardModel> activityRewardModelProvider) {
        this.module = module;
        this.userModelProvider = userModelProvider;
        this.homeDataModelProvider = homeDataModelProvider;
        this.usageCacheModelProvider = usageCacheModelProvider;
        this.userRewardModelProvider = userRewardModelProvider;
        this.cashRewardModelProvider = cashRewardModelProvider;
        this.trafficPoolModelProvider = trafficPoolModelProvider;
        this.inviteRewardModelProvider = inviteRewardModelProvider;
        this.activityDialogModelProvider = activityDialogModelProvider;
        this.updateModelProvider = updateModelProvider;
        this.activityCenterModelProvider = activityCenterModelProvider;
        this.walletModelProvider = walletModelProvider;
        this.orderStateModelProvider = orderStateModelProvider;
        this.thirdPartyAuthModelProvider = thirdPartyAuthModelProvider;
        this.activityRewardModelProvider = activityRewardModelProvider;
    }

    /**
     * Static shorthand for the constructor with the same fifteen arguments in the same order.
     * Reordering the providers in one place but not the other would mismatch only if two of them
     * share a type, which none of these do.
     */
    public static ModelModule_ProvideCacheModelFactory create(ModelModule module, Provider<UserModel> userModelProvider, Provider<HomeDataModel> homeDataModelProvider, Provider<UsageCacheModel> usageCacheModelProvider, Provider<UserRewardModel> userRewardModelProvider, Provider<CashRewardModel> cashRewardModelProvider, Provider<TrafficPoolModel> trafficPoolModelProvider, Provider<InviteRewardModel> inviteRewardModelProvider, Provider<ActivityDialogModel> activityDialogModelProvider, Provider<UpdateModel> updateModelProvider, Provider<ActivityCenterModel> activityCenterModelProvider, Provider<WalletModel> walletModelProvider, Provider<OrderStateModel> orderStateModelProvider, Provider<ThirdPartyAuthModel> thirdPartyAuthModelProvider, Provider<ActivityRewardModel> activityRewardModelProvider) {
        return new ModelModule_ProvideCacheModelFactory(module, userModelProvider, homeDataModelProvider, usageCacheModelProvider, userRewardModelProvider, cashRewardModelProvider, trafficPoolModelProvider, inviteRewardModelProvider, activityDialogModelProvider, updateModelProvider, activityCenterModelProvider, walletModelProvider, orderStateModelProvider, thirdPartyAuthModelProvider, activityRewardModelProvider);
    }

    /**
     * Proxies {@link ModelModule#provideCacheModel(UserModel, HomeDataModel, UsageCacheModel, UserRewardModel, CashRewardModel, TrafficPoolModel, InviteRewardModel, ActivityDialogModel, UpdateModel, ActivityCenterModel, WalletModel, OrderStateModel, ThirdPartyAuthModel, ActivityRewardModel)}.
     */
    public static CacheModel proxyProvideCacheModel(ModelModule instance, UserModel userModel, HomeDataModel homeDataModel, UsageCacheModel usageCacheModel, UserRewardModel userRewardModel, CashRewardModel cashRewardModel, TrafficPoolModel trafficPoolModel, InviteRewardModel inviteRewardModel, ActivityDialogModel activityDialogModel, UpdateModel updateModel, ActivityCenterModel activityCenterModel, WalletModel walletModel, OrderStateModel orderStateModel, ThirdPartyAuthModel thirdPartyAuthModel, ActivityRewardModel activityRewardModel) {
        // The module builds the CacheModel from the fourteen resolved models. If it returns null,
        // checkNotNull throws a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                instance.provideCacheModel(userModel, homeDataModel, usageCacheModel, userRewardModel, cashRewardModel, trafficPoolModel, inviteRewardModel, activityDialogModel, updateModel, activityCenterModel, walletModel, orderStateModel, thirdPartyAuthModel, activityRewardModel),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CacheModel get() {
        // All fourteen provider calls run left to right before the module is invoked. UserModel is
        // therefore obtained first and ActivityRewardModel last, and an exception in any of them
        // stops the build before provideCacheModel runs.
        return proxyProvideCacheModel(module, userModelProvider.get(), homeDataModelProvider.get(), usageCacheModelProvider.get(), userRewardModelProvider.get(), cashRewardModelProvider.get(), trafficPoolModelProvider.get(), inviteRewardModelProvider.get(), activityDialogModelProvider.get(), updateModelProvider.get(), activityCenterModelProvider.get(), walletModelProvider.get(), orderStateModelProvider.get(), thirdPartyAuthModelProvider.get(), activityRewardModelProvider.get());
    }
}
