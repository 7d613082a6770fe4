/*
 * Provides an OrderStateModel by passing an OrderState API object and the ReactiveEntityStore to
 * ModelModule.provideOrderStateModel. Construction only records the module and the two providers.
 * The work happens in get(), which resolves them and calls the static proxy; the proxy does not
 * allow a null model.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.model.OrderStateModel;
import com.elbebex.mastersim.model.api.OrderState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.requery.reactivex.ReactiveEntityStore;

public final class ModelModule_ProvideOrderStateModelFactory implements Factory<OrderStateModel> {
  private final ModelModule module;

  /**
   * This field's type is the API object, which is a different class from the OrderStateModel this
   * factory returns.
   */
  private final Provider<OrderState> orderStateProvider;

  private final Provider<ReactiveEntityStore<Object>> databaseProvider;

  public ModelModule_ProvideOrderStateModelFactory(
      ModelModule module,
      Provider<OrderState> orderStateProvider,
      Provider<ReactiveEntityStore<Object>> databaseProvider) {
    this.module = module;
    this.orderStateProvider = orderStateProvider;
    this.databaseProvider = databaseProvider;
  }

  public static ModelModule_ProvideOrderStateModelFactory create(
      ModelModule module,
      Provider<OrderState> orderStateProvider,
      Provider<ReactiveEntityStore<Object>> databaseProvider) {
    return new ModelModule_ProvideOrderStateModelFactory(
        module, orderStateProvider, databaseProvider);
  }

  public static OrderStateModel proxyProvideOrderStateModel(
      ModelModule instance, OrderState orderState, ReactiveEntityStore<Object> database) {
    // A null from the module is reported as a NullPointerException with this message rather than
    // returned.
    return Preconditions.checkNotNull(
        instance.provideOrderStateModel(orderState, database),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OrderStateModel get() {
    return proxyProvideOrderStateModel(
        module, orderStateProvider.get(), databaseProvider.get());
  }
}
