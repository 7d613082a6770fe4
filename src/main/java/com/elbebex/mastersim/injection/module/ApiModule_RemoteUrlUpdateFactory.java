/*
 * Provides the String returned by ApiModule.RemoteUrlUpdate, with the module as its only
 * dependency.
 */
package com.elbebex.mastersim.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_RemoteUrlUpdateFactory implements Factory<String> {
  private final ApiModule module;

  public ApiModule_RemoteUrlUpdateFactory(ApiModule module) {  
    this.module = module;  
  }

  @Override 
  public String get() {  
    return proxyRemoteUrlUpdate(module);
  }

  public static ApiModule_RemoteUrlUpdateFactory create(ApiModule module) {  
    return new ApiModule_RemoteUrlUpdateFactory(module);
  }

  /**
   * Reads the module on every call and stores nothing; if RemoteUrlUpdate yields null,
   * checkNotNull throws a NullPointerException with this message.
   */
  public static String proxyRemoteUrlUpdate(ApiModule instance) {  
    return Preconditions.checkNotNull(instance.RemoteUrlUpdate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
