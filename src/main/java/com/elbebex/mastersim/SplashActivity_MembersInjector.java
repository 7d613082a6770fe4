/*
 * Fills the two dependencies SplashActivity inherits from BaseActivity, a SharedPreferences and an
 * OnlineConfigModel. It pulls one instance from each Provider and hands it to the static injectors
 * of BaseActivity_MembersInjector. The providers are fixed at construction, either directly or
 * through create.
 */
package com.elbebex.mastersim;

import android.content.SharedPreferences;

import com.elbebex.mastersim.base.activity.BaseActivity_MembersInjector;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<OnlineConfigModel> onlineConfigModelProvider;

  public SplashActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider) {
    return new SplashActivity_MembersInjector(sharedPreferencesProvider, onlineConfigModelProvider);
  }

  /**
   * get() is called on each provider once per injection; whether the instance is shared depends on
   * how that provider is bound.
   */
  public void injectMembers(SplashActivity instance) {
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
  }
}
