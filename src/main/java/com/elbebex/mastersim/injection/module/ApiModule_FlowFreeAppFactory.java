/*
 * Supplies a FlowFreeApp by passing an OkHttpClient, a String, a UserModel, a LocationModel and
 * the MainApplication, each taken from its own Provider, to ApiModule.flowFreeApp. Building the
 * factory only stores the module and the five providers, and nothing is resolved until get runs.
 * Each get call asks every provider again and invokes the module method anew, so this class itself
 * never caches the result.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.FlowFreeApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_FlowFreeAppFactory implements Factory<FlowFreeApp> {
  private final ApiModule module;

  /**
   * Queried first on every get, because Java evaluates the call arguments left to right: client,
   * String, user model, location model, app.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> urlProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<LocationModel> locationModelProvider;

  private final Provider<MainApplication> appProvider;

  public ApiModule_FlowFreeAppFactory(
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
   * Static way to build the factory with the same arguments as the constructor; nothing is
   * null-checked here, so a null module or provider fails only later, inside get.
   */
  public static ApiModule_FlowFreeAppFactory create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> urlProvider,
      Provider<UserModel> userModelProvider,
      Provider<LocationModel> locationModelProvider,
      Provider<MainApplication> appProvider) {
    return new ApiModule_FlowFreeAppFactory(module, okHttpClientProvider, urlProvider, userModelProvider, locationModelProvider, appProvider);
  }

  /**
   * Lets code that already holds resolved values call the module method without providers; a null
   * return throws NullPointerException with the message shown.
   */
  public static FlowFreeApp proxyFlowFreeApp(ApiModule instance, 		OkHttpClient okHttpClient, 		String url, 		UserModel userModel, 		LocationModel locationModel, 		MainApplication app) {
    return Preconditions.checkNotNull(instance.flowFreeApp(okHttpClient, url, userModel, locationModel, app), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FlowFreeApp get() {
    return proxyFlowFreeApp(this.module, okHttpClientProvider.get(), urlProvider.get(), userModelProvider.get(), locationModelProvider.get(), appProvider.get());
  }
}
