/*
 * Fills a MessageCenterFragment's injected fields from six providers that are stored at
 * construction. injectMembers asks a provider for a value once per field. Base-class fields go
 * through BaseMviFragment_MembersInjector, and the fragment's own fields go through the static
 * setters below. Those setters can also be called directly to set a single field.
 */
package com.elbebex.mastersim.view.messagecenter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.fragment.BaseMviFragment_MembersInjector;
import com.elbebex.mastersim.model.MessageModel;

import dagger.MembersInjector;

import io.requery.reactivex.ReactiveEntityStore;

import javax.inject.Provider;

/**
 * One provider feeds both the base parentActivity field and this fragment's activity field.
 */
public final class MessageCenterFragment_MembersInjector implements MembersInjector<MessageCenterFragment> {
  private final Provider<Activity> activityAndParentActivityProvider;

  private final Provider<Context> activityContextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The Object type argument lets this one store accept entities of any type.
   */
  private final Provider<ReactiveEntityStore<Object>> databaseProvider;

  private final Provider<MessageModel> messageModelProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * The providers are only stored here, and nothing is resolved until injectMembers runs. Each
   * injectMembers call fetches fresh values from them.
   */
  public MessageCenterFragment_MembersInjector(
      Provider<Activity> activityAndParentActivityProvider,
      Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ReactiveEntityStore<Object>> databaseProvider,
      Provider<MessageModel> messageModelProvider,
      Provider<Navigator> navigatorProvider) {
    this.activityAndParentActivityProvider = activityAndParentActivityProvider;
    this.activityContextProvider = activityContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.databaseProvider = databaseProvider;
    this.messageModelProvider = messageModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Returns a new injector on every call. The injector holds no state beyond these providers.
   */
  public static MembersInjector<MessageCenterFragment> create(
      Provider<Activity> activityAndParentActivityProvider,
      Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ReactiveEntityStore<Object>> databaseProvider,
      Provider<MessageModel> messageModelProvider,
      Provider<Navigator> navigatorProvider) {
    return new MessageCenterFragment_MembersInjector(activityAndParentActivityProvider, activityContextProvider, sharedPreferencesProvider, databaseProvider, messageModelProvider, navigatorProvider);
  }

  /**
   * Base fields come first, then the fragment's own fields.
   * activityAndParentActivityProvider.get() is called twice, so both fields hold the same object
   * only if that provider returns one instance.
   */
  @Override
  public void injectMembers(MessageCenterFragment instance) {
    // Base-class fields are set through that class's own static setters, because this injector
    // writes only MessageCenterFragment's declared fields.
    BaseMviFragment_MembersInjector.injectParentActivity(instance, activityAndParentActivityProvider.get());
    BaseMviFragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    BaseMviFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectMessageModel(instance, messageModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    // This runs last, so if an earlier get() throws, activity keeps its old value while
    // parentActivity may already hold the new one.
    injectActivity(instance, activityAndParentActivityProvider.get());
  }

  /**
   * Static setters each set one field. The target field must be visible from this package.
   */
  public static void injectDatabase(MessageCenterFragment instance,
      ReactiveEntityStore<Object> database) {
    // A plain assignment with no null check, so passing null clears the field.
    instance.database = database;
  }

  public static void injectMessageModel(MessageCenterFragment instance,
      MessageModel messageModel) {
    instance.messageModel = messageModel;
  }

  public static void injectNavigator(MessageCenterFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectActivity(MessageCenterFragment instance, Activity activity) {
    instance.activity = activity;
  }
}
