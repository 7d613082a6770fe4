package com.elbebex.mastersim.injection.component;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.activity.BaseFragmentActivity_MembersInjector;
import com.elbebex.mastersim.base.fragment.BaseV4Fragment_MembersInjector;
import com.elbebex.mastersim.config.ShareConfig;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.dialogs.ScratchDialogFragment;
import com.elbebex.mastersim.dialogs.ScratchDialogFragment_MembersInjector;
import com.elbebex.mastersim.feed.FeedFragment;
import com.elbebex.mastersim.injection.module.AppModule_MainActivityInjector;
import com.elbebex.mastersim.model.ActivityCenterModel;
import com.elbebex.mastersim.model.CashRewardModel;
import com.elbebex.mastersim.model.CashTaskModel;
import com.elbebex.mastersim.model.HomeDataModel;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.MessageModel;
import com.elbebex.mastersim.model.TrafficPoolModel;
import com.elbebex.mastersim.model.UpdateModel;
import com.elbebex.mastersim.model.UsageCacheModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.UserRewardModel;
import com.elbebex.mastersim.model.WalletModel;
import com.elbebex.mastersim.model.api.AppTrunk;
import com.elbebex.mastersim.model.api.ApplyActivityUpgrade;
import com.elbebex.mastersim.model.api.Balance;
import com.elbebex.mastersim.model.api.EditUser;
import com.elbebex.mastersim.model.api.InitialDevice;
import com.elbebex.mastersim.model.api.ShareReward;
import com.elbebex.mastersim.model.api.UploadAvatar;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.ToastHelper;
import com.elbebex.mastersim.view.main.MainActivity;
import com.elbebex.mastersim.view.main.MainActivityModule_FeedFragmentInjector;
import com.elbebex.mastersim.view.main.MainActivityModule_MineParentFragmentInjector;
import com.elbebex.mastersim.view.main.MainActivityModule_ScratchDialogFragmentInjector;
import com.elbebex.mastersim.view.main.MainActivityModule_TrafficUsageCUFragmentInjector;
import com.elbebex.mastersim.view.main.MainActivityModule_TrafficUsageChargeOnlyFragmentInjector;
import com.elbebex.mastersim.view.main.MainActivity_MembersInjector;
import com.elbebex.mastersim.view.main.trafficusage.TrafficUsageCUFragment;
import com.elbebex.mastersim.view.main.trafficusage.TrafficUsageCUFragment_MembersInjector;
import com.elbebex.mastersim.view.main.trafficusage.TrafficUsageChargeOnlyFragment;
import com.elbebex.mastersim.view.main.trafficusage.TrafficUsageChargeOnlyFragment_MembersInjector;
import com.elbebex.mastersim.view.mine.MineParentFragment;
import com.elbebex.mastersim.view.mine.MineParentFragment_MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * App-wide component: each Provider field is read lazily through get() at the moment a member is
 * injected. So every field must be assigned before the first activity or fragment is injected, or
 * that get() fails with a NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The application instance the component was created for. It is final and is handed unchanged to
   * each MainActivity.
   */
  private final MainApplication seedInstance;

  private Provider<Navigator> navigatorProvider;

  private Provider<OnlineConfigModel> provideOnlineConfigModelProvider;

  private Provider<UserModel> provideUserModuleProvider;

  private Provider<WalletModel> provideWalletModelProvider;

  private Provider<AppTrunk> appTrunkProvider;

  private Provider<ApplyActivityUpgrade> applyActivityUpgradeProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<Balance> balanceProvider;

  private Provider<ShareConfig> provideShareConfigProvider;

  private Provider<UploadAvatar> uploadAvatarProvider;

  private Provider<EditUser> editUserProvider;

  private Provider<UsageCacheModel> provideUsageCacheModelProvider;

  private Provider<HomeDataModel> provideHomeDataCacheModelProvider;

  private Provider<ActivityCenterModel> provideActivityCenterModelProvider;

  private Provider<UserRewardModel> provideUserRewardModelProvider;

  private Provider<CashRewardModel> provideCashRewardModelProvider;

  private Provider<TrafficPoolModel> provideTrafficPoolModelProvider;

  private Provider<ToastHelper> provideToastHelperProvider;

  private Provider<MessageModel> provideMessageModelProvider;

  private Provider<ShareReward> shareRewardProvider;

  private Provider<CashTaskModel> provideCashTaskModelProvider;

  private Provider<WebUrls> provideWebUrlsProvider;

  private Provider<InitialDevice> initialDeviceProvider;

  private Provider<String[]> providePermissionListProvider;

  private Provider<LocationModel> provideLocationModelProvider;

  private Provider<UpdateModel> provideUpdateModelProvider;

  /**
   * Non-static inner class, so it reads the application-level providers through the enclosing
   * DaggerAppComponent.this. Only activityProvider is held per activity. One instance serves one
   * MainActivity.
   */
  private final class MainActivitySubcomponentImpl
      implements AppModule_MainActivityInjector.MainActivitySubcomponent {
    /**
     * The activity this subcomponent was created for. Fragments below receive it as their
     * MainActivity.
     */
    private final MainActivity seedInstance;

    private Provider<Activity> activityProvider;

    /**
     * activityProvider is assigned by initialize, and every fragment injection below calls
     * activityProvider.get(). initialize must therefore stay in the constructor, before any
     * fragment builder from this subcomponent can run.
     */
    private MainActivitySubcomponentImpl(MainActivity seedInstance) {
      this.seedInstance = seedInstance;
      initialize(seedInstance);
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Base-class fields go first, then MainActivity's own. OnlineConfigModel is requested from the
     * same provider twice: once for the BaseFragmentActivity field and once for the MainActivity
     * field. Removing either call leaves one of the two fields unset.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseFragmentActivity_MembersInjector.injectSharedPreferences(
          instance, provideSharedPreferencesProvider.get());
      // Lets fragments hosted by this activity be injected through the builders declared in this
      // class.
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(
          instance, provideOnlineConfigModelProvider.get());
      // The application object this component was created with is handed over directly rather than
      // through a provider. Every MainActivity therefore receives that same instance.
      MainActivity_MembersInjector.injectMainApplication(instance, DaggerAppComponent.this.seedInstance);
      MainActivity_MembersInjector.injectInitialDevice(instance, initialDeviceProvider.get());
      MainActivity_MembersInjector.injectAppTrunk(instance, appTrunkProvider.get());
      MainActivity_MembersInjector.injectUpdateModel(instance, provideUpdateModelProvider.get());
      MainActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      MainActivity_MembersInjector.injectUserModel(instance, provideUserModuleProvider.get());
      MainActivity_MembersInjector.injectHomeDataModel(
          instance, provideHomeDataCacheModelProvider.get());
      MainActivity_MembersInjector.injectMessageModel(
          instance, provideMessageModelProvider.get());
      MainActivity_MembersInjector.injectShareReward(instance, shareRewardProvider.get());
      MainActivity_MembersInjector.injectToastHelper(
          instance, provideToastHelperProvider.get());
      MainActivity_MembersInjector.injectCashTaskModel(
          instance, provideCashTaskModelProvider.get());
      // Supplied by a method call rather than a stored provider. Each injection gets whatever
      // getNotificationUtils returns at that moment.
      MainActivity_MembersInjector.injectNotificationUtils(
          instance, getNotificationUtils());
      MainActivity_MembersInjector.injectPermissionList(
          instance, providePermissionListProvider.get());
      // WebUrls is shared by MainActivity and every fragment here except FeedFragment.
      MainActivity_MembersInjector.injectWebUrls(instance, provideWebUrlsProvider.get());
      MainActivity_MembersInjector.injectOnlineConfigModel(
          instance, provideOnlineConfigModelProvider.get());
      MainActivity_MembersInjector.injectLocationModel(
          instance, provideLocationModelProvider.get());
      return instance;
    }

    /**
     * Builder contract: seedInstance must be called with a non-null fragment before build(). A
     * null argument throws NullPointerException in seedInstance. Calling build() with no seed
     * throws IllegalStateException from checkBuilderRequirement. The other builders below follow
     * the same rule.
     */
    private final class FeedFragmentSubcomponentBuilder
        extends MainActivityModule_FeedFragmentInjector.FeedFragmentSubcomponent.Builder {
      private FeedFragment seedInstance;

      @Override
      public MainActivityModule_FeedFragmentInjector.FeedFragmentSubcomponent build() {
        // Throws IllegalStateException if seedInstance was never called.
        Preconditions.checkBuilderRequirement(seedInstance, FeedFragment.class);
        return new FeedFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(FeedFragment instance) {
        // A null fragment fails here with NullPointerException instead of later in build().
        Preconditions.checkNotNull(instance);
        this.seedInstance = instance;
      }
    }

    private final class MineParentFragmentSubcomponentBuilder
        extends MainActivityModule_MineParentFragmentInjector.MineParentFragmentSubcomponent.Builder {
      private MineParentFragment seedInstance;

      @Override
      public MainActivityModule_MineParentFragmentInjector.MineParentFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, MineParentFragment.class);
        return new MineParentFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(MineParentFragment instance) {
        Preconditions.checkNotNull(instance);
        this.seedInstance = instance;
      }
    }

    private final class ScratchDialogFragmentSubcomponentBuilder
        extends MainActivityModule_ScratchDialogFragmentInjector.ScratchDialogFragmentSubcomponent.Builder {
      private ScratchDialogFragment seedInstance;

      @Override
      public MainActivityModule_ScratchDialogFragmentInjector.ScratchDialogFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, ScratchDialogFragment.class);
        return new ScratchDialogFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(ScratchDialogFragment instance) {
        Preconditions.checkNotNull(instance);
        this.seedInstance = instance;
      }
    }

    private final class TrafficUsageCUFragmentSubcomponentImpl
        implements MainActivityModule_TrafficUsageCUFragmentInjector.TrafficUsageCUFragmentSubcomponent {

      /**
       * The constructor keeps nothing from the fragment. inject() works only on its argument, so
       * the seed given to the builder serves just to pass the non-null and set-before-build
       * checks.
       */
      private TrafficUsageCUFragmentSubcomponentImpl(TrafficUsageCUFragment fragment) {}

      @Override
      public void inject(TrafficUsageCUFragment fragment) {
        injectTrafficUsageCUFragment(fragment);
      }

      private TrafficUsageCUFragment injectTrafficUsageCUFragment(TrafficUsageCUFragment instance) {
        // Parent activity and activity context both come from activityProvider. The cast to
        // Context always holds, because Activity extends Context.
        BaseV4Fragment_MembersInjector.injectParentActivity(
            instance, activityProvider.get());
        BaseV4Fragment_MembersInjector.injectActivityContext(
            instance, (Context) activityProvider.get());
        BaseV4Fragment_MembersInjector.injectSharedPreferences(
            instance, provideSharedPreferencesProvider.get());
        TrafficUsageCUFragment_MembersInjector.injectUsageCacheModel(
            instance, provideUsageCacheModelProvider.get());
        TrafficUsageCUFragment_MembersInjector.injectHomeDataModel(
            instance, provideHomeDataCacheModelProvider.get());
        TrafficUsageCUFragment_MembersInjector.injectUserModel(
            instance, provideUserModuleProvider.get());
        // The concrete MainActivity is passed here, not the Activity from activityProvider. The
        // fragment is therefore tied to the MainActivity this subcomponent was built for.
        TrafficUsageCUFragment_MembersInjector.injectMainActivity(
            instance, MainActivitySubcomponentImpl.this.seedInstance);
        TrafficUsageCUFragment_MembersInjector.injectNavigator(
            instance, navigatorProvider.get());
        TrafficUsageCUFragment_MembersInjector.injectBalance(instance, balanceProvider.get());
        TrafficUsageCUFragment_MembersInjector.injectWebUrls(
            instance, provideWebUrlsProvider.get());
        TrafficUsageCUFragment_MembersInjector.injectOnlineConfigModel(
            instance, provideOnlineConfigModelProvider.get());
        return instance;
      }
    }

    private final class TrafficUsageCUFragmentSubcomponentBuilder
        extends MainActivityModule_TrafficUsageCUFragmentInjector.TrafficUsageCUFragmentSubcomponent.Builder {
      private TrafficUsageCUFragment seedInstance;

      @Override
      public MainActivityModule_TrafficUsageCUFragmentInjector.TrafficUsageCUFragmentSubcomponent build() {
        // Throws IllegalStateException when no fragment was seeded.
        Preconditions.checkBuilderRequirement(seedInstance, TrafficUsageCUFragment.class);
        return new TrafficUsageCUFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(TrafficUsageCUFragment instance) {
        Preconditions.checkNotNull(instance);
        this.seedInstance = instance;
      }
    }

    private final class TrafficUsageChargeOnlyFragmentSubcomponentImpl
        implements MainActivityModule_TrafficUsageChargeOnlyFragmentInjector.TrafficUsageChargeOnlyFragmentSubcomponent {

      /**
       * Stateless: inject() acts only on the fragment passed to it.
       */
      private TrafficUsageChargeOnlyFragmentSubcomponentImpl(TrafficUsageChargeOnlyFragment fragment) {}

      @Override
      public void inject(TrafficUsageChargeOnlyFragment fragment) {
        injectTrafficUsageChargeOnlyFragment(fragment);
      }

      /**
       * A subset of the CU fragment's members. There is no usage cache, home data, balance or
       * online config for the charge-only view.
       */
      private TrafficUsageChargeOnlyFragment injectTrafficUsageChargeOnlyFragment(TrafficUsageChargeOnlyFragment instance) {
        BaseV4Fragment_MembersInjector.injectParentActivity(
            instance, activityProvider.get());
        BaseV4Fragment_MembersInjector.injectActivityContext(
            instance, (Context) activityProvider.get());
        BaseV4Fragment_MembersInjector.injectSharedPreferences(
            instance, provideSharedPreferencesProvider.get());
        TrafficUsageChargeOnlyFragment_MembersInjector.injectUserModel(
            instance, provideUserModuleProvider.get());
        // Same concrete MainActivity as the CU fragment receives.
        TrafficUsageChargeOnlyFragment_MembersInjector.injectMainActivity(
            instance, MainActivitySubcomponentImpl.this.seedInstance);
        TrafficUsageChargeOnlyFragment_MembersInjector.injectNavigator(
            instance, navigatorProvider.get());
        TrafficUsageChargeOnlyFragment_MembersInjector.injectWebUrls(
            instance, provideWebUrlsProvider.get());
        return instance;
      }
    }

    private final class TrafficUsageChargeOnlyFragmentSubcomponentBuilder
        extends MainActivityModule_TrafficUsageChargeOnlyFragmentInjector.TrafficUsageChargeOnlyFragmentSubcomponent.Builder {
      private TrafficUsageChargeOnlyFragment seedInstance;

      @Override
      public MainActivityModule_TrafficUsageChargeOnlyFragmentInjector.TrafficUsageChargeOnlyFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, TrafficUsageChargeOnlyFragment.class);
        return new TrafficUsageChargeOnlyFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(TrafficUsageChargeOnlyFragment instance) {
        Preconditions.checkNotNull(instance);
        this.seedInstance = instance;
      }
    }

    private final class FeedFragmentSubcomponentImpl
        implements MainActivityModule_FeedFragmentInjector.FeedFragmentSubcomponent {

      /**
       * Stateless: the constructor argument is not kept.
       */
      private FeedFragmentSubcomponentImpl(FeedFragment fragment) {}

      @Override
      public void inject(FeedFragment fragment) {
        injectFeedFragment(fragment);
      }

      /**
       * Only the BaseV4Fragment fields are filled. FeedFragment has no injected members of its own
       * here.
       */
      private FeedFragment injectFeedFragment(FeedFragment instance) {
        BaseV4Fragment_MembersInjector.injectParentActivity(
            instance, activityProvider.get());
        BaseV4Fragment_MembersInjector.injectActivityContext(
            instance, (Context) activityProvider.get());
        BaseV4Fragment_MembersInjector.injectSharedPreferences(
            instance, provideSharedPreferencesProvider.get());
        return instance;
      }
    }

    private final class MineParentFragmentSubcomponentImpl
        implements MainActivityModule_MineParentFragmentInjector.MineParentFragmentSubcomponent {

      /**
       * Stateless: inject() receives the fragment again.
       */
      private MineParentFragmentSubcomponentImpl(MineParentFragment fragment) {}

      @Override
      public void inject(MineParentFragment fragment) {
        injectMineParentFragment(fragment);
      }

      private MineParentFragment injectMineParentFragment(MineParentFragment instance) {
        BaseV4Fragment_MembersInjector.injectParentActivity(
            instance, activityProvider.get());
        BaseV4Fragment_MembersInjector.injectActivityContext(
            instance, (Context) activityProvider.get());
        BaseV4Fragment_MembersInjector.injectSharedPreferences(
            instance, provideSharedPreferencesProvider.get());
        // The same activity reaches this fragment twice: through the base-class parent-activity
        // field and through MineParentFragment's own activity field.
        MineParentFragment_MembersInjector.injectActivity(instance, activityProvider.get());
        MineParentFragment_MembersInjector.injectUserModel(
            instance, provideUserModuleProvider.get());
        MineParentFragment_MembersInjector.injectHomeDataModel(
            instance, provideHomeDataCacheModelProvider.get());
        MineParentFragment_MembersInjector.injectUsageCacheModel(
            instance, provideUsageCacheModelProvider.get());
        MineParentFragment_MembersInjector.injectUserRewardModel(
            instance, provideUserRewardModelProvider.get());
        MineParentFragment_MembersInjector.injectCashRewardModel(
            instance, provideCashRewardModelProvider.get());
        MineParentFragment_MembersInjector.injectTrafficPoolModel(
            instance, provideTrafficPoolModelProvider.get());
        MineParentFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        MineParentFragment_MembersInjector.injectToastHelper(
            instance, provideToastHelperProvider.get());
        MineParentFragment_MembersInjector.injectUploadAvatar(
            instance, uploadAvatarProvider.get());
        MineParentFragment_MembersInjector.injectEditUser(instance, editUserProvider.get());
        MineParentFragment_MembersInjector.injectActivityCenterModel(
            instance, provideActivityCenterModelProvider.get());
        MineParentFragment_MembersInjector.injectWebUrls(
            instance, provideWebUrlsProvider.get());
        MineParentFragment_MembersInjector.injectShareConfig(
            instance, provideShareConfigProvider.get());
        MineParentFragment_MembersInjector.injectOnlineConfigModel(
            instance, provideOnlineConfigModelProvider.get());
        MineParentFragment_MembersInjector.injectWalletModel(
            instance, provideWalletModelProvider.get());
        return instance;
      }
    }

    private final class ScratchDialogFragmentSubcomponentImpl
        implements MainActivityModule_ScratchDialogFragmentInjector.ScratchDialogFragmentSubcomponent {

      /**
       * Stateless: the seeded dialog is not kept.
       */
      private ScratchDialogFragmentSubcomponentImpl(ScratchDialogFragment fragment) {}

      @Override
      public void inject(ScratchDialogFragment fragment) {
        injectScratchDialogFragment(fragment);
      }

      /**
       * This dialog does not go through BaseV4Fragment_MembersInjector, so it receives no
       * SharedPreferences and no separate activity context. It gets only the activity and the
       * members listed here.
       */
      private ScratchDialogFragment injectScratchDialogFragment(ScratchDialogFragment instance) {
        ScratchDialogFragment_MembersInjector.injectActivity(
            instance, activityProvider.get());
        ScratchDialogFragment_MembersInjector.injectApplyActivityUpgrade(
            instance, applyActivityUpgradeProvider.get());
        ScratchDialogFragment_MembersInjector.injectUserModel(
            instance, provideUserModuleProvider.get());
        ScratchDialogFragment_MembersInjector.injectWebUrls(
            instance, provideWebUrlsProvider.get());
        ScratchDialogFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        return instance;
      }
    }
  }
}
