package com.elbebex.mastersim.injection.component;

import com.elbebex.mastersim.SplashActivity;
import com.elbebex.mastersim.base.activity.BaseFragmentActivity_MembersInjector;
import com.elbebex.mastersim.base.fragment.BaseV4Fragment_MembersInjector;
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
import com.elbebex.mastersim.view.activating.ActivatedActivity;
import com.elbebex.mastersim.view.activating.ActivatingActivity;
import com.elbebex.mastersim.view.activitycenter.ActivityCenterActivity;
import com.elbebex.mastersim.view.auth.AuthActivity;
import com.elbebex.mastersim.view.bindphone.BindPhoneActivity;
import com.elbebex.mastersim.view.cashreward.CashRewardActivity;
import com.elbebex.mastersim.view.cashreward.CashRewardDetailActivity;
import com.elbebex.mastersim.view.coinstore.CoinStoreActivity;
import com.elbebex.mastersim.view.coinstore.detail.OrderStateActivity;
import com.elbebex.mastersim.view.coinstore.detail.OrderStateActivityModule_OrderStateFragmentInjector;
import com.elbebex.mastersim.view.coinstore.detail.OrderStateFragment;
import com.elbebex.mastersim.view.coinstore.detail.OrderStateFragment_MembersInjector;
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
import com.elbebex.mastersim.view.userreward.UserRewardActivity;
import com.elbebex.mastersim.view.wallet.WalletActivity;
import com.elbebex.mastersim.view.waytoactive.WayToActiveActivity;
import com.elbebex.mastersim.view.web.sub.WebActivity;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;
import javax.inject.Provider;

