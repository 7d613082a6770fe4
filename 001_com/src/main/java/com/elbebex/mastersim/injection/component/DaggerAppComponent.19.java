package com.elbebex.mastersim.injection.component;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.activity.BaseActivity_MembersInjector;
import com.elbebex.mastersim.base.fragment.BaseMviFragment_MembersInjector;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.injection.module.AppModule_ActivatedActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_ActivatingActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_FeedbackActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_FeedbackListActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_FreeTrafficActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_MainActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_WayToActiveActivityInjector;
import com.elbebex.mastersim.model.FeedbackListModel;
import com.elbebex.mastersim.model.FlowFreeAppModel;
import com.elbebex.mastersim.model.HomeDataModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.Feedback;
import com.elbebex.mastersim.model.api.FlowFreeApp;
import com.elbebex.mastersim.model.api.RequestVerifyCode;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.ToastHelper;
import com.elbebex.mastersim.view.activating.ActivatedActivity;
import com.elbebex.mastersim.view.activating.ActivatingActivity;
import com.elbebex.mastersim.view.activating.ActivatingActivity_MembersInjector;
import com.elbebex.mastersim.view.feedback.FeedbackActivity;
import com.elbebex.mastersim.view.feedback.FeedbackActivity_MembersInjector;
import com.elbebex.mastersim.view.feedback.FeedbackListActivity;
import com.elbebex.mastersim.view.feedback.FeedbackListActivityModule_FeedbackListFragmentInjector;
import com.elbebex.mastersim.view.feedback.FeedbackListFragment;
import com.elbebex.mastersim.view.feedback.FeedbackListFragment_MembersInjector;
import com.elbebex.mastersim.view.freetraffic.FreeTrafficActivity;
import com.elbebex.mastersim.view.freetraffic.FreeTrafficActivity_MembersInjector;
import com.elbebex.mastersim.view.main.MainActivity;
import com.elbebex.mastersim.view.main.MainActivityModule_AdvertisementFragmentInjector;
import com.elbebex.mastersim.view.main.MainActivityModule_FeedFragmentInjector;
import com.elbebex.mastersim.view.main.MainActivityModule_MineParentFragmentInjector;
import com.elbebex.mastersim.view.main.MainActivityModule_OperationCardFragmentInjector;
import com.elbebex.mastersim.view.main.MainActivityModule_ScratchDialogFragmentInjector;
import com.elbebex.mastersim.view.main.MainActivityModule_TrafficUsageCUFragmentInjector;
import com.elbebex.mastersim.view.main.MainActivityModule_TrafficUsageChargeOnlyFragmentInjector;
import com.elbebex.mastersim.view.main.MainActivityModule_WifiControlFragmentInjector;
import com.elbebex.mastersim.view.waytoactive.WayToActiveActivity;
import com.elbebex.mastersim.view.waytoactive.WayToActiveActivity_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import io.requery.p.b_2;

import java.util.Collections;

import javax.inject.Provider;

