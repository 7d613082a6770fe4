/*
 * Sets the injectable fields of FeedbackDetailsActivity from four providers. injectMembers fills
 * the BaseActivity shared preferences and online config fields through
 * BaseActivity_MembersInjector, then the activity's own user model and feedback list model. Each
 * provider's get is called once per injectMembers call. The static inject methods assign a single
 * field by a direct write, so those fields must stay non-private.
 */
package com.elbebex.mastersim.view.feedback;

import android.content.SharedPreferences;

import com.elbebex.mastersim.base.activity.BaseActivity_MembersInjector;
import com.elbebex.mastersim.model.FeedbackListModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackDetailsActivity_MembersInjector implements MembersInjector<FeedbackDetailsActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<OnlineConfigModel> onlineConfigModelProvider;
  private final Provider<UserModel> userModelProvider;
  private final Provider<FeedbackListModel> feedbackListModelProvider;

  public FeedbackDetailsActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<FeedbackListModel> feedbackListModelProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
    this.userModelProvider = userModelProvider;
    this.feedbackListModelProvider = feedbackListModelProvider;
  }

  /**
   * Static factory that forwards the providers to the constructor in the same order.
   */
  public static MembersInjector<FeedbackDetailsActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<FeedbackListModel> feedbackListModelProvider) {
    return new FeedbackDetailsActivity_MembersInjector(
        sharedPreferencesProvider,
        onlineConfigModelProvider,
        userModelProvider,
        feedbackListModelProvider);
  }

  public static void injectFeedbackListModel(
      FeedbackDetailsActivity instance, FeedbackListModel feedbackListModel) {
    instance.feedbackListModel = feedbackListModel;
  }

  public static void injectUserModel(FeedbackDetailsActivity instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  /**
   * Base-class fields are assigned before the subclass fields; every call replaces any earlier
   * value on the instance.
   */
  @Override
  public void injectMembers(FeedbackDetailsActivity instance) {
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
    injectUserModel(instance, userModelProvider.get());
    injectFeedbackListModel(instance, feedbackListModelProvider.get());
  }
}
