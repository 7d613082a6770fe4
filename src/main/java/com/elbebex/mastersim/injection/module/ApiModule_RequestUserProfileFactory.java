/*
 * Provides UserProfile objects by calling ApiModule.requestUserProfile with an OkHttpClient, a URL
 * string, UserModel, LocationModel and MainApplication, each taken from a provider. The providers
 * are captured at construction and are not read until get(). Each get() requests a value from all
 * five and passes them through proxyRequestUserProfile, which checks that the module did not
 * return null before handing the object back.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.UserProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_RequestUserProfileFactory implements Factory<UserProfile> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> urlProvider;

  /**
   * The UserModel is fetched from this provider on each get(), never stored in the factory, so
   * later calls see whatever the provider returns then.
   */
  private final Provider<UserModel> userModelProvider;

  private final Provider<LocationModel> locationModelProvider;

  private final Provider<MainApplication> appProvider;

  public ApiModule_RequestUserProfileFactory(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> urlProvider, Provider<UserModel> userModelProvider, Provider<LocationModel> locationModelProvider, Provider<MainApplication> appProvider) {  
    this.module = module;  
    this.okHttpClientProvider = okHttpClientProvider;  
    this.urlProvider = urlProvider;  
    this.userModelProvider = userModelProvider;  
    this.locationModelProvider = locationModelProvider;  
    this.appProvider = appProvider;  
  }

  @Override 
  public UserProfile get() {  
    // The factory caches nothing; two calls run requestUserProfile twice, and whether the results
    // are the same object is up to the module and the providers.
    return proxyRequestUserProfile(module, okHttpClientProvider.get(), urlProvider.get(), userModelProvider.get(), locationModelProvider.get(), appProvider.get());
  }

  public static ApiModule_RequestUserProfileFactory create(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> urlProvider, Provider<UserModel> userModelProvider, Provider<LocationModel> locationModelProvider, Provider<MainApplication> appProvider) {  
    return new ApiModule_RequestUserProfileFactory(module, okHttpClientProvider, urlProvider, userModelProvider, locationModelProvider, appProvider);
  }

  /**
   * A null from the module becomes a NullPointerException with the message below; any other
   * UserProfile is returned as it is.
   */
  public static UserProfile proxyRequestUserProfile(ApiModule instance, OkHttpClient okHttpClient, String url, UserModel userModel, LocationModel locationModel, MainApplication app) {  
    return Preconditions.checkNotNull(instance.requestUserProfile(okHttpClient, url, userModel, locationModel, app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
