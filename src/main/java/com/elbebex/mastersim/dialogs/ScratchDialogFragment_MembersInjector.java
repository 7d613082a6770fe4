/*
 * Fills the five injected fields of ScratchDialogFragment from providers. create wraps the
 * providers in an injector, and injectMembers then asks each provider for a value in a fixed order
 * and passes it to a static setter that writes the fragment's package-visible field directly. Each
 * static setter can also be called on its own to set a single field.
 */
package com.elbebex.mastersim.dialogs;

import android.app.Activity;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.ApplyActivityUpgrade;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScratchDialogFragment_MembersInjector
        implements MembersInjector<ScratchDialogFragment> {
    /**
     * One provider per injected field; whether get returns a new or a shared instance depends on
     * how that provider was bound.
     */
    private final Provider<Activity> activityProvider;
    private final Provider<ApplyActivityUpgrade> applyActivityUpgradeProvider;
    private final Provider<UserModel> userModelProvider;
    private final Provider<WebUrls> webUrlsProvider;
    private final Provider<Navigator> navigatorProvider;

    public ScratchDialogFragment_MembersInjector(Provider<Activity> activityProvider,
                                                 Provider<ApplyActivityUpgrade> applyActivityUpgradeProvider,
                                                 Provider<UserModel> userModelProvider,
                                                 Provider<WebUrls> webUrlsProvider,
                                                 Provider<Navigator> navigatorProvider) {
        this.activityProvider = activityProvider;
        this.applyActivityUpgradeProvider = applyActivityUpgradeProvider;
        this.userModelProvider = userModelProvider;
        this.webUrlsProvider = webUrlsProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Only calls the constructor, keeping the providers in the same order as the parameters.
     */
    public static MembersInjector<ScratchDialogFragment> create(Provider<Activity> activityProvider,
                                                  Provider<ApplyActivityUpgrade> applyActivityUpgradeProvider,
                                                  Provider<UserModel> userModelProvider,
                                                  Provider<WebUrls> webUrlsProvider,
                                                  Provider<Navigator> navigatorProvider) {
        return new ScratchDialogFragment_MembersInjector(
                activityProvider,
                applyActivityUpgradeProvider,
                userModelProvider,
                webUrlsProvider,
                navigatorProvider);
    }

    @Override
    public void injectMembers(ScratchDialogFragment instance) {
        // The providers are queried on every injection, so a fragment that is attached again
        // receives freshly fetched values; activity is set first, then the other four.
        injectActivity(instance, activityProvider.get());
        injectApplyActivityUpgrade(instance, applyActivityUpgradeProvider.get());
        injectUserModel(instance, userModelProvider.get());
        injectWebUrls(instance, webUrlsProvider.get());
        injectNavigator(instance, navigatorProvider.get());
    }

    /**
     * Writes the field directly, which needs that field to be non-private and in this package, as
     * the fragment's injected fields are.
     */
    public static void injectActivity(ScratchDialogFragment instance, Activity activity) {
        instance.activity = activity;
    }

    public static void injectApplyActivityUpgrade(ScratchDialogFragment instance,
                                                  ApplyActivityUpgrade applyActivityUpgrade) {
        instance.applyActivityUpgrade = applyActivityUpgrade;
    }

    public static void injectUserModel(ScratchDialogFragment instance, UserModel userModel) {
        instance.userModel = userModel;
    }

    public static void injectWebUrls(ScratchDialogFragment instance, WebUrls webUrls) {
        instance.webUrls = webUrls;
    }

    public static void injectNavigator(ScratchDialogFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
