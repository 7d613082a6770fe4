/*
 * Dagger members injector that writes provider-supplied dependencies into CoinStoreActivity's
 * package-visible fields. create builds it from nine providers. injectMembers first fills the two
 * BaseActivity fields through BaseActivity_MembersInjector, then fills the activity's own fields
 * through the static inject methods. Each injectMembers call invokes get() on every provider
 * afresh, so unscoped providers hand out new objects per injection. Injection must finish before
 * onCreate, which reads navigator, userModel, storeList and the other fields.
 */
package com.elbebex.mastersim.view.coinstore;

import android.content.SharedPreferences;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.activity.BaseActivity_MembersInjector;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.LieXiongEncrypt;
import com.elbebex.mastersim.model.api.StoreBuy;
import com.elbebex.mastersim.model.api.StoreList;
import com.elbebex.mastersim.model.api.Wallet;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.ToastHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoinStoreActivity_MembersInjector implements MembersInjector<CoinStoreActivity> {
  /**
   * One Provider per dependency; get() is deferred until injectMembers runs.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<OnlineConfigModel> onlineConfigModelProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<StoreList> storeListProvider;

  private final Provider<StoreBuy> storeBuyProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<LieXiongEncrypt> lieXiongEncryptProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<Wallet> walletProvider;

  public CoinStoreActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider,
      Provider<UserModel> userModelProvider, Provider<StoreList> storeListProvider,
      Provider<StoreBuy> storeBuyProvider, Provider<Navigator> navigatorProvider,
      Provider<LieXiongEncrypt> lieXiongEncryptProvider, Provider<ToastHelper> toastHelperProvider,
      Provider<Wallet> walletProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
    this.userModelProvider = userModelProvider;
    this.storeListProvider = storeListProvider;
    this.storeBuyProvider = storeBuyProvider;
    this.navigatorProvider = navigatorProvider;
    this.lieXiongEncryptProvider = lieXiongEncryptProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.walletProvider = walletProvider;
  }

  /**
   * Static factory that passes its nine providers to the constructor unchanged and in the same
   * order.
   */
  public static MembersInjector<CoinStoreActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider,
      Provider<UserModel> userModelProvider, Provider<StoreList> storeListProvider,
      Provider<StoreBuy> storeBuyProvider, Provider<Navigator> navigatorProvider,
      Provider<LieXiongEncrypt> lieXiongEncryptProvider, Provider<ToastHelper> toastHelperProvider,
      Provider<Wallet> walletProvider) {
    return new CoinStoreActivity_MembersInjector(sharedPreferencesProvider, onlineConfigModelProvider, userModelProvider, storeListProvider, storeBuyProvider, navigatorProvider, lieXiongEncryptProvider, toastHelperProvider, walletProvider);
  }

  @Override
  public void injectMembers(CoinStoreActivity instance) {
    // The base-class fields are set first, so the superclass's dependencies are present before the
    // subclass fields are filled.
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
    injectUserModel(instance, userModelProvider.get());
    injectStoreList(instance, storeListProvider.get());
    injectStoreBuy(instance, storeBuyProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectLieXiongEncrypt(instance, lieXiongEncryptProvider.get());
    injectToastHelper(instance, toastHelperProvider.get());
    // onlineConfigModelProvider.get() runs a second time here for the activity's own
    // onlineConfigModel field, separate from BaseActivity's field. Both hold the same object only
    // if the provider is scoped.
    injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
    injectWallet(instance, walletProvider.get());
  }

  /**
   * Each static injector assigns one field directly, so these fields cannot be private.
   */
  public static void injectUserModel(CoinStoreActivity instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  public static void injectStoreList(CoinStoreActivity instance, StoreList storeList) {
    instance.storeList = storeList;
  }

  public static void injectStoreBuy(CoinStoreActivity instance, StoreBuy storeBuy) {
    instance.storeBuy = storeBuy;
  }

  public static void injectNavigator(CoinStoreActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectLieXiongEncrypt(CoinStoreActivity instance, LieXiongEncrypt lieXiongEncrypt) {
    instance.lieXiongEncrypt = lieXiongEncrypt;
  }

  public static void injectToastHelper(CoinStoreActivity instance, ToastHelper toastHelper) {
    instance.toastHelper = toastHelper;
  }

  public static void injectOnlineConfigModel(CoinStoreActivity instance,
      OnlineConfigModel onlineConfigModel) {
    instance.onlineConfigModel = onlineConfigModel;
  }

  public static void injectWallet(CoinStoreActivity instance, Wallet wallet) {
    instance.wallet = wallet;
  }
}
