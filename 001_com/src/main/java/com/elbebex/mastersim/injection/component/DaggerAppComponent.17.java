package com.elbebex.mastersim.injection.component;

import androidx.fragment.app.Fragment;
import com.elbebex.mastersim.SplashActivity;
import com.elbebex.mastersim.base.activity.BaseActivity_MembersInjector;
import com.elbebex.mastersim.base.activity.BaseFragmentActivity_MembersInjector;
import com.elbebex.mastersim.base.fragment.BaseMviFragment_MembersInjector;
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
import com.elbebex.mastersim.injection.module.AppModule_UserRewardActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_WalletActivityInjector;
import com.elbebex.mastersim.pangolinad.ads.RewardVideoActivity;
import com.elbebex.mastersim.view.activating.ActivatedActivity;
import com.elbebex.mastersim.view.activating.ActivatingActivity;
import com.elbebex.mastersim.view.activitycenter.ActivityCenterActivity;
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
import com.elbebex.mastersim.view.messagecenter.MessageCenterActivity;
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
import com.elbebex.mastersim.view.serviceverifycode.ServiceVerifyCodeActivity_MembersInjector;
import com.elbebex.mastersim.view.trafficpool.TrafficPoolActivity;
import com.elbebex.mastersim.view.userreward.UserRewardActivity;
import com.elbebex.mastersim.view.userreward.UserRewardActivityModule_UserRewardFragmentInjector;
import com.elbebex.mastersim.view.userreward.UserRewardFragment;
import com.elbebex.mastersim.view.userreward.UserRewardFragment_MembersInjector;
import com.elbebex.mastersim.view.wallet.WalletActivity;
import com.elbebex.mastersim.view.waytoactive.WayToActiveActivity;
import com.elbebex.mastersim.view.web.sub.WebActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * App-level component. It holds one builder provider per activity, and each activity subcomponent
 * reads the app-level providers held here. The user reward subcomponent also carries a fragment
 * subcomponent of its own.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Each provider below yields the builder for one activity's subcomponent and is a value in the
   * class-keyed map that drives injection by type.
   */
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
   * Subcomponent for ServiceVerifyCodeActivity. It is an inner class, so it reads the app-level
   * providers of the enclosing component directly.
   */
  private final class ServiceVerifyCodeActivitySubcomponentImpl implements AppModule_ServiceVerifyCodeActivity.ServiceVerifyCodeActivitySubcomponent {
    /**
     * Base-class fields are set first, then the activity's own. Every field takes a fresh get()
     * from its provider, so whether two activities share an instance depends on that provider's
     * scoping.
     */
    private ServiceVerifyCodeActivity injectServiceVerifyCodeActivity(ServiceVerifyCodeActivity activity) {
      BaseActivity_MembersInjector.injectSharedPreferences(activity, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectOnlineConfigModel(activity, provideOnlineConfigModelProvider.get());
      ServiceVerifyCodeActivity_MembersInjector.injectToastHelper(activity, provideToastHelperProvider.get());
      ServiceVerifyCodeActivity_MembersInjector.injectUserModel(activity, provideUserModuleProvider.get());
      ServiceVerifyCodeActivity_MembersInjector.injectBalanceValidateCode(activity, balanceValidateCodeProvider.get());
      return activity;
    }

    /**
     * The activity is not stored, because none of the fields set above depend on the activity
     * instance.
     */
    private ServiceVerifyCodeActivitySubcomponentImpl(ServiceVerifyCodeActivity activity) {
    }

    @Override
    public void inject(ServiceVerifyCodeActivity activity) {
      injectServiceVerifyCodeActivity(activity);
    }
  }

  /**
   * Subcomponent for UserRewardActivity. Unlike ServiceVerifyCodeActivitySubcomponentImpl, it
   * keeps the activity as a binding and exposes a fragment subcomponent, so UserRewardFragment can
   * be injected with its hosting activity.
   */
  private final class UserRewardActivitySubcomponentImpl implements AppModule_UserRewardActivityInjector.UserRewardActivitySubcomponent {
    /**
     * Builds a new map and injector on each call. It is called once per inject below, so each
     * activity gets its own fragment injector. The string-keyed map passed in is empty, so only
     * class keys are supplied.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>a(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    // Every activity builder of the app component plus the fragment builder of this subcomponent.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The raw (Provider) casts are needed because Java generics are invariant: a Provider of a
      // specific Builder type is not a Provider<AndroidInjector.Factory<?>>. The 37 passed to
      // newMapBuilder is the count of put calls here (36 activities plus UserRewardFragment), so
      // keep it in step when a screen is added or removed. This also reads
      // userRewardFragmentSubcomponentBuilderProvider, which is null until initialize has run.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(37).put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider).put(MessageCenterActivity.class, (Provider) messageCenterActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(ActivatingActivity.class, (Provider) activatingActivitySubcomponentBuilderProvider).put(ActivatedActivity.class, (Provider) activatedActivitySubcomponentBuilderProvider).put(WayToActiveActivity.class, (Provider) wayToActiveActivitySubcomponentBuilderProvider).put(FreeTrafficActivity.class, (Provider) freeTrafficActivitySubcomponentBuilderProvider).put(FeedbackActivity.class, (Provider) feedbackActivitySubcomponentBuilderProvider).put(FeedbackListActivity.class, (Provider) feedbackListActivitySubcomponentBuilderProvider).put(FeedbackDetailsActivity.class, (Provider) feedbackDetailsActivitySubcomponentBuilderProvider).put(ServiceVerifyCodeActivity.class, (Provider) serviceVerifyCodeActivitySubcomponentBuilderProvider).put(UserRewardActivity.class, (Provider) userRewardActivitySubcomponentBuilderProvider).put(TrafficPoolActivity.class, (Provider) trafficPoolActivitySubcomponentBuilderProvider).put(CashRewardActivity.class, (Provider) cashRewardActivitySubcomponentBuilderProvider).put(CashRewardDetailActivity.class, (Provider) cashRewardDetailActivitySubcomponentBuilderProvider).put(AuthActivity.class, (Provider) authActivitySubcomponentBuilderProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider).put(ServicesActivity.class, (Provider) servicesActivitySubcomponentBuilderProvider).put(MineSettingsActivity.class, (Provider) mineSettingsActivitySubcomponentBuilderProvider).put(InviteActivity.class, (Provider) inviteActivitySubcomponentBuilderProvider).put(InviteRewardActivity.class, (Provider) inviteRewardActivitySubcomponentBuilderProvider).put(ActivityCenterActivity.class, (Provider) activityCenterActivitySubcomponentBuilderProvider).put(QuickLoginGuideActivity.class, (Provider) quickLoginGuideActivitySubcomponentBuilderProvider).put(UnregisterActivity.class, (Provider) unregisterActivitySubcomponentBuilderProvider).put(BindPhoneActivity.class, (Provider) bindPhoneActivitySubcomponentBuilderProvider).put(WebActivity.class, (Provider) webActivitySubcomponentBuilderProvider).put(RewardVideoActivity.class, (Provider) rewardVideoActivitySubcomponentBuilderProvider).put(WalletActivity.class, (Provider) walletActivitySubcomponentBuilderProvider).put(CoinStoreActivity.class, (Provider) coinStoreActivitySubcomponentBuilderProvider).put(OrderStateActivity.class, (Provider) orderStateActivitySubcomponentBuilderProvider).put(SecurityAuthActivity.class, (Provider) securityAuthActivitySubcomponentBuilderProvider).put(SecurityAuthManagerActivity.class, (Provider) securityAuthManagerActivitySubcomponentBuilderProvider).put(PersonalRecommendActivity.class, (Provider) personalRecommendActivitySubcomponentBuilderProvider).put(PermissionCenterActivity.class, (Provider) permissionCenterActivitySubcomponentBuilderProvider).put(YouthModeActivity.class, (Provider) youthModeActivitySubcomponentBuilderProvider).put(YouthModePwdActivity.class, (Provider) youthModePwdActivitySubcomponentBuilderProvider).put(UserRewardFragment.class, (Provider) userRewardFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * Must run before any inject call. The constructor calls it, so every instance is ready once
     * built.
     */
    private void initialize(final UserRewardActivity activity) {
      // Hands out a new builder on each get(). A builder keeps its seed instance, so sharing one
      // would let two fragments overwrite each other's seed.
      userRewardFragmentSubcomponentBuilderProvider = new Provider<UserRewardActivityModule_UserRewardFragmentInjector.UserRewardFragmentSubcomponent.Builder>() {
        @Override
        public UserRewardActivityModule_UserRewardFragmentInjector.UserRewardFragmentSubcomponent.Builder get() {
          return new UserRewardFragmentSubcomponentBuilder();
        }
      };
      // activityProvider wraps the seeded activity, and DoubleCheck caches the first value. Every
      // get() therefore yields the activity this subcomponent was built for.
      seedInstanceProvider = InstanceFactory.create(activity);
      activityProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
    }

    /**
     * The fragment injector set here is the one built from the map above, which is the only place
     * UserRewardFragment is keyed.
     */
    private UserRewardActivity injectUserRewardActivity(UserRewardActivity activity) {
      BaseFragmentActivity_MembersInjector.injectSharedPreferences(activity, provideSharedPreferencesProvider.get());
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(activity, getDispatchingAndroidInjectorOfFragment());
      BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(activity, provideOnlineConfigModelProvider.get());
      return activity;
    }

    private UserRewardActivitySubcomponentImpl(UserRewardActivity activity) {
      initialize(activity);
    }

    @Override
    public void inject(UserRewardActivity activity) {
      injectUserRewardActivity(activity);
    }

    /**
     * Builder for the fragment subcomponent. A new one comes from each get() of the provider set
     * in initialize.
     */
    private final class UserRewardFragmentSubcomponentBuilder extends UserRewardActivityModule_UserRewardFragmentInjector.UserRewardFragmentSubcomponent.Builder {
      private UserRewardFragment seedInstance;

      @Override
      public UserRewardActivityModule_UserRewardFragmentInjector.UserRewardFragmentSubcomponent build() {
        // Throws if seedInstance was never called, so build() cannot produce a subcomponent
        // without a fragment.
        Preconditions.checkBuilderRequirement(seedInstance, UserRewardFragment.class);
        return new UserRewardFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(UserRewardFragment fragment) {
        // Null is rejected at seeding time rather than at build().
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Fragment subcomponent nested in the activity subcomponent. It reads activityProvider from
     * the enclosing instance and the app-level providers from the outer component.
     */
    private final class UserRewardFragmentSubcomponentImpl implements UserRewardActivityModule_UserRewardFragmentInjector.UserRewardFragmentSubcomponent {
      private UserRewardFragment injectUserRewardFragment(UserRewardFragment fragment) {
        // parentActivity, activityContext and activity all receive the same UserRewardActivity
        // through activityProvider.
        BaseMviFragment_MembersInjector.injectParentActivity(fragment, activityProvider.get());
        BaseMviFragment_MembersInjector.injectActivityContext(fragment, activityProvider.get());
        BaseMviFragment_MembersInjector.injectSharedPreferences(fragment, provideSharedPreferencesProvider.get());
        UserRewardFragment_MembersInjector.injectDatabase(fragment, provideDatabaseMainProvider.get());
        UserRewardFragment_MembersInjector.injectNavigator(fragment, navigatorProvider.get());
        UserRewardFragment_MembersInjector.injectActivity(fragment, activityProvider.get());
        UserRewardFragment_MembersInjector.injectUserRewardModel(fragment, provideUserRewardModelProvider.get());
        UserRewardFragment_MembersInjector.injectUserModel(fragment, provideUserModuleProvider.get());
        return fragment;
      }

      /**
       * The fragment is not stored, because none of its injected fields depend on the fragment
       * instance.
       */
      private UserRewardFragmentSubcomponentImpl(UserRewardFragment fragment) {
      }

      @Override
      public void inject(UserRewardFragment fragment) {
        injectUserRewardFragment(fragment);
      }
    }
  }

  /**
   * Builder for the user reward activity subcomponent. Each build() makes a new subcomponent from
   * the last seed given.
   */
  private final class UserRewardActivitySubcomponentBuilder extends AppModule_UserRewardActivityInjector.UserRewardActivitySubcomponent.Builder {
    private UserRewardActivity seedInstance;

    @Override
    public AppModule_UserRewardActivityInjector.UserRewardActivitySubcomponent build() {
      // Throws if seedInstance was never called.
      Preconditions.checkBuilderRequirement(seedInstance, UserRewardActivity.class);
      return new UserRewardActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(UserRewardActivity activity) {
      // Null is rejected here, so the InstanceFactory in initialize always receives a non-null
      // activity.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }
}
