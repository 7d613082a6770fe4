/*
 * Fills the fragment's injected fields from Dagger providers. injectMembers calls each provider's
 * get() once per injection. The three base-class fields (parent activity, activity context,
 * SharedPreferences) go through BaseMviFragment_MembersInjector; the other eight are written
 * directly to the fragment's package-private fields. The fragment reads userModel and
 * SharedPreferences in onCreate, so injection must finish before that.
 */
package com.elbebex.mastersim.view.verifycode;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.fragment.BaseMviFragment_MembersInjector;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.AppTrunk;
import com.elbebex.mastersim.model.api.Login;
import com.elbebex.mastersim.model.api.RequestVerifyCode;
import com.elbebex.mastersim.model.api.UserProfile;
import com.elbebex.mastersim.tools.ToastHelper;
import com.elbebex.mastersim.view.login.LoginActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds eleven providers and asks for nothing until injectMembers runs, so each injection can get
 * fresh or scoped instances as the providers decide.
 */
public final class VerifyCodeFragment_MembersInjector implements MembersInjector<VerifyCodeFragment> {
  /**
   * Used for the base class's parent activity field, not for the LoginActivity field below.
   */
  private final Provider<Activity> parentActivityProvider;

  private final Provider<Context> activityContextProvider;

  /**
   * Supplies the SharedPreferences that the fragment uses for the countdown, the showCountdown
   * flag and youth mode, and passes to its presenter.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<Login> loginProvider;

  private final Provider<AppTrunk> appTrunkProvider;

  private final Provider<UserProfile> userProfileProvider;

  private final Provider<RequestVerifyCode> requestVerifyCodeProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Supplies the LoginActivity that render uses to set the login result and finish.
   */
  private final Provider<LoginActivity> activityProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  /**
   * Only stores the providers; no provider is called here.
   */
  public VerifyCodeFragment_MembersInjector(Provider<Activity> parentActivityProvider,
      Provider<Context> activityContextProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserModel> userModelProvider, Provider<Login> loginProvider,
      Provider<AppTrunk> appTrunkProvider, Provider<UserProfile> userProfileProvider,
      Provider<RequestVerifyCode> requestVerifyCodeProvider, Provider<Navigator> navigatorProvider,
      Provider<LoginActivity> activityProvider, Provider<ToastHelper> toastHelperProvider) {
    this.parentActivityProvider = parentActivityProvider;
    this.activityContextProvider = activityContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userModelProvider = userModelProvider;
    this.loginProvider = loginProvider;
    this.appTrunkProvider = appTrunkProvider;
    this.userProfileProvider = userProfileProvider;
    this.requestVerifyCodeProvider = requestVerifyCodeProvider;
    this.navigatorProvider = navigatorProvider;
    this.activityProvider = activityProvider;
    this.toastHelperProvider = toastHelperProvider;
  }

  /**
   * Factory with the same parameter order as the constructor; swapping two providers of the same
   * type would compile but inject the wrong objects.
   */
  public static MembersInjector<VerifyCodeFragment> create(
      Provider<Activity> parentActivityProvider, Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<UserModel> userModelProvider,
      Provider<Login> loginProvider, Provider<AppTrunk> appTrunkProvider,
      Provider<UserProfile> userProfileProvider,
      Provider<RequestVerifyCode> requestVerifyCodeProvider, Provider<Navigator> navigatorProvider,
      Provider<LoginActivity> activityProvider, Provider<ToastHelper> toastHelperProvider) {
    return new VerifyCodeFragment_MembersInjector(parentActivityProvider, activityContextProvider, sharedPreferencesProvider, userModelProvider, loginProvider, appTrunkProvider, userProfileProvider, requestVerifyCodeProvider, navigatorProvider, activityProvider, toastHelperProvider);
  }

  @Override
  public void injectMembers(VerifyCodeFragment instance) {
    // Base-class fields are filled first, then the fragment's own fields in a fixed order; no
    // field depends on another during injection.
    BaseMviFragment_MembersInjector.injectParentActivity(instance, parentActivityProvider.get());
    BaseMviFragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    BaseMviFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectUserModel(instance, userModelProvider.get());
    injectLogin(instance, loginProvider.get());
    injectAppTrunk(instance, appTrunkProvider.get());
    injectUserProfile(instance, userProfileProvider.get());
    injectRequestVerifyCode(instance, requestVerifyCodeProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectActivity(instance, activityProvider.get());
    injectToastHelper(instance, toastHelperProvider.get());
  }

  /**
   * Static setters let a component fill a single field without a whole injector.
   */
  public static void injectUserModel(VerifyCodeFragment instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  public static void injectLogin(VerifyCodeFragment instance, Login login) {
    instance.login = login;
  }

  public static void injectAppTrunk(VerifyCodeFragment instance, AppTrunk appTrunk) {
    instance.appTrunk = appTrunk;
  }

  public static void injectUserProfile(VerifyCodeFragment instance, UserProfile userProfile) {
    instance.userProfile = userProfile;
  }

  public static void injectRequestVerifyCode(VerifyCodeFragment instance,
      RequestVerifyCode requestVerifyCode) {
    instance.requestVerifyCode = requestVerifyCode;
  }

  public static void injectNavigator(VerifyCodeFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Sets the field that render and the analytics calls use; it is separate from the base class's
   * parent activity.
   */
  public static void injectActivity(VerifyCodeFragment instance, LoginActivity activity) {
    instance.activity = activity;
  }

  public static void injectToastHelper(VerifyCodeFragment instance, ToastHelper toastHelper) {
    instance.toastHelper = toastHelper;
  }
}
