package com.elbebex.mastersim.injection.component;

import com.elbebex.mastersim.SplashActivity;
import com.elbebex.mastersim.base.fragment.BaseMviFragment_MembersInjector;
import com.elbebex.mastersim.base.fragment.BaseV4Fragment_MembersInjector;
import com.elbebex.mastersim.dialogs.ScratchDialogFragment;
import com.elbebex.mastersim.feed.FeedFragment;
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
import com.elbebex.mastersim.view.advertisement.AdvertisementFragment;
import com.elbebex.mastersim.view.advertisement.AdvertisementFragmentModule_AdvertisementItemFragmentInjector;
import com.elbebex.mastersim.view.advertisement.AdvertisementFragment_MembersInjector;
import com.elbebex.mastersim.view.advertisement.AdvertisementItemFragment;
import com.elbebex.mastersim.view.advertisement.AdvertisementItemFragment_MembersInjector;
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
import com.elbebex.mastersim.view.main.MainActivityModule_AdvertisementFragmentInjector;
import com.elbebex.mastersim.view.main.optcard.OperationCardFragment;
import com.elbebex.mastersim.view.main.trafficusage.TrafficUsageCUFragment;
import com.elbebex.mastersim.view.main.trafficusage.TrafficUsageChargeOnlyFragment;
import com.elbebex.mastersim.view.messagecenter.MessageCenterActivity;
import com.elbebex.mastersim.view.mine.MineParentFragment;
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
import com.elbebex.mastersim.view.wifictrl.WifiControlFragment;
import dagger.android.AndroidInjector;
import dagger.internal.MapBuilder;

import java.util.Map;
import javax.inject.Provider;

