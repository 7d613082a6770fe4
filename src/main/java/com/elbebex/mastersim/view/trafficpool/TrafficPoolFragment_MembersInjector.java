/*
 * Fills the dependency fields of a TrafficPoolFragment from eleven Dagger providers. A caller
 * builds the injector once through create or the constructor, then calls injectMembers for each
 * fragment. No provider is invoked until injectMembers runs, so whether two fragments share an
 * instance depends only on each provider. Inherited fields are set through
 * BaseMviFragment_MembersInjector's static helpers and the fragment's own fields through the
 * static setters below. Those setters can also be called alone to set a single field without going
 * through the providers.
 */
package com.elbebex.mastersim.view.trafficpool;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.fragment.BaseMviFragment_MembersInjector;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.model.HomeDataModel;
import com.elbebex.mastersim.model.TrafficPoolModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.ToastHelper;

import dagger.MembersInjector;

import io.requery.reactivex.ReactiveEntityStore;

import javax.inject.Provider;

/**
 * Fills the inherited BaseMviFragment fields first, then TrafficPoolFragment's own fields.
 */
public final class TrafficPoolFragment_MembersInjector implements MembersInjector<TrafficPoolFragment> {
  /**
   * Feeds both parentActivity and activity.
   */
  private final Provider<Activity> activityAndParentActivityProvider;

  /**
   * Feeds only the base activityContext field; it is a separate provider from the activity one, so
   * the Context and the Activity need not be the same object.
   */
  private final Provider<Context> activityContextProvider;

  /**
   * Used only for the inherited sharedPreferences field.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The generic type must stay ReactiveEntityStore<Object> to match the parameter of
   * injectDatabase.
   */
  private final Provider<ReactiveEntityStore<Object>> databaseProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<TrafficPoolModel> trafficPoolModelProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<HomeDataModel> homeDataModelProvider;

  private final Provider<WebUrls> webUrlsProvider;

  private final Provider<OnlineConfigModel> onlineConfigModelProvider;

  /**
   * The eleven providers must be passed in this exact order; create forwards them unchanged.
   */
  public TrafficPoolFragment_MembersInjector(
      Provider<Activity> activityAndParentActivityProvider,
      Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ReactiveEntityStore<Object>> databaseProvider,
      Provider<Navigator> navigatorProvider,
      Provider<UserModel> userModelProvider,
      Provider<TrafficPoolModel> trafficPoolModelProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<HomeDataModel> homeDataModelProvider,
      Provider<WebUrls> webUrlsProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider) {
    // Each provider is only stored here, not invoked, so building the injector fetches no
    // dependency and one injector can fill many fragments.
    this.activityAndParentActivityProvider = activityAndParentActivityProvider;
    this.activityContextProvider = activityContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.databaseProvider = databaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.userModelProvider = userModelProvider;
    this.trafficPoolModelProvider = trafficPoolModelProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.homeDataModelProvider = homeDataModelProvider;
    this.webUrlsProvider = webUrlsProvider;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and adds no other behaviour, so
   * callers may use either one.
   */
  public static MembersInjector<TrafficPoolFragment> create(
      Provider<Activity> activityAndParentActivityProvider,
      Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ReactiveEntityStore<Object>> databaseProvider,
      Provider<Navigator> navigatorProvider,
      Provider<UserModel> userModelProvider,
      Provider<TrafficPoolModel> trafficPoolModelProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<HomeDataModel> homeDataModelProvider,
      Provider<WebUrls> webUrlsProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider) {
    return new TrafficPoolFragment_MembersInjector(activityAndParentActivityProvider, activityContextProvider, sharedPreferencesProvider, databaseProvider, navigatorProvider, userModelProvider, trafficPoolModelProvider, toastHelperProvider, homeDataModelProvider, webUrlsProvider, onlineConfigModelProvider);
  }

  /**
   * Every call runs get() on each provider again and overwrites the fields, so injecting one
   * fragment twice can replace its dependencies with different instances.
   */
  @Override
  public void injectMembers(TrafficPoolFragment instance) {
    // The base-class fields are set before the subclass's own fields.
    BaseMviFragment_MembersInjector.injectParentActivity(instance, activityAndParentActivityProvider.get());
    BaseMviFragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    BaseMviFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    // The database and the navigator are set through this class's own setters, even though they
    // are assigned before the activity field.
    injectDatabase(instance, databaseProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    // get() on the shared activity provider runs a second time here. parentActivity and activity
    // hold the same object only if this provider returns the same instance on every call.
    injectActivity(instance, activityAndParentActivityProvider.get());
    // The four models and helpers come last; each provider's get() runs exactly once per
    // injectMembers call.
    injectUserModel(instance, userModelProvider.get());
    injectTrafficPoolModel(instance, trafficPoolModelProvider.get());
    injectToastHelper(instance, toastHelperProvider.get());
    injectHomeDataModel(instance, homeDataModelProvider.get());
    injectWebUrls(instance, webUrlsProvider.get());
    injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
  }

  /**
   * These static setters write fields directly. TrafficPoolFragment must keep them non-private
   * under these names, or these assignments stop compiling.
   */
  public static void injectActivity(TrafficPoolFragment instance, Activity activity) {
    // No null check is made in any setter; whatever value is passed is written to the field as is.
    instance.activity = activity;
  }

  /**
   * The database arrives as ReactiveEntityStore<Object> and is stored as is.
   */
  public static void injectDatabase(TrafficPoolFragment instance, ReactiveEntityStore<Object> database) {
    instance.database = database;
  }

  public static void injectHomeDataModel(TrafficPoolFragment instance,
      HomeDataModel homeDataModel) {
    instance.homeDataModel = homeDataModel;
  }

  public static void injectNavigator(TrafficPoolFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectOnlineConfigModel(TrafficPoolFragment instance,
      OnlineConfigModel onlineConfigModel) {
    instance.onlineConfigModel = onlineConfigModel;
  }

  public static void injectToastHelper(TrafficPoolFragment instance, ToastHelper toastHelper) {
    instance.toastHelper = toastHelper;
  }

  public static void injectTrafficPoolModel(TrafficPoolFragment instance,
      TrafficPoolModel trafficPoolModel) {
    // The fragment reads this field when it creates its presenter, so it must be injected before
    // that happens.
    instance.trafficPoolModel = trafficPoolModel;
  }

  public static void injectUserModel(TrafficPoolFragment instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  public static void injectWebUrls(TrafficPoolFragment instance, WebUrls webUrls) {
    instance.webUrls = webUrls;
  }
}
