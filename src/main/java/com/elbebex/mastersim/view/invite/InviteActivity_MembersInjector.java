/*
 * Fills an InviteActivity's injected fields from five Dagger providers captured at construction.
 * injectMembers sets the two base-activity fields through BaseActivity_MembersInjector. It then
 * sets the navigator, user model, share config and the activity's own onlineConfigModel through
 * static setters that assign the fields directly. initViews and shareContent read userModel,
 * shareConfig and onlineConfigModel, and those fields stay null until injectMembers has run.
 */
package com.elbebex.mastersim.view.invite;

import android.content.SharedPreferences;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.activity.BaseActivity_MembersInjector;
import com.elbebex.mastersim.config.ShareConfig;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteActivity_MembersInjector implements MembersInjector<InviteActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<OnlineConfigModel> onlineConfigModelProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<ShareConfig> shareConfigProvider;

  public InviteActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<UserModel> userModelProvider,
      Provider<ShareConfig> shareConfigProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.userModelProvider = userModelProvider;
    this.shareConfigProvider = shareConfigProvider;
  }

  public static MembersInjector<InviteActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<UserModel> userModelProvider,
      Provider<ShareConfig> shareConfigProvider) {
    return new InviteActivity_MembersInjector(
        sharedPreferencesProvider,
        onlineConfigModelProvider,
        navigatorProvider,
        userModelProvider,
        shareConfigProvider);
  }

  /**
   * onlineConfigModelProvider.get() is called twice: once for the base-class field and once for
   * InviteActivity's own field of the same name. Each field holds what its own call returned.
   */
  @Override
  public void injectMembers(InviteActivity instance) {
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectUserModel(instance, userModelProvider.get());
    injectShareConfig(instance, shareConfigProvider.get());
    injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
  }

  public static void injectNavigator(InviteActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectUserModel(InviteActivity instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  public static void injectShareConfig(InviteActivity instance, ShareConfig shareConfig) {
    instance.shareConfig = shareConfig;
  }

  /**
   * Assigns the onlineConfigModel declared on InviteActivity, which is the field shareContent
   * passes to the share dialog.
   */
  public static void injectOnlineConfigModel(InviteActivity instance,
      OnlineConfigModel onlineConfigModel) {
    instance.onlineConfigModel = onlineConfigModel;
  }
}
