/*
 * Adapts ConfigModule.provideSdkSwitch to Dagger's Factory interface. get() asks
 * onlineConfigModelProvider for an OnlineConfigModel and hands it, with the module stored at
 * construction, to the static proxy, which checks the result for null. The static create() and
 * proxy let callers build the factory or call the module method without holding a factory
 * instance.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.config.SdkSwitch;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Nothing is cached: each get() calls onlineConfigModelProvider.get() again and builds a new
 * SdkSwitch from it.
 */
public final class ConfigModule_ProvideSdkSwitchFactory implements Factory<SdkSwitch> {
  private final ConfigModule module;

  private final Provider<OnlineConfigModel> onlineConfigModelProvider;

  public ConfigModule_ProvideSdkSwitchFactory(ConfigModule module, Provider<OnlineConfigModel> onlineConfigModelProvider) {
    this.module = module;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
  }

  @Override
  public SdkSwitch get() {
    return proxyProvideSdkSwitch(module, onlineConfigModelProvider.get());
  }

  public static ConfigModule_ProvideSdkSwitchFactory create(ConfigModule module, Provider<OnlineConfigModel> onlineConfigModelProvider) {
    return new ConfigModule_ProvideSdkSwitchFactory(module, onlineConfigModelProvider);
  }

  /** Proxies {@link ConfigModule#provideSdkSwitch(OnlineConfigModel)}. */
  public static SdkSwitch proxyProvideSdkSwitch(ConfigModule instance, OnlineConfigModel onlineConfigModel) {
    // A null from provideSdkSwitch becomes a NullPointerException with this message instead of
    // being returned to the caller.
    return Preconditions.checkNotNull(
        instance.provideSdkSwitch(onlineConfigModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
