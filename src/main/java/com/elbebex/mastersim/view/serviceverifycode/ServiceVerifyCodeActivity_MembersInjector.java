/*
 * Fills the injectable fields of a ServiceVerifyCodeActivity from five Dagger providers.
 * SharedPreferences and OnlineConfigModel are set through BaseActivity_MembersInjector's helpers.
 * The toast helper, user model and code-request API are set by this class's static methods. Each
 * provider is asked for a value only inside injectMembers.
 */
package com.elbebex.mastersim.view.serviceverifycode;

import android.content.SharedPreferences;

import com.elbebex.mastersim.base.activity.BaseActivity_MembersInjector;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.BalanceValidateCode;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.ToastHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceVerifyCodeActivity_MembersInjector
    implements MembersInjector<ServiceVerifyCodeActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<OnlineConfigModel> onlineConfigModelProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<BalanceValidateCode> balanceValidateCodeProvider;

  /**
   * Stores the providers only; nothing is created until injection.
   */
  public ServiceVerifyCodeActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<UserModel> userModelProvider,
      Provider<BalanceValidateCode> balanceValidateCodeProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.userModelProvider = userModelProvider;
    this.balanceValidateCodeProvider = balanceValidateCodeProvider;
  }

  public static MembersInjector<ServiceVerifyCodeActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<UserModel> userModelProvider,
      Provider<BalanceValidateCode> balanceValidateCodeProvider) {
    return new ServiceVerifyCodeActivity_MembersInjector(
        sharedPreferencesProvider,
        onlineConfigModelProvider,
        toastHelperProvider,
        userModelProvider,
        balanceValidateCodeProvider);
  }

  /**
   * initViews reads userModel during onCreate, and the click handlers use the other fields. The
   * fields therefore need to be filled before onCreate reaches initViews, or those reads fail on
   * null.
   */
  @Override
  public void injectMembers(ServiceVerifyCodeActivity instance) {
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
    injectToastHelper(instance, toastHelperProvider.get());
    injectUserModel(instance, userModelProvider.get());
    injectBalanceValidateCode(instance, balanceValidateCodeProvider.get());
  }

  /**
   * Writes the package-visible field directly. A null value is stored as is and only fails once
   * the activity uses it.
   */
  public static void injectToastHelper(
      ServiceVerifyCodeActivity instance, ToastHelper toastHelper) {
    instance.toastHelper = toastHelper;
  }

  public static void injectUserModel(ServiceVerifyCodeActivity instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  /**
   * The activity uses this only on the traffic-query send path.
   */
  public static void injectBalanceValidateCode(
      ServiceVerifyCodeActivity instance, BalanceValidateCode balanceValidateCode) {
    instance.balanceValidateCode = balanceValidateCode;
  }
}
