/*
 * Produces an ActivityCenterModel on demand. It resolves a Banner, the entity store and a
 * UserModel from three providers and hands them to ModelModule.provideActivityCenterModel. The
 * providers are fixed at construction, and every get() asks all three again before building a new
 * model.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.model.ActivityCenterModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.Banner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.requery.reactivex.ReactiveEntityStore;

public final class ModelModule_ProvideActivityCenterModelFactory implements Factory<ActivityCenterModel> {
    private final ModelModule module;
    private final Provider<Banner> bannerProvider;
    /**
     * A provider rather than a value, so the store is not obtained until get() runs.
     */
    private final Provider<ReactiveEntityStore<Object>> databaseProvider;
    private final Provider<UserModel> userModelProvider;

    public ModelModule_ProvideActivityCenterModelFactory(ModelModule module,
                                                         Provider<Banner> bannerProvider,
                                                         Provider<ReactiveEntityStore<Object>> databaseProvider,
                                                         Provider<UserModel> userModelProvider) {
        this.module = module;
        this.bannerProvider = bannerProvider;
        this.databaseProvider = databaseProvider;
        this.userModelProvider = userModelProvider;
    }

    /**
     * Static shorthand for the constructor, taking the same four arguments in the same order.
     */
    public static ModelModule_ProvideActivityCenterModelFactory create(ModelModule module,
                                                      Provider<Banner> bannerProvider,
                                                      Provider<ReactiveEntityStore<Object>> databaseProvider,
                                                      Provider<UserModel> userModelProvider) {
        return new ModelModule_ProvideActivityCenterModelFactory(module, bannerProvider, databaseProvider, userModelProvider);
    }

    /**
     * Proxies {@link ModelModule#provideActivityCenterModel(Banner, ReactiveEntityStore, UserModel)}.
     */
    public static ActivityCenterModel proxyProvideActivityCenterModel(ModelModule instance,
                                                                      Banner banner,
                                                                      ReactiveEntityStore<Object> database,
                                                                      UserModel userModel) {
        // checkNotNull throws a NullPointerException with the message below if the module returns
        // null, so get() never yields null.
        return Preconditions.checkNotNull(
                instance.provideActivityCenterModel(banner, database, userModel),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ActivityCenterModel get() {
        // Java evaluates arguments left to right, so the banner, database and user model providers
        // are queried in that order before the module method runs. An exception from any of them
        // stops the build.
        return proxyProvideActivityCenterModel(module,
                bannerProvider.get(),
                databaseProvider.get(),
                userModelProvider.get());
    }
}
