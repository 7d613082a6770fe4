/*
 * Creates an UpdateModel from the application, an Update API object and SharedPreferences through
 * ModelModule.provideUpdateModel. Providers are kept instead of values, so the three inputs are
 * obtained only when get() runs, in the order the module method expects. The static proxy makes
 * the call and refuses a null result by throwing NullPointerException.
 */
package com.elbebex.mastersim.injection.module;

import android.content.SharedPreferences;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.model.UpdateModel;
import com.elbebex.mastersim.model.api.Update;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideUpdateModelFactory implements Factory<UpdateModel> {
  private final ModelModule module;

  private final Provider<MainApplication> appProvider;

  /**
   * This is the API object, not the UpdateModel returned by get().
   */
  private final Provider<Update> updateProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ModelModule_ProvideUpdateModelFactory(
      ModelModule module,
      Provider<MainApplication> appProvider,
      Provider<Update> updateProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.updateProvider = updateProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static ModelModule_ProvideUpdateModelFactory create(
      ModelModule module,
      Provider<MainApplication> appProvider,
      Provider<Update> updateProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ModelModule_ProvideUpdateModelFactory(
        module, appProvider, updateProvider, sharedPreferencesProvider);
  }

  public static UpdateModel proxyProvideUpdateModel(
      ModelModule instance,
      MainApplication app,
      Update update,
      SharedPreferences sharedPreferences) {
    // Arguments are forwarded as given; only the returned model is checked for null.
    return Preconditions.checkNotNull(
        instance.provideUpdateModel(app, update, sharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UpdateModel get() {
    // Every call resolves app, update and preferences again and invokes the module once.
    return proxyProvideUpdateModel(
        module, appProvider.get(), updateProvider.get(), sharedPreferencesProvider.get());
  }
}
