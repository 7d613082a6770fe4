/*
 * Sets only the three base-fragment fields of a TrafficUsageFragment: parent activity, activity
 * context and shared preferences. The constructor or create stores the providers. Each
 * injectMembers call pulls one value from every provider and passes it to
 * BaseV4Fragment_MembersInjector, the same helper the charge-only injector uses for its first
 * three fields. Because TrafficUsageFragment is abstract, the instance passed in is always an
 * object of a subclass.
 */
package com.elbebex.mastersim.view.main.trafficusage;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.elbebex.mastersim.base.fragment.BaseV4Fragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrafficUsageFragment_MembersInjector implements MembersInjector<TrafficUsageFragment> {
  private final Provider<Activity> parentActivityProvider;

  private final Provider<Context> activityContextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TrafficUsageFragment_MembersInjector(Provider<Activity> parentActivityProvider,
      Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.parentActivityProvider = parentActivityProvider;
    this.activityContextProvider = activityContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<TrafficUsageFragment> create(
      Provider<Activity> parentActivityProvider, Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TrafficUsageFragment_MembersInjector(parentActivityProvider, activityContextProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(TrafficUsageFragment instance) {
    // Subclass-specific fields are left untouched here; only the base fields are assigned, in this
    // fixed order.
    BaseV4Fragment_MembersInjector.injectParentActivity(instance, parentActivityProvider.get());
    BaseV4Fragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    BaseV4Fragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }
}
