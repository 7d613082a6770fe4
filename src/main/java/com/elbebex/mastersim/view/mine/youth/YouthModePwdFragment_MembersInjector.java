/*
 * Fills the dependency fields of a YouthModePwdFragment from three providers. A caller builds the
 * injector with create or the constructor, then calls injectMembers on each fragment. That sets
 * the base-fragment fields through BaseV4Fragment_MembersInjector first, then the fragment's own
 * activity and sharedPreferences fields. Each field reads its provider once. The static inject
 * methods each assign one field directly and can also be called on their own.
 */
package com.elbebex.mastersim.view.mine.youth;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.elbebex.mastersim.base.fragment.BaseV4Fragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YouthModePwdFragment_MembersInjector implements MembersInjector<YouthModePwdFragment> {
  /**
   * Serves both the base class's parent activity field and this fragment's activity field.
   */
  private final Provider<Activity> activityAndParentActivityProvider;

  private final Provider<Context> activityContextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public YouthModePwdFragment_MembersInjector(
      Provider<Activity> activityAndParentActivityProvider,
      Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.activityAndParentActivityProvider = activityAndParentActivityProvider;
    this.activityContextProvider = activityContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<YouthModePwdFragment> create(
      Provider<Activity> activityAndParentActivityProvider,
      Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new YouthModePwdFragment_MembersInjector(
        activityAndParentActivityProvider, activityContextProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(YouthModePwdFragment instance) {
    // Each get() is a separate call, so the two Activity fields, and likewise the two
    // SharedPreferences fields, hold the same object only when the provider returns the same one.
    BaseV4Fragment_MembersInjector.injectParentActivity(
        instance, activityAndParentActivityProvider.get());
    BaseV4Fragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    BaseV4Fragment_MembersInjector.injectSharedPreferences(
        instance, sharedPreferencesProvider.get());
    injectActivity(instance, activityAndParentActivityProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectActivity(YouthModePwdFragment instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectSharedPreferences(
      YouthModePwdFragment instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
