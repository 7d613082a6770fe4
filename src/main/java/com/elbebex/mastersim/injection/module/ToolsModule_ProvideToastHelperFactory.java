/*
 * Supplies a ToastHelper by calling ToolsModule with the MainApplication from a provider. The
 * constructor and create() only store the module and the provider. get() resolves the application
 * on each call and routes through the static proxy. The proxy throws a NullPointerException when
 * the module returns null.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.tools.ToastHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ToolsModule_ProvideToastHelperFactory implements Factory<ToastHelper> {

  private final ToolsModule module;

  private final Provider<MainApplication> applicationProvider;

  public ToolsModule_ProvideToastHelperFactory(
      ToolsModule module, Provider<MainApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ToastHelper get() {
    // Each call asks the provider and the module again; this factory keeps no instance of its own.
    return proxyProvideToastHelper(module, applicationProvider.get());
  }

  public static ToolsModule_ProvideToastHelperFactory create(
      ToolsModule module, Provider<MainApplication> applicationProvider) {
    return new ToolsModule_ProvideToastHelperFactory(module, applicationProvider);
  }

  /**
   * Static entry point for the module method. It applies the same null check as get().
   */
  public static ToastHelper proxyProvideToastHelper(
      ToolsModule instance, MainApplication application) {
    return Preconditions.checkNotNull(
        instance.provideToastHelper(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
