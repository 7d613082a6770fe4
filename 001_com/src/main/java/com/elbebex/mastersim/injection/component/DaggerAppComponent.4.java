package com.elbebex.mastersim.injection.component;

import com.elbebex.mastersim.SplashActivity;
import com.elbebex.mastersim.base.activity.BaseActivity_MembersInjector;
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
import com.elbebex.mastersim.view.mine.youth.YouthModeActivity_MembersInjector;
import com.elbebex.mastersim.view.mine.youth.YouthModePwdActivity;
import com.elbebex.mastersim.view.mine.youth.YouthModePwdActivityModule_YouthModePwdFragmentInjector;
import com.elbebex.mastersim.view.mine.youth.YouthModePwdActivity_MembersInjector;
import com.elbebex.mastersim.view.mine.youth.YouthModePwdFragment;
import com.elbebex.mastersim.view.mine.youth.YouthModePwdFragment_MembersInjector;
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
 * This is the application-level component. It holds one provider of a subcomponent builder for
 * each injectable activity. Nested scopes read these providers and the shared app providers
 * through the enclosing instance.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AppModule_ActivatedActivityInjector.ActivatedActivitySubcomponent.Builder>
      activatedActivitySubcomponentBuilderProvider;

  private Provider<AppModule_ActivatingActivityInjector.ActivatingActivitySubcomponent.Builder>
      activatingActivitySubcomponentBuilderProvider;

  private Provider<AppModule_ActivityCenterActivityInjector.ActivityCenterActivitySubcomponent.Builder>
      activityCenterActivitySubcomponentBuilderProvider;

  private Provider<AppModule_AuthActivityInjector.AuthActivitySubcomponent.Builder>
      authActivitySubcomponentBuilderProvider;

  private Provider<AppModule_BindPhoneActivityInjector.BindPhoneActivitySubcomponent.Builder>
      bindPhoneActivitySubcomponentBuilderProvider;

  private Provider<AppModule_CashRewardActivityInjector.CashRewardActivitySubcomponent.Builder>
      cashRewardActivitySubcomponentBuilderProvider;

  private Provider<AppModule_CashRewardDetailActivityInjector.CashRewardDetailActivitySubcomponent.Builder>
      cashRewardDetailActivitySubcomponentBuilderProvider;

  private Provider<AppModule_CoinStoreActivityInjector.CoinStoreActivitySubcomponent.Builder>
      coinStoreActivitySubcomponentBuilderProvider;

  private Provider<AppModule_FeedbackActivityInjector.FeedbackActivitySubcomponent.Builder>
      feedbackActivitySubcomponentBuilderProvider;

  private Provider<AppModule_FeedbackDetailsActivityInjector.FeedbackDetailsActivitySubcomponent.Builder>
      feedbackDetailsActivitySubcomponentBuilderProvider;

  private Provider<AppModule_FeedbackListActivityInjector.FeedbackListActivitySubcomponent.Builder>
      feedbackListActivitySubcomponentBuilderProvider;

  private Provider<AppModule_FreeTrafficActivityInjector.FreeTrafficActivitySubcomponent.Builder>
      freeTrafficActivitySubcomponentBuilderProvider;

  private Provider<AppModule_InviteActivityInjector.InviteActivitySubcomponent.Builder>
      inviteActivitySubcomponentBuilderProvider;

  private Provider<AppModule_InviteRewardActivityInjector.InviteRewardActivitySubcomponent.Builder>
      inviteRewardActivitySubcomponentBuilderProvider;

  private Provider<AppModule_LoginActivityInjector.LoginActivitySubcomponent.Builder>
      loginActivitySubcomponentBuilderProvider;

  private Provider<AppModule_MainActivityInjector.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<AppModule_MessageCenterActivityInjector.MessageCenterActivitySubcomponent.Builder>
      messageCenterActivitySubcomponentBuilderProvider;

  private Provider<AppModule_MineSettingsActivityInjector.MineSettingsActivitySubcomponent.Builder>
      mineSettingsActivitySubcomponentBuilderProvider;

  private Provider<AppModule_OrderStateActivityInjector.OrderStateActivitySubcomponent.Builder>
      orderStateActivitySubcomponentBuilderProvider;

  private Provider<AppModule_PermissionCenterActivityInjector.PermissionCenterActivitySubcomponent.Builder>
      permissionCenterActivitySubcomponentBuilderProvider;

  private Provider<AppModule_PersonalRecommendActivityInjector.PersonalRecommendActivitySubcomponent.Builder>
      personalRecommendActivitySubcomponentBuilderProvider;

  private Provider<AppModule_QuickLoginGuideActivityInjector.QuickLoginGuideActivitySubcomponent.Builder>
      quickLoginGuideActivitySubcomponentBuilderProvider;

  private Provider<AppModule_RewardVideoActivityInjector.RewardVideoActivitySubcomponent.Builder>
      rewardVideoActivitySubcomponentBuilderProvider;

  private Provider<AppModule_SecurityAuthActivityInjector.SecurityAuthActivitySubcomponent.Builder>
      securityAuthActivitySubcomponentBuilderProvider;

  private Provider<AppModule_SecurityAuthManagerActivityInjector.SecurityAuthManagerActivitySubcomponent.Builder>
      securityAuthManagerActivitySubcomponentBuilderProvider;

  private Provider<AppModule_ServiceVerifyCodeActivity.ServiceVerifyCodeActivitySubcomponent.Builder>
      serviceVerifyCodeActivitySubcomponentBuilderProvider;

  private Provider<AppModule_ServicesActivityInjector.ServicesActivitySubcomponent.Builder>
      servicesActivitySubcomponentBuilderProvider;

  private Provider<AppModule_SplashActivityInjector.SplashActivitySubcomponent.Builder>
      splashActivitySubcomponentBuilderProvider;

  private Provider<AppModule_WalletActivityInjector.WalletActivitySubcomponent.Builder>
      walletActivitySubcomponentBuilderProvider;

  /**
   * This is the per-activity scope for one YouthModePwdActivity. It holds the seeded activity and
   * the builder provider for YouthModePwdFragment, which no other scope provides. As a non-static
   * inner class it reads the outer component's providers directly.
   */
  private final class YouthModePwdActivitySubcomponentImpl
      implements AppModule_PermissionYouthModePwdActivityInjector.YouthModePwdActivitySubcomponent {

    private YouthModePwdActivitySubcomponentImpl(YouthModePwdActivity activity) {
      initialize(activity);
    }

    // Maps each injectable class to the provider of its subcomponent builder.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The size hint of 37 equals the number of put calls below. Keep them in step when adding or
      // removing an entry. A repeated key replaces the earlier entry rather than adding a second
      // one, so each class may appear only once.
      MapBuilder mapBuilder = MapBuilder.newMapBuilder(37);
      mapBuilder.put(SplashActivity.class, splashActivitySubcomponentBuilderProvider);
      mapBuilder.put(MessageCenterActivity.class, messageCenterActivitySubcomponentBuilderProvider);
      mapBuilder.put(MainActivity.class, mainActivitySubcomponentBuilderProvider);
      mapBuilder.put(ActivatingActivity.class, activatingActivitySubcomponentBuilderProvider);
      mapBuilder.put(ActivatedActivity.class, activatedActivitySubcomponentBuilderProvider);
      mapBuilder.put(WayToActiveActivity.class, wayToActiveActivitySubcomponentBuilderProvider);
      mapBuilder.put(FreeTrafficActivity.class, freeTrafficActivitySubcomponentBuilderProvider);
      mapBuilder.put(FeedbackActivity.class, feedbackActivitySubcomponentBuilderProvider);
      mapBuilder.put(FeedbackListActivity.class, feedbackListActivitySubcomponentBuilderProvider);
      mapBuilder.put(FeedbackDetailsActivity.class, feedbackDetailsActivitySubcomponentBuilderProvider);
      mapBuilder.put(ServiceVerifyCodeActivity.class, serviceVerifyCodeActivitySubcomponentBuilderProvider);
      mapBuilder.put(UserRewardActivity.class, userRewardActivitySubcomponentBuilderProvider);
      mapBuilder.put(TrafficPoolActivity.class, trafficPoolActivitySubcomponentBuilderProvider);
      mapBuilder.put(CashRewardActivity.class, cashRewardActivitySubcomponentBuilderProvider);
      mapBuilder.put(CashRewardDetailActivity.class, cashRewardDetailActivitySubcomponentBuilderProvider);
      mapBuilder.put(AuthActivity.class, authActivitySubcomponentBuilderProvider);
      mapBuilder.put(LoginActivity.class, loginActivitySubcomponentBuilderProvider);
      mapBuilder.put(ServicesActivity.class, servicesActivitySubcomponentBuilderProvider);
      mapBuilder.put(MineSettingsActivity.class, mineSettingsActivitySubcomponentBuilderProvider);
      mapBuilder.put(InviteActivity.class, inviteActivitySubcomponentBuilderProvider);
      mapBuilder.put(InviteRewardActivity.class, inviteRewardActivitySubcomponentBuilderProvider);
      mapBuilder.put(ActivityCenterActivity.class, activityCenterActivitySubcomponentBuilderProvider);
      mapBuilder.put(QuickLoginGuideActivity.class, quickLoginGuideActivitySubcomponentBuilderProvider);
      mapBuilder.put(UnregisterActivity.class, unregisterActivitySubcomponentBuilderProvider);
      mapBuilder.put(BindPhoneActivity.class, bindPhoneActivitySubcomponentBuilderProvider);
      mapBuilder.put(WebActivity.class, webActivitySubcomponentBuilderProvider);
      mapBuilder.put(RewardVideoActivity.class, rewardVideoActivitySubcomponentBuilderProvider);
      mapBuilder.put(WalletActivity.class, walletActivitySubcomponentBuilderProvider);
      mapBuilder.put(CoinStoreActivity.class, coinStoreActivitySubcomponentBuilderProvider);
      mapBuilder.put(OrderStateActivity.class, orderStateActivitySubcomponentBuilderProvider);
      mapBuilder.put(SecurityAuthActivity.class, securityAuthActivitySubcomponentBuilderProvider);
      mapBuilder.put(SecurityAuthManagerActivity.class, securityAuthManagerActivitySubcomponentBuilderProvider);
      mapBuilder.put(PersonalRecommendActivity.class, personalRecommendActivitySubcomponentBuilderProvider);
      mapBuilder.put(PermissionCenterActivity.class, permissionCenterActivitySubcomponentBuilderProvider);
      mapBuilder.put(YouthModeActivity.class, youthModeActivitySubcomponentBuilderProvider);
      mapBuilder.put(YouthModePwdActivity.class, youthModePwdActivitySubcomponentBuilderProvider);
      mapBuilder.put(YouthModePwdFragment.class, youthModePwdFragmentSubcomponentBuilderProvider);
      return mapBuilder.build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final YouthModePwdActivity activity) {
      // Each get() returns a new builder, so every fragment gets its own builder and subcomponent.
      // A builder carries its seedInstance, so sharing one across fragments would let a later seed
      // overwrite an earlier one before build.
      youthModePwdFragmentSubcomponentBuilderProvider =
          new Provider<
              YouthModePwdActivityModule_YouthModePwdFragmentInjector.YouthModePwdFragmentSubcomponent.Builder>() {
            @Override
            public YouthModePwdActivityModule_YouthModePwdFragmentInjector.YouthModePwdFragmentSubcomponent.Builder
                get() {
              return new YouthModePwdFragmentSubcomponentBuilder();
            }
          };

      // The activity is wrapped in a DoubleCheck provider so every get() returns the same seeded
      // YouthModePwdActivity. The fragment injection below reads this provider three times and
      // relies on parentActivity, activityContext and activity all being that one object.
      // initialize must run before any inject call, or those reads would fail.
      activityProvider =
          DoubleCheck.provider(
              (Provider) (seedInstanceProvider = InstanceFactory.create(activity)));
    }

    /**
     * Returns the same activity it was given. inject ignores the return value.
     */
    private YouthModePwdActivity injectYouthModePwdActivity(YouthModePwdActivity activity) {
      // Base activity fields are set before fields declared on YouthModePwdActivity.
      BaseActivity_MembersInjector.injectSharedPreferences(
          activity, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectOnlineConfigModel(
          activity, provideOnlineConfigModelProvider.get());
      // This gives the activity the fragment injector for this scope. Fragments it hosts are
      // looked up in the map built by getMapOfClassOfAndProviderOfFactoryOf, which includes
      // YouthModePwdFragment.
      YouthModePwdActivity_MembersInjector.injectFragmentInjector(
          activity, getDispatchingAndroidInjectorOfFragment());
      return activity;
    }

    @Override
    public void inject(YouthModePwdActivity activity) {
      injectYouthModePwdActivity(activity);
    }

    /**
     * This builder is created fresh by the provider in initialize for each fragment. It must be
     * seeded exactly with a non-null fragment before build.
     */
    private final class YouthModePwdFragmentSubcomponentBuilder
        extends YouthModePwdActivityModule_YouthModePwdFragmentInjector.YouthModePwdFragmentSubcomponent.Builder {
      private YouthModePwdFragment seedInstance;

      @Override
      public YouthModePwdActivityModule_YouthModePwdFragmentInjector.YouthModePwdFragmentSubcomponent build() {
        // Throws if seedInstance was never called, so build() cannot create a subcomponent with no
        // fragment to inject.
        Preconditions.checkBuilderRequirement(seedInstance, YouthModePwdFragment.class);
        return new YouthModePwdFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(YouthModePwdFragment seedInstance) {
        // A null fragment is rejected here, when it is seeded, rather than later during injection.
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * This is the scope for one YouthModePwdFragment. It is nested inside the activity scope so it
     * can reach that scope's activityProvider.
     */
    private final class YouthModePwdFragmentSubcomponentImpl
        implements
            YouthModePwdActivityModule_YouthModePwdFragmentInjector.YouthModePwdFragmentSubcomponent {

      /**
       * The fragment argument is not stored. Everything injected comes from the enclosing activity
       * scope and the outer component.
       */
      private YouthModePwdFragmentSubcomponentImpl(YouthModePwdFragment fragment) {}

      private YouthModePwdFragment injectYouthModePwdFragment(YouthModePwdFragment fragment) {
        // Fields declared on the base fragment class are set before those on YouthModePwdFragment.
        // A subclass setter can therefore rely on the base fields already being filled.
        BaseV4Fragment_MembersInjector.injectParentActivity(
            fragment, YouthModePwdActivitySubcomponentImpl.this.activityProvider.get());
        BaseV4Fragment_MembersInjector.injectActivityContext(
            fragment, YouthModePwdActivitySubcomponentImpl.this.activityProvider.get());
        // Shared preferences go to two separate fields, one on the base class and one on the
        // fragment class. Both are read from the same provider, so dropping either call leaves
        // that class's field unset.
        BaseV4Fragment_MembersInjector.injectSharedPreferences(
            fragment, provideSharedPreferencesProvider.get());
        // This is the same instance as parentActivity and activityContext, through the shared
        // activityProvider.
        YouthModePwdFragment_MembersInjector.injectActivity(
            fragment, YouthModePwdActivitySubcomponentImpl.this.activityProvider.get());
        YouthModePwdFragment_MembersInjector.injectSharedPreferences(
            fragment, provideSharedPreferencesProvider.get());
        return fragment;
      }

      @Override
      public void inject(YouthModePwdFragment fragment) {
        injectYouthModePwdFragment(fragment);
      }
    }
  }

  /**
   * This builds the activity scope for one YouthModePwdActivity. seedInstance must be called with
   * a non-null activity before build.
   */
  private final class YouthModePwdActivitySubcomponentBuilder
      extends AppModule_PermissionYouthModePwdActivityInjector.YouthModePwdActivitySubcomponent
          .Builder {
    private YouthModePwdActivity seedInstance;

    @Override
    public AppModule_PermissionYouthModePwdActivityInjector.YouthModePwdActivitySubcomponent
        build() {
      // Throws if seedInstance was never called before build().
      Preconditions.checkBuilderRequirement(seedInstance, YouthModePwdActivity.class);
      return new YouthModePwdActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(YouthModePwdActivity seedInstance) {
      // A null activity is rejected when it is seeded, so the subcomponent constructor never
      // receives null.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * This is the scope for one YouthModeActivity. It has no fragment builders and no seeded state
   * of its own.
   */
  private final class YouthModeActivitySubcomponentImpl
      implements AppModule_PermissionYouthModeActivityInjector.YouthModeActivitySubcomponent {

    /**
     * No per-activity state is kept. Every dependency comes from the outer component's providers,
     * so the argument is unused.
     */
    private YouthModeActivitySubcomponentImpl(YouthModeActivity activity) {}

    private YouthModeActivity injectYouthModeActivity(YouthModeActivity activity) {
      // Base activity fields are set first, then the YouthModeActivity fields below.
      BaseActivity_MembersInjector.injectSharedPreferences(
          activity, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectOnlineConfigModel(
          activity, provideOnlineConfigModelProvider.get());
      // This is a second shared preferences field on the subclass. It is filled from the same
      // provider as the base field above.
      YouthModeActivity_MembersInjector.injectSharedPreferences(
          activity, provideSharedPreferencesProvider.get());
      YouthModeActivity_MembersInjector.injectNavigator(activity, navigatorProvider.get());
      return activity;
    }

    @Override
    public void inject(YouthModeActivity activity) {
      injectYouthModeActivity(activity);
    }
  }

  /**
   * seedInstance must be called with a non-null activity before build. Otherwise build throws.
   */
  private final class YouthModeActivitySubcomponentBuilder
      extends AppModule_PermissionYouthModeActivityInjector.YouthModeActivitySubcomponent.Builder {
    private YouthModeActivity seedInstance;

    @Override
    public AppModule_PermissionYouthModeActivityInjector.YouthModeActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, YouthModeActivity.class);
      return new YouthModeActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(YouthModeActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }
}
