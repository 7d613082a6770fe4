package com.elbebex.mastersim.injection.component;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.SplashActivity;
import com.elbebex.mastersim.base.activity.BaseActivity_MembersInjector;
import com.elbebex.mastersim.config.WebUrls;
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
import com.elbebex.mastersim.injection.module.AppModule_ServicesActivityInjector;
import com.elbebex.mastersim.model.CacheModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.Update;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.pangolinad.ads.RewardVideoActivity;
import com.elbebex.mastersim.tools.ToastHelper;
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
import com.elbebex.mastersim.view.login.LoginActivityModule_QuickLoginFragmentInjector;
import com.elbebex.mastersim.view.login.LoginActivityModule_SimActiveFragmentInjector;
import com.elbebex.mastersim.view.login.LoginActivityModule_VerifyCodeFragmentInjector;
import com.elbebex.mastersim.view.main.MainActivity;
import com.elbebex.mastersim.view.messagecenter.MessageCenterActivity;
import com.elbebex.mastersim.view.mine.MineSettingsActivity;
import com.elbebex.mastersim.view.mine.MineSettingsActivity_MembersInjector;
import com.elbebex.mastersim.view.mine.PermissionCenterActivity;
import com.elbebex.mastersim.view.mine.PersonalRecommendActivity;
import com.elbebex.mastersim.view.mine.ServicesActivity;
import com.elbebex.mastersim.view.mine.ServicesActivity_MembersInjector;
import com.elbebex.mastersim.view.mine.UnregisterActivity;
import com.elbebex.mastersim.view.mine.youth.YouthModeActivity;
import com.elbebex.mastersim.view.mine.youth.YouthModePwdActivity;
import com.elbebex.mastersim.view.quicklogin.QuickLoginFragment;
import com.elbebex.mastersim.view.quicklogin.QuickLoginGuideActivity;
import com.elbebex.mastersim.view.securityauth.SecurityAuthActivity;
import com.elbebex.mastersim.view.securityauth.SecurityAuthManagerActivity;
import com.elbebex.mastersim.view.serviceverifycode.ServiceVerifyCodeActivity;
import com.elbebex.mastersim.view.simactive.SimActiveFragment;
import com.elbebex.mastersim.view.trafficpool.TrafficPoolActivity;
import com.elbebex.mastersim.view.userreward.UserRewardActivity;
import com.elbebex.mastersim.view.verifycode.VerifyCodeFragment;
import com.elbebex.mastersim.view.wallet.WalletActivity;
import com.elbebex.mastersim.view.waytoactive.WayToActiveActivity;
import com.elbebex.mastersim.view.web.sub.WebActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component for the application. It holds one provider per shared binding and one
 * subcomponent builder provider per activity, and it resolves an activity's injector by the
 * activity's class.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<CacheModel> provideCacheModelProvider;

  private Provider<OnlineConfigModel> provideOnlineConfigModelProvider;

  private Provider<ToastHelper> provideToastHelperProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<Update> updateProvider;

  private Provider<UserModel> provideUserModuleProvider;

  private Provider<WebUrls> provideWebUrlsProvider;

  /**
   * Each builder provider below is a value in the class-keyed injector map. An activity whose
   * class has no entry in that map cannot be injected through it.
   */
  private Provider<AppModule_MessageCenterActivityInjector.MessageCenterActivitySubcomponent.Builder>
      messageCenterActivitySubcomponentBuilderProvider;

  private Provider<AppModule_MainActivityInjector.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<AppModule_ActivatingActivityInjector.ActivatingActivitySubcomponent.Builder>
      activatingActivitySubcomponentBuilderProvider;

  private Provider<AppModule_ActivatedActivityInjector.ActivatedActivitySubcomponent.Builder>
      activatedActivitySubcomponentBuilderProvider;

  private Provider<AppModule_FreeTrafficActivityInjector.FreeTrafficActivitySubcomponent.Builder>
      freeTrafficActivitySubcomponentBuilderProvider;

  private Provider<AppModule_FeedbackActivityInjector.FeedbackActivitySubcomponent.Builder>
      feedbackActivitySubcomponentBuilderProvider;

  private Provider<AppModule_FeedbackListActivityInjector.FeedbackListActivitySubcomponent.Builder>
      feedbackListActivitySubcomponentBuilderProvider;

  private Provider<
          AppModule_FeedbackDetailsActivityInjector.FeedbackDetailsActivitySubcomponent.Builder>
      feedbackDetailsActivitySubcomponentBuilderProvider;

  private Provider<AppModule_CashRewardActivityInjector.CashRewardActivitySubcomponent.Builder>
      cashRewardActivitySubcomponentBuilderProvider;

  private Provider<
          AppModule_CashRewardDetailActivityInjector.CashRewardDetailActivitySubcomponent.Builder>
      cashRewardDetailActivitySubcomponentBuilderProvider;

  private Provider<AppModule_AuthActivityInjector.AuthActivitySubcomponent.Builder>
      authActivitySubcomponentBuilderProvider;

  private Provider<AppModule_LoginActivityInjector.LoginActivitySubcomponent.Builder>
      loginActivitySubcomponentBuilderProvider;

  private Provider<AppModule_MineSettingsActivityInjector.MineSettingsActivitySubcomponent.Builder>
      mineSettingsActivitySubcomponentBuilderProvider;

  private Provider<AppModule_InviteActivityInjector.InviteActivitySubcomponent.Builder>
      inviteActivitySubcomponentBuilderProvider;

  private Provider<
          AppModule_InviteRewardActivityInjector.InviteRewardActivitySubcomponent.Builder>
      inviteRewardActivitySubcomponentBuilderProvider;

  private Provider<
          AppModule_ActivityCenterActivityInjector.ActivityCenterActivitySubcomponent.Builder>
      activityCenterActivitySubcomponentBuilderProvider;

  private Provider<
          AppModule_QuickLoginGuideActivityInjector.QuickLoginGuideActivitySubcomponent.Builder>
      quickLoginGuideActivitySubcomponentBuilderProvider;

  private Provider<
          AppModule_BindPhoneActivityInjector.BindPhoneActivitySubcomponent.Builder>
      bindPhoneActivitySubcomponentBuilderProvider;

  private Provider<AppModule_RewardVideoActivityInjector.RewardVideoActivitySubcomponent.Builder>
      rewardVideoActivitySubcomponentBuilderProvider;

  private Provider<AppModule_CoinStoreActivityInjector.CoinStoreActivitySubcomponent.Builder>
      coinStoreActivitySubcomponentBuilderProvider;

  private Provider<AppModule_OrderStateActivityInjector.OrderStateActivitySubcomponent.Builder>
      orderStateActivitySubcomponentBuilderProvider;

  private Provider<AppModule_SecurityAuthActivityInjector.SecurityAuthActivitySubcomponent.Builder>
      securityAuthActivitySubcomponentBuilderProvider;

  private Provider<
          AppModule_SecurityAuthManagerActivityInjector
              .SecurityAuthManagerActivitySubcomponent.Builder>
      securityAuthManagerActivitySubcomponentBuilderProvider;

  private Provider<
      AppModule_PersonalRecommendActivityInjector.PersonalRecommendActivitySubcomponent.Builder>
      personalRecommendActivitySubcomponentBuilderProvider;

  private Provider<AppModule_PermissionCenterActivityInjector.PermissionCenterActivitySubcomponent
      .Builder>
      permissionCenterActivitySubcomponentBuilderProvider;

  /**
   * Provider over the MainApplication this component was created for, so bindings that need the
   * application can get it.
   */
  private Provider<MainApplication> seedInstanceProvider;

  /**
   * The application instance the component was seeded with. It is final, so it is fixed for the
   * component's lifetime.
   */
  private final MainApplication seedInstance;

  /**
   * Injector for MineSettingsActivity. As an inner class it reads the outer component's providers,
   * so this screen shares the application-level bindings.
   */
  private final class MineSettingsActivitySubcomponentImpl
      implements AppModule_MineSettingsActivityInjector.MineSettingsActivitySubcomponent {
    /**
     * The activity argument is not kept. Injection here uses only the outer component's providers,
     * so nothing in this subcomponent is tied to one activity instance.
     */
    private MineSettingsActivitySubcomponentImpl(MineSettingsActivity activity) {}

    /**
     * Base-class members are set before MineSettingsActivity's own members. Keep that order so
     * that anything the subclass declares is written last.
     */
    private MineSettingsActivity injectMineSettingsActivity(MineSettingsActivity instance) {
      // Unqualified and DaggerAppComponent.this-qualified provider references reach the same outer
      // fields. The two forms are interchangeable here.
      BaseActivity_MembersInjector.injectSharedPreferences(
          instance, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectOnlineConfigModel(
          instance, provideOnlineConfigModelProvider.get());
      MineSettingsActivity_MembersInjector.injectUpdate(
          instance, DaggerAppComponent.this.updateProvider.get());
      MineSettingsActivity_MembersInjector.injectToastHelper(
          instance, provideToastHelperProvider.get());
      MineSettingsActivity_MembersInjector.injectNavigator(
          instance, DaggerAppComponent.this.navigatorProvider.get());
      MineSettingsActivity_MembersInjector.injectUserModel(
          instance, DaggerAppComponent.this.provideUserModuleProvider.get());
      MineSettingsActivity_MembersInjector.injectCacheModel(
          instance, DaggerAppComponent.this.provideCacheModelProvider.get());
      MineSettingsActivity_MembersInjector.injectWebUrls(
          instance, DaggerAppComponent.this.provideWebUrlsProvider.get());
      // The online config model is set a second time, this time through MineSettingsActivity's own
      // injector, from the same provider used for the base class above. Both fields are filled
      // whenever this method runs.
      MineSettingsActivity_MembersInjector.injectOnlineConfigModel(
          instance, DaggerAppComponent.this.provideOnlineConfigModelProvider.get());
      return instance;
    }

    @Override
    public void inject(MineSettingsActivity activity) {
      injectMineSettingsActivity(activity);
    }
  }

  /**
   * Builder for the MineSettingsActivity subcomponent. seedInstance must be called with a non-null
   * activity before build.
   */
  private final class MineSettingsActivitySubcomponentBuilder
      extends AppModule_MineSettingsActivityInjector.MineSettingsActivitySubcomponent.Builder {
    private MineSettingsActivity seedInstance;

    @Override
    public AppModule_MineSettingsActivityInjector.MineSettingsActivitySubcomponent build() {
      // build throws IllegalStateException if seedInstance was never called. A subcomponent is
      // never built without its activity.
      Preconditions.checkBuilderRequirement(seedInstance, MineSettingsActivity.class);
      return new MineSettingsActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(MineSettingsActivity seedInstance) {
      // A null activity is rejected here with NullPointerException. Because of this, build can
      // only fail on a missing seed, never on a null one.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Builder for InviteActivity's subcomponent. It follows the same contract: non-null seed first,
   * then build, or build throws.
   */
  private final class InviteActivitySubcomponentBuilder
      extends AppModule_InviteActivityInjector.InviteActivitySubcomponent.Builder{
    private InviteActivity seedInstance;

    @Override
    public AppModule_InviteActivityInjector.InviteActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, InviteActivity.class);
      return new InviteActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(InviteActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Builder for ServicesActivity's subcomponent. It has the same seed-then-build contract as the
   * other builders.
   */
  private final class ServicesActivitySubcomponentBuilder
      extends AppModule_ServicesActivityInjector.ServicesActivitySubcomponent.Builder {
    private ServicesActivity seedInstance;

    @Override
    public AppModule_ServicesActivityInjector.ServicesActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ServicesActivity.class);
      return new ServicesActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(ServicesActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Injector for ServicesActivity. It draws every binding from the outer component, and the
   * activity passed to the constructor is not stored.
   */
  private final class ServicesActivitySubcomponentImpl
      implements AppModule_ServicesActivityInjector.ServicesActivitySubcomponent {
    private ServicesActivitySubcomponentImpl(ServicesActivity activity) {}

    /**
     * BaseActivity members go in first, then the navigator, user model and web URLs that
     * ServicesActivity declares itself.
     */
    private ServicesActivity injectServicesActivity(ServicesActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(
          instance, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectOnlineConfigModel(
          instance, provideOnlineConfigModelProvider.get());
      ServicesActivity_MembersInjector.injectNavigator(
          instance, DaggerAppComponent.this.navigatorProvider.get());
      ServicesActivity_MembersInjector.injectUserModel(
          instance, DaggerAppComponent.this.provideUserModuleProvider.get());
      ServicesActivity_MembersInjector.injectWebUrls(
          instance, DaggerAppComponent.this.provideWebUrlsProvider.get());
      return instance;
    }

    @Override
    public void inject(ServicesActivity activity) {
      injectServicesActivity(activity);
    }
  }

  /**
   * Subcomponent for LoginActivity. Unlike the others, it owns fragment builder providers, so the
   * login screen can inject its own fragments.
   */
  private final class LoginActivitySubcomponentImpl
      implements AppModule_LoginActivityInjector.LoginActivitySubcomponent {
    /**
     * These three fragment builders exist only inside this subcomponent. The fragments are
     * resolvable only through the login screen's injector, not through the application-level one.
     */
    private Provider<LoginActivityModule_QuickLoginFragmentInjector.QuickLoginFragmentSubcomponent
        .Builder> quickLoginFragmentSubcomponentBuilderProvider;

    private Provider<LoginActivityModule_VerifyCodeFragmentInjector.VerifyCodeFragmentSubcomponent
        .Builder> verifyCodeFragmentSubcomponentBuilderProvider;

    private Provider<LoginActivityModule_SimActiveFragmentInjector.SimActiveFragmentSubcomponent
        .Builder> simActiveFragmentSubcomponentBuilderProvider;

    /**
     * Per-login-screen providers for the seeded LoginActivity and for it viewed as a plain
     * Activity. Each one is scoped to this subcomponent, not shared across screens.
     */
    private Provider<LoginActivity> seedInstanceProvider;

    private Provider<Activity> activityProvider;

    private final LoginActivity seedInstance;

    /**
     * Builds a fragment injector from the class-keyed map below. The map is rebuilt on every call,
     * so this class caches nothing between calls.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The second map passed in is empty. Every entry this injector is given comes from the
      // class-keyed map.
      return DispatchingAndroidInjector_Factory.a(
          getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    // Application-wide activity injectors plus the fragment injectors of the login screen.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The 39 is the expected size: the 36 activity entries plus the 3 login fragments below.
      // Keep it in step when entries are added or removed, because it sizes the map up front.
      MapBuilder mapBuilder = MapBuilder.newMapBuilder(39);
      // Activity entries use the outer component's builder providers. The login fragment injector
      // can therefore also see every application-level activity binding.
      mapBuilder.put(SplashActivity.class, DaggerAppComponent.this.splashActivitySubcomponentBuilderProvider);
      mapBuilder.put(MessageCenterActivity.class, DaggerAppComponent.this.messageCenterActivitySubcomponentBuilderProvider);
      mapBuilder.put(MainActivity.class, DaggerAppComponent.this.mainActivitySubcomponentBuilderProvider);
      mapBuilder.put(ActivatingActivity.class, DaggerAppComponent.this.activatingActivitySubcomponentBuilderProvider);
      mapBuilder.put(ActivatedActivity.class, DaggerAppComponent.this.activatedActivitySubcomponentBuilderProvider);
      mapBuilder.put(WayToActiveActivity.class, DaggerAppComponent.this.wayToActiveActivitySubcomponentBuilderProvider);
      mapBuilder.put(FreeTrafficActivity.class, DaggerAppComponent.this.freeTrafficActivitySubcomponentBuilderProvider);
      mapBuilder.put(FeedbackActivity.class, DaggerAppComponent.this.feedbackActivitySubcomponentBuilderProvider);
      mapBuilder.put(FeedbackListActivity.class, DaggerAppComponent.this.feedbackListActivitySubcomponentBuilderProvider);
      mapBuilder.put(FeedbackDetailsActivity.class,
          DaggerAppComponent.this.feedbackDetailsActivitySubcomponentBuilderProvider);
      mapBuilder.put(ServiceVerifyCodeActivity.class,
          DaggerAppComponent.this.serviceVerifyCodeActivitySubcomponentBuilderProvider);
      mapBuilder.put(UserRewardActivity.class, DaggerAppComponent.this.userRewardActivitySubcomponentBuilderProvider);
      mapBuilder.put(TrafficPoolActivity.class, DaggerAppComponent.this.trafficPoolActivitySubcomponentBuilderProvider);
      mapBuilder.put(CashRewardActivity.class, DaggerAppComponent.this.cashRewardActivitySubcomponentBuilderProvider);
      mapBuilder.put(CashRewardDetailActivity.class,
          DaggerAppComponent.this.cashRewardDetailActivitySubcomponentBuilderProvider);
      mapBuilder.put(AuthActivity.class, DaggerAppComponent.this.authActivitySubcomponentBuilderProvider);
      mapBuilder.put(LoginActivity.class, DaggerAppComponent.this.loginActivitySubcomponentBuilderProvider);
      mapBuilder.put(ServicesActivity.class, DaggerAppComponent.this.servicesActivitySubcomponentBuilderProvider);
      mapBuilder.put(MineSettingsActivity.class, DaggerAppComponent.this.mineSettingsActivitySubcomponentBuilderProvider);
      mapBuilder.put(InviteActivity.class, DaggerAppComponent.this.inviteActivitySubcomponentBuilderProvider);
      mapBuilder.put(InviteRewardActivity.class, DaggerAppComponent.this.inviteRewardActivitySubcomponentBuilderProvider);
      mapBuilder.put(ActivityCenterActivity.class,
          DaggerAppComponent.this.activityCenterActivitySubcomponentBuilderProvider);
      mapBuilder.put(QuickLoginGuideActivity.class,
          DaggerAppComponent.this.quickLoginGuideActivitySubcomponentBuilderProvider);
      mapBuilder.put(UnregisterActivity.class, DaggerAppComponent.this.unregisterActivitySubcomponentBuilderProvider);
      mapBuilder.put(BindPhoneActivity.class, DaggerAppComponent.this.bindPhoneActivitySubcomponentBuilderProvider);
      mapBuilder.put(WebActivity.class, DaggerAppComponent.this.webActivitySubcomponentBuilderProvider);
      mapBuilder.put(RewardVideoActivity.class, DaggerAppComponent.this.rewardVideoActivitySubcomponentBuilderProvider);
      mapBuilder.put(WalletActivity.class, DaggerAppComponent.this.walletActivitySubcomponentBuilderProvider);
      mapBuilder.put(CoinStoreActivity.class, DaggerAppComponent.this.coinStoreActivitySubcomponentBuilderProvider);
      mapBuilder.put(OrderStateActivity.class, DaggerAppComponent.this.orderStateActivitySubcomponentBuilderProvider);
      mapBuilder.put(SecurityAuthActivity.class, DaggerAppComponent.this.securityAuthActivitySubcomponentBuilderProvider);
      mapBuilder.put(SecurityAuthManagerActivity.class,
          DaggerAppComponent.this.securityAuthManagerActivitySubcomponentBuilderProvider);
      mapBuilder.put(PersonalRecommendActivity.class,
          DaggerAppComponent.this.personalRecommendActivitySubcomponentBuilderProvider);
      mapBuilder.put(PermissionCenterActivity.class,
          DaggerAppComponent.this.permissionCenterActivitySubcomponentBuilderProvider);
      mapBuilder.put(YouthModeActivity.class, DaggerAppComponent.this.youthModeActivitySubcomponentBuilderProvider);
      mapBuilder.put(YouthModePwdActivity.class, DaggerAppComponent.this.youthModePwdActivitySubcomponentBuilderProvider);
      // The fragment entries use this subcomponent's own providers rather than
      // DaggerAppComponent.this. They are the only entries specific to the login screen.
      mapBuilder.put(SimActiveFragment.class, simActiveFragmentSubcomponentBuilderProvider);
      mapBuilder.put(VerifyCodeFragment.class, verifyCodeFragmentSubcomponentBuilderProvider);
      mapBuilder.put(QuickLoginFragment.class, quickLoginFragmentSubcomponentBuilderProvider);
      return mapBuilder.build();
    }
  }
}
