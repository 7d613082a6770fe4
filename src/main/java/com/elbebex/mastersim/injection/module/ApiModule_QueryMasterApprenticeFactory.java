/*
 * Produces QueryMasterApprentice objects for injection by calling ApiModule.queryMasterApprentice
 * with an HTTP client, a URL string, the user and location models and the application. The five
 * dependencies arrive as providers and are not touched until get() is invoked. get() resolves them
 * and passes them to the static proxy, which returns the module's result after checking that it is
 * not null.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.QueryMasterApprentice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_QueryMasterApprenticeFactory implements Factory<QueryMasterApprentice> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> urlProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<LocationModel> locationModelProvider;

  private final Provider<MainApplication> appProvider;

  public ApiModule_QueryMasterApprenticeFactory(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> urlProvider, Provider<UserModel> userModelProvider, Provider<LocationModel> locationModelProvider, Provider<MainApplication> appProvider) {  
    this.module = module;  
    this.okHttpClientProvider = okHttpClientProvider;  
    this.urlProvider = urlProvider;  
    this.userModelProvider = userModelProvider;  
    this.locationModelProvider = locationModelProvider;  
    this.appProvider = appProvider;  
  }

  @Override 
  public QueryMasterApprentice get() {  
    // Java evaluates arguments left to right, so okHttpClientProvider is asked first; if any
    // provider throws, the later providers are never asked and the module method does not run.
    return proxyQueryMasterApprentice(module, okHttpClientProvider.get(), urlProvider.get(), userModelProvider.get(), locationModelProvider.get(), appProvider.get());
  }

  public static ApiModule_QueryMasterApprenticeFactory create(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> urlProvider, Provider<UserModel> userModelProvider, Provider<LocationModel> locationModelProvider, Provider<MainApplication> appProvider) {  
    return new ApiModule_QueryMasterApprenticeFactory(module, okHttpClientProvider, urlProvider, userModelProvider, locationModelProvider, appProvider);
  }

  /**
   * A null return from queryMasterApprentice becomes a NullPointerException here; a null module
   * instance fails earlier, on the method call itself, and without this message.
   */
  public static QueryMasterApprentice proxyQueryMasterApprentice(ApiModule instance, OkHttpClient okHttpClient, String url, UserModel userModel, LocationModel locationModel, MainApplication app) {  
    return Preconditions.checkNotNull(instance.queryMasterApprentice(okHttpClient, url, userModel, locationModel, app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
