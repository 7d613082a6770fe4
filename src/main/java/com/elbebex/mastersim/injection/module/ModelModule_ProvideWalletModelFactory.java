/*
 * Builds a WalletModel on demand by pulling a Wallet, a UserModel and a requery entity store from
 * their providers and passing them to ModelModule.provideWalletModel. The constructor and create()
 * only keep references, so nothing is resolved until get() runs. Each get() asks all three
 * providers again and goes through the static proxy. The proxy turns a null module result into a
 * NullPointerException with a fixed message.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.WalletModel;
import com.elbebex.mastersim.model.api.Wallet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.requery.reactivex.ReactiveEntityStore;

public final class ModelModule_ProvideWalletModelFactory implements Factory<WalletModel> {
  private final ModelModule module;

  private final Provider<Wallet> walletProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<ReactiveEntityStore<Object>> databaseProvider;

  public ModelModule_ProvideWalletModelFactory(
      ModelModule module,
      Provider<Wallet> walletProvider,
      Provider<UserModel> userModelProvider,
      Provider<ReactiveEntityStore<Object>> databaseProvider) {
    this.module = module;
    this.walletProvider = walletProvider;
    this.userModelProvider = userModelProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public WalletModel get() {
    // The providers are called in argument order (wallet, user model, database), so a failing
    // provider stops the later ones from being asked.
    return proxyProvideWalletModel(
        module, walletProvider.get(), userModelProvider.get(), databaseProvider.get());
  }

  public static ModelModule_ProvideWalletModelFactory create(
      ModelModule module,
      Provider<Wallet> walletProvider,
      Provider<UserModel> userModelProvider,
      Provider<ReactiveEntityStore<Object>> databaseProvider) {
    return new ModelModule_ProvideWalletModelFactory(
        module, walletProvider, userModelProvider, databaseProvider);
  }

  /**
   * Can be called without a factory instance and applies the same null check that get() does.
   */
  public static WalletModel proxyProvideWalletModel(
      ModelModule instance, Wallet wallet, UserModel userModel, ReactiveEntityStore<Object> database) {
    return Preconditions.checkNotNull(
        instance.provideWalletModel(wallet, userModel, database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
