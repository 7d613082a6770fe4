/*
 * Supplies the main database store on demand. get() reads the application and the version from
 * their providers and passes them with the module to the static proxy, which calls
 * DatabaseModule.provideDatabaseMain and rejects a null result.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.MainApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.requery.reactivex.ReactiveEntityStore;

public final class DatabaseModule_ProvideDatabaseMainFactory implements Factory<ReactiveEntityStore<Object>> {
  private final DatabaseModule module;

  private final Provider<MainApplication> applicationProvider;

  /**
   * A boxed Integer that is unboxed when passed to the int parameter, so a null here throws
   * NullPointerException.
   */
  private final Provider<Integer> versionProvider;

  public DatabaseModule_ProvideDatabaseMainFactory(DatabaseModule module, Provider<MainApplication> applicationProvider, Provider<Integer> versionProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.versionProvider = versionProvider;
  }

  @Override
  public ReactiveEntityStore<Object> get() {
    // This class caches nothing: each get() builds a new DatabaseSource and store through
    // provideDatabaseMain.
    return proxyProvideDatabaseMain(module, applicationProvider.get(), versionProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseMainFactory create(DatabaseModule module, Provider<MainApplication> applicationProvider, Provider<Integer> versionProvider) {
    return new DatabaseModule_ProvideDatabaseMainFactory(module, applicationProvider, versionProvider);
  }

  /** Proxies {@link DatabaseModule#provideDatabaseMain(MainApplication, int)}. */
  public static ReactiveEntityStore<Object> proxyProvideDatabaseMain(DatabaseModule instance, MainApplication application, int version) {
    // Throws a NullPointerException with this message if provideDatabaseMain returns null.
    return Preconditions.checkNotNull(
        instance.provideDatabaseMain(application, version),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
