package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.MainApplication;

import d.b.c_2;
import d.b.f_2;

import f.a.a;

import io.requery.p.b_2;

/**
 * Every get() calls provideDatabaseMain again, which creates a new source and data store named
 * "main".
 */
public final class DatabaseModule_ProvideDatabaseMainFactory implements c_2<b_2<Object>> {
  private final DatabaseModule module;

  private final a<MainApplication> applicationProvider;

  private final a<Integer> versionProvider;

  public DatabaseModule_ProvideDatabaseMainFactory(DatabaseModule module, a<MainApplication> applicationProvider, a<Integer> versionProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.versionProvider = versionProvider;
  }

  @Override
  public b_2<Object> get() {
    // The Integer from versionProvider is unboxed for the int parameter; a null there throws
    // NullPointerException.
    return proxyProvideDatabaseMain(module, applicationProvider.get(), versionProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseMainFactory create(DatabaseModule module, a<MainApplication> applicationProvider, a<Integer> versionProvider) {
    return new DatabaseModule_ProvideDatabaseMainFactory(module, applicationProvider, versionProvider);
  }

  /** Proxies {@link DatabaseModule#provideDatabaseMain(MainApplication, int)}. */
  public static b_2<Object> proxyProvideDatabaseMain(DatabaseModule instance, MainApplication application, int version) {
    return f_2.c(
        instance.provideDatabaseMain(application, version),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
