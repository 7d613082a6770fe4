package com.elbebex.mastersim.view.activitycenter;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.base.activity.BaseFragmentActivity_MembersInjector;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import d.a;

import dagger.android.DispatchingAndroidInjector;

/**
 * Fills only the fields declared by BaseFragmentActivity. ActivityCenterActivity has no injected
 * fields of its own.
 */
public final class ActivityCenterActivity_MembersInjector implements a<ActivityCenterActivity> {
  private final f.a.a<SharedPreferences> sharedPreferencesProvider;

  private final f.a.a<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final f.a.a<OnlineConfigModel> onlineConfigModelProvider;

  public ActivityCenterActivity_MembersInjector(
      f.a.a<SharedPreferences> sharedPreferencesProvider,
      f.a.a<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      f.a.a<OnlineConfigModel> onlineConfigModelProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
  }

  /**
   * Same as the constructor. All three providers must be non-null, because injectMembers calls
   * get() on them without checks.
   */
  public static a<ActivityCenterActivity> create(
      f.a.a<SharedPreferences> sharedPreferencesProvider,
      f.a.a<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      f.a.a<OnlineConfigModel> onlineConfigModelProvider) {
    return new ActivityCenterActivity_MembersInjector(sharedPreferencesProvider, fragmentInjectorProvider, onlineConfigModelProvider);
  }

  /**
   * Calls each provider's get() once per injection. Whether the instances are shared depends on
   * the provider, not on this class.
   */
  public void injectMembers(ActivityCenterActivity instance) {
    BaseFragmentActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
  }
}
