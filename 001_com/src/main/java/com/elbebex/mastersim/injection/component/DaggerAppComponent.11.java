package com.elbebex.mastersim.injection.component;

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
import com.elbebex.mastersim.view.invite.InviteActivity_MembersInjector;
import com.elbebex.mastersim.view.invite.reward.InviteRewardActivity;
import com.elbebex.mastersim.view.invite.reward.InviteRewardActivityModule_InviteRewardFragmentInjector;
import com.elbebex.mastersim.view.invite.reward.InviteRewardFragment;
import com.elbebex.mastersim.view.invite.reward.InviteRewardFragment_MembersInjector;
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

public final class DaggerAppComponent implements AppComponent {
  private Provider<AppModule_QuickLoginGuideActivityInjector.QuickLoginGuideActivitySubcomponent.Builder> quickLoginGuideActivitySubcomponentBuilderProvider;

  private Provider<AppModule_ActivatingActivityInjector.ActivatingActivitySubcomponent.Builder> activatingActivitySubcomponentBuilderProvider;

  private Provider<AppModule_ActivatedActivityInjector.ActivatedActivitySubcomponent.Builder> activatedActivitySubcomponentBuilderProvider;

  private Provider<AppModule_SplashActivityInjector.SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

  private Provider<AppModule_MainActivityInjector.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<AppModule_SecurityAuthActivityInjector.SecurityAuthActivitySubcomponent.Builder> securityAuthActivitySubcomponentBuilderProvider;

  private Provider<AppModule_SecurityAuthManagerActivityInjector.SecurityAuthManagerActivitySubcomponent.Builder> securityAuthManagerActivitySubcomponentBuilderProvider;

  private Provider<AppModule_PersonalRecommendActivityInjector.PersonalRecommendActivitySubcomponent.Builder> personalRecommendActivitySubcomponentBuilderProvider;

  private Provider<AppModule_PermissionCenterActivityInjector.PermissionCenterActivitySubcomponent.Builder> permissionCenterActivitySubcomponentBuilderProvider;

  private Provider<AppModule_ActivityCenterActivityInjector.ActivityCenterActivitySubcomponent.Builder> activityCenterActivitySubcomponentBuilderProvider;

  private Provider<AppModule_MessageCenterActivityInjector.MessageCenterActivitySubcomponent.Builder> messageCenterActivitySubcomponentBuilderProvider;

  private Provider<AppModule_FreeTrafficActivityInjector.FreeTrafficActivitySubcomponent.Builder> freeTrafficActivitySubcomponentBuilderProvider;

  private Provider<AppModule_FeedbackActivityInjector.FeedbackActivitySubcomponent.Builder> feedbackActivitySubcomponentBuilderProvider;

  private Provider<AppModule_FeedbackListActivityInjector.FeedbackListActivitySubcomponent.Builder> feedbackListActivitySubcomponentBuilderProvider;

  private Provider<AppModule_FeedbackDetailsActivityInjector.FeedbackDetailsActivitySubcomponent.Builder> feedbackDetailsActivitySubcomponentBuilderProvider;

  private Provider<AppModule_ServiceVerifyCodeActivity.ServiceVerifyCodeActivitySubcomponent.Builder> serviceVerifyCodeActivitySubcomponentBuilderProvider;

  private Provider<AppModule_CashRewardActivityInjector.CashRewardActivitySubcomponent.Builder> cashRewardActivitySubcomponentBuilderProvider;

  private Provider<AppModule_CashRewardDetailActivityInjector.CashRewardDetailActivitySubcomponent.Builder> cashRewardDetailActivitySubcomponentBuilderProvider;

  private Provider<AppModule_AuthActivityInjector.AuthActivitySubcomponent.Builder> authActivitySubcomponentBuilderProvider;

  private Provider<AppModule_LoginActivityInjector.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

  private Provider<AppModule_ServicesActivityInjector.ServicesActivitySubcomponent.Builder> servicesActivitySubcomponentBuilderProvider;

  private Provider<AppModule_MineSettingsActivityInjector.MineSettingsActivitySubcomponent.Builder> mineSettingsActivitySubcomponentBuilderProvider;

