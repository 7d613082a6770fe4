package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import d.b.c_2;
import d.b.f_2;

import f.a.a;

/**
 * No caching: each get() reads onlineConfigModelProvider again, and provideWebUrls returns a new
 * WebUrls.
 */
public final class ConfigModule_ProvideWebUrlsFactory implements c_2<WebUrls> {
  private final ConfigModule module;

  private final a<OnlineConfigModel> onlineConfigModelProvider;

  public ConfigModule_ProvideWebUrlsFactory(ConfigModule module, a<OnlineConfigModel> onlineConfigModelProvider) {
    this.module = module;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
  }

  @Override
  public WebUrls get() {
    return proxyProvideWebUrls(module, onlineConfigModelProvider.get());
  }

  public static ConfigModule_ProvideWebUrlsFactory create(ConfigModule module, a<OnlineConfigModel> onlineConfigModelProvider) {
    return new ConfigModule_ProvideWebUrlsFactory(module, onlineConfigModelProvider);
  }

  /** Proxies {@link ConfigModule#provideWebUrls(OnlineConfigModel)}. */
  public static WebUrls proxyProvideWebUrls(ConfigModule instance, OnlineConfigModel onlineConfigModel) {
    return f_2.c(
        instance.provideWebUrls(onlineConfigModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
