package com.elbebex.mastersim.view.bindphone;

import android.content.SharedPreferences;
import com.elbebex.mastersim.base.activity.BaseActivity_MembersInjector;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.Login;
import com.elbebex.mastersim.model.api.RequestVerifyCode;
import com.elbebex.mastersim.model.api.UserProfile;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.ToastHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPhoneActivity_MembersInjector implements MembersInjector<BindPhoneActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<OnlineConfigModel> onlineConfigModelProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<RequestVerifyCode> requestVerifyCodeProvider;

  private final Provider<Login> loginProvider;

  private final Provider<UserProfile> userProfileProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  public BindPhoneActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<RequestVerifyCode> requestVerifyCodeProvider,
      Provider<Login> loginProvider,
      Provider<UserProfile> userProfileProvider,
      Provider<ToastHelper> toastHelperProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
    this.userModelProvider = userModelProvider;
    this.requestVerifyCodeProvider = requestVerifyCodeProvider;
    this.loginProvider = loginProvider;
    this.userProfileProvider = userProfileProvider;
    this.toastHelperProvider = toastHelperProvider;
  }

  public static MembersInjector<BindPhoneActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<RequestVerifyCode> requestVerifyCodeProvider,
      Provider<Login> loginProvider,
      Provider<UserProfile> userProfileProvider,
      Provider<ToastHelper> toastHelperProvider) {
    return new BindPhoneActivity_MembersInjector(sharedPreferencesProvider, onlineConfigModelProvider, userModelProvider, requestVerifyCodeProvider, loginProvider, userProfileProvider, toastHelperProvider);
  }

  @Override
  public void injectMembers(BindPhoneActivity instance) {
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
    injectUserModel(instance, userModelProvider.get());
    injectRequestVerifyCode(instance, requestVerifyCodeProvider.get());
    injectLogin(instance, loginProvider.get());
    injectUserProfile(instance, userProfileProvider.get());
    injectToastHelper(instance, toastHelperProvider.get());
  }

  public static void injectUserModel(BindPhoneActivity instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  public static void injectRequestVerifyCode(BindPhoneActivity instance, RequestVerifyCode requestVerifyCode) {
    instance.requestVerifyCode = requestVerifyCode;
  }

  public static void injectLogin(BindPhoneActivity instance, Login login) {
    instance.login = login;
  }

  public static void injectUserProfile(BindPhoneActivity instance, UserProfile userProfile) {
    instance.userProfile = userProfile;
  }

  public static void injectToastHelper(BindPhoneActivity instance, ToastHelper toastHelper) {
    instance.toastHelper = toastHelper;
  }
}
