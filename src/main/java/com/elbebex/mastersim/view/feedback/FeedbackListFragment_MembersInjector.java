/*
 * Calls get() on each of the seven providers passed at construction and writes the results into a
 * FeedbackListFragment. Base-class fields go through BaseMviFragment_MembersInjector, while the
 * fragment's own package-private fields are assigned directly. The activity provider's get() is
 * called twice per call.
 */
package com.elbebex.mastersim.view.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.fragment.BaseMviFragment_MembersInjector;
import com.elbebex.mastersim.model.FeedbackListModel;
import com.elbebex.mastersim.model.UserModel;

import dagger.MembersInjector;

import io.requery.reactivex.ReactiveEntityStore;

import javax.inject.Provider;

/**
 * Injects FeedbackListFragment: BaseMviFragment's fields first, then its own. One Activity
 * provider feeds both parentActivity and the fragment's activity field.
 */
public final class FeedbackListFragment_MembersInjector implements MembersInjector<FeedbackListFragment> {
  private final Provider<Activity> activityAndParentActivityProvider;
  /**
   * Separate from the Activity provider: this Context binding feeds only the base activityContext
   * field.
   */
  private final Provider<Context> activityContextProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<ReactiveEntityStore<Object>> databaseProvider;
  private final Provider<FeedbackListModel> feedbackListModelProvider;
  private final Provider<UserModel> userModelProvider;
  /**
   * Providers are stored without null checks, so a null provider fails only when injectMembers
   * calls get() on it.
   */
  public FeedbackListFragment_MembersInjector(Provider<Activity> activityAndParentActivityProvider, Provider<Context> activityContextProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Navigator> navigatorProvider, Provider<ReactiveEntityStore<Object>> databaseProvider, Provider<FeedbackListModel> feedbackListModelProvider, Provider<UserModel> userModelProvider) {
    this.activityAndParentActivityProvider = activityAndParentActivityProvider;
    this.activityContextProvider = activityContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.navigatorProvider = navigatorProvider;
    this.databaseProvider = databaseProvider;
    this.feedbackListModelProvider = feedbackListModelProvider;
    this.userModelProvider = userModelProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; it returns the injector typed
   * as the MembersInjector interface.
   */
  public static MembersInjector<FeedbackListFragment> create(Provider<Activity> activityAndParentActivityProvider, Provider<Context> activityContextProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Navigator> navigatorProvider, Provider<ReactiveEntityStore<Object>> databaseProvider, Provider<FeedbackListModel> feedbackListModelProvider, Provider<UserModel> userModelProvider) {
    return new FeedbackListFragment_MembersInjector(activityAndParentActivityProvider, activityContextProvider, sharedPreferencesProvider, navigatorProvider, databaseProvider, feedbackListModelProvider, userModelProvider);
  }

  @Override
  public void injectMembers(FeedbackListFragment instance) {
    // Base-class fields are set before subclass fields.
    BaseMviFragment_MembersInjector.injectParentActivity(instance, activityAndParentActivityProvider.get());
    BaseMviFragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    BaseMviFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    // get() is called a second time here. With a scoped binding both fields hold the same
    // activity; otherwise the two calls may return different instances.
    injectActivity(instance, activityAndParentActivityProvider.get());
    // The four subclass injections below do not depend on each other, so their order does not
    // matter.
    injectNavigator(instance, navigatorProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectFeedbackListModel(instance, feedbackListModelProvider.get());
    injectUserModel(instance, userModelProvider.get());
  }

  /**
   * These static setters each set one field and need no providers, so they can be called
   * individually.
   */
  public static void injectActivity(FeedbackListFragment instance, Activity activity) {
    // The fragment checks this field for null before finishing on a back click, but onViewCreated
    // passes it to the layout manager, divider and adapter without that check.
    instance.activity = activity;
  }

  public static void injectNavigator(FeedbackListFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * onViewCreated calls database.select with no null check, so this must be set before the
   * fragment's view is created.
   */
  public static void injectDatabase(FeedbackListFragment instance, ReactiveEntityStore<Object> database) {
    instance.database = database;
  }

  public static void injectFeedbackListModel(FeedbackListFragment instance,
      FeedbackListModel feedbackListModel) {
    // createPresenter passes this value and userModel straight into the presenter, so a null here
    // fails later inside the presenter rather than at injection time.
    instance.feedbackListModel = feedbackListModel;
  }

  public static void injectUserModel(FeedbackListFragment instance, UserModel userModel) {
    instance.userModel = userModel;
  }
}
