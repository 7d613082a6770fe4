package com.elbebex.mastersim.injection.component;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import com.elbebex.mastersim.SplashActivity;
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
import com.elbebex.mastersim.injection.module.AppModule_TrafficPoolActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_WalletActivityInjector;
import com.elbebex.mastersim.pangolinad.ads.RewardVideoActivity;
import com.elbebex.mastersim.view.activating.ActivatedActivity;
import com.elbebex.mastersim.view.activating.ActivatingActivity;
import com.elbebex.mastersim.view.activitycenter.ActivityCenterActivity;
import com.elbebex.mastersim.view.auth.AuthActivity;
import com.elbebex.mastersim.view.bindphone.BindPhoneActivity;
import com.elbebex.mastersim.view.cashreward.CashRewardActivity;
import com.elbebex.mastersim.view.cashreward.CashRewardActivityModule_CashRewardFragmentInjector;
import com.elbebex.mastersim.view.cashreward.CashRewardDetailActivity;
import com.elbebex.mastersim.view.cashreward.CashRewardFragment;
import com.elbebex.mastersim.view.cashreward.CashRewardFragment_MembersInjector;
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
import com.elbebex.mastersim.view.trafficpool.TrafficPoolActivity;
import com.elbebex.mastersim.view.trafficpool.TrafficPoolActivityModule_TrafficPoolFragmentInjector;
import com.elbebex.mastersim.view.userreward.UserRewardActivity;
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
 * Holds one builder provider per activity type. The providers are keyed by class in the injector
 * maps below so that a dispatching injector can find the right builder for an instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field is read by the inner subcomponents through DaggerAppComponent.this. A field that is
   * still null when a map is built would put a null provider into that map.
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
   * Per-activity subcomponent for CashRewardActivity. It owns the activity-scoped providers and
   * the builder for CashRewardFragment.
   */
  private final class CashRewardActivitySubcomponentImpl
      implements AppModule_CashRewardActivityInjector.CashRewardActivitySubcomponent {

    /**
     * Lookup table for the fragment dispatching injector. Lookup is by the exact class of the
     * instance being injected, so a class missing here cannot be injected through it. The 37
     * matches the number of put calls below. Keep the two in step when adding or removing an
     * entry.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The raw (Provider) casts are needed because Java generics are invariant. A Provider of a
      // specific builder type cannot go into a map whose values are
      // Provider<AndroidInjector.Factory<?>> without them.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(37)
          .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
          .put(MessageCenterActivity.class, (Provider) messageCenterActivitySubcomponentBuilderProvider)
          .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
          .put(ActivatingActivity.class, (Provider) activatingActivitySubcomponentBuilderProvider)
          .put(ActivatedActivity.class, (Provider) activatedActivitySubcomponentBuilderProvider)
          .put(WayToActiveActivity.class, (Provider) wayToActiveActivitySubcomponentBuilderProvider)
          .put(FreeTrafficActivity.class, (Provider) freeTrafficActivitySubcomponentBuilderProvider)
          .put(FeedbackActivity.class, (Provider) feedbackActivitySubcomponentBuilderProvider)
          .put(FeedbackListActivity.class, (Provider) feedbackListActivitySubcomponentBuilderProvider)
          .put(FeedbackDetailsActivity.class, (Provider) feedbackDetailsActivitySubcomponentBuilderProvider)
          .put(ServiceVerifyCodeActivity.class,
              (Provider) serviceVerifyCodeActivitySubcomponentBuilderProvider)
          .put(UserRewardActivity.class, (Provider) userRewardActivitySubcomponentBuilderProvider)
          .put(TrafficPoolActivity.class, (Provider) trafficPoolActivitySubcomponentBuilderProvider)
          .put(CashRewardActivity.class, (Provider) cashRewardActivitySubcomponentBuilderProvider)
          .put(CashRewardDetailActivity.class,
              (Provider) cashRewardDetailActivitySubcomponentBuilderProvider)
          .put(AuthActivity.class, (Provider) authActivitySubcomponentBuilderProvider)
          .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
          .put(ServicesActivity.class, (Provider) servicesActivitySubcomponentBuilderProvider)
          .put(MineSettingsActivity.class,
              (Provider) mineSettingsActivitySubcomponentBuilderProvider)
          .put(InviteActivity.class, (Provider) inviteActivitySubcomponentBuilderProvider)
          .put(InviteRewardActivity.class,
              (Provider) inviteRewardActivitySubcomponentBuilderProvider)
          .put(ActivityCenterActivity.class,
              (Provider) activityCenterActivitySubcomponentBuilderProvider)
          .put(QuickLoginGuideActivity.class,
              (Provider) quickLoginGuideActivitySubcomponentBuilderProvider)
          .put(UnregisterActivity.class,
              (Provider) unregisterActivitySubcomponentBuilderProvider)
          .put(BindPhoneActivity.class,
              (Provider) bindPhoneActivitySubcomponentBuilderProvider)
          .put(WebActivity.class, (Provider) webActivitySubcomponentBuilderProvider)
          .put(RewardVideoActivity.class,
              (Provider) rewardVideoActivitySubcomponentBuilderProvider)
          .put(WalletActivity.class, (Provider) walletActivitySubcomponentBuilderProvider)
          .put(CoinStoreActivity.class,
              (Provider) coinStoreActivitySubcomponentBuilderProvider)
          .put(OrderStateActivity.class,
              (Provider) orderStateActivitySubcomponentBuilderProvider)
          .put(SecurityAuthActivity.class,
              (Provider) securityAuthActivitySubcomponentBuilderProvider)
          .put(SecurityAuthManagerActivity.class,
              (Provider) securityAuthManagerActivitySubcomponentBuilderProvider)
          .put(PersonalRecommendActivity.class,
              (Provider) personalRecommendActivitySubcomponentBuilderProvider)
          .put(PermissionCenterActivity.class,
              (Provider) permissionCenterActivitySubcomponentBuilderProvider)
          .put(YouthModeActivity.class,
              (Provider) youthModeActivitySubcomponentBuilderProvider)
          .put(YouthModePwdActivity.class,
              (Provider) youthModePwdActivitySubcomponentBuilderProvider)
          .put(CashRewardFragment.class, (Provider) cashRewardFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Runs once, from the constructor, so every provider exists before the first inject call.
     */
    private void initialize(final CashRewardActivity activity) {
      // A new builder is returned on every get(). Each fragment injection therefore gets its own
      // builder, and one fragment's seed never leaks into another's.
      this.cashRewardFragmentSubcomponentBuilderProvider = new Provider<CashRewardActivityModule_CashRewardFragmentInjector.CashRewardFragmentSubcomponent.Builder>() {
        @Override
        public CashRewardActivityModule_CashRewardFragmentInjector.CashRewardFragmentSubcomponent.Builder get() {
          return new CashRewardFragmentSubcomponentBuilder();
        }
      };
      // This must be assigned before activityProvider. DoubleCheck.provider rejects a null
      // delegate, so swapping the two lines would throw instead of wrapping the activity.
      this.seedInstanceProvider = InstanceFactory.create(activity);
      // DoubleCheck caches the first get(). Every fragment in this subcomponent then receives the
      // same Activity object. The raw cast widens Provider<CashRewardActivity> to
      // Provider<Activity>.
      this.activityProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
    }

    /**
     * Fills the base-class fields. The app-level providers are asked on each call. The fragment
     * injector is built fresh each time rather than stored.
     */
    private CashRewardActivity injectCashRewardActivity(CashRewardActivity instance) {
      BaseFragmentActivity_MembersInjector.injectSharedPreferences(instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(instance, DaggerAppComponent.this.provideOnlineConfigModelProvider.get());
      return instance;
    }

    /**
     * The activity is only used to seed the activity providers. Injection itself happens later, on
     * whatever instance is passed to inject.
     */
    private CashRewardActivitySubcomponentImpl(CashRewardActivity activity) {
      initialize(activity);
    }

    /**
     * Called once per activity instance by the dispatching injector, after build() has produced
     * this subcomponent.
     */
    @Override
    public void inject(CashRewardActivity activity) {
      injectCashRewardActivity(activity);
    }

    /**
     * Fragment subcomponent nested inside the activity one. It can reach both the activity-scoped
     * providers and the app-level ones through the qualified this references.
     */
    private final class CashRewardFragmentSubcomponentImpl implements CashRewardActivityModule_CashRewardFragmentInjector.CashRewardFragmentSubcomponent {
      private CashRewardFragment injectCashRewardFragment(CashRewardFragment instance) {
        // Parent activity, activity context and the activity field all come from the same cached
        // activityProvider. All three therefore refer to the one CashRewardActivity this
        // subcomponent was built for.
        BaseMviFragment_MembersInjector.injectParentActivity(instance, CashRewardActivitySubcomponentImpl.this.activityProvider.get());
        BaseMviFragment_MembersInjector.injectActivityContext(instance, CashRewardActivitySubcomponentImpl.this.activityProvider.get());
        // Only the fields listed here are set. Any injected field added to CashRewardFragment
        // stays null until a matching call is added.
        BaseMviFragment_MembersInjector.injectSharedPreferences(instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
        CashRewardFragment_MembersInjector.injectDatabase(instance, DaggerAppComponent.this.provideDatabaseMainProvider.get());
        CashRewardFragment_MembersInjector.injectNavigator(instance, DaggerAppComponent.this.navigatorProvider.get());
        CashRewardFragment_MembersInjector.injectActivity(instance, CashRewardActivitySubcomponentImpl.this.activityProvider.get());
        CashRewardFragment_MembersInjector.injectUserRewardModel(instance, DaggerAppComponent.this.provideUserRewardModelProvider.get());
        CashRewardFragment_MembersInjector.injectCashRewardModel(instance, DaggerAppComponent.this.provideCashRewardModelProvider.get());
        CashRewardFragment_MembersInjector.injectUserModel(instance, DaggerAppComponent.this.provideUserModuleProvider.get());
        CashRewardFragment_MembersInjector.injectWebUrls(instance, DaggerAppComponent.this.provideWebUrlsProvider.get());
        return instance;
      }

      /**
       * The fragment argument is not kept. The instance that gets injected is the one passed to
       * inject, not the seed.
       */
      private CashRewardFragmentSubcomponentImpl(CashRewardFragment fragment) {
      }

      @Override
      public void inject(CashRewardFragment fragment) {
        injectCashRewardFragment(fragment);
      }
    }

    /**
     * Requires seedInstance to be called before build(). Calling build() first fails the builder
     * requirement check with an exception naming CashRewardFragment.
     */
    private final class CashRewardFragmentSubcomponentBuilder extends CashRewardActivityModule_CashRewardFragmentInjector.CashRewardFragmentSubcomponent.Builder {
      private CashRewardFragment seedInstance;

      @Override
      public CashRewardActivityModule_CashRewardFragmentInjector.CashRewardFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, CashRewardFragment.class);
        return new CashRewardFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(CashRewardFragment fragment) {
        Preconditions.checkNotNull(fragment);
        this.seedInstance = fragment;
      }
    }
  }

  /**
   * Activity-level counterpart of the fragment builder. The seed is mandatory: build() without
   * seedInstance fails the builder requirement check for CashRewardActivity.
   */
  private final class CashRewardActivitySubcomponentBuilder extends AppModule_CashRewardActivityInjector.CashRewardActivitySubcomponent.Builder {
    private CashRewardActivity seedInstance;

    @Override
    public AppModule_CashRewardActivityInjector.CashRewardActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CashRewardActivity.class);
      return new CashRewardActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(CashRewardActivity activity) {
      Preconditions.checkNotNull(activity);
      this.seedInstance = activity;
    }
  }

  /**
   * Per-activity subcomponent for TrafficPoolActivity, holding the activity-scoped providers used
   * by its fragment injector.
   */
  private final class TrafficPoolActivitySubcomponentImpl
      implements AppModule_TrafficPoolActivityInjector.TrafficPoolActivitySubcomponent {
    /**
     * Typed as Activity, not TrafficPoolActivity, so fragments that ask for a plain Activity can
     * be served from the same cached instance.
     */
    private Provider<Activity> activityProvider;

    private Provider<TrafficPoolActivity> seedInstanceProvider;

    /**
     * Builder provider for the fragment subcomponent. It is entered in the lookup map under the
     * fragment class.
     */
    private Provider<TrafficPoolActivityModule_TrafficPoolFragmentInjector.TrafficPoolFragmentSubcomponent.Builder> trafficPoolFragmentSubcomponentBuilderProvider;

    /**
     * Rebuilt on every call from the current lookup map, with an empty map as the second argument.
     * Nothing is cached between injections.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.a(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }
  }

}
