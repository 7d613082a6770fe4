/*
 * Fills the dependency fields of a MineParentFragment from eighteen providers, following Dagger's
 * MembersInjector contract. The constructor or the static create factory only stores the
 * providers; injectMembers then pulls one value from each provider and writes it into the
 * fragment. It sets the three fields owned by the base fragment first, through
 * BaseV4Fragment_MembersInjector, and then the fragment's own fields through the static inject
 * methods here. Those static setters are public, so a caller can assign a single field without
 * building the whole injector.
 */
package com.elbebex.mastersim.view.mine;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.fragment.BaseV4Fragment_MembersInjector;
import com.elbebex.mastersim.config.ShareConfig;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.model.ActivityCenterModel;
import com.elbebex.mastersim.model.CashRewardModel;
import com.elbebex.mastersim.model.HomeDataModel;
import com.elbebex.mastersim.model.TrafficPoolModel;
import com.elbebex.mastersim.model.UsageCacheModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.UserRewardModel;
import com.elbebex.mastersim.model.WalletModel;
import com.elbebex.mastersim.model.api.EditUser;
import com.elbebex.mastersim.model.api.UploadAvatar;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.ToastHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MineParentFragment_MembersInjector implements MembersInjector<MineParentFragment> {
  /**
   * One provider feeds two fields: the base fragment's parent activity and this fragment's own
   * activity field.
   */
  private final Provider<Activity> activityAndParentActivityProvider;

  private final Provider<Context> activityContextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<HomeDataModel> homeDataModelProvider;

  private final Provider<UsageCacheModel> usageCacheModelProvider;

  private final Provider<UserRewardModel> userRewardModelProvider;

  private final Provider<CashRewardModel> cashRewardModelProvider;

  private final Provider<TrafficPoolModel> trafficPoolModelProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<UploadAvatar> uploadAvatarProvider;

  private final Provider<EditUser> editUserProvider;

  private final Provider<ActivityCenterModel> activityCenterModelProvider;

  private final Provider<WebUrls> webUrlsProvider;

  private final Provider<ShareConfig> shareConfigProvider;

  private final Provider<OnlineConfigModel> onlineConfigModelProvider;

  private final Provider<WalletModel> walletModelProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until
   * injectMembers runs. A provider whose value cannot be produced yet can therefore still be
   * passed here.
   */
  public MineParentFragment_MembersInjector(
      Provider<Activity> activityAndParentActivityProvider,
      Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserModel> userModelProvider,
      Provider<HomeDataModel> homeDataModelProvider,
      Provider<UsageCacheModel> usageCacheModelProvider,
      Provider<UserRewardModel> userRewardModelProvider,
      Provider<CashRewardModel> cashRewardModelProvider,
      Provider<TrafficPoolModel> trafficPoolModelProvider, Provider<Navigator> navigatorProvider,
      Provider<ToastHelper> toastHelperProvider, Provider<UploadAvatar> uploadAvatarProvider,
      Provider<EditUser> editUserProvider,
      Provider<ActivityCenterModel> activityCenterModelProvider,
      Provider<WebUrls> webUrlsProvider, Provider<ShareConfig> shareConfigProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider,
      Provider<WalletModel> walletModelProvider) {
    this.activityAndParentActivityProvider = activityAndParentActivityProvider;
    this.activityContextProvider = activityContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userModelProvider = userModelProvider;
    this.homeDataModelProvider = homeDataModelProvider;
    this.usageCacheModelProvider = usageCacheModelProvider;
    this.userRewardModelProvider = userRewardModelProvider;
    this.cashRewardModelProvider = cashRewardModelProvider;
    this.trafficPoolModelProvider = trafficPoolModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.uploadAvatarProvider = uploadAvatarProvider;
    this.editUserProvider = editUserProvider;
    this.activityCenterModelProvider = activityCenterModelProvider;
    this.webUrlsProvider = webUrlsProvider;
    this.shareConfigProvider = shareConfigProvider;
    this.onlineConfigModelProvider = onlineConfigModelProvider;
    this.walletModelProvider = walletModelProvider;
  }

  /**
   * The parameter order matches the constructor exactly. The factory adds nothing beyond returning
   * the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<MineParentFragment> create(
      Provider<Activity> activityAndParentActivityProvider,
      Provider<Context> activityContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserModel> userModelProvider, Provider<HomeDataModel> homeDataModelProvider,
      Provider<UsageCacheModel> usageCacheModelProvider,
      Provider<UserRewardModel> userRewardModelProvider,
      Provider<CashRewardModel> cashRewardModelProvider,
      Provider<TrafficPoolModel> trafficPoolModelProvider, Provider<Navigator> navigatorProvider,
      Provider<ToastHelper> toastHelperProvider, Provider<UploadAvatar> uploadAvatarProvider,
      Provider<EditUser> editUserProvider,
      Provider<ActivityCenterModel> activityCenterModelProvider,
      Provider<WebUrls> webUrlsProvider, Provider<ShareConfig> shareConfigProvider,
      Provider<OnlineConfigModel> onlineConfigModelProvider,
      Provider<WalletModel> walletModelProvider) {
    return new MineParentFragment_MembersInjector(activityAndParentActivityProvider, activityContextProvider, sharedPreferencesProvider, userModelProvider, homeDataModelProvider, usageCacheModelProvider, userRewardModelProvider, cashRewardModelProvider, trafficPoolModelProvider, navigatorProvider, toastHelperProvider, uploadAvatarProvider, editUserProvider, activityCenterModelProvider, webUrlsProvider, shareConfigProvider, onlineConfigModelProvider, walletModelProvider);
  }

  @Override
  public void injectMembers(MineParentFragment instance) {
    // The inherited fields are written before the subclass fields, so the parent activity,
    // activity context and shared preferences are already in place when the setters below run.
    BaseV4Fragment_MembersInjector.injectParentActivity(instance, activityAndParentActivityProvider.get());
    BaseV4Fragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    BaseV4Fragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    // This is a second get() on the same provider used for the parent activity. Whether both
    // fields receive the same Activity object depends on how that provider is scoped.
    injectActivity(instance, activityAndParentActivityProvider.get());
    // Each setter takes whatever its provider returns, with no null check. A provider that yields
    // null leaves the matching field null without any error at this point.
    injectUserModel(instance, userModelProvider.get());
    injectHomeDataModel(instance, homeDataModelProvider.get());
    injectUsageCacheModel(instance, usageCacheModelProvider.get());
    injectUserRewardModel(instance, userRewardModelProvider.get());
    injectCashRewardModel(instance, cashRewardModelProvider.get());
    injectTrafficPoolModel(instance, trafficPoolModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectToastHelper(instance, toastHelperProvider.get());
    injectUploadAvatar(instance, uploadAvatarProvider.get());
    injectEditUser(instance, editUserProvider.get());
    injectActivityCenterModel(instance, activityCenterModelProvider.get());
    injectWebUrls(instance, webUrlsProvider.get());
    injectShareConfig(instance, shareConfigProvider.get());
    injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
    injectWalletModel(instance, walletModelProvider.get());
  }

  /**
   * These static setters write the fragment's fields directly, so those fields must be reachable
   * from this package rather than private. Changing a field's name or access in the fragment
   * requires changing the matching setter here.
   */
  public static void injectActivity(MineParentFragment instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectUserModel(MineParentFragment instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  public static void injectHomeDataModel(MineParentFragment instance, HomeDataModel homeDataModel) {
    instance.homeDataModel = homeDataModel;
  }

  public static void injectUsageCacheModel(MineParentFragment instance,
      UsageCacheModel usageCacheModel) {
    instance.usageCacheModel = usageCacheModel;
  }

  public static void injectUserRewardModel(MineParentFragment instance,
      UserRewardModel userRewardModel) {
    instance.userRewardModel = userRewardModel;
  }

  public static void injectCashRewardModel(MineParentFragment instance,
      CashRewardModel cashRewardModel) {
    instance.cashRewardModel = cashRewardModel;
  }

  public static void injectTrafficPoolModel(MineParentFragment instance,
      TrafficPoolModel trafficPoolModel) {
    instance.trafficPoolModel = trafficPoolModel;
  }

  public static void injectNavigator(MineParentFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectToastHelper(MineParentFragment instance, ToastHelper toastHelper) {
    instance.toastHelper = toastHelper;
  }

  public static void injectUploadAvatar(MineParentFragment instance, UploadAvatar uploadAvatar) {
    instance.uploadAvatar = uploadAvatar;
  }

  public static void injectEditUser(MineParentFragment instance, EditUser editUser) {
    instance.editUser = editUser;
  }

  public static void injectActivityCenterModel(MineParentFragment instance,
      ActivityCenterModel activityCenterModel) {
    instance.activityCenterModel = activityCenterModel;
  }

  public static void injectWebUrls(MineParentFragment instance, WebUrls webUrls) {
    instance.webUrls = webUrls;
  }

  public static void injectShareConfig(MineParentFragment instance, ShareConfig shareConfig) {
    instance.shareConfig = shareConfig;
  }

  public static void injectOnlineConfigModel(MineParentFragment instance,
      OnlineConfigModel onlineConfigModel) {
    instance.onlineConfigModel = onlineConfigModel;
  }

  public static void injectWalletModel(MineParentFragment instance, WalletModel walletModel) {
    instance.walletModel = walletModel;
  }
}
