/*
 * Dagger members injector for WayToActiveActivity. It keeps one provider per injected field. In
 * injectMembers it fills the two fields declared on BaseActivity through
 * BaseActivity_MembersInjector, then this activity's navigator and webUrls. Each injection calls
 * every provider's get once, so whether instances are shared depends on how those providers are
 * scoped.
 */
package com.elbebex.mastersim.view.waytoactive;

import android.content.SharedPreferences;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.activity.BaseActivity_MembersInjector;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import dagger.MembersInjector;

import javax.inject.Provider;
public final class WayToActiveActivity_MembersInjector implements MembersInjector<WayToActiveActivity> {

    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<OnlineConfigModel> onlineConfigModelProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<WebUrls> webUrlsProvider;

    public WayToActiveActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
                                               Provider<OnlineConfigModel> onlineConfigModelProvider,
                                               Provider<Navigator> navigatorProvider,
                                               Provider<WebUrls> webUrlsProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.onlineConfigModelProvider = onlineConfigModelProvider;
        this.navigatorProvider = navigatorProvider;
        this.webUrlsProvider = webUrlsProvider;
    }

    /**
     * Static factory that builds the injector the same way as the constructor.
     */
    public static MembersInjector<WayToActiveActivity> create(
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<OnlineConfigModel> onlineConfigModelProvider,
            Provider<Navigator> navigatorProvider,
            Provider<WebUrls> webUrlsProvider) {
        return new WayToActiveActivity_MembersInjector(sharedPreferencesProvider,
                onlineConfigModelProvider,
                navigatorProvider,
                webUrlsProvider);
    }

    /**
     * These static setters write the activity's package-private fields directly, which is why
     * navigator and webUrls there carry no private modifier.
     */
    public static void injectNavigator(WayToActiveActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectWebUrls(WayToActiveActivity instance, WebUrls webUrls) {
        instance.webUrls = webUrls;
    }

    @Override
    public void injectMembers(WayToActiveActivity instance) {
        // The base class fields are injected first and the subclass fields after them.
        BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
        BaseActivity_MembersInjector.injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectWebUrls(instance, webUrlsProvider.get());
    }
}
