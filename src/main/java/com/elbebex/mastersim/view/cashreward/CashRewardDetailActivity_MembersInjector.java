/*
 * Fills a CashRewardDetailActivity's injected fields with values taken from three providers. Each
 * value is passed to the base fragment activity's injector methods, since the fields being set are
 * declared on that base class. Every injectMembers call invokes get() on each provider again, so
 * whether repeated calls share an instance depends on how each provider is scoped.
 */
package com.elbebex.mastersim.view.cashreward;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.base.activity.BaseFragmentActivity_MembersInjector;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CashRewardDetailActivity_MembersInjector implements MembersInjector<CashRewardDetailActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<OnlineConfigModel> onlineConfigModelProvider;

  public CashRewardDetailActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
  }

  /**
   * Static factory that is equivalent to the constructor with the same three providers.
   */
  public static MembersInjector<CashRewardDetailActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider) {
    return new CashRewardDetailActivity_MembersInjector(
        sharedPreferencesProvider, fragmentInjectorProvider, onlineConfigModelProvider);
  }

  /**
   * Sets shared preferences, then the fragment injector, then the online config model, each taken
   * from a fresh get() on its provider.
   */
  @Override
  public void injectMembers(CashRewardDetailActivity instance) {
    BaseFragmentActivity_MembersInjector.injectSharedPreferences(
        instance, sharedPreferencesProvider.get());
    BaseFragmentActivity_MembersInjector.injectFragmentInjector(
        instance, fragmentInjectorProvider.get());
    BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(
        instance, onlineConfigModelProvider.get());
  }
}