/**
 * Root component for the app. Each field holds a provider of a builder for one activity's
 * subcomponent. Nested subcomponents are inner classes, so they read these fields directly instead
 * of taking them as arguments.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * One builder provider per activity. Each is read by the class-to-factory map, so a new
     * activity needs both a field here and a matching map entry.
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
     * Non-static, so it can reach the root component's providers. Its nested subcomponents reach
     * this class's state through MainActivitySubcomponentImpl.this.
     */
    private final class MainActivitySubcomponentImpl implements AppModule_MainActivityInjector.MainActivitySubcomponent {
        /**
         * Nested inside the MainActivity subcomponent, so fragments injected here can draw on
         * app-level providers and the MainActivity subcomponent's state alike.
         */
        private final class AdvertisementFragmentSubcomponentImpl implements MainActivityModule_AdvertisementFragmentInjector.AdvertisementFragmentSubcomponent {

            /**
             * Maps each injectable class to the provider of its subcomponent builder. A
             * dispatching injector looks up the runtime class of the activity or fragment here to
             * find the factory that injects it. The entry for AdvertisementItemFragment reads a
             * field that initialize assigns, so this map is only meaningful after the constructor
             * has run.
             */
            private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
                // 45 is the number of put calls below and is used to size the map, so keep it
                // equal to the entry count when adding or removing a binding. Each raw (Provider)
                // cast is needed because Java generics are invariant: a Provider of a specific
                // Builder is not a Provider<AndroidInjector.Factory<?>>, even when the Builder is
                // such a factory. The casts are unchecked, so a provider whose builder does not
                // match its class key only fails at injection time.
                return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(45)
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
                .put(ServiceVerifyCodeActivity.class, (Provider) serviceVerifyCodeActivitySubcomponentBuilderProvider)
                .put(UserRewardActivity.class, (Provider) userRewardActivitySubcomponentBuilderProvider)
                .put(TrafficPoolActivity.class, (Provider) trafficPoolActivitySubcomponentBuilderProvider)
                .put(CashRewardActivity.class, (Provider) cashRewardActivitySubcomponentBuilderProvider)
                .put(CashRewardDetailActivity.class, (Provider) cashRewardDetailActivitySubcomponentBuilderProvider)
                .put(AuthActivity.class, (Provider) authActivitySubcomponentBuilderProvider)
                .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
                .put(ServicesActivity.class, (Provider) servicesActivitySubcomponentBuilderProvider)
                .put(MineSettingsActivity.class, (Provider) mineSettingsActivitySubcomponentBuilderProvider)
                .put(InviteActivity.class, (Provider) inviteActivitySubcomponentBuilderProvider)
                .put(InviteRewardActivity.class, (Provider) inviteRewardActivitySubcomponentBuilderProvider)
                .put(ActivityCenterActivity.class, (Provider) activityCenterActivitySubcomponentBuilderProvider)
                .put(QuickLoginGuideActivity.class, (Provider) quickLoginGuideActivitySubcomponentBuilderProvider)
                .put(UnregisterActivity.class, (Provider) unregisterActivitySubcomponentBuilderProvider)
                .put(BindPhoneActivity.class, (Provider) bindPhoneActivitySubcomponentBuilderProvider)
                .put(WebActivity.class, (Provider) webActivitySubcomponentBuilderProvider)
                .put(RewardVideoActivity.class, (Provider) rewardVideoActivitySubcomponentBuilderProvider)
                .put(WalletActivity.class, (Provider) walletActivitySubcomponentBuilderProvider)
                .put(CoinStoreActivity.class, (Provider) coinStoreActivitySubcomponentBuilderProvider)
                .put(OrderStateActivity.class, (Provider) orderStateActivitySubcomponentBuilderProvider)
                .put(SecurityAuthActivity.class, (Provider) securityAuthActivitySubcomponentBuilderProvider)
                .put(SecurityAuthManagerActivity.class, (Provider) securityAuthManagerActivitySubcomponentBuilderProvider)
                .put(PersonalRecommendActivity.class, (Provider) personalRecommendActivitySubcomponentBuilderProvider)
                .put(PermissionCenterActivity.class, (Provider) permissionCenterActivitySubcomponentBuilderProvider)
                .put(YouthModeActivity.class, (Provider) youthModeActivitySubcomponentBuilderProvider)
                .put(YouthModePwdActivity.class, (Provider) youthModePwdActivitySubcomponentBuilderProvider)
                .put(AdvertisementFragment.class, (Provider) advertisementFragmentSubcomponentBuilderProvider)
                .put(WifiControlFragment.class, (Provider) wifiControlFragmentSubcomponentBuilderProvider)
                .put(OperationCardFragment.class, (Provider) operationCardFragmentSubcomponentBuilderProvider)
                .put(TrafficUsageCUFragment.class, (Provider) trafficUsageCUFragmentSubcomponentBuilderProvider)
                .put(TrafficUsageChargeOnlyFragment.class, (Provider) trafficUsageChargeOnlyFragmentSubcomponentBuilderProvider)
                .put(MineParentFragment.class, (Provider) mineParentFragmentSubcomponentBuilderProvider)
                .put(FeedFragment.class, (Provider) feedFragmentSubcomponentBuilderProvider)
                .put(ScratchDialogFragment.class, (Provider) scratchDialogFragmentSubcomponentBuilderProvider)
                .put(AdvertisementItemFragment.class, (Provider) advertisementItemFragmentSubcomponentBuilderProvider)
                .build();
            }

            /**
             * Entry point used by the dispatching injector. The instance returned by the helper is
             * not needed here.
             */
            @Override
            public void inject(AdvertisementFragment arg) {
                injectAdvertisementFragment(arg);
            }

            /**
             * Runs once per subcomponent, from the constructor. It sets the only provider that is
             * local to this level, the one for AdvertisementItemFragment.
             */
            private void initialize(AdvertisementFragment fragment) {
                // Anonymous Provider rather than a shared instance. Every get() returns a new
                // builder, so each AdvertisementItemFragment gets its own subcomponent and nothing
                // is cached between them.
                advertisementItemFragmentSubcomponentBuilderProvider = new Provider<AdvertisementFragmentModule_AdvertisementItemFragmentInjector.AdvertisementItemFragmentSubcomponent.Builder>() {
                    @Override
                    public AdvertisementFragmentModule_AdvertisementItemFragmentInjector.AdvertisementItemFragmentSubcomponent.Builder get() {
                        return new AdvertisementItemFragmentSubcomponentBuilder();
                    }
                };
            }

            /**
             * Base-class members from BaseMviFragment are injected first, then
             * AdvertisementFragment's own. Each value is fetched from its provider at the moment
             * of injection.
             */
            private AdvertisementFragment injectAdvertisementFragment(AdvertisementFragment instance) {
                // Parent activity and activity context both come from activityProvider, through
                // two separate get() calls.
                BaseMviFragment_MembersInjector.injectParentActivity(instance, activityProvider.get());
                BaseMviFragment_MembersInjector.injectActivityContext(instance, activityProvider.get());
                BaseMviFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
                AdvertisementFragment_MembersInjector.injectUserModel(instance, provideUserModuleProvider.get());
                AdvertisementFragment_MembersInjector.injectBanner(instance, bannerProvider.get());
                // Lets child fragments hosted by this fragment, such as AdvertisementItemFragment,
                // be injected through the class-to-factory map above.
                AdvertisementFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                AdvertisementFragment_MembersInjector.injectOnlineConfigModel(instance, provideOnlineConfigModelProvider.get());
                return instance;
            }

            /**
             * Only prepares providers. Members are set later, when inject is called.
             */
            private AdvertisementFragmentSubcomponentImpl(AdvertisementFragment arg) {
                initialize(arg);
            }

            /**
             * Builder that the item-fragment provider hands out, one per get(). It keeps the
             * fragment being injected in seedInstance.
             */
            private final class AdvertisementItemFragmentSubcomponentBuilder extends AdvertisementFragmentModule_AdvertisementItemFragmentInjector.AdvertisementItemFragmentSubcomponent.Builder {
                private AdvertisementItemFragment seedInstance;

            }

            /**
             * Subcomponent for a single AdvertisementItemFragment. It is created through the
             * builder above, so it sits below both the advertisement fragment and the MainActivity
             * subcomponent.
             */
            private final class AdvertisementItemFragmentSubcomponentImpl implements AdvertisementFragmentModule_AdvertisementItemFragmentInjector.AdvertisementItemFragmentSubcomponent {
                private AdvertisementItemFragmentSubcomponentImpl(AdvertisementItemFragment arg) {

                }

                /**
                 * Entry point reached through the child fragment injector of the hosting
                 * AdvertisementFragment.
                 */
                @Override
                public void inject(AdvertisementItemFragment arg) {
                    injectAdvertisementItemFragment(arg);
                }

                /**
                 * BaseV4Fragment members are set first, then the item fragment's own. This
                 * fragment uses the BaseV4Fragment base, not the MVI base used by
                 * AdvertisementFragment.
                 */
                private AdvertisementItemFragment injectAdvertisementItemFragment(AdvertisementItemFragment instance) {
                    // Parent activity and activity context both come from activityProvider,
                    // through two separate get() calls.
                    BaseV4Fragment_MembersInjector.injectParentActivity(instance, activityProvider.get());
                    BaseV4Fragment_MembersInjector.injectActivityContext(instance, activityProvider.get());
                    BaseV4Fragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
                    // The MainActivity comes from the seed instance of the enclosing MainActivity
                    // subcomponent, not from a provider. An item fragment therefore always
                    // receives the MainActivity whose subcomponent created its parent fragment.
                    // The qualified this selects that outer instance explicitly.
                    AdvertisementItemFragment_MembersInjector.injectMainActivity(instance, MainActivitySubcomponentImpl.this.seedInstance);
                    // Cash task model, user model and navigator come from their providers, read at
                    // injection time.
                    AdvertisementItemFragment_MembersInjector.injectCashTaskModel(instance, provideCashTaskModelProvider.get());
                    AdvertisementItemFragment_MembersInjector.injectUserModel(instance, provideUserModuleProvider.get());
                    AdvertisementItemFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
                    return instance;
                }
            }
        }
    }
}
