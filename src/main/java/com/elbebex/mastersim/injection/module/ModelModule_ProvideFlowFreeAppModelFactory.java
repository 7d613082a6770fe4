/*
 * Supplies a FlowFreeAppModel by asking ModelModule to build one from a ReactiveEntityStore
 * fetched from its provider on each request. get() resolves the store and passes it to the static
 * proxy, which rejects a null result. Nothing is cached here, so every get() calls the module
 * method again.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.model.FlowFreeAppModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.requery.reactivex.ReactiveEntityStore;

public final class ModelModule_ProvideFlowFreeAppModelFactory implements Factory<FlowFreeAppModel> {
  private final ModelModule module;

  private final Provider<ReactiveEntityStore<Object>> databaseProvider;

  public ModelModule_ProvideFlowFreeAppModelFactory(
      ModelModule module, Provider<ReactiveEntityStore<Object>> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ModelModule_ProvideFlowFreeAppModelFactory create(
      ModelModule module, Provider<ReactiveEntityStore<Object>> databaseProvider) {
    return new ModelModule_ProvideFlowFreeAppModelFactory(module, databaseProvider);
  }

  public static FlowFreeAppModel proxyProvideFlowFreeAppModel(
      ModelModule instance, ReactiveEntityStore<Object> database) {
    // A null from the module method becomes a NullPointerException carrying this message, so a
    // null is never handed on as the model.
    return Preconditions.checkNotNull(
        instance.provideFlowFreeAppModel(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FlowFreeAppModel get() {
    return proxyProvideFlowFreeAppModel(module, databaseProvider.get());
  }
}
