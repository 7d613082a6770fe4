/*
 * Yields a UsageCacheModel made by ModelModule from the application and SharedPreferences, with no
 * entity store involved. get() resolves both providers each time it runs and passes the values
 * through the static proxy. The proxy rejects a null model with a NullPointerException.
 */
package com.elbebex.mastersim.injection.module;

import android.content.SharedPreferences;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.model.UsageCacheModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideUsageCacheModelFactory implements Factory<UsageCacheModel> {
  private final ModelModule module;

  private final Provider<MainApplication> appProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ModelModule_ProvideUsageCacheModelFactory(
      ModelModule module,
      Provider<MainApplication> appProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static ModelModule_ProvideUsageCacheModelFactory create(
      ModelModule module,
      Provider<MainApplication> appProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Static route to the same constructor, keeping its argument order.
    return new ModelModule_ProvideUsageCacheModelFactory(
        module, appProvider, sharedPreferencesProvider);
  }

  public static UsageCacheModel proxyProvideUsageCacheModel(
      ModelModule instance, MainApplication app, SharedPreferences sharedPreferences) {
    // The fixed message states the rule being enforced: provideUsageCacheModel must not return
    // null.
    return Preconditions.checkNotNull(
        instance.provideUsageCacheModel(app, sharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UsageCacheModel get() {
    // The application comes first and the preferences second, matching the proxy's parameters.
    return proxyProvideUsageCacheModel(
        module, appProvider.get(), sharedPreferencesProvider.get());
  }
}
