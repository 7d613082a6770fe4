package com.elbebex.mastersim.view.simactive;

import com.elbebex.mastersim.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimActiveH5Activity_MembersInjector implements MembersInjector<SimActiveH5Activity> {
  private final Provider<Navigator> presenterProvider;

  public SimActiveH5Activity_MembersInjector(
      Provider<Navigator> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SimActiveH5Activity> create(
      Provider<Navigator> presenterProvider) {
    return new SimActiveH5Activity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SimActiveH5Activity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SimActiveH5Activity instance, Navigator presenter) {
    instance.presenter = presenter;
  }
}
