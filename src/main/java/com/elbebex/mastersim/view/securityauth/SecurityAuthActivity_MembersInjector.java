/*
 * Fills the @Inject fields of a SecurityAuthActivity from ten providers. The first three serve
 * fields set through BaseFragmentActivity_MembersInjector, and they are assigned before the seven
 * fields that SecurityAuthActivity declares. Each provider is asked with get() once per
 * injectMembers call, so whether instances are shared depends on the providers, not on this class.
 * The static inject methods assign one field each by direct access, which works because those
 * fields are package-private in the same package.
 */
package com.elbebex.mastersim.view.securityauth;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.activity.BaseFragmentActivity_MembersInjector;
import com.elbebex.mastersim.model.ThirdPartyAuthModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.LieXiongAccessToken;
import com.elbebex.mastersim.model.api.SecureAuth;
import com.elbebex.mastersim.model.api.restful.liexiong.LieXiongApiClient;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.ToastHelper;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SecurityAuthActivity_MembersInjector implements MembersInjector<SecurityAuthActivity> {
  /**
   * Providers are stored unresolved; values are obtained only inside injectMembers.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
  private final Provider<OnlineConfigModel> onlineConfigModelProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<UserModel> userModelProvider;
  private final Provider<LieXiongAccessToken> lieXiongAccessTokenProvider;
  private final Provider<LieXiongApiClient> lieXiongApiClientProvider;
  private final Provider<ToastHelper> toastHelperProvider;
  private final Provider<SecureAuth> secureAuthProvider;
  private final Provider<ThirdPartyAuthModel> thirdPartyAuthModelProvider;

  /**
   * Argument order matters: each provider is stored in the field of the same name, and a swapped
   * pair of providers with the same type would be stored in the wrong fields without any error.
   */
  public SecurityAuthActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<UserModel> userModelProvider,
      Provider<LieXiongAccessToken> lieXiongAccessTokenProvider,
      Provider<LieXiongApiClient> lieXiongApiClientProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<SecureAuth> secureAuthProvider,
      Provider<ThirdPartyAuthModel> thirdPartyAuthModelProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.userModelProvider = userModelProvider;
    this.lieXiongAccessTokenProvider = lieXiongAccessTokenProvider;
    this.lieXiongApiClientProvider = lieXiongApiClientProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.secureAuthProvider = secureAuthProvider;
    this.thirdPartyAuthModelProvider = thirdPartyAuthModelProvider;
  }

  /**
   * Static factory taking the same ten providers in the same order as the constructor.
   */
  public static MembersInjector<SecurityAuthActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<UserModel> userModelProvider,
      Provider<LieXiongAccessToken> lieXiongAccessTokenProvider,
      Provider<LieXiongApiClient> lieXiongApiClientProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<SecureAuth> secureAuthProvider,
      Provider<ThirdPartyAuthModel> thirdPartyAuthModelProvider) {
    return new SecurityAuthActivity_MembersInjector(sharedPreferencesProvider,
        fragmentInjectorProvider,
        onlineConfigModelProvider,
        navigatorProvider,
        userModelProvider,
        lieXiongAccessTokenProvider,
        lieXiongApiClientProvider,
        toastHelperProvider,
        secureAuthProvider,
        thirdPartyAuthModelProvider);
  }

  /**
   * SecurityAuthActivity uses thirdPartyAuthModel, navigator and userModel from initData during
   * onCreate, so this must run before that point. Base-class fields are set first, then each own
   * field, in the order of the providers.
   */
  @Override
  public void injectMembers(SecurityAuthActivity instance) {
    BaseFragmentActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectUserModel(instance, userModelProvider.get());
    injectLieXiongAccessToken(instance, lieXiongAccessTokenProvider.get());
    injectLieXiongApiClient(instance, lieXiongApiClientProvider.get());
    injectToastHelper(instance, toastHelperProvider.get());
    injectSecureAuth(instance, secureAuthProvider.get());
    injectThirdPartyAuthModel(instance, thirdPartyAuthModelProvider.get());
  }

  /**
   * Each static helper sets one field, so a single dependency can be replaced without building the
   * whole injector.
   */
  public static void injectNavigator(SecurityAuthActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectUserModel(SecurityAuthActivity instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  public static void injectLieXiongAccessToken(SecurityAuthActivity instance,
      LieXiongAccessToken lieXiongAccessToken) {
    instance.lieXiongAccessToken = lieXiongAccessToken;
  }

  public static void injectLieXiongApiClient(SecurityAuthActivity instance,
      LieXiongApiClient lieXiongApiClient) {
    instance.lieXiongApiClient = lieXiongApiClient;
  }

  public static void injectToastHelper(SecurityAuthActivity instance, ToastHelper toastHelper) {
    instance.toastHelper = toastHelper;
  }

  public static void injectSecureAuth(SecurityAuthActivity instance, SecureAuth secureAuth) {
    instance.secureAuth = secureAuth;
  }

  public static void injectThirdPartyAuthModel(SecurityAuthActivity instance,
      ThirdPartyAuthModel thirdPartyAuthModel) {
    instance.thirdPartyAuthModel = thirdPartyAuthModel;
  }
}
