/*
 * Injects an ActivityCenterActivity by taking one value from each of three providers and passing
 * it to the base activity's static injectors. Those injectors set the shared preferences, the
 * fragment injector and the online config model. The providers are stored at construction and read
 * only inside injectMembers, so each injection asks them again.
 */
package com.elbebex.mastersim.view.activitycenter;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.base.activity.BaseFragmentActivity_MembersInjector;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;
public final class ActivityCenterActivity_MembersInjector implements MembersInjector<ActivityCenterActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<OnlineConfigModel> onlineConfigModelProvider;

  public ActivityCenterActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
  }

  /**
   * Static factory that only wraps the constructor and keeps the three providers as given.
   */
  public static MembersInjector<ActivityCenterActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider) {
    return new ActivityCenterActivity_MembersInjector(sharedPreferencesProvider, fragmentInjectorProvider, onlineConfigModelProvider);
  }

  /**
   * Resolves the providers in a fixed order: preferences, then the fragment injector, then the
   * config model. Only these three members are set here.
   */
  public void injectMembers(ActivityCenterActivity instance) {
    BaseFragmentActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
  }
}
