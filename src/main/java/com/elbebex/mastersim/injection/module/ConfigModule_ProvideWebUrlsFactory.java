/*
 * Wraps ConfigModule.provideWebUrls as a Dagger Factory<WebUrls>. get() pulls an OnlineConfigModel
 * from its provider and passes it, with the module held since construction, to the static proxy,
 * which calls the module and checks the result for null. create() is a static shorthand for the
 * constructor with the same two arguments.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * No caching: each get() reads onlineConfigModelProvider again, and provideWebUrls returns a new
 * WebUrls.
 */
public final class ConfigModule_ProvideWebUrlsFactory implements Factory<WebUrls> {
  private final ConfigModule module;

  private final Provider<OnlineConfigModel> onlineConfigModelProvider;

  public ConfigModule_ProvideWebUrlsFactory(ConfigModule module, Provider<OnlineConfigModel> onlineConfigModelProvider) {
    this.module = module;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
  }

  @Override
  public WebUrls get() {
    return proxyProvideWebUrls(module, onlineConfigModelProvider.get());
  }

  public static ConfigModule_ProvideWebUrlsFactory create(ConfigModule module, Provider<OnlineConfigModel> onlineConfigModelProvider) {
    return new ConfigModule_ProvideWebUrlsFactory(module, onlineConfigModelProvider);
  }

  /** Proxies {@link ConfigModule#provideWebUrls(OnlineConfigModel)}. */
  public static WebUrls proxyProvideWebUrls(ConfigModule instance, OnlineConfigModel onlineConfigModel) {
    // Dagger's checkNotNull throws a NullPointerException carrying this message when
    // provideWebUrls returns null.
    return Preconditions.checkNotNull(
        instance.provideWebUrls(onlineConfigModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
