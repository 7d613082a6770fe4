/*
 * Injects a UserRewardActivity by filling the three fields its base class expects: shared
 * preferences, a fragment injector and the online config model. Providers are captured at
 * construction, either directly or through create. Each injectMembers call then asks every
 * provider for a value and passes it to the base class's static setters.
 */
package com.elbebex.mastersim.view.userreward;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.base.activity.BaseFragmentActivity_MembersInjector;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;
public final class UserRewardActivity_MembersInjector implements MembersInjector<UserRewardActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<OnlineConfigModel> onlineConfigModelProvider;

  public UserRewardActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the same three providers in the same
   * order.
   */
  public static MembersInjector<UserRewardActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider) {
    return new UserRewardActivity_MembersInjector(
        sharedPreferencesProvider, fragmentInjectorProvider, onlineConfigModelProvider);
  }

  @Override
  public void injectMembers(UserRewardActivity instance) {
    // Each provider's get() is called once per injection, so whether instances are shared depends
    // on how each provider is scoped.
    BaseFragmentActivity_MembersInjector.injectSharedPreferences(
        instance, sharedPreferencesProvider.get());
    BaseFragmentActivity_MembersInjector.injectFragmentInjector(
        instance, fragmentInjectorProvider.get());
    BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(
        instance, onlineConfigModelProvider.get());
  }
}
