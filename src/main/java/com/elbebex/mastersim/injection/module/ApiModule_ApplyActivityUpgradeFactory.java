/*
 * Wraps ApiModule.applyActivityUpgrade as a Factory. Construction only records the module and the
 * five providers. Each get() reads them all in the module method's parameter order and returns the
 * module's result after a non-null check. Separate get() calls give separate ApplyActivityUpgrade
 * objects, since the module creates a new one each time.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.ApplyActivityUpgrade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ApplyActivityUpgradeFactory implements Factory<ApplyActivityUpgrade> {
  /**
   * The module is reused for every get(), while its applyActivityUpgrade method runs anew each
   * time.
   */
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> urlProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<LocationModel> locationModelProvider;

  private final Provider<MainApplication> appProvider;

  /**
   * Stores the references only; a provider that fails does so during get(), not here.
   */
  public ApiModule_ApplyActivityUpgradeFactory(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> urlProvider,
      Provider<UserModel> userModelProvider,
      Provider<LocationModel> locationModelProvider,
      Provider<MainApplication> appProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.urlProvider = urlProvider;
    this.userModelProvider = userModelProvider;
    this.locationModelProvider = locationModelProvider;
    this.appProvider = appProvider;
  }

  /**
   * All five providers are called before the module is, so an exception from any of them means the
   * module is never reached.
   */
  @Override
  public ApplyActivityUpgrade get() {
    return proxyApplyActivityUpgrade(
        module,
        okHttpClientProvider.get(),
        urlProvider.get(),
        userModelProvider.get(),
        locationModelProvider.get(),
        appProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical parameters.
   */
  public static ApiModule_ApplyActivityUpgradeFactory create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> urlProvider,
      Provider<UserModel> userModelProvider,
      Provider<LocationModel> locationModelProvider,
      Provider<MainApplication> appProvider) {
    return new ApiModule_ApplyActivityUpgradeFactory(
        module,
        okHttpClientProvider,
        urlProvider,
        userModelProvider,
        locationModelProvider,
        appProvider);
  }

  /**
   * Proxies {@link ApiModule#applyActivityUpgrade(OkHttpClient, String, UserModel, LocationModel,
   * MainApplication)}.
   */
  public static ApplyActivityUpgrade proxyApplyActivityUpgrade(
      ApiModule instance,
      OkHttpClient okHttpClient,
      String url,
      UserModel userModel,
      LocationModel locationModel,
      MainApplication app) {
    // Throws NullPointerException with this message if the module returns null.
    // ApiModule.applyActivityUpgrade builds a new object, so this does not happen with it.
    return Preconditions.checkNotNull(
        instance.applyActivityUpgrade(okHttpClient, url, userModel, locationModel, app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
