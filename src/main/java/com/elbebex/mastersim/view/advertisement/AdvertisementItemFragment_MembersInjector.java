/*
 * Fills the injected fields of AdvertisementItemFragment from Dagger providers. The constructor,
 * or create, keeps one Provider per dependency. injectMembers then asks each provider for a value
 * once per call. It sets the three fields owned by BaseV4Fragment through that class's injector,
 * then the fragment's own four fields through the static inject methods. Those methods write the
 * fields directly, which works only because the fields are package-private and this class is in
 * the same package.
 */
package com.elbebex.mastersim.view.advertisement;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.fragment.BaseV4Fragment_MembersInjector;
import com.elbebex.mastersim.model.CashTaskModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.view.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvertisementItemFragment_MembersInjector implements MembersInjector<AdvertisementItemFragment> {
  private final Provider<Activity> parentActivityProvider;

  private final Provider<Context> activityContextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<MainActivity> mainActivityProvider;

  private final Provider<CashTaskModel> cashTaskModelProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<Navigator> navigatorProvider;

  public AdvertisementItemFragment_MembersInjector(Provider<Activity> parentActivityProvider,
      Provider<Context> activityContextProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MainActivity> mainActivityProvider, Provider<CashTaskModel> cashTaskModelProvider,
      Provider<UserModel> userModelProvider, Provider<Navigator> navigatorProvider) {
    this.parentActivityProvider = parentActivityProvider;
    this.activityContextProvider = activityContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.mainActivityProvider = mainActivityProvider;
    this.cashTaskModelProvider = cashTaskModelProvider;
    this.userModelProvider = userModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface, so callers need
   * not name this class.
   */
  public static MembersInjector<AdvertisementItemFragment> create(
      Provider<Activity> parentActivityProvider, Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MainActivity> mainActivityProvider, Provider<CashTaskModel> cashTaskModelProvider,
      Provider<UserModel> userModelProvider, Provider<Navigator> navigatorProvider) {
    return new AdvertisementItemFragment_MembersInjector(parentActivityProvider,
        activityContextProvider, sharedPreferencesProvider, mainActivityProvider,
        cashTaskModelProvider, userModelProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(AdvertisementItemFragment instance) {
    // The base-class fields go first. activityContext, set here, is the context onViewCreated
    // later hands to Glide.
    BaseV4Fragment_MembersInjector.injectParentActivity(instance, parentActivityProvider.get());
    BaseV4Fragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    BaseV4Fragment_MembersInjector.injectSharedPreferences(instance,
        sharedPreferencesProvider.get());
    // Each get() runs at injection time, so the fragment keeps whatever instance the provider
    // returns then, whether scoped or new.
    injectMainActivity(instance, mainActivityProvider.get());
    injectCashTaskModel(instance, cashTaskModelProvider.get());
    injectUserModel(instance, userModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * These setters are static, so one field can be set without building the whole injector.
   */
  public static void injectMainActivity(AdvertisementItemFragment instance,
      MainActivity mainActivity) {
    instance.mainActivity = mainActivity;
  }

  public static void injectCashTaskModel(AdvertisementItemFragment instance,
      CashTaskModel cashTaskModel) {
    instance.cashTaskModel = cashTaskModel;
  }

  public static void injectUserModel(AdvertisementItemFragment instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  public static void injectNavigator(AdvertisementItemFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
