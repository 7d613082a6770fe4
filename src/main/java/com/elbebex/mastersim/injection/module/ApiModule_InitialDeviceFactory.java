/*
 * Yields an InitialDevice through ApiModule.initialDevice, feeding it a client, a String, the user
 * and location models and the application object, each read from a stored Provider. Nothing is
 * computed when the factory is built. Every get re-reads all five providers in parameter order and
 * calls the module again, so repeated calls return whatever the module returns each time.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.InitialDevice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_InitialDeviceFactory implements Factory<InitialDevice> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> urlProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<LocationModel> locationModelProvider;

  /**
   * Provider for the application object, the last argument and the last provider queried in get.
   */
  private final Provider<MainApplication> appProvider;

  public ApiModule_InitialDeviceFactory(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> urlProvider,
      Provider<UserModel> userModelProvider,
      Provider<LocationModel> locationModelProvider,
      Provider<MainApplication> appProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.urlProvider = urlProvider;
    this.userModelProvider = userModelProvider;
    this.locationModelProvider = locationModelProvider;
    this.appProvider = appProvider;
  }

  /**
   * Builds the factory exactly as the constructor does, with no validation of the arguments.
   */
  public static ApiModule_InitialDeviceFactory create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> urlProvider,
      Provider<UserModel> userModelProvider,
      Provider<LocationModel> locationModelProvider,
      Provider<MainApplication> appProvider) {
    return new ApiModule_InitialDeviceFactory(module, okHttpClientProvider, urlProvider, userModelProvider, locationModelProvider, appProvider);
  }

  public static InitialDevice proxyInitialDevice(ApiModule instance, 		OkHttpClient okHttpClient, 		String url, 		UserModel userModel, 		LocationModel locationModel, 		MainApplication app) {
    return Preconditions.checkNotNull(instance.initialDevice(okHttpClient, url, userModel, locationModel, app), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * If any provider throws, the module method is never reached, and providers after it in the
   * argument list are not queried.
   */
  @Override
  public InitialDevice get() {
    return proxyInitialDevice(this.module, okHttpClientProvider.get(), urlProvider.get(), userModelProvider.get(), locationModelProvider.get(), appProvider.get());
  }
}
