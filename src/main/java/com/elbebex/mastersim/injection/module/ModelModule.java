/*
 * Builds each of the app's model objects and passes in what it needs: the application, the requery
 * entity store, shared preferences and one or more API objects. The ModelModule_Provide…Factory
 * classes in this document call these methods through a proxy that rejects a null return. Some
 * methods take other models built here as input. UserModel feeds CashTaskModel,
 * ActivityCenterModel, WalletModel and CacheModel, and CacheModel gathers fourteen of the models
 * into one object. Every method constructs a new object on each call, and the module keeps no
 * state of its own.
 */
package com.elbebex.mastersim.injection.module;

import android.content.SharedPreferences;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.model.ActivityCenterModel;
import com.elbebex.mastersim.model.ActivityDialogModel;
import com.elbebex.mastersim.model.ActivityRewardModel;
import com.elbebex.mastersim.model.CacheModel;
import com.elbebex.mastersim.model.CashRewardModel;
import com.elbebex.mastersim.model.CashTaskModel;
import com.elbebex.mastersim.model.FeedbackListModel;
import com.elbebex.mastersim.model.FlowFreeAppModel;
import com.elbebex.mastersim.model.HomeDataModel;
import com.elbebex.mastersim.model.InviteRewardModel;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.MessageModel;
import com.elbebex.mastersim.model.OrderStateModel;
import com.elbebex.mastersim.model.ThirdPartyAuthModel;
import com.elbebex.mastersim.model.TrafficPoolModel;
import com.elbebex.mastersim.model.UpdateModel;
import com.elbebex.mastersim.model.UsageCacheModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.UserRewardModel;
import com.elbebex.mastersim.model.WalletModel;
import com.elbebex.mastersim.model.api.ActivityDialog;
import com.elbebex.mastersim.model.api.ActivityReward;
import com.elbebex.mastersim.model.api.ApplyActivityUpgrade;
import com.elbebex.mastersim.model.api.ApplyComboChange;
import com.elbebex.mastersim.model.api.Banner;
import com.elbebex.mastersim.model.api.CashReward;
import com.elbebex.mastersim.model.api.ExchangeReward;
import com.elbebex.mastersim.model.api.FeedbackDetail;
import com.elbebex.mastersim.model.api.FeedbackList;
import com.elbebex.mastersim.model.api.Mailbox;
import com.elbebex.mastersim.model.api.MasterReceiveReward;
import com.elbebex.mastersim.model.api.OperateData;
import com.elbebex.mastersim.model.api.OrderState;
import com.elbebex.mastersim.model.api.QueryBannerBiz;
import com.elbebex.mastersim.model.api.QueryMasterApprentice;
import com.elbebex.mastersim.model.api.RemoteConfig;
import com.elbebex.mastersim.model.api.TrafficPool;
import com.elbebex.mastersim.model.api.Update;
import com.elbebex.mastersim.model.api.UserReward;
import com.elbebex.mastersim.model.api.Wallet;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import io.requery.reactivex.ReactiveEntityStore;

/**
 * Provides the MVP models, some of which take other provided models as constructor dependencies.
 */
public class ModelModule {
    /**
     * Of the models built here, only UserModel has init() run on it before it is returned.
     * Anything that gets a UserModel from this method therefore receives it after that step has
     * completed.
     */
    UserModel provideUserModule(MainApplication app, ReactiveEntityStore<Object> database,
                                SharedPreferences sharedPreferences) {
        UserModel userModel = new UserModel(app, database, sharedPreferences);
        // Called after construction and before the object leaves this method. Removing it would
        // hand out a UserModel whose init() step has not run.
        userModel.init();

        return userModel;
    }

    /**
     * HomeDataModel takes three API objects alongside the store and preferences. All six arguments
     * go to the constructor in the order this method receives them.
     */
    HomeDataModel provideHomeDataCacheModel(MainApplication app, ReactiveEntityStore<Object> database,
                                            OperateData operateData,
                                            ApplyComboChange applyComboChange,
                                            ApplyActivityUpgrade applyActivityUpgrade,
                                            SharedPreferences sharedPreferences) {
        return new HomeDataModel(app, database, operateData, applyComboChange, applyActivityUpgrade,
                sharedPreferences);
    }

    /**
     * Needs only the application and preferences, with no entity store or API object.
     */
    LocationModel provideLocationModel(MainApplication app, SharedPreferences sharedPreferences) {
        return new LocationModel(app, sharedPreferences);
    }

    /**
     * Same inputs as the location model: application and preferences only.
     */
    UsageCacheModel provideUsageCacheModel(MainApplication app, SharedPreferences sharedPreferences) {
        return new UsageCacheModel(app, sharedPreferences);
    }

    /**
     * Pairs one API object with the entity store, the same pattern used for cash rewards, messages
     * and order state below.
     */
    UserRewardModel provideUserRewardModel(UserReward userReward, ReactiveEntityStore<Object> database) {
        return new UserRewardModel(userReward, database);
    }

    CashRewardModel provideCashRewardModel(CashReward cashReward, ReactiveEntityStore<Object> database) {
        return new CashRewardModel(cashReward, database);
    }

