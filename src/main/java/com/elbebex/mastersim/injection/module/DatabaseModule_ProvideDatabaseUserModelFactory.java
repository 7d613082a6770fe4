/*
 * Adapts DatabaseModule.provideDatabaseUserModel to Dagger's Factory interface. get() obtains the
 * application and the version from their providers, in that order, and passes them with the stored
 * module to the static proxy. The proxy opens the store and rejects a null result.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.MainApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.requery.reactivex.ReactiveEntityStore;

/**
 * Each get() builds a new "userModel" data store; tables are recreated only when
 * WkLocalConfig.isDebug() is true.
 */
public final class DatabaseModule_ProvideDatabaseUserModelFactory implements Factory<ReactiveEntityStore<Object>> {
  private final DatabaseModule module;

  private final Provider<MainApplication> applicationProvider;

  /**
   * Supplies the version passed to DatabaseSource. The userModel version factory in this package
   * yields 2, but this class accepts any Provider<Integer>.
   */
  private final Provider<Integer> versionProvider;

  public DatabaseModule_ProvideDatabaseUserModelFactory(DatabaseModule module, Provider<MainApplication> applicationProvider, Provider<Integer> versionProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.versionProvider = versionProvider;
  }

  @Override
  public ReactiveEntityStore<Object> get() {
    // Unboxing the Integer from versionProvider throws NullPointerException if it yields null.
    return proxyProvideDatabaseUserModel(module, applicationProvider.get(), versionProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseUserModelFactory create(DatabaseModule module, Provider<MainApplication> applicationProvider, Provider<Integer> versionProvider) {
    return new DatabaseModule_ProvideDatabaseUserModelFactory(module, applicationProvider, versionProvider);
  }

  /** Proxies {@link DatabaseModule#provideDatabaseUserModel(MainApplication, int)}. */
  public static ReactiveEntityStore<Object> proxyProvideDatabaseUserModel(DatabaseModule instance, MainApplication application, int version) {
    // A null store from provideDatabaseUserModel surfaces as a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideDatabaseUserModel(application, version),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
