/*
 * Wraps ApiModule.applyComboChange as a Factory. The module and five providers are saved when the
 * factory is built. Each get() fetches one value from every provider and passes them to the
 * module, which returns a fresh ApplyComboChange. Nothing is kept between calls.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.ApplyComboChange;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ApplyComboChangeFactory implements Factory<ApplyComboChange> {
  /**
   * The module instance whose applyComboChange method is invoked on every get().
   */
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Feeds the url argument; which String it supplies is decided by whoever built this factory.
   */
  private final Provider<String> urlProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<LocationModel> locationModelProvider;

  private final Provider<MainApplication> appProvider;

  /**
   * No provider is called during construction, so the dependencies are resolved lazily, on each
   * get().
   */
  public ApiModule_ApplyComboChangeFactory(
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
   * A provider that returns a shared object hands that same object to every ApplyComboChange; one
   * that builds new objects gives each call its own.
   */
  @Override
  public ApplyComboChange get() {
    return proxyApplyComboChange(
        module,
        okHttpClientProvider.get(),
        urlProvider.get(),
        userModelProvider.get(),
        locationModelProvider.get(),
        appProvider.get());
  }

  /**
   * Equivalent to the constructor, with the arguments in the same order.
   */
  public static ApiModule_ApplyComboChangeFactory create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> urlProvider,
      Provider<UserModel> userModelProvider,
      Provider<LocationModel> locationModelProvider,
      Provider<MainApplication> appProvider) {
    return new ApiModule_ApplyComboChangeFactory(
        module,
        okHttpClientProvider,
        urlProvider,
        userModelProvider,
        locationModelProvider,
        appProvider);
  }

  /** Proxies {@link ApiModule#applyComboChange(OkHttpClient, String, UserModel, LocationModel, MainApplication)}. */
  public static ApplyComboChange proxyApplyComboChange(
      ApiModule instance,
      OkHttpClient okHttpClient,
      String url,
      UserModel userModel,
      LocationModel locationModel,
      MainApplication app) {
    // checkNotNull raises NullPointerException with this message on a null result.
    // ApiModule.applyComboChange always constructs a new object, so the check passes for it.
    return Preconditions.checkNotNull(
        instance.applyComboChange(okHttpClient, url, userModel, locationModel, app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
