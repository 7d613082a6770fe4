/*
 * Dagger members injector for WalletActivity. It keeps one Provider per dependency, and
 * injectMembers calls get on each and assigns the result to the activity. The two BaseActivity
 * dependencies go through BaseActivity_MembersInjector first, then the five WalletActivity fields.
 * create is a static factory over the constructor, and the static inject methods can also be
 * called one at a time.
 */
package com.elbebex.mastersim.view.wallet;

import android.content.SharedPreferences;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.activity.BaseActivity_MembersInjector;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.WalletModel;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.ToastHelper;

import dagger.MembersInjector;

import io.requery.reactivex.ReactiveEntityStore;

import javax.inject.Provider;

/**
 * Sets fields directly, so the injected fields on WalletActivity must stay non-private.
 */
public final class WalletActivity_MembersInjector implements MembersInjector<WalletActivity> {
  /**
   * Providers are stored unresolved; no dependency is fetched until injectMembers runs.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<OnlineConfigModel> onlineConfigModelProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<WalletModel> walletModelProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ReactiveEntityStore<Object>> databaseProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  /**
   * The parameter order fixes which provider fills which field, so create and any caller must pass
   * them in this same order.
   */
  public WalletActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<WalletModel> walletModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ReactiveEntityStore<Object>> databaseProvider,
      Provider<ToastHelper> toastHelperProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
    this.userModelProvider = userModelProvider;
    this.walletModelProvider = walletModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.databaseProvider = databaseProvider;
    this.toastHelperProvider = toastHelperProvider;
  }

  /**
   * Only forwards its arguments to the constructor in the same order.
   */
  public static MembersInjector<WalletActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<WalletModel> walletModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ReactiveEntityStore<Object>> databaseProvider,
      Provider<ToastHelper> toastHelperProvider) {
    // A new injector is built on each call; no instance is cached here.
    return new WalletActivity_MembersInjector(
        sharedPreferencesProvider,
        onlineConfigModelProvider,
        userModelProvider,
        walletModelProvider,
        navigatorProvider,
        databaseProvider,
        toastHelperProvider);
  }

  @Override
  public void injectMembers(WalletActivity instance) {
    // Superclass fields are filled before subclass fields, and each get happens at injection time,
    // so provider scoping decides whether instances are shared.
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
    injectUserModel(instance, userModelProvider.get());
    injectWalletModel(instance, walletModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectToastHelper(instance, toastHelperProvider.get());
  }

  /**
   * Each static inject method does one plain assignment with no null check, so whatever the
   * provider returned, null included, lands in the field.
   */
  public static void injectDatabase(WalletActivity instance, ReactiveEntityStore<Object> database) {
    instance.database = database;
  }

  public static void injectNavigator(WalletActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectToastHelper(WalletActivity instance, ToastHelper toastHelper) {
    instance.toastHelper = toastHelper;
  }

  public static void injectUserModel(WalletActivity instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  public static void injectWalletModel(WalletActivity instance, WalletModel walletModel) {
    instance.walletModel = walletModel;
  }
}
