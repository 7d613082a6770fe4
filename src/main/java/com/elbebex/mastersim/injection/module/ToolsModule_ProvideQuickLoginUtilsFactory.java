/*
 * Creates QuickLoginUtils from ToolsModule using the MainApplication supplied by a provider. The
 * constructor and create() only store the module and the provider. Each get() fetches the
 * application again and passes it through the static proxy. The proxy rejects a null module result
 * with a NullPointerException.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.tools.QuickLoginUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ToolsModule_ProvideQuickLoginUtilsFactory implements Factory<QuickLoginUtils> {
  private final ToolsModule module;

  private final Provider<MainApplication> applicationProvider;

  public ToolsModule_ProvideQuickLoginUtilsFactory(
      ToolsModule module, Provider<MainApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public QuickLoginUtils get() {
    // The application is fetched from the provider on each call rather than held by the factory.
    return proxyProvideQuickLoginUtils(module, applicationProvider.get());
  }

  public static ToolsModule_ProvideQuickLoginUtilsFactory create(
      ToolsModule module, Provider<MainApplication> applicationProvider) {
    return new ToolsModule_ProvideQuickLoginUtilsFactory(module, applicationProvider);
  }

  /**
   * Static route to the module method. It applies the same null check as get() when no factory
   * instance is at hand.
   */
  public static QuickLoginUtils proxyProvideQuickLoginUtils(
      ToolsModule instance, MainApplication application) {
    return Preconditions.checkNotNull(
        instance.provideQuickLoginUtils(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
