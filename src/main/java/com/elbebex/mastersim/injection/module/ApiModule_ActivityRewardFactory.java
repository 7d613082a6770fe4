/*
 * Wraps ApiModule.activityReward as a Factory. The constructor keeps the module and five providers
 * without calling them. Each get() then reads every provider once and hands the values to the
 * module, so repeated get() calls produce separate ActivityReward objects.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.ActivityReward;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ActivityRewardFactory implements Factory<ActivityReward> {
  /**
   * The module is held by reference, and its activityReward method runs once per get().
   */
  private final ApiModule module;

  /**
   * Read once per get(). If it builds a new OkHttpClient each time, each ActivityReward gets its
   * own client.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> urlProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<LocationModel> locationModelProvider;

  private final Provider<MainApplication> appProvider;

  /**
   * Just stores the six references; passing a null provider only fails later, when get() calls it.
   */
  public ApiModule_ActivityRewardFactory(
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
   * The provider values are taken in the order client, url, user model, location model,
   * application, matching the module method's parameters.
   */
  @Override
  public ActivityReward get() {
    return proxyActivityReward(
        module,
        okHttpClientProvider.get(),
        urlProvider.get(),
        userModelProvider.get(),
        locationModelProvider.get(),
        appProvider.get());
  }

  /**
   * Static form of the constructor; it adds no checks or caching.
   */
  public static ApiModule_ActivityRewardFactory create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> urlProvider,
      Provider<UserModel> userModelProvider,
      Provider<LocationModel> locationModelProvider,
      Provider<MainApplication> appProvider) {
    return new ApiModule_ActivityRewardFactory(
        module,
        okHttpClientProvider,
        urlProvider,
        userModelProvider,
        locationModelProvider,
        appProvider);
  }

  /** Proxies {@link ApiModule#activityReward(OkHttpClient, String, UserModel, LocationModel, MainApplication)}. */
  public static ActivityReward proxyActivityReward(
      ApiModule instance,
      OkHttpClient okHttpClient,
      String url,
      UserModel userModel,
      LocationModel locationModel,
      MainApplication app) {
    // Turns a null from the module into a NullPointerException carrying this message.
    // ApiModule.activityReward constructs a new object, so it never trips.
    return Preconditions.checkNotNull(
        instance.activityReward(okHttpClient, url, userModel, locationModel, app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
