package com.elbebex.mastersim.view.web;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.tools.ToastHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MasterWebActivity_MembersInjector implements MembersInjector<MasterWebActivity> {
  private final Provider<Navigator> presenterProvider;

  private final Provider<ToastHelper> toasterProvider;

  private final Provider<UserModel> accountManagerProvider;

  public MasterWebActivity_MembersInjector(
      Provider<Navigator> presenterProvider,
      Provider<ToastHelper> toasterProvider,
      Provider<UserModel> accountManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.toasterProvider = toasterProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<MasterWebActivity> create(
      Provider<Navigator> presenterProvider,
      Provider<ToastHelper> toasterProvider,
      Provider<UserModel> accountManagerProvider) {
    return new MasterWebActivity_MembersInjector(presenterProvider, toasterProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(MasterWebActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectToaster(instance, toasterProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
  }

  public static void injectPresenter(MasterWebActivity instance, Navigator presenter) {
    instance.presenter = presenter;
  }

  public static void injectToaster(MasterWebActivity instance, ToastHelper toaster) {
    instance.toaster = toaster;
  }

  public static void injectAccountManager(MasterWebActivity instance, UserModel accountManager) {
    instance.accountManager = accountManager;
  }
}
