/*
 * Builds a Retrofit by resolving an OkHttpClient from its provider and passing it to
 * ApiModule.provideRetrofitLieXiong. The factory stores the two references, and each get resolves
 * the client and calls the module again.
 */
package com.elbebex.mastersim.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitLieXiongFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideRetrofitLieXiongFactory(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static ApiModule_ProvideRetrofitLieXiongFactory create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideRetrofitLieXiongFactory(module, okHttpClientProvider);
  }

  /**
   * Direct route to the module for a caller holding a client already; a null Retrofit causes a
   * NullPointerException with the message shown.
   */
  public static Retrofit proxyProvideRetrofitLieXiong(ApiModule instance, 		OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideRetrofitLieXiong(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit get() {
    return proxyProvideRetrofitLieXiong(this.module, okHttpClientProvider.get());
  }
}
