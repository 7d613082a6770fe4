/*
 * Builds a QuickLogin on demand by passing resolved dependencies to ApiModule.quickLogin.
 * Construction only stores the module and the five providers, and nothing is requested from them
 * until get(). get() takes one value from each provider in parameter order and sends the call
 * through proxyQuickLogin, which guards against a null return.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.QuickLogin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_QuickLoginFactory implements Factory<QuickLogin> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> urlProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<LocationModel> locationModelProvider;

  private final Provider<MainApplication> appProvider;

  /**
   * Null providers are not rejected here; they fail with a NullPointerException only when get()
   * calls them.
   */
  public ApiModule_QuickLoginFactory(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> urlProvider, Provider<UserModel> userModelProvider, Provider<LocationModel> locationModelProvider, Provider<MainApplication> appProvider) {  
    this.module = module;  
    this.okHttpClientProvider = okHttpClientProvider;  
    this.urlProvider = urlProvider;  
    this.userModelProvider = userModelProvider;  
    this.locationModelProvider = locationModelProvider;  
    this.appProvider = appProvider;  
  }

  @Override 
  public QuickLogin get() {  
    return proxyQuickLogin(module, okHttpClientProvider.get(), urlProvider.get(), userModelProvider.get(), locationModelProvider.get(), appProvider.get());
  }

  /**
   * Static creation path that is the same as calling the constructor with these arguments in this
   * order.
   */
  public static ApiModule_QuickLoginFactory create(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> urlProvider, Provider<UserModel> userModelProvider, Provider<LocationModel> locationModelProvider, Provider<MainApplication> appProvider) {  
    return new ApiModule_QuickLoginFactory(module, okHttpClientProvider, urlProvider, userModelProvider, locationModelProvider, appProvider);
  }

  public static QuickLogin proxyQuickLogin(ApiModule instance, OkHttpClient okHttpClient, String url, UserModel userModel, LocationModel locationModel, MainApplication app) {  
    // checkNotNull returns its argument unchanged when it is non-null, so callers get exactly the
    // object that quickLogin produced.
    return Preconditions.checkNotNull(instance.quickLogin(okHttpClient, url, userModel, locationModel, app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
