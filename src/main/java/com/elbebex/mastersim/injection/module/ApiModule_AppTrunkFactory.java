/*
 * Wraps ApiModule.appTrunk as a Factory. The module and five providers are captured when the
 * factory is made, and every get() asks each provider for a value and has the module build a new
 * AppTrunk from them. No result is cached between calls.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.AppTrunk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_AppTrunkFactory implements Factory<AppTrunk> {
  /**
   * The module whose appTrunk method builds each AppTrunk.
   */
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Provides the String passed as the url argument; its value is fetched anew on each get().
   */
  private final Provider<String> urlProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<LocationModel> locationModelProvider;

  private final Provider<MainApplication> appProvider;

  /**
   * Calls no provider, so creating the factory has no side effects beyond storing the references.
   */
  public ApiModule_AppTrunkFactory(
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
   * Every call asks all five providers again, so an AppTrunk always sees their current values at
   * the moment it is built.
   */
  @Override
  public AppTrunk get() {
    return proxyAppTrunk(
        module,
        okHttpClientProvider.get(),
        urlProvider.get(),
        userModelProvider.get(),
        locationModelProvider.get(),
        appProvider.get());
  }

  /**
   * Same as calling the constructor with these arguments in this order.
   */
  public static ApiModule_AppTrunkFactory create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> urlProvider,
      Provider<UserModel> userModelProvider,
      Provider<LocationModel> locationModelProvider,
      Provider<MainApplication> appProvider) {
    return new ApiModule_AppTrunkFactory(
        module,
        okHttpClientProvider,
        urlProvider,
        userModelProvider,
        locationModelProvider,
        appProvider);
  }

  /** Proxies {@link ApiModule#appTrunk(OkHttpClient, String, UserModel, LocationModel, MainApplication)}. */
  public static AppTrunk proxyAppTrunk(
      ApiModule instance,
      OkHttpClient okHttpClient,
      String url,
      UserModel userModel,
      LocationModel locationModel,
      MainApplication app) {
    // A null from the module becomes a NullPointerException with this message. ApiModule.appTrunk
    // always returns a new instance, so the check passes.
    return Preconditions.checkNotNull(
        instance.appTrunk(okHttpClient, url, userModel, locationModel, app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
