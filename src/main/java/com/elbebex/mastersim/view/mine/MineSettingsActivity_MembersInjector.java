/*
 * Fills MineSettingsActivity's injected fields from Dagger providers. create builds an injector
 * that holds one provider per dependency; injectMembers later takes a value from each provider and
 * assigns it. The two BaseActivity fields are set first, through the base injector, and then this
 * class's own fields through the static setters, which write the package-visible fields directly.
 * Injection has to run before onCreate reaches initViews, which reads userModel, onlineConfigModel
 * and the inherited sharedPreferences.
 */
package com.elbebex.mastersim.view.mine;

import android.content.SharedPreferences;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.activity.BaseActivity_MembersInjector;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.model.CacheModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.Update;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.ToastHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineSettingsActivity_MembersInjector implements MembersInjector<MineSettingsActivity> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    private final Provider<OnlineConfigModel> onlineConfigModelProvider;

    private final Provider<Update> updateProvider;

    private final Provider<ToastHelper> toastHelperProvider;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<UserModel> userModelProvider;

    private final Provider<CacheModel> cacheModelProvider;

    private final Provider<WebUrls> webUrlsProvider;

    /**
     * Only stores the providers; no dependency is created until injectMembers calls get.
     */
    public MineSettingsActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider, Provider<OnlineConfigModel> onlineConfigModelProvider, Provider<Update> updateProvider, Provider<ToastHelper> toastHelperProvider, Provider<Navigator> navigatorProvider, Provider<UserModel> userModelProvider, Provider<CacheModel> cacheModelProvider, Provider<WebUrls> webUrlsProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.onlineConfigModelProvider = onlineConfigModelProvider;
        this.updateProvider = updateProvider;
        this.toastHelperProvider = toastHelperProvider;
        this.navigatorProvider = navigatorProvider;
        this.userModelProvider = userModelProvider;
        this.cacheModelProvider = cacheModelProvider;
        this.webUrlsProvider = webUrlsProvider;
    }

    /**
     * Static factory taking the providers in the same order as the constructor.
     */
    public static MembersInjector<MineSettingsActivity> create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<OnlineConfigModel> onlineConfigModelProvider, Provider<Update> updateProvider, Provider<ToastHelper> toastHelperProvider, Provider<Navigator> navigatorProvider, Provider<UserModel> userModelProvider, Provider<CacheModel> cacheModelProvider, Provider<WebUrls> webUrlsProvider) {
        return new MineSettingsActivity_MembersInjector(sharedPreferencesProvider, onlineConfigModelProvider, updateProvider, toastHelperProvider, navigatorProvider, userModelProvider, cacheModelProvider, webUrlsProvider);
    }

    public void injectMembers(MineSettingsActivity instance) {
        // The base-class fields come first: sharedPreferences is what the activity reads for the
        // youth-mode label.
        BaseActivity_MembersInjector.injectSharedPreferences(instance, this.sharedPreferencesProvider.get());
        BaseActivity_MembersInjector.injectOnlineConfigModel(instance, this.onlineConfigModelProvider.get());
        injectUpdate(instance, this.updateProvider.get());
        injectToastHelper(instance, this.toastHelperProvider.get());
        injectNavigator(instance, this.navigatorProvider.get());
        injectUserModel(instance, this.userModelProvider.get());
        injectCacheModel(instance, this.cacheModelProvider.get());
        injectWebUrls(instance, this.webUrlsProvider.get());
        // onlineConfigModelProvider is called a second time for the activity's own
        // onlineConfigModel field, which is separate from the base-class field set above; both
        // hold the same object only if the provider returns a shared instance.
        injectOnlineConfigModel(instance, this.onlineConfigModelProvider.get());
    }

    /**
     * Each static setter assigns one field with no null check, and each can be called on its own,
     * apart from injectMembers.
     */
    public static void injectUpdate(MineSettingsActivity instance, Update update) {
        instance.update = update;
    }

    public static void injectToastHelper(MineSettingsActivity instance, ToastHelper toastHelper) {
        instance.toastHelper = toastHelper;
    }

    public static void injectNavigator(MineSettingsActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectUserModel(MineSettingsActivity instance, UserModel userModel) {
        instance.userModel = userModel;
    }

    public static void injectCacheModel(MineSettingsActivity instance, CacheModel cacheModel) {
        instance.cacheModel = cacheModel;
    }

    public static void injectWebUrls(MineSettingsActivity instance, WebUrls webUrls) {
        instance.webUrls = webUrls;
    }

    public static void injectOnlineConfigModel(MineSettingsActivity instance, OnlineConfigModel onlineConfigModel) {
        instance.onlineConfigModel = onlineConfigModel;
    }
}
