/*
 * Supplies the UserModel by letting ModelModule.provideUserModule combine the application, the
 * ReactiveEntityStore and SharedPreferences. All three are held as providers and resolved in that
 * order inside get(), so nothing is fetched when the factory is built. The static proxy makes the
 * module call and turns a null result into a NullPointerException with a fixed message.
 */
package com.elbebex.mastersim.injection.module;

import android.content.SharedPreferences;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.requery.reactivex.ReactiveEntityStore;

public final class ModelModule_ProvideUserModuleFactory implements Factory<UserModel> {
  private final ModelModule module;

  private final Provider<MainApplication> appProvider;

  private final Provider<ReactiveEntityStore<Object>> databaseProvider;

  /**
   * Whatever SharedPreferences this provider yields is what the module receives as its
   * userSharedPreferences argument; this class makes no selection of its own.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ModelModule_ProvideUserModuleFactory(
      ModelModule module,
      Provider<MainApplication> appProvider,
      Provider<ReactiveEntityStore<Object>> databaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.databaseProvider = databaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static ModelModule_ProvideUserModuleFactory create(
      ModelModule module,
      Provider<MainApplication> appProvider,
      Provider<ReactiveEntityStore<Object>> databaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ModelModule_ProvideUserModuleFactory(
        module, appProvider, databaseProvider, sharedPreferencesProvider);
  }

  public static UserModel proxyProvideUserModule(
      ModelModule instance,
      MainApplication app,
      ReactiveEntityStore<Object> database,
      SharedPreferences userSharedPreferences) {
    return Preconditions.checkNotNull(
        instance.provideUserModule(app, database, userSharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserModel get() {
    // Each call resolves all three providers again and calls the module again; no instance is
    // kept.
    return proxyProvideUserModule(
        module,
        appProvider.get(),
        databaseProvider.get(),
        sharedPreferencesProvider.get());
  }
}
