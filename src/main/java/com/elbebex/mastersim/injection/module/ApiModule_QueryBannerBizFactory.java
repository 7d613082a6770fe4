/*
 * Supplies QueryBannerBiz objects by handing five dependencies to ApiModule.queryBannerBiz: an
 * HTTP client, a URL string, the user and location models and the application. The factory stores
 * the providers for these, not their values, so building it resolves nothing. Each get() call asks
 * every provider for a value in parameter order and passes the values through the static proxy,
 * which rejects a null result.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.QueryBannerBiz;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_QueryBannerBizFactory implements Factory<QueryBannerBiz> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> urlProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<LocationModel> locationModelProvider;

  private final Provider<MainApplication> appProvider;

  public ApiModule_QueryBannerBizFactory(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> urlProvider, Provider<UserModel> userModelProvider, Provider<LocationModel> locationModelProvider, Provider<MainApplication> appProvider) {  
    this.module = module;  
    this.okHttpClientProvider = okHttpClientProvider;  
    this.urlProvider = urlProvider;  
    this.userModelProvider = userModelProvider;  
    this.locationModelProvider = locationModelProvider;  
    this.appProvider = appProvider;  
  }

  /**
   * The factory keeps no result, so every call runs the module method again; whether that gives a
   * new object depends on ApiModule and on the providers.
   */
  @Override 
  public QueryBannerBiz get() {  
    return proxyQueryBannerBiz(module, okHttpClientProvider.get(), urlProvider.get(), userModelProvider.get(), locationModelProvider.get(), appProvider.get());
  }

  public static ApiModule_QueryBannerBizFactory create(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> urlProvider, Provider<UserModel> userModelProvider, Provider<LocationModel> locationModelProvider, Provider<MainApplication> appProvider) {  
    return new ApiModule_QueryBannerBizFactory(module, okHttpClientProvider, urlProvider, userModelProvider, locationModelProvider, appProvider);
  }

  /**
   * Callable without a factory instance; a null from the module becomes a NullPointerException
   * with the message below, so null never reaches the place being injected.
   */
  public static QueryBannerBiz proxyQueryBannerBiz(ApiModule instance, OkHttpClient okHttpClient, String url, UserModel userModel, LocationModel locationModel, MainApplication app) {  
    return Preconditions.checkNotNull(instance.queryBannerBiz(okHttpClient, url, userModel, locationModel, app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
