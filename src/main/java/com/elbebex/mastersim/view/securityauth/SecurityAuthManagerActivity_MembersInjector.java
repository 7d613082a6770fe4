/*
 * Fills the injectable fields of a SecurityAuthManagerActivity from six Dagger providers. The
 * three fields the activity inherits are set through BaseFragmentActivity_MembersInjector's static
 * helpers. The three fields declared on the activity itself are set by this class's own static
 * inject methods. No provider is asked for a value until injectMembers runs, and each call asks
 * all six again. Whether the activity shares an instance or gets a fresh one therefore depends on
 * how each provider is scoped in the graph.
 */
package com.elbebex.mastersim.view.securityauth;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.base.activity.BaseFragmentActivity_MembersInjector;
import com.elbebex.mastersim.model.ThirdPartyAuthModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import io.requery.reactivex.ReactiveEntityStore;

import javax.inject.Provider;

public final class SecurityAuthManagerActivity_MembersInjector
    implements MembersInjector<SecurityAuthManagerActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<OnlineConfigModel> onlineConfigModelProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<ThirdPartyAuthModel> thirdPartyAuthModelProvider;

  private final Provider<ReactiveEntityStore<Object>> databaseProvider;

  /**
   * Only stores the providers; no dependency is built until injectMembers calls get.
   */
  public SecurityAuthManagerActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<ThirdPartyAuthModel> thirdPartyAuthModelProvider,
      Provider<ReactiveEntityStore<Object>> databaseProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
    this.userModelProvider = userModelProvider;
    this.thirdPartyAuthModelProvider = thirdPartyAuthModelProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Static factory that hands its six providers, in the same order, to the constructor.
   */
  public static MembersInjector<SecurityAuthManagerActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<ThirdPartyAuthModel> thirdPartyAuthModelProvider,
      Provider<ReactiveEntityStore<Object>> databaseProvider) {
    return new SecurityAuthManagerActivity_MembersInjector(
        sharedPreferencesProvider,
        fragmentInjectorProvider,
        onlineConfigModelProvider,
        userModelProvider,
        thirdPartyAuthModelProvider,
        databaseProvider);
  }

  /**
   * Inherited fields are filled first, then the activity's own. Each own-field step assigns
   * straight into the instance, so a null instance fails with a NullPointerException.
   */
  @Override
  public void injectMembers(SecurityAuthManagerActivity instance) {
    BaseFragmentActivity_MembersInjector.injectSharedPreferences(
        instance, sharedPreferencesProvider.get());
    BaseFragmentActivity_MembersInjector.injectFragmentInjector(
        instance, fragmentInjectorProvider.get());
    BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(
        instance, onlineConfigModelProvider.get());
    injectUserModel(instance, userModelProvider.get());
    injectThirdPartyAuthModel(instance, thirdPartyAuthModelProvider.get());
    injectDatabase(instance, databaseProvider.get());
  }

  /**
   * Public and static, so other injectors can reuse it the way this class reuses
   * BaseFragmentActivity_MembersInjector's helpers. It writes the package-visible field directly
   * with no null check, so a null provider value leaves the field null.
   */
  public static void injectUserModel(
      SecurityAuthManagerActivity instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  public static void injectThirdPartyAuthModel(
      SecurityAuthManagerActivity instance, ThirdPartyAuthModel thirdPartyAuthModel) {
    instance.thirdPartyAuthModel = thirdPartyAuthModel;
  }

  /**
   * The store is typed on Object, so this one store serves any entity class. The adapter, for
   * example, selects ThirdPartyAuthEntity from it.
   */
  public static void injectDatabase(
      SecurityAuthManagerActivity instance, ReactiveEntityStore<Object> database) {
    instance.database = database;
  }
}
