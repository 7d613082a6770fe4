/*
 * Produces an ActivityDialogModel on demand. It pulls the application, shared preferences and an
 * ActivityDialog API object from three providers and passes them to
 * ModelModule.provideActivityDialogModel. Each get() resolves all three again and returns the
 * module's result, rejecting null.
 */
package com.elbebex.mastersim.injection.module;

import android.content.SharedPreferences;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.model.ActivityDialogModel;
import com.elbebex.mastersim.model.api.ActivityDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideActivityDialogModelFactory implements Factory<ActivityDialogModel> {
    private final ModelModule module;
    private final Provider<MainApplication> appProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * Supplies the ActivityDialog API object, which goes last in the module call.
     */
    private final Provider<ActivityDialog> activityDialogProvider;

    public ModelModule_ProvideActivityDialogModelFactory(ModelModule module,
                                                         Provider<MainApplication> appProvider,
                                                         Provider<SharedPreferences> sharedPreferencesProvider,
                                                         Provider<ActivityDialog> activityDialogProvider) {
        this.module = module;
        this.appProvider = appProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.activityDialogProvider = activityDialogProvider;
    }

    public static ModelModule_ProvideActivityDialogModelFactory create(ModelModule module,
                                                      Provider<MainApplication> appProvider,
                                                      Provider<SharedPreferences> sharedPreferencesProvider,
                                                      Provider<ActivityDialog> activityDialogProvider) {
        // Static shorthand for the constructor, taking the same arguments in the same order.
        return new ModelModule_ProvideActivityDialogModelFactory(module, appProvider, sharedPreferencesProvider, activityDialogProvider);
    }

    /**
     * Proxies {@link ModelModule#provideActivityDialogModel(MainApplication, SharedPreferences, ActivityDialog)}.
     */
    public static ActivityDialogModel proxyProvideActivityDialogModel(ModelModule instance,
                                                                      MainApplication main,
                                                                      SharedPreferences pref,
                                                                      ActivityDialog dialog) {
        // The module receives these three values unchanged. A null result triggers a
        // NullPointerException carrying the message below instead of being returned.
        return Preconditions.checkNotNull(
                instance.provideActivityDialogModel(main, pref, dialog),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ActivityDialogModel get() {
        // The provider values are fetched in argument order (application, preferences, dialog) on
        // every call, and nothing is cached in this factory.
        return proxyProvideActivityDialogModel(module,
                appProvider.get(),
                sharedPreferencesProvider.get(),
                activityDialogProvider.get());
    }
}
