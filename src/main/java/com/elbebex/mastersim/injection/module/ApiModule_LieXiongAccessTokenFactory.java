/*
 * Resolves a LieXiongAccessToken by gathering an OkHttpClient, a String, a UserModel, a
 * LocationModel and the MainApplication from providers and passing them to
 * ApiModule.lieXiongAccessToken. Construction only stores references. Each get walks the five
 * providers in order and calls the module method, with no result kept between calls in this class,
 * so two get calls can yield two distinct objects if the module makes new ones.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.LieXiongAccessToken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_LieXiongAccessTokenFactory implements Factory<LieXiongAccessToken> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> urlProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<LocationModel> locationModelProvider;

  private final Provider<MainApplication> appProvider;

  /**
   * Only assigns the fields; no provider is touched until get.
   */
  public ApiModule_LieXiongAccessTokenFactory(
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

  public static ApiModule_LieXiongAccessTokenFactory create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> urlProvider,
      Provider<UserModel> userModelProvider,
      Provider<LocationModel> locationModelProvider,
      Provider<MainApplication> appProvider) {
    return new ApiModule_LieXiongAccessTokenFactory(module, okHttpClientProvider, urlProvider, userModelProvider, locationModelProvider, appProvider);
  }

  /**
   * Static bridge to the module method for values already in hand; a null token from the module
   * becomes a NullPointerException here.
   */
  public static LieXiongAccessToken proxyLieXiongAccessToken(ApiModule instance, 		OkHttpClient okHttpClient, 		String url, 		UserModel userModel, 		LocationModel locationModel, 		MainApplication app) {
    return Preconditions.checkNotNull(instance.lieXiongAccessToken(okHttpClient, url, userModel, locationModel, app), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Arguments are evaluated left to right, so the client is resolved first and the application
   * last.
   */
  @Override
  public LieXiongAccessToken get() {
    return proxyLieXiongAccessToken(this.module, okHttpClientProvider.get(), urlProvider.get(), userModelProvider.get(), locationModelProvider.get(), appProvider.get());
  }
}
