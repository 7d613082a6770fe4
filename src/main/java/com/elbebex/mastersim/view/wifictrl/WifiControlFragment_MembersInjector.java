/*
 * Fills the injected fields of a WifiControlFragment from six providers. injectMembers first sets
 * the base-class fields (parent activity, activity context, shared preferences) through
 * BaseV4Fragment_MembersInjector. It then sets this class's own activity, navigator, toastHelper
 * and webUrls. The activity provider is read twice, once for the parent activity and once for the
 * activity field, so each gets whatever that provider's get returns.
 */
package com.elbebex.mastersim.view.wifictrl;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.fragment.BaseV4Fragment_MembersInjector;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.tools.ToastHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WifiControlFragment_MembersInjector implements MembersInjector<WifiControlFragment> {
  /**
   * Feeds both the base class's parent activity and this fragment's activity field.
   */
  private final Provider<Activity> activityAndParentActivityProvider;

  private final Provider<Context> activityContextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<WebUrls> webUrlsProvider;

  public WifiControlFragment_MembersInjector(
      Provider<Activity> activityAndParentActivityProvider,
      Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<WebUrls> webUrlsProvider) {
    this.activityAndParentActivityProvider = activityAndParentActivityProvider;
    this.activityContextProvider = activityContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.navigatorProvider = navigatorProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.webUrlsProvider = webUrlsProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<WifiControlFragment> create(
      Provider<Activity> activityAndParentActivityProvider,
      Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<WebUrls> webUrlsProvider) {
    return new WifiControlFragment_MembersInjector(
        activityAndParentActivityProvider,
        activityContextProvider,
        sharedPreferencesProvider,
        navigatorProvider,
        toastHelperProvider,
        webUrlsProvider);
  }

  /**
   * Must run before the fragment uses navigator, toastHelper, activity or activityContext, for
   * example before a card tap or showWifiState. The base fields are set before this class's own.
   */
  public void injectMembers(WifiControlFragment instance) {
    BaseV4Fragment_MembersInjector.injectParentActivity(instance, activityAndParentActivityProvider.get());
    BaseV4Fragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    BaseV4Fragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectActivity(instance, activityAndParentActivityProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectToastHelper(instance, toastHelperProvider.get());
    injectWebUrls(instance, webUrlsProvider.get());
  }

  /**
   * Assigns the field directly, which works because the fragment's field is package-visible rather
   * than private.
   */
  public static void injectActivity(WifiControlFragment instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectNavigator(WifiControlFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectToastHelper(WifiControlFragment instance, ToastHelper toastHelper) {
    instance.toastHelper = toastHelper;
  }

  public static void injectWebUrls(WifiControlFragment instance, WebUrls webUrls) {
    instance.webUrls = webUrls;
  }
}
