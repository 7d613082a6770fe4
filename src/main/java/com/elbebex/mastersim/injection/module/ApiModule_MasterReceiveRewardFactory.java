/*
 * Builds a MasterReceiveReward by passing a client, a String, the user and location models and the
 * application to ApiModule.masterReceiveReward. The six constructor arguments are just stored; get
 * does all the work. Every get re-queries the five providers in parameter order and calls the
 * module, so caching, if any, lies in the module or the providers, not here.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.MasterReceiveReward;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_MasterReceiveRewardFactory implements Factory<MasterReceiveReward> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> urlProvider;

  private final Provider<UserModel> userModelProvider;

  /**
   * Location model provider, queried fourth in get.
   */
  private final Provider<LocationModel> locationModelProvider;

  private final Provider<MainApplication> appProvider;

  public ApiModule_MasterReceiveRewardFactory(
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
   * Static creation method mirroring the constructor; it does not validate its arguments.
   */
  public static ApiModule_MasterReceiveRewardFactory create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> urlProvider,
      Provider<UserModel> userModelProvider,
      Provider<LocationModel> locationModelProvider,
      Provider<MainApplication> appProvider) {
    return new ApiModule_MasterReceiveRewardFactory(module, okHttpClientProvider, urlProvider, userModelProvider, locationModelProvider, appProvider);
  }

  /**
   * Lets callers with resolved dependencies reach the module method directly; a null return throws
   * NullPointerException.
   */
  public static MasterReceiveReward proxyMasterReceiveReward(ApiModule instance, 		OkHttpClient okHttpClient, 		String url, 		UserModel userModel, 		LocationModel locationModel, 		MainApplication app) {
    return Preconditions.checkNotNull(instance.masterReceiveReward(okHttpClient, url, userModel, locationModel, app), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Fails before calling the module if any provider throws or is null.
   */
  @Override
  public MasterReceiveReward get() {
    return proxyMasterReceiveReward(this.module, okHttpClientProvider.get(), urlProvider.get(), userModelProvider.get(), locationModelProvider.get(), appProvider.get());
  }
}
