package com.elbebex.mastersim.injection.component;

import android.app.Activity;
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
import com.elbebex.mastersim.injection.module.AppModule_TrafficPoolActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_UserRewardActivityInjector;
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
import com.elbebex.mastersim.view.mine.youth.YouthModePwdActivity;
import com.elbebex.mastersim.view.quicklogin.QuickLoginGuideActivity;
import com.elbebex.mastersim.view.securityauth.SecurityAuthActivity;
import com.elbebex.mastersim.view.securityauth.SecurityAuthManagerActivity;
import com.elbebex.mastersim.view.serviceverifycode.ServiceVerifyCodeActivity;
import com.elbebex.mastersim.view.trafficpool.TrafficPoolActivity;
import com.elbebex.mastersim.view.trafficpool.TrafficPoolActivityModule_TrafficPoolFragmentInjector;
import com.elbebex.mastersim.view.trafficpool.TrafficPoolFragment;
import com.elbebex.mastersim.view.trafficpool.TrafficPoolFragment_MembersInjector;
import com.elbebex.mastersim.view.userreward.UserRewardActivity;
import com.elbebex.mastersim.view.userreward.UserRewardActivityModule_UserRewardFragmentInjector;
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
 * This is the application-wide component. It holds one provider per activity subcomponent builder
 * and the shared providers that the nested subcomponents read.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Each field below yields the builder for one activity's subcomponent. These are the values
     * gathered into the class-to-factory map that resolves which injector serves a given activity.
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
     * This subcomponent keeps a seed provider, an Activity provider and a fragment builder
     * provider, the same shape as the TrafficPoolActivity subcomponent below.
     */
    private final class UserRewardActivitySubcomponentImpl implements AppModule_UserRewardActivityInjector.UserRewardActivitySubcomponent {
        private Provider<UserRewardActivity> seedInstanceProvider;

        private Provider<Activity> activityProvider;

        private Provider<UserRewardActivityModule_UserRewardFragmentInjector.UserRewardFragmentSubcomponent.Builder> userRewardFragmentSubcomponentBuilderProvider;
    }

    /**
     * This subcomponent is created per TrafficPoolActivity instance and scopes the activity-level
     * bindings for that activity and its TrafficPoolFragment.
     */
    private final class TrafficPoolActivitySubcomponentImpl implements AppModule_TrafficPoolActivityInjector.TrafficPoolActivitySubcomponent {

        /**
         * This builder is handed out by trafficPoolFragmentSubcomponentBuilderProvider. It must
         * receive the fragment through seedInstance before build is called.
         */
        private final class TrafficPoolFragmentSubcomponentBuilder extends TrafficPoolActivityModule_TrafficPoolFragmentInjector.TrafficPoolFragmentSubcomponent.Builder {
            private TrafficPoolFragment seedInstance;

            @Override
            public void seedInstance(TrafficPoolFragment instance) {
                this.seedInstance = Preconditions.b(instance);
            }

            @Override
            public TrafficPoolActivityModule_TrafficPoolFragmentInjector.TrafficPoolFragmentSubcomponent build() {
                // If seedInstance was never called, build stops here and no subcomponent is
                // created.
                Preconditions.checkBuilderRequirement(seedInstance, TrafficPoolFragment.class);
                return new TrafficPoolFragmentSubcomponentImpl(seedInstance);
            }
        }

        private final class TrafficPoolFragmentSubcomponentImpl implements TrafficPoolActivityModule_TrafficPoolFragmentInjector.TrafficPoolFragmentSubcomponent {
            /**
             * The seed is not stored. Everything the fragment needs comes from the enclosing
             * activity subcomponent or from the app component.
             */
            private TrafficPoolFragmentSubcomponentImpl(TrafficPoolFragment seedInstance) {
            }

            /**
             * Base fragment members are set first, then the TrafficPoolFragment members. The same
             * instance is returned after all fields are assigned.
             */
            private TrafficPoolFragment injectTrafficPoolFragment(TrafficPoolFragment instance) {
                // Parent activity, activity context and activity all come from the same
                // activityProvider, which is derived from the TrafficPoolActivity seeded into this
                // subcomponent. A fragment injected here is therefore tied to the activity whose
                // subcomponent created it.
                BaseMviFragment_MembersInjector.injectParentActivity(instance, activityProvider.get());
                BaseMviFragment_MembersInjector.injectActivityContext(instance, activityProvider.get());
                // The DaggerAppComponent.this prefix reads providers held by the enclosing app
                // component. These bindings are shared across every activity subcomponent, unlike
                // activityProvider, which belongs to this one.
                BaseMviFragment_MembersInjector.injectSharedPreferences(instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
                TrafficPoolFragment_MembersInjector.injectDatabase(instance, DaggerAppComponent.this.provideDatabaseMainProvider.get());
                TrafficPoolFragment_MembersInjector.injectNavigator(instance, DaggerAppComponent.this.navigatorProvider.get());
                TrafficPoolFragment_MembersInjector.injectActivity(instance, activityProvider.get());
                TrafficPoolFragment_MembersInjector.injectUserModel(instance, DaggerAppComponent.this.provideUserModuleProvider.get());
                TrafficPoolFragment_MembersInjector.injectTrafficPoolModel(instance, DaggerAppComponent.this.provideTrafficPoolModelProvider.get());
                TrafficPoolFragment_MembersInjector.injectToastHelper(instance, DaggerAppComponent.this.provideToastHelperProvider.get());
                TrafficPoolFragment_MembersInjector.injectHomeDataModel(instance, DaggerAppComponent.this.provideHomeDataCacheModelProvider.get());
                TrafficPoolFragment_MembersInjector.injectWebUrls(instance, DaggerAppComponent.this.provideWebUrlsProvider.get());
                TrafficPoolFragment_MembersInjector.injectOnlineConfigModel(instance, DaggerAppComponent.this.provideOnlineConfigModelProvider.get());
                return instance;
            }

            @Override
            public void inject(TrafficPoolFragment fragment) {
                // The returned instance is the same object passed in, so it is not needed here.
                injectTrafficPoolFragment(fragment);
            }
        }

        /**
         * initialize runs inside the constructor, so every provider field is assigned before
         * inject can be called.
         */
        private TrafficPoolActivitySubcomponentImpl(TrafficPoolActivity seedInstance) {
            initialize(seedInstance);
        }

        /**
         * The unchecked warning comes from the raw Provider cast when activityProvider is built.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final TrafficPoolActivity seedInstance) {
            // Each get() returns a new builder, so every fragment injection seeds its own builder
            // and no seed is shared between two fragments.
            this.trafficPoolFragmentSubcomponentBuilderProvider = new Provider<TrafficPoolActivityModule_TrafficPoolFragmentInjector.TrafficPoolFragmentSubcomponent.Builder>() {
                @Override
                public TrafficPoolActivityModule_TrafficPoolFragmentInjector.TrafficPoolFragmentSubcomponent.Builder get() {
                    return new TrafficPoolFragmentSubcomponentBuilder();
                }
            };
            this.seedInstanceProvider = InstanceFactory.a(seedInstance);
            // The raw cast is needed because Java generics are invariant: a Provider of
            // TrafficPoolActivity is not a Provider of Activity, even though every
            // TrafficPoolActivity is an Activity. This line must run after seedInstanceProvider is
            // assigned. Swapping the two lines would wrap a null field.
            this.activityProvider = DoubleCheck.a((Provider) seedInstanceProvider);
        }

        /**
         * Only the base activity members are injected, and the activity is returned unchanged
         * apart from those fields.
         */
        private TrafficPoolActivity injectTrafficPoolActivity(TrafficPoolActivity instance) {
            BaseFragmentActivity_MembersInjector.injectSharedPreferences(instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
            // Fragments attached to this activity are resolved through this subcomponent's own
            // map. That map is the only one in this file that also contains TrafficPoolFragment.
            BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(instance, DaggerAppComponent.this.provideOnlineConfigModelProvider.get());
            return instance;
        }

        @Override
        public void inject(TrafficPoolActivity activity) {
            injectTrafficPoolActivity(activity);
        }

        // Maps every injectable activity, plus this screen's fragment, to the provider of its subcomponent builder.
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
            // The size hint of 37 matches the entries below: 36 activity classes plus
            // TrafficPoolFragment. Keep the number in step when adding or removing a screen. Each
            // raw cast turns a provider of one specific builder type into a provider of the shared
            // AndroidInjector.Factory type, which generics would otherwise reject.
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(37).put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider).put(MessageCenterActivity.class, (Provider) messageCenterActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(ActivatingActivity.class, (Provider) activatingActivitySubcomponentBuilderProvider).put(ActivatedActivity.class, (Provider) activatedActivitySubcomponentBuilderProvider).put(WayToActiveActivity.class, (Provider) wayToActiveActivitySubcomponentBuilderProvider).put(FreeTrafficActivity.class, (Provider) freeTrafficActivitySubcomponentBuilderProvider).put(FeedbackActivity.class, (Provider) feedbackActivitySubcomponentBuilderProvider).put(FeedbackListActivity.class, (Provider) feedbackListActivitySubcomponentBuilderProvider).put(FeedbackDetailsActivity.class, (Provider) feedbackDetailsActivitySubcomponentBuilderProvider).put(ServiceVerifyCodeActivity.class, (Provider) serviceVerifyCodeActivitySubcomponentBuilderProvider).put(UserRewardActivity.class, (Provider) userRewardActivitySubcomponentBuilderProvider).put(TrafficPoolActivity.class, (Provider) trafficPoolActivitySubcomponentBuilderProvider).put(CashRewardActivity.class, (Provider) cashRewardActivitySubcomponentBuilderProvider).put(CashRewardDetailActivity.class, (Provider) cashRewardDetailActivitySubcomponentBuilderProvider).put(AuthActivity.class, (Provider) authActivitySubcomponentBuilderProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider).put(ServicesActivity.class, (Provider) servicesActivitySubcomponentBuilderProvider).put(MineSettingsActivity.class, (Provider) mineSettingsActivitySubcomponentBuilderProvider).put(InviteActivity.class, (Provider) inviteActivitySubcomponentBuilderProvider).put(InviteRewardActivity.class, (Provider) inviteRewardActivitySubcomponentBuilderProvider).put(ActivityCenterActivity.class, (Provider) activityCenterActivitySubcomponentBuilderProvider).put(QuickLoginGuideActivity.class, (Provider) quickLoginGuideActivitySubcomponentBuilderProvider).put(UnregisterActivity.class, (Provider) unregisterActivitySubcomponentBuilderProvider).put(BindPhoneActivity.class, (Provider) bindPhoneActivitySubcomponentBuilderProvider).put(WebActivity.class, (Provider) webActivitySubcomponentBuilderProvider).put(RewardVideoActivity.class, (Provider) rewardVideoActivitySubcomponentBuilderProvider).put(WalletActivity.class, (Provider) walletActivitySubcomponentBuilderProvider).put(CoinStoreActivity.class, (Provider) coinStoreActivitySubcomponentBuilderProvider).put(OrderStateActivity.class, (Provider) orderStateActivitySubcomponentBuilderProvider).put(SecurityAuthActivity.class, (Provider) securityAuthActivitySubcomponentBuilderProvider).put(SecurityAuthManagerActivity.class, (Provider) securityAuthManagerActivitySubcomponentBuilderProvider).put(PersonalRecommendActivity.class, (Provider) personalRecommendActivitySubcomponentBuilderProvider).put(PermissionCenterActivity.class, (Provider) permissionCenterActivitySubcomponentBuilderProvider).put(YouthModeActivity.class, (Provider) youthModeActivitySubcomponentBuilderProvider).put(YouthModePwdActivity.class, (Provider) youthModePwdActivitySubcomponentBuilderProvider).put(TrafficPoolFragment.class, (Provider) trafficPoolFragmentSubcomponentBuilderProvider).build();
        }
    }

    /**
     * This builder is registered under TrafficPoolActivity in the class-to-factory map. A new one
     * is needed for each activity instance being injected.
     */
    private final class TrafficPoolActivitySubcomponentBuilder extends AppModule_TrafficPoolActivityInjector.TrafficPoolActivitySubcomponent.Builder {
        private TrafficPoolActivity seedInstance;

        @Override
        public void seedInstance(TrafficPoolActivity instance) {
            this.seedInstance = Preconditions.b(instance);
        }

        @Override
        public AppModule_TrafficPoolActivityInjector.TrafficPoolActivitySubcomponent build() {
            // If seedInstance was never called, build stops here, so a
            // TrafficPoolActivitySubcomponentImpl always starts with a seeded activity.
            Preconditions.checkBuilderRequirement(seedInstance, TrafficPoolActivity.class);
            return new TrafficPoolActivitySubcomponentImpl(seedInstance);
        }
    }

}
