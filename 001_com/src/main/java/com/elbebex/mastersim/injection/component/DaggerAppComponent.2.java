package com.elbebex.mastersim.injection.component;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.Navigator_Factory;
import com.elbebex.mastersim.injection.module.ApiModule;
import com.elbebex.mastersim.injection.module.ApiModule_ActivityRewardFactory;
import com.elbebex.mastersim.injection.module.ApiModule_AppTrunkFactory;
import com.elbebex.mastersim.injection.module.ApiModule_ApplyActivityUpgradeFactory;
import com.elbebex.mastersim.injection.module.ApiModule_ApplyComboChangeFactory;
import com.elbebex.mastersim.injection.module.ApiModule_BalanceFactory;
import com.elbebex.mastersim.injection.module.ApiModule_BalanceValidateCodeFactory;
import com.elbebex.mastersim.injection.module.ApiModule_BannerFactory;
import com.elbebex.mastersim.injection.module.ApiModule_CashRewardFactory;
import com.elbebex.mastersim.injection.module.ApiModule_EditUserFactory;
import com.elbebex.mastersim.injection.module.ApiModule_ExchangeRewardFactory;
import com.elbebex.mastersim.injection.module.ApiModule_FeedbackDetailFactory;
import com.elbebex.mastersim.injection.module.ApiModule_FeedbackFactory;
import com.elbebex.mastersim.injection.module.ApiModule_FeedbackListFactory;
import com.elbebex.mastersim.injection.module.ApiModule_FlowFreeAppFactory;
import com.elbebex.mastersim.injection.module.ApiModule_InitialDeviceFactory;
import com.elbebex.mastersim.injection.module.ApiModule_OkHttpClientFactory;
import com.elbebex.mastersim.injection.module.ApiModule_ProvideHttpLoggingInterceptorFactory;
import com.elbebex.mastersim.injection.module.ApiModule_ProvideNetworkTimeoutInSecondsFactory;
import com.elbebex.mastersim.injection.module.ApiModule_QueryBannerBizFactory;
import com.elbebex.mastersim.injection.module.ApiModule_RemoteConfigFactory;
import com.elbebex.mastersim.injection.module.ApiModule_RemoteUrlConfigFactory;
import com.elbebex.mastersim.injection.module.ApiModule_RemoteUrlFactory;
import com.elbebex.mastersim.injection.module.ApiModule_RemoteUrlMailboxFactory;
import com.elbebex.mastersim.injection.module.ApiModule_RemoteUrlUpdateFactory;
import com.elbebex.mastersim.injection.module.ApiModule_RemoteUrlUploadAvatarFactory;
import com.elbebex.mastersim.injection.module.ApiModule_RequestAcquireActivityFactory;
import com.elbebex.mastersim.injection.module.ApiModule_RequestAcquireActivityNoMSKhFactory;
import com.elbebex.mastersim.injection.module.ApiModule_RequestMailboxFactory;
import com.elbebex.mastersim.injection.module.ApiModule_RequestOperateDataFactory;
import com.elbebex.mastersim.injection.module.ApiModule_RequestVerifyCodeFactory;
import com.elbebex.mastersim.injection.module.ApiModule_ShareRewardFactory;
import com.elbebex.mastersim.injection.module.ApiModule_TrafficPoolFactory;
import com.elbebex.mastersim.injection.module.ApiModule_UpdateFactory;
import com.elbebex.mastersim.injection.module.ApiModule_UploadAvatarFactory;
import com.elbebex.mastersim.injection.module.ApiModule_UserRewardFactory;
import com.elbebex.mastersim.injection.module.ApiModule_WalletFactory;
import com.elbebex.mastersim.injection.module.AppModule_ActivatedActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_ActivatingActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_ActivityCenterActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_AuthActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_BindPhoneActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_CashRewardActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_CashRewardDetailActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_CoinStoreActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_FeedbackActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_FeedbackDetailsActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_FeedbackListActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_FreeTrafficActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_InviteActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_InviteRewardActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_LoginActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_MainActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_MessageCenterActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_MineSettingsActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_OrderStateActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_PermissionCenterActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_PermissionYouthModeActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_PermissionYouthModePwdActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_PersonalRecommendActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_QuickLoginGuideActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_RewardVideoActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_SecurityAuthActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_SecurityAuthManagerActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_ServiceVerifyCodeActivity;
import com.elbebex.mastersim.injection.module.AppModule_ServicesActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_SplashActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_TrafficPoolActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_UnregisterActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_UserRewardActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_WalletActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_WayToActiveActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_WebActivityInjector;
import com.elbebex.mastersim.injection.module.ConfigModule;
import com.elbebex.mastersim.injection.module.ConfigModule_ProvideSdkSwitchFactory;
import com.elbebex.mastersim.injection.module.ConfigModule_ProvideShareConfigFactory;
import com.elbebex.mastersim.injection.module.ConfigModule_ProvideWebUrlsFactory;
import com.elbebex.mastersim.injection.module.DatabaseModule;
import com.elbebex.mastersim.injection.module.DatabaseModule_DatabaseVersionMainFactory;
import com.elbebex.mastersim.injection.module.DatabaseModule_DatabaseVersionUserModelFactory;
import com.elbebex.mastersim.injection.module.DatabaseModule_ProvideDatabaseMainFactory;
import com.elbebex.mastersim.injection.module.DatabaseModule_ProvideDatabaseUserModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideActivityCenterModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideActivityRewardModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideCashRewardModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideCashTaskModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideFeedbackListModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideFlowFreeAppModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideHomeDataCacheModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideLocationModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideMessageModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideOnlineConfigModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideTrafficPoolModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideUpdateModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideUsageCacheModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideUserModuleFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideUserRewardModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideWalletModelFactory;
import com.elbebex.mastersim.injection.module.ToolsModule;
import com.elbebex.mastersim.injection.module.ToolsModule_ProvidePermissionListFactory;
import com.elbebex.mastersim.injection.module.ToolsModule_ProvideSharedPreferencesFactory;
import com.elbebex.mastersim.injection.module.ToolsModule_ProvideToastHelperFactory;
import com.elbebex.mastersim.model.api.ActivityReward;
import com.elbebex.mastersim.model.api.AppTrunk;
import com.elbebex.mastersim.model.api.ApplyActivityUpgrade;
import com.elbebex.mastersim.model.api.ApplyComboChange;
import com.elbebex.mastersim.model.api.Balance;
import com.elbebex.mastersim.model.api.BalanceValidateCode;
import com.elbebex.mastersim.model.api.Banner;
import com.elbebex.mastersim.model.api.CashReward;
import com.elbebex.mastersim.model.api.EditUser;
import com.elbebex.mastersim.model.api.ExchangeReward;
import com.elbebex.mastersim.model.api.Feedback;
import com.elbebex.mastersim.model.api.FeedbackDetail;
import com.elbebex.mastersim.model.api.FeedbackList;
import com.elbebex.mastersim.model.api.FlowFreeApp;
import com.elbebex.mastersim.model.api.InitialDevice;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Root dependency-injection component for the application. Each field holds a provider, and a
 * consumer calls get() on it. Bindings wrapped with DoubleCheck hand out one shared instance for
 * the component's lifetime. The subcomponent builder providers build a new object on every call.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Five separate String bindings hold endpoint base addresses: config, mailbox, the general one,
   * update and avatar upload. Most request providers below share RemoteUrlProvider. Only the
   * remote config, mailbox, update and avatar upload requests use their own address, so changing
   * one of these five affects only its own consumers.
   */
  private Provider<String> RemoteUrlConfigProvider;

  private Provider<String> RemoteUrlMailboxProvider;

  private Provider<String> RemoteUrlProvider;

  private Provider<String> RemoteUrlUpdateProvider;

  private Provider<String> RemoteUrlUploadAvatarProvider;

  private Provider<AppModule_ActivatedActivityInjector.ActivatedActivitySubcomponent.Builder> activatedActivitySubcomponentBuilderProvider;

  private Provider<AppModule_ActivatingActivityInjector.ActivatingActivitySubcomponent.Builder> activatingActivitySubcomponentBuilderProvider;

  private Provider<AppModule_ActivityCenterActivityInjector.ActivityCenterActivitySubcomponent.Builder> activityCenterActivitySubcomponentBuilderProvider;

  private Provider<ActivityReward> activityRewardProvider;

  private Provider<AppTrunk> appTrunkProvider;

  private Provider<ApplyActivityUpgrade> applyActivityUpgradeProvider;

  private Provider<ApplyComboChange> applyComboChangeProvider;

  private Provider<AppModule_AuthActivityInjector.AuthActivitySubcomponent.Builder> authActivitySubcomponentBuilderProvider;

  private Provider<Balance> balanceProvider;

  private Provider<BalanceValidateCode> balanceValidateCodeProvider;

  private Provider<Banner> bannerProvider;

  private Provider<AppModule_BindPhoneActivityInjector.BindPhoneActivitySubcomponent.Builder> bindPhoneActivitySubcomponentBuilderProvider;

  private Provider<AppModule_CashRewardActivityInjector.CashRewardActivitySubcomponent.Builder> cashRewardActivitySubcomponentBuilderProvider;

  private Provider<AppModule_CashRewardDetailActivityInjector.CashRewardDetailActivitySubcomponent.Builder> cashRewardDetailActivitySubcomponentBuilderProvider;

  private Provider<CashReward> cashRewardProvider;

  private Provider<AppModule_CoinStoreActivityInjector.CoinStoreActivitySubcomponent.Builder> coinStoreActivitySubcomponentBuilderProvider;

  /**
   * The database version numbers are bindings of their own. The matching database factory receives
   * them as providers, so each version is read once and cached with the database it belongs to.
   */
  private Provider<Integer> databaseVersionMainProvider;

  private Provider<Integer> databaseVersionUserModelProvider;

  private Provider<EditUser> editUserProvider;

  private Provider<ExchangeReward> exchangeRewardProvider;

  private Provider<AppModule_FeedbackActivityInjector.FeedbackActivitySubcomponent.Builder> feedbackActivitySubcomponentBuilderProvider;

  private Provider<FeedbackDetail> feedbackDetailProvider;

  private Provider<AppModule_FeedbackDetailsActivityInjector.FeedbackDetailsActivitySubcomponent.Builder> feedbackDetailsActivitySubcomponentBuilderProvider;

  private Provider<AppModule_FeedbackListActivityInjector.FeedbackListActivitySubcomponent.Builder> feedbackListActivitySubcomponentBuilderProvider;

  private Provider<FeedbackList> feedbackListProvider;

  private Provider<Feedback> feedbackProvider;

  private Provider<FlowFreeApp> flowFreeAppProvider;

  private Provider<AppModule_FreeTrafficActivityInjector.FreeTrafficActivitySubcomponent.Builder> freeTrafficActivitySubcomponentBuilderProvider;

  private Provider<InitialDevice> initialDeviceProvider;

  private Provider<AppModule_InviteActivityInjector.InviteActivitySubcomponent.Builder> inviteActivitySubcomponentBuilderProvider;

  private Provider<AppModule_InviteRewardActivityInjector.InviteRewardActivitySubcomponent.Builder> inviteRewardActivitySubcomponentBuilderProvider;

  private Provider<AppModule_LoginActivityInjector.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

  private Provider<AppModule_MainActivityInjector.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<AppModule_MessageCenterActivityInjector.MessageCenterActivitySubcomponent.Builder> messageCenterActivitySubcomponentBuilderProvider;

  private Provider<AppModule_MineSettingsActivityInjector.MineSettingsActivitySubcomponent.Builder> mineSettingsActivitySubcomponentBuilderProvider;

  private Provider<Navigator> navigatorProvider;

  /**
   * There is one OkHttpClient per component. Every request provider in initialize receives this
   * same provider, so all of them share one client with the same timeout and logging interceptor.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<AppModule_OrderStateActivityInjector.OrderStateActivitySubcomponent.Builder> orderStateActivitySubcomponentBuilderProvider;

  private Provider<AppModule_PermissionCenterActivityInjector.PermissionCenterActivitySubcomponent.Builder> permissionCenterActivitySubcomponentBuilderProvider;

  /**
   * The permission list is a cached array. Every consumer gets the same array object, so writing
   * into it changes what every other consumer sees.
   */
  private Provider<String[]> providePermissionListProvider;

  /**
   * Wires every provider in the component. No object is built here: DoubleCheck only wraps a
   * factory, and the first get() builds the value. Order still matters. A provider is passed to a
   * factory as an object reference when create runs, not looked up later. If a field is read
   * before it is assigned, the factory captures null and fails only on its first get(). Any new
   * binding must therefore be assigned after everything it depends on.
   */
  private void initialize(final ToolsModule toolsModuleParam, final ModelModule modelModuleParam,
      final ApiModule apiModuleParam, final DatabaseModule databaseModuleParam,
      final ConfigModule configModuleParam, final MainApplication applicationParam) {
    // The activity subcomponent builder providers come first because they depend on no other
    // field. Each get() returns a new builder, so every activity injection builds its own
    // subcomponent instead of sharing one. These blocks can be reordered freely among themselves.
    // They are not cached, and caching them would make two activities share a builder and its
    // seeded instance.
    this.splashActivitySubcomponentBuilderProvider = new Provider<AppModule_SplashActivityInjector.SplashActivitySubcomponent.Builder>() {
      @Override
      public AppModule_SplashActivityInjector.SplashActivitySubcomponent.Builder get() {
        return new SplashActivitySubcomponentBuilder();
      }
    };
    this.messageCenterActivitySubcomponentBuilderProvider = new Provider<AppModule_MessageCenterActivityInjector.MessageCenterActivitySubcomponent.Builder>() {
      @Override
      public AppModule_MessageCenterActivityInjector.MessageCenterActivitySubcomponent.Builder get() {
        return new MessageCenterActivitySubcomponentBuilder();
      }
    };
    this.mainActivitySubcomponentBuilderProvider = new Provider<AppModule_MainActivityInjector.MainActivitySubcomponent.Builder>() {
      @Override
      public AppModule_MainActivityInjector.MainActivitySubcomponent.Builder get() {
        return new MainActivitySubcomponentBuilder();
      }
    };
    this.activatingActivitySubcomponentBuilderProvider = new Provider<AppModule_ActivatingActivityInjector.ActivatingActivitySubcomponent.Builder>() {
      @Override
      public AppModule_ActivatingActivityInjector.ActivatingActivitySubcomponent.Builder get() {
        return new ActivatingActivitySubcomponentBuilder();
      }
    };
    this.activatedActivitySubcomponentBuilderProvider = new Provider<AppModule_ActivatedActivityInjector.ActivatedActivitySubcomponent.Builder>() {
      @Override
      public AppModule_ActivatedActivityInjector.ActivatedActivitySubcomponent.Builder get() {
        return new ActivatedActivitySubcomponentBuilder();
      }
    };
    this.wayToActiveActivitySubcomponentBuilderProvider = new Provider<AppModule_WayToActiveActivityInjector.WayToActiveActivitySubcomponent.Builder>() {
      @Override
      public AppModule_WayToActiveActivityInjector.WayToActiveActivitySubcomponent.Builder get() {
        return new WayToActiveActivitySubcomponentBuilder();
      }
    };
    this.freeTrafficActivitySubcomponentBuilderProvider = new Provider<AppModule_FreeTrafficActivityInjector.FreeTrafficActivitySubcomponent.Builder>() {
      @Override
      public AppModule_FreeTrafficActivityInjector.FreeTrafficActivitySubcomponent.Builder get() {
        return new FreeTrafficActivitySubcomponentBuilder();
      }
    };
    this.feedbackActivitySubcomponentBuilderProvider = new Provider<AppModule_FeedbackActivityInjector.FeedbackActivitySubcomponent.Builder>() {
      @Override
      public AppModule_FeedbackActivityInjector.FeedbackActivitySubcomponent.Builder get() {
        return new FeedbackActivitySubcomponentBuilder();
      }
    };
    this.feedbackListActivitySubcomponentBuilderProvider = new Provider<AppModule_FeedbackListActivityInjector.FeedbackListActivitySubcomponent.Builder>() {
      @Override
      public AppModule_FeedbackListActivityInjector.FeedbackListActivitySubcomponent.Builder get() {
        return new FeedbackListActivitySubcomponentBuilder();
      }
    };
    this.feedbackDetailsActivitySubcomponentBuilderProvider = new Provider<AppModule_FeedbackDetailsActivityInjector.FeedbackDetailsActivitySubcomponent.Builder>() {
      @Override
      public AppModule_FeedbackDetailsActivityInjector.FeedbackDetailsActivitySubcomponent.Builder get() {
        return new FeedbackDetailsActivitySubcomponentBuilder();
      }
    };
    this.serviceVerifyCodeActivitySubcomponentBuilderProvider = new Provider<AppModule_ServiceVerifyCodeActivity.ServiceVerifyCodeActivitySubcomponent.Builder>() {
      @Override
      public AppModule_ServiceVerifyCodeActivity.ServiceVerifyCodeActivitySubcomponent.Builder get() {
        return new ServiceVerifyCodeActivitySubcomponentBuilder();
      }
    };
    this.userRewardActivitySubcomponentBuilderProvider = new Provider<AppModule_UserRewardActivityInjector.UserRewardActivitySubcomponent.Builder>() {
      @Override
      public AppModule_UserRewardActivityInjector.UserRewardActivitySubcomponent.Builder get() {
        return new UserRewardActivitySubcomponentBuilder();
      }
    };
    this.trafficPoolActivitySubcomponentBuilderProvider = new Provider<AppModule_TrafficPoolActivityInjector.TrafficPoolActivitySubcomponent.Builder>() {
      @Override
      public AppModule_TrafficPoolActivityInjector.TrafficPoolActivitySubcomponent.Builder get() {
        return new TrafficPoolActivitySubcomponentBuilder();
      }
    };
    this.cashRewardActivitySubcomponentBuilderProvider = new Provider<AppModule_CashRewardActivityInjector.CashRewardActivitySubcomponent.Builder>() {
      @Override
      public AppModule_CashRewardActivityInjector.CashRewardActivitySubcomponent.Builder get() {
        return new CashRewardActivitySubcomponentBuilder();
      }
    };
    this.cashRewardDetailActivitySubcomponentBuilderProvider = new Provider<AppModule_CashRewardDetailActivityInjector.CashRewardDetailActivitySubcomponent.Builder>() {
      @Override
      public AppModule_CashRewardDetailActivityInjector.CashRewardDetailActivitySubcomponent.Builder get() {
        return new CashRewardDetailActivitySubcomponentBuilder();
      }
    };
    this.authActivitySubcomponentBuilderProvider = new Provider<AppModule_AuthActivityInjector.AuthActivitySubcomponent.Builder>() {
      @Override
      public AppModule_AuthActivityInjector.AuthActivitySubcomponent.Builder get() {
        return new AuthActivitySubcomponentBuilder();
      }
    };
    this.loginActivitySubcomponentBuilderProvider = new Provider<AppModule_LoginActivityInjector.LoginActivitySubcomponent.Builder>() {
      @Override
      public AppModule_LoginActivityInjector.LoginActivitySubcomponent.Builder get() {
        return new LoginActivitySubcomponentBuilder();
      }
    };
    this.servicesActivitySubcomponentBuilderProvider = new Provider<AppModule_ServicesActivityInjector.ServicesActivitySubcomponent.Builder>() {
      @Override
      public AppModule_ServicesActivityInjector.ServicesActivitySubcomponent.Builder get() {
        return new ServicesActivitySubcomponentBuilder();
      }
    };
    this.mineSettingsActivitySubcomponentBuilderProvider = new Provider<AppModule_MineSettingsActivityInjector.MineSettingsActivitySubcomponent.Builder>() {
      @Override
      public AppModule_MineSettingsActivityInjector.MineSettingsActivitySubcomponent.Builder get() {
        return new MineSettingsActivitySubcomponentBuilder();
      }
    };
    this.inviteActivitySubcomponentBuilderProvider = new Provider<AppModule_InviteActivityInjector.InviteActivitySubcomponent.Builder>() {
      @Override
      public AppModule_InviteActivityInjector.InviteActivitySubcomponent.Builder get() {
        return new InviteActivitySubcomponentBuilder();
      }
    };
    this.inviteRewardActivitySubcomponentBuilderProvider = new Provider<AppModule_InviteRewardActivityInjector.InviteRewardActivitySubcomponent.Builder>() {
      @Override
      public AppModule_InviteRewardActivityInjector.InviteRewardActivitySubcomponent.Builder get() {
        return new InviteRewardActivitySubcomponentBuilder();
      }
    };
    this.activityCenterActivitySubcomponentBuilderProvider = new Provider<AppModule_ActivityCenterActivityInjector.ActivityCenterActivitySubcomponent.Builder>() {
      @Override
      public AppModule_ActivityCenterActivityInjector.ActivityCenterActivitySubcomponent.Builder get() {
        return new ActivityCenterActivitySubcomponentBuilder();
      }
    };
    this.quickLoginGuideActivitySubcomponentBuilderProvider = new Provider<AppModule_QuickLoginGuideActivityInjector.QuickLoginGuideActivitySubcomponent.Builder>() {
      @Override
      public AppModule_QuickLoginGuideActivityInjector.QuickLoginGuideActivitySubcomponent.Builder get() {
        return new QuickLoginGuideActivitySubcomponentBuilder();
      }
    };
    this.unregisterActivitySubcomponentBuilderProvider = new Provider<AppModule_UnregisterActivityInjector.UnregisterActivitySubcomponent.Builder>() {
      @Override
      public AppModule_UnregisterActivityInjector.UnregisterActivitySubcomponent.Builder get() {
        return new UnregisterActivitySubcomponentBuilder();
      }
    };
    this.bindPhoneActivitySubcomponentBuilderProvider = new Provider<AppModule_BindPhoneActivityInjector.BindPhoneActivitySubcomponent.Builder>() {
      @Override
      public AppModule_BindPhoneActivityInjector.BindPhoneActivitySubcomponent.Builder get() {
        return new BindPhoneActivitySubcomponentBuilder();
      }
    };
    this.webActivitySubcomponentBuilderProvider = new Provider<AppModule_WebActivityInjector.WebActivitySubcomponent.Builder>() {
      @Override
      public AppModule_WebActivityInjector.WebActivitySubcomponent.Builder get() {
        return new WebActivitySubcomponentBuilder();
      }
    };
    this.rewardVideoActivitySubcomponentBuilderProvider = new Provider<AppModule_RewardVideoActivityInjector.RewardVideoActivitySubcomponent.Builder>() {
      @Override
      public AppModule_RewardVideoActivityInjector.RewardVideoActivitySubcomponent.Builder get() {
        return new RewardVideoActivitySubcomponentBuilder();
      }
    };
    this.walletActivitySubcomponentBuilderProvider = new Provider<AppModule_WalletActivityInjector.WalletActivitySubcomponent.Builder>() {
      @Override
      public AppModule_WalletActivityInjector.WalletActivitySubcomponent.Builder get() {
        return new WalletActivitySubcomponentBuilder();
      }
    };
    this.coinStoreActivitySubcomponentBuilderProvider = new Provider<AppModule_CoinStoreActivityInjector.CoinStoreActivitySubcomponent.Builder>() {
      @Override
      public AppModule_CoinStoreActivityInjector.CoinStoreActivitySubcomponent.Builder get() {
        return new CoinStoreActivitySubcomponentBuilder();
      }
    };
    this.orderStateActivitySubcomponentBuilderProvider = new Provider<AppModule_OrderStateActivityInjector.OrderStateActivitySubcomponent.Builder>() {
      @Override
      public AppModule_OrderStateActivityInjector.OrderStateActivitySubcomponent.Builder get() {
        return new OrderStateActivitySubcomponentBuilder();
      }
    };
    this.securityAuthActivitySubcomponentBuilderProvider = new Provider<AppModule_SecurityAuthActivityInjector.SecurityAuthActivitySubcomponent.Builder>() {
      @Override
      public AppModule_SecurityAuthActivityInjector.SecurityAuthActivitySubcomponent.Builder get() {
        return new SecurityAuthActivitySubcomponentBuilder();
      }
    };
    this.securityAuthManagerActivitySubcomponentBuilderProvider = new Provider<AppModule_SecurityAuthManagerActivityInjector.SecurityAuthManagerActivitySubcomponent.Builder>() {
      @Override
      public AppModule_SecurityAuthManagerActivityInjector.SecurityAuthManagerActivitySubcomponent.Builder get() {
        return new SecurityAuthManagerActivitySubcomponentBuilder();
      }
    };
    this.personalRecommendActivitySubcomponentBuilderProvider = new Provider<AppModule_PersonalRecommendActivityInjector.PersonalRecommendActivitySubcomponent.Builder>() {
      @Override
      public AppModule_PersonalRecommendActivityInjector.PersonalRecommendActivitySubcomponent.Builder get() {
        return new PersonalRecommendActivitySubcomponentBuilder();
      }
    };
    this.permissionCenterActivitySubcomponentBuilderProvider = new Provider<AppModule_PermissionCenterActivityInjector.PermissionCenterActivitySubcomponent.Builder>() {
      @Override
      public AppModule_PermissionCenterActivityInjector.PermissionCenterActivitySubcomponent.Builder get() {
        return new PermissionCenterActivitySubcomponentBuilder();
      }
    };
    this.youthModeActivitySubcomponentBuilderProvider = new Provider<AppModule_PermissionYouthModeActivityInjector.YouthModeActivitySubcomponent.Builder>() {
      @Override
      public AppModule_PermissionYouthModeActivityInjector.YouthModeActivitySubcomponent.Builder get() {
        return new YouthModeActivitySubcomponentBuilder();
      }
    };
    this.youthModePwdActivitySubcomponentBuilderProvider = new Provider<AppModule_PermissionYouthModePwdActivityInjector.YouthModePwdActivitySubcomponent.Builder>() {
      @Override
      public AppModule_PermissionYouthModePwdActivityInjector.YouthModePwdActivitySubcomponent.Builder get() {
        return new YouthModePwdActivitySubcomponentBuilder();
      }
    };
    // The application object is the seed that many bindings below depend on. Dagger's
    // InstanceFactory.create rejects null, so the component cannot be wired without an
    // application. This line must stay ahead of every factory that receives seedInstanceProvider.
    this.seedInstanceProvider = InstanceFactory.create(applicationParam);
    // SharedPreferences are built from the application and cached, so user, location, update, home
    // cache, activity reward and usage models all share one preferences object.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(ToolsModule_ProvideSharedPreferencesFactory.create(toolsModuleParam, seedInstanceProvider));
    // The timeout and the logging interceptor are assigned before the client because the client
    // factory at the next step captures both providers. Putting the client first would hand it
    // null providers.
    this.provideNetworkTimeoutInSecondsProvider = DoubleCheck.provider(ApiModule_ProvideNetworkTimeoutInSecondsFactory.create(apiModuleParam));
    this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(ApiModule_ProvideHttpLoggingInterceptorFactory.create(apiModuleParam));
    // The client depends only on the timeout and the interceptor. Because the binding is cached, a
    // changed timeout has no effect until a new component is built.
    this.okHttpClientProvider = DoubleCheck.provider(ApiModule_OkHttpClientFactory.create(apiModuleParam, provideNetworkTimeoutInSecondsProvider, provideHttpLoggingInterceptorProvider));
    // The config address must exist before remoteConfigProvider below, which captures it.
    this.RemoteUrlConfigProvider = DoubleCheck.provider(ApiModule_RemoteUrlConfigFactory.create(apiModuleParam));
    // The user-model database version is assigned just before the user-model database, which
    // receives it as a provider.
    this.databaseVersionUserModelProvider = DoubleCheck.provider(DatabaseModule_DatabaseVersionUserModelFactory.create(databaseModuleParam));
    // The user-model database is kept apart from the main database at the
    // provideDatabaseMainProvider step. Each has its own version binding, so bumping one version
    // does not touch the other store.
    this.provideDatabaseUserModelProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseUserModelFactory.create(databaseModuleParam, seedInstanceProvider, databaseVersionUserModelProvider));
    // The user model sits at the centre of the request graph. Almost every request provider
    // receives it, as do the navigator, cash task, wallet and activity center models. It depends
    // on the application, the user-model database and the preferences, so those three are assigned
    // above it.
    this.provideUserModuleProvider = DoubleCheck.provider(ModelModule_ProvideUserModuleFactory.create(modelModuleParam, seedInstanceProvider, provideDatabaseUserModelProvider, provideSharedPreferencesProvider));
    // Location is assigned before any request provider because every request factory below
    // captures it next to the user model.
    this.provideLocationModelProvider = DoubleCheck.provider(ModelModule_ProvideLocationModelFactory.create(modelModuleParam, seedInstanceProvider, provideSharedPreferencesProvider));
    // The remote config request is the first request provider. It needs the client, its own
    // address, the user model, the location model and the application, all assigned above. It has
    // to precede the online config model, which captures it.
    this.remoteConfigProvider = DoubleCheck.provider(ApiModule_RemoteConfigFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlConfigProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    // The online config model feeds the SDK switch, the web URLs and the share config. All three
    // must be assigned after this line.
    this.provideOnlineConfigModelProvider = DoubleCheck.provider(ModelModule_ProvideOnlineConfigModelFactory.create(modelModuleParam, seedInstanceProvider, remoteConfigProvider));
    // The main database version and database are assigned here, ahead of the message model, which
    // is their first consumer. Home cache, wallet, rewards, traffic pool, activity center,
    // flow-free app and feedback list models also reuse this one cached database.
    this.databaseVersionMainProvider = DoubleCheck.provider(DatabaseModule_DatabaseVersionMainFactory.create(databaseModuleParam));
    this.provideDatabaseMainProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseMainFactory.create(databaseModuleParam, seedInstanceProvider, databaseVersionMainProvider));
    // The mailbox address is its own binding and is captured only by the mailbox request on the
    // next step.
    this.RemoteUrlMailboxProvider = DoubleCheck.provider(ApiModule_RemoteUrlMailboxFactory.create(apiModuleParam));
    this.requestMailboxProvider = DoubleCheck.provider(ApiModule_RequestMailboxFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlMailboxProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    // The message model combines the mailbox request with the main database, so both are assigned
    // above.
    this.provideMessageModelProvider = DoubleCheck.provider(ModelModule_ProvideMessageModelFactory.create(modelModuleParam, requestMailboxProvider, provideDatabaseMainProvider));
    // The SDK switch is derived from online config. A first get() on it can therefore force the
    // online config model and the remote config request to be built.
    this.provideSdkSwitchProvider = DoubleCheck.provider(ConfigModule_ProvideSdkSwitchFactory.create(configModuleParam, provideOnlineConfigModelProvider));
    // Navigator is cached like the module bindings and needs the SDK switch and the user model.
    // Asking for the navigator is enough to build that whole chain on first use.
    this.navigatorProvider = DoubleCheck.provider(Navigator_Factory.create(provideSdkSwitchProvider, provideUserModuleProvider));
    // Address shared by every request provider that takes RemoteUrlProvider, from initial device
    // through balance validate code. Changing this binding moves all of those requests at once.
    this.RemoteUrlProvider = DoubleCheck.provider(ApiModule_RemoteUrlFactory.create(apiModuleParam));
    // Initial device and app trunk are wired identically to the other general requests. They
    // differ only in the factory that turns the shared inputs into a request object.
    this.initialDeviceProvider = DoubleCheck.provider(ApiModule_InitialDeviceFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    this.appTrunkProvider = DoubleCheck.provider(ApiModule_AppTrunkFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    // The update request uses its own address. The update model on the step after it also takes
    // the preferences, which are already assigned.
    this.RemoteUrlUpdateProvider = DoubleCheck.provider(ApiModule_RemoteUrlUpdateFactory.create(apiModuleParam));
    this.updateProvider = DoubleCheck.provider(ApiModule_UpdateFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlUpdateProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    this.provideUpdateModelProvider = DoubleCheck.provider(ModelModule_ProvideUpdateModelFactory.create(modelModuleParam, seedInstanceProvider, updateProvider, provideSharedPreferencesProvider));
    this.requestOperateDataProvider = DoubleCheck.provider(ApiModule_RequestOperateDataFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    this.applyComboChangeProvider = DoubleCheck.provider(ApiModule_ApplyComboChangeFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    this.applyActivityUpgradeProvider = DoubleCheck.provider(ApiModule_ApplyActivityUpgradeFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    // The home data cache takes three request providers: operate data, combo change and activity
    // upgrade. It also takes the main database and the preferences. All five are assigned on the
    // steps before it, so this line cannot move above any of them.
    this.provideHomeDataCacheModelProvider = DoubleCheck.provider(ModelModule_ProvideHomeDataCacheModelFactory.create(modelModuleParam, seedInstanceProvider, provideDatabaseMainProvider, requestOperateDataProvider, applyComboChangeProvider, applyActivityUpgradeProvider, provideSharedPreferencesProvider));
    this.shareRewardProvider = DoubleCheck.provider(ApiModule_ShareRewardFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    // The toast helper depends only on the application and has no ordering constraint beyond the
    // seed instance.
    this.provideToastHelperProvider = DoubleCheck.provider(ToolsModule_ProvideToastHelperFactory.create(toolsModuleParam, seedInstanceProvider));
    this.queryBannerBizProvider = DoubleCheck.provider(ApiModule_QueryBannerBizFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    // The cash task model reuses the banner-business query and the user model, so the query
    // provider must come first.
    this.provideCashTaskModelProvider = DoubleCheck.provider(ModelModule_ProvideCashTaskModelFactory.create(modelModuleParam, queryBannerBizProvider, provideUserModuleProvider));
    // The permission list takes no other binding and could be assigned anywhere after the modules
    // are available.
    this.providePermissionListProvider = DoubleCheck.provider(ToolsModule_ProvidePermissionListFactory.create(toolsModuleParam));
    // Web URLs come from online config, like the SDK switch and the share config, so they follow
    // provideOnlineConfigModelProvider.
    this.provideWebUrlsProvider = DoubleCheck.provider(ConfigModule_ProvideWebUrlsFactory.create(configModuleParam, provideOnlineConfigModelProvider));
    this.bannerProvider = DoubleCheck.provider(ApiModule_BannerFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    this.requestAcquireActivityProvider = DoubleCheck.provider(ApiModule_RequestAcquireActivityFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    // This provider has the same inputs as the one before it. The two are told apart only by their
    // factory, not by their wiring.
    this.requestAcquireActivityNoMSKhProvider = DoubleCheck.provider(ApiModule_RequestAcquireActivityNoMSKhFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    this.exchangeRewardProvider = DoubleCheck.provider(ApiModule_ExchangeRewardFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    this.activityRewardProvider = DoubleCheck.provider(ApiModule_ActivityRewardFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    // The activity reward model needs the activity reward request, assigned on the step before,
    // together with the preferences.
    this.provideActivityRewardModelProvider = DoubleCheck.provider(ModelModule_ProvideActivityRewardModelFactory.create(modelModuleParam, activityRewardProvider, provideSharedPreferencesProvider));
    this.walletProvider = DoubleCheck.provider(ApiModule_WalletFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    // The wallet model combines the wallet request, the user model and the main database.
    this.provideWalletModelProvider = DoubleCheck.provider(ModelModule_ProvideWalletModelFactory.create(modelModuleParam, walletProvider, provideUserModuleProvider, provideDatabaseMainProvider));
    this.provideUsageCacheModelProvider = DoubleCheck.provider(ModelModule_ProvideUsageCacheModelFactory.create(modelModuleParam, seedInstanceProvider, provideSharedPreferencesProvider));
    this.balanceProvider = DoubleCheck.provider(ApiModule_BalanceFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    this.userRewardProvider = DoubleCheck.provider(ApiModule_UserRewardFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    // The user reward and cash reward models each pair one request with the main database. Each
    // model follows its own request.
    this.provideUserRewardModelProvider = DoubleCheck.provider(ModelModule_ProvideUserRewardModelFactory.create(modelModuleParam, userRewardProvider, provideDatabaseMainProvider));
    this.cashRewardProvider = DoubleCheck.provider(ApiModule_CashRewardFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    this.provideCashRewardModelProvider = DoubleCheck.provider(ModelModule_ProvideCashRewardModelFactory.create(modelModuleParam, cashRewardProvider, provideDatabaseMainProvider));
    this.trafficPoolProvider = DoubleCheck.provider(ApiModule_TrafficPoolFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    // The traffic pool model takes two requests, traffic pool and exchange reward. Exchange reward
    // is assigned earlier, at the requestAcquireActivityNoMSKhProvider group, so both are ready
    // here.
    this.provideTrafficPoolModelProvider = DoubleCheck.provider(ModelModule_ProvideTrafficPoolModelFactory.create(modelModuleParam, trafficPoolProvider, exchangeRewardProvider, provideDatabaseMainProvider));
    // The avatar upload address is its own binding and is captured only by the upload request on
    // the next step.
    this.RemoteUrlUploadAvatarProvider = DoubleCheck.provider(ApiModule_RemoteUrlUploadAvatarFactory.create(apiModuleParam));
    this.uploadAvatarProvider = DoubleCheck.provider(ApiModule_UploadAvatarFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlUploadAvatarProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    // Edit user goes through the general address, not the avatar upload address.
    this.editUserProvider = DoubleCheck.provider(ApiModule_EditUserFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    // The activity center model reuses the cached banner request, the main database and the user
    // model. It shares the banner instance with any other consumer of bannerProvider.
    this.provideActivityCenterModelProvider = DoubleCheck.provider(ModelModule_ProvideActivityCenterModelFactory.create(modelModuleParam, bannerProvider, provideDatabaseMainProvider, provideUserModuleProvider));
    // The share config needs both the application and online config, so it must stay after
    // provideOnlineConfigModelProvider.
    this.provideShareConfigProvider = DoubleCheck.provider(ConfigModule_ProvideShareConfigFactory.create(configModuleParam, seedInstanceProvider, provideOnlineConfigModelProvider));
    this.requestVerifyCodeProvider = DoubleCheck.provider(ApiModule_RequestVerifyCodeFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    this.flowFreeAppProvider = DoubleCheck.provider(ApiModule_FlowFreeAppFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    // The flow-free app model takes only the main database, even though a flow-free app request is
    // assigned on the step before it.
    this.provideFlowFreeAppModelProvider = DoubleCheck.provider(ModelModule_ProvideFlowFreeAppModelFactory.create(modelModuleParam, provideDatabaseMainProvider));
    this.feedbackProvider = DoubleCheck.provider(ApiModule_FeedbackFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    this.feedbackListProvider = DoubleCheck.provider(ApiModule_FeedbackListFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    this.feedbackDetailProvider = DoubleCheck.provider(ApiModule_FeedbackDetailFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    // The feedback list model needs the list and detail requests plus the main database. Both
    // requests are assigned on the two steps before it.
    this.provideFeedbackListModelProvider = DoubleCheck.provider(ModelModule_ProvideFeedbackListModelFactory.create(modelModuleParam, feedbackListProvider, feedbackDetailProvider, provideDatabaseMainProvider));
    // Last binding. Nothing in this method captures it, so it can move anywhere after the client,
    // the general address, the user model and the location model.
    this.balanceValidateCodeProvider = DoubleCheck.provider(ApiModule_BalanceValidateCodeFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
  }
}
