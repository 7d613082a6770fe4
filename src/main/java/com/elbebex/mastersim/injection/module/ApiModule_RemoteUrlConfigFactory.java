/*
 * Supplies the String returned by ApiModule.RemoteUrlConfig and needs nothing except the module.
 */
package com.elbebex.mastersim.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_RemoteUrlConfigFactory implements Factory<String> {
  private final ApiModule module;

  public ApiModule_RemoteUrlConfigFactory(ApiModule module) {  
    this.module = module;  
  }

  @Override 
  public String get() {  
    return proxyRemoteUrlConfig(module);
  }

  public static ApiModule_RemoteUrlConfigFactory create(ApiModule module) {  
    return new ApiModule_RemoteUrlConfigFactory(module);
  }

  /**
   * Throws a NullPointerException with the message below when RemoteUrlConfig returns null; any
   * other String is returned as it is, and each get() asks the module again.
   */
  public static String proxyRemoteUrlConfig(ApiModule instance) {  
    return Preconditions.checkNotNull(instance.RemoteUrlConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
