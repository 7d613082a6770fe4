/*
 * Sets the injectable fields of FeedbackActivity from six providers. injectMembers first fills the
 * two fields declared on BaseActivity, shared preferences and online config, through
 * BaseActivity_MembersInjector. It then fills the activity's own user model, toast helper,
 * feedback API and navigator. Each provider's get is called once per injectMembers call, so
 * whether objects are shared or fresh depends on the providers. The static inject methods set one
 * field each, and injectMembers uses them for the subclass fields.
 */
package com.elbebex.mastersim.view.feedback;

import android.content.SharedPreferences;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.activity.BaseActivity_MembersInjector;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.Feedback;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.ToastHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<OnlineConfigModel> onlineConfigModelProvider;
  private final Provider<UserModel> userModelProvider;
  private final Provider<ToastHelper> toastHelperProvider;
  private final Provider<Feedback> feedbackProvider;
  private final Provider<Navigator> navigatorProvider;

  public FeedbackActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<Feedback> feedbackProvider,
      Provider<Navigator> navigatorProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
    this.userModelProvider = userModelProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.feedbackProvider = feedbackProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static factory that only forwards the providers to the constructor, in the same order.
   */
  public static MembersInjector<FeedbackActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<Feedback> feedbackProvider,
      Provider<Navigator> navigatorProvider) {
    return new FeedbackActivity_MembersInjector(
        sharedPreferencesProvider,
        onlineConfigModelProvider,
        userModelProvider,
        toastHelperProvider,
        feedbackProvider,
        navigatorProvider);
  }

  /**
   * Assigns by a direct field write, so the target field must stay non-private and non-final for
   * this class to compile.
   */
  public static void injectFeedback(FeedbackActivity instance, Feedback feedback) {
    instance.feedback = feedback;
  }

  public static void injectNavigator(FeedbackActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectToastHelper(FeedbackActivity instance, ToastHelper toastHelper) {
    instance.toastHelper = toastHelper;
  }

  public static void injectUserModel(FeedbackActivity instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  /**
   * Overwrites whatever the four own fields and the two base fields held before, with values
   * freshly taken from the providers.
   */
  @Override
  public void injectMembers(FeedbackActivity instance) {
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
    injectUserModel(instance, userModelProvider.get());
    injectToastHelper(instance, toastHelperProvider.get());
    injectFeedback(instance, feedbackProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }
}
