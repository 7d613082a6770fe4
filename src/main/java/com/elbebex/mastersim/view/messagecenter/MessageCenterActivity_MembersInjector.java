/*
 * Injects a MessageCenterActivity with shared preferences, a fragment dispatching injector and the
 * online config model. All three are handed to BaseFragmentActivity_MembersInjector, so this
 * injector sets only base-activity fields. The providers are stored by the constructor or create
 * and read once per injectMembers call. The DispatchingAndroidInjector for Fragment is what lets
 * the activity's fragments, such as MessageCenterFragment, be injected through the subcomponent
 * factories bound for them.
 */
package com.elbebex.mastersim.view.messagecenter;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.base.activity.BaseFragmentActivity_MembersInjector;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MessageCenterActivity_MembersInjector implements MembersInjector<MessageCenterActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<OnlineConfigModel> onlineConfigModelProvider;

  public MessageCenterActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
  }

  public static MembersInjector<MessageCenterActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider) {
    return new MessageCenterActivity_MembersInjector(sharedPreferencesProvider, fragmentInjectorProvider, onlineConfigModelProvider);
  }

  @Override
  public void injectMembers(MessageCenterActivity instance) {
    // Values are pulled from the providers in this order on every call, so a provider that fails
    // stops the later assignments.
    BaseFragmentActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
  }
}
