/*
 * Fills the injectable fields of a FreeTrafficActivity from eight Dagger providers. The providers
 * are captured once, through create or the constructor. injectMembers then asks each provider for
 * a value and passes it to a static setter that assigns the activity field directly. The two
 * fields declared on the base activity are filled through BaseActivity_MembersInjector before the
 * activity's own fields. Each static setter can also be called alone to set a single field.
 */
package com.elbebex.mastersim.view.freetraffic;

import android.content.SharedPreferences;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.activity.BaseActivity_MembersInjector;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.model.FlowFreeAppModel;
import com.elbebex.mastersim.model.HomeDataModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.FlowFreeApp;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreeTrafficActivity_MembersInjector
    implements MembersInjector<FreeTrafficActivity> {
  /**
   * Each provider is final and set once in the constructor. get() is called on every injection, so
   * whether the activity receives a shared or a fresh object depends on how the provider is bound.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<OnlineConfigModel> onlineConfigModelProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<HomeDataModel> homeDataModelProvider;

  private final Provider<FlowFreeApp> flowFreeAppProvider;

  private final Provider<FlowFreeAppModel> flowFreeAppModelProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<WebUrls> webUrlsProvider;

  public FreeTrafficActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<HomeDataModel> homeDataModelProvider,
      Provider<FlowFreeApp> flowFreeAppProvider,
      Provider<FlowFreeAppModel> flowFreeAppModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<WebUrls> webUrlsProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
    this.userModelProvider = userModelProvider;
    this.homeDataModelProvider = homeDataModelProvider;
    this.flowFreeAppProvider = flowFreeAppProvider;
    this.flowFreeAppModelProvider = flowFreeAppModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.webUrlsProvider = webUrlsProvider;
  }

  /**
   * create forwards its arguments by position to the constructor, so the parameter order here must
   * match the constructor's order.
   */
  public static MembersInjector<FreeTrafficActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<HomeDataModel> homeDataModelProvider,
      Provider<FlowFreeApp> flowFreeAppProvider,
      Provider<FlowFreeAppModel> flowFreeAppModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<WebUrls> webUrlsProvider) {
    return new FreeTrafficActivity_MembersInjector(
        sharedPreferencesProvider,
        onlineConfigModelProvider,
        userModelProvider,
        homeDataModelProvider,
        flowFreeAppProvider,
        flowFreeAppModelProvider,
        navigatorProvider,
        webUrlsProvider);
  }

  /**
   * Base-class fields are set first, then the subclass fields. onlineConfigModelProvider.get() is
   * called twice: once for the base-class setter and once for FreeTrafficActivity's own
   * onlineConfigModel field. Each field keeps whatever its own call returned.
   */
  @Override
  public void injectMembers(FreeTrafficActivity instance) {
    BaseActivity_MembersInjector.injectSharedPreferences(
        instance, sharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectOnlineConfigModel(
        instance, onlineConfigModelProvider.get());
    injectUserModel(instance, userModelProvider.get());
    injectHomeDataModel(instance, homeDataModelProvider.get());
    injectFlowFreeApp(instance, flowFreeAppProvider.get());
    injectFlowFreeAppModel(instance, flowFreeAppModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectWebUrls(instance, webUrlsProvider.get());
    injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
  }

  /**
   * These setters write directly to package-visible fields of the activity, which ties this class
   * to the activity's package. They assign whatever they receive, including null, without any
   * check.
   */
  public static void injectUserModel(FreeTrafficActivity instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  public static void injectHomeDataModel(FreeTrafficActivity instance, HomeDataModel homeDataModel) {
    instance.homeDataModel = homeDataModel;
  }

  public static void injectFlowFreeApp(FreeTrafficActivity instance, FlowFreeApp flowFreeApp) {
    instance.flowFreeApp = flowFreeApp;
  }

  public static void injectFlowFreeAppModel(FreeTrafficActivity instance,
      FlowFreeAppModel flowFreeAppModel) {
    instance.flowFreeAppModel = flowFreeAppModel;
  }

  public static void injectNavigator(FreeTrafficActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectWebUrls(FreeTrafficActivity instance, WebUrls webUrls) {
    instance.webUrls = webUrls;
  }

  public static void injectOnlineConfigModel(FreeTrafficActivity instance,
      OnlineConfigModel onlineConfigModel) {
    // This is the field declared on FreeTrafficActivity, which is separate from the base-class
    // field set through BaseActivity_MembersInjector.
    instance.onlineConfigModel = onlineConfigModel;
  }
}
