/*
 * Hands out an OnlineConfigModel made by ModelModule from the application and a RemoteConfig API
 * object. Both inputs are kept as providers and read only inside get(), in the module method's
 * argument order. The static proxy throws NullPointerException with a fixed message if the module
 * returns null.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.model.api.RemoteConfig;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideOnlineConfigModelFactory implements Factory<OnlineConfigModel> {
  private final ModelModule module;

  private final Provider<MainApplication> appProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public ModelModule_ProvideOnlineConfigModelFactory(
      ModelModule module,
      Provider<MainApplication> appProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static ModelModule_ProvideOnlineConfigModelFactory create(
      ModelModule module,
      Provider<MainApplication> appProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new ModelModule_ProvideOnlineConfigModelFactory(
        module, appProvider, remoteConfigProvider);
  }

  public static OnlineConfigModel proxyProvideOnlineConfigModel(
      ModelModule instance, MainApplication app, RemoteConfig remoteConfig) {
    // Only the returned model is null-checked; a null app or remoteConfig passes straight into
    // provideOnlineConfigModel.
    return Preconditions.checkNotNull(
        instance.provideOnlineConfigModel(app, remoteConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OnlineConfigModel get() {
    // Each request calls both providers again, so nothing from an earlier get() is reused.
    return proxyProvideOnlineConfigModel(
        module, appProvider.get(), remoteConfigProvider.get());
  }
}
