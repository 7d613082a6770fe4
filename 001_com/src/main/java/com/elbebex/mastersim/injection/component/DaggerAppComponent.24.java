package com.elbebex.mastersim.injection.component;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.MainApplication;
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
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.pangolinad.ads.RewardVideoActivity;
import com.elbebex.mastersim.view.activating.ActivatedActivity;
import com.elbebex.mastersim.view.activating.ActivatingActivity;
import com.elbebex.mastersim.view.activitycenter.ActivityCenterActivity;
import com.elbebex.mastersim.view.advertisement.AdvertisementFragment;
import com.elbebex.mastersim.view.advertisement.AdvertisementFragmentModule_AdvertisementItemFragmentInjector;
import com.elbebex.mastersim.view.advertisement.AdvertisementItemFragment;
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
import com.elbebex.mastersim.view.messagecenter.MessageCenterActivity;
import com.elbebex.mastersim.view.messagecenter.MessageCenterActivityModule_MessageCenterFragmentInjector;
import com.elbebex.mastersim.view.messagecenter.MessageCenterFragment;
import com.elbebex.mastersim.view.messagecenter.MessageCenterFragment_MembersInjector;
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

import d.b.d_2;
import d.b.e_2;
import d.b.f_2;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.c_2;

import java.util.Collections;
import java.util.Map;

