/*
 * Dagger members injector for FeedFragment. It holds three providers, and on each injectMembers
 * call it takes one value from each and passes it to the base fragment's injector. That injector
 * sets the parent activity, activity context and shared preferences fields. FeedFragment itself
 * shows no injected fields, so only these base-class setters run.
 */
package com.elbebex.mastersim.feed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.elbebex.mastersim.base.fragment.BaseV4Fragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
    private final Provider<Activity> parentActivityProvider;

    private final Provider<Context> activityContextProvider;

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public FeedFragment_MembersInjector(Provider<Activity> parentActivityProvider,
            Provider<Context> activityContextProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        this.parentActivityProvider = parentActivityProvider;
        this.activityContextProvider = activityContextProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<FeedFragment> create(
            Provider<Activity> parentActivityProvider,
            Provider<Context> activityContextProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        return new FeedFragment_MembersInjector(parentActivityProvider, activityContextProvider, sharedPreferencesProvider);
    }

    @Override
    public void injectMembers(FeedFragment instance) {
        // get() is called on every injection, so an unscoped provider may supply a new object each
        // time.
        BaseV4Fragment_MembersInjector.injectParentActivity(instance, parentActivityProvider.get());
        BaseV4Fragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
        BaseV4Fragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    }
}
