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
import com.elbebex.mastersim.injection.module.AppModule_UnregisterActivityInjector;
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
import com.elbebex.mastersim.view.mine.UnRegisterActivityModule_UnregisterFragmentInjector;
import com.elbebex.mastersim.view.mine.UnregisterActivity;
import com.elbebex.mastersim.view.mine.UnregisterFragment;
import com.elbebex.mastersim.view.mine.UnregisterFragment_MembersInjector;
import com.elbebex.mastersim.view.mine.youth.YouthModeActivity;
import com.elbebex.mastersim.view.mine.youth.YouthModePwdActivity;
import com.elbebex.mastersim.view.quicklogin.QuickLoginGuideActivity;
import com.elbebex.mastersim.view.quicklogin.QuickLoginGuideActivityModule_QuickLoginGuideFragmentModuleInjector;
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
 * Root application component. It holds one builder provider for each activity it can inject, and
 * the nested activity subcomponents reach those shared providers through DaggerAppComponent.this.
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
     * Object graph for a single UnregisterActivity, built by
     * UnregisterActivitySubcomponentBuilder. It adds the activity instance and the
     * UnregisterFragment injector on top of the root bindings, so fragments hosted by this
     * activity can receive the activity itself.
     */
    private final class UnregisterActivitySubcomponentImpl
            implements AppModule_UnregisterActivityInjector.UnregisterActivitySubcomponent {

        // Injector factories keyed by the activity or fragment class they inject
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
            // The size hint of 37 equals the number of put calls below: 36 activity entries plus 1
            // fragment entry. Keep it in step when adding or removing entries.
            MapBuilder mapBuilder = MapBuilder.newMapBuilder(37);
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
            // Unlike the entries above, this one uses this subcomponent's own provider rather than
            // the root's. An UnregisterFragment can only be injected through an UnregisterActivity
            // graph, because its injection reads that activity's activityProvider.
            mapBuilder.put(UnregisterFragment.class, unregisterFragmentSubcomponentBuilderProvider);
            return mapBuilder.build();
        }

        /**
         * Called once, from the constructor, before any inject. Both providers must be set here,
         * because fragment injection reads activityProvider and the map above reads
         * unregisterFragmentSubcomponentBuilderProvider.
         */
        private void initialize(UnregisterActivity activity) {
            // Each get() returns a fresh builder, so every fragment is seeded and built separately
            // and no seed leaks from one fragment to the next.
            unregisterFragmentSubcomponentBuilderProvider = new Provider<UnRegisterActivityModule_UnregisterFragmentInjector.UnregisterFragmentSubcomponent.Builder>() {
                @Override
                public UnRegisterActivityModule_UnregisterFragmentInjector.UnregisterFragmentSubcomponent.Builder get() {
                    return new UnregisterFragmentSubcomponentBuilder();
                }
            };
            // DoubleCheck caches the first result, so every get() returns this same activity
            // instance for the whole life of the subcomponent.
            activityProvider = DoubleCheck.provider((Provider) (seedInstanceProvider = InstanceFactory.create(activity)));
        }

        /**
         * Sets the base-class members in this order. The fragment injector is built from the
         * current map at this point, so fragments attached later dispatch through this
         * subcomponent.
         */
        private UnregisterActivity injectUnregisterActivity(UnregisterActivity activity) {
            BaseFragmentActivity_MembersInjector.injectSharedPreferences(activity,
                    DaggerAppComponent.this.provideSharedPreferencesProvider.get());
            BaseFragmentActivity_MembersInjector.injectFragmentInjector(activity,
                    getDispatchingAndroidInjectorOfFragment());
            BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(activity,
                    DaggerAppComponent.this.provideOnlineConfigModelProvider.get());
            return activity;
        }

        /**
         * Private, so instances come only from UnregisterActivitySubcomponentBuilder.build(),
         * which has already rejected a missing seed.
         */
        private UnregisterActivitySubcomponentImpl(UnregisterActivity activity) {
            initialize(activity);
        }

        @Override
        public void inject(UnregisterActivity activity) {
            injectUnregisterActivity(activity);
        }

        /**
         * Injects one UnregisterFragment. The activity-typed members come from the enclosing
         * activity graph, and everything else comes from the root component's providers.
         */
        private final class UnregisterFragmentSubcomponentImpl
                implements UnRegisterActivityModule_UnregisterFragmentInjector.UnregisterFragmentSubcomponent {
            /**
             * parentActivity, activityContext and activity all receive the same cached activity
             * instance, because they share one DoubleCheck provider.
             */
            private UnregisterFragment injectUnregisterFragment(UnregisterFragment fragment) {
                BaseMviFragment_MembersInjector.injectParentActivity(fragment,
                        UnregisterActivitySubcomponentImpl.this.activityProvider.get());
                BaseMviFragment_MembersInjector.injectActivityContext(fragment,
                        UnregisterActivitySubcomponentImpl.this.activityProvider.get());
                BaseMviFragment_MembersInjector.injectSharedPreferences(fragment,
                        DaggerAppComponent.this.provideSharedPreferencesProvider.get());
                UnregisterFragment_MembersInjector.injectNavigator(fragment,
                        DaggerAppComponent.this.navigatorProvider.get());
                UnregisterFragment_MembersInjector.injectUserModel(fragment,
                        DaggerAppComponent.this.provideUserModuleProvider.get());
                UnregisterFragment_MembersInjector.injectActivity(fragment,
                        UnregisterActivitySubcomponentImpl.this.activityProvider.get());
                UnregisterFragment_MembersInjector.injectHomeDataModel(fragment,
                        DaggerAppComponent.this.provideHomeDataCacheModelProvider.get());
                UnregisterFragment_MembersInjector.injectUnRegister(fragment,
                        DaggerAppComponent.this.unRegisterProvider.get());
                UnregisterFragment_MembersInjector.injectWebUrls(fragment,
                        DaggerAppComponent.this.provideWebUrlsProvider.get());
                UnregisterFragment_MembersInjector.injectCacheModel(fragment,
                        DaggerAppComponent.this.provideCacheModelProvider.get());
                return fragment;
            }

            /**
             * The seed is not stored. It only satisfies the builder's requirement check, and the
             * fragment to fill is passed again to inject().
             */
            private UnregisterFragmentSubcomponentImpl(UnregisterFragment fragment) {}

            @Override
            public void inject(UnregisterFragment fragment) {
                injectUnregisterFragment(fragment);
            }
        }

        /**
         * Meant to be used by calling seedInstance and then build. A second seedInstance call
         * replaces the first, and build uses whichever fragment was seeded last.
         */
        private final class UnregisterFragmentSubcomponentBuilder
                extends UnRegisterActivityModule_UnregisterFragmentInjector.UnregisterFragmentSubcomponent.Builder {
            private UnregisterFragment seedInstance;

            @Override
            public UnRegisterActivityModule_UnregisterFragmentInjector.UnregisterFragmentSubcomponent build() {
                // Fails when seedInstance was never called, rather than building a subcomponent
                // with no fragment behind it.
                Preconditions.checkBuilderRequirement(seedInstance, UnregisterFragment.class);
                return new UnregisterFragmentSubcomponentImpl(seedInstance);
            }

            @Override
            public void seedInstance(UnregisterFragment fragment) {
                // Null is rejected at seeding time, so a failure in build() can only mean
                // seedInstance was skipped.
                Preconditions.checkNotNull(fragment);
                seedInstance = fragment;
            }
        }
    }

    /**
     * Produces one UnregisterActivitySubcomponentImpl per seeded activity. The seed becomes the
     * value behind that subcomponent's activityProvider.
     */
    private final class UnregisterActivitySubcomponentBuilder
            extends AppModule_UnregisterActivityInjector.UnregisterActivitySubcomponent.Builder {
        private UnregisterActivity seedInstance;

        @Override
        public AppModule_UnregisterActivityInjector.UnregisterActivitySubcomponent build() {
            // Fails when seedInstance was never called. Without this, the null seed would reach
            // InstanceFactory inside initialize.
            Preconditions.checkBuilderRequirement(seedInstance, UnregisterActivity.class);
            return new UnregisterActivitySubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(UnregisterActivity activity) {
            // Null is refused here, so build() sees either no seed at all or a non-null activity.
            Preconditions.checkNotNull(activity);
            seedInstance = activity;
        }
    }

    /**
     * Object graph for a single QuickLoginGuideActivity. Its structure matches the
     * UnregisterActivity graph: an activity provider, a seed provider and one fragment builder
     * provider.
     */
    private final class QuickLoginGuideActivitySubcomponentImpl
            implements AppModule_QuickLoginGuideActivityInjector.QuickLoginGuideActivitySubcomponent {
        /**
         * Typed as the general Activity, so members that want an Activity or context can share it
         * without knowing the concrete class.
         */
        private Provider<Activity> activityProvider;
        private Provider<QuickLoginGuideActivityModule_QuickLoginGuideFragmentModuleInjector.QuickLoginGuideFragmentSubcomponent.Builder> quickLoginGuideFragmentSubcomponentBuilderProvider;
        private Provider<QuickLoginGuideActivity> seedInstanceProvider;

        /**
         * Creates a new dispatcher, with a freshly built map, on every call rather than keeping
         * one. A caller that needs a single instance should hold on to the result.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.a(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }
    }
}