/**
 * App-wide component. The per-screen subcomponent classes below are inner, non-static classes, so
 * their inject methods read these outer provider fields directly rather than holding their own
 * copies.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Every inject method below calls get() on these fields at injection time, so each one must be
     * set before any subcomponent injects anything.
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<OnlineConfigModel> provideOnlineConfigModelProvider;

    private Provider<UserModel> provideUserModuleProvider;

    private Provider<Feedback> feedbackProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<ToastHelper> provideToastHelperProvider;

    private Provider<HomeDataModel> provideHomeDataCacheModelProvider;

    private Provider<FlowFreeApp> flowFreeAppProvider;

    private Provider<FlowFreeAppModel> provideFlowFreeAppModelProvider;

    private Provider<WebUrls> provideWebUrlsProvider;

    private Provider<RequestVerifyCode> requestVerifyCodeProvider;

    private Provider<FeedbackListModel> provideFeedbackListModelProvider;

    private Provider<b_2<Object>> provideDatabaseMainProvider;

    private Provider<MainApplication> seedInstanceProvider;

    private final MainApplication seedInstance;

    /**
     * Builder for the FeedbackListActivity subcomponent. seedInstance() must be called before
     * build(); the other activity builders below follow the same rule.
     */
    private final class FeedbackListActivitySubcomponentBuilder
            extends AppModule_FeedbackListActivityInjector.FeedbackListActivitySubcomponent.Builder {
        private FeedbackListActivity seedInstance;

        @Override
        public AppModule_FeedbackListActivityInjector.FeedbackListActivitySubcomponent build() {
            // Throws if seedInstance() was never called, so a subcomponent can't be built without
            // its activity.
            Preconditions.checkBuilderRequirement(seedInstance, FeedbackListActivity.class);
            return new FeedbackListActivitySubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(FeedbackListActivity activity) {
            // A null activity is rejected here, when it is seeded, rather than later in build().
            Preconditions.checkNotNull(activity);
            this.seedInstance = (FeedbackListActivity) activity;
        }
    }

    /**
     * Owns the activity-level activityProvider. The nested fragment subcomponent reads it, so a
     * FeedbackListFragment is injected with its host activity's provider.
     */
    private final class FeedbackListActivitySubcomponentImpl
            implements AppModule_FeedbackListActivityInjector.FeedbackListActivitySubcomponent {
        /**
         * Read by FeedbackListFragmentSubcomponentImpl for three separate fields: parent activity,
         * activity context and activity.
         */
        private Provider<Activity> activityProvider;

        private final class FeedbackListFragmentSubcomponentBuilder
                extends FeedbackListActivityModule_FeedbackListFragmentInjector.FeedbackListFragmentSubcomponent.Builder {
            private FeedbackListFragment seedInstance;

            @Override
            public FeedbackListActivityModule_FeedbackListFragmentInjector.FeedbackListFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, FeedbackListFragment.class);
                return new FeedbackListFragmentSubcomponentImpl(seedInstance);
            }

            @Override
            public void seedInstance(FeedbackListFragment fragment) {
                Preconditions.checkNotNull(fragment);
                this.seedInstance = (FeedbackListFragment) fragment;
            }
        }

        private final class FeedbackListFragmentSubcomponentImpl
                implements FeedbackListActivityModule_FeedbackListFragmentInjector.FeedbackListFragmentSubcomponent {
            /**
             * The fragment passed here isn't kept. inject() receives the instance to fill.
             */
            private FeedbackListFragmentSubcomponentImpl(FeedbackListFragment fragment) {}

            @Override
            public void inject(FeedbackListFragment fragment) {
                injectFeedbackListFragment(fragment);
            }

            /**
             * Base-class fields (BaseMviFragment) are injected before the FeedbackListFragment
             * fields. Each line calls get() on its own, so the three activity fields share one
             * object only if activityProvider hands back the same instance on every call.
             */
            private FeedbackListFragment injectFeedbackListFragment(FeedbackListFragment instance) {
                BaseMviFragment_MembersInjector.injectParentActivity(instance, activityProvider.get());
                BaseMviFragment_MembersInjector.injectActivityContext(instance, activityProvider.get());
                BaseMviFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
                FeedbackListFragment_MembersInjector.injectActivity(instance, activityProvider.get());
                FeedbackListFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
                // The database type comes straight from provideDatabaseMainProvider. Changing its
                // type argument means changing this field's type as well.
                FeedbackListFragment_MembersInjector.injectDatabase(instance, provideDatabaseMainProvider.get());
                FeedbackListFragment_MembersInjector.injectFeedbackListModel(instance, provideFeedbackListModelProvider.get());
                FeedbackListFragment_MembersInjector.injectUserModel(instance, provideUserModuleProvider.get());
                return instance;
            }
        }
    }

    private final class FeedbackActivitySubcomponentBuilder
            extends AppModule_FeedbackActivityInjector.FeedbackActivitySubcomponent.Builder {
        private FeedbackActivity seedInstance;

        @Override
        public AppModule_FeedbackActivityInjector.FeedbackActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, FeedbackActivity.class);
            return new FeedbackActivitySubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(FeedbackActivity activity) {
            Preconditions.checkNotNull(activity);
            this.seedInstance = (FeedbackActivity) activity;
        }
    }

    private final class FeedbackActivitySubcomponentImpl
            implements AppModule_FeedbackActivityInjector.FeedbackActivitySubcomponent {
        /**
         * The activity is ignored here and passed again to inject(). The same holds for the other
         * activity subcomponents below.
         */
        private FeedbackActivitySubcomponentImpl(FeedbackActivity activity) {}

        @Override
        public void inject(FeedbackActivity activity) {
            injectFeedbackActivity(activity);
        }

        /**
         * BaseActivity fields go first, then the FeedbackActivity fields. The other activity
         * inject methods use the same order.
         */
        private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
            BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
            BaseActivity_MembersInjector.injectOnlineConfigModel(instance, provideOnlineConfigModelProvider.get());
            FeedbackActivity_MembersInjector.injectUserModel(instance, provideUserModuleProvider.get());
            FeedbackActivity_MembersInjector.injectToastHelper(instance, provideToastHelperProvider.get());
            FeedbackActivity_MembersInjector.injectFeedback(instance, feedbackProvider.get());
            FeedbackActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
            return instance;
        }
    }

    private final class FreeTrafficActivitySubcomponentBuilder
            extends AppModule_FreeTrafficActivityInjector.FreeTrafficActivitySubcomponent.Builder {
        private FreeTrafficActivity seedInstance;

        @Override
        public AppModule_FreeTrafficActivityInjector.FreeTrafficActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, FreeTrafficActivity.class);
            return new FreeTrafficActivitySubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(FreeTrafficActivity activity) {
            Preconditions.checkNotNull(activity);
            this.seedInstance = (FreeTrafficActivity) activity;
        }
    }

    private final class FreeTrafficActivitySubcomponentImpl
            implements AppModule_FreeTrafficActivityInjector.FreeTrafficActivitySubcomponent {
        private FreeTrafficActivitySubcomponentImpl(FreeTrafficActivity activity) {}

        @Override
        public void inject(FreeTrafficActivity activity) {
            injectFreeTrafficActivity(activity);
        }

        /**
         * OnlineConfigModel is set twice. The BaseActivity field is set first and the
         * FreeTrafficActivity field last, each from its own get() call. Both fields must stay
         * filled, because each class reads its own.
         */
        private FreeTrafficActivity injectFreeTrafficActivity(FreeTrafficActivity instance) {
            BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
            BaseActivity_MembersInjector.injectOnlineConfigModel(instance, provideOnlineConfigModelProvider.get());
            FreeTrafficActivity_MembersInjector.injectUserModel(instance, provideUserModuleProvider.get());
            FreeTrafficActivity_MembersInjector.injectHomeDataModel(instance, provideHomeDataCacheModelProvider.get());
            FreeTrafficActivity_MembersInjector.injectFlowFreeApp(instance, flowFreeAppProvider.get());
            FreeTrafficActivity_MembersInjector.injectFlowFreeAppModel(instance, provideFlowFreeAppModelProvider.get());
            FreeTrafficActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
            FreeTrafficActivity_MembersInjector.injectWebUrls(instance, provideWebUrlsProvider.get());
            FreeTrafficActivity_MembersInjector.injectOnlineConfigModel(instance, provideOnlineConfigModelProvider.get());
            return instance;
        }
    }

    private final class WayToActiveActivitySubcomponentBuilder
            extends AppModule_WayToActiveActivityInjector.WayToActiveActivitySubcomponent.Builder {
        private WayToActiveActivity seedInstance;

        @Override
        public AppModule_WayToActiveActivityInjector.WayToActiveActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, WayToActiveActivity.class);
            return new WayToActiveActivitySubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(WayToActiveActivity activity) {
            Preconditions.checkNotNull(activity);
            this.seedInstance = (WayToActiveActivity) activity;
        }
    }

    private final class WayToActiveActivitySubcomponentImpl
            implements AppModule_WayToActiveActivityInjector.WayToActiveActivitySubcomponent {
        private WayToActiveActivitySubcomponentImpl(WayToActiveActivity activity) {}

        @Override
        public void inject(WayToActiveActivity activity) {
            injectWayToActiveActivity(activity);
        }

        /**
         * WayToActiveActivity needs only navigation and web URLs beyond the BaseActivity fields.
         */
        private WayToActiveActivity injectWayToActiveActivity(WayToActiveActivity instance) {
            BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
            BaseActivity_MembersInjector.injectOnlineConfigModel(instance, provideOnlineConfigModelProvider.get());
            WayToActiveActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
            WayToActiveActivity_MembersInjector.injectWebUrls(instance, provideWebUrlsProvider.get());
            return instance;
        }
    }

    private final class ActivatedActivitySubcomponentBuilder
            extends AppModule_ActivatedActivityInjector.ActivatedActivitySubcomponent.Builder {
        private ActivatedActivity seedInstance;

        @Override
        public AppModule_ActivatedActivityInjector.ActivatedActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, ActivatedActivity.class);
            return new ActivatedActivitySubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(ActivatedActivity activity) {
            Preconditions.checkNotNull(activity);
            this.seedInstance = (ActivatedActivity) activity;
        }
    }

    private final class ActivatedActivitySubcomponentImpl
            implements AppModule_ActivatedActivityInjector.ActivatedActivitySubcomponent {
        private ActivatedActivitySubcomponentImpl(ActivatedActivity activity) {}

        @Override
        public void inject(ActivatedActivity activity) {
            injectActivatedActivity(activity);
        }

        /**
         * ActivatedActivity receives only the two BaseActivity fields and nothing of its own.
         */
        private ActivatedActivity injectActivatedActivity(ActivatedActivity instance) {
            BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
            BaseActivity_MembersInjector.injectOnlineConfigModel(instance, provideOnlineConfigModelProvider.get());
            return instance;
        }
    }

    private final class ActivatingActivitySubcomponentBuilder
            extends AppModule_ActivatingActivityInjector.ActivatingActivitySubcomponent.Builder {
        private ActivatingActivity seedInstance;

        @Override
        public AppModule_ActivatingActivityInjector.ActivatingActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, ActivatingActivity.class);
            return new ActivatingActivitySubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(ActivatingActivity activity) {
            Preconditions.checkNotNull(activity);
            this.seedInstance = (ActivatingActivity) activity;
        }
    }

    private final class ActivatingActivitySubcomponentImpl
            implements AppModule_ActivatingActivityInjector.ActivatingActivitySubcomponent {
        private ActivatingActivitySubcomponentImpl(ActivatingActivity activity) {}

        @Override
        public void inject(ActivatingActivity activity) {
            injectActivatingActivity(activity);
        }

        /**
         * ActivatingActivity adds the verify-code request and the navigator on top of the
         * BaseActivity fields.
         */
        private ActivatingActivity injectActivatingActivity(ActivatingActivity instance) {
            BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
            BaseActivity_MembersInjector.injectOnlineConfigModel(instance, provideOnlineConfigModelProvider.get());
            ActivatingActivity_MembersInjector.injectRequestVerifyCode(instance, requestVerifyCodeProvider.get());
            ActivatingActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
            return instance;
        }
    }

    /**
     * Activity-level subcomponent for MainActivity. It keeps one builder provider per hosted
     * fragment type, each of which produces that fragment's subcomponent. Fragment injection runs
     * inside this activity's scope and can use its activityProvider and seedInstanceProvider.
     */
    private final class MainActivitySubcomponentImpl implements AppModule_MainActivityInjector.MainActivitySubcomponent {
        private Provider<Activity> activityProvider;

        private Provider<MainActivityModule_AdvertisementFragmentInjector.AdvertisementFragmentSubcomponent.Builder> advertisementFragmentSubcomponentBuilderProvider;

        private Provider<MainActivityModule_FeedFragmentInjector.FeedFragmentSubcomponent.Builder> feedFragmentSubcomponentBuilderProvider;

        private Provider<MainActivityModule_MineParentFragmentInjector.MineParentFragmentSubcomponent.Builder> mineParentFragmentSubcomponentBuilderProvider;

        private Provider<MainActivityModule_OperationCardFragmentInjector.OperationCardFragmentSubcomponent.Builder> operationCardFragmentSubcomponentBuilderProvider;

        private Provider<MainActivityModule_ScratchDialogFragmentInjector.ScratchDialogFragmentSubcomponent.Builder> scratchDialogFragmentSubcomponentBuilderProvider;

        /**
         * Provider view of the MainActivity held in seedInstance, for bindings that take a
         * Provider rather than the instance.
         */
        private Provider<MainActivity> seedInstanceProvider;

        private Provider<MainActivityModule_TrafficUsageCUFragmentInjector.TrafficUsageCUFragmentSubcomponent.Builder> trafficUsageCUFragmentSubcomponentBuilderProvider;

        private Provider<MainActivityModule_TrafficUsageChargeOnlyFragmentInjector.TrafficUsageChargeOnlyFragmentSubcomponent.Builder> trafficUsageChargeOnlyFragmentSubcomponentBuilderProvider;

        private Provider<MainActivityModule_WifiControlFragmentInjector.WifiControlFragmentSubcomponent.Builder> wifiControlFragmentSubcomponentBuilderProvider;

        private final MainActivity seedInstance;

        /**
         * Collections.emptyMap() fills the second argument with no entries. Only the map returned
         * by getMapOfClassOfAndProviderOfFactoryOf() supplies fragment factories, so a fragment
         * type must be in that map to be injectable.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory
                    .a(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }
    }
}
