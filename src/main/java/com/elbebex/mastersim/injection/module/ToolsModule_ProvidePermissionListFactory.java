/*
 * Factory that hands out ToolsModule's permission array. It holds no other dependency. get()
 * delegates to the static proxy, which throws a NullPointerException if the module returns null.
 */
package com.elbebex.mastersim.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToolsModule_ProvidePermissionListFactory implements Factory<String[]> {
  private final ToolsModule module;

  public ToolsModule_ProvidePermissionListFactory(ToolsModule module) {
    this.module = module;
  }

  @Override
  public String[] get() {
    return proxyProvidePermissionList(module);
  }

  public static ToolsModule_ProvidePermissionListFactory create(ToolsModule module) {
    return new ToolsModule_ProvidePermissionListFactory(module);
  }

  /**
   * Calls the module directly, so each call yields whatever array the module builds at that
   * moment.
   */
  public static String[] proxyProvidePermissionList(ToolsModule instance) {
    return Preconditions.checkNotNull(
        instance.providePermissionList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