  private Provider<AppModule_InviteActivityInjector.InviteActivitySubcomponent.Builder> inviteActivitySubcomponentBuilderProvider;

  private Provider<AppModule_InviteRewardActivityInjector.InviteRewardActivitySubcomponent.Builder> inviteRewardActivitySubcomponentBuilderProvider;

  private Provider<AppModule_BindPhoneActivityInjector.BindPhoneActivitySubcomponent.Builder> bindPhoneActivitySubcomponentBuilderProvider;

  private Provider<AppModule_RewardVideoActivityInjector.RewardVideoActivitySubcomponent.Builder> rewardVideoActivitySubcomponentBuilderProvider;

  private Provider<AppModule_WalletActivityInjector.WalletActivitySubcomponent.Builder> walletActivitySubcomponentBuilderProvider;

  private Provider<AppModule_CoinStoreActivityInjector.CoinStoreActivitySubcomponent.Builder> coinStoreActivitySubcomponentBuilderProvider;

  private Provider<AppModule_OrderStateActivityInjector.OrderStateActivitySubcomponent.Builder> orderStateActivitySubcomponentBuilderProvider;

  /**
   * Subcomponent for one InviteRewardActivity. It injects the activity's base fields and provides
   * a fragment subcomponent builder whose fragments share this activity instance.
   */
  private final class InviteRewardActivitySubcomponentImpl implements AppModule_InviteRewardActivityInjector.InviteRewardActivitySubcomponent {
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      // Every provider here is cast raw so that a Provider of a specific subcomponent Builder fits
      // the map's Provider<AndroidInjector.Factory<?>> value type. The size hint 37 matches the 37
      // entries: 36 activity classes plus InviteRewardFragment. That last entry lets fragments of
      // this activity be resolved as well as the activities.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(37).put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider).put(MessageCenterActivity.class, (Provider) messageCenterActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(ActivatingActivity.class, (Provider) activatingActivitySubcomponentBuilderProvider).put(ActivatedActivity.class, (Provider) activatedActivitySubcomponentBuilderProvider).put(WayToActiveActivity.class, (Provider) wayToActiveActivitySubcomponentBuilderProvider).put(FreeTrafficActivity.class, (Provider) freeTrafficActivitySubcomponentBuilderProvider).put(FeedbackActivity.class, (Provider) feedbackActivitySubcomponentBuilderProvider).put(FeedbackListActivity.class, (Provider) feedbackListActivitySubcomponentBuilderProvider).put(FeedbackDetailsActivity.class, (Provider) feedbackDetailsActivitySubcomponentBuilderProvider).put(ServiceVerifyCodeActivity.class, (Provider) serviceVerifyCodeActivitySubcomponentBuilderProvider).put(UserRewardActivity.class, (Provider) userRewardActivitySubcomponentBuilderProvider).put(TrafficPoolActivity.class, (Provider) trafficPoolActivitySubcomponentBuilderProvider).put(CashRewardActivity.class, (Provider) cashRewardActivitySubcomponentBuilderProvider).put(CashRewardDetailActivity.class, (Provider) cashRewardDetailActivitySubcomponentBuilderProvider).put(AuthActivity.class, (Provider) authActivitySubcomponentBuilderProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider).put(ServicesActivity.class, (Provider) servicesActivitySubcomponentBuilderProvider).put(MineSettingsActivity.class, (Provider) mineSettingsActivitySubcomponentBuilderProvider).put(InviteActivity.class, (Provider) inviteActivitySubcomponentBuilderProvider).put(InviteRewardActivity.class, (Provider) inviteRewardActivitySubcomponentBuilderProvider).put(ActivityCenterActivity.class, (Provider) activityCenterActivitySubcomponentBuilderProvider).put(QuickLoginGuideActivity.class, (Provider) quickLoginGuideActivitySubcomponentBuilderProvider).put(UnregisterActivity.class, (Provider) unregisterActivitySubcomponentBuilderProvider).put(BindPhoneActivity.class, (Provider) bindPhoneActivitySubcomponentBuilderProvider).put(WebActivity.class, (Provider) webActivitySubcomponentBuilderProvider).put(RewardVideoActivity.class, (Provider) rewardVideoActivitySubcomponentBuilderProvider).put(WalletActivity.class, (Provider) walletActivitySubcomponentBuilderProvider).put(CoinStoreActivity.class, (Provider) coinStoreActivitySubcomponentBuilderProvider).put(OrderStateActivity.class, (Provider) orderStateActivitySubcomponentBuilderProvider).put(SecurityAuthActivity.class, (Provider) securityAuthActivitySubcomponentBuilderProvider).put(SecurityAuthManagerActivity.class, (Provider) securityAuthManagerActivitySubcomponentBuilderProvider).put(PersonalRecommendActivity.class, (Provider) personalRecommendActivitySubcomponentBuilderProvider).put(PermissionCenterActivity.class, (Provider) permissionCenterActivitySubcomponentBuilderProvider).put(YouthModeActivity.class, (Provider) youthModeActivitySubcomponentBuilderProvider).put(YouthModePwdActivity.class, (Provider) youthModePwdActivitySubcomponentBuilderProvider).put(InviteRewardFragment.class, (Provider) inviteRewardFragmentSubcomponentBuilderProvider).build();
    }

