package com.elbebex.mastersim.injection.component;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.fragment.BaseV4Fragment_MembersInjector;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.injection.module.AppModule_MainActivityInjector;
import com.elbebex.mastersim.model.ActivityRewardModel;
import com.elbebex.mastersim.model.HomeDataModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.WalletModel;
import com.elbebex.mastersim.model.api.AcquireActivity;
import com.elbebex.mastersim.model.api.AcquireActivityNoMSK;
import com.elbebex.mastersim.model.api.ExchangeReward;
import com.elbebex.mastersim.model.api.OperateData;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.ToastHelper;
import com.elbebex.mastersim.view.advertisement.AdvertisementFragmentModule_AdvertisementItemFragmentInjector;
import com.elbebex.mastersim.view.main.MainActivity;
import com.elbebex.mastersim.view.main.MainActivityModule_AdvertisementFragmentInjector;
import com.elbebex.mastersim.view.main.MainActivityModule_OperationCardFragmentInjector;
import com.elbebex.mastersim.view.main.MainActivityModule_WifiControlFragmentInjector;
import com.elbebex.mastersim.view.main.optcard.OperationCardFragment;
import com.elbebex.mastersim.view.main.optcard.OperationCardFragment_MembersInjector;
import com.elbebex.mastersim.view.wifictrl.WifiControlFragment;
import com.elbebex.mastersim.view.wifictrl.WifiControlFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Root component for the application. It owns the app-wide providers that the nested activity and
 * fragment subcomponents read through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<ExchangeReward> exchangeRewardProvider;
    private Provider<Navigator> navigatorProvider;
    private Provider<ActivityRewardModel> provideActivityRewardModelProvider;
    private Provider<HomeDataModel> provideHomeDataCacheModelProvider;
    private Provider<OnlineConfigModel> provideOnlineConfigModelProvider;
    private Provider<SharedPreferences> provideSharedPreferencesProvider;
    private Provider<ToastHelper> provideToastHelperProvider;
    private Provider<UserModel> provideUserModuleProvider;
    private Provider<WalletModel> provideWalletModelProvider;
    private Provider<WebUrls> provideWebUrlsProvider;
    private Provider<AcquireActivityNoMSK> requestAcquireActivityNoMSKhProvider;
    private Provider<AcquireActivity> requestAcquireActivityProvider;
    private Provider<OperateData> requestOperateDataProvider;
    /**
     * The MainApplication this component was created for.
     */
    private final MainApplication seedInstance;

    /**
     * Per-activity subcomponent for one MainActivity. Activity-level bindings come from
     * activityProvider and seedInstance, and app-wide ones come from the enclosing component.
     */
    private final class MainActivitySubcomponentImpl
            implements AppModule_MainActivityInjector.MainActivitySubcomponent {

        private Provider<Activity> activityProvider;
        private final MainActivity seedInstance;

        /**
         * Builder that must be given an OperationCardFragment before build() is called.
         */
        private final class OperationCardFragmentSubcomponentBuilder
                extends MainActivityModule_OperationCardFragmentInjector.OperationCardFragmentSubcomponent.Builder {

            private OperationCardFragment seedInstance;

            @Override
            public MainActivityModule_OperationCardFragmentInjector.OperationCardFragmentSubcomponent build() {
                // build() throws IllegalStateException when seedInstance was never called, so the
                // builder must be seeded first.
                Preconditions.checkBuilderRequirement(seedInstance, OperationCardFragment.class);
                return new OperationCardFragmentSubcomponentImpl(seedInstance);
            }

            @Override
            public void seedInstance(OperationCardFragment operationCardFragment) {
                // A null fragment is rejected here with a NullPointerException, so a set seed is
                // never null.
                this.seedInstance = Preconditions.checkNotNull(operationCardFragment);
            }
        }

        /**
         * Injects OperationCardFragment with both activity-level and app-wide dependencies.
         */
        private final class OperationCardFragmentSubcomponentImpl
                implements MainActivityModule_OperationCardFragmentInjector.OperationCardFragmentSubcomponent {

            private OperationCardFragmentSubcomponentImpl(OperationCardFragment seedInstance) {}

            /**
             * Every get() runs at injection time. Whether two fragments share an instance depends
             * on how each provider is scoped, not on this method.
             */
            private OperationCardFragment injectOperationCardFragment(
                    OperationCardFragment instance) {
                // Base-class members are injected before the fragment's own, matching the rule
                // that supertype members are injected first.
                BaseV4Fragment_MembersInjector.injectParentActivity(
                        instance, MainActivitySubcomponentImpl.this.activityProvider.get());
                BaseV4Fragment_MembersInjector.injectActivityContext(
                        instance, MainActivitySubcomponentImpl.this.activityProvider.get());
                BaseV4Fragment_MembersInjector.injectSharedPreferences(
                        instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
                // The fragment receives this subcomponent's own MainActivity directly rather than
                // going through activityProvider, so it is always the exact activity the
                // subcomponent was built for.
                OperationCardFragment_MembersInjector.injectMainActivity(
                        instance, MainActivitySubcomponentImpl.this.seedInstance);
                OperationCardFragment_MembersInjector.injectUserModel(
                        instance, DaggerAppComponent.this.provideUserModuleProvider.get());
                OperationCardFragment_MembersInjector.injectOperateData(
                        instance,
                        DaggerAppComponent.this.requestOperateDataProvider.get());
                OperationCardFragment_MembersInjector.injectHomeDataModel(
                        instance, DaggerAppComponent.this.provideHomeDataCacheModelProvider.get());
                OperationCardFragment_MembersInjector.injectNavigator(
                        instance, DaggerAppComponent.this.navigatorProvider.get());
                OperationCardFragment_MembersInjector.injectToastHelper(
                        instance, DaggerAppComponent.this.provideToastHelperProvider.get());
                OperationCardFragment_MembersInjector.injectAcquireActivity(
                        instance, DaggerAppComponent.this.requestAcquireActivityProvider.get());
                OperationCardFragment_MembersInjector.injectAcquireActivityNoMSK(
                        instance,
                        DaggerAppComponent.this.requestAcquireActivityNoMSKhProvider.get());
                OperationCardFragment_MembersInjector.injectExchangeReward(
                        instance, DaggerAppComponent.this.exchangeRewardProvider.get());
                OperationCardFragment_MembersInjector.injectActivityRewardModel(
                        instance, DaggerAppComponent.this.provideActivityRewardModelProvider.get());
                OperationCardFragment_MembersInjector.injectWalletModel(
                        instance, DaggerAppComponent.this.provideWalletModelProvider.get());
                OperationCardFragment_MembersInjector.injectWebUrls(
                        instance, DaggerAppComponent.this.provideWebUrlsProvider.get());
                OperationCardFragment_MembersInjector.injectOnlineConfigModel(
                        instance, DaggerAppComponent.this.provideOnlineConfigModelProvider.get());
                return instance;
            }

            @Override
            public void inject(OperationCardFragment fragment) {
                injectOperationCardFragment(fragment);
            }
        }

        /**
         * Builder that must be given a WifiControlFragment before build() is called.
         */
        private final class WifiControlFragmentSubcomponentBuilder
                extends MainActivityModule_WifiControlFragmentInjector.WifiControlFragmentSubcomponent.Builder {

            private WifiControlFragment seedInstance;

            @Override
            public MainActivityModule_WifiControlFragmentInjector.WifiControlFragmentSubcomponent build() {
                // build() throws IllegalStateException when seedInstance was never called, so the
                // builder must be seeded first.
                Preconditions.checkBuilderRequirement(seedInstance, WifiControlFragment.class);
                return new WifiControlFragmentSubcomponentImpl(seedInstance);
            }

            @Override
            public void seedInstance(WifiControlFragment wifiControlFragment) {
                // A null fragment is rejected here with a NullPointerException, so a set seed is
                // never null.
                this.seedInstance = Preconditions.checkNotNull(wifiControlFragment);
            }
        }

        /**
         * Injects WifiControlFragment, which takes a smaller set of dependencies than
         * OperationCardFragment.
         */
        private final class WifiControlFragmentSubcomponentImpl
                implements MainActivityModule_WifiControlFragmentInjector.WifiControlFragmentSubcomponent {

            private WifiControlFragmentSubcomponentImpl(WifiControlFragment seedInstance) {}

            private WifiControlFragment injectWifiControlFragment(WifiControlFragment instance) {
                // Base-class members are injected before the fragment's own, matching the rule
                // that supertype members are injected first.
                BaseV4Fragment_MembersInjector.injectParentActivity(
                        instance, MainActivitySubcomponentImpl.this.activityProvider.get());
                BaseV4Fragment_MembersInjector.injectActivityContext(
                        instance, MainActivitySubcomponentImpl.this.activityProvider.get());
                BaseV4Fragment_MembersInjector.injectSharedPreferences(
                        instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
                // Unlike OperationCardFragment, this fragment's activity comes from
                // activityProvider, which yields an Activity rather than the MainActivity seed.
                WifiControlFragment_MembersInjector.injectActivity(
                        instance, MainActivitySubcomponentImpl.this.activityProvider.get());
                WifiControlFragment_MembersInjector.injectNavigator(
                        instance, DaggerAppComponent.this.navigatorProvider.get());
                WifiControlFragment_MembersInjector.injectToastHelper(
                        instance, DaggerAppComponent.this.provideToastHelperProvider.get());
                WifiControlFragment_MembersInjector.injectWebUrls(
                        instance, DaggerAppComponent.this.provideWebUrlsProvider.get());
                return instance;
            }

            @Override
            public void inject(WifiControlFragment fragment) {
                injectWifiControlFragment(fragment);
            }
        }

        /**
         * Subcomponent for the advertisement fragment. It hands out builders for its child item
         * fragments.
         */
        private final class AdvertisementFragmentSubcomponentImpl
                implements MainActivityModule_AdvertisementFragmentInjector.AdvertisementFragmentSubcomponent {

            private Provider<AdvertisementFragmentModule_AdvertisementItemFragmentInjector.AdvertisementItemFragmentSubcomponent.Builder>
                    advertisementItemFragmentSubcomponentBuilderProvider;

            /**
             * A new dispatching injector is built on each call. The name-keyed map is empty, so
             * lookup relies only on the class-keyed factory map.
             */
            private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
                return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                        getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
            }
        }
    }
}
