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
import com.elbebex.mastersim.injection.module.AppModule_WalletActivityInjector;
import com.elbebex.mastersim.pangolinad.ads.RewardVideoActivity;
import com.elbebex.mastersim.view.activating.ActivatedActivity;
import com.elbebex.mastersim.view.activating.ActivatingActivity;
import com.elbebex.mastersim.view.activitycenter.ActivityCenterActivity;
import com.elbebex.mastersim.view.auth.AuthActivity;
import com.elbebex.mastersim.view.bindphone.BindPhoneActivity;
import com.elbebex.mastersim.view.cashreward.CashRewardActivity;
import com.elbebex.mastersim.view.cashreward.CashRewardActivityModule_CashRewardFragmentInjector;
import com.elbebex.mastersim.view.cashreward.CashRewardDetailActivity;
import com.elbebex.mastersim.view.cashreward.CashRewardDetailActivityModule_CashRewardDetailFragmentInjector;
import com.elbebex.mastersim.view.cashreward.CashRewardDetailFragment;
import com.elbebex.mastersim.view.cashreward.CashRewardDetailFragment_MembersInjector;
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
 * The raw Provider casts in the injector maps below widen typed builder providers to the map's
 * value type, and those casts are unchecked.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {

    /**
     * These fields are not final because they are assigned after construction, and the
     * subcomponents read them through DaggerAppComponent.this.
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
     * One instance exists per injected CashRewardDetailActivity. It scopes that activity for the
     * fragments hosted inside it, so every fragment in the same activity shares one activity
     * instance.
     */
    private final class CashRewardDetailActivitySubcomponentImpl
            implements AppModule_CashRewardDetailActivityInjector.CashRewardDetailActivitySubcomponent {

        /**
         * Providers must be wired before inject() runs, because injection reads activityProvider
         * and the fragment builder provider.
         */
        private CashRewardDetailActivitySubcomponentImpl(CashRewardDetailActivity activity) {

            initialize(activity);
        }

        @Override
        public void inject(CashRewardDetailActivity activity) {

            injectCashRewardDetailActivity(activity);
        }

        // Maps each injectable activity and fragment class to the provider of its subcomponent builder.
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {

            // The expected size of 37 is the 36 activity entries plus the one
            // CashRewardDetailFragment entry. Keep this count in step when adding or removing a
            // put(). A new map is built on every call, so nothing here is cached between
            // injections.
            return MapBuilder
                    .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(37)
                    .put(
                            SplashActivity.class,
                            (Provider) DaggerAppComponent.this.splashActivitySubcomponentBuilderProvider)
                    .put(
                            MessageCenterActivity.class,
                            (Provider) DaggerAppComponent.this.messageCenterActivitySubcomponentBuilderProvider)
                    .put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentBuilderProvider)
                    .put(ActivatingActivity.class, (Provider) DaggerAppComponent.this.activatingActivitySubcomponentBuilderProvider)
                    .put(ActivatedActivity.class, (Provider) DaggerAppComponent.this.activatedActivitySubcomponentBuilderProvider)
                    .put(WayToActiveActivity.class, (Provider) DaggerAppComponent.this.wayToActiveActivitySubcomponentBuilderProvider)
                    .put(FreeTrafficActivity.class, (Provider) DaggerAppComponent.this.freeTrafficActivitySubcomponentBuilderProvider)
                    .put(FeedbackActivity.class, (Provider) DaggerAppComponent.this.feedbackActivitySubcomponentBuilderProvider)
                    .put(FeedbackListActivity.class, (Provider) DaggerAppComponent.this.feedbackListActivitySubcomponentBuilderProvider)
                    .put(
                            FeedbackDetailsActivity.class,
                            (Provider) DaggerAppComponent.this.feedbackDetailsActivitySubcomponentBuilderProvider)
                    .put(
                            ServiceVerifyCodeActivity.class,
                            (Provider) DaggerAppComponent.this.serviceVerifyCodeActivitySubcomponentBuilderProvider)
                    .put(UserRewardActivity.class, (Provider) DaggerAppComponent.this.userRewardActivitySubcomponentBuilderProvider)
                    .put(TrafficPoolActivity.class, (Provider) DaggerAppComponent.this.trafficPoolActivitySubcomponentBuilderProvider)
                    .put(CashRewardActivity.class, (Provider) DaggerAppComponent.this.cashRewardActivitySubcomponentBuilderProvider)
                    .put(
                            CashRewardDetailActivity.class,
                            (Provider) DaggerAppComponent.this.cashRewardDetailActivitySubcomponentBuilderProvider)
                    .put(AuthActivity.class, (Provider) DaggerAppComponent.this.authActivitySubcomponentBuilderProvider)
                    .put(LoginActivity.class, (Provider) DaggerAppComponent.this.loginActivitySubcomponentBuilderProvider)
                    .put(ServicesActivity.class, (Provider) DaggerAppComponent.this.servicesActivitySubcomponentBuilderProvider)
                    .put(
                            MineSettingsActivity.class,
                            (Provider) DaggerAppComponent.this.mineSettingsActivitySubcomponentBuilderProvider)
                    .put(InviteActivity.class, (Provider) DaggerAppComponent.this.inviteActivitySubcomponentBuilderProvider)
                    .put(InviteRewardActivity.class, (Provider) DaggerAppComponent.this.inviteRewardActivitySubcomponentBuilderProvider)
                    .put(
                            ActivityCenterActivity.class,
                            (Provider) DaggerAppComponent.this.activityCenterActivitySubcomponentBuilderProvider)
                    .put(QuickLoginGuideActivity.class, (Provider) DaggerAppComponent.this.quickLoginGuideActivitySubcomponentBuilderProvider)
                    .put(UnregisterActivity.class, (Provider) DaggerAppComponent.this.unregisterActivitySubcomponentBuilderProvider)
                    .put(BindPhoneActivity.class, (Provider) DaggerAppComponent.this.bindPhoneActivitySubcomponentBuilderProvider)
                    .put(WebActivity.class, (Provider) DaggerAppComponent.this.webActivitySubcomponentBuilderProvider)
                    .put(RewardVideoActivity.class, (Provider) DaggerAppComponent.this.rewardVideoActivitySubcomponentBuilderProvider)
                    .put(WalletActivity.class, (Provider) DaggerAppComponent.this.walletActivitySubcomponentBuilderProvider)
                    .put(CoinStoreActivity.class, (Provider) DaggerAppComponent.this.coinStoreActivitySubcomponentBuilderProvider)
                    .put(OrderStateActivity.class, (Provider) DaggerAppComponent.this.orderStateActivitySubcomponentBuilderProvider)
                    .put(SecurityAuthActivity.class, (Provider) DaggerAppComponent.this.securityAuthActivitySubcomponentBuilderProvider)
                    .put(
                            SecurityAuthManagerActivity.class,
                            (Provider) DaggerAppComponent.this.securityAuthManagerActivitySubcomponentBuilderProvider)
                    .put(
                            PersonalRecommendActivity.class,
                            (Provider) DaggerAppComponent.this.personalRecommendActivitySubcomponentBuilderProvider)
                    .put(
                            PermissionCenterActivity.class,
                            (Provider) DaggerAppComponent.this.permissionCenterActivitySubcomponentBuilderProvider)
                    .put(YouthModeActivity.class, (Provider) DaggerAppComponent.this.youthModeActivitySubcomponentBuilderProvider)
                    .put(YouthModePwdActivity.class, (Provider) DaggerAppComponent.this.youthModePwdActivitySubcomponentBuilderProvider)
                    .put(
                            CashRewardDetailFragment.class,
                            (Provider) cashRewardDetailFragmentSubcomponentBuilderProvider)
                    .build();
        }

        /**
         * Every get() on the fragment builder provider returns a fresh builder, so each
         * CashRewardDetailFragment is injected through its own subcomponent and never shares a
         * half-seeded builder.
         */
        private void initialize(final CashRewardDetailActivity activity) {

            this.cashRewardDetailFragmentSubcomponentBuilderProvider =
                    new Provider<CashRewardDetailActivityModule_CashRewardDetailFragmentInjector.CashRewardDetailFragmentSubcomponent.Builder>() {
                        @Override
                        public CashRewardDetailActivityModule_CashRewardDetailFragmentInjector.CashRewardDetailFragmentSubcomponent.Builder get() {
                            return new CashRewardDetailFragmentSubcomponentBuilder();
                        }
                    };

            this.seedInstanceProvider = InstanceFactory.a(activity);
            // DoubleCheck memoises the first get(), so parentActivity, activityContext and
            // activity (injected below) all receive the same object. The raw cast lets a
            // CashRewardDetailActivity provider serve as a provider of its supertype.
            this.activityProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
        }

        /**
         * Base-class members are injected in this order: shared preferences, fragment injector,
         * online config model. The instance is returned only so callers can chain.
         */
        private CashRewardDetailActivity injectCashRewardDetailActivity(
                CashRewardDetailActivity instance) {

            BaseFragmentActivity_MembersInjector.injectSharedPreferences(
                    instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());

            // A fresh dispatching injector is built from the map above, which includes
            // CashRewardDetailFragment. Fragments attached to this activity therefore resolve to
            // the nested fragment subcomponent.
            BaseFragmentActivity_MembersInjector.injectFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());

            BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(
                    instance, DaggerAppComponent.this.provideOnlineConfigModelProvider.get());

            return instance;
        }

        /**
         * Builder for one fragment's subcomponent. seedInstance() must be called before build().
         */
        private final class CashRewardDetailFragmentSubcomponentBuilder
                extends CashRewardDetailActivityModule_CashRewardDetailFragmentInjector.CashRewardDetailFragmentSubcomponent.Builder {

            private CashRewardDetailFragment seedInstance;

            @Override
            public CashRewardDetailActivityModule_CashRewardDetailFragmentInjector.CashRewardDetailFragmentSubcomponent build() {

                // Throws if seedInstance() was never called, so build() cannot produce a
                // subcomponent without a fragment.
                Preconditions.checkBuilderRequirement(seedInstance, CashRewardDetailFragment.class);
                return new CashRewardDetailFragmentSubcomponentImpl(seedInstance);
            }

            @Override
            public void seedInstance(CashRewardDetailFragment fragment) {

                // A null fragment is rejected here with a NullPointerException, so seedInstance
                // never holds null once set.
                Preconditions.checkNotNull(fragment);
                this.seedInstance = fragment;
            }
        }

        /**
         * Fragment subcomponent. Its dependencies come from the enclosing activity subcomponent
         * (the activity) and from the root component (preferences, database, models).
         */
        private final class CashRewardDetailFragmentSubcomponentImpl
                implements CashRewardDetailActivityModule_CashRewardDetailFragmentInjector
                .CashRewardDetailFragmentSubcomponent {

            private CashRewardDetailFragmentSubcomponentImpl(
                    CashRewardDetailFragment fragment) {
            }

            /**
             * BaseMviFragment members are injected before the CashRewardDetailFragment members,
             * matching the class hierarchy from superclass down.
             */
            private CashRewardDetailFragment injectCashRewardDetailFragment(
                    CashRewardDetailFragment instance) {

                // parentActivity, activityContext and activity all come from the same memoised
                // provider, so each one is the seeded CashRewardDetailActivity.
                BaseMviFragment_MembersInjector.injectParentActivity(
                        instance, CashRewardDetailActivitySubcomponentImpl.this.activityProvider.get());

                BaseMviFragment_MembersInjector.injectActivityContext(
                        instance, CashRewardDetailActivitySubcomponentImpl.this.activityProvider.get());

                BaseMviFragment_MembersInjector.injectSharedPreferences(
                        instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());

                // Root-level providers are read on every injection. Whether each call yields a
                // shared or a new object depends on how those providers are scoped.
                CashRewardDetailFragment_MembersInjector.injectDatabase(
                        instance, DaggerAppComponent.this.provideDatabaseMainProvider.get());

                CashRewardDetailFragment_MembersInjector.injectActivity(
                        instance, CashRewardDetailActivitySubcomponentImpl.this.activityProvider.get());

                CashRewardDetailFragment_MembersInjector.injectCashRewardModel(
                        instance, DaggerAppComponent.this.provideCashRewardModelProvider.get());

                CashRewardDetailFragment_MembersInjector.injectUserModel(
                        instance, DaggerAppComponent.this.provideUserModuleProvider.get());

                return instance;
            }

            @Override
            public void inject(CashRewardDetailFragment fragment) {

                injectCashRewardDetailFragment(fragment);
            }
        }
    }

    /**
     * Builder used by the root map for CashRewardDetailActivity. Each get() on the root provider
     * yields a new builder, and seedInstance() must precede build().
     */
    private final class CashRewardDetailActivitySubcomponentBuilder
            extends AppModule_CashRewardDetailActivityInjector.CashRewardDetailActivitySubcomponent.Builder {

        private CashRewardDetailActivity seedInstance;

        @Override
        public AppModule_CashRewardDetailActivityInjector.CashRewardDetailActivitySubcomponent build() {

            // Throws if seedInstance() was not called, so no activity subcomponent exists without
            // its activity.
            Preconditions.checkBuilderRequirement(seedInstance, CashRewardDetailActivity.class);
            return new CashRewardDetailActivitySubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(CashRewardDetailActivity activity) {

            // Rejects a null activity before storing it, so build() never seeds a null instance.
            Preconditions.checkNotNull(activity);
            this.seedInstance = activity;
        }
    }

    /**
     * Subcomponent for one injected CashRewardActivity. It keeps its own activity provider and
     * fragment-builder provider, separate from every other activity's subcomponent.
     */
    private final class CashRewardActivitySubcomponentImpl
            implements AppModule_CashRewardActivityInjector.CashRewardActivitySubcomponent {

        private Provider<Activity> activityProvider;

        /**
         * A new dispatching injector is created on each call from a freshly built map, with an
         * empty second map. Nothing is reused across injections.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {

            return DispatchingAndroidInjector_Factory.a(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        /**
         * The fragment builder provider lives in this subcomponent, so CashReward fragments are
         * injected only while hosted by a CashRewardActivity injected through here.
         */
        private Provider<CashRewardActivityModule_CashRewardFragmentInjector
                .CashRewardFragmentSubcomponent.Builder> cashRewardFragmentSubcomponentBuilderProvider;

        /**
         * Holds the seeded CashRewardActivity so that a memoised activityProvider can be layered
         * over it.
         */
        private Provider<CashRewardActivity> seedInstanceProvider;
    }
}
