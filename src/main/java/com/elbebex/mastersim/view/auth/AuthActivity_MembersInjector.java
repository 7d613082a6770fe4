package com.elbebex.mastersim.view.auth;

import android.content.SharedPreferences;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.activity.BaseActivity_MembersInjector;
import com.elbebex.mastersim.model.CacheModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.AuthKey;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.ToastHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<OnlineConfigModel> onlineConfigModelProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AuthKey> authKeyProvider;

  private final Provider<CacheModel> cacheModelProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  public AuthActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AuthKey> authKeyProvider,
      Provider<CacheModel> cacheModelProvider,
      Provider<ToastHelper> toastHelperProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
    this.userModelProvider = userModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.authKeyProvider = authKeyProvider;
    this.cacheModelProvider = cacheModelProvider;
    this.toastHelperProvider = toastHelperProvider;
  }

  public static MembersInjector<AuthActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AuthKey> authKeyProvider,
      Provider<CacheModel> cacheModelProvider,
      Provider<ToastHelper> toastHelperProvider) {
    return new AuthActivity_MembersInjector(sharedPreferencesProvider, onlineConfigModelProvider, userModelProvider, navigatorProvider, authKeyProvider, cacheModelProvider, toastHelperProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
    injectUserModel(instance, userModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAuthKey(instance, authKeyProvider.get());
    injectCacheModel(instance, cacheModelProvider.get());
    injectToastHelper(instance, toastHelperProvider.get());
  }

  public static void injectUserModel(AuthActivity instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  public static void injectNavigator(AuthActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAuthKey(AuthActivity instance, AuthKey authKey) {
    instance.authKey = authKey;
  }

  public static void injectCacheModel(AuthActivity instance, CacheModel cacheModel) {
    instance.cacheModel = cacheModel;
  }

  public static void injectToastHelper(AuthActivity instance, ToastHelper toastHelper) {
    instance.toastHelper = toastHelper;
  }
}
