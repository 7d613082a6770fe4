/*
 * Fills a usage fragment's injected fields from Dagger providers. The constructor stores one
 * provider per dependency, and injectMembers calls get once on each and writes the results into
 * the fragment: first the three base-fragment fields through the base class injector, then the
 * eight fields this fragment declares through the static inject methods. Those methods assign
 * package-private fields directly, which is why the fragment's injected fields are not private.
 * Injection has to finish before onCreateView, since that method uses onlineConfigModel straight
 * away.
 */
package com.elbebex.mastersim.view.main.trafficusage;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.fragment.BaseV4Fragment_MembersInjector;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.model.HomeDataModel;
import com.elbebex.mastersim.model.UsageCacheModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.Balance;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.view.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrafficUsageCUFragment_MembersInjector implements MembersInjector<TrafficUsageCUFragment> {
    /**
     * Supplies the parent activity stored in the base fragment.
     */
    private final Provider<Activity> parentActivityProvider;

    private final Provider<Context> activityContextProvider;

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    private final Provider<UsageCacheModel> usageCacheModelProvider;

    private final Provider<HomeDataModel> homeDataModelProvider;

    private final Provider<UserModel> userModelProvider;

    private final Provider<MainActivity> mainActivityProvider;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<Balance> balanceProvider;

    private final Provider<WebUrls> webUrlsProvider;

    private final Provider<OnlineConfigModel> onlineConfigModelProvider;

    /**
     * Only stores the providers; nothing is fetched until injectMembers runs.
     */
    public TrafficUsageCUFragment_MembersInjector(Provider<Activity> parentActivityProvider,
                                                  Provider<Context> activityContextProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<UsageCacheModel> usageCacheModelProvider, Provider<HomeDataModel> homeDataModelProvider, Provider<UserModel> userModelProvider, Provider<MainActivity> mainActivityProvider, Provider<Navigator> navigatorProvider, Provider<Balance> balanceProvider, Provider<WebUrls> webUrlsProvider, Provider<OnlineConfigModel> onlineConfigModelProvider) {
        this.parentActivityProvider = parentActivityProvider;
        this.activityContextProvider = activityContextProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.usageCacheModelProvider = usageCacheModelProvider;
        this.homeDataModelProvider = homeDataModelProvider;
        this.userModelProvider = userModelProvider;
        this.mainActivityProvider = mainActivityProvider;
        this.navigatorProvider = navigatorProvider;
        this.balanceProvider = balanceProvider;
        this.webUrlsProvider = webUrlsProvider;
        this.onlineConfigModelProvider = onlineConfigModelProvider;
    }

    /**
     * Static factory taking the same parameters in the same order as the constructor, which it
     * calls directly.
     */
    public static MembersInjector<TrafficUsageCUFragment> create(
            Provider<Activity> parentActivityProvider, Provider<Context> activityContextProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<UsageCacheModel> usageCacheModelProvider, Provider<HomeDataModel> homeDataModelProvider, Provider<UserModel> userModelProvider, Provider<MainActivity> mainActivityProvider, Provider<Navigator> navigatorProvider, Provider<Balance> balanceProvider, Provider<WebUrls> webUrlsProvider, Provider<OnlineConfigModel> onlineConfigModelProvider) {
        return new TrafficUsageCUFragment_MembersInjector(parentActivityProvider, activityContextProvider, sharedPreferencesProvider, usageCacheModelProvider, homeDataModelProvider, userModelProvider, mainActivityProvider, navigatorProvider, balanceProvider, webUrlsProvider, onlineConfigModelProvider);
    }

    /**
     * Each static inject method writes a single field and can be called on its own to set one
     * dependency.
     */
    public static void injectBalance(TrafficUsageCUFragment instance, Balance balance) {
        instance.balance = balance;
    }

    public static void injectHomeDataModel(TrafficUsageCUFragment instance, HomeDataModel homeDataModel) {
        instance.homeDataModel = homeDataModel;
    }

    public static void injectMainActivity(TrafficUsageCUFragment instance, MainActivity mainActivity) {
        instance.mainActivity = mainActivity;
    }

    public static void injectNavigator(TrafficUsageCUFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectOnlineConfigModel(
            TrafficUsageCUFragment instance, OnlineConfigModel onlineConfigModel) {
        instance.onlineConfigModel = onlineConfigModel;
    }

    public static void injectUsageCacheModel(
            TrafficUsageCUFragment instance, UsageCacheModel usageCacheModel) {
        instance.usageCacheModel = usageCacheModel;
    }

    public static void injectUserModel(TrafficUsageCUFragment instance, UserModel userModel) {
        instance.userModel = userModel;
    }

    public static void injectWebUrls(TrafficUsageCUFragment instance, WebUrls webUrls) {
        instance.webUrls = webUrls;
    }

    /**
     * Whether get returns a shared or a new object depends on how each dependency is bound in the
     * component.
     */
    public void injectMembers(TrafficUsageCUFragment instance) {
        // The three base-fragment fields, which this fragment uses for analytics and preferences,
        // are set through the base class injector.
        BaseV4Fragment_MembersInjector.injectParentActivity(instance, parentActivityProvider.get());
        BaseV4Fragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
        BaseV4Fragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
        injectUsageCacheModel(instance, usageCacheModelProvider.get());
        injectHomeDataModel(instance, homeDataModelProvider.get());
        injectUserModel(instance, userModelProvider.get());
        injectMainActivity(instance, mainActivityProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectBalance(instance, balanceProvider.get());
        injectWebUrls(instance, webUrlsProvider.get());
        injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
    }
}
