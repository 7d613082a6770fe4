package com.elbebex.mastersim;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for MainApplication. It writes the package-private fields directly, so
 * those fields must not become private.
 */
public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
    private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;
    private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public MainApplication_MembersInjector(Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
                                           Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
                                           Provider<SharedPreferences> sharedPreferencesProvider) {
        this.activityInjectorProvider = activityInjectorProvider;
        this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static MembersInjector<MainApplication> create(
            Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
            Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        return new MainApplication_MembersInjector(activityInjectorProvider, broadcastReceiverInjectorProvider, sharedPreferencesProvider);
    }

    @Override
    public void injectMembers(MainApplication instance) {
        // Each provider is asked once per injection, in this order. Before injectMembers runs, all
        // three fields are null.
        injectActivityInjector(instance, activityInjectorProvider.get());
        injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider.get());
        injectSharedPreferences(instance, sharedPreferencesProvider.get());
    }

    /**
     * These static setters let a component set a single field without building an injector
     * instance.
     */
    public static void injectActivityInjector(MainApplication instance, DispatchingAndroidInjector<Activity> activityInjector) {
        instance.activityInjector = activityInjector;
    }

    public static void injectBroadcastReceiverInjector(
            MainApplication instance, DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector) {
        instance.broadcastReceiverInjector = broadcastReceiverInjector;
    }

    public static void injectSharedPreferences(MainApplication instance, SharedPreferences sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }
}
