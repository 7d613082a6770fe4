/*
 * Produces a FlowFreeTemplate by resolving five dependencies from providers and handing them to
 * ApiModule.flowFreeTemplate. The constructor and create only keep references to the providers.
 * Resolution happens in get, which calls the providers in argument order and then the module
 * method, and it does this afresh on each call rather than caching an instance here.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.FlowFreeTemplate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_FlowFreeTemplateFactory implements Factory<FlowFreeTemplate> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * String dependency passed as the url argument; which String arrives depends on how this
   * provider is bound by whoever builds the factory.
   */
  private final Provider<String> urlProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<LocationModel> locationModelProvider;

  private final Provider<MainApplication> appProvider;

  public ApiModule_FlowFreeTemplateFactory(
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
   * Equivalent to calling the constructor; it accepts null providers without complaint, and they
   * fail only when get dereferences them.
   */
  public static ApiModule_FlowFreeTemplateFactory create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> urlProvider,
      Provider<UserModel> userModelProvider,
      Provider<LocationModel> locationModelProvider,
      Provider<MainApplication> appProvider) {
    return new ApiModule_FlowFreeTemplateFactory(module, okHttpClientProvider, urlProvider, userModelProvider, locationModelProvider, appProvider);
  }

  /**
   * Static path to the module method for callers that have the five values already; checkNotNull
   * turns a null FlowFreeTemplate into a NullPointerException instead of returning it.
   */
  public static FlowFreeTemplate proxyFlowFreeTemplate(ApiModule instance, 		OkHttpClient okHttpClient, 		String url, 		UserModel userModel, 		LocationModel locationModel, 		MainApplication app) {
    return Preconditions.checkNotNull(instance.flowFreeTemplate(okHttpClient, url, userModel, locationModel, app), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FlowFreeTemplate get() {
    return proxyFlowFreeTemplate(this.module, okHttpClientProvider.get(), urlProvider.get(), userModelProvider.get(), locationModelProvider.get(), appProvider.get());
  }
}
