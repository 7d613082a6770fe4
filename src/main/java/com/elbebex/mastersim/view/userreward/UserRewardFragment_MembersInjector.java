/*
 * Fills a UserRewardFragment's injected fields from seven providers, following Dagger's
 * MembersInjector contract. The providers are captured once, through the constructor or create.
 * Each injectMembers call then asks every provider for a value and assigns it. Fields declared on
 * the base fragment are set through BaseMviFragment_MembersInjector before the fragment's own
 * fields. One activity provider feeds both the base parent activity and this fragment's activity
 * field.
 */
package com.elbebex.mastersim.view.userreward;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.fragment.BaseMviFragment_MembersInjector;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.UserRewardModel;

import dagger.MembersInjector;

import io.requery.reactivex.ReactiveEntityStore;

import javax.inject.Provider;

public final class UserRewardFragment_MembersInjector implements MembersInjector<UserRewardFragment> {
  /**
   * Serves two fields, the base parent activity and the fragment's own activity, and is asked
   * separately for each.
   */
  private final Provider<Activity> activityAndParentActivityProvider;

  private final Provider<Context> activityContextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ReactiveEntityStore<Object>> databaseProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<UserRewardModel> userRewardModelProvider;

  private final Provider<UserModel> userModelProvider;

  public UserRewardFragment_MembersInjector(
      Provider<Activity> activityAndParentActivityProvider,
      Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ReactiveEntityStore<Object>> databaseProvider,
      Provider<Navigator> navigatorProvider,
      Provider<UserRewardModel> userRewardModelProvider,
      Provider<UserModel> userModelProvider) {
    this.activityAndParentActivityProvider = activityAndParentActivityProvider;
    this.activityContextProvider = activityContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.databaseProvider = databaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.userRewardModelProvider = userRewardModelProvider;
    this.userModelProvider = userModelProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns only the
   * MembersInjector interface, so callers depend on nothing else.
   */
  public static MembersInjector<UserRewardFragment> create(
      Provider<Activity> activityAndParentActivityProvider,
      Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ReactiveEntityStore<Object>> databaseProvider,
      Provider<Navigator> navigatorProvider,
      Provider<UserRewardModel> userRewardModelProvider,
      Provider<UserModel> userModelProvider) {
    return new UserRewardFragment_MembersInjector(activityAndParentActivityProvider, activityContextProvider, sharedPreferencesProvider, databaseProvider, navigatorProvider, userRewardModelProvider, userModelProvider);
  }

  @Override
  public void injectMembers(UserRewardFragment instance) {
    BaseMviFragment_MembersInjector.injectParentActivity(instance, activityAndParentActivityProvider.get());
    BaseMviFragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    BaseMviFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    // Calls get() a second time instead of reusing the value from the parent-activity step, so the
    // two fields hold the same object only if the provider returns the same instance.
    injectActivity(instance, activityAndParentActivityProvider.get());
    injectUserRewardModel(instance, userRewardModelProvider.get());
    injectUserModel(instance, userModelProvider.get());
  }

  /**
   * These public static setters write the fields directly, so any one field can be injected on its
   * own without running injectMembers.
   */
  public static void injectDatabase(UserRewardFragment instance, ReactiveEntityStore<Object> database) {
    instance.database = database;
  }

  public static void injectNavigator(UserRewardFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectActivity(UserRewardFragment instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectUserRewardModel(UserRewardFragment instance,
      UserRewardModel userRewardModel) {
    instance.userRewardModel = userRewardModel;
  }

  public static void injectUserModel(UserRewardFragment instance, UserModel userModel) {
    instance.userModel = userModel;
  }
}
