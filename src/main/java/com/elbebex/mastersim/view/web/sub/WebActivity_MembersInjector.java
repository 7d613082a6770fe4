package com.elbebex.mastersim.view.web.sub;

import android.content.SharedPreferences;
import androidx.fragment.app.Fragment;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.activity.BaseFragmentActivity_MembersInjector;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.ToastHelper;
import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebActivity_MembersInjector implements MembersInjector<WebActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<OnlineConfigModel> baseOnlineConfigModelProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<LocationModel> locationModelProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<OnlineConfigModel> onlineConfigModelProvider;

  private final Provider<Navigator> navigatorProvider;

  public WebActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OnlineConfigModel> baseOnlineConfigModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<LocationModel> locationModelProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider,
      Provider<Navigator> navigatorProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.baseOnlineConfigModelProvider = baseOnlineConfigModelProvider;
    this.userModelProvider = userModelProvider;
    this.locationModelProvider = locationModelProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<WebActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OnlineConfigModel> baseOnlineConfigModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<LocationModel> locationModelProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider,
      Provider<Navigator> navigatorProvider) {
    return new WebActivity_MembersInjector(sharedPreferencesProvider, fragmentInjectorProvider, baseOnlineConfigModelProvider, userModelProvider, locationModelProvider, toastHelperProvider, onlineConfigModelProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(WebActivity instance) {
    BaseFragmentActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(instance, baseOnlineConfigModelProvider.get());
    injectUserModel(instance, userModelProvider.get());
    injectLocationModel(instance, locationModelProvider.get());
    injectToastHelper(instance, toastHelperProvider.get());
    injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectUserModel(WebActivity instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  public static void injectLocationModel(WebActivity instance, LocationModel locationModel) {
    instance.locationModel = locationModel;
  }

  public static void injectToastHelper(WebActivity instance, ToastHelper toastHelper) {
    instance.toastHelper = toastHelper;
  }

  public static void injectOnlineConfigModel(WebActivity instance, OnlineConfigModel onlineConfigModel) {
    instance.onlineConfigModel = onlineConfigModel;
  }

  public static void injectNavigator(WebActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