    /**
     * Takes a UserModel instead of the entity store. CashTaskModel is not one of the models handed
     * to CacheModel.
     */
    CashTaskModel provideCashTaskModel(QueryBannerBiz queryBannerBiz, UserModel userModel) {
        return new CashTaskModel(queryBannerBiz, userModel);
    }

    /**
     * Takes two API objects, one for the pool and one for exchanging rewards, plus the store.
     */
    TrafficPoolModel provideTrafficPoolModel(TrafficPool trafficPool,
                                              ExchangeReward exchangeReward,
                                              ReactiveEntityStore<Object> database) {
        return new TrafficPoolModel(trafficPool, exchangeReward, database);
    }

    /**
     * The API object comes last here, after the application and preferences, and is passed on in
     * that position.
     */
    ActivityDialogModel provideActivityDialogModel(MainApplication app, SharedPreferences sharedPreferences,
                                                   ActivityDialog dialog) {
        return new ActivityDialogModel(app, sharedPreferences, dialog);
    }

    ActivityRewardModel provideActivityRewardModel(ActivityReward activityReward,
                                                   SharedPreferences sharedPreferences) {
        return new ActivityRewardModel(activityReward, sharedPreferences);
    }

    /**
     * Like the traffic pool, this combines two API objects with the entity store.
     */
    InviteRewardModel provideInviteRewardModel(QueryMasterApprentice queryMasterApprentice,
                                               MasterReceiveReward masterReceiveReward,
                                               ReactiveEntityStore<Object> database) {
        return new InviteRewardModel(queryMasterApprentice, masterReceiveReward, database);
    }

    FeedbackListModel provideFeedbackListModel(FeedbackList feedbackList,
                                               FeedbackDetail feedbackDetail,
                                               ReactiveEntityStore<Object> database) {
        return new FeedbackListModel(feedbackList, feedbackDetail, database);
    }

    /**
     * The application comes first, then the API object, then preferences.
     */
    UpdateModel provideUpdateModel(MainApplication app, Update update,
                                   SharedPreferences sharedPreferences) {
        return new UpdateModel(app, update, sharedPreferences);
    }

    MessageModel provideMessageModel(Mailbox mailbox, ReactiveEntityStore<Object> database) {
        return new MessageModel(mailbox, database);
    }

    /**
     * The parameters arrive as (banner, database, userModel), but the constructor below is called
     * with (banner, userModel, database). Keep that swap in mind when editing either signature.
     */
    ActivityCenterModel provideActivityCenterModel(Banner banner,
                                                   ReactiveEntityStore<Object> database,
                                                   UserModel userModel) {
        return new ActivityCenterModel(banner, userModel, database);
    }

    /**
     * The only model built from the entity store alone, with no API object.
     */
    FlowFreeAppModel provideFlowFreeAppModel(ReactiveEntityStore<Object> database) {
        return new FlowFreeAppModel(database);
    }

    /**
     * Uses the same UserModel input as the activity center and cash task models.
     */
    WalletModel provideWalletModel(Wallet wallet, UserModel userModel,
                                   ReactiveEntityStore<Object> database) {
        return new WalletModel(wallet, userModel, database);
    }

    OrderStateModel provideOrderStateModel(OrderState orderState,
                                           ReactiveEntityStore<Object> database) {
        return new OrderStateModel(orderState, database);
    }

    ThirdPartyAuthModel provideThirdPartyAuthModel(MainApplication application,
                                                   ReactiveEntityStore<Object> database,
                                                   SharedPreferences sharedPreferences) {
        return new ThirdPartyAuthModel(application, database, sharedPreferences);
    }

    /**
     * Built from the application and a RemoteConfig API object; no store or preferences are
     * passed.
     */
    OnlineConfigModel provideOnlineConfigModel(MainApplication application,
                                               RemoteConfig remoteConfig) {
        return new OnlineConfigModel(application, remoteConfig);
    }

    /**
     * Gathers fourteen models into one CacheModel. CashTaskModel, FeedbackListModel, MessageModel,
     * LocationModel, FlowFreeAppModel and OnlineConfigModel are built above but are not among its
     * inputs.
     */
    CacheModel provideCacheModel(UserModel userModel, HomeDataModel homeDataModel,
                                 UsageCacheModel usageCacheModel, UserRewardModel userRewardModel,
                                 CashRewardModel cashRewardModel, TrafficPoolModel trafficPoolModel,
                                 InviteRewardModel inviteRewardModel, ActivityDialogModel activityDialogModel,
                                 UpdateModel updateModel, ActivityCenterModel activityCenterModel,
                                 WalletModel walletModel, OrderStateModel orderStateModel,
                                 ThirdPartyAuthModel thirdPartyAuthModel,
                                 ActivityRewardModel activityRewardModel) {
        // Arguments are forwarded in parameter order. Adding a model here means changing this
        // method, the CacheModel constructor and every member of
        // ModelModule_ProvideCacheModelFactory together.
        return new CacheModel(userModel, homeDataModel, usageCacheModel,
                userRewardModel, cashRewardModel, trafficPoolModel, inviteRewardModel,
                activityDialogModel, updateModel, activityCenterModel, walletModel,
                orderStateModel, thirdPartyAuthModel, activityRewardModel);
    }
}
