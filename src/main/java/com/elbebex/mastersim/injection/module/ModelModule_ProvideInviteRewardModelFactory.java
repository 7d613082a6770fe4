/*
 * Produces the InviteRewardModel from ModelModule using two API objects, QueryMasterApprentice and
 * MasterReceiveReward, plus the ReactiveEntityStore. The three dependencies sit behind providers
 * and are resolved only when get() runs, in the order the module method takes them. They then pass
 * through the static proxy, which forbids a null model.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.model.InviteRewardModel;
import com.elbebex.mastersim.model.api.MasterReceiveReward;
import com.elbebex.mastersim.model.api.QueryMasterApprentice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.requery.reactivex.ReactiveEntityStore;

public final class ModelModule_ProvideInviteRewardModelFactory implements Factory<InviteRewardModel> {
  private final ModelModule module;

  /**
   * Providers rather than instances are stored, so building this factory does not force its
   * dependencies to be built.
   */
  private final Provider<QueryMasterApprentice> queryMasterApprenticeProvider;

  private final Provider<MasterReceiveReward> masterReceiveRewardProvider;

  private final Provider<ReactiveEntityStore<Object>> databaseProvider;

  public ModelModule_ProvideInviteRewardModelFactory(
      ModelModule module,
      Provider<QueryMasterApprentice> queryMasterApprenticeProvider,
      Provider<MasterReceiveReward> masterReceiveRewardProvider,
      Provider<ReactiveEntityStore<Object>> databaseProvider) {
    this.module = module;
    this.queryMasterApprenticeProvider = queryMasterApprenticeProvider;
    this.masterReceiveRewardProvider = masterReceiveRewardProvider;
    this.databaseProvider = databaseProvider;
  }

  public static ModelModule_ProvideInviteRewardModelFactory create(
      ModelModule module,
      Provider<QueryMasterApprentice> queryMasterApprenticeProvider,
      Provider<MasterReceiveReward> masterReceiveRewardProvider,
      Provider<ReactiveEntityStore<Object>> databaseProvider) {
    return new ModelModule_ProvideInviteRewardModelFactory(
        module, queryMasterApprenticeProvider, masterReceiveRewardProvider, databaseProvider);
  }

  public static InviteRewardModel proxyProvideInviteRewardModel(
      ModelModule instance,
      QueryMasterApprentice queryMasterApprentice,
      MasterReceiveReward masterReceiveReward,
      ReactiveEntityStore<Object> database) {
    // A null from provideInviteRewardModel raises NullPointerException with this text; a non-null
    // result is returned unchanged.
    return Preconditions.checkNotNull(
        instance.provideInviteRewardModel(
            queryMasterApprentice, masterReceiveReward, database),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InviteRewardModel get() {
    // Nothing is memoized: every call resolves all three providers and re-enters the module
    // method.
    return proxyProvideInviteRewardModel(
        module,
        queryMasterApprenticeProvider.get(),
        masterReceiveRewardProvider.get(),
        databaseProvider.get());
  }
}
