/*
 * Injects a QuickLoginGuideActivity with three values, all stored in fields of
 * BaseFragmentActivity through that class's static inject methods; the activity has no injected
 * fields of its own here. The fragment injector it receives is the DispatchingAndroidInjector the
 * base activity can use to inject its child fragments.
 */
package com.elbebex.mastersim.view.quicklogin;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.base.activity.BaseFragmentActivity_MembersInjector;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class QuickLoginGuideActivity_MembersInjector implements MembersInjector<QuickLoginGuideActivity> {
  /**
   * Providers are kept unresolved until injectMembers calls get on each one.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<OnlineConfigModel> onlineConfigModelProvider;

  public QuickLoginGuideActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
  }

  public static MembersInjector<QuickLoginGuideActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider) {
    // Static factory that keeps the constructor's parameter order.
    return new QuickLoginGuideActivity_MembersInjector(sharedPreferencesProvider, fragmentInjectorProvider, onlineConfigModelProvider);
  }

  @Override
  public void injectMembers(QuickLoginGuideActivity instance) {
    // Each injectMembers call resolves all three providers again, so injecting the same activity
    // twice replaces the earlier values.
    BaseFragmentActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
  }
}
