/*
 * Fills AdvertisementFragment's injected fields from Dagger providers. The constructor and create
 * only store the seven providers. injectMembers then asks each provider for a value and assigns
 * it: first the three fields of the BaseMviFragment base class, then the user model, banner, child
 * fragment injector and online config. Each static inject method sets one field directly, so those
 * fields have to stay visible from this package.
 */
package com.elbebex.mastersim.view.advertisement;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.base.fragment.BaseMviFragment_MembersInjector;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.Banner;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AdvertisementFragment_MembersInjector implements MembersInjector<AdvertisementFragment> {
  /**
   * Each provider is queried on every injectMembers call; whether it returns a fresh object
   * depends on its binding's scope.
   */
  private final Provider<Activity> parentActivityProvider;

  private final Provider<Context> activityContextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<Banner> bannerProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<OnlineConfigModel> onlineConfigModelProvider;

  public AdvertisementFragment_MembersInjector(Provider<Activity> parentActivityProvider,
      Provider<Context> activityContextProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserModel> userModelProvider, Provider<Banner> bannerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider) {
    this.parentActivityProvider = parentActivityProvider;
    this.activityContextProvider = activityContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userModelProvider = userModelProvider;
    this.bannerProvider = bannerProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
  }

  /**
   * Builds the same injector as the constructor, from the same seven providers in the same order.
   */
  public static MembersInjector<AdvertisementFragment> create(
      Provider<Activity> parentActivityProvider,
      Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserModel> userModelProvider,
      Provider<Banner> bannerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider) {
    return new AdvertisementFragment_MembersInjector(
        parentActivityProvider,
        activityContextProvider,
        sharedPreferencesProvider,
        userModelProvider,
        bannerProvider,
        childFragmentInjectorProvider,
        onlineConfigModelProvider);
  }

  /**
   * Plain field assignment; it needs banner to be non-private in AdvertisementFragment.
   */
  public static void injectBanner(AdvertisementFragment instance, Banner banner) {
    instance.banner = banner;
  }

  public static void injectChildFragmentInjector(AdvertisementFragment instance,
      DispatchingAndroidInjector<Fragment> childFragmentInjector) {
    instance.childFragmentInjector = childFragmentInjector;
  }

  public static void injectOnlineConfigModel(AdvertisementFragment instance,
      OnlineConfigModel onlineConfigModel) {
    instance.onlineConfigModel = onlineConfigModel;
  }

  public static void injectUserModel(AdvertisementFragment instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  @Override
  public void injectMembers(AdvertisementFragment instance) {
    // The base class fields are set before the fragment's own fields.
    BaseMviFragment_MembersInjector.injectParentActivity(instance, parentActivityProvider.get());
    BaseMviFragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    BaseMviFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    // These must be set before createPresenter runs, since it passes userModel, banner and
    // onlineConfigModel to the presenter.
    injectUserModel(instance, userModelProvider.get());
    injectBanner(instance, bannerProvider.get());
    // supportFragmentInjector returns this injector when the child pages ask to be injected.
    injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
  }
}
