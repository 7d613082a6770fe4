/*
 * Produces a CashTaskModel from a QueryBannerBiz API object and a UserModel. It fetches both from
 * providers and passes them to ModelModule.provideCashTaskModel each time get() is called.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.model.CashTaskModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.QueryBannerBiz;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideCashTaskModelFactory implements Factory<CashTaskModel> {
    private final ModelModule module;
    private final Provider<QueryBannerBiz> queryBannerBizProvider;
    /**
     * Supplies a model rather than an API object or store, so resolving it can involve building
     * the UserModel first.
     */
    private final Provider<UserModel> userModelProvider;

    public ModelModule_ProvideCashTaskModelFactory(ModelModule module,
                                                    Provider<QueryBannerBiz> queryBannerBizProvider,
                                                    Provider<UserModel> userModelProvider) {
        this.module = module;
        this.queryBannerBizProvider = queryBannerBizProvider;
        this.userModelProvider = userModelProvider;
    }

    public static ModelModule_ProvideCashTaskModelFactory create(ModelModule module,
                                                 Provider<QueryBannerBiz> queryBannerBizProvider,
                                                 Provider<UserModel> userModelProvider) {
        // Static shorthand for the constructor, taking the same three arguments in the same order.
        return new ModelModule_ProvideCashTaskModelFactory(module, queryBannerBizProvider, userModelProvider);
    }

    /**
     * Proxies {@link ModelModule#provideCashTaskModel(QueryBannerBiz, UserModel)}.
     */
    public static CashTaskModel proxyProvideCashTaskModel(ModelModule instance,
                                                          QueryBannerBiz queryBannerBiz,
                                                          UserModel userModel) {
        // A null return from the module becomes a NullPointerException with the message below, so
        // callers never see null.
        return Preconditions.checkNotNull(
                instance.provideCashTaskModel(queryBannerBiz, userModel),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CashTaskModel get() {
        // QueryBannerBiz is fetched before UserModel, and both are resolved again on every call.
        return proxyProvideCashTaskModel(module, queryBannerBizProvider.get(), userModelProvider.get());
    }
}
