package com.elbebex.mastersim.injection.component;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.MainApplication;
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
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.pangolinad.ads.RewardVideoActivity;
import com.elbebex.mastersim.view.activating.ActivatedActivity;
import com.elbebex.mastersim.view.activating.ActivatingActivity;
import com.elbebex.mastersim.view.activitycenter.ActivityCenterActivity;
import com.elbebex.mastersim.view.activitycenter.ActivityCenterActivityModule_ActivityCenterFragmentInjector;
import com.elbebex.mastersim.view.activitycenter.ActivityCenterFragment;
import com.elbebex.mastersim.view.activitycenter.ActivityCenterFragment_MembersInjector;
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
import com.elbebex.mastersim.view.invite.reward.InviteRewardActivityModule_InviteRewardFragmentInjector;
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
 * Root component. Each activity gets a provider of its own subcomponent builder. The class-keyed
 * maps below cast those providers to raw Provider, so the unchecked and rawtypes warnings are
 * suppressed for the whole class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Providers of per-activity subcomponent builders. A builder only injects its activity once its
  // provider is registered under that activity's class in a dispatch map.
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

  private Provider<OnlineConfigModel> provideOnlineConfigModelProvider;

  private Provider<AppModule_QuickLoginGuideActivityInjector.QuickLoginGuideActivitySubcomponent.Builder> quickLoginGuideActivitySubcomponentBuilderProvider;

  private Provider<AppModule_RewardVideoActivityInjector.RewardVideoActivitySubcomponent.Builder> rewardVideoActivitySubcomponentBuilderProvider;

  private Provider<AppModule_SecurityAuthActivityInjector.SecurityAuthActivitySubcomponent.Builder> securityAuthActivitySubcomponentBuilderProvider;

  private Provider<AppModule_SecurityAuthManagerActivityInjector.SecurityAuthManagerActivitySubcomponent.Builder> securityAuthManagerActivitySubcomponentBuilderProvider;

  // Provider wrapping the MainApplication instance the component was created for.
  private Provider<MainApplication> seedInstanceProvider;

  private Provider<AppModule_ServiceVerifyCodeActivity.ServiceVerifyCodeActivitySubcomponent.Builder> serviceVerifyCodeActivitySubcomponentBuilderProvider;

  private Provider<AppModule_ServicesActivityInjector.ServicesActivitySubcomponent.Builder> servicesActivitySubcomponentBuilderProvider;

  private Provider<AppModule_SplashActivityInjector.SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

  // Inner (non-static) class, so it can read the root component's providers through
  // DaggerAppComponent.this. One instance serves one ActivityCenterActivity and everything
  // injected beneath it.
  private final class ActivityCenterActivitySubcomponentImpl
      implements AppModule_ActivityCenterActivityInjector.ActivityCenterActivitySubcomponent {
    private Provider<ActivityCenterActivityModule_ActivityCenterFragmentInjector.ActivityCenterFragmentSubcomponent.Builder> activityCenterFragmentSubcomponentBuilderProvider;

    private Provider<Activity> activityProvider;

    /**
     * Holds the exact activity this subcomponent was built for. It is the source of every
     * Activity-typed value injected into its fragments.
     */
    private Provider<ActivityCenterActivity> seedInstanceProvider;

    /**
     * Built anew on each call, so every injection of the activity gets its own dispatcher.
     * String-keyed bindings are passed as an empty map, so fragments are matched only by their
     * Class.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Lookup table the dispatcher uses to find an injector factory by the runtime class of the
     * object being injected. A class with no entry here has no factory to dispatch to.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The capacity hint matches the puts below: 36 activity classes from the root component plus
      // ActivityCenterFragment makes 37. Keep it in step when adding or removing an entry.
      MapBuilder<Class<?>, Provider<AndroidInjector.Factory<?>>> mapBuilder = MapBuilder.newMapBuilder(37);
      // Each cast is raw because the map's value type is Provider<AndroidInjector.Factory<?>>, and
      // generics do not accept a Provider of a specific Builder type there.
      mapBuilder.put(SplashActivity.class, (Provider) DaggerAppComponent.this.splashActivitySubcomponentBuilderProvider);
      mapBuilder.put(MessageCenterActivity.class, (Provider) DaggerAppComponent.this.messageCenterActivitySubcomponentBuilderProvider);
      mapBuilder.put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentBuilderProvider);
      mapBuilder.put(ActivatingActivity.class, (Provider) DaggerAppComponent.this.activatingActivitySubcomponentBuilderProvider);
      mapBuilder.put(ActivatedActivity.class, (Provider) DaggerAppComponent.this.activatedActivitySubcomponentBuilderProvider);
      mapBuilder.put(WayToActiveActivity.class, (Provider) DaggerAppComponent.this.wayToActiveActivitySubcomponentBuilderProvider);
      mapBuilder.put(FreeTrafficActivity.class, (Provider) DaggerAppComponent.this.freeTrafficActivitySubcomponentBuilderProvider);
      mapBuilder.put(FeedbackActivity.class, (Provider) DaggerAppComponent.this.feedbackActivitySubcomponentBuilderProvider);
      mapBuilder.put(FeedbackListActivity.class, (Provider) DaggerAppComponent.this.feedbackListActivitySubcomponentBuilderProvider);
      mapBuilder.put(FeedbackDetailsActivity.class, (Provider) DaggerAppComponent.this.feedbackDetailsActivitySubcomponentBuilderProvider);
      mapBuilder.put(ServiceVerifyCodeActivity.class, (Provider) DaggerAppComponent.this.serviceVerifyCodeActivitySubcomponentBuilderProvider);
      mapBuilder.put(UserRewardActivity.class, (Provider) DaggerAppComponent.this.userRewardActivitySubcomponentBuilderProvider);
      mapBuilder.put(TrafficPoolActivity.class, (Provider) DaggerAppComponent.this.trafficPoolActivitySubcomponentBuilderProvider);
      mapBuilder.put(CashRewardActivity.class, (Provider) DaggerAppComponent.this.cashRewardActivitySubcomponentBuilderProvider);
      mapBuilder.put(CashRewardDetailActivity.class, (Provider) DaggerAppComponent.this.cashRewardDetailActivitySubcomponentBuilderProvider);
      mapBuilder.put(AuthActivity.class, (Provider) DaggerAppComponent.this.authActivitySubcomponentBuilderProvider);
      mapBuilder.put(LoginActivity.class, (Provider) DaggerAppComponent.this.loginActivitySubcomponentBuilderProvider);
      mapBuilder.put(ServicesActivity.class, (Provider) DaggerAppComponent.this.servicesActivitySubcomponentBuilderProvider);
      mapBuilder.put(MineSettingsActivity.class, (Provider) DaggerAppComponent.this.mineSettingsActivitySubcomponentBuilderProvider);
      mapBuilder.put(InviteActivity.class, (Provider) DaggerAppComponent.this.inviteActivitySubcomponentBuilderProvider);
      mapBuilder.put(InviteRewardActivity.class, (Provider) DaggerAppComponent.this.inviteRewardActivitySubcomponentBuilderProvider);
      mapBuilder.put(ActivityCenterActivity.class, (Provider) DaggerAppComponent.this.activityCenterActivitySubcomponentBuilderProvider);
      mapBuilder.put(QuickLoginGuideActivity.class, (Provider) DaggerAppComponent.this.quickLoginGuideActivitySubcomponentBuilderProvider);
      mapBuilder.put(UnregisterActivity.class, (Provider) DaggerAppComponent.this.unregisterActivitySubcomponentBuilderProvider);
      mapBuilder.put(BindPhoneActivity.class, (Provider) DaggerAppComponent.this.bindPhoneActivitySubcomponentBuilderProvider);
      mapBuilder.put(WebActivity.class, (Provider) DaggerAppComponent.this.webActivitySubcomponentBuilderProvider);
      mapBuilder.put(RewardVideoActivity.class, (Provider) DaggerAppComponent.this.rewardVideoActivitySubcomponentBuilderProvider);
      mapBuilder.put(WalletActivity.class, (Provider) DaggerAppComponent.this.walletActivitySubcomponentBuilderProvider);
      mapBuilder.put(CoinStoreActivity.class, (Provider) DaggerAppComponent.this.coinStoreActivitySubcomponentBuilderProvider);
      mapBuilder.put(OrderStateActivity.class, (Provider) DaggerAppComponent.this.orderStateActivitySubcomponentBuilderProvider);
      mapBuilder.put(SecurityAuthActivity.class, (Provider) DaggerAppComponent.this.securityAuthActivitySubcomponentBuilderProvider);
      mapBuilder.put(SecurityAuthManagerActivity.class, (Provider) DaggerAppComponent.this.securityAuthManagerActivitySubcomponentBuilderProvider);
      mapBuilder.put(PersonalRecommendActivity.class, (Provider) DaggerAppComponent.this.personalRecommendActivitySubcomponentBuilderProvider);
      mapBuilder.put(PermissionCenterActivity.class, (Provider) DaggerAppComponent.this.permissionCenterActivitySubcomponentBuilderProvider);
      mapBuilder.put(YouthModeActivity.class, (Provider) DaggerAppComponent.this.youthModeActivitySubcomponentBuilderProvider);
      mapBuilder.put(YouthModePwdActivity.class, (Provider) DaggerAppComponent.this.youthModePwdActivitySubcomponentBuilderProvider);
      // The only entry owned by this subcomponent. It lets ActivityCenterFragment be injected with
      // this activity's scope and not just the application's.
      mapBuilder.put(ActivityCenterFragment.class, (Provider) activityCenterFragmentSubcomponentBuilderProvider);
      return mapBuilder.build();
    }

    /**
     * Runs once from the constructor, before inject() can be called. Everything it sets must exist
     * before any fragment is injected.
     */
    private void initialize(ActivityCenterActivity activity) {
      // Returns a fresh builder on every get(), so each fragment gets its own subcomponent and no
      // seed state is shared between fragments.
      this.activityCenterFragmentSubcomponentBuilderProvider = new Provider<ActivityCenterActivityModule_ActivityCenterFragmentInjector.ActivityCenterFragmentSubcomponent.Builder>() {
        @Override
        public ActivityCenterActivityModule_ActivityCenterFragmentInjector.ActivityCenterFragmentSubcomponent.Builder get() {
          return new ActivityCenterFragmentSubcomponentBuilder();
        }
      };
      this.seedInstanceProvider = InstanceFactory.create(activity);
      // Must come after seedInstanceProvider is set, because it wraps it. DoubleCheck memoises the
      // value, so every Activity request resolves to this same activity instance. The raw cast
      // widens Provider<ActivityCenterActivity> to Provider<Activity>.
      this.activityProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
    }

    /**
     * Fills the base-activity members. Shared preferences and the online config come from the root
     * component. The fragment injector is a new dispatcher holding the map above.
     */
    private ActivityCenterActivity injectActivityCenterActivity(ActivityCenterActivity instance) {
      BaseFragmentActivity_MembersInjector.injectSharedPreferences(instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(instance, DaggerAppComponent.this.provideOnlineConfigModelProvider.get());
      return instance;
    }

    private ActivityCenterActivitySubcomponentImpl(ActivityCenterActivity activity) {
      initialize(activity);
    }

    @Override
    public void inject(ActivityCenterActivity activity) {
      injectActivityCenterActivity(activity);
    }

    /**
     * Nested inside the activity subcomponent so it can reach both the activity-scoped
     * activityProvider and the root providers.
     */
    private final class ActivityCenterFragmentSubcomponentImpl
        implements ActivityCenterActivityModule_ActivityCenterFragmentInjector.ActivityCenterFragmentSubcomponent {
      /**
       * parentActivity, activityContext and activity all receive the same memoised activity from
       * activityProvider. All other dependencies are taken from the root component on each
       * injection.
       */
      private ActivityCenterFragment injectActivityCenterFragment(ActivityCenterFragment instance) {
        BaseMviFragment_MembersInjector.injectParentActivity(instance, ActivityCenterActivitySubcomponentImpl.this.activityProvider.get());
        BaseMviFragment_MembersInjector.injectActivityContext(instance, ActivityCenterActivitySubcomponentImpl.this.activityProvider.get());
        BaseMviFragment_MembersInjector.injectSharedPreferences(instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
        ActivityCenterFragment_MembersInjector.injectDatabase(instance, DaggerAppComponent.this.provideDatabaseMainProvider.get());
        ActivityCenterFragment_MembersInjector.injectNavigator(instance, DaggerAppComponent.this.navigatorProvider.get());
        ActivityCenterFragment_MembersInjector.injectActivity(instance, ActivityCenterActivitySubcomponentImpl.this.activityProvider.get());
        ActivityCenterFragment_MembersInjector.injectUserModel(instance, DaggerAppComponent.this.provideUserModuleProvider.get());
        ActivityCenterFragment_MembersInjector.injectCashTaskModel(instance, DaggerAppComponent.this.provideCashTaskModelProvider.get());
        ActivityCenterFragment_MembersInjector.injectActivityCenterModel(instance, DaggerAppComponent.this.provideActivityCenterModelProvider.get());
        return instance;
      }

      /**
       * The fragment is not stored here. inject() receives the same fragment again and does the
       * work.
       */
      private ActivityCenterFragmentSubcomponentImpl(ActivityCenterFragment fragment) {
      }

      @Override
      public void inject(ActivityCenterFragment fragment) {
        injectActivityCenterFragment(fragment);
      }
    }

    /**
     * Builder handed out by activityCenterFragmentSubcomponentBuilderProvider. Its only state is
     * the fragment to inject.
     */
    private final class ActivityCenterFragmentSubcomponentBuilder
        extends ActivityCenterActivityModule_ActivityCenterFragmentInjector.ActivityCenterFragmentSubcomponent.Builder {
      private ActivityCenterFragment seedInstance;

      @Override
      public ActivityCenterActivityModule_ActivityCenterFragmentInjector.ActivityCenterFragmentSubcomponent build() {
        // Throws if seedInstance() was never called, so a subcomponent is never built without a
        // fragment.
        Preconditions.checkBuilderRequirement(seedInstance, ActivityCenterFragment.class);
        return new ActivityCenterFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(ActivityCenterFragment fragment) {
        // Rejects null at the point of seeding, not later at build(). A second call replaces the
        // earlier fragment.
        Preconditions.checkNotNull(fragment);
        this.seedInstance = fragment;
      }
    }
  }

  // Root-level builder for the ActivityCenterActivity subcomponent. Each build() creates a new
  // subcomponent bound to the seeded activity.
  private final class ActivityCenterActivitySubcomponentBuilder
      extends AppModule_ActivityCenterActivityInjector.ActivityCenterActivitySubcomponent.Builder {
    private ActivityCenterActivity seedInstance;

    @Override
    public AppModule_ActivityCenterActivityInjector.ActivityCenterActivitySubcomponent build() {
      // Fails when no activity was seeded, so the subcomponent always has an instance to wrap in
      // seedInstanceProvider.
      Preconditions.checkBuilderRequirement(seedInstance, ActivityCenterActivity.class);
      return new ActivityCenterActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(ActivityCenterActivity activity) {
      // Null is rejected here. Repeated calls keep only the last activity.
      Preconditions.checkNotNull(activity);
      this.seedInstance = activity;
    }
  }

  // Same shape as the ActivityCenterActivity subcomponent: an activity-scoped Activity provider
  // and a fragment builder provider, both read through the inner class's access to
  // DaggerAppComponent.this.
  private final class InviteRewardActivitySubcomponentImpl
      implements AppModule_InviteRewardActivityInjector.InviteRewardActivitySubcomponent {
    /**
     * Expected to hand the seeded InviteRewardActivity to its fragments as their Activity.
     */
    private Provider<Activity> activityProvider;

    private Provider<InviteRewardActivityModule_InviteRewardFragmentInjector.InviteRewardFragmentSubcomponent.Builder> inviteRewardFragmentSubcomponentBuilderProvider;

    private Provider<InviteRewardActivity> seedInstanceProvider;

    /**
     * Like the ActivityCenterActivity version: a new dispatcher per call, with no string-keyed
     * bindings, so matching is by Class only.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
  }
}
