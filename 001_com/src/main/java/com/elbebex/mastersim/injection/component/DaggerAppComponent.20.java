package com.elbebex.mastersim.injection.component;

import com.elbebex.mastersim.SplashActivity;
import com.elbebex.mastersim.dialogs.ScratchDialogFragment;
import com.elbebex.mastersim.feed.FeedFragment;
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
import com.elbebex.mastersim.injection.module.AppModule_PersonalRecommendActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_QuickLoginGuideActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_RewardVideoActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_SecurityAuthActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_SecurityAuthManagerActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_ServiceVerifyCodeActivity;
import com.elbebex.mastersim.injection.module.AppModule_ServicesActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_SplashActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_WalletActivityInjector;
import com.elbebex.mastersim.pangolinad.ads.RewardVideoActivity;
import com.elbebex.mastersim.tools.NotificationUtils;
import com.elbebex.mastersim.view.activating.ActivatedActivity;
import com.elbebex.mastersim.view.activating.ActivatingActivity;
import com.elbebex.mastersim.view.activitycenter.ActivityCenterActivity;
import com.elbebex.mastersim.view.advertisement.AdvertisementFragment;
import com.elbebex.mastersim.view.auth.AuthActivity;
import com.elbebex.mastersim.view.bindphone.BindPhoneActivity;
import com.elbebex.mastersim.view.cashreward.CashRewardActivity;
import com.elbebex.mastersim.view.cashreward.CashRewardDetailActivity;
import com.elbebex.mastersim.view.coinstore.CoinStoreActivity;
import com.elbebex.mastersim.view.coinstore.detail.OrderStateActivity;
import com.elbebex.mastersim.view.feedback.FeedbackActivity;
import com.elbebex.mastersim.view.feedback.FeedbackDetailsActivity;
import com.elbebex.mastersim.view.feedback.FeedbackListActivity;
import com.elbebex.mastersim.view.freetraffic.FreeTrafficActivity;
import com.elbebex.mastersim.view.invite.InviteActivity;
import com.elbebex.mastersim.view.invite.reward.InviteRewardActivity;
import com.elbebex.mastersim.view.login.LoginActivity;
import com.elbebex.mastersim.view.main.MainActivity;
import com.elbebex.mastersim.view.main.MainActivityModule_AdvertisementFragmentInjector;
import com.elbebex.mastersim.view.main.MainActivityModule_FeedFragmentInjector;
import com.elbebex.mastersim.view.main.MainActivityModule_MineParentFragmentInjector;
import com.elbebex.mastersim.view.main.MainActivityModule_OperationCardFragmentInjector;
import com.elbebex.mastersim.view.main.MainActivityModule_ScratchDialogFragmentInjector;
import com.elbebex.mastersim.view.main.MainActivityModule_TrafficUsageCUFragmentInjector;
import com.elbebex.mastersim.view.main.MainActivityModule_TrafficUsageChargeOnlyFragmentInjector;
import com.elbebex.mastersim.view.main.MainActivityModule_WifiControlFragmentInjector;
import com.elbebex.mastersim.view.main.optcard.OperationCardFragment;
import com.elbebex.mastersim.view.main.trafficusage.TrafficUsageCUFragment;
import com.elbebex.mastersim.view.main.trafficusage.TrafficUsageChargeOnlyFragment;
import com.elbebex.mastersim.view.messagecenter.MessageCenterActivity;
import com.elbebex.mastersim.view.mine.MineParentFragment;
import com.elbebex.mastersim.view.mine.MineSettingsActivity;
import com.elbebex.mastersim.view.mine.PermissionCenterActivity;
import com.elbebex.mastersim.view.mine.PersonalRecommendActivity;
import com.elbebex.mastersim.view.mine.ServicesActivity;
import com.elbebex.mastersim.view.mine.UnregisterActivity;
import com.elbebex.mastersim.view.mine.youth.YouthModeActivity;
import com.elbebex.mastersim.view.mine.youth.YouthModePwdActivity;
import com.elbebex.mastersim.view.quicklogin.QuickLoginGuideActivity;
import com.elbebex.mastersim.view.securityauth.SecurityAuthActivity;
import com.elbebex.mastersim.view.securityauth.SecurityAuthManagerActivity;
import com.elbebex.mastersim.view.serviceverifycode.ServiceVerifyCodeActivity;
import com.elbebex.mastersim.view.trafficpool.TrafficPoolActivity;
import com.elbebex.mastersim.view.userreward.UserRewardActivity;
import com.elbebex.mastersim.view.wallet.WalletActivity;
import com.elbebex.mastersim.view.waytoactive.WayToActiveActivity;
import com.elbebex.mastersim.view.web.sub.WebActivity;
import com.elbebex.mastersim.view.wifictrl.WifiControlFragment;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;

