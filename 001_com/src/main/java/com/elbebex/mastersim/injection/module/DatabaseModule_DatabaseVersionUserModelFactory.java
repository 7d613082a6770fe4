package com.elbebex.mastersim.injection.module;

import d.b.c_2;

/**
 * Supplies databaseVersionUserModel as an Integer; the module returns 2 on every call.
 */
public final class DatabaseModule_DatabaseVersionUserModelFactory implements c_2<Integer> {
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
    return instance.databaseVersionUserModel();
  }
}