    private void initialize(final InviteRewardActivity activity) {
      // get() returns a new builder on each call, so the fragment seeded for one injection is
      // never carried into the next.
      this.inviteRewardFragmentSubcomponentBuilderProvider = new Provider<InviteRewardActivityModule_InviteRewardFragmentInjector.InviteRewardFragmentSubcomponent.Builder>() {
        @Override
        public InviteRewardActivityModule_InviteRewardFragmentInjector.InviteRewardFragmentSubcomponent.Builder get(
            ) {
          return new InviteRewardFragmentSubcomponentBuilder();
        }
      };

      // InstanceFactory.create rejects a null activity. The builder's seedInstance has already
      // checked for null, so this cannot fail for instances reached through build().
      this.seedInstanceProvider = InstanceFactory.create(activity);
      // DoubleCheck caches the first get(), so parentActivity, activityContext and activity in
      // each fragment all receive the same InviteRewardActivity that seeded this subcomponent.
      // seedInstanceProvider must be assigned first: DoubleCheck.provider rejects a null delegate
      // with a NullPointerException.
      this.activityProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
    }

    /**
     * Only the three base-class members are injected here. InviteRewardActivity receives nothing
     * of its own from this subcomponent.
     */
    private InviteRewardActivity injectInviteRewardActivity(InviteRewardActivity instance) {
      // All values are read with get() at inject time, not when the subcomponent is built, so each
      // inject() call asks the app-level providers again.
      BaseFragmentActivity_MembersInjector.injectSharedPreferences(instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
      // This is the injector fragments use to reach InviteRewardFragment through the map above. A
      // fragment attached to this activity can only be injected if this field is set before the
      // fragment asks for injection.
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(instance, DaggerAppComponent.this.provideOnlineConfigModelProvider.get());
      return instance;
    }

    private InviteRewardActivitySubcomponentImpl(InviteRewardActivity activity) {

      initialize(activity);
    }

    @Override
    public void inject(InviteRewardActivity activity) {
      injectInviteRewardActivity(activity);
    }

    /**
     * Builder for one InviteRewardFragment injection. It must be seeded before build(), and a new
     * one is handed out per request.
     */
    private final class InviteRewardFragmentSubcomponentBuilder extends InviteRewardActivityModule_InviteRewardFragmentInjector.InviteRewardFragmentSubcomponent.Builder {
      private InviteRewardFragment seedInstance;

      @Override
      public InviteRewardActivityModule_InviteRewardFragmentInjector.InviteRewardFragmentSubcomponent build(
          ) {
        // build() before seedInstance() throws IllegalStateException naming InviteRewardFragment,
        // rather than producing a subcomponent with no fragment.
        Preconditions.checkBuilderRequirement(seedInstance, InviteRewardFragment.class);
        return new InviteRewardFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(InviteRewardFragment fragment) {
        // A null fragment fails here with NullPointerException, at seeding time instead of later
        // during build or injection.
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injects InviteRewardFragment from two places: its activity comes from the enclosing activity
     * subcomponent, and its models, database and navigator come from the app-level providers.
     */
    private final class InviteRewardFragmentSubcomponentImpl implements InviteRewardActivityModule_InviteRewardFragmentInjector.InviteRewardFragmentSubcomponent {
      private InviteRewardFragment injectInviteRewardFragment(InviteRewardFragment instance) {
        // The parent activity is fetched three times (here, on the next line, and for
        // injectActivity). Because activityProvider is a DoubleCheck, all three are the one
        // InviteRewardActivity bound in initialize().
        BaseMviFragment_MembersInjector.injectParentActivity(instance, InviteRewardActivitySubcomponentImpl.this.activityProvider.get());
        BaseMviFragment_MembersInjector.injectActivityContext(instance, InviteRewardActivitySubcomponentImpl.this.activityProvider.get());
        BaseMviFragment_MembersInjector.injectSharedPreferences(instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
        InviteRewardFragment_MembersInjector.injectDatabase(instance, DaggerAppComponent.this.provideDatabaseMainProvider.get());
        InviteRewardFragment_MembersInjector.injectNavigator(instance, DaggerAppComponent.this.navigatorProvider.get());
        InviteRewardFragment_MembersInjector.injectActivity(instance, InviteRewardActivitySubcomponentImpl.this.activityProvider.get());
        InviteRewardFragment_MembersInjector.injectInviteRewardModel(instance, DaggerAppComponent.this.provideInviteRewardModelProvider.get());
        InviteRewardFragment_MembersInjector.injectUserModel(instance, DaggerAppComponent.this.provideUserModuleProvider.get());
        InviteRewardFragment_MembersInjector.injectOnlineConfigModel(instance, DaggerAppComponent.this.provideOnlineConfigModelProvider.get());
        return instance;
      }

      /**
       * The fragment argument is not kept. Injection happens only in inject(), which may receive a
       * different instance than the one seeded, since the seed is only checked for null.
       */
      private InviteRewardFragmentSubcomponentImpl(InviteRewardFragment fragment) {

      }

      @Override
      public void inject(InviteRewardFragment fragment) {
        injectInviteRewardFragment(fragment);
      }
    }
  }

  /**
   * Builder for InviteRewardActivity's subcomponent. build() requires a non-null activity seeded
   * first.
   */
  private final class InviteRewardActivitySubcomponentBuilder extends AppModule_InviteRewardActivityInjector.InviteRewardActivitySubcomponent.Builder {
    private InviteRewardActivity seedInstance;

    @Override
    public AppModule_InviteRewardActivityInjector.InviteRewardActivitySubcomponent build() {
      // build() without a seeded activity throws IllegalStateException naming
      // InviteRewardActivity. Each successful build creates a separate subcomponent with its own
      // cached activity provider.
      Preconditions.checkBuilderRequirement(seedInstance, InviteRewardActivity.class);
      return new InviteRewardActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(InviteRewardActivity activity) {
      // Null is rejected immediately. A later seedInstance call replaces the earlier activity
      // before build().
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * InviteActivity uses BaseActivity's injector, not BaseFragmentActivity's, so no fragment
   * injector is set. Its constructor ignores the activity, because nothing here depends on the
   * seed instance.
   */
  private final class InviteActivitySubcomponentImpl implements AppModule_InviteActivityInjector.InviteActivitySubcomponent {
    private InviteActivity injectInviteActivity(InviteActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectOnlineConfigModel(instance, DaggerAppComponent.this.provideOnlineConfigModelProvider.get());
      InviteActivity_MembersInjector.injectNavigator(instance, DaggerAppComponent.this.navigatorProvider.get());
      InviteActivity_MembersInjector.injectUserModel(instance, DaggerAppComponent.this.provideUserModuleProvider.get());
      InviteActivity_MembersInjector.injectShareConfig(instance, DaggerAppComponent.this.provideShareConfigProvider.get());
      // OnlineConfigModel is set once through BaseActivity's injector and again through
      // InviteActivity's own injector. Each call makes its own get() on the same provider.
      InviteActivity_MembersInjector.injectOnlineConfigModel(instance, DaggerAppComponent.this.provideOnlineConfigModelProvider.get());
      return instance;
    }

    private InviteActivitySubcomponentImpl(InviteActivity activity) {

    }

    @Override
    public void inject(InviteActivity activity) {
      injectInviteActivity(activity);
    }
  }
}
