/*
 * Fills the fields of a QuickLoginFragment from Dagger providers. Three values go into fields
 * declared on BaseMviFragment through BaseMviFragment_MembersInjector. The other eight are written
 * straight into the fragment's package-private fields by the static inject methods, which is why
 * those fields cannot be made private. injectMembers has to run before the fragment builds its
 * presenter or view, since those paths dereference activity, quickLoginUtils and the other
 * injected fields.
 */
package com.elbebex.mastersim.view.quicklogin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.fragment.BaseMviFragment_MembersInjector;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.AppTrunk;
import com.elbebex.mastersim.model.api.QuickLogin;
import com.elbebex.mastersim.model.api.UserProfile;
import com.elbebex.mastersim.tools.QuickLoginUtils;
import com.elbebex.mastersim.tools.ToastHelper;
import com.elbebex.mastersim.view.login.LoginActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickLoginFragment_MembersInjector implements MembersInjector<QuickLoginFragment> {
  /**
   * One provider per injected field. Each is queried once per injectMembers call, and whether it
   * returns a fresh or shared object depends on the binding's scope.
   */
  private final Provider<Activity> parentActivityProvider;

  private final Provider<Context> activityContextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<QuickLogin> quickLoginProvider;

  private final Provider<AppTrunk> appTrunkProvider;

  private final Provider<UserProfile> userProfileProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<LoginActivity> activityProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<QuickLoginUtils> quickLoginUtilsProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until injectMembers runs.
   */
  public QuickLoginFragment_MembersInjector(Provider<Activity> parentActivityProvider,
      Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserModel> userModelProvider, Provider<QuickLogin> quickLoginProvider,
      Provider<AppTrunk> appTrunkProvider, Provider<UserProfile> userProfileProvider,
      Provider<Navigator> navigatorProvider, Provider<LoginActivity> activityProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<QuickLoginUtils> quickLoginUtilsProvider) {
    this.parentActivityProvider = parentActivityProvider;
    this.activityContextProvider = activityContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userModelProvider = userModelProvider;
    this.quickLoginProvider = quickLoginProvider;
    this.appTrunkProvider = appTrunkProvider;
    this.userProfileProvider = userProfileProvider;
    this.navigatorProvider = navigatorProvider;
    this.activityProvider = activityProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.quickLoginUtilsProvider = quickLoginUtilsProvider;
  }

  /**
   * Static factory that takes the providers in the same order as the constructor and wraps them in
   * a new injector.
   */
  public static MembersInjector<QuickLoginFragment> create(
      Provider<Activity> parentActivityProvider,
      Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserModel> userModelProvider, Provider<QuickLogin> quickLoginProvider,
      Provider<AppTrunk> appTrunkProvider, Provider<UserProfile> userProfileProvider,
      Provider<Navigator> navigatorProvider, Provider<LoginActivity> activityProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<QuickLoginUtils> quickLoginUtilsProvider) {
    return new QuickLoginFragment_MembersInjector(parentActivityProvider, activityContextProvider, sharedPreferencesProvider, userModelProvider, quickLoginProvider, appTrunkProvider, userProfileProvider, navigatorProvider, activityProvider, toastHelperProvider, quickLoginUtilsProvider);
  }

  @Override
  public void injectMembers(QuickLoginFragment instance) {
    // Base-class fields are filled first, then the fragment's own fields, each from a single get
    // call.
    BaseMviFragment_MembersInjector.injectParentActivity(instance, parentActivityProvider.get());
    BaseMviFragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    BaseMviFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectUserModel(instance, userModelProvider.get());
    injectQuickLogin(instance, quickLoginProvider.get());
    injectAppTrunk(instance, appTrunkProvider.get());
    injectUserProfile(instance, userProfileProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    // activity is typed LoginActivity here, separate from the plain Activity given to the base
    // class in the first step.
    injectActivity(instance, activityProvider.get());
    injectToastHelper(instance, toastHelperProvider.get());
    injectQuickLoginUtils(instance, quickLoginUtilsProvider.get());
  }

  /**
   * The static setters let other injectors fill single fields. Each overwrites its field directly,
   * with no null check.
   */
  public static void injectUserModel(QuickLoginFragment instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  public static void injectQuickLogin(QuickLoginFragment instance, QuickLogin quickLogin) {
    instance.quickLogin = quickLogin;
  }

  public static void injectUserProfile(QuickLoginFragment instance, UserProfile userProfile) {
    instance.userProfile = userProfile;
  }

  public static void injectNavigator(QuickLoginFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAppTrunk(QuickLoginFragment instance, AppTrunk appTrunk) {
    instance.appTrunk = appTrunk;
  }

  public static void injectActivity(QuickLoginFragment instance,
      LoginActivity activity) {
    instance.activity = activity;
  }

  public static void injectToastHelper(QuickLoginFragment instance, ToastHelper toastHelper) {
    instance.toastHelper = toastHelper;
  }

  public static void injectQuickLoginUtils(QuickLoginFragment instance,
      QuickLoginUtils quickLoginUtils) {
    instance.quickLoginUtils = quickLoginUtils;
  }
}
