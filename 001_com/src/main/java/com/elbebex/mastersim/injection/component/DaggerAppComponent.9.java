package com.elbebex.mastersim.injection.component;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import com.elbebex.mastersim.Navigator;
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
import com.elbebex.mastersim.injection.module.AppModule_WalletActivityInjector;
import com.elbebex.mastersim.model.ActivityDialogModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.AppTrunk;
import com.elbebex.mastersim.model.api.QuickLogin;
import com.elbebex.mastersim.model.api.UserProfile;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.pangolinad.ads.RewardVideoActivity;
import com.elbebex.mastersim.tools.QuickLoginUtils;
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
import com.elbebex.mastersim.view.quicklogin.QuickLoginGuideActivityModule_QuickLoginGuideFragmentModuleInjector;
import com.elbebex.mastersim.view.quicklogin.QuickLoginGuideFragment;
import com.elbebex.mastersim.view.quicklogin.QuickLoginGuideFragment_MembersInjector;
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
 * Application component holding one Provider per activity subcomponent builder. These providers
 * are the values of the class-to-builder map used for dispatching injection.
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
   * Activity-scoped subcomponent for QuickLoginGuideActivity. It owns the memoized activity
   * provider and creates the nested fragment subcomponent, whose injections reuse that provider.
   */
  private final class QuickLoginGuideActivitySubcomponentImpl
      implements AppModule_QuickLoginGuideActivityInjector.QuickLoginGuideActivitySubcomponent {

    // Maps every injectable activity and fragment class to the builder of its subcomponent.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      // Every activity and fragment that can be injected is keyed here by its exact Class object
      // to a Provider of its subcomponent builder. The presize of 37 matches the put calls: 36
      // activity classes plus QuickLoginGuideFragment. Adding or removing an entry should keep
      // that count in step. The raw (Provider) casts are needed because Java generics are
      // invariant, so a Provider of a specific Builder is not a
      // Provider<AndroidInjector.Factory<?>>. Each map value is a Provider, so a fresh builder is
      // fetched on every lookup rather than one builder being shared.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(37).put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider).put(MessageCenterActivity.class, (Provider) messageCenterActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(ActivatingActivity.class, (Provider) activatingActivitySubcomponentBuilderProvider).put(ActivatedActivity.class, (Provider) activatedActivitySubcomponentBuilderProvider).put(WayToActiveActivity.class, (Provider) wayToActiveActivitySubcomponentBuilderProvider).put(FreeTrafficActivity.class, (Provider) freeTrafficActivitySubcomponentBuilderProvider).put(FeedbackActivity.class, (Provider) feedbackActivitySubcomponentBuilderProvider).put(FeedbackListActivity.class, (Provider) feedbackListActivitySubcomponentBuilderProvider).put(FeedbackDetailsActivity.class, (Provider) feedbackDetailsActivitySubcomponentBuilderProvider).put(ServiceVerifyCodeActivity.class, (Provider) serviceVerifyCodeActivitySubcomponentBuilderProvider).put(UserRewardActivity.class, (Provider) userRewardActivitySubcomponentBuilderProvider).put(TrafficPoolActivity.class, (Provider) trafficPoolActivitySubcomponentBuilderProvider).put(CashRewardActivity.class, (Provider) cashRewardActivitySubcomponentBuilderProvider).put(CashRewardDetailActivity.class, (Provider) cashRewardDetailActivitySubcomponentBuilderProvider).put(AuthActivity.class, (Provider) authActivitySubcomponentBuilderProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider).put(ServicesActivity.class, (Provider) servicesActivitySubcomponentBuilderProvider).put(MineSettingsActivity.class, (Provider) mineSettingsActivitySubcomponentBuilderProvider).put(InviteActivity.class, (Provider) inviteActivitySubcomponentBuilderProvider).put(InviteRewardActivity.class, (Provider) inviteRewardActivitySubcomponentBuilderProvider).put(ActivityCenterActivity.class, (Provider) activityCenterActivitySubcomponentBuilderProvider).put(QuickLoginGuideActivity.class, (Provider) quickLoginGuideActivitySubcomponentBuilderProvider).put(UnregisterActivity.class, (Provider) unregisterActivitySubcomponentBuilderProvider).put(BindPhoneActivity.class, (Provider) bindPhoneActivitySubcomponentBuilderProvider).put(WebActivity.class, (Provider) webActivitySubcomponentBuilderProvider).put(RewardVideoActivity.class, (Provider) rewardVideoActivitySubcomponentBuilderProvider).put(WalletActivity.class, (Provider) walletActivitySubcomponentBuilderProvider).put(CoinStoreActivity.class, (Provider) coinStoreActivitySubcomponentBuilderProvider).put(OrderStateActivity.class, (Provider) orderStateActivitySubcomponentBuilderProvider).put(SecurityAuthActivity.class, (Provider) securityAuthActivitySubcomponentBuilderProvider).put(SecurityAuthManagerActivity.class, (Provider) securityAuthManagerActivitySubcomponentBuilderProvider).put(PersonalRecommendActivity.class, (Provider) personalRecommendActivitySubcomponentBuilderProvider).put(PermissionCenterActivity.class, (Provider) permissionCenterActivitySubcomponentBuilderProvider).put(YouthModeActivity.class, (Provider) youthModeActivitySubcomponentBuilderProvider).put(YouthModePwdActivity.class, (Provider) youthModePwdActivitySubcomponentBuilderProvider).put(QuickLoginGuideFragment.class, (Provider) quickLoginGuideFragmentSubcomponentBuilderProvider).build();
    }

    private void initialize(final QuickLoginGuideActivity activity) {
          // Each get() returns a new builder, because a builder holds one seeded fragment. Sharing
          // a builder would let a second fragment overwrite the first one's seed before build().
          this.quickLoginGuideFragmentSubcomponentBuilderProvider = new javax.inject.Provider<QuickLoginGuideActivityModule_QuickLoginGuideFragmentModuleInjector.QuickLoginGuideFragmentSubcomponent.Builder>() {
            @Override
            public QuickLoginGuideActivityModule_QuickLoginGuideFragmentModuleInjector.QuickLoginGuideFragmentSubcomponent.Builder get() {
              return new QuickLoginGuideFragmentSubcomponentBuilder();
            }
          };
          // Wraps the seeded activity as a Provider. It must be assigned before the next line,
          // which reads this field to build activityProvider.
          this.seedInstanceProvider = InstanceFactory.create(activity);
          // DoubleCheck memoizes its delegate, so every activityProvider.get() in this
          // subcomponent returns the same QuickLoginGuideActivity instance passed to initialize.
          this.activityProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
    }

    private QuickLoginGuideActivity injectQuickLoginGuideActivity(
        QuickLoginGuideActivity instance) {
      // Only the base-class members are injected for this activity. Its preferences, fragment
      // injector and online config are set in this order, each from a provider of the outer
      // component.
      BaseFragmentActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      // The fragment injector is handed to the activity so fragments attached to it can be
      // injected through the class-to-builder map built above. QuickLoginGuideFragment resolves
      // through the entry this subcomponent adds.
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(instance, provideOnlineConfigModelProvider.get());
      return instance;
    }

    /**
     * This constructor is private, so instances are created only through
     * QuickLoginGuideActivitySubcomponentBuilder.build(), after the activity has been checked for
     * null and presence.
     */
    private QuickLoginGuideActivitySubcomponentImpl(QuickLoginGuideActivity activity) {
      initialize(activity);
    }

    @Override
    public void inject(final QuickLoginGuideActivity activity) {
      // Injection fills fields on the given activity in place. The return value of the helper is
      // not needed.
      injectQuickLoginGuideActivity(activity);
    }

    /**
     * Builder for the fragment subcomponent. Each instance is used for one fragment: seedInstance
     * must come before build().
     */
    private final class QuickLoginGuideFragmentSubcomponentBuilder
        extends QuickLoginGuideActivityModule_QuickLoginGuideFragmentModuleInjector.QuickLoginGuideFragmentSubcomponent.Builder {
      private QuickLoginGuideFragment seedInstance;

      @Override
      public QuickLoginGuideActivityModule_QuickLoginGuideFragmentModuleInjector.QuickLoginGuideFragmentSubcomponent build() {
        // build() refuses to proceed until seedInstance has been called. A builder that skipped
        // seeding fails here with an IllegalStateException naming QuickLoginGuideFragment, rather
        // than later during injection.
        Preconditions.checkBuilderRequirement(seedInstance, QuickLoginGuideFragment.class);
        return new QuickLoginGuideFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(final QuickLoginGuideFragment fragment) {
        // A null fragment is rejected at seed time with a NullPointerException, so build() never
        // sees a null that was set on purpose.
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Fragment subcomponent nested inside the activity subcomponent, so it can read the activity's
     * activityProvider as well as the outer component's providers.
     */
    private final class QuickLoginGuideFragmentSubcomponentImpl
        implements QuickLoginGuideActivityModule_QuickLoginGuideFragmentModuleInjector.QuickLoginGuideFragmentSubcomponent {
      /**
       * The fragment argument is not stored. Everything injected into the fragment comes from the
       * enclosing activity subcomponent and the outer component, so every fragment built here sees
       * the same activity instance.
       */
      private QuickLoginGuideFragmentSubcomponentImpl(final QuickLoginGuideFragment fragment) {
      }

      private QuickLoginGuideFragment injectQuickLoginGuideFragment(QuickLoginGuideFragment instance) {
        // The parent activity, the activity context (next line) and injectActivity below all
        // receive the one memoized activity. With activityProvider unset they would have nothing
        // to resolve.
        BaseMviFragment_MembersInjector.injectParentActivity(instance, activityProvider.get());
        BaseMviFragment_MembersInjector.injectActivityContext(instance, activityProvider.get());
        BaseMviFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
        // The remaining dependencies come from providers of the outer component. get() is called
        // once per injection, and whether each call yields a shared object depends on how that
        // provider was scoped.
        QuickLoginGuideFragment_MembersInjector.injectUserModel(instance, provideUserModuleProvider.get());
        QuickLoginGuideFragment_MembersInjector.injectQuickLogin(instance, quickLoginProvider.get());
        QuickLoginGuideFragment_MembersInjector.injectAppTrunk(instance, appTrunkProvider.get());
        QuickLoginGuideFragment_MembersInjector.injectUserProfile(instance, requestUserProfileProvider.get());
        QuickLoginGuideFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        QuickLoginGuideFragment_MembersInjector.injectActivity(instance, activityProvider.get());
        QuickLoginGuideFragment_MembersInjector.injectToastHelper(instance, provideToastHelperProvider.get());
        QuickLoginGuideFragment_MembersInjector.injectActivityDialogModel(instance, provideActivityDialogModelProvider.get());
        QuickLoginGuideFragment_MembersInjector.injectQuickLoginUtils(instance, provideQuickLoginUtilsProvider.get());
        return instance;
      }

      @Override
      public void inject(final QuickLoginGuideFragment fragment) {
        // Fields are set directly on the given fragment. The subcomponent must have been built
        // from the builder above for the activityProvider it reads to exist.
        injectQuickLoginGuideFragment(fragment);
      }
    }
  }

  /**
   * Builder for the activity subcomponent, reached through the Provider stored in
   * quickLoginGuideActivitySubcomponentBuilderProvider. One seeded activity per build.
   */
  private final class QuickLoginGuideActivitySubcomponentBuilder
      extends AppModule_QuickLoginGuideActivityInjector.QuickLoginGuideActivitySubcomponent.Builder {
    private QuickLoginGuideActivity seedInstance;

    @Override
    public AppModule_QuickLoginGuideActivityInjector.QuickLoginGuideActivitySubcomponent build() {
      // An unseeded builder fails here with an IllegalStateException naming
      // QuickLoginGuideActivity, before any subcomponent is created.
      Preconditions.checkBuilderRequirement(seedInstance, QuickLoginGuideActivity.class);
      return new QuickLoginGuideActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(final QuickLoginGuideActivity activity) {
      // Null is rejected immediately, so the seed held by this builder is always non-null once
      // set. Calling seedInstance again replaces the earlier activity.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }
}
