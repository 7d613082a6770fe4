/*
 * Builds an injector for the cash reward fragment from nine providers and, in injectMembers,
 * writes each provided value into a field of the fragment. The constructor and create only store
 * the providers; no value is fetched until injectMembers runs. That method then makes ten
 * assignments in a fixed order: three base fragment fields through
 * BaseMviFragment_MembersInjector, then seven fields of this class through its own static setters.
 * Each setter can also be called alone to set a single field.
 */
package com.elbebex.mastersim.view.cashreward;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.fragment.BaseMviFragment_MembersInjector;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.model.CashRewardModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.UserRewardModel;

import dagger.MembersInjector;

import io.requery.reactivex.ReactiveEntityStore;

import javax.inject.Provider;

/**
 * Fills the fragment's injected fields, base class fields first. It must run before onViewCreated
 * and createPresenter, which use activity, database, navigator, userModel, webUrls and
 * cashRewardModel.
 */
public final class CashRewardFragment_MembersInjector implements MembersInjector<CashRewardFragment> {
  /**
   * One provider serves both the base class's parent activity and this class's activity field.
   * get() is called once for each field, so the two hold the same object only when the provider
   * returns the same instance.
   */
  private final Provider<Activity> activityAndParentActivityProvider;

  /**
   * Only the base class's activity context field uses this provider; no field of this class does.
   */
  private final Provider<Context> activityContextProvider;

  /**
   * Like the context provider, this one only feeds the base class injector.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Supplies the store that onViewCreated queries and also passes to the list adapter.
   */
  private final Provider<ReactiveEntityStore<Object>> databaseProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<UserRewardModel> userRewardModelProvider;

  private final Provider<CashRewardModel> cashRewardModelProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<WebUrls> webUrlsProvider;

  /**
   * Only stores the providers and calls no get(), so no dependency is created while the injector
   * is built. The parameter order must match create's, since both take the same nine providers by
   * position.
   */
  public CashRewardFragment_MembersInjector(
      Provider<Activity> activityAndParentActivityProvider,
      Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ReactiveEntityStore<Object>> databaseProvider,
      Provider<Navigator> navigatorProvider,
      Provider<UserRewardModel> userRewardModelProvider,
      Provider<CashRewardModel> cashRewardModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<WebUrls> webUrlsProvider) {
    this.activityAndParentActivityProvider = activityAndParentActivityProvider;
    this.activityContextProvider = activityContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.databaseProvider = databaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.userRewardModelProvider = userRewardModelProvider;
    this.cashRewardModelProvider = cashRewardModelProvider;
    this.userModelProvider = userModelProvider;
    this.webUrlsProvider = webUrlsProvider;
  }

  /**
   * A static factory with the same arguments and order as the constructor.
   */
  public static MembersInjector<CashRewardFragment> create(
      Provider<Activity> activityAndParentActivityProvider,
      Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ReactiveEntityStore<Object>> databaseProvider,
      Provider<Navigator> navigatorProvider,
      Provider<UserRewardModel> userRewardModelProvider,
      Provider<CashRewardModel> cashRewardModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<WebUrls> webUrlsProvider) {
    return new CashRewardFragment_MembersInjector(
        activityAndParentActivityProvider,
        activityContextProvider,
        sharedPreferencesProvider,
        databaseProvider,
        navigatorProvider,
        userRewardModelProvider,
        cashRewardModelProvider,
        userModelProvider,
        webUrlsProvider);
  }

  /**
   * Every call asks each provider for a value again. Injecting the same fragment twice can
   * therefore replace its fields with new objects if a provider does not hand back the same
   * instance.
   */
  @Override
  public void injectMembers(CashRewardFragment instance) {
    // The base class fields are set first. Nothing later reads them, so the order only groups the
    // base class fields together.
    BaseMviFragment_MembersInjector.injectParentActivity(instance, activityAndParentActivityProvider.get());
    BaseMviFragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    BaseMviFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    // This is the second get() on the shared activity provider in this method. The first call
    // filled the base class's parent activity field.
    injectActivity(instance, activityAndParentActivityProvider.get());
    injectUserRewardModel(instance, userRewardModelProvider.get());
    injectCashRewardModel(instance, cashRewardModelProvider.get());
    injectUserModel(instance, userModelProvider.get());
    injectWebUrls(instance, webUrlsProvider.get());
  }

  /**
   * These setters write package-private fields directly, so this class must stay in the fragment's
   * package.
   */
  public static void injectActivity(CashRewardFragment instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectUserRewardModel(CashRewardFragment instance,
      UserRewardModel userRewardModel) {
    instance.userRewardModel = userRewardModel;
  }

  public static void injectCashRewardModel(CashRewardFragment instance,
      CashRewardModel cashRewardModel) {
    instance.cashRewardModel = cashRewardModel;
  }

  public static void injectUserModel(CashRewardFragment instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  public static void injectWebUrls(CashRewardFragment instance, WebUrls webUrls) {
    instance.webUrls = webUrls;
  }

  /**
   * No setter here checks for null. A null store would only fail later, when onViewCreated calls
   * select on it.
   */
  public static void injectDatabase(CashRewardFragment instance, ReactiveEntityStore<Object> database) {
    instance.database = database;
  }

  public static void injectNavigator(CashRewardFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
