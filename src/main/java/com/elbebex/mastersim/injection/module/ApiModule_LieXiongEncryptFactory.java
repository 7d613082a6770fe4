/*
 * Hands out a LieXiongEncrypt created by ApiModule.lieXiongEncrypt from an OkHttpClient, a String,
 * a UserModel, a LocationModel and the MainApplication. The factory holds a Provider for each and
 * resolves them only inside get, in that order, on every call. Null results from the module are
 * rejected rather than passed on to the caller.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.LieXiongEncrypt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_LieXiongEncryptFactory implements Factory<LieXiongEncrypt> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Supplies the String handed to the module as url; its value depends entirely on the binding
   * behind this provider.
   */
  private final Provider<String> urlProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<LocationModel> locationModelProvider;

  private final Provider<MainApplication> appProvider;

  public ApiModule_LieXiongEncryptFactory(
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
   * Convenience constructor wrapper with no checks; a null module shows up as a
   * NullPointerException when get calls the module method.
   */
  public static ApiModule_LieXiongEncryptFactory create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> urlProvider,
      Provider<UserModel> userModelProvider,
      Provider<LocationModel> locationModelProvider,
      Provider<MainApplication> appProvider) {
    return new ApiModule_LieXiongEncryptFactory(module, okHttpClientProvider, urlProvider, userModelProvider, locationModelProvider, appProvider);
  }

  /**
   * Callable without a factory instance when all five values are already resolved; the
   * checkNotNull wrapper throws NullPointerException if the module returns null.
   */
  public static LieXiongEncrypt proxyLieXiongEncrypt(ApiModule instance, 		OkHttpClient okHttpClient, 		String url, 		UserModel userModel, 		LocationModel locationModel, 		MainApplication app) {
    return Preconditions.checkNotNull(instance.lieXiongEncrypt(okHttpClient, url, userModel, locationModel, app), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LieXiongEncrypt get() {
    return proxyLieXiongEncrypt(this.module, okHttpClientProvider.get(), urlProvider.get(), userModelProvider.get(), locationModelProvider.get(), appProvider.get());
  }
}
