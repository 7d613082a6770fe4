package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.MainApplication;

import d.b.c_2;
import d.b.f_2;

import f.a.a;

import io.requery.p.b_2;

/**
 * Each get() builds a new "userModel" data store; tables are recreated only when
 * WkLocalConfig.isDebug() is true.
 */
public final class DatabaseModule_ProvideDatabaseUserModelFactory implements c_2<b_2<Object>> {
  private final DatabaseModule module;

  private final a<MainApplication> applicationProvider;

  private final a<Integer> versionProvider;

  public DatabaseModule_ProvideDatabaseUserModelFactory(DatabaseModule module, a<MainApplication> applicationProvider, a<Integer> versionProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.versionProvider = versionProvider;
  }

  @Override
  public b_2<Object> get() {
    // Unboxing the Integer from versionProvider throws NullPointerException if it yields null.
    return proxyProvideDatabaseUserModel(module, applicationProvider.get(), versionProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseUserModelFactory create(DatabaseModule module, a<MainApplication> applicationProvider, a<Integer> versionProvider) {
    return new DatabaseModule_ProvideDatabaseUserModelFactory(module, applicationProvider, versionProvider);
  }

  /** Proxies {@link DatabaseModule#provideDatabaseUserModel(MainApplication, int)}. */
  public static b_2<Object> proxyProvideDatabaseUserModel(DatabaseModule instance, MainApplication application, int version) {
    return f_2.c(
        instance.provideDatabaseUserModel(application, version),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
