package com.elbebex.mastersim.view.userreward;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.base.activity.BaseFragmentActivity_MembersInjector;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import d.a;

import dagger.android.DispatchingAndroidInjector;

/**
 * Injects the three fields UserRewardActivity inherits from BaseFragmentActivity. The activity
 * declares no injected fields of its own.
 */
public final class UserRewardActivity_MembersInjector implements a<UserRewardActivity> {
  private final f.a.a<SharedPreferences> sharedPreferencesProvider;

  private final f.a.a<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final f.a.a<OnlineConfigModel> onlineConfigModelProvider;

  public UserRewardActivity_MembersInjector(f.a.a<SharedPreferences> sharedPreferencesProvider,
      f.a.a<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      f.a.a<OnlineConfigModel> onlineConfigModelProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
  }

  /**
   * A static factory that is equivalent to the constructor, taking the same three providers.
   */
  public static a<UserRewardActivity> create(
      f.a.a<SharedPreferences> sharedPreferencesProvider,
      f.a.a<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      f.a.a<OnlineConfigModel> onlineConfigModelProvider) {
    return new UserRewardActivity_MembersInjector(
        sharedPreferencesProvider, fragmentInjectorProvider, onlineConfigModelProvider);
  }

  /**
   * Each provider's get() is called once per injection. Whether the same instance comes back each
   * time is decided by the provider's scope, not here.
   */
  @Override
  public void injectMembers(UserRewardActivity instance) {
    BaseFragmentActivity_MembersInjector.injectSharedPreferences(
        instance, sharedPreferencesProvider.get());
    BaseFragmentActivity_MembersInjector.injectFragmentInjector(
        instance, fragmentInjectorProvider.get());
    BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(
        instance, onlineConfigModelProvider.get());
  }
}
