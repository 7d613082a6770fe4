/*
 * Fills the three injected fields of a BaseV4Fragment from providers captured at construction.
 * injectMembers pulls one value from each provider in turn (activity, context, preferences) and
 * hands it to a static setter that writes the field directly. The static setters can also be
 * called on their own by code that already holds a value.
 */
package com.elbebex.mastersim.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseV4Fragment_MembersInjector implements MembersInjector<BaseV4Fragment> {
  private final Provider<Activity> parentActivityProvider;

  private final Provider<Context> activityContextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public BaseV4Fragment_MembersInjector(
      Provider<Activity> parentActivityProvider,
      Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.parentActivityProvider = parentActivityProvider;
    this.activityContextProvider = activityContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Only wraps the constructor, so the providers must be passed in the same order as the fields
   * they fill.
   */
  public static MembersInjector<BaseV4Fragment> create(
      Provider<Activity> parentActivityProvider,
      Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new BaseV4Fragment_MembersInjector(
        parentActivityProvider, activityContextProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(BaseV4Fragment instance) {
    // get() is called on every injection, so whether fragments share one object or each get a new
    // one depends on how each provider is scoped.
    injectParentActivity(instance, parentActivityProvider.get());
    injectActivityContext(instance, activityContextProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectParentActivity(BaseV4Fragment instance,
      Activity parentActivity) {
    instance.parentActivity = parentActivity;
  }

  public static void injectActivityContext(BaseV4Fragment instance,
      Context activityContext) {
    instance.activityContext = activityContext;
  }

  public static void injectSharedPreferences(BaseV4Fragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
