/*
 * Exposes ApiModule.RemoteUrlMailbox as an injectable String and holds only the module it reads
 * from.
 */
package com.elbebex.mastersim.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_RemoteUrlMailboxFactory implements Factory<String> {
  private final ApiModule module;

  public ApiModule_RemoteUrlMailboxFactory(ApiModule module) {  
    this.module = module;  
  }

  @Override 
  public String get() {  
    return proxyRemoteUrlMailbox(module);
  }

  public static ApiModule_RemoteUrlMailboxFactory create(ApiModule module) {  
    return new ApiModule_RemoteUrlMailboxFactory(module);
  }

  /**
   * The module is called on every get(), with no caching here; a null result throws a
   * NullPointerException carrying the message below instead of being returned.
   */
  public static String proxyRemoteUrlMailbox(ApiModule instance) {  
    return Preconditions.checkNotNull(instance.RemoteUrlMailbox(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
