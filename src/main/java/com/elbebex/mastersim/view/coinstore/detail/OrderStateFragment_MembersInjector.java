/*
 * Fills every injected field of an OrderStateFragment from eleven providers. Three of those fields
 * are declared in BaseV4Fragment and set through that class's static setters; the other eight are
 * declared by OrderStateFragment and set through the static inject methods here. Providers are
 * stored at construction and read only inside injectMembers, with one get per field per call.
 */
package com.elbebex.mastersim.view.coinstore.detail;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.fragment.BaseV4Fragment_MembersInjector;
import com.elbebex.mastersim.model.OrderStateModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.LieXiongAccessToken;
import com.elbebex.mastersim.model.api.restful.liexiong.LieXiongApiClient;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.ToastHelper;

import dagger.MembersInjector;

import io.requery.reactivex.ReactiveEntityStore;

import javax.inject.Provider;

public final class OrderStateFragment_MembersInjector implements MembersInjector<OrderStateFragment> {
    /**
     * Providers for the three BaseV4Fragment fields: parent activity, activity context and shared
     * preferences.
     */
    private final Provider<Activity> parentActivityProvider;

    private final Provider<Context> activityContextProvider;

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * The providers from here on serve fields OrderStateFragment declares itself.
     */
    private final Provider<UserModel> userModelProvider;

    private final Provider<OrderStateModel> orderStateModelProvider;

    private final Provider<Navigator> navigatorProvider;

    /**
     * Supplies the requery store that the fragment queries for stored order items and also hands
     * to its adapter.
     */
    private final Provider<ReactiveEntityStore<Object>> databaseProvider;

    private final Provider<ToastHelper> toastHelperProvider;

    private final Provider<LieXiongAccessToken> lieXiongAccessTokenProvider;

    private final Provider<LieXiongApiClient> lieXiongApiClientProvider;

    private final Provider<OnlineConfigModel> onlineConfigModelProvider;


    /**
     * Keeps the providers in the same order as create; no value is resolved here.
     */
    public OrderStateFragment_MembersInjector(
            Provider<Activity> parentActivityProvider,
            Provider<Context> activityContextProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<UserModel> userModelProvider,
            Provider<OrderStateModel> orderStateModelProvider,
            Provider<Navigator> navigatorProvider,
            Provider<ReactiveEntityStore<Object>> databaseProvider,
            Provider<ToastHelper> toastHelperProvider,
            Provider<LieXiongAccessToken> lieXiongAccessTokenProvider,
            Provider<LieXiongApiClient> lieXiongApiClientProvider,
            Provider<OnlineConfigModel> onlineConfigModelProvider
    ) {
        this.parentActivityProvider = parentActivityProvider;
        this.activityContextProvider = activityContextProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.userModelProvider = userModelProvider;
        this.orderStateModelProvider = orderStateModelProvider;
        this.navigatorProvider = navigatorProvider;
        this.databaseProvider = databaseProvider;
        this.toastHelperProvider = toastHelperProvider;
        this.lieXiongAccessTokenProvider = lieXiongAccessTokenProvider;
        this.lieXiongApiClientProvider = lieXiongApiClientProvider;
        this.onlineConfigModelProvider = onlineConfigModelProvider;
    }

    /**
     * Static factory that forwards to the constructor in the same parameter order; callers must
     * keep that order, as several providers differ only by position.
     */
    public static MembersInjector<OrderStateFragment> create(
            Provider<Activity> parentActivityProvider,
            Provider<Context> activityContextProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<UserModel> userModelProvider,
            Provider<OrderStateModel> orderStateModelProvider,
            Provider<Navigator> navigatorProvider,
            Provider<ReactiveEntityStore<Object>> databaseProvider,
            Provider<ToastHelper> toastHelperProvider,
            Provider<LieXiongAccessToken> lieXiongAccessTokenProvider,
            Provider<LieXiongApiClient> lieXiongApiClientProvider,
            Provider<OnlineConfigModel> onlineConfigModelProvider
    ) {
        return new OrderStateFragment_MembersInjector(
                parentActivityProvider,
                activityContextProvider,
                sharedPreferencesProvider,
                userModelProvider,
                orderStateModelProvider,
                navigatorProvider,
                databaseProvider,
                toastHelperProvider,
                lieXiongAccessTokenProvider,
                lieXiongApiClientProvider,
                onlineConfigModelProvider
        );
    }

    /**
     * Sets the base-class fields first, then the fragment's own. Each setter writes an independent
     * field, so the values do not depend on one another.
     */
    @Override
    public void injectMembers(OrderStateFragment instance) {
        BaseV4Fragment_MembersInjector.injectParentActivity(instance, parentActivityProvider.get());
        BaseV4Fragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
        BaseV4Fragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
        // userModel supplies the phone number that every page request in the fragment sends.
        injectUserModel(instance, userModelProvider.get());
        injectOrderStateModel(instance, orderStateModelProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectDatabase(instance, databaseProvider.get());
        injectToastHelper(instance, toastHelperProvider.get());
        injectLieXiongAccessToken(instance, lieXiongAccessTokenProvider.get());
        injectLieXiongApiClient(instance, lieXiongApiClientProvider.get());
        injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
    }

    public static void injectUserModel(OrderStateFragment instance, UserModel userModel) {
        instance.userModel = userModel;
    }

    public static void injectOrderStateModel(OrderStateFragment instance, OrderStateModel orderStateModel) {
        instance.orderStateModel = orderStateModel;
    }

    public static void injectNavigator(OrderStateFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * The injected store backs both the type-filtered query in initViews and the adapter.
     */
    public static void injectDatabase(OrderStateFragment instance, ReactiveEntityStore<Object> database) {
        instance.database = database;
    }

    /**
     * toastHelper shows the network hint when a page load fails.
     */
    public static void injectToastHelper(OrderStateFragment instance, ToastHelper toastHelper) {
        instance.toastHelper = toastHelper;
    }

    public static void injectLieXiongAccessToken(OrderStateFragment instance, LieXiongAccessToken lieXiongAccessToken) {
        instance.lieXiongAccessToken = lieXiongAccessToken;
    }

    public static void injectLieXiongApiClient(OrderStateFragment instance, LieXiongApiClient lieXiongApiClient) {
        instance.lieXiongApiClient = lieXiongApiClient;
    }

    /**
     * The fragment receives onlineConfigModel like its other injected fields.
     */
    public static void injectOnlineConfigModel(OrderStateFragment instance,
                                               OnlineConfigModel onlineConfigModel) {
        instance.onlineConfigModel = onlineConfigModel;
    }
}
