package com.elbebex.mastersim;

import com.elbebex.mastersim.config.SdkSwitch;
import com.elbebex.mastersim.model.UserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Navigator_Factory implements Factory<Navigator> {
  private final Provider<SdkSwitch> sdkSwitchProvider;

  private final Provider<UserModel> userModelProvider;

  public Navigator_Factory(
      Provider<SdkSwitch> sdkSwitchProvider, Provider<UserModel> userModelProvider) {
    this.sdkSwitchProvider = sdkSwitchProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public Navigator get() {
    return newNavigator(sdkSwitchProvider.get(), userModelProvider.get());
  }

  public static Navigator_Factory create(
      Provider<SdkSwitch> sdkSwitchProvider, Provider<UserModel> userModelProvider) {
    return new Navigator_Factory(sdkSwitchProvider, userModelProvider);
  }

  public static Navigator newNavigator(SdkSwitch sdkSwitch, UserModel userModel) {
    return new Navigator(sdkSwitch, userModel);
  }
}
