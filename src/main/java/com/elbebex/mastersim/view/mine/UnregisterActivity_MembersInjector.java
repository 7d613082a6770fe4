/*
 * Fills the injected fields of UnregisterActivity from three Dagger providers. The constructor or
 * create stores the providers, and each injectMembers call takes a value from every provider. It
 * passes those values to the base activity's static injectors, because all three fields belong to
 * BaseFragmentActivity.
 */
package com.elbebex.mastersim.view.mine;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.base.activity.BaseFragmentActivity_MembersInjector;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class UnregisterActivity_MembersInjector implements MembersInjector<UnregisterActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<OnlineConfigModel> onlineConfigModelProvider;

  /**
   * Providers are only stored here, so nothing is resolved until injectMembers runs.
   */
  public UnregisterActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
  }

  public static MembersInjector<UnregisterActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider) {
    return new UnregisterActivity_MembersInjector(sharedPreferencesProvider, fragmentInjectorProvider, onlineConfigModelProvider);
  }

  @Override
  public void injectMembers(UnregisterActivity instance) {
    // get() runs on every injectMembers call, so whether the same SharedPreferences instance is
    // reused depends on how the provider is bound, not on this class.
    BaseFragmentActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
  }
}
