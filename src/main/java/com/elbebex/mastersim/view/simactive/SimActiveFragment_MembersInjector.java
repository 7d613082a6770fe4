/*
 * Fills a SimActiveFragment's fields from ten providers, one per dependency. injectMembers first
 * sets the three base-class fields through BaseMviFragment_MembersInjector, then the fragment's
 * own eight fields through the static setters in this class. Each provider's get is called once
 * per injection, except the Activity provider, which is called twice. The static setters can also
 * be called on their own to set a single field.
 */
package com.elbebex.mastersim.view.simactive;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.fragment.BaseMviFragment_MembersInjector;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.QuickLogin;
import com.elbebex.mastersim.model.api.RequestVerifyCode;
import com.elbebex.mastersim.model.api.UserProfile;
import com.elbebex.mastersim.tools.ToastHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SimActiveFragment_MembersInjector implements MembersInjector<SimActiveFragment> {
    /**
     * One provider feeds both the base class's parent activity and the fragment's own activity
     * field. Whether both fields end up holding the same object depends on how this provider is
     * scoped.
     */
    private final Provider<Activity> activityAndParentActivityProvider;

    private final Provider<Context> activityContextProvider;

    private final Provider<RequestVerifyCode> requestVerifyCodeProvider;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<ToastHelper> toastHelperProvider;

    private final Provider<UserModel> userModelProvider;

    private final Provider<QuickLogin> quickLoginProvider;

    private final Provider<WebUrls> webUrlsProvider;

    private final Provider<UserProfile> userProfileProvider;

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Parameters come in a different order from the field declarations, with shared preferences
     * third and web URLs last. Every Provider has a distinct type argument, so a call that passes
     * them in the wrong order does not compile.
     */
    public SimActiveFragment_MembersInjector(
            Provider<Activity> activityAndParentActivityProvider,
            Provider<Context> activityContextProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<RequestVerifyCode> requestVerifyCodeProvider,
            Provider<Navigator> navigatorProvider,
            Provider<ToastHelper> toastHelperProvider,
            Provider<UserModel> userModelProvider,
            Provider<QuickLogin> quickLoginProvider,
            Provider<UserProfile> userProfileProvider,
            Provider<WebUrls> webUrlsProvider) {

        this.activityAndParentActivityProvider = activityAndParentActivityProvider;
        this.activityContextProvider = activityContextProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.requestVerifyCodeProvider = requestVerifyCodeProvider;
        this.navigatorProvider = navigatorProvider;
        this.toastHelperProvider = toastHelperProvider;
        this.userModelProvider = userModelProvider;
        this.quickLoginProvider = quickLoginProvider;
        this.userProfileProvider = userProfileProvider;
        this.webUrlsProvider = webUrlsProvider;
    }

    /**
     * Static factory that does the same as the constructor but returns only the MembersInjector
     * interface.
     */
    public static MembersInjector<SimActiveFragment> create(
            Provider<Activity> activityAndParentActivityProvider,
            Provider<Context> activityContextProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<RequestVerifyCode> requestVerifyCodeProvider,
            Provider<Navigator> navigatorProvider,
            Provider<ToastHelper> toastHelperProvider,
            Provider<UserModel> userModelProvider,
            Provider<QuickLogin> quickLoginProvider,
            Provider<UserProfile> userProfileProvider,
            Provider<WebUrls> webUrlsProvider) {
        return new SimActiveFragment_MembersInjector(
                activityAndParentActivityProvider,
                activityContextProvider,
                sharedPreferencesProvider,
                requestVerifyCodeProvider,
                navigatorProvider,
                toastHelperProvider,
                userModelProvider,
                quickLoginProvider,
                userProfileProvider,
                webUrlsProvider);
    }

    /**
     * Each setter writes the fragment field directly, with no null check, so a null argument
     * simply clears the field.
     */
    public static void injectActivity(SimActiveFragment instance, Activity activity) {
        instance.activity = activity;
    }

    public static void injectRequestVerifyCode(
            SimActiveFragment instance, RequestVerifyCode requestVerifyCode) {
        instance.requestVerifyCode = requestVerifyCode;
    }

    public static void injectNavigator(SimActiveFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectToastHelper(SimActiveFragment instance, ToastHelper toastHelper) {
        instance.toastHelper = toastHelper;
    }

    public static void injectUserModel(SimActiveFragment instance, UserModel userModel) {
        instance.userModel = userModel;
    }

    public static void injectQuickLogin(SimActiveFragment instance, QuickLogin quickLogin) {
        instance.quickLogin = quickLogin;
    }

    public static void injectWebUrls(SimActiveFragment instance, WebUrls webUrls) {
        instance.webUrls = webUrls;
    }

    public static void injectUserProfile(SimActiveFragment instance, UserProfile userProfile) {
        instance.userProfile = userProfile;
    }

    @Override
    public void injectMembers(SimActiveFragment instance) {
        BaseMviFragment_MembersInjector.injectParentActivity(instance, activityAndParentActivityProvider.get());
        BaseMviFragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
        BaseMviFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
        // This is the second get on the Activity provider; the first one set the base class's
        // parent activity.
        injectActivity(instance, activityAndParentActivityProvider.get());
        injectRequestVerifyCode(instance, requestVerifyCodeProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectToastHelper(instance, toastHelperProvider.get());
        injectUserModel(instance, userModelProvider.get());
        injectQuickLogin(instance, quickLoginProvider.get());
        injectUserProfile(instance, userProfileProvider.get());
        injectWebUrls(instance, webUrlsProvider.get());
    }
}
