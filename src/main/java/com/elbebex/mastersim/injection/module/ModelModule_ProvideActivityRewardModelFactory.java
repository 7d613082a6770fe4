/*
 * Produces an ActivityRewardModel by fetching an ActivityReward API object and shared preferences
 * from two providers. It passes them to ModelModule.provideActivityRewardModel each time get() is
 * called.
 */
package com.elbebex.mastersim.injection.module;

import android.content.SharedPreferences;

import com.elbebex.mastersim.model.ActivityRewardModel;
import com.elbebex.mastersim.model.api.ActivityReward;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideActivityRewardModelFactory implements Factory<ActivityRewardModel> {
    private final ModelModule module;
    private final Provider<ActivityReward> activityRewardProvider;
    /**
     * Resolved lazily in get(); the factory never stores the preferences object itself.
     */
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public ModelModule_ProvideActivityRewardModelFactory(ModelModule module,
                                                         Provider<ActivityReward> activityRewardProvider,
                                                         Provider<SharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.activityRewardProvider = activityRewardProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static ModelModule_ProvideActivityRewardModelFactory create(ModelModule module, Provider<ActivityReward> activityRewardProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new ModelModule_ProvideActivityRewardModelFactory(module, activityRewardProvider, sharedPreferencesProvider);
    }

    /**
     * Proxies {@link ModelModule#provideActivityRewardModel(ActivityReward, SharedPreferences)}.
     */
    public static ActivityRewardModel proxyProvideActivityRewardModel(ModelModule instance, ActivityReward activityReward, SharedPreferences sharedPreferences) {
        // Guards the module call so that a null model surfaces at once as a NullPointerException
        // with the message below.
        return Preconditions.checkNotNull(
                instance.provideActivityRewardModel(activityReward, sharedPreferences),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ActivityRewardModel get() {
        // The API object is fetched before the preferences because arguments are evaluated left to
        // right.
        return proxyProvideActivityRewardModel(module, activityRewardProvider.get(), sharedPreferencesProvider.get());
    }
}
