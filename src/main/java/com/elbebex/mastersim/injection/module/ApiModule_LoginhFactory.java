/*
 * Supplies a Login object by calling ApiModule.loginh with five dependencies pulled from
 * providers. Note the naming: the factory and proxy carry the loginh spelling of the module
 * method, while the produced type is Login. Construction stores providers only, and each get
 * resolves all of them again in argument order before calling the module.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.Login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_LoginhFactory implements Factory<Login> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> urlProvider;

  /**
   * User model provider, queried third in get after the client and the String.
   */
  private final Provider<UserModel> userModelProvider;

  private final Provider<LocationModel> locationModelProvider;

  private final Provider<MainApplication> appProvider;

  public ApiModule_LoginhFactory(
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
   * Same effect as the constructor; arguments are stored as given.
   */
  public static ApiModule_LoginhFactory create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> urlProvider,
      Provider<UserModel> userModelProvider,
      Provider<LocationModel> locationModelProvider,
      Provider<MainApplication> appProvider) {
    return new ApiModule_LoginhFactory(module, okHttpClientProvider, urlProvider, userModelProvider, locationModelProvider, appProvider);
  }

  /**
   * Invokes module.loginh directly with resolved values; a null Login is turned into a
   * NullPointerException with the message shown.
   */
  public static Login proxyLoginh(ApiModule instance, 		OkHttpClient okHttpClient, 		String url, 		UserModel userModel, 		LocationModel locationModel, 		MainApplication app) {
    return Preconditions.checkNotNull(instance.loginh(okHttpClient, url, userModel, locationModel, app), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Login get() {
    return proxyLoginh(this.module, okHttpClientProvider.get(), urlProvider.get(), userModelProvider.get(), locationModelProvider.get(), appProvider.get());
  }
}
