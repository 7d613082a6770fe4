/*
 * Wraps ApiModule.activityDialog as a Factory. The module and five providers are stored at
 * construction. Each get() pulls one value from every provider and passes them all to the module,
 * and nothing is cached, so every get() yields a new ActivityDialog.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.ActivityDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ActivityDialogFactory implements Factory<ActivityDialog> {
  /**
   * The module whose activityDialog method does the actual construction on every get().
   */
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Supplies the String that reaches the module as its url argument; it is not read until get().
   */
  private final Provider<String> urlProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<LocationModel> locationModelProvider;

  private final Provider<MainApplication> appProvider;

  /**
   * Only stores references and calls no provider, so the dependencies are not touched until get().
   */
  public ApiModule_ActivityDialogFactory(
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
   * Providers are queried on every call in parameter order. A provider that builds new objects
   * therefore yields a fresh one for each ActivityDialog.
   */
  @Override
  public ActivityDialog get() {
    return proxyActivityDialog(
        module,
        okHttpClientProvider.get(),
        urlProvider.get(),
        userModelProvider.get(),
        locationModelProvider.get(),
        appProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order.
   */
  public static ApiModule_ActivityDialogFactory create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> urlProvider,
      Provider<UserModel> userModelProvider,
      Provider<LocationModel> locationModelProvider,
      Provider<MainApplication> appProvider) {
    return new ApiModule_ActivityDialogFactory(
        module,
        okHttpClientProvider,
        urlProvider,
        userModelProvider,
        locationModelProvider,
        appProvider);
  }

  /** Proxies {@link ApiModule#activityDialog(OkHttpClient, String, UserModel, LocationModel, MainApplication)}. */
  public static ActivityDialog proxyActivityDialog(
      ApiModule instance,
      OkHttpClient okHttpClient,
      String url,
      UserModel userModel,
      LocationModel locationModel,
      MainApplication app) {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    // ApiModule.activityDialog always returns a new object, so the check passes for it.
    return Preconditions.checkNotNull(
        instance.activityDialog(okHttpClient, url, userModel, locationModel, app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
