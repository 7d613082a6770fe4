/*
 * Produces a UserRewardModel from a UserReward API object and the ReactiveEntityStore by
 * delegating to ModelModule.provideUserRewardModel. get() reads both providers on every call and
 * passes the values to the static proxy. The proxy throws NullPointerException if the module
 * returns null.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.model.UserRewardModel;
import com.elbebex.mastersim.model.api.UserReward;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.requery.reactivex.ReactiveEntityStore;

public final class ModelModule_ProvideUserRewardModelFactory implements Factory<UserRewardModel> {
  private final ModelModule module;

  /**
   * This is the API object, a different class from the UserRewardModel produced here.
   */
  private final Provider<UserReward> userRewardProvider;

  private final Provider<ReactiveEntityStore<Object>> databaseProvider;

  public ModelModule_ProvideUserRewardModelFactory(
      ModelModule module,
      Provider<UserReward> userRewardProvider,
      Provider<ReactiveEntityStore<Object>> databaseProvider) {
    this.module = module;
    this.userRewardProvider = userRewardProvider;
    this.databaseProvider = databaseProvider;
  }

  public static ModelModule_ProvideUserRewardModelFactory create(
      ModelModule module,
      Provider<UserReward> userRewardProvider,
      Provider<ReactiveEntityStore<Object>> databaseProvider) {
    return new ModelModule_ProvideUserRewardModelFactory(module, userRewardProvider, databaseProvider);
  }

  public static UserRewardModel proxyProvideUserRewardModel(
      ModelModule instance, UserReward userReward, ReactiveEntityStore<Object> database) {
    // A non-null model is returned unchanged; a null one stops provision here with this message.
    return Preconditions.checkNotNull(
        instance.provideUserRewardModel(userReward, database),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserRewardModel get() {
    // The reward API object comes first and the store second, the order in which
    // provideUserRewardModel takes them.
    return proxyProvideUserRewardModel(module, userRewardProvider.get(), databaseProvider.get());
  }
}
