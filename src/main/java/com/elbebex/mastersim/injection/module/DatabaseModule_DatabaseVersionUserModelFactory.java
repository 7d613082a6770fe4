/*
 * Lets DatabaseModule.databaseVersionUserModel be injected as an Integer. get() calls the static
 * proxy with the stored module, and Java autoboxes the primitive it returns.
 */
package com.elbebex.mastersim.injection.module;

import dagger.internal.Factory;

/**
 * Supplies databaseVersionUserModel as an Integer; the module returns 2 on every call.
 */
public final class DatabaseModule_DatabaseVersionUserModelFactory implements Factory<Integer> {
  private final DatabaseModule module;

  public DatabaseModule_DatabaseVersionUserModelFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return proxyDatabaseVersionUserModel(module);
  }

  public static DatabaseModule_DatabaseVersionUserModelFactory create(DatabaseModule module) {
    return new DatabaseModule_DatabaseVersionUserModelFactory(module);
  }

  /** Proxies {@link DatabaseModule#databaseVersionUserModel()}. */
  public static int proxyDatabaseVersionUserModel(DatabaseModule instance) {
    // The proxy returns a primitive int, so unlike the object-returning providers it has no null
    // check to apply.
    return instance.databaseVersionUserModel();
  }
}
