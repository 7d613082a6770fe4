package com.elbebex.mastersim.view.mine.youth;

import android.content.SharedPreferences;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.activity.BaseActivity_MembersInjector;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YouthModeActivity_MembersInjector implements MembersInjector<YouthModeActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<OnlineConfigModel> onlineConfigModelProvider;

  private final Provider<Navigator> navigatorProvider;

  public YouthModeActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider,
      Provider<Navigator> navigatorProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<YouthModeActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider,
      Provider<Navigator> navigatorProvider) {
    return new YouthModeActivity_MembersInjector(
        sharedPreferencesProvider, onlineConfigModelProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(YouthModeActivity instance) {
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectSharedPreferences(
      YouthModeActivity instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectNavigator(YouthModeActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
