package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.config.SdkSwitch;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import d.b.c_2;
import d.b.f_2;

import f.a.a;

/**
 * Nothing is cached: each get() calls onlineConfigModelProvider.get() again and builds a new
 * SdkSwitch from it.
 */
public final class ConfigModule_ProvideSdkSwitchFactory implements c_2<SdkSwitch> {
  private final ConfigModule module;

  private final a<OnlineConfigModel> onlineConfigModelProvider;

  public ConfigModule_ProvideSdkSwitchFactory(ConfigModule module, a<OnlineConfigModel> onlineConfigModelProvider) {
    this.module = module;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
  }

  @Override
  public SdkSwitch get() {
    return proxyProvideSdkSwitch(module, onlineConfigModelProvider.get());
  }

  public static ConfigModule_ProvideSdkSwitchFactory create(ConfigModule module, a<OnlineConfigModel> onlineConfigModelProvider) {
    return new ConfigModule_ProvideSdkSwitchFactory(module, onlineConfigModelProvider);
  }

  /** Proxies {@link ConfigModule#provideSdkSwitch(OnlineConfigModel)}. */
  public static SdkSwitch proxyProvideSdkSwitch(ConfigModule instance, OnlineConfigModel onlineConfigModel) {
    return f_2.c(
        instance.provideSdkSwitch(onlineConfigModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
