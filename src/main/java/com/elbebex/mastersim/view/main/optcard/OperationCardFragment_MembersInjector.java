package com.elbebex.mastersim.view.main.optcard;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.fragment.BaseV4Fragment_MembersInjector;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.model.ActivityRewardModel;
import com.elbebex.mastersim.model.HomeDataModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.WalletModel;
import com.elbebex.mastersim.model.api.AcquireActivity;
import com.elbebex.mastersim.model.api.AcquireActivityNoMSK;
import com.elbebex.mastersim.model.api.ExchangeReward;
import com.elbebex.mastersim.model.api.OperateData;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.ToastHelper;
import com.elbebex.mastersim.view.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OperationCardFragment_MembersInjector implements MembersInjector<OperationCardFragment> {
  private final Provider<Activity> parentActivityProvider;

  private final Provider<Context> activityContextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<MainActivity> mainActivityProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<OperateData> operateDataProvider;

  private final Provider<HomeDataModel> homeDataModelProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<AcquireActivity> acquireActivityProvider;

  private final Provider<AcquireActivityNoMSK> acquireActivityNoMSKProvider;

  private final Provider<ExchangeReward> exchangeRewardProvider;

  private final Provider<ActivityRewardModel> activityRewardModelProvider;

  private final Provider<WalletModel> walletModelProvider;

  private final Provider<WebUrls> webUrlsProvider;

  private final Provider<OnlineConfigModel> onlineConfigModelProvider;

  public OperationCardFragment_MembersInjector(
      Provider<Activity> parentActivityProvider,
      Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MainActivity> mainActivityProvider,
      Provider<UserModel> userModelProvider,
      Provider<OperateData> operateDataProvider,
      Provider<HomeDataModel> homeDataModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<AcquireActivity> acquireActivityProvider,
      Provider<AcquireActivityNoMSK> acquireActivityNoMSKProvider,
      Provider<ExchangeReward> exchangeRewardProvider,
      Provider<ActivityRewardModel> activityRewardModelProvider,
      Provider<WalletModel> walletModelProvider,
      Provider<WebUrls> webUrlsProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider) {
    this.parentActivityProvider = parentActivityProvider;
    this.activityContextProvider = activityContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.mainActivityProvider = mainActivityProvider;
    this.userModelProvider = userModelProvider;
    this.operateDataProvider = operateDataProvider;
    this.homeDataModelProvider = homeDataModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.acquireActivityProvider = acquireActivityProvider;
    this.acquireActivityNoMSKProvider = acquireActivityNoMSKProvider;
    this.exchangeRewardProvider = exchangeRewardProvider;
    this.activityRewardModelProvider = activityRewardModelProvider;
    this.walletModelProvider = walletModelProvider;
    this.webUrlsProvider = webUrlsProvider;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
  }

  public static MembersInjector<OperationCardFragment> create(
      Provider<Activity> parentActivityProvider,
      Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MainActivity> mainActivityProvider,
      Provider<UserModel> userModelProvider,
      Provider<OperateData> operateDataProvider,
      Provider<HomeDataModel> homeDataModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<AcquireActivity> acquireActivityProvider,
      Provider<AcquireActivityNoMSK> acquireActivityNoMSKProvider,
      Provider<ExchangeReward> exchangeRewardProvider,
      Provider<ActivityRewardModel> activityRewardModelProvider,
      Provider<WalletModel> walletModelProvider,
      Provider<WebUrls> webUrlsProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider) {
    return new OperationCardFragment_MembersInjector(parentActivityProvider, activityContextProvider, sharedPreferencesProvider, mainActivityProvider, userModelProvider, operateDataProvider, homeDataModelProvider, navigatorProvider, toastHelperProvider, acquireActivityProvider, acquireActivityNoMSKProvider, exchangeRewardProvider, activityRewardModelProvider, walletModelProvider, webUrlsProvider, onlineConfigModelProvider);
  }

  @Override
  public void injectMembers(OperationCardFragment instance) {
    BaseV4Fragment_MembersInjector.injectParentActivity(instance, parentActivityProvider.get());
    BaseV4Fragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    BaseV4Fragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectMainActivity(instance, mainActivityProvider.get());
    injectUserModel(instance, userModelProvider.get());
    injectOperateData(instance, operateDataProvider.get());
    injectHomeDataModel(instance, homeDataModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectToastHelper(instance, toastHelperProvider.get());
    injectAcquireActivity(instance, acquireActivityProvider.get());
    injectAcquireActivityNoMSK(instance, acquireActivityNoMSKProvider.get());
    injectExchangeReward(instance, exchangeRewardProvider.get());
    injectActivityRewardModel(instance, activityRewardModelProvider.get());
    injectWalletModel(instance, walletModelProvider.get());
    injectWebUrls(instance, webUrlsProvider.get());
    injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
  }

  public static void injectMainActivity(OperationCardFragment instance, MainActivity mainActivity) {
    instance.mainActivity = mainActivity;
  }

  public static void injectUserModel(OperationCardFragment instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  public static void injectOperateData(OperationCardFragment instance, OperateData operateData) {
    instance.operateData = operateData;
  }

  public static void injectHomeDataModel(OperationCardFragment instance, HomeDataModel homeDataModel) {
    instance.homeDataModel = homeDataModel;
  }

  public static void injectNavigator(OperationCardFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectToastHelper(OperationCardFragment instance, ToastHelper toastHelper) {
    instance.toastHelper = toastHelper;
  }

  public static void injectAcquireActivity(OperationCardFragment instance, AcquireActivity acquireActivity) {
    instance.acquireActivity = acquireActivity;
  }

  public static void injectAcquireActivityNoMSK(OperationCardFragment instance, AcquireActivityNoMSK acquireActivityNoMSK) {
    instance.acquireActivityNoMSK = acquireActivityNoMSK;
  }

  public static void injectExchangeReward(OperationCardFragment instance, ExchangeReward exchangeReward) {
    instance.exchangeReward = exchangeReward;
  }

  public static void injectActivityRewardModel(OperationCardFragment instance, ActivityRewardModel activityRewardModel) {
    instance.activityRewardModel = activityRewardModel;
  }

  public static void injectWalletModel(OperationCardFragment instance, WalletModel walletModel) {
    instance.walletModel = walletModel;
  }

  public static void injectWebUrls(OperationCardFragment instance, WebUrls webUrls) {
    instance.webUrls = webUrls;
  }

  public static void injectOnlineConfigModel(OperationCardFragment instance, OnlineConfigModel onlineConfigModel) {
    instance.onlineConfigModel = onlineConfigModel;
  }
}
