/*
 * Fills MainApplication's Dagger fields from five providers. The generated component is expected
 * to build the injector through create and call injectMembers once from MainApplication.onCreate.
 * injectMembers resolves three providers at once, stores the other two unresolved, and delegates
 * every write to one of the static setters. The providers are the only state, held in final fields
 * and fixed at construction.
 */
package com.elbebex.mastersim;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.SharedPreferences;

import com.elbebex.mastersim.model.UserModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for MainApplication. It writes the package-private fields directly, so
 * those fields must not become private.
 */
public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
    /**
     * Each of the five fields is set once in the constructor and pairs with one field of
     * MainApplication of the same type, or with its resolved value.
     */
    private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;
    private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<UserModel> userModelProvider;
    private final Provider<Navigator> navigatorProvider;

    public MainApplication_MembersInjector(Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
                                           Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
                                           Provider<SharedPreferences> sharedPreferencesProvider,
                                           Provider<UserModel> userModelProvider,
                                           Provider<Navigator> navigatorProvider) {
        this.activityInjectorProvider = activityInjectorProvider;
        this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.userModelProvider = userModelProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Static factory that does the same as the constructor. No null check is made here, so a null
     * activity, receiver or preferences provider fails later with NullPointerException inside
     * injectMembers.
     */
    public static MembersInjector<MainApplication> create(
            Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
            Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<UserModel> userModelProvider,
            Provider<Navigator> navigatorProvider) {
        return new MainApplication_MembersInjector(activityInjectorProvider, broadcastReceiverInjectorProvider, sharedPreferencesProvider, userModelProvider, navigatorProvider);
    }

    @Override
    public void injectMembers(MainApplication instance) {
        // Each provider is asked once per injection, in this order (the user model's and the
        // navigator's are handed in themselves). Before injectMembers runs, all fields are null.
        injectActivityInjector(instance, activityInjectorProvider.get());
        injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider.get());
        // onCreate reads sharedPreferences right after injection returns, so this provider must
        // not return null or that read throws.
        injectSharedPreferences(instance, sharedPreferencesProvider.get());
        // Only the provider object is stored, so no UserModel or Navigator is built during
        // injection.
        injectUserModel(instance, userModelProvider);
        injectNavigator(instance, navigatorProvider);
    }

    /**
     * These static setters let a component set a single field without building an injector
     * instance.
     */
    public static void injectActivityInjector(MainApplication instance, DispatchingAndroidInjector<Activity> activityInjector) {
        // Plain field write with no guard: calling injectMembers again overwrites all five fields
        // with newly fetched values.
        instance.activityInjector = activityInjector;
    }

    public static void injectBroadcastReceiverInjector(
            MainApplication instance, DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector) {
        instance.broadcastReceiverInjector = broadcastReceiverInjector;
    }

    public static void injectSharedPreferences(MainApplication instance, SharedPreferences sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }

    public static void injectUserModel(MainApplication instance, Provider<UserModel> userModel) {
        instance.userModel = userModel;
    }

    public static void injectNavigator(MainApplication instance, Provider<Navigator> navigator) {
        instance.navigator = navigator;
    }
}
