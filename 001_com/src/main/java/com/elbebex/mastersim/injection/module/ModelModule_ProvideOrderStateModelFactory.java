package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.model.OrderStateModel;
import com.elbebex.mastersim.model.api.OrderState;

import d.b.Factory;
import d.b.Preconditions;

import f.a.Provider;

import io.requery.p.b_2;

/**
 * Builds an OrderStateModel from the OrderState API object and the database handle.
 */
public final class ModelModule_ProvideOrderStateModelFactory implements Factory<OrderStateModel> {
  private final ModelModule module;

  private final Provider<OrderState> orderStateProvider;

  private final Provider<b_2<Object>> databaseProvider;

  public ModelModule_ProvideOrderStateModelFactory(
      ModelModule module,
      Provider<OrderState> orderStateProvider,
      Provider<b_2<Object>> databaseProvider) {
    this.module = module;
    this.orderStateProvider = orderStateProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Equivalent to the constructor.
   */
  public static ModelModule_ProvideOrderStateModelFactory create(
      ModelModule module,
      Provider<OrderState> orderStateProvider,
      Provider<b_2<Object>> databaseProvider) {
    return new ModelModule_ProvideOrderStateModelFactory(
        module, orderStateProvider, databaseProvider);
  }

  /**
   * Callers with both values can use this directly. The non-null rule on the module result still
   * holds.
   */
  public static OrderStateModel proxyProvideOrderStateModel(
      ModelModule instance, OrderState orderState, b_2<Object> database) {
    return Preconditions.checkNotNull(
        instance.provideOrderStateModel(orderState, database),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OrderStateModel get() {
    // Each call fetches fresh values from both providers. Any reuse of instances comes from the
    // providers themselves.
    return proxyProvideOrderStateModel(
        module, orderStateProvider.get(), databaseProvider.get());
  }
}
