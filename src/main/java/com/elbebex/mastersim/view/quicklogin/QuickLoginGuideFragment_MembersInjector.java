/*
 * Fills QuickLoginGuideFragment's fields from Dagger providers. The base class's activity, context
 * and preferences go through BaseMviFragment_MembersInjector, and the fragment's own fields are
 * set by the static inject methods below. Each provider is asked once per injectMembers call,
 * except the activity provider, which is asked twice. The fragment needs all of these set before
 * onCreate, which reads activityDialogModel, and before the presenter getter, which uses most of
 * the rest.
 */
package com.elbebex.mastersim.view.quicklogin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.fragment.BaseMviFragment_MembersInjector;
import com.elbebex.mastersim.model.ActivityDialogModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.AppTrunk;
import com.elbebex.mastersim.model.api.QuickLogin;
import com.elbebex.mastersim.model.api.UserProfile;
import com.elbebex.mastersim.tools.QuickLoginUtils;
import com.elbebex.mastersim.tools.ToastHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class QuickLoginGuideFragment_MembersInjector implements MembersInjector<QuickLoginGuideFragment> {
  /**
   * One provider feeds both the base class's parent activity and this fragment's own activity
   * field.
   */
  private final Provider<Activity> activityAndParentActivityProvider;

  private final Provider<Context> activityContextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<QuickLogin> quickLoginProvider;

  private final Provider<AppTrunk> appTrunkProvider;

  private final Provider<UserProfile> userProfileProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<ActivityDialogModel> activityDialogModelProvider;

  private final Provider<QuickLoginUtils> quickLoginUtilsProvider;

  /**
   * The constructor only stores the providers; nothing is resolved until injectMembers runs.
   */
  public QuickLoginGuideFragment_MembersInjector(
      Provider<Activity> activityAndParentActivityProvider,
      Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserModel> userModelProvider,
      Provider<QuickLogin> quickLoginProvider,
      Provider<AppTrunk> appTrunkProvider,
      Provider<UserProfile> userProfileProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<ActivityDialogModel> activityDialogModelProvider,
      Provider<QuickLoginUtils> quickLoginUtilsProvider) {
    this.activityAndParentActivityProvider = activityAndParentActivityProvider;
    this.activityContextProvider = activityContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userModelProvider = userModelProvider;
    this.quickLoginProvider = quickLoginProvider;
    this.appTrunkProvider = appTrunkProvider;
    this.userProfileProvider = userProfileProvider;
    this.navigatorProvider = navigatorProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.activityDialogModelProvider = activityDialogModelProvider;
    this.quickLoginUtilsProvider = quickLoginUtilsProvider;
  }

  /**
   * Static factory that takes the same providers in the same order as the constructor.
   */
  public static MembersInjector<QuickLoginGuideFragment> create(
      Provider<Activity> activityAndParentActivityProvider,
      Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserModel> userModelProvider,
      Provider<QuickLogin> quickLoginProvider,
      Provider<AppTrunk> appTrunkProvider,
      Provider<UserProfile> userProfileProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<ActivityDialogModel> activityDialogModelProvider,
      Provider<QuickLoginUtils> quickLoginUtilsProvider) {
    return new QuickLoginGuideFragment_MembersInjector(activityAndParentActivityProvider, activityContextProvider, sharedPreferencesProvider, userModelProvider, quickLoginProvider, appTrunkProvider, userProfileProvider, navigatorProvider, toastHelperProvider, activityDialogModelProvider, quickLoginUtilsProvider);
  }

  @Override
  public void injectMembers(QuickLoginGuideFragment instance) {
    // Base-class fields are injected first, then this class's own. Because get() is called again
    // on the injectActivity line, whether both activity fields hold the same object depends on the
    // provider's scope.
    BaseMviFragment_MembersInjector.injectParentActivity(instance, activityAndParentActivityProvider.get());
    BaseMviFragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    BaseMviFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectUserModel(instance, userModelProvider.get());
    injectQuickLogin(instance, quickLoginProvider.get());
    injectAppTrunk(instance, appTrunkProvider.get());
    injectUserProfile(instance, userProfileProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectActivity(instance, activityAndParentActivityProvider.get());
    injectToastHelper(instance, toastHelperProvider.get());
    injectActivityDialogModel(instance, activityDialogModelProvider.get());
    injectQuickLoginUtils(instance, quickLoginUtilsProvider.get());
  }

  /**
   * These static setters write the fields directly, which works only because the fragment declares
   * them package-private in this same package.
   */
  public static void injectUserModel(QuickLoginGuideFragment instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  public static void injectQuickLogin(QuickLoginGuideFragment instance, QuickLogin quickLogin) {
    instance.quickLogin = quickLogin;
  }

  public static void injectAppTrunk(QuickLoginGuideFragment instance, AppTrunk appTrunk) {
    instance.appTrunk = appTrunk;
  }

  public static void injectUserProfile(QuickLoginGuideFragment instance, UserProfile userProfile) {
    instance.userProfile = userProfile;
  }

  public static void injectNavigator(QuickLoginGuideFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Sets the Activity the fragment uses for navigation, analytics calls and finish().
   */
  public static void injectActivity(QuickLoginGuideFragment instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectToastHelper(QuickLoginGuideFragment instance, ToastHelper toastHelper) {
    instance.toastHelper = toastHelper;
  }

  /**
   * activityDialogModel must be set before onCreate, where getExtraArgument reads its dialog
   * count.
   */
  public static void injectActivityDialogModel(QuickLoginGuideFragment instance,
      ActivityDialogModel activityDialogModel) {
    instance.activityDialogModel = activityDialogModel;
  }

  /**
   * The fragment and its presenter share this instance; getQuickLoginPresenter calls setOpType on
   * it before building the presenter.
   */
  public static void injectQuickLoginUtils(QuickLoginGuideFragment instance,
      QuickLoginUtils quickLoginUtils) {
    instance.quickLoginUtils = quickLoginUtils;
  }
}
