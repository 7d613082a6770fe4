/*
 * Copies values from eight providers into an ActivityCenterFragment. The constructor or create()
 * only stores the providers. injectMembers later calls get() on each one and hands every result to
 * a static setter, three in BaseMviFragment_MembersInjector and the rest in this class. The
 * activity provider is the only one read twice. The static setters write straight to the fields,
 * so they can also be called on their own without building the injector.
 */
package com.elbebex.mastersim.view.activitycenter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.fragment.BaseMviFragment_MembersInjector;
import com.elbebex.mastersim.model.ActivityCenterModel;
import com.elbebex.mastersim.model.CashTaskModel;
import com.elbebex.mastersim.model.UserModel;

import dagger.MembersInjector;

import io.requery.reactivex.ReactiveEntityStore;

import javax.inject.Provider;
/**
 * Sets the BaseMviFragment fields first, then this fragment's own fields. The fields are written
 * directly, so they must stay non-private.
 */
public final class ActivityCenterFragment_MembersInjector implements MembersInjector<ActivityCenterFragment> {
  /**
   * This one provider serves both the base class's parent activity and this fragment's activity
   * field.
   */
  private final Provider<Activity> activityAndParentActivityProvider;

  /**
   * Its value goes only to the base class's activity context field. This fragment declares no
   * Context field of its own.
   */
  private final Provider<Context> activityContextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The fragment runs its AdvertisementEntity query on this store and also passes the store to the
   * list adapter.
   */
  private final Provider<ReactiveEntityStore<Object>> databaseProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<CashTaskModel> cashTaskModelProvider;

  /**
   * The fragment uses this value twice: createPresenter gives it to ActivityCenterPresenter, and
   * onViewCreated gives it to the list adapter.
   */
  private final Provider<ActivityCenterModel> activityCenterModelProvider;

  /**
   * Stores the providers without null checks. A null provider only fails later, when injectMembers
   * calls get() on it.
   */
  public ActivityCenterFragment_MembersInjector(
      Provider<Activity> activityAndParentActivityProvider,
      Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ReactiveEntityStore<Object>> databaseProvider,
      Provider<Navigator> navigatorProvider,
      Provider<UserModel> userModelProvider,
      Provider<CashTaskModel> cashTaskModelProvider,
      Provider<ActivityCenterModel> activityCenterModelProvider) {
    this.activityAndParentActivityProvider = activityAndParentActivityProvider;
    this.activityContextProvider = activityContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.databaseProvider = databaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.userModelProvider = userModelProvider;
    this.cashTaskModelProvider = cashTaskModelProvider;
    this.activityCenterModelProvider = activityCenterModelProvider;
  }

  /**
   * Passes the arguments on in the same order, so callers must follow the constructor's parameter
   * order.
   */
  public static MembersInjector<ActivityCenterFragment> create(
      Provider<Activity> activityAndParentActivityProvider,
      Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ReactiveEntityStore<Object>> databaseProvider,
      Provider<Navigator> navigatorProvider,
      Provider<UserModel> userModelProvider,
      Provider<CashTaskModel> cashTaskModelProvider,
      Provider<ActivityCenterModel> activityCenterModelProvider) {
    return new ActivityCenterFragment_MembersInjector(activityAndParentActivityProvider, activityContextProvider, sharedPreferencesProvider, databaseProvider, navigatorProvider, userModelProvider, cashTaskModelProvider, activityCenterModelProvider);
  }

  /**
   * The static setters allow injection without an injector instance. Each one writes the value as
   * given, null included.
   */
  public static void injectActivity(ActivityCenterFragment instance, Activity activity) {
    // Holds the activity whose finish() the back button calls and which onViewCreated uses to
    // build the layout manager and the adapter.
    instance.activity = activity;
  }

  public static void injectActivityCenterModel(ActivityCenterFragment instance,
      ActivityCenterModel activityCenterModel) {
    instance.activityCenterModel = activityCenterModel;
  }

  public static void injectCashTaskModel(ActivityCenterFragment instance,
      CashTaskModel cashTaskModel) {
    instance.cashTaskModel = cashTaskModel;
  }

  public static void injectDatabase(ActivityCenterFragment instance, ReactiveEntityStore<Object> database) {
    instance.database = database;
  }

  public static void injectNavigator(ActivityCenterFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectUserModel(ActivityCenterFragment instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  /**
   * createPresenter and onViewCreated read these fields, so this call must complete before either
   * of them runs.
   */
  public void injectMembers(ActivityCenterFragment instance) {
    // Each setter only assigns one field, so the order of these lines only decides the order of
    // the get() calls.
    BaseMviFragment_MembersInjector.injectParentActivity(instance, activityAndParentActivityProvider.get());
    BaseMviFragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    BaseMviFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    ActivityCenterFragment_MembersInjector.injectDatabase(instance, databaseProvider.get());
    ActivityCenterFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // The activity provider is read a second time here. The field holds whatever this get()
    // returns, which may differ from the parent activity set above.
    ActivityCenterFragment_MembersInjector.injectActivity(instance, activityAndParentActivityProvider.get());
    // userModel, cashTaskModel and navigator are read only in onViewCreated, where they are handed
    // to the adapter.
    ActivityCenterFragment_MembersInjector.injectUserModel(instance, userModelProvider.get());
    ActivityCenterFragment_MembersInjector.injectCashTaskModel(instance, cashTaskModelProvider.get());
    // Nothing here stops a null value. The presenter stores it and calls fetchBanner on it at the
    // first reload.
    ActivityCenterFragment_MembersInjector.injectActivityCenterModel(instance, activityCenterModelProvider.get());
  }
}
