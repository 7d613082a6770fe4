/*
 * Fills the BaseFragmentActivity fields of an InviteRewardActivity from three providers. The
 * constructor and create only store the providers. Each injectMembers call asks every provider for
 * a value and hands it to BaseFragmentActivity_MembersInjector's static setters, so the activity
 * itself declares no injected fields.
 */
package com.elbebex.mastersim.view.invite.reward;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.base.activity.BaseFragmentActivity_MembersInjector;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class InviteRewardActivity_MembersInjector implements MembersInjector<InviteRewardActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<OnlineConfigModel> onlineConfigModelProvider;

  public InviteRewardActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
  }

  /**
   * Static factory that does the same as the constructor; it keeps no state beyond the three
   * providers.
   */
  public static MembersInjector<InviteRewardActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider) {
    return new InviteRewardActivity_MembersInjector(sharedPreferencesProvider, fragmentInjectorProvider, onlineConfigModelProvider);
  }

  /**
   * Each call runs get() on all three providers, so whether two activities share an instance
   * depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(InviteRewardActivity instance) {
    // All three values land in inherited fields; InviteRewardActivity's own code reads none of
    // them directly.
    BaseFragmentActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
  }
}
