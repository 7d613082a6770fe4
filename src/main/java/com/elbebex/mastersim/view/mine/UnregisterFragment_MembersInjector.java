/*
 * Injects UnregisterFragment's dependencies from nine Dagger providers. The constructor or create
 * stores the providers. injectMembers then fills the three base-class fields through
 * BaseMviFragment_MembersInjector before the fragment's own fields. Each static inject method sets
 * one field, so they can also be used one at a time. All fields must be set before the fragment's
 * onCreateView and createPresenter run, since both read them.
 */
package com.elbebex.mastersim.view.mine;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.fragment.BaseMviFragment_MembersInjector;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.model.CacheModel;
import com.elbebex.mastersim.model.HomeDataModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.UnRegister;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnregisterFragment_MembersInjector
    implements MembersInjector<UnregisterFragment> {
  /**
   * One provider serves two fields: the base class's parent activity and the fragment's own
   * activity field.
   */
  private final Provider<Activity> activityAndParentActivityProvider;

  private final Provider<Context> activityContextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<HomeDataModel> homeDataModelProvider;

  private final Provider<UnRegister> unRegisterProvider;

  private final Provider<WebUrls> webUrlsProvider;

  private final Provider<CacheModel> cacheModelProvider;

  /**
   * Providers are only stored here; no dependency is resolved until injectMembers.
   */
  public UnregisterFragment_MembersInjector(
      Provider<Activity> activityAndParentActivityProvider,
      Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Navigator> navigatorProvider,
      Provider<UserModel> userModelProvider,
      Provider<HomeDataModel> homeDataModelProvider,
      Provider<UnRegister> unRegisterProvider,
      Provider<WebUrls> webUrlsProvider,
      Provider<CacheModel> cacheModelProvider) {
    this.activityAndParentActivityProvider = activityAndParentActivityProvider;
    this.activityContextProvider = activityContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.navigatorProvider = navigatorProvider;
    this.userModelProvider = userModelProvider;
    this.homeDataModelProvider = homeDataModelProvider;
    this.unRegisterProvider = unRegisterProvider;
    this.webUrlsProvider = webUrlsProvider;
    this.cacheModelProvider = cacheModelProvider;
  }

  public static MembersInjector<UnregisterFragment> create(
      Provider<Activity> activityAndParentActivityProvider,
      Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Navigator> navigatorProvider,
      Provider<UserModel> userModelProvider,
      Provider<HomeDataModel> homeDataModelProvider,
      Provider<UnRegister> unRegisterProvider,
      Provider<WebUrls> webUrlsProvider,
      Provider<CacheModel> cacheModelProvider) {
    return new UnregisterFragment_MembersInjector(activityAndParentActivityProvider, activityContextProvider, sharedPreferencesProvider, navigatorProvider, userModelProvider, homeDataModelProvider, unRegisterProvider, webUrlsProvider, cacheModelProvider);
  }

  /**
   * These setters write package-private fields directly, which is why this class sits in the
   * fragment's package.
   */
  public static void injectActivity(UnregisterFragment instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectCacheModel(UnregisterFragment instance, CacheModel cacheModel) {
    instance.cacheModel = cacheModel;
  }

  public static void injectHomeDataModel(UnregisterFragment instance, HomeDataModel homeDataModel) {
    instance.homeDataModel = homeDataModel;
  }

  public static void injectNavigator(UnregisterFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectUnRegister(UnregisterFragment instance, UnRegister unRegister) {
    instance.unRegister = unRegister;
  }

  public static void injectUserModel(UnregisterFragment instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  public static void injectWebUrls(UnregisterFragment instance, WebUrls webUrls) {
    instance.webUrls = webUrls;
  }

  /**
   * Base-class fields come first and the subclass's own fields after, following the class
   * hierarchy.
   */
  @Override
  public void injectMembers(UnregisterFragment instance) {
    BaseMviFragment_MembersInjector.injectParentActivity(instance, activityAndParentActivityProvider.get());
    // The base class also receives a Context, while the fragment's own methods use the activity
    // field for dialogs, navigation and analytics.
    BaseMviFragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    BaseMviFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectUserModel(instance, userModelProvider.get());
    // get() is called a second time on the activity provider; whether both fields hold the same
    // instance depends on how Activity is bound.
    injectActivity(instance, activityAndParentActivityProvider.get());
    injectHomeDataModel(instance, homeDataModelProvider.get());
    // Supplies the request object that createPresenter passes on to UnregisterPresenter.
    injectUnRegister(instance, unRegisterProvider.get());
    injectWebUrls(instance, webUrlsProvider.get());
    // cacheModel is used only by the change-number confirm action, to clear cached data on logout.
    injectCacheModel(instance, cacheModelProvider.get());
  }
}
