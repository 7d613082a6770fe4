/*
 * Yields a LocationModel built by ModelModule from the application object and SharedPreferences;
 * no entity store is involved. get() pulls both from their providers on every call and routes them
 * through the static proxy, which turns a null model into a NullPointerException.
 */
package com.elbebex.mastersim.injection.module;

import android.content.SharedPreferences;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.model.LocationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideLocationModelFactory implements Factory<LocationModel> {
  private final ModelModule module;

  private final Provider<MainApplication> appProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ModelModule_ProvideLocationModelFactory(
      ModelModule module,
      Provider<MainApplication> appProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static ModelModule_ProvideLocationModelFactory create(
      ModelModule module,
      Provider<MainApplication> appProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ModelModule_ProvideLocationModelFactory(
        module, appProvider, sharedPreferencesProvider);
  }

  /**
   * Can be called directly with values that are already resolved, bypassing the providers; the
   * same null check still applies.
   */
  public static LocationModel proxyProvideLocationModel(
      ModelModule instance, MainApplication app, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(
        instance.provideLocationModel(app, sharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LocationModel get() {
    // The application provider is read before the preferences provider, matching the module
    // method's argument order.
    return proxyProvideLocationModel(
        module, appProvider.get(), sharedPreferencesProvider.get());
  }
}
