package com.elbebex.mastersim.injection.component;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.SplashActivity;
import com.elbebex.mastersim.base.activity.BaseActivity_MembersInjector;
import com.elbebex.mastersim.base.activity.BaseFragmentActivity_MembersInjector;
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
import com.elbebex.mastersim.model.FeedbackListModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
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
import com.elbebex.mastersim.view.feedback.FeedbackDetailsActivity_MembersInjector;
import com.elbebex.mastersim.view.feedback.FeedbackListActivity;
import com.elbebex.mastersim.view.feedback.FeedbackListActivityModule_FeedbackListFragmentInjector;
import com.elbebex.mastersim.view.feedback.FeedbackListFragment;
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
 * Root injection graph for the application. It holds app-wide model providers and one builder
 * provider per activity, so each activity gets its own short-lived subcomponent while sharing the
 * same model providers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The application object this component was created with.
   */
  private final MainApplication seedInstance;

  private Provider<MainApplication> seedInstanceProvider;

  /**
   * App-wide providers. Every subcomponent below reads from these fields rather than keeping its
   * own copies, so all activities draw from one provider per model type.
   */
  private Provider<UserModel> provideUserModuleProvider;

  private Provider<OnlineConfigModel> provideOnlineConfigModelProvider;

  private Provider<FeedbackListModel> provideFeedbackListModelProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Each builder provider is looked up by activity class in the dispatch map. Calling get() on it
   * yields a builder for that activity's subcomponent.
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

  private Provider<AppModule_FeedbackDetailsActivityInjector.FeedbackDetailsActivitySubcomponent.Builder>
      feedbackDetailsActivitySubcomponentBuilderProvider;

  private Provider<AppModule_ServiceVerifyCodeActivity.ServiceVerifyCodeActivitySubcomponent.Builder>
      serviceVerifyCodeActivitySubcomponentBuilderProvider;

  private Provider<AppModule_CashRewardActivityInjector.CashRewardActivitySubcomponent.Builder>
      cashRewardActivitySubcomponentBuilderProvider;

  private Provider<AppModule_CashRewardDetailActivityInjector.CashRewardDetailActivitySubcomponent.Builder>
      cashRewardDetailActivitySubcomponentBuilderProvider;

  private Provider<AppModule_AuthActivityInjector.AuthActivitySubcomponent.Builder>
      authActivitySubcomponentBuilderProvider;

  private Provider<AppModule_LoginActivityInjector.LoginActivitySubcomponent.Builder>
      loginActivitySubcomponentBuilderProvider;

  private Provider<AppModule_MineSettingsActivityInjector.MineSettingsActivitySubcomponent.Builder>
      mineSettingsActivitySubcomponentBuilderProvider;

  private Provider<AppModule_InviteActivityInjector.InviteActivitySubcomponent.Builder>
      inviteActivitySubcomponentBuilderProvider;

  private Provider<AppModule_InviteRewardActivityInjector.InviteRewardActivitySubcomponent.Builder>
      inviteRewardActivitySubcomponentBuilderProvider;

  private Provider<AppModule_ActivityCenterActivityInjector.ActivityCenterActivitySubcomponent.Builder>
      activityCenterActivitySubcomponentBuilderProvider;

  private Provider<AppModule_QuickLoginGuideActivityInjector.QuickLoginGuideActivitySubcomponent.Builder>
      quickLoginGuideActivitySubcomponentBuilderProvider;

  private Provider<AppModule_BindPhoneActivityInjector.BindPhoneActivitySubcomponent.Builder>
      bindPhoneActivitySubcomponentBuilderProvider;

  private Provider<AppModule_RewardVideoActivityInjector.RewardVideoActivitySubcomponent.Builder>
      rewardVideoActivitySubcomponentBuilderProvider;

  private Provider<AppModule_CoinStoreActivityInjector.CoinStoreActivitySubcomponent.Builder>
      coinStoreActivitySubcomponentBuilderProvider;

  private Provider<AppModule_OrderStateActivityInjector.OrderStateActivitySubcomponent.Builder>
      orderStateActivitySubcomponentBuilderProvider;

  private Provider<AppModule_SecurityAuthActivityInjector.SecurityAuthActivitySubcomponent.Builder>
      securityAuthActivitySubcomponentBuilderProvider;

  private Provider<AppModule_SecurityAuthManagerActivityInjector.SecurityAuthManagerActivitySubcomponent.Builder>
      securityAuthManagerActivitySubcomponentBuilderProvider;

  private Provider<AppModule_PersonalRecommendActivityInjector.PersonalRecommendActivitySubcomponent.Builder>
      personalRecommendActivitySubcomponentBuilderProvider;

  private Provider<AppModule_PermissionCenterActivityInjector.PermissionCenterActivitySubcomponent.Builder>
      permissionCenterActivitySubcomponentBuilderProvider;

  /**
   * Subcomponent for FeedbackListActivity. It is the only one here that also injects a fragment,
   * so it keeps its own fragment builder provider and its own dispatch map.
   */
  private final class FeedbackListActivitySubcomponentImpl
      implements AppModule_FeedbackListActivityInjector.FeedbackListActivitySubcomponent {
    /**
     * Provider for the seed activity, set in initialize().
     */
    private Provider<FeedbackListActivity> seedInstanceProvider;

    private Provider<Activity> activityProvider;

    /**
     * Owned by this subcomponent rather than the root, because the fragment is injected within a
     * FeedbackListActivity.
     */
    private Provider<FeedbackListActivityModule_FeedbackListFragmentInjector.FeedbackListFragmentSubcomponent.Builder>
        feedbackListFragmentSubcomponentBuilderProvider;

    /**
     * Fields are filled by initialize() before the first inject() call.
     */
    private FeedbackListActivitySubcomponentImpl(FeedbackListActivity seedInstance) {
      initialize(seedInstance);
    }

    /**
     * Builds a new dispatching injector on each call. It uses only the class-keyed map; the
     * string-keyed map is always empty, so lookups by class name find nothing.
     */
    @SuppressWarnings("unchecked")
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newInstance(
          getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    // Maps every injectable activity and fragment class to its subcomponent builder provider.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The size passed here must match the number of put() calls: 36 activities plus
      // FeedbackListFragment makes 37. Update it when an entry is added or removed. The raw
      // (Provider) casts are needed because each field is typed to a specific Builder. Java
      // generics are invariant, so Provider<XBuilder> is not a
      // Provider<AndroidInjector.Factory<?>>. A class put twice would map to only one provider, so
      // keep each key unique.
      return  MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>
      newMapBuilder(37)
          .put(
              SplashActivity.class,
              (Provider) DaggerAppComponent.this.splashActivitySubcomponentBuilderProvider)
          .put(
              MessageCenterActivity.class,
              (Provider) DaggerAppComponent.this.messageCenterActivitySubcomponentBuilderProvider)
          .put(
              MainActivity.class,
              (Provider) DaggerAppComponent.this.mainActivitySubcomponentBuilderProvider)
          .put(
              ActivatingActivity.class,
              (Provider) DaggerAppComponent.this.activatingActivitySubcomponentBuilderProvider)
          .put(
              ActivatedActivity.class,
              (Provider) DaggerAppComponent.this.activatedActivitySubcomponentBuilderProvider)
          .put(
              WayToActiveActivity.class,
              (Provider) DaggerAppComponent.this.wayToActiveActivitySubcomponentBuilderProvider)
          .put(
              FreeTrafficActivity.class,
              (Provider) DaggerAppComponent.this.freeTrafficActivitySubcomponentBuilderProvider)
          .put(
              FeedbackActivity.class,
              (Provider) DaggerAppComponent.this.feedbackActivitySubcomponentBuilderProvider)
          .put(
              FeedbackListActivity.class,
              (Provider) DaggerAppComponent.this.feedbackListActivitySubcomponentBuilderProvider)
          .put(
              FeedbackDetailsActivity.class,
              (Provider) DaggerAppComponent.this.feedbackDetailsActivitySubcomponentBuilderProvider)
          .put(
              ServiceVerifyCodeActivity.class,
              (Provider)
                  DaggerAppComponent.this.serviceVerifyCodeActivitySubcomponentBuilderProvider)
          .put(
              UserRewardActivity.class,
              (Provider) DaggerAppComponent.this.userRewardActivitySubcomponentBuilderProvider)
          .put(
              TrafficPoolActivity.class,
              (Provider) DaggerAppComponent.this.trafficPoolActivitySubcomponentBuilderProvider)
          .put(
              CashRewardActivity.class,
              (Provider) DaggerAppComponent.this.cashRewardActivitySubcomponentBuilderProvider)
          .put(
              CashRewardDetailActivity.class,
              (Provider)
                  DaggerAppComponent.this.cashRewardDetailActivitySubcomponentBuilderProvider)
          .put(
              AuthActivity.class,
              (Provider) DaggerAppComponent.this.authActivitySubcomponentBuilderProvider)
          .put(
              LoginActivity.class,
              (Provider) DaggerAppComponent.this.loginActivitySubcomponentBuilderProvider)
          .put(
              ServicesActivity.class,
              (Provider) DaggerAppComponent.this.servicesActivitySubcomponentBuilderProvider)
          .put(
              MineSettingsActivity.class,
              (Provider) DaggerAppComponent.this.mineSettingsActivitySubcomponentBuilderProvider)
          .put(
              InviteActivity.class,
              (Provider) DaggerAppComponent.this.inviteActivitySubcomponentBuilderProvider)
          .put(
              InviteRewardActivity.class,
              (Provider) DaggerAppComponent.this.inviteRewardActivitySubcomponentBuilderProvider)
          .put(
              ActivityCenterActivity.class,
              (Provider)
                  DaggerAppComponent.this.activityCenterActivitySubcomponentBuilderProvider)
          .put(
              QuickLoginGuideActivity.class,
              (Provider)
                  DaggerAppComponent.this.quickLoginGuideActivitySubcomponentBuilderProvider)
          .put(
              UnregisterActivity.class,
              (Provider) DaggerAppComponent.this.unregisterActivitySubcomponentBuilderProvider)
          .put(
              BindPhoneActivity.class,
              (Provider) DaggerAppComponent.this.bindPhoneActivitySubcomponentBuilderProvider)
          .put(
              WebActivity.class,
              (Provider) DaggerAppComponent.this.webActivitySubcomponentBuilderProvider)
          .put(
              RewardVideoActivity.class,
              (Provider) DaggerAppComponent.this.rewardVideoActivitySubcomponentBuilderProvider)
          .put(
              WalletActivity.class,
              (Provider) DaggerAppComponent.this.walletActivitySubcomponentBuilderProvider)
          .put(
              CoinStoreActivity.class,
              (Provider) DaggerAppComponent.this.coinStoreActivitySubcomponentBuilderProvider)
          .put(
              OrderStateActivity.class,
              (Provider) DaggerAppComponent.this.orderStateActivitySubcomponentBuilderProvider)
          .put(
              SecurityAuthActivity.class,
              (Provider) DaggerAppComponent.this.securityAuthActivitySubcomponentBuilderProvider)
          .put(
              SecurityAuthManagerActivity.class,
              (Provider)
                  DaggerAppComponent.this.securityAuthManagerActivitySubcomponentBuilderProvider)
          .put(
              PersonalRecommendActivity.class,
              (Provider)
                  DaggerAppComponent.this.personalRecommendActivitySubcomponentBuilderProvider)
          .put(
              PermissionCenterActivity.class,
              (Provider)
                  DaggerAppComponent.this.permissionCenterActivitySubcomponentBuilderProvider)
          .put(
              YouthModeActivity.class,
              (Provider) DaggerAppComponent.this.youthModeActivitySubcomponentBuilderProvider)
          .put(
              YouthModePwdActivity.class,
              (Provider) DaggerAppComponent.this.youthModePwdActivitySubcomponentBuilderProvider)
          .put(FeedbackListFragment.class, (Provider) feedbackListFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * The fragment provider must be assigned here, before any inject() call, because the dispatch
     * map reads the field when it is built.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final FeedbackListActivity seedInstance) {
      // Each get() returns a new builder, so every fragment instance is built into its own
      // subcomponent and shares no per-fragment state with the others.
      this.feedbackListFragmentSubcomponentBuilderProvider =
          new Provider<FeedbackListActivityModule_FeedbackListFragmentInjector.FeedbackListFragmentSubcomponent.Builder>() {
            @Override
            public FeedbackListActivityModule_FeedbackListFragmentInjector.FeedbackListFragmentSubcomponent.Builder get() {
              return new FeedbackListFragmentSubcomponentBuilder();
            }
          };
      this.seedInstanceProvider = InstanceFactory.create(seedInstance);
      // The raw cast widens Provider<FeedbackListActivity> to Provider<Activity>. DoubleCheck
      // makes every get() return the same instance after the first.
      this.activityProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
    }

    /**
     * Entry point used by the dispatching injector for this activity class.
     */
    @Override
    public void inject(FeedbackListActivity activity) {
      injectFeedbackListActivity(activity);
    }

    /**
     * Field injection for the BaseFragmentActivity members. The fragment injector is created per
     * call here, so each injected activity gets its own dispatcher over the map above.
     */
    private FeedbackListActivity injectFeedbackListActivity(FeedbackListActivity instance) {
      BaseFragmentActivity_MembersInjector.injectSharedPreferences(
          instance, provideSharedPreferencesProvider.get());
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(
          instance, provideOnlineConfigModelProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for FeedbackDetailsActivity. The seed is accepted but not stored, because
   * everything this activity needs comes from the root's app-wide providers.
   */
  private final class FeedbackDetailsActivitySubcomponentImpl
      implements AppModule_FeedbackDetailsActivityInjector.FeedbackDetailsActivitySubcomponent {
    private FeedbackDetailsActivitySubcomponentImpl(FeedbackDetailsActivity seedInstance) {}

    @Override
    public void inject(FeedbackDetailsActivity activity) {
      injectFeedbackDetailsActivity(activity);
    }

    /**
     * Uses the BaseActivity injector, not the BaseFragmentActivity one, so this activity gets no
     * fragment injector. It receives shared preferences and online config, then the user and
     * feedback-list models declared on FeedbackDetailsActivity.
     */
    private FeedbackDetailsActivity injectFeedbackDetailsActivity(FeedbackDetailsActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(
          instance, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectOnlineConfigModel(
          instance, provideOnlineConfigModelProvider.get());
      FeedbackDetailsActivity_MembersInjector.injectUserModel(
          instance, provideUserModuleProvider.get());
      FeedbackDetailsActivity_MembersInjector.injectFeedbackListModel(
          instance, provideFeedbackListModelProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the FeedbackDetailsActivity subcomponent. seedInstance() must be called before
   * build(); AndroidInjector.Builder.create() does both in that order.
   */
  private final class FeedbackDetailsActivitySubcomponentBuilder
      extends AppModule_FeedbackDetailsActivityInjector.FeedbackDetailsActivitySubcomponent.Builder {
    private FeedbackDetailsActivity seedInstance;

    @Override
    public AppModule_FeedbackDetailsActivityInjector.FeedbackDetailsActivitySubcomponent build() {
      // build() without a prior seedInstance() fails here with IllegalStateException, not later at
      // inject time.
      if (seedInstance == null) {
        throw new IllegalStateException(FeedbackDetailsActivity.class.getCanonicalName()
            + " must be set");
      }
      return new FeedbackDetailsActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(FeedbackDetailsActivity instance) {
      // A null activity is rejected at once by checkNotNull, so a successfully built subcomponent
      // always had a non-null seed.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for ServiceVerifyCodeActivity. The seed is accepted but not stored.
   */
  private final class ServiceVerifyCodeActivitySubcomponentImpl
      implements AppModule_ServiceVerifyCodeActivity.ServiceVerifyCodeActivitySubcomponent {
    private ServiceVerifyCodeActivitySubcomponentImpl(ServiceVerifyCodeActivity seedInstance) {}

    @Override
    public void inject(ServiceVerifyCodeActivity activity) {
      injectServiceVerifyCodeActivity(activity);
    }
  }

  /**
   * Builder for the ServiceVerifyCodeActivity subcomponent, with the same contract as the
   * FeedbackDetailsActivity builder: set the seed first, then build.
   */
  private final class ServiceVerifyCodeActivitySubcomponentBuilder
      extends AppModule_ServiceVerifyCodeActivity.ServiceVerifyCodeActivitySubcomponent.Builder {
    private ServiceVerifyCodeActivity seedInstance;

    @Override
    public AppModule_ServiceVerifyCodeActivity.ServiceVerifyCodeActivitySubcomponent build() {
      // Fails fast with IllegalStateException when build() runs before seedInstance().
      if (seedInstance == null) {
        throw new IllegalStateException(ServiceVerifyCodeActivity.class.getCanonicalName()
            + " must be set");
      }
      return new ServiceVerifyCodeActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(ServiceVerifyCodeActivity instance) {
      // A null activity is rejected here, so build() only sees a non-null seed or none at all.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}
