/*
 * Fills the injectable fields of a TrafficUsageChargeOnlyFragment from seven Dagger providers. The
 * constructor or the static create factory stores the providers, and injectMembers calls get on
 * each one every time it injects an instance. It first hands parent activity, activity context and
 * shared preferences to BaseV4Fragment_MembersInjector for the base-fragment fields. It then
 * assigns user model, main activity, navigator and web URLs through this class's own static inject
 * methods. Those static methods write one field each and can also be called alone, for example to
 * set a single field in a test.
 */
package com.elbebex.mastersim.view.main.trafficusage;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.fragment.BaseV4Fragment_MembersInjector;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.view.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrafficUsageChargeOnlyFragment_MembersInjector implements MembersInjector<TrafficUsageChargeOnlyFragment> {
  private final Provider<Activity> parentActivityProvider;

  private final Provider<Context> activityContextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<MainActivity> mainActivityProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<WebUrls> webUrlsProvider;

  public TrafficUsageChargeOnlyFragment_MembersInjector(Provider<Activity> parentActivityProvider,
      Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<UserModel> userModelProvider,
      Provider<MainActivity> mainActivityProvider, Provider<Navigator> navigatorProvider,
      Provider<WebUrls> webUrlsProvider) {
    this.parentActivityProvider = parentActivityProvider;
    this.activityContextProvider = activityContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userModelProvider = userModelProvider;
    this.mainActivityProvider = mainActivityProvider;
    this.navigatorProvider = navigatorProvider;
    this.webUrlsProvider = webUrlsProvider;
  }

  /**
   * Forwards to the constructor in the same argument order and keeps no cache, so each call
   * returns a new injector over the given providers.
   */
  public static MembersInjector<TrafficUsageChargeOnlyFragment> create(
      Provider<Activity> parentActivityProvider, Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<UserModel> userModelProvider,
      Provider<MainActivity> mainActivityProvider, Provider<Navigator> navigatorProvider,
      Provider<WebUrls> webUrlsProvider) {
    return new TrafficUsageChargeOnlyFragment_MembersInjector(parentActivityProvider, activityContextProvider, sharedPreferencesProvider, userModelProvider, mainActivityProvider, navigatorProvider, webUrlsProvider);
  }

  @Override
  public void injectMembers(TrafficUsageChargeOnlyFragment instance) {
    BaseV4Fragment_MembersInjector.injectParentActivity(instance, parentActivityProvider.get());
    BaseV4Fragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    BaseV4Fragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectUserModel(instance, userModelProvider.get());
    injectMainActivity(instance, mainActivityProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectWebUrls(instance, webUrlsProvider.get());
  }

  /**
   * Writes straight into the fragment's package-visible field with no null check, so a null
   * argument is stored as is; the other three static inject methods follow the same pattern.
   */
  public static void injectUserModel(TrafficUsageChargeOnlyFragment instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  public static void injectMainActivity(TrafficUsageChargeOnlyFragment instance,
      MainActivity mainActivity) {
    instance.mainActivity = mainActivity;
  }

  public static void injectNavigator(TrafficUsageChargeOnlyFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectWebUrls(TrafficUsageChargeOnlyFragment instance, WebUrls webUrls) {
    instance.webUrls = webUrls;
  }
}
