/*
 * Injects a FeedbackListActivity by filling only the members it inherits from
 * BaseFragmentActivity. It holds one provider per dependency. Each injectMembers call asks every
 * provider for a value and hands it to the matching static injector of the base class.
 */
package com.elbebex.mastersim.view.feedback;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.base.activity.BaseFragmentActivity_MembersInjector;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FeedbackListActivity_MembersInjector implements MembersInjector<FeedbackListActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
  private final Provider<OnlineConfigModel> onlineConfigModelProvider;
  public FeedbackListActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<OnlineConfigModel> onlineConfigModelProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
  }

  /**
   * Static factory, equivalent to calling the constructor with the same three providers in the
   * same order.
   */
  public static MembersInjector<FeedbackListActivity> create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<OnlineConfigModel> onlineConfigModelProvider) {
    return new FeedbackListActivity_MembersInjector(sharedPreferencesProvider, fragmentInjectorProvider, onlineConfigModelProvider);
  }

  @Override
  public void injectMembers(FeedbackListActivity instance) {
    BaseFragmentActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
  }
}
