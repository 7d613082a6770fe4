/*
 * Fills the injectable fields of a BaseFragmentActivity from three Dagger providers: shared
 * preferences, the dispatching injector for its fragments, and the online config model.
 * injectMembers takes one value from each provider per call and passes it to the matching static
 * setter. Each setter writes the field directly, so those fields must be visible from this
 * package.
 */
package com.elbebex.mastersim.base.activity;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseFragmentActivity_MembersInjector implements MembersInjector<BaseFragmentActivity> {
  /**
   * Each provider is queried again on every injectMembers call. Whether that yields a new object
   * or a shared one depends on the binding's scope.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<OnlineConfigModel> onlineConfigModelProvider;

  public BaseFragmentActivity_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
  }

  /**
   * Static factory for Dagger's component code; it does the same as calling the constructor.
   */
  public static MembersInjector<BaseFragmentActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider) {
    return new BaseFragmentActivity_MembersInjector(
        sharedPreferencesProvider, fragmentInjectorProvider, onlineConfigModelProvider);
  }

  public static void injectFragmentInjector(BaseFragmentActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectOnlineConfigModel(BaseFragmentActivity instance,
      OnlineConfigModel onlineConfigModel) {
    instance.onlineConfigModel = onlineConfigModel;
  }

  public static void injectSharedPreferences(BaseFragmentActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  @Override
  public void injectMembers(BaseFragmentActivity instance) {
    // Fields are set in the order preferences, fragment injector, config model. A provider that
    // throws leaves the later fields unset.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
  }
}
