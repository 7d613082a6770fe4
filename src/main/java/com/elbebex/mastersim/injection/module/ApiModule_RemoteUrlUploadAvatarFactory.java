/*
 * Supplies the String from ApiModule.RemoteUrlUploadAvatar to the injection graph, keeping only a
 * reference to the module.
 */
package com.elbebex.mastersim.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_RemoteUrlUploadAvatarFactory implements Factory<String> {
  private final ApiModule module;

  public ApiModule_RemoteUrlUploadAvatarFactory(ApiModule module) {  
    this.module = module;  
  }

  @Override 
  public String get() {  
    return proxyRemoteUrlUploadAvatar(module);
  }

  public static ApiModule_RemoteUrlUploadAvatarFactory create(ApiModule module) {  
    return new ApiModule_RemoteUrlUploadAvatarFactory(module);
  }

  /**
   * Static, so it can be used without building a factory; a null from RemoteUrlUploadAvatar
   * becomes a NullPointerException with the message below, and nothing is cached.
   */
  public static String proxyRemoteUrlUploadAvatar(ApiModule instance) {  
    return Preconditions.checkNotNull(instance.RemoteUrlUploadAvatar(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
