/*
 * Supplies AcquireActivityNoMSK objects through ApiModule.requestAcquireActivityNoMSKh, feeding it
 * an OkHttpClient, a URL string, UserModel, LocationModel and MainApplication. The factory holds
 * the providers and the module, and nothing is resolved at construction. Each get() takes one
 * value from every provider, left to right, and sends them to the static proxy, which returns the
 * module's result or throws if that result is null.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.AcquireActivityNoMSK;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_RequestAcquireActivityNoMSKhFactory implements Factory<AcquireActivityNoMSK> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The URL reaches the module as a String from this provider; which string binding is plugged in
   * is chosen by the code that builds this factory.
   */
  private final Provider<String> urlProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<LocationModel> locationModelProvider;

  private final Provider<MainApplication> appProvider;

  public ApiModule_RequestAcquireActivityNoMSKhFactory(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> urlProvider, Provider<UserModel> userModelProvider, Provider<LocationModel> locationModelProvider, Provider<MainApplication> appProvider) {  
    this.module = module;  
    this.okHttpClientProvider = okHttpClientProvider;  
    this.urlProvider = urlProvider;  
    this.userModelProvider = userModelProvider;  
    this.locationModelProvider = locationModelProvider;  
    this.appProvider = appProvider;  
  }

  /**
   * No field keeps the result, so each call runs requestAcquireActivityNoMSKh again with freshly
   * requested dependencies.
   */
  @Override 
  public AcquireActivityNoMSK get() {  
    return proxyRequestAcquireActivityNoMSKh(module, okHttpClientProvider.get(), urlProvider.get(), userModelProvider.get(), locationModelProvider.get(), appProvider.get());
  }

  public static ApiModule_RequestAcquireActivityNoMSKhFactory create(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> urlProvider, Provider<UserModel> userModelProvider, Provider<LocationModel> locationModelProvider, Provider<MainApplication> appProvider) {  
    return new ApiModule_RequestAcquireActivityNoMSKhFactory(module, okHttpClientProvider, urlProvider, userModelProvider, locationModelProvider, appProvider);
  }

  /**
   * A null module instance fails on the call itself; a null result fails in checkNotNull with the
   * message below, so callers never receive null.
   */
  public static AcquireActivityNoMSK proxyRequestAcquireActivityNoMSKh(ApiModule instance, OkHttpClient okHttpClient, String url, UserModel userModel, LocationModel locationModel, MainApplication app) {  
    return Preconditions.checkNotNull(instance.requestAcquireActivityNoMSKh(okHttpClient, url, userModel, locationModel, app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
