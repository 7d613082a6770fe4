/*
 * Fills a BaseMviFragment's parent activity, activity context and shared preferences from Dagger
 * providers. Static setters write the fields directly, and injectMembers takes one value from each
 * provider per call. The permission flow in the fragment reads all three fields, so this must run
 * before that flow starts.
 */
package com.elbebex.mastersim.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Generic over the same view and presenter bounds as the fragment, so one injector class serves
 * every subclass.
 */
public final class BaseMviFragment_MembersInjector<V extends com.hannesdorfmann.mosby3.mvp.MvpView, P extends com.hannesdorfmann.mosby3.mvi.MviPresenter<V, ?>>
    implements MembersInjector<BaseMviFragment<V, P>> {
  /**
   * Activity and Context come from separate providers, so the two fields may refer to different
   * objects, depending on the bindings.
   */
  private final Provider<Activity> parentActivityProvider;

  private final Provider<Context> activityContextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public BaseMviFragment_MembersInjector(
      Provider<Activity> parentActivityProvider,
      Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.parentActivityProvider = parentActivityProvider;
    this.activityContextProvider = activityContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Static factory for Dagger's component code; V and P are inferred at the call site.
   */
  public static <V extends com.hannesdorfmann.mosby3.mvp.MvpView, P extends com.hannesdorfmann.mosby3.mvi.MviPresenter<V, ?>> MembersInjector<BaseMviFragment<V, P>> create(
      Provider<Activity> parentActivityProvider,
      Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new BaseMviFragment_MembersInjector<V, P>(
        parentActivityProvider, activityContextProvider, sharedPreferencesProvider);
  }

  public static <V extends com.hannesdorfmann.mosby3.mvp.MvpView, P extends com.hannesdorfmann.mosby3.mvi.MviPresenter<V, ?>> void injectActivityContext(
      BaseMviFragment<V, P> instance, Context activityContext) {
    instance.activityContext = activityContext;
  }

  public static <V extends com.hannesdorfmann.mosby3.mvp.MvpView, P extends com.hannesdorfmann.mosby3.mvi.MviPresenter<V, ?>> void injectParentActivity(
      BaseMviFragment<V, P> instance, Activity parentActivity) {
    instance.parentActivity = parentActivity;
  }

  public static <V extends com.hannesdorfmann.mosby3.mvp.MvpView, P extends com.hannesdorfmann.mosby3.mvi.MviPresenter<V, ?>> void injectSharedPreferences(
      BaseMviFragment<V, P> instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  @Override
  public void injectMembers(BaseMviFragment<V, P> instance) {
    // Fields are set in the order activity, context, preferences. A provider that throws leaves
    // the later fields null.
    injectParentActivity(instance, parentActivityProvider.get());
    injectActivityContext(instance, activityContextProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }
}
