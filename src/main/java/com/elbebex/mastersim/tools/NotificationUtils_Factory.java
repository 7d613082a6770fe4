/*
 * Dagger factory that builds a new NotificationUtils from three providers. get() pulls a value
 * from each provider on every call and passes them to the constructor, so each call yields a
 * separate NotificationUtils. The two static methods let callers build the factory or the object
 * directly without going through a provider.
 */
package com.elbebex.mastersim.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationUtils_Factory implements Factory<NotificationUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<OnlineConfigModel> onlineConfigModelProvider;

  public NotificationUtils_Factory(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
  }

  @Override
  public NotificationUtils get() {
    // Providers are queried in constructor-argument order: context, shared preferences, then
    // online config.
    return newNotificationUtils(contextProvider.get(), sharedPreferencesProvider.get(), onlineConfigModelProvider.get());
  }

  public static NotificationUtils_Factory create(
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<OnlineConfigModel> onlineConfigModelProvider) {
    return new NotificationUtils_Factory(contextProvider, sharedPreferencesProvider, onlineConfigModelProvider);
  }

  public static NotificationUtils newNotificationUtils(Context context,
      SharedPreferences sharedPreferences, OnlineConfigModel onlineConfigModel) {
    return new NotificationUtils(context, sharedPreferences, onlineConfigModel);
  }
}
