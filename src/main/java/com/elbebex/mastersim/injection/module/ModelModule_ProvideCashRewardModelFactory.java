/*
 * Produces a CashRewardModel on demand from a CashReward API object and the entity store. It
 * resolves both through providers and hands them to ModelModule.provideCashRewardModel on each
 * get().
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.model.CashRewardModel;
import com.elbebex.mastersim.model.api.CashReward;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.requery.reactivex.ReactiveEntityStore;

public final class ModelModule_ProvideCashRewardModelFactory implements Factory<CashRewardModel> {
    private final ModelModule module;
    private final Provider<CashReward> cashRewardProvider;
    /**
     * A provider of the shared entity store, queried only when get() runs.
     */
    private final Provider<ReactiveEntityStore<Object>> databaseProvider;

    public ModelModule_ProvideCashRewardModelFactory(ModelModule module,
                                                     Provider<CashReward> cashRewardProvider,
                                                     Provider<ReactiveEntityStore<Object>> databaseProvider) {
        this.module = module;
        this.cashRewardProvider = cashRewardProvider;
        this.databaseProvider = databaseProvider;
    }

    public static ModelModule_ProvideCashRewardModelFactory create(ModelModule module,
                                                   Provider<CashReward> cashRewardProvider,
                                                   Provider<ReactiveEntityStore<Object>> databaseProvider) {
        // Static shorthand for the constructor with the same arguments in the same order.
        return new ModelModule_ProvideCashRewardModelFactory(module, cashRewardProvider, databaseProvider);
    }

    /**
     * Proxies {@link ModelModule#provideCashRewardModel(CashReward, ReactiveEntityStore)}.
     */
    public static CashRewardModel proxyProvideCashRewardModel(ModelModule instance,
                                                              CashReward cashReward,
                                                              ReactiveEntityStore<Object> database) {
        // Rejects a null result from the module with a NullPointerException carrying the message
        // below.
        return Preconditions.checkNotNull(
                instance.provideCashRewardModel(cashReward, database),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CashRewardModel get() {
        // The API object is resolved before the store, following argument order, and a new model
        // is built on every call.
        return proxyProvideCashRewardModel(module, cashRewardProvider.get(), databaseProvider.get());
    }
}
