/*
 * Fills the injected fields of a LoginActivity from six providers. injectMembers calls get() on
 * each provider and hands the values out in two groups: the shared-preferences and online-config
 * values go to BaseActivity's injector, and the rest go to this class's static setters. Each
 * static setter is a plain field assignment, and any of them can be called alone to set one field.
 * create() builds the same injector as the constructor, taking its arguments in the same order.
 */
package com.elbebex.mastersim.view.login;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.activity.BaseActivity_MembersInjector;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Read only by injectMembers, and only for the base class field.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The only provider read twice per injection, once for each class's onlineConfigModel field.
   */
  private final Provider<OnlineConfigModel> onlineConfigModelProvider;

  /**
   * Its value is what supportFragmentInjector() later returns to the three login fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<WebUrls> webUrlsProvider;

  /**
   * The first two holders feed BaseActivity's fields and the rest feed LoginActivity's own.
   */
  public LoginActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserModel> userModelProvider, Provider<Navigator> navigatorProvider,
      Provider<WebUrls> webUrlsProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.userModelProvider = userModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.webUrlsProvider = webUrlsProvider;
  }

  /**
   * Its argument order matches the constructor's, and a caller must pass the providers in that
   * order, since two swapped providers of the same type would compile.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserModel> userModelProvider, Provider<Navigator> navigatorProvider,
      Provider<WebUrls> webUrlsProvider) {
    return new LoginActivity_MembersInjector(sharedPreferencesProvider, onlineConfigModelProvider, fragmentInjectorProvider, userModelProvider, navigatorProvider, webUrlsProvider);
  }

  /**
   * The injected fields in LoginActivity have no access modifier, so these direct assignments only
   * compile from the same package.
   */
  public static void injectFragmentInjector(LoginActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectNavigator(LoginActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectOnlineConfigModel(LoginActivity instance,
      OnlineConfigModel onlineConfigModel) {
    instance.onlineConfigModel = onlineConfigModel;
  }

  public static void injectUserModel(LoginActivity instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  public static void injectWebUrls(LoginActivity instance, WebUrls webUrls) {
    instance.webUrls = webUrls;
  }

  /**
   * Must run before onCreate. onCreate reads onlineConfigModel, and the click handlers read
   * navigator, userModel and webUrls.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    // Base class fields are set first, then the subclass fields.
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
    // Each call sets a different field, so the order among these four has no effect on the result.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectUserModel(instance, userModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectWebUrls(instance, webUrlsProvider.get());
    // get() is called again for LoginActivity's own onlineConfigModel field. It and the base field
    // share one object only if that binding is scoped.
    injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
  }
}
