/*
 * Gives out the app's SharedPreferences by asking ToolsModule, with the MainApplication taken from
 * a provider. The constructor and create() only store references. Each get() resolves the
 * application and goes through the static proxy. The proxy turns a null from the module into a
 * NullPointerException.
 */
package com.elbebex.mastersim.injection.module;

import android.content.SharedPreferences;

import com.elbebex.mastersim.MainApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ToolsModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ToolsModule module;

  private final Provider<MainApplication> applicationProvider;

  public ToolsModule_ProvideSharedPreferencesFactory(
      ToolsModule module, Provider<MainApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // Nothing is cached here; every call goes back to the provider and the module.
    return proxyProvideSharedPreferences(module, applicationProvider.get());
  }

  public static ToolsModule_ProvideSharedPreferencesFactory create(
      ToolsModule module, Provider<MainApplication> applicationProvider) {
    return new ToolsModule_ProvideSharedPreferencesFactory(module, applicationProvider);
  }

  /**
   * Static path to the module method. It uses the same non-null check as get() and can be called
   * without a factory.
   */
  public static SharedPreferences proxyProvideSharedPreferences(
      ToolsModule instance, MainApplication application) {
    return Preconditions.checkNotNull(
        instance.provideSharedPreferences(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
