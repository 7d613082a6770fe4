/*
 * Builds the HomeDataModel through ModelModule.provideHomeDataCacheModel from six inputs: the
 * application, the entity store, three API objects and SharedPreferences. Each input is held as a
 * Provider and is resolved only inside get(), so the values are whatever those providers yield at
 * request time rather than at construction. get() resolves them left to right in parameter order
 * and forwards them to the static proxy. A caller that already holds the six values can call that
 * proxy directly.
 */
package com.elbebex.mastersim.injection.module;

import android.content.SharedPreferences;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.model.HomeDataModel;
import com.elbebex.mastersim.model.api.ApplyActivityUpgrade;
import com.elbebex.mastersim.model.api.ApplyComboChange;
import com.elbebex.mastersim.model.api.OperateData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.requery.reactivex.ReactiveEntityStore;

public final class ModelModule_ProvideHomeDataCacheModelFactory implements Factory<HomeDataModel> {
  private final ModelModule module;

  private final Provider<MainApplication> appProvider;

  private final Provider<ReactiveEntityStore<Object>> databaseProvider;

  private final Provider<OperateData> operateDataProvider;

  private final Provider<ApplyComboChange> applyComboChangeProvider;

  private final Provider<ApplyActivityUpgrade> applyActivityUpgradeProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ModelModule_ProvideHomeDataCacheModelFactory(
      ModelModule module,
      Provider<MainApplication> appProvider,
      Provider<ReactiveEntityStore<Object>> databaseProvider,
      Provider<OperateData> operateDataProvider,
      Provider<ApplyComboChange> applyComboChangeProvider,
      Provider<ApplyActivityUpgrade> applyActivityUpgradeProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.databaseProvider = databaseProvider;
    this.operateDataProvider = operateDataProvider;
    this.applyComboChangeProvider = applyComboChangeProvider;
    this.applyActivityUpgradeProvider = applyActivityUpgradeProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Static alternative to the constructor with the same argument order. It adds no checks, so a
   * null provider passed here fails only later, when get() dereferences it.
   */
  public static ModelModule_ProvideHomeDataCacheModelFactory create(
      ModelModule module,
      Provider<MainApplication> appProvider,
      Provider<ReactiveEntityStore<Object>> databaseProvider,
      Provider<OperateData> operateDataProvider,
      Provider<ApplyComboChange> applyComboChangeProvider,
      Provider<ApplyActivityUpgrade> applyActivityUpgradeProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ModelModule_ProvideHomeDataCacheModelFactory(
        module,
        appProvider,
        databaseProvider,
        operateDataProvider,
        applyComboChangeProvider,
        applyActivityUpgradeProvider,
        sharedPreferencesProvider);
  }

  public static HomeDataModel proxyProvideHomeDataCacheModel(
      ModelModule instance,
      MainApplication app,
      ReactiveEntityStore<Object> database,
      OperateData operateData,
      ApplyComboChange applyComboChange,
      ApplyActivityUpgrade applyActivityUpgrade,
      SharedPreferences sharedPreferences) {
    // The module call is wrapped so that a null HomeDataModel throws NullPointerException with
    // this message at the point of provision; the six arguments themselves are not checked here.
    return Preconditions.checkNotNull(
        instance.provideHomeDataCacheModel(
            app,
            database,
            operateData,
            applyComboChange,
            applyActivityUpgrade,
            sharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeDataModel get() {
    // Each get() fetches all six dependencies again before calling the module, so two calls invoke
    // provideHomeDataCacheModel twice. Whether the results are the same object depends on the
    // module and the providers, not on this class.
    return proxyProvideHomeDataCacheModel(
        module,
        appProvider.get(),
        databaseProvider.get(),
        operateDataProvider.get(),
        applyComboChangeProvider.get(),
        applyActivityUpgradeProvider.get(),
        sharedPreferencesProvider.get());
  }
}
