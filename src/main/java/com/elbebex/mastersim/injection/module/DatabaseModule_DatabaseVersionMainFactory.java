/*
 * Makes DatabaseModule.databaseVersionMain injectable as an Integer through Dagger's Factory
 * interface. get() forwards to the static proxy, and create() only wraps the constructor.
 */
package com.elbebex.mastersim.injection.module;

import dagger.internal.Factory;

/**
 * Boxes the int returned by databaseVersionMain, which is 15 on every call.
 */
public final class DatabaseModule_DatabaseVersionMainFactory implements Factory<Integer> {
  private final DatabaseModule module;

  public DatabaseModule_DatabaseVersionMainFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return proxyDatabaseVersionMain(module);
  }

  public static DatabaseModule_DatabaseVersionMainFactory create(DatabaseModule module) {
    return new DatabaseModule_DatabaseVersionMainFactory(module);
  }

  /** Proxies {@link DatabaseModule#databaseVersionMain()}. */
  public static int proxyDatabaseVersionMain(DatabaseModule instance) {
    // No null check is needed here, because an int cannot be null, unlike the object-returning
    // proxies.
    return instance.databaseVersionMain();
  }
}
