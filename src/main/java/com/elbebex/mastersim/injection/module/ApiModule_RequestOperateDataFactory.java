/*
 * Produces OperateData by delegating to ApiModule.requestOperateData, passing an HTTP client, a
 * URL string, the user and location models and the application. The factory stores the module and
 * five providers and reads the providers only inside get(). Each get() resolves all five in
 * parameter order and passes them through the static proxy, which throws instead of returning
 * null.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.OperateData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_RequestOperateDataFactory implements Factory<OperateData> {
  private final ApiModule module;

  /**
   * Provider fields stay unread until get(); building the factory triggers no client creation and
   * no model lookups.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> urlProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<LocationModel> locationModelProvider;

  private final Provider<MainApplication> appProvider;

  public ApiModule_RequestOperateDataFactory(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> urlProvider, Provider<UserModel> userModelProvider, Provider<LocationModel> locationModelProvider, Provider<MainApplication> appProvider) {  
    this.module = module;  
    this.okHttpClientProvider = okHttpClientProvider;  
    this.urlProvider = urlProvider;  
    this.userModelProvider = userModelProvider;  
    this.locationModelProvider = locationModelProvider;  
    this.appProvider = appProvider;  
  }

  @Override 
  public OperateData get() {  
    // Arguments are evaluated left to right, so the providers are asked in this order and a
    // failure in one stops the later ones and the module call.
    return proxyRequestOperateData(module, okHttpClientProvider.get(), urlProvider.get(), userModelProvider.get(), locationModelProvider.get(), appProvider.get());
  }

  public static ApiModule_RequestOperateDataFactory create(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> urlProvider, Provider<UserModel> userModelProvider, Provider<LocationModel> locationModelProvider, Provider<MainApplication> appProvider) {  
    return new ApiModule_RequestOperateDataFactory(module, okHttpClientProvider, urlProvider, userModelProvider, locationModelProvider, appProvider);
  }

  /**
   * Usable without a factory instance; a null OperateData from the module triggers a
   * NullPointerException with the message below.
   */
  public static OperateData proxyRequestOperateData(ApiModule instance, OkHttpClient okHttpClient, String url, UserModel userModel, LocationModel locationModel, MainApplication app) {  
    return Preconditions.checkNotNull(instance.requestOperateData(okHttpClient, url, userModel, locationModel, app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
