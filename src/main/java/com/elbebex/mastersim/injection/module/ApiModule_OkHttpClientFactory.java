/*
 * Creates the OkHttpClient by passing a Long from one provider and an HttpLoggingInterceptor from
 * another to ApiModule.okHttpClient. The result type matches the Provider<OkHttpClient> that the
 * other factories in this package take, so one of these can feed them. Each get resolves both
 * providers again and calls the module anew.
 */
package com.elbebex.mastersim.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Long> timeoutProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public ApiModule_OkHttpClientFactory(
      ApiModule module,
      Provider<Long> timeoutProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.timeoutProvider = timeoutProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  public static ApiModule_OkHttpClientFactory create(
      ApiModule module,
      Provider<Long> timeoutProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new ApiModule_OkHttpClientFactory(module, timeoutProvider, httpLoggingInterceptorProvider);
  }

  /**
   * Direct call for already-resolved values; checkNotNull throws NullPointerException if the
   * module yields no client.
   */
  public static OkHttpClient proxyOkHttpClient(ApiModule instance, 		Long timeout, 		HttpLoggingInterceptor httpLoggingInterceptor) {
    return Preconditions.checkNotNull(instance.okHttpClient(timeout, httpLoggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The Long is resolved before the interceptor because arguments evaluate left to right.
   */
  @Override
  public OkHttpClient get() {
    return proxyOkHttpClient(this.module, timeoutProvider.get(), httpLoggingInterceptorProvider.get());
  }
}
