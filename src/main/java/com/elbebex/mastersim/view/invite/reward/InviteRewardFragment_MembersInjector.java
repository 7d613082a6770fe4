/*
 * Fills an InviteRewardFragment's injected fields from eight providers. The constructor and create
 * only store the providers. injectMembers pulls one value per field and writes it: first through
 * BaseMviFragment_MembersInjector for the inherited parent activity, activity context and shared
 * preferences, then through this class's static setters, which assign the fragment's
 * package-private fields directly. A single activity provider feeds both the inherited parent
 * activity and the fragment's own activity field.
 */
package com.elbebex.mastersim.view.invite.reward;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.fragment.BaseMviFragment_MembersInjector;
import com.elbebex.mastersim.model.InviteRewardModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import dagger.MembersInjector;

import io.requery.reactivex.ReactiveEntityStore;

import javax.inject.Provider;

public final class InviteRewardFragment_MembersInjector implements MembersInjector<InviteRewardFragment> {
  /**
   * Serves two fields, so get() is called twice per injection; whether both fields receive the
   * same instance depends on how the provider is scoped.
   */
  private final Provider<Activity> activityAndParentActivityProvider;

  private final Provider<Context> activityContextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ReactiveEntityStore<Object>> databaseProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<InviteRewardModel> inviteRewardModelProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<OnlineConfigModel> onlineConfigModelProvider;

  public InviteRewardFragment_MembersInjector(
      Provider<Activity> activityAndParentActivityProvider,
      Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ReactiveEntityStore<Object>> databaseProvider,
      Provider<Navigator> navigatorProvider,
      Provider<InviteRewardModel> inviteRewardModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider) {
    this.activityAndParentActivityProvider = activityAndParentActivityProvider;
    this.activityContextProvider = activityContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.databaseProvider = databaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.inviteRewardModelProvider = inviteRewardModelProvider;
    this.userModelProvider = userModelProvider;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
  }

  /**
   * Static factory equal to the constructor; the providers are stored in the same order.
   */
  public static MembersInjector<InviteRewardFragment> create(
      Provider<Activity> activityAndParentActivityProvider,
      Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ReactiveEntityStore<Object>> databaseProvider,
      Provider<Navigator> navigatorProvider,
      Provider<InviteRewardModel> inviteRewardModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider) {
    return new InviteRewardFragment_MembersInjector(activityAndParentActivityProvider, activityContextProvider, sharedPreferencesProvider, databaseProvider, navigatorProvider, inviteRewardModelProvider, userModelProvider, onlineConfigModelProvider);
  }

  /**
   * Each static setter writes one package-private field with no checks; injectMembers calls all
   * six.
   */
  public static void injectActivity(InviteRewardFragment instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectDatabase(InviteRewardFragment instance, ReactiveEntityStore<Object> database) {
    instance.database = database;
  }

  public static void injectInviteRewardModel(InviteRewardFragment instance, InviteRewardModel inviteRewardModel) {
    instance.inviteRewardModel = inviteRewardModel;
  }

  public static void injectNavigator(InviteRewardFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectOnlineConfigModel(InviteRewardFragment instance, OnlineConfigModel onlineConfigModel) {
    instance.onlineConfigModel = onlineConfigModel;
  }

  public static void injectUserModel(InviteRewardFragment instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  @Override
  public void injectMembers(InviteRewardFragment instance) {
    // Inherited fields are written first; sharedPreferences is the field that getReward and render
    // read.
    BaseMviFragment_MembersInjector.injectParentActivity(instance, activityAndParentActivityProvider.get());
    BaseMviFragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    BaseMviFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    // database and activity feed the adapter and query built in onViewCreated.
    injectDatabase(instance, databaseProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    // Second get() on the activity provider, this time for the fragment's own activity field used
    // by dialogs, analytics and finish.
    injectActivity(instance, activityAndParentActivityProvider.get());
    // createPresenter passes these two models to InviteRewardPresenter, so they must already be
    // set when it runs.
    injectInviteRewardModel(instance, inviteRewardModelProvider.get());
    injectUserModel(instance, userModelProvider.get());
    // Read by getPrenticeCampaign and the share dialog.
    injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
  }
}
