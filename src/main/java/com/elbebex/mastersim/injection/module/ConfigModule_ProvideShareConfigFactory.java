/*
 * Supplies ShareConfig on demand. get() pulls the application and OnlineConfigModel from their
 * providers, then hands them with the module to the static proxy, which calls
 * ConfigModule.provideShareConfig and rejects a null result.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.config.ShareConfig;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ProvideShareConfigFactory implements Factory<ShareConfig> {
  private final ConfigModule module;

  private final Provider<MainApplication> applicationProvider;

  private final Provider<OnlineConfigModel> onlineConfigModelProvider;

  /**
   * The constructor only stores its three arguments, and nothing is resolved until get().
   */
  public ConfigModule_ProvideShareConfigFactory(ConfigModule module, Provider<MainApplication> applicationProvider, Provider<OnlineConfigModel> onlineConfigModelProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
  }

  @Override
  public ShareConfig get() {
    // Both providers are read on every call, so each get() can return a new ShareConfig.
    return proxyProvideShareConfig(module, applicationProvider.get(), onlineConfigModelProvider.get());
  }

  /**
   * A static counterpart to the constructor, taking the same arguments.
   */
  public static ConfigModule_ProvideShareConfigFactory create(ConfigModule module, Provider<MainApplication> applicationProvider, Provider<OnlineConfigModel> onlineConfigModelProvider) {
    return new ConfigModule_ProvideShareConfigFactory(module, applicationProvider, onlineConfigModelProvider);
  }

  /** Proxies {@link ConfigModule#provideShareConfig(MainApplication, OnlineConfigModel)}. */
  public static ShareConfig proxyProvideShareConfig(ConfigModule instance, MainApplication application, OnlineConfigModel onlineConfigModel) {
    // If provideShareConfig returns null, checkNotNull throws a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        instance.provideShareConfig(application, onlineConfigModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
