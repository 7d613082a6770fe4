/*
 * Supplies a LieXiongApiClient by taking a Retrofit from its provider and passing it to
 * ApiModule.provideApiClientLieXiong. The factory stores both references and resolves the Retrofit
 * only inside get, once per call, calling the module each time.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.model.api.restful.liexiong.LieXiongApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideApiClientLieXiongFactory implements Factory<LieXiongApiClient> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideApiClientLieXiongFactory(
      ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideApiClientLieXiongFactory create(
      ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideApiClientLieXiongFactory(module, retrofitProvider);
  }

  /**
   * Usable with an already-built Retrofit; a null client from the module throws
   * NullPointerException with the message shown.
   */
  public static LieXiongApiClient proxyProvideApiClientLieXiong(ApiModule instance, 		Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideApiClientLieXiong(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A failure in the Retrofit provider stops this before the module is called.
   */
  @Override
  public LieXiongApiClient get() {
    return proxyProvideApiClientLieXiong(this.module, retrofitProvider.get());
  }
}
