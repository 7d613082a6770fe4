/*
 * Fills a CashRewardDetailFragment's injected fields from six providers. It first sets the base
 * MVI fragment's parent activity, context and shared preferences through that base class's
 * injector. It then writes the fragment's own database, activity and model fields directly through
 * the static inject methods. The activity provider feeds two fields, parent activity and activity,
 * with a separate get() for each, so both hold the same instance only if that provider returns
 * one.
 */
package com.elbebex.mastersim.view.cashreward;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.elbebex.mastersim.base.fragment.BaseMviFragment_MembersInjector;
import com.elbebex.mastersim.model.CashRewardModel;
import com.elbebex.mastersim.model.UserModel;

import dagger.MembersInjector;

import io.requery.reactivex.ReactiveEntityStore;

import javax.inject.Provider;

public final class CashRewardDetailFragment_MembersInjector implements MembersInjector<CashRewardDetailFragment> {
  /**
   * Used for both the base fragment's parent activity and this fragment's activity field.
   */
  private final Provider<Activity> activityAndParentActivityProvider;

  private final Provider<Context> activityContextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ReactiveEntityStore<Object>> databaseProvider;

  private final Provider<CashRewardModel> cashRewardModelProvider;

  private final Provider<UserModel> userModelProvider;

  public CashRewardDetailFragment_MembersInjector(
      Provider<Activity> activityAndParentActivityProvider,
      Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ReactiveEntityStore<Object>> databaseProvider,
      Provider<CashRewardModel> cashRewardModelProvider,
      Provider<UserModel> userModelProvider) {
    this.activityAndParentActivityProvider = activityAndParentActivityProvider;
    this.activityContextProvider = activityContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.databaseProvider = databaseProvider;
    this.cashRewardModelProvider = cashRewardModelProvider;
    this.userModelProvider = userModelProvider;
  }

  /**
   * Static factory that is equivalent to the constructor with the same six providers.
   */
  public static MembersInjector<CashRewardDetailFragment> create(
      Provider<Activity> activityAndParentActivityProvider,
      Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ReactiveEntityStore<Object>> databaseProvider,
      Provider<CashRewardModel> cashRewardModelProvider,
      Provider<UserModel> userModelProvider) {
    return new CashRewardDetailFragment_MembersInjector(
        activityAndParentActivityProvider,
        activityContextProvider,
        sharedPreferencesProvider,
        databaseProvider,
        cashRewardModelProvider,
        userModelProvider);
  }

  /**
   * Sets the base-class fields first, then the fragment's own database, activity and models; each
   * value comes from its own get() call.
   */
  @Override
  public void injectMembers(CashRewardDetailFragment instance) {
    BaseMviFragment_MembersInjector.injectParentActivity(
        instance, activityAndParentActivityProvider.get());
    BaseMviFragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    BaseMviFragment_MembersInjector.injectSharedPreferences(
        instance, sharedPreferencesProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectActivity(instance, activityAndParentActivityProvider.get());
    injectCashRewardModel(instance, cashRewardModelProvider.get());
    injectUserModel(instance, userModelProvider.get());
  }

  /**
   * Assigns the field directly, which works because the fragment's fields are package-private and
   * this class is in the same package.
   */
  public static void injectDatabase(
      CashRewardDetailFragment instance, ReactiveEntityStore<Object> database) {
    instance.database = database;
  }

  public static void injectActivity(CashRewardDetailFragment instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectCashRewardModel(
      CashRewardDetailFragment instance, CashRewardModel cashRewardModel) {
    instance.cashRewardModel = cashRewardModel;
  }

  public static void injectUserModel(CashRewardDetailFragment instance, UserModel userModel) {
    instance.userModel = userModel;
  }
}