/**
 * Top-level component. Each screen gets its own subcomponent, created through a builder provider
 * held below. The classes nested inside are non-static, so they reach app-wide providers through
 * DaggerAppComponent.this rather than copying them.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These provider fields are not final. Each one must be assigned before the class-to-factory map
   * is built, or that class maps to null.
   */
  private Provider<AppModule_ActivatedActivityInjector.ActivatedActivitySubcomponent.Builder>
      activatedActivitySubcomponentBuilderProvider;

  private Provider<AppModule_ActivatingActivityInjector.ActivatingActivitySubcomponent.Builder>
      activatingActivitySubcomponentBuilderProvider;

  private Provider<
          AppModule_ActivityCenterActivityInjector.ActivityCenterActivitySubcomponent.Builder>
      activityCenterActivitySubcomponentBuilderProvider;

  private Provider<AppModule_AuthActivityInjector.AuthActivitySubcomponent.Builder>
      authActivitySubcomponentBuilderProvider;

  private Provider<AppModule_BindPhoneActivityInjector.BindPhoneActivitySubcomponent.Builder>
      bindPhoneActivitySubcomponentBuilderProvider;

  private Provider<AppModule_CashRewardActivityInjector.CashRewardActivitySubcomponent.Builder>
      cashRewardActivitySubcomponentBuilderProvider;

  private Provider<
          AppModule_CashRewardDetailActivityInjector.CashRewardDetailActivitySubcomponent.Builder>
      cashRewardDetailActivitySubcomponentBuilderProvider;

  private Provider<AppModule_CoinStoreActivityInjector.CoinStoreActivitySubcomponent.Builder>
      coinStoreActivitySubcomponentBuilderProvider;

  private Provider<AppModule_FeedbackActivityInjector.FeedbackActivitySubcomponent.Builder>
      feedbackActivitySubcomponentBuilderProvider;

  private Provider<
          AppModule_FeedbackDetailsActivityInjector.FeedbackDetailsActivitySubcomponent.Builder>
      feedbackDetailsActivitySubcomponentBuilderProvider;

  private Provider<AppModule_FeedbackListActivityInjector.FeedbackListActivitySubcomponent.Builder>
      feedbackListActivitySubcomponentBuilderProvider;

  private Provider<AppModule_FreeTrafficActivityInjector.FreeTrafficActivitySubcomponent.Builder>
      freeTrafficActivitySubcomponentBuilderProvider;

  private Provider<AppModule_InviteActivityInjector.InviteActivitySubcomponent.Builder>
      inviteActivitySubcomponentBuilderProvider;

  private Provider<
          AppModule_InviteRewardActivityInjector.InviteRewardActivitySubcomponent.Builder>
      inviteRewardActivitySubcomponentBuilderProvider;

  private Provider<AppModule_LoginActivityInjector.LoginActivitySubcomponent.Builder>
      loginActivitySubcomponentBuilderProvider;

  private Provider<AppModule_MainActivityInjector.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<
          AppModule_MessageCenterActivityInjector.MessageCenterActivitySubcomponent.Builder>
      messageCenterActivitySubcomponentBuilderProvider;

  private Provider<
          AppModule_MineSettingsActivityInjector.MineSettingsActivitySubcomponent.Builder>
      mineSettingsActivitySubcomponentBuilderProvider;

  private Provider<
          AppModule_OrderStateActivityInjector.OrderStateActivitySubcomponent.Builder>
      orderStateActivitySubcomponentBuilderProvider;

  private Provider<
          AppModule_PermissionCenterActivityInjector.PermissionCenterActivitySubcomponent
              .Builder>
      permissionCenterActivitySubcomponentBuilderProvider;

  private Provider<
          AppModule_PersonalRecommendActivityInjector.PersonalRecommendActivitySubcomponent
              .Builder>
      personalRecommendActivitySubcomponentBuilderProvider;

  private Provider<
          AppModule_QuickLoginGuideActivityInjector.QuickLoginGuideActivitySubcomponent
              .Builder>
      quickLoginGuideActivitySubcomponentBuilderProvider;

  private Provider<AppModule_RewardVideoActivityInjector.RewardVideoActivitySubcomponent.Builder>
      rewardVideoActivitySubcomponentBuilderProvider;

  private Provider<
          AppModule_SecurityAuthActivityInjector.SecurityAuthActivitySubcomponent.Builder>
      securityAuthActivitySubcomponentBuilderProvider;

  private Provider<
          AppModule_SecurityAuthManagerActivityInjector
              .SecurityAuthManagerActivitySubcomponent.Builder>
      securityAuthManagerActivitySubcomponentBuilderProvider;

  private Provider<
          AppModule_ServiceVerifyCodeActivity.ServiceVerifyCodeActivitySubcomponent.Builder>
      serviceVerifyCodeActivitySubcomponentBuilderProvider;

  private Provider<AppModule_ServicesActivityInjector.ServicesActivitySubcomponent.Builder>
      servicesActivitySubcomponentBuilderProvider;

  private Provider<AppModule_SplashActivityInjector.SplashActivitySubcomponent.Builder>
      splashActivitySubcomponentBuilderProvider;

  private Provider<AppModule_WalletActivityInjector.WalletActivitySubcomponent.Builder>
      walletActivitySubcomponentBuilderProvider;

  /**
   * One instance per OrderStateActivity object, seeded with that activity. It also owns the
   * builder for OrderStateFragment subcomponents, so every fragment injected through it sees this
   * activity as its parent.
   */
  private final class OrderStateActivitySubcomponentImpl
      implements AppModule_OrderStateActivityInjector.OrderStateActivitySubcomponent {

    // Maps every injectable activity and fragment class to the provider of its injector factory.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The size hint of 37 equals the number of put calls below: 36 activities plus
      // OrderStateFragment. Keep it in step when adding or removing entries. Each raw (Provider)
      // cast lets a provider of a concrete subcomponent builder be stored as a provider of
      // AndroidInjector.Factory. This is unchecked, so a provider placed under the wrong class
      // only fails when it is used. dagger.android looks entries up by exact class, so a subclass
      // of any activity here needs its own entry.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(37)
          .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
          .put(MessageCenterActivity.class,
              (Provider) messageCenterActivitySubcomponentBuilderProvider)
          .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
          .put(ActivatingActivity.class,
              (Provider) activatingActivitySubcomponentBuilderProvider)
          .put(ActivatedActivity.class,
              (Provider) activatedActivitySubcomponentBuilderProvider)
          .put(WayToActiveActivity.class,
              (Provider) wayToActiveActivitySubcomponentBuilderProvider)
          .put(FreeTrafficActivity.class,
              (Provider) freeTrafficActivitySubcomponentBuilderProvider)
          .put(FeedbackActivity.class,
              (Provider) feedbackActivitySubcomponentBuilderProvider)
          .put(FeedbackListActivity.class,
              (Provider) feedbackListActivitySubcomponentBuilderProvider)
          .put(FeedbackDetailsActivity.class,
              (Provider) feedbackDetailsActivitySubcomponentBuilderProvider)
          .put(ServiceVerifyCodeActivity.class,
              (Provider) serviceVerifyCodeActivitySubcomponentBuilderProvider)
          .put(UserRewardActivity.class,
              (Provider) userRewardActivitySubcomponentBuilderProvider)
          .put(TrafficPoolActivity.class,
              (Provider) trafficPoolActivitySubcomponentBuilderProvider)
          .put(CashRewardActivity.class,
              (Provider) cashRewardActivitySubcomponentBuilderProvider)
          .put(CashRewardDetailActivity.class,
              (Provider) cashRewardDetailActivitySubcomponentBuilderProvider)
          .put(AuthActivity.class, (Provider) authActivitySubcomponentBuilderProvider)
          .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
          .put(ServicesActivity.class,
              (Provider) servicesActivitySubcomponentBuilderProvider)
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
          .put(OrderStateFragment.class,
              (Provider) orderStateFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * The order matters. seedInstanceProvider is read when activityProvider is built, so assigning
     * it second would hand DoubleCheck a null delegate.
     */
    private void initialize(final OrderStateActivity seedInstance) {
      this.orderStateFragmentSubcomponentBuilderProvider =
          new Provider<
              OrderStateActivityModule_OrderStateFragmentInjector
                  .OrderStateFragmentSubcomponent.Builder>() {
            @Override
            public OrderStateActivityModule_OrderStateFragmentInjector
                    .OrderStateFragmentSubcomponent.Builder
                get() {
              // A new builder is returned on every get(). Each OrderStateFragment therefore gets
              // its own builder and its own seed, and two fragments never overwrite each other's
              // seed.
              return new OrderStateFragmentSubcomponentBuilder();
            }
          };
      // The seed was already checked non-null by the builder, so this provider always returns that
      // same activity object.
      this.seedInstanceProvider = InstanceFactory.create(seedInstance);
      // Memoized, so every get() yields the seeded activity. The fragment's parent activity and
      // its activity context are therefore one object.
      this.activityProvider =
          DoubleCheck.provider(
              (Provider) seedInstanceProvider);
    }

    /**
     * Only the members declared on the base fragment activity are filled here. Providers are read
     * on each call, so whether two activities share a value depends on how those app-level
     * providers are scoped.
     */
    private OrderStateActivity injectOrderStateActivity(OrderStateActivity instance) {
      BaseFragmentActivity_MembersInjector.injectSharedPreferences(
          instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(
          instance, DaggerAppComponent.this.provideOnlineConfigModelProvider.get());
      return instance;
    }

    /**
     * One builder serves exactly one fragment. seedInstance must be called before build.
     */
    private final class OrderStateFragmentSubcomponentBuilder
        extends OrderStateActivityModule_OrderStateFragmentInjector
            .OrderStateFragmentSubcomponent.Builder {
      private OrderStateFragment seedInstance;

      @Override
      public OrderStateActivityModule_OrderStateFragmentInjector
              .OrderStateFragmentSubcomponent
          build() {
        // Throws IllegalStateException naming OrderStateFragment if build is called before
        // seedInstance.
        Preconditions.checkBuilderRequirement(seedInstance, OrderStateFragment.class);
        return new OrderStateFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(OrderStateFragment instance) {
        // A null fragment is rejected here with NullPointerException, so build never sees an
        // explicit null.
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Holds no state of its own. Everything it injects comes from the enclosing activity
     * subcomponent or from the app component.
     */
    private final class OrderStateFragmentSubcomponentImpl
        implements OrderStateActivityModule_OrderStateFragmentInjector
            .OrderStateFragmentSubcomponent {
      /**
       * The seed is accepted but not stored. Injection uses the instance passed to inject(), not
       * this one.
       */
      private OrderStateFragmentSubcomponentImpl(OrderStateFragment seedInstance) {}

      /**
       * Base-class members are set first, then the members declared on OrderStateFragment. Both
       * parent activity and activity context receive the same activity from activityProvider.
       * Every other value is fetched from an app-level provider each time a fragment is injected.
       */
      private OrderStateFragment injectOrderStateFragment(OrderStateFragment instance) {
        BaseV4Fragment_MembersInjector.injectParentActivity(
            instance, OrderStateActivitySubcomponentImpl.this.activityProvider.get());
        BaseV4Fragment_MembersInjector.injectActivityContext(
            instance, OrderStateActivitySubcomponentImpl.this.activityProvider.get());
        BaseV4Fragment_MembersInjector.injectSharedPreferences(
            instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
        OrderStateFragment_MembersInjector.injectUserModel(
            instance, DaggerAppComponent.this.provideUserModuleProvider.get());
        OrderStateFragment_MembersInjector.injectOrderStateModel(
            instance, DaggerAppComponent.this.provideOrderStateModelProvider.get());
        OrderStateFragment_MembersInjector.injectNavigator(
            instance, DaggerAppComponent.this.navigatorProvider.get());
        OrderStateFragment_MembersInjector.injectDatabase(
            instance, DaggerAppComponent.this.provideDatabaseMainProvider.get());
        OrderStateFragment_MembersInjector.injectToastHelper(
            instance, DaggerAppComponent.this.provideToastHelperProvider.get());
        OrderStateFragment_MembersInjector.injectLieXiongAccessToken(
            instance, DaggerAppComponent.this.lieXiongAccessTokenProvider.get());
        OrderStateFragment_MembersInjector.injectLieXiongApiClient(
            instance, DaggerAppComponent.this.provideApiClientLieXiongProvider.get());
        OrderStateFragment_MembersInjector.injectOnlineConfigModel(
            instance, DaggerAppComponent.this.provideOnlineConfigModelProvider.get());
        return instance;
      }

      /**
       * Fields are injected in place on the given fragment, so the returned instance is not needed
       * here.
       */
      @Override
      public void inject(OrderStateFragment orderStateFragment) {
        injectOrderStateFragment(orderStateFragment);
      }
    }

    /**
     * initialize must run before inject. Both activity and fragment injection read
     * activityProvider, and fragment builders come from the provider set up there.
     */
    private OrderStateActivitySubcomponentImpl(OrderStateActivity seedInstance) {
      initialize(seedInstance);
    }

    /**
     * Injects the given activity in place. The seed passed to the builder is not consulted here;
     * it only backs activityProvider for this activity's fragments.
     */
    @Override
    public void inject(OrderStateActivity orderStateActivity) {
      injectOrderStateActivity(orderStateActivity);
    }
  }

  /**
   * One builder per OrderStateActivity. Like the fragment builder, seedInstance must be called
   * before build, and the same instance then backs the whole subcomponent.
   */
  private final class OrderStateActivitySubcomponentBuilder
      extends AppModule_OrderStateActivityInjector.OrderStateActivitySubcomponent.Builder {
    private OrderStateActivity seedInstance;

    @Override
    public AppModule_OrderStateActivityInjector.OrderStateActivitySubcomponent
        build() {
      // Throws IllegalStateException naming OrderStateActivity if no seed was supplied.
      Preconditions.checkBuilderRequirement(seedInstance, OrderStateActivity.class);
      return new OrderStateActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(OrderStateActivity instance) {
      // Rejects a null activity with NullPointerException at seeding time rather than at build.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}