/**
 * Root component of the app. It keeps the application it was created for and, for each activity, a
 * field whose get() yields a builder for that activity's own subcomponent.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * The application this component was created for. It is final, so one component serves exactly
     * one application object.
     */
    private final MainApplication seedInstance;

    private f.a.a<AppModule_MainActivityInjector.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;
    private f.a.a<AppModule_MessageCenterActivityInjector.MessageCenterActivitySubcomponent.Builder> messageCenterActivitySubcomponentBuilderProvider;
    /**
     * Read by every activity injection that sets the online config model, so all of them share
     * this one source.
     */
    private f.a.a<OnlineConfigModel> provideOnlineConfigModelProvider;
    private f.a.a<AppModule_CoinStoreActivityInjector.CoinStoreActivitySubcomponent.Builder> coinStoreActivitySubcomponentBuilderProvider;
    private f.a.a<AppModule_BindPhoneActivityInjector.BindPhoneActivitySubcomponent.Builder> bindPhoneActivitySubcomponentBuilderProvider;
    private f.a.a<AppModule_QuickLoginGuideActivityInjector.QuickLoginGuideActivitySubcomponent.Builder> quickLoginGuideActivitySubcomponentBuilderProvider;
    private f.a.a<AppModule_ActivityCenterActivityInjector.ActivityCenterActivitySubcomponent.Builder> activityCenterActivitySubcomponentBuilderProvider;
    private f.a.a<AppModule_InviteRewardActivityInjector.InviteRewardActivitySubcomponent.Builder> inviteRewardActivitySubcomponentBuilderProvider;
    private f.a.a<AppModule_InviteActivityInjector.InviteActivitySubcomponent.Builder> inviteActivitySubcomponentBuilderProvider;
    private f.a.a<AppModule_MineSettingsActivityInjector.MineSettingsActivitySubcomponent.Builder> mineSettingsActivitySubcomponentBuilderProvider;
    private f.a.a<AppModule_ServicesActivityInjector.ServicesActivitySubcomponent.Builder> servicesActivitySubcomponentBuilderProvider;
    /**
     * Serves the application object to bindings that ask for MainApplication, separately from the
     * seedInstance field above.
     */
    private f.a.a<MainApplication> seedInstanceProvider;
    private f.a.a<AppModule_AuthActivityInjector.AuthActivitySubcomponent.Builder> authActivitySubcomponentBuilderProvider;
    private f.a.a<AppModule_LoginActivityInjector.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;
    private f.a.a<AppModule_CashRewardDetailActivityInjector.CashRewardDetailActivitySubcomponent.Builder> cashRewardDetailActivitySubcomponentBuilderProvider;
    private f.a.a<AppModule_CashRewardActivityInjector.CashRewardActivitySubcomponent.Builder> cashRewardActivitySubcomponentBuilderProvider;
    private f.a.a<AppModule_ServiceVerifyCodeActivity.ServiceVerifyCodeActivitySubcomponent.Builder> serviceVerifyCodeActivitySubcomponentBuilderProvider;
    private f.a.a<AppModule_FeedbackDetailsActivityInjector.FeedbackDetailsActivitySubcomponent.Builder> feedbackDetailsActivitySubcomponentBuilderProvider;
    private f.a.a<AppModule_FeedbackListActivityInjector.FeedbackListActivitySubcomponent.Builder> feedbackListActivitySubcomponentBuilderProvider;
    private f.a.a<AppModule_FeedbackActivityInjector.FeedbackActivitySubcomponent.Builder> feedbackActivitySubcomponentBuilderProvider;
    private f.a.a<AppModule_FreeTrafficActivityInjector.FreeTrafficActivitySubcomponent.Builder> freeTrafficActivitySubcomponentBuilderProvider;
    private f.a.a<AppModule_ActivatingActivityInjector.ActivatingActivitySubcomponent.Builder> activatingActivitySubcomponentBuilderProvider;
    private f.a.a<AppModule_ActivatedActivityInjector.ActivatedActivitySubcomponent.Builder> activatedActivitySubcomponentBuilderProvider;
    private f.a.a<AppModule_SecurityAuthManagerActivityInjector.SecurityAuthManagerActivitySubcomponent.Builder> securityAuthManagerActivitySubcomponentBuilderProvider;
    private f.a.a<AppModule_SecurityAuthActivityInjector.SecurityAuthActivitySubcomponent.Builder> securityAuthActivitySubcomponentBuilderProvider;
    private f.a.a<AppModule_RewardVideoActivityInjector.RewardVideoActivitySubcomponent.Builder> rewardVideoActivitySubcomponentBuilderProvider;
    private f.a.a<AppModule_OrderStateActivityInjector.OrderStateActivitySubcomponent.Builder> orderStateActivitySubcomponentBuilderProvider;
    private f.a.a<AppModule_PersonalRecommendActivityInjector.PersonalRecommendActivitySubcomponent.Builder> personalRecommendActivitySubcomponentBuilderProvider;
    private f.a.a<AppModule_PermissionCenterActivityInjector.PermissionCenterActivitySubcomponent.Builder> permissionCenterActivitySubcomponentBuilderProvider;

    /**
     * Subcomponent for one MainActivity. The fragment subcomponents are inner classes, so they can
     * reach this activity's seedInstance and the root component's fields.
     */
    private final class MainActivitySubcomponentImpl implements AppModule_MainActivityInjector.MainActivitySubcomponent {
        private final MainActivity seedInstance;

        private MainActivitySubcomponentImpl(MainActivity mainActivity) {
            seedInstance = mainActivity;
        }

        private final class AdvertisementFragmentSubcomponentImpl implements MainActivityModule_AdvertisementFragmentInjector.AdvertisementFragmentSubcomponent {
            private AdvertisementFragmentSubcomponentImpl(AdvertisementFragment advertisementFragment) {
            }

            /**
             * Nested inside the advertisement fragment subcomponent, so each item fragment's
             * subcomponent lives under the advertisement fragment that hosts it.
             */
            private final class AdvertisementItemFragmentSubcomponentBuilder extends AdvertisementFragmentModule_AdvertisementItemFragmentInjector.AdvertisementItemFragmentSubcomponent.Builder {
                private AdvertisementItemFragment seedInstance;

                @Override
                public AdvertisementFragmentModule_AdvertisementItemFragmentInjector.AdvertisementItemFragmentSubcomponent build() {
                    // seedInstance(...) must be called before build(). Otherwise the field is
                    // still null when it is passed here and used to construct the subcomponent.
                    f_2.a(this.seedInstance, AdvertisementItemFragment.class);
                    return new AdvertisementItemFragmentSubcomponentImpl(this.seedInstance);
                }

                @Override
                public void seedInstance(AdvertisementItemFragment instance) {
                    f_2.b(instance);
                    this.seedInstance = (AdvertisementItemFragment) instance;
                }
            }
        }

        /**
         * Same rule as the item fragment builder: seed first, then build. The seed is held in a
         * mutable field, so one builder must not be shared between fragments.
         */
        private final class AdvertisementFragmentSubcomponentBuilder extends MainActivityModule_AdvertisementFragmentInjector.AdvertisementFragmentSubcomponent.Builder {
            private AdvertisementFragment seedInstance;

            @Override
            public MainActivityModule_AdvertisementFragmentInjector.AdvertisementFragmentSubcomponent build() {
                f_2.a(this.seedInstance, AdvertisementFragment.class);
                return new AdvertisementFragmentSubcomponentImpl(this.seedInstance);
            }

            @Override
            public void seedInstance(AdvertisementFragment instance) {
                f_2.b(instance);
                this.seedInstance = (AdvertisementFragment) instance;
            }
        }
    }

    /**
     * A builder holds one seed at a time. Seeding it again before build() replaces the earlier
     * activity, so each activity needs a separate builder.
     */
    private final class MainActivitySubcomponentBuilder extends AppModule_MainActivityInjector.MainActivitySubcomponent.Builder {
        private MainActivity seedInstance;

        @Override
        public AppModule_MainActivityInjector.MainActivitySubcomponent build() {
            // Build checks the seed with its class first. A builder that was never seeded passes
            // null here.
            f_2.a(this.seedInstance, MainActivity.class);
            return new MainActivitySubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(MainActivity instance) {
            f_2.b(instance);
            this.seedInstance = (MainActivity) instance;
        }
    }

    /**
     * Subcomponent for one MessageCenterActivity. It carries its own fragment builder, so a
     * MessageCenterFragment injected through it receives this activity rather than another one.
     */
    private final class MessageCenterActivitySubcomponentImpl implements AppModule_MessageCenterActivityInjector.MessageCenterActivitySubcomponent {
        private f.a.a<MessageCenterActivity> seedInstanceProvider;
        private f.a.a<Activity> activityProvider;
        private f.a.a<MessageCenterActivityModule_MessageCenterFragmentInjector.MessageCenterFragmentSubcomponent.Builder> messageCenterFragmentSubcomponentBuilderProvider;

        private MessageCenterActivitySubcomponentImpl(MessageCenterActivity messageCenterActivity) {
            // All wiring happens in the constructor, so the fields used by inject() and by the
            // fragment subcomponent are set before either can run.
            this.initialize(messageCenterActivity);
        }

        private void initialize(MessageCenterActivity messageCenterActivity) {
            // Every get() returns a new builder, so two fragments never share a seed field.
            messageCenterFragmentSubcomponentBuilderProvider = new f.a.a<MessageCenterActivityModule_MessageCenterFragmentInjector.MessageCenterFragmentSubcomponent.Builder>() {
                @Override
                public MessageCenterActivityModule_MessageCenterFragmentInjector.MessageCenterFragmentSubcomponent.Builder get() {
                    return new MessageCenterFragmentSubcomponentBuilder();
                }
            };
            // seedInstanceProvider is assigned inside the argument, and activityProvider is built
            // from it. Every Activity handed to this activity's fragments therefore traces back to
            // the messageCenterActivity passed to the constructor.
            activityProvider = d.b.b_2.a(seedInstanceProvider = d_2.a(messageCenterActivity));
        }

        @Override
        public void inject(MessageCenterActivity messageCenterActivity) {
            injectMessageCenterActivity(messageCenterActivity);
        }

        /**
         * Three members are set from the base activity injector: shared preferences, the fragment
         * injector and the online config model. Each value is fetched at the moment inject() runs.
         */
        private MessageCenterActivity injectMessageCenterActivity(MessageCenterActivity instance) {
            BaseFragmentActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
            // A new map and a new fragment injector are built on every call, so each injected
            // activity gets its own fragment injector.
            BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(instance, provideOnlineConfigModelProvider.get());
            return instance;
        }

        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            // Only the class-keyed map carries entries. The second argument is always an empty map
            // here.
            return c_2.a(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        // Maps each injectable class to the provider of its subcomponent builder; the builder is raw
        // because the providers have different builder types.
        private Map<Class<?>, f.a.a<dagger.android.b_2.b_3<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
            // The 37 matches the c(...) calls below: 36 activities plus MessageCenterFragment.
            // Keep it in step when an entry is added or removed.
            e_2 builder = e_2.b(37);
            // Each class appears once as a key. Most values are builder fields of the root
            // component and are shared with every other subcomponent.
            builder.c(SplashActivity.class, splashActivitySubcomponentBuilderProvider);
            builder.c(MessageCenterActivity.class, messageCenterActivitySubcomponentBuilderProvider);
            builder.c(MainActivity.class, mainActivitySubcomponentBuilderProvider);
            builder.c(ActivatingActivity.class, activatingActivitySubcomponentBuilderProvider);
            builder.c(ActivatedActivity.class, activatedActivitySubcomponentBuilderProvider);
            builder.c(WayToActiveActivity.class, wayToActiveActivitySubcomponentBuilderProvider);
            builder.c(FreeTrafficActivity.class, freeTrafficActivitySubcomponentBuilderProvider);
            builder.c(FeedbackActivity.class, feedbackActivitySubcomponentBuilderProvider);
            builder.c(FeedbackListActivity.class, feedbackListActivitySubcomponentBuilderProvider);
            builder.c(FeedbackDetailsActivity.class, feedbackDetailsActivitySubcomponentBuilderProvider);
            builder.c(ServiceVerifyCodeActivity.class, serviceVerifyCodeActivitySubcomponentBuilderProvider);
            builder.c(UserRewardActivity.class, userRewardActivitySubcomponentBuilderProvider);
            builder.c(TrafficPoolActivity.class, trafficPoolActivitySubcomponentBuilderProvider);
            builder.c(CashRewardActivity.class, cashRewardActivitySubcomponentBuilderProvider);
            builder.c(CashRewardDetailActivity.class, cashRewardDetailActivitySubcomponentBuilderProvider);
            builder.c(AuthActivity.class, authActivitySubcomponentBuilderProvider);
            builder.c(LoginActivity.class, loginActivitySubcomponentBuilderProvider);
            builder.c(ServicesActivity.class, servicesActivitySubcomponentBuilderProvider);
            builder.c(MineSettingsActivity.class, mineSettingsActivitySubcomponentBuilderProvider);
            builder.c(InviteActivity.class, inviteActivitySubcomponentBuilderProvider);
            builder.c(InviteRewardActivity.class, inviteRewardActivitySubcomponentBuilderProvider);
            builder.c(ActivityCenterActivity.class, activityCenterActivitySubcomponentBuilderProvider);
            builder.c(QuickLoginGuideActivity.class, quickLoginGuideActivitySubcomponentBuilderProvider);
            builder.c(UnregisterActivity.class, unregisterActivitySubcomponentBuilderProvider);
            builder.c(BindPhoneActivity.class, bindPhoneActivitySubcomponentBuilderProvider);
            builder.c(WebActivity.class, webActivitySubcomponentBuilderProvider);
            builder.c(RewardVideoActivity.class, rewardVideoActivitySubcomponentBuilderProvider);
            builder.c(WalletActivity.class, walletActivitySubcomponentBuilderProvider);
            builder.c(CoinStoreActivity.class, coinStoreActivitySubcomponentBuilderProvider);
            builder.c(OrderStateActivity.class, orderStateActivitySubcomponentBuilderProvider);
            builder.c(SecurityAuthActivity.class, securityAuthActivitySubcomponentBuilderProvider);
            builder.c(SecurityAuthManagerActivity.class, securityAuthManagerActivitySubcomponentBuilderProvider);
            builder.c(PersonalRecommendActivity.class, personalRecommendActivitySubcomponentBuilderProvider);
            builder.c(PermissionCenterActivity.class, permissionCenterActivitySubcomponentBuilderProvider);
            builder.c(YouthModeActivity.class, youthModeActivitySubcomponentBuilderProvider);
            builder.c(YouthModePwdActivity.class, youthModePwdActivitySubcomponentBuilderProvider);
            // The only fragment entry. Its provider belongs to this subcomponent, so a
            // MessageCenterFragment resolved through this map is tied to this
            // MessageCenterActivity.
            builder.c(MessageCenterFragment.class, messageCenterFragmentSubcomponentBuilderProvider);
            return builder.a();
        }

        private final class MessageCenterFragmentSubcomponentBuilder extends MessageCenterActivityModule_MessageCenterFragmentInjector.MessageCenterFragmentSubcomponent.Builder {
            private MessageCenterFragment seedInstance;
        }

        /**
         * An inner class of the activity subcomponent, so the injection below can read the
         * enclosing activityProvider through MessageCenterActivitySubcomponentImpl.this.
         */
        private final class MessageCenterFragmentSubcomponentImpl implements MessageCenterActivityModule_MessageCenterFragmentInjector.MessageCenterFragmentSubcomponent {
            private MessageCenterFragmentSubcomponentImpl(MessageCenterFragment messageCenterFragment) {
            }

            @Override
            public void inject(MessageCenterFragment messageCenterFragment) {
                injectMessageCenterFragment(messageCenterFragment);
            }

            private MessageCenterFragment injectMessageCenterFragment(MessageCenterFragment instance) {
                // Parent activity, activity context and activity (set further down) all come from
                // the same activityProvider. For a given fragment they are the
                // MessageCenterActivity that seeded the enclosing subcomponent.
                BaseMviFragment_MembersInjector.injectParentActivity(instance, MessageCenterActivitySubcomponentImpl.this.activityProvider.get());
                BaseMviFragment_MembersInjector.injectActivityContext(instance, MessageCenterActivitySubcomponentImpl.this.activityProvider.get());
                // Shared preferences, database, message model and navigator come from root
                // component fields, the same ones other subcomponents read, so these values are
                // not tied to this activity.
                BaseMviFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
                MessageCenterFragment_MembersInjector.injectDatabase(instance, provideDatabaseMainProvider.get());
                MessageCenterFragment_MembersInjector.injectMessageModel(instance, provideMessageModelProvider.get());
                MessageCenterFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
                MessageCenterFragment_MembersInjector.injectActivity(instance, MessageCenterActivitySubcomponentImpl.this.activityProvider.get());
                return instance;
            }
        }
    }
}
