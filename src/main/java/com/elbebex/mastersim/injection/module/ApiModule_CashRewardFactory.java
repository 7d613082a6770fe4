package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.CashReward;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Factory for ApiModule.cashReward. It holds Providers rather than values, so no dependency is
 * resolved until get() runs.
 */
public final class ApiModule_CashRewardFactory implements Factory<CashReward> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> urlProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<LocationModel> locationModelProvider;

  private final Provider<MainApplication> appProvider;

  public ApiModule_CashRewardFactory(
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

  @Override
  public CashReward get() {
    // Each get() pulls all five dependencies afresh and calls the module method, so it returns a
    // new CashReward every time unless the container caches it.
    return proxyCashReward(
        module,
        okHttpClientProvider.get(),
        urlProvider.get(),
        userModelProvider.get(),
        locationModelProvider.get(),
        appProvider.get());
  }

  /**
   * Same as calling the constructor with these arguments.
   */
  public static ApiModule_CashRewardFactory create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> urlProvider,
      Provider<UserModel> userModelProvider,
      Provider<LocationModel> locationModelProvider,
      Provider<MainApplication> appProvider) {
    return new ApiModule_CashRewardFactory(
        module,
        okHttpClientProvider,
        urlProvider,
        userModelProvider,
        locationModelProvider,
        appProvider);
  }

  /** Proxies {@link ApiModule#cashReward(OkHttpClient, String, UserModel, LocationModel, MainApplication)}. */
  public static CashReward proxyCashReward(
      ApiModule instance,
      OkHttpClient okHttpClient,
      String url,
      UserModel userModel,
      LocationModel locationModel,
      MainApplication app) {
    // A null from the module method throws NullPointerException with this message instead of
    // passing null on.
    return Preconditions.checkNotNull(
        instance.cashReward(okHttpClient, url, userModel, locationModel, app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
