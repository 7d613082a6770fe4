package com.elbebex.mastersim.view.activating;

import android.content.SharedPreferences;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.activity.BaseActivity_MembersInjector;
import com.elbebex.mastersim.model.api.RequestVerifyCode;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivatingActivity_MembersInjector implements MembersInjector<ActivatingActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<OnlineConfigModel> onlineConfigModelProvider;

  private final Provider<RequestVerifyCode> requestVerifyCodeProvider;

  private final Provider<Navigator> navigatorProvider;

  public ActivatingActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider,
      Provider<RequestVerifyCode> requestVerifyCodeProvider,
      Provider<Navigator> navigatorProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
    this.requestVerifyCodeProvider = requestVerifyCodeProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ActivatingActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider,
      Provider<RequestVerifyCode> requestVerifyCodeProvider,
      Provider<Navigator> navigatorProvider) {
    return new ActivatingActivity_MembersInjector(sharedPreferencesProvider, onlineConfigModelProvider, requestVerifyCodeProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(ActivatingActivity instance) {
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
    injectRequestVerifyCode(instance, requestVerifyCodeProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectRequestVerifyCode(ActivatingActivity instance, RequestVerifyCode requestVerifyCode) {
    instance.requestVerifyCode = requestVerifyCode;
  }

  public static void injectNavigator(ActivatingActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
