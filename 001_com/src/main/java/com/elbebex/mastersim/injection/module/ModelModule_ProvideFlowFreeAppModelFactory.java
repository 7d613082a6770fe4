package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.model.FlowFreeAppModel;

import d.b.Factory;
import d.b.Preconditions;

import f.a.Provider;

import io.requery.p.b_2;

/**
 * Builds a FlowFreeAppModel from the module and a database handle. It holds no instance, so every
 * get() calls the module method again.
 */
public final class ModelModule_ProvideFlowFreeAppModelFactory implements Factory<FlowFreeAppModel> {
  private final ModelModule module;

  private final Provider<b_2<Object>> databaseProvider;

  public ModelModule_ProvideFlowFreeAppModelFactory(
      ModelModule module, Provider<b_2<Object>> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ModelModule_ProvideFlowFreeAppModelFactory create(
      ModelModule module, Provider<b_2<Object>> databaseProvider) {
    return new ModelModule_ProvideFlowFreeAppModelFactory(module, databaseProvider);
  }

  /**
   * Lets callers that already hold the database skip the provider. A null from the module method
   * is not passed on.
   */
  public static FlowFreeAppModel proxyProvideFlowFreeAppModel(
      ModelModule instance, b_2<Object> database) {
    return Preconditions.checkNotNull(
        instance.provideFlowFreeAppModel(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FlowFreeAppModel get() {
    return proxyProvideFlowFreeAppModel(module, databaseProvider.get());
  }
}
