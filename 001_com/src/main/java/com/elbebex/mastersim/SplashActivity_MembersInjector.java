package com.elbebex.mastersim;

import android.content.SharedPreferences;

import com.elbebex.mastersim.base.activity.BaseActivity_MembersInjector;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import d.a;

public final class SplashActivity_MembersInjector implements a<SplashActivity> {
  private final f.a.a<SharedPreferences> sharedPreferencesProvider;

  private final f.a.a<OnlineConfigModel> onlineConfigModelProvider;

  public SplashActivity_MembersInjector(
      f.a.a<SharedPreferences> sharedPreferencesProvider,
      f.a.a<OnlineConfigModel> onlineConfigModelProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
  }

  public static a<SplashActivity> create(
      f.a.a<SharedPreferences> sharedPreferencesProvider,
      f.a.a<OnlineConfigModel> onlineConfigModelProvider) {
    return new SplashActivity_MembersInjector(sharedPreferencesProvider, onlineConfigModelProvider);
  }

  public void injectMembers(SplashActivity instance) {
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
  }
}
