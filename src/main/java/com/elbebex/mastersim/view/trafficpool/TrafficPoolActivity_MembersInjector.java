/*
 * Fills a TrafficPoolActivity with three dependencies declared on BaseFragmentActivity: shared
 * preferences, a dispatching fragment injector and the online config model. The providers are kept
 * from construction onward. Each injectMembers call asks them for values anew, so the providers'
 * own scoping decides whether instances are shared between activities.
 */
package com.elbebex.mastersim.view.trafficpool;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.base.activity.BaseFragmentActivity_MembersInjector;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TrafficPoolActivity_MembersInjector implements MembersInjector<TrafficPoolActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<OnlineConfigModel> onlineConfigModelProvider;

  public TrafficPoolActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
  }

  /**
   * Static factory with the same effect as the constructor, and the providers are stored as given.
   */
  public static MembersInjector<TrafficPoolActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider) {
    return new TrafficPoolActivity_MembersInjector(sharedPreferencesProvider, fragmentInjectorProvider, onlineConfigModelProvider);
  }

  @Override
  public void injectMembers(TrafficPoolActivity instance) {
    // The activity itself declares no injected fields, so only base-class setters run. Each
    // provider's get is called just before its setter, in the order preferences, fragment
    // injector, config model.
    BaseFragmentActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
  }
}
