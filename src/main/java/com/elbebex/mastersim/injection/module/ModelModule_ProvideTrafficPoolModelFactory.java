/*
 * Builds a TrafficPoolModel from two API objects, TrafficPool and ExchangeReward, together with
 * the ReactiveEntityStore, delegating construction to ModelModule.provideTrafficPoolModel. The
 * factory itself only stores the module and three providers. get() resolves the providers in
 * argument order at call time and goes through the static proxy, which throws NullPointerException
 * if the module returns null.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.model.TrafficPoolModel;
import com.elbebex.mastersim.model.api.ExchangeReward;
import com.elbebex.mastersim.model.api.TrafficPool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.requery.reactivex.ReactiveEntityStore;

public final class ModelModule_ProvideTrafficPoolModelFactory implements Factory<TrafficPoolModel> {
  private final ModelModule module;

  /**
   * TrafficPool here is the API type, a different class from the TrafficPoolModel that get()
   * returns.
   */
  private final Provider<TrafficPool> trafficPoolProvider;

  private final Provider<ExchangeReward> exchangeRewardProvider;

  private final Provider<ReactiveEntityStore<Object>> databaseProvider;

  public ModelModule_ProvideTrafficPoolModelFactory(
      ModelModule module,
      Provider<TrafficPool> trafficPoolProvider,
      Provider<ExchangeReward> exchangeRewardProvider,
      Provider<ReactiveEntityStore<Object>> databaseProvider) {
    this.module = module;
    this.trafficPoolProvider = trafficPoolProvider;
    this.exchangeRewardProvider = exchangeRewardProvider;
    this.databaseProvider = databaseProvider;
  }

  public static ModelModule_ProvideTrafficPoolModelFactory create(
      ModelModule module,
      Provider<TrafficPool> trafficPoolProvider,
      Provider<ExchangeReward> exchangeRewardProvider,
      Provider<ReactiveEntityStore<Object>> databaseProvider) {
    // Same argument order as the constructor, with no validation, so a null provider surfaces only
    // when get() calls it.
    return new ModelModule_ProvideTrafficPoolModelFactory(
        module, trafficPoolProvider, exchangeRewardProvider, databaseProvider);
  }

  public static TrafficPoolModel proxyProvideTrafficPoolModel(
      ModelModule instance,
      TrafficPool trafficPool,
      ExchangeReward exchangeReward,
      ReactiveEntityStore<Object> database) {
    return Preconditions.checkNotNull(
        instance.provideTrafficPoolModel(trafficPool, exchangeReward, database),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TrafficPoolModel get() {
    // Each call makes three provider reads and then one module call.
    return proxyProvideTrafficPoolModel(
        module,
        trafficPoolProvider.get(),
        exchangeRewardProvider.get(),
        databaseProvider.get());
  }
}
