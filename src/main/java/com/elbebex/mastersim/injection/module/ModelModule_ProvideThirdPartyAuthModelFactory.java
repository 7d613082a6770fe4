/*
 * Supplies ThirdPartyAuthModel by asking ModelModule to combine the application, the
 * ReactiveEntityStore and SharedPreferences. The three are stored as providers, and each get()
 * resolves them again, in that order, before calling the static proxy. Callers that already hold
 * the three values can use the proxy to build the model the same way. The proxy converts a null
 * module result into a NullPointerException.
 */
package com.elbebex.mastersim.injection.module;

import android.content.SharedPreferences;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.model.ThirdPartyAuthModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.requery.reactivex.ReactiveEntityStore;

public final class ModelModule_ProvideThirdPartyAuthModelFactory implements Factory<ThirdPartyAuthModel> {
  private final ModelModule module;

  private final Provider<MainApplication> appProvider;

  private final Provider<ReactiveEntityStore<Object>> databaseProvider;

  /**
   * This factory takes no object from the model.api package; its inputs are only the app, the
   * store and the preferences.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ModelModule_ProvideThirdPartyAuthModelFactory(
      ModelModule module,
      Provider<MainApplication> appProvider,
      Provider<ReactiveEntityStore<Object>> databaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.databaseProvider = databaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static ModelModule_ProvideThirdPartyAuthModelFactory create(
      ModelModule module,
      Provider<MainApplication> appProvider,
      Provider<ReactiveEntityStore<Object>> databaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ModelModule_ProvideThirdPartyAuthModelFactory(
        module, appProvider, databaseProvider, sharedPreferencesProvider);
  }

  public static ThirdPartyAuthModel proxyProvideThirdPartyAuthModel(
      ModelModule instance,
      MainApplication app,
      ReactiveEntityStore<Object> database,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(
        instance.provideThirdPartyAuthModel(app, database, sharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ThirdPartyAuthModel get() {
    // No result is cached: repeat calls repeat both the provider lookups and the module call.
    return proxyProvideThirdPartyAuthModel(
        module,
        appProvider.get(),
        databaseProvider.get(),
        sharedPreferencesProvider.get());
  }
}
