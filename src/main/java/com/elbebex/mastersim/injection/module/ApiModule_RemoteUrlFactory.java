/*
 * Hands out the String produced by ApiModule.RemoteUrl, using only the module instance.
 */
package com.elbebex.mastersim.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_RemoteUrlFactory implements Factory<String> {
  private final ApiModule module;

  public ApiModule_RemoteUrlFactory(ApiModule module) {  
    this.module = module;  
  }

  @Override 
  public String get() {  
    return proxyRemoteUrl(module);
  }

  public static ApiModule_RemoteUrlFactory create(ApiModule module) {  
    return new ApiModule_RemoteUrlFactory(module);
  }

  /**
   * A null from RemoteUrl becomes a NullPointerException; the factory keeps no copy, so every
   * get() reads the value from the module again.
   */
  public static String proxyRemoteUrl(ApiModule instance) {  
    return Preconditions.checkNotNull(instance.RemoteUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