import java.util.Map;
import javax.inject.Provider;

/**
 * This is the application-level component. Each field holds the provider of a subcomponent builder
 * for one activity type. Activities are injected through the class-to-provider map built in the
 * subcomponent below, not by calling these fields directly.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AppModule_ActivatedActivityInjector.ActivatedActivitySubcomponent.Builder> activatedActivitySubcomponentBuilderProvider;

  private Provider<AppModule_ActivatingActivityInjector.ActivatingActivitySubcomponent.Builder> activatingActivitySubcomponentBuilderProvider;

  private Provider<AppModule_ActivityCenterActivityInjector.ActivityCenterActivitySubcomponent.Builder> activityCenterActivitySubcomponentBuilderProvider;

  private Provider<AppModule_AuthActivityInjector.AuthActivitySubcomponent.Builder> authActivitySubcomponentBuilderProvider;

  private Provider<AppModule_BindPhoneActivityInjector.BindPhoneActivitySubcomponent.Builder> bindPhoneActivitySubcomponentBuilderProvider;

  private Provider<AppModule_CashRewardActivityInjector.CashRewardActivitySubcomponent.Builder> cashRewardActivitySubcomponentBuilderProvider;

  private Provider<AppModule_CashRewardDetailActivityInjector.CashRewardDetailActivitySubcomponent.Builder> cashRewardDetailActivitySubcomponentBuilderProvider;

  private Provider<AppModule_CoinStoreActivityInjector.CoinStoreActivitySubcomponent.Builder> coinStoreActivitySubcomponentBuilderProvider;

  private Provider<AppModule_FeedbackActivityInjector.FeedbackActivitySubcomponent.Builder> feedbackActivitySubcomponentBuilderProvider;

  private Provider<AppModule_FeedbackDetailsActivityInjector.FeedbackDetailsActivitySubcomponent.Builder> feedbackDetailsActivitySubcomponentBuilderProvider;

  private Provider<AppModule_FeedbackListActivityInjector.FeedbackListActivitySubcomponent.Builder> feedbackListActivitySubcomponentBuilderProvider;

  private Provider<AppModule_FreeTrafficActivityInjector.FreeTrafficActivitySubcomponent.Builder> freeTrafficActivitySubcomponentBuilderProvider;

  private Provider<AppModule_InviteActivityInjector.InviteActivitySubcomponent.Builder> inviteActivitySubcomponentBuilderProvider;

  private Provider<AppModule_InviteRewardActivityInjector.InviteRewardActivitySubcomponent.Builder> inviteRewardActivitySubcomponentBuilderProvider;

  private Provider<AppModule_LoginActivityInjector.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

  private Provider<AppModule_MainActivityInjector.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<AppModule_MessageCenterActivityInjector.MessageCenterActivitySubcomponent.Builder> messageCenterActivitySubcomponentBuilderProvider;

  private Provider<AppModule_MineSettingsActivityInjector.MineSettingsActivitySubcomponent.Builder> mineSettingsActivitySubcomponentBuilderProvider;

  private Provider<AppModule_OrderStateActivityInjector.OrderStateActivitySubcomponent.Builder> orderStateActivitySubcomponentBuilderProvider;

  private Provider<AppModule_PermissionCenterActivityInjector.PermissionCenterActivitySubcomponent.Builder> permissionCenterActivitySubcomponentBuilderProvider;

  private Provider<AppModule_PersonalRecommendActivityInjector.PersonalRecommendActivitySubcomponent.Builder> personalRecommendActivitySubcomponentBuilderProvider;

  private Provider<AppModule_QuickLoginGuideActivityInjector.QuickLoginGuideActivitySubcomponent.Builder> quickLoginGuideActivitySubcomponentBuilderProvider;

  private Provider<AppModule_RewardVideoActivityInjector.RewardVideoActivitySubcomponent.Builder> rewardVideoActivitySubcomponentBuilderProvider;

  private Provider<AppModule_SecurityAuthActivityInjector.SecurityAuthActivitySubcomponent.Builder> securityAuthActivitySubcomponentBuilderProvider;

  private Provider<AppModule_SecurityAuthManagerActivityInjector.SecurityAuthManagerActivitySubcomponent.Builder> securityAuthManagerActivitySubcomponentBuilderProvider;

  private Provider<AppModule_ServiceVerifyCodeActivity.ServiceVerifyCodeActivitySubcomponent.Builder> serviceVerifyCodeActivitySubcomponentBuilderProvider;

  private Provider<AppModule_ServicesActivityInjector.ServicesActivitySubcomponent.Builder> servicesActivitySubcomponentBuilderProvider;

  private Provider<AppModule_SplashActivityInjector.SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

  private Provider<AppModule_WalletActivityInjector.WalletActivitySubcomponent.Builder> walletActivitySubcomponentBuilderProvider;

  /**
   * This is an inner, non-static class, so it reads the enclosing component's providers through
   * DaggerAppComponent.this. Its own map adds the fragment injectors that exist only inside
   * MainActivity, such as AdvertisementFragment, FeedFragment and ScratchDialogFragment.
   */
  private final class MainActivitySubcomponentImpl implements AppModule_MainActivityInjector.MainActivitySubcomponent {

    // Maps every injectable activity and fragment class to the provider of its subcomponent builder.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      // MapBuilder is presized with 44, which matches the 36 activity entries plus the 8 fragment
      // entries below. Keep the number in step when an entry is added or removed. Each raw
      // Provider cast is needed because Java generics are invariant: a Provider of a specific
      // Builder does not convert to a Provider of AndroidInjector.Factory<?>. The fragment values
      // are fields that initialize assigns, so a map built before initialize has run would hold
      // null for those eight classes. The activity values are read from the enclosing component at
      // the moment the map is built.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(44).put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider).put(MessageCenterActivity.class, (Provider) messageCenterActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(ActivatingActivity.class, (Provider) activatingActivitySubcomponentBuilderProvider).put(ActivatedActivity.class, (Provider) activatedActivitySubcomponentBuilderProvider).put(WayToActiveActivity.class, (Provider) wayToActiveActivitySubcomponentBuilderProvider).put(FreeTrafficActivity.class, (Provider) freeTrafficActivitySubcomponentBuilderProvider).put(FeedbackActivity.class, (Provider) feedbackActivitySubcomponentBuilderProvider).put(FeedbackListActivity.class, (Provider) feedbackListActivitySubcomponentBuilderProvider).put(FeedbackDetailsActivity.class, (Provider) feedbackDetailsActivitySubcomponentBuilderProvider).put(ServiceVerifyCodeActivity.class, (Provider) serviceVerifyCodeActivitySubcomponentBuilderProvider).put(UserRewardActivity.class, (Provider) userRewardActivitySubcomponentBuilderProvider).put(TrafficPoolActivity.class, (Provider) trafficPoolActivitySubcomponentBuilderProvider).put(CashRewardActivity.class, (Provider) cashRewardActivitySubcomponentBuilderProvider).put(CashRewardDetailActivity.class, (Provider) cashRewardDetailActivitySubcomponentBuilderProvider).put(AuthActivity.class, (Provider) authActivitySubcomponentBuilderProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider).put(ServicesActivity.class, (Provider) servicesActivitySubcomponentBuilderProvider).put(MineSettingsActivity.class, (Provider) mineSettingsActivitySubcomponentBuilderProvider).put(InviteActivity.class, (Provider) inviteActivitySubcomponentBuilderProvider).put(InviteRewardActivity.class, (Provider) inviteRewardActivitySubcomponentBuilderProvider).put(ActivityCenterActivity.class, (Provider) activityCenterActivitySubcomponentBuilderProvider).put(QuickLoginGuideActivity.class, (Provider) quickLoginGuideActivitySubcomponentBuilderProvider).put(UnregisterActivity.class, (Provider) unregisterActivitySubcomponentBuilderProvider).put(BindPhoneActivity.class, (Provider) bindPhoneActivitySubcomponentBuilderProvider).put(WebActivity.class, (Provider) webActivitySubcomponentBuilderProvider).put(RewardVideoActivity.class, (Provider) rewardVideoActivitySubcomponentBuilderProvider).put(WalletActivity.class, (Provider) walletActivitySubcomponentBuilderProvider).put(CoinStoreActivity.class, (Provider) coinStoreActivitySubcomponentBuilderProvider).put(OrderStateActivity.class, (Provider) orderStateActivitySubcomponentBuilderProvider).put(SecurityAuthActivity.class, (Provider) securityAuthActivitySubcomponentBuilderProvider).put(SecurityAuthManagerActivity.class, (Provider) securityAuthManagerActivitySubcomponentBuilderProvider).put(PersonalRecommendActivity.class, (Provider) personalRecommendActivitySubcomponentBuilderProvider).put(PermissionCenterActivity.class, (Provider) permissionCenterActivitySubcomponentBuilderProvider).put(YouthModeActivity.class, (Provider) youthModeActivitySubcomponentBuilderProvider).put(YouthModePwdActivity.class, (Provider) youthModePwdActivitySubcomponentBuilderProvider).put(AdvertisementFragment.class, (Provider) advertisementFragmentSubcomponentBuilderProvider).put(WifiControlFragment.class, (Provider) wifiControlFragmentSubcomponentBuilderProvider).put(OperationCardFragment.class, (Provider) operationCardFragmentSubcomponentBuilderProvider).put(TrafficUsageCUFragment.class, (Provider) trafficUsageCUFragmentSubcomponentBuilderProvider).put(TrafficUsageChargeOnlyFragment.class, (Provider) trafficUsageChargeOnlyFragmentSubcomponentBuilderProvider).put(MineParentFragment.class, (Provider) mineParentFragmentSubcomponentBuilderProvider).put(FeedFragment.class, (Provider) feedFragmentSubcomponentBuilderProvider).put(ScratchDialogFragment.class, (Provider) scratchDialogFragmentSubcomponentBuilderProvider).build();
    }

    private NotificationUtils getNotificationUtils() {
      // A new NotificationUtils is built on every call; nothing here caches it. The first argument
      // comes from activityProvider, so this must not run before initialize has assigned that
      // field. The shared preferences and online config come from providers owned by the enclosing
      // component.
      return new NotificationUtils(activityProvider.get(), DaggerAppComponent.this.provideSharedPreferencesProvider.get(), DaggerAppComponent.this.provideOnlineConfigModelProvider.get());
    }

    /**
     * The eight fragment builder providers are created here rather than in the enclosing
     * component. Each builder is an inner class of this subcomponent, so the fragment
     * subcomponents it builds can reach the bindings held here, including activityProvider. Every
     * call to get() returns a new builder, so no two fragment injections share a builder.
     */
    private void initialize(final MainActivity mainActivity) {
  // Each provider below differs only in the builder it creates. A fragment added to the map must
  // get a matching provider here, or its map value stays null.
  advertisementFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_AdvertisementFragmentInjector.AdvertisementFragmentSubcomponent.Builder>() {
      @Override
      public MainActivityModule_AdvertisementFragmentInjector.AdvertisementFragmentSubcomponent.Builder get() {
        return new AdvertisementFragmentSubcomponentBuilder();
      }
    };
  wifiControlFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_WifiControlFragmentInjector.WifiControlFragmentSubcomponent.Builder>() {
      @Override
      public MainActivityModule_WifiControlFragmentInjector.WifiControlFragmentSubcomponent.Builder get() {
        return new WifiControlFragmentSubcomponentBuilder();
      }
    };
  operationCardFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_OperationCardFragmentInjector.OperationCardFragmentSubcomponent.Builder>() {
      @Override
      public MainActivityModule_OperationCardFragmentInjector.OperationCardFragmentSubcomponent.Builder get() {
        return new OperationCardFragmentSubcomponentBuilder();
      }
    };
  trafficUsageCUFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_TrafficUsageCUFragmentInjector.TrafficUsageCUFragmentSubcomponent.Builder>() {
      @Override
      public MainActivityModule_TrafficUsageCUFragmentInjector.TrafficUsageCUFragmentSubcomponent.Builder get() {
        return new TrafficUsageCUFragmentSubcomponentBuilder();
      }
    };
  trafficUsageChargeOnlyFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_TrafficUsageChargeOnlyFragmentInjector.TrafficUsageChargeOnlyFragmentSubcomponent.Builder>() {
      @Override
      public MainActivityModule_TrafficUsageChargeOnlyFragmentInjector.TrafficUsageChargeOnlyFragmentSubcomponent.Builder get() {
        return new TrafficUsageChargeOnlyFragmentSubcomponentBuilder();
      }
    };
  mineParentFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_MineParentFragmentInjector.MineParentFragmentSubcomponent.Builder>() {
      @Override
      public MainActivityModule_MineParentFragmentInjector.MineParentFragmentSubcomponent.Builder get() {
        return new MineParentFragmentSubcomponentBuilder();
      }
    };
  feedFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_FeedFragmentInjector.FeedFragmentSubcomponent.Builder>() {
      @Override
      public MainActivityModule_FeedFragmentInjector.FeedFragmentSubcomponent.Builder get() {
        return new FeedFragmentSubcomponentBuilder();
      }
    };
  scratchDialogFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_ScratchDialogFragmentInjector.ScratchDialogFragmentSubcomponent.Builder>() {
      @Override
      public MainActivityModule_ScratchDialogFragmentInjector.ScratchDialogFragmentSubcomponent.Builder get() {
        return new ScratchDialogFragmentSubcomponentBuilder();
      }
    };
  // The seed provider must be assigned before the next line, which wraps it. Reversing the two
  // steps would hand DoubleCheck an unassigned field.
  seedInstanceProvider = InstanceFactory.create(mainActivity);
  // DoubleCheck keeps the first value it obtains and returns that same value on every later get(),
  // from any thread. The raw cast lets the MainActivity seed provider be stored in a field with a
  // different generic Provider type.
  activityProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
    }
  }
}
