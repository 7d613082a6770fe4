/*
 * Yields an AcquireActivity by calling ApiModule.requestAcquireActivity with an HTTP client, a URL
 * string, the user and location models and the application. The five inputs come from providers
 * captured in the constructor, so they are resolved only when get() runs and are resolved again on
 * every call. The static proxy does the actual call and raises an error instead of returning null.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.AcquireActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_RequestAcquireActivityFactory implements Factory<AcquireActivity> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> urlProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<LocationModel> locationModelProvider;

  private final Provider<MainApplication> appProvider;

  /**
   * Only stores references; nothing is checked or resolved yet, so a missing dependency shows up
   * only at the first get().
   */
  public ApiModule_RequestAcquireActivityFactory(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> urlProvider, Provider<UserModel> userModelProvider, Provider<LocationModel> locationModelProvider, Provider<MainApplication> appProvider) {  
    this.module = module;  
    this.okHttpClientProvider = okHttpClientProvider;  
    this.urlProvider = urlProvider;  
    this.userModelProvider = userModelProvider;  
    this.locationModelProvider = locationModelProvider;  
    this.appProvider = appProvider;  
  }

  @Override 
  public AcquireActivity get() {  
    // Provider order follows the module method's parameters: client, URL, user model, location
    // model, application. An exception from one provider skips the rest.
    return proxyRequestAcquireActivity(module, okHttpClientProvider.get(), urlProvider.get(), userModelProvider.get(), locationModelProvider.get(), appProvider.get());
  }

  public static ApiModule_RequestAcquireActivityFactory create(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> urlProvider, Provider<UserModel> userModelProvider, Provider<LocationModel> locationModelProvider, Provider<MainApplication> appProvider) {  
    return new ApiModule_RequestAcquireActivityFactory(module, okHttpClientProvider, urlProvider, userModelProvider, locationModelProvider, appProvider);
  }

  /**
   * checkNotNull passes a non-null AcquireActivity through unchanged and throws a
   * NullPointerException with the message below when the module returns null.
   */
  public static AcquireActivity proxyRequestAcquireActivity(ApiModule instance, OkHttpClient okHttpClient, String url, UserModel userModel, LocationModel locationModel, MainApplication app) {  
    return Preconditions.checkNotNull(instance.requestAcquireActivity(okHttpClient, url, userModel, locationModel, app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
