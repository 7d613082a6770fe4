/*
 * Exposes the Long from ApiModule.provideNetworkTimeoutInSeconds as a Provider, needing only the
 * module and calling it on each get.
 */
package com.elbebex.mastersim.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideNetworkTimeoutInSecondsFactory implements Factory<Long> {
  private final ApiModule module;

  public ApiModule_ProvideNetworkTimeoutInSecondsFactory(ApiModule module) {
    this.module = module;
  }

  public static ApiModule_ProvideNetworkTimeoutInSecondsFactory create(ApiModule module) {
    return new ApiModule_ProvideNetworkTimeoutInSecondsFactory(module);
  }

  /**
   * The result is a boxed Long, so a null is possible at the type level; checkNotNull turns it
   * into a NullPointerException.
   */
  public static Long proxyProvideNetworkTimeoutInSeconds(ApiModule instance) {
    return Preconditions.checkNotNull(instance.provideNetworkTimeoutInSeconds(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Long get() {
    return proxyProvideNetworkTimeoutInSeconds(this.module);
  }
}
