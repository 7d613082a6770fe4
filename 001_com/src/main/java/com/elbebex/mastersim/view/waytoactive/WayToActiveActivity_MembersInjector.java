package com.elbebex.mastersim.view.waytoactive;

import android.content.SharedPreferences;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.activity.BaseActivity_MembersInjector;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import d.a;

/**
 * Fills the activity's injected fields. The base-class preferences and config are set first, then
 * navigator and webUrls.
 */
public final class WayToActiveActivity_MembersInjector implements a<WayToActiveActivity> {

    private final f.a.a<SharedPreferences> sharedPreferencesProvider;
    private final f.a.a<OnlineConfigModel> onlineConfigModelProvider;
    private final f.a.a<Navigator> navigatorProvider;
    private final f.a.a<WebUrls> webUrlsProvider;

    public WayToActiveActivity_MembersInjector(f.a.a<SharedPreferences> sharedPreferencesProvider,
                                               f.a.a<OnlineConfigModel> onlineConfigModelProvider,
                                               f.a.a<Navigator> navigatorProvider,
                                               f.a.a<WebUrls> webUrlsProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.onlineConfigModelProvider = onlineConfigModelProvider;
        this.navigatorProvider = navigatorProvider;
        this.webUrlsProvider = webUrlsProvider;
    }

    public static a<WayToActiveActivity> create(
            f.a.a<SharedPreferences> sharedPreferencesProvider,
            f.a.a<OnlineConfigModel> onlineConfigModelProvider,
            f.a.a<Navigator> navigatorProvider,
            f.a.a<WebUrls> webUrlsProvider) {
        return new WayToActiveActivity_MembersInjector(sharedPreferencesProvider,
                onlineConfigModelProvider,
                navigatorProvider,
                webUrlsProvider);
    }

    /**
     * Writes the package-private fields directly, so navigator and webUrls must stay non-private
     * and in this package.
     */
    public static void injectNavigator(WayToActiveActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectWebUrls(WayToActiveActivity instance, WebUrls webUrls) {
        instance.webUrls = webUrls;
    }

    /**
     * Values are taken from the providers at each call, not cached here. This must run before the
     * activity's handlers use navigator or webUrls.
     */
    @Override
    public void injectMembers(WayToActiveActivity instance) {
        BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
        BaseActivity_MembersInjector.injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectWebUrls(instance, webUrlsProvider.get());
    }
}
