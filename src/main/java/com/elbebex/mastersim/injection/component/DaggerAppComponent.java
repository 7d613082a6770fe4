package com.elbebex.mastersim.injection.component;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.MainApplication_MembersInjector;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.Navigator_Factory;
import com.elbebex.mastersim.SplashActivity;
import com.elbebex.mastersim.base.activity.BaseActivity_MembersInjector;
import com.elbebex.mastersim.base.activity.BaseFragmentActivity_MembersInjector;
import com.elbebex.mastersim.base.fragment.BaseMviFragment_MembersInjector;
import com.elbebex.mastersim.base.fragment.BaseV4Fragment_MembersInjector;
import com.elbebex.mastersim.config.SdkSwitch;
import com.elbebex.mastersim.config.ShareConfig;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.dialogs.ScratchDialogFragment;
import com.elbebex.mastersim.dialogs.ScratchDialogFragment_MembersInjector;
import com.elbebex.mastersim.feed.FeedFragment;
import com.elbebex.mastersim.injection.module.ApiModule;
import com.elbebex.mastersim.injection.module.ApiModule_ActivityDialogFactory;
import com.elbebex.mastersim.injection.module.ApiModule_ActivityRewardFactory;
import com.elbebex.mastersim.injection.module.ApiModule_AppTrunkFactory;
import com.elbebex.mastersim.injection.module.ApiModule_ApplyActivityUpgradeFactory;
import com.elbebex.mastersim.injection.module.ApiModule_ApplyComboChangeFactory;
import com.elbebex.mastersim.injection.module.ApiModule_AuthKeyFactory;
import com.elbebex.mastersim.injection.module.ApiModule_BalanceFactory;
import com.elbebex.mastersim.injection.module.ApiModule_BalanceValidateCodeFactory;
import com.elbebex.mastersim.injection.module.ApiModule_BannerFactory;
import com.elbebex.mastersim.injection.module.ApiModule_CashRewardFactory;
import com.elbebex.mastersim.injection.module.ApiModule_EditUserFactory;
import com.elbebex.mastersim.injection.module.ApiModule_ExchangeRewardFactory;
import com.elbebex.mastersim.injection.module.ApiModule_FeedbackDetailFactory;
import com.elbebex.mastersim.injection.module.ApiModule_FeedbackFactory;
import com.elbebex.mastersim.injection.module.ApiModule_FeedbackListFactory;
import com.elbebex.mastersim.injection.module.ApiModule_FlowFreeAppFactory;
import com.elbebex.mastersim.injection.module.ApiModule_InitialDeviceFactory;
import com.elbebex.mastersim.injection.module.ApiModule_LieXiongAccessTokenFactory;
import com.elbebex.mastersim.injection.module.ApiModule_LieXiongEncryptFactory;
import com.elbebex.mastersim.injection.module.ApiModule_LoginhFactory;
import com.elbebex.mastersim.injection.module.ApiModule_MasterReceiveRewardFactory;
import com.elbebex.mastersim.injection.module.ApiModule_OkHttpClientFactory;
import com.elbebex.mastersim.injection.module.ApiModule_OrderStateFactory;
import com.elbebex.mastersim.injection.module.ApiModule_ProvideApiClientLieXiongFactory;
import com.elbebex.mastersim.injection.module.ApiModule_ProvideHttpLoggingInterceptorFactory;
import com.elbebex.mastersim.injection.module.ApiModule_ProvideNetworkTimeoutInSecondsFactory;
import com.elbebex.mastersim.injection.module.ApiModule_ProvideRetrofitLieXiongFactory;
import com.elbebex.mastersim.injection.module.ApiModule_QueryBannerBizFactory;
import com.elbebex.mastersim.injection.module.ApiModule_QueryMasterApprenticeFactory;
import com.elbebex.mastersim.injection.module.ApiModule_QuickLoginFactory;
import com.elbebex.mastersim.injection.module.ApiModule_RemoteConfigFactory;
import com.elbebex.mastersim.injection.module.ApiModule_RemoteUrlConfigFactory;
import com.elbebex.mastersim.injection.module.ApiModule_RemoteUrlFactory;
import com.elbebex.mastersim.injection.module.ApiModule_RemoteUrlMailboxFactory;
import com.elbebex.mastersim.injection.module.ApiModule_RemoteUrlUpdateFactory;
import com.elbebex.mastersim.injection.module.ApiModule_RemoteUrlUploadAvatarFactory;
import com.elbebex.mastersim.injection.module.ApiModule_RequestAcquireActivityFactory;
import com.elbebex.mastersim.injection.module.ApiModule_RequestAcquireActivityNoMSKhFactory;
import com.elbebex.mastersim.injection.module.ApiModule_RequestMailboxFactory;
import com.elbebex.mastersim.injection.module.ApiModule_RequestOperateDataFactory;
import com.elbebex.mastersim.injection.module.ApiModule_RequestUserProfileFactory;
import com.elbebex.mastersim.injection.module.ApiModule_RequestVerifyCodeFactory;
import com.elbebex.mastersim.injection.module.ApiModule_SecureAuthFactory;
import com.elbebex.mastersim.injection.module.ApiModule_ShareRewardFactory;
import com.elbebex.mastersim.injection.module.ApiModule_StoreBuyFactory;
import com.elbebex.mastersim.injection.module.ApiModule_StoreListFactory;
import com.elbebex.mastersim.injection.module.ApiModule_TrafficPoolFactory;
import com.elbebex.mastersim.injection.module.ApiModule_UnRegisterFactory;
import com.elbebex.mastersim.injection.module.ApiModule_UpdateFactory;
import com.elbebex.mastersim.injection.module.ApiModule_UploadAvatarFactory;
import com.elbebex.mastersim.injection.module.ApiModule_UserRewardFactory;
import com.elbebex.mastersim.injection.module.ApiModule_WalletFactory;
import com.elbebex.mastersim.injection.module.AppModule_ActivatedActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_ActivatingActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_ActivityCenterActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_AuthActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_SimActiveH5ActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_SimActiveActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_MasterWebActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_BindPhoneActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_CashRewardActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_CashRewardDetailActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_CoinStoreActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_FeedbackActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_FeedbackDetailsActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_FeedbackListActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_FreeTrafficActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_InviteActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_InviteRewardActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_LoginActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_MainActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_MessageCenterActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_MineSettingsActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_OrderStateActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_PermissionCenterActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_PermissionYouthModeActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_PermissionYouthModePwdActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_PersonalRecommendActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_QuickLoginGuideActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_RewardVideoActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_SecurityAuthActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_SecurityAuthManagerActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_ServiceVerifyCodeActivity;
import com.elbebex.mastersim.injection.module.AppModule_ServicesActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_SplashActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_TrafficPoolActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_UnregisterActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_UserRewardActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_WalletActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_WayToActiveActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_WebActivityInjector;
import com.elbebex.mastersim.injection.module.ConfigModule;
import com.elbebex.mastersim.injection.module.ConfigModule_ProvideSdkSwitchFactory;
import com.elbebex.mastersim.injection.module.ConfigModule_ProvideShareConfigFactory;
import com.elbebex.mastersim.injection.module.ConfigModule_ProvideWebUrlsFactory;
import com.elbebex.mastersim.injection.module.DatabaseModule;
import com.elbebex.mastersim.injection.module.DatabaseModule_DatabaseVersionMainFactory;
import com.elbebex.mastersim.injection.module.DatabaseModule_DatabaseVersionUserModelFactory;
import com.elbebex.mastersim.injection.module.DatabaseModule_ProvideDatabaseMainFactory;
import com.elbebex.mastersim.injection.module.DatabaseModule_ProvideDatabaseUserModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideActivityCenterModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideActivityDialogModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideActivityRewardModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideCacheModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideCashRewardModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideCashTaskModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideFeedbackListModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideFlowFreeAppModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideHomeDataCacheModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideInviteRewardModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideLocationModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideMessageModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideOnlineConfigModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideOrderStateModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideThirdPartyAuthModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideTrafficPoolModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideUpdateModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideUsageCacheModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideUserModuleFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideUserRewardModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideWalletModelFactory;
import com.elbebex.mastersim.injection.module.ToolsModule;
import com.elbebex.mastersim.injection.module.ToolsModule_ProvidePermissionListFactory;
import com.elbebex.mastersim.injection.module.ToolsModule_ProvideQuickLoginUtilsFactory;
import com.elbebex.mastersim.injection.module.ToolsModule_ProvideSharedPreferencesFactory;
import com.elbebex.mastersim.injection.module.ToolsModule_ProvideToastHelperFactory;
import com.elbebex.mastersim.model.ActivityCenterModel;
import com.elbebex.mastersim.model.ActivityDialogModel;
import com.elbebex.mastersim.model.ActivityRewardModel;
import com.elbebex.mastersim.model.CacheModel;
import com.elbebex.mastersim.model.CashRewardModel;
import com.elbebex.mastersim.model.CashTaskModel;
import com.elbebex.mastersim.model.FeedbackListModel;
import com.elbebex.mastersim.model.FlowFreeAppModel;
import com.elbebex.mastersim.model.HomeDataModel;
import com.elbebex.mastersim.model.InviteRewardModel;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.MessageModel;
import com.elbebex.mastersim.model.OrderStateModel;
import com.elbebex.mastersim.model.ThirdPartyAuthModel;
import com.elbebex.mastersim.model.TrafficPoolModel;
import com.elbebex.mastersim.model.UpdateModel;
import com.elbebex.mastersim.model.UsageCacheModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.UserRewardModel;
import com.elbebex.mastersim.model.WalletModel;
import com.elbebex.mastersim.model.api.AcquireActivity;
import com.elbebex.mastersim.model.api.AcquireActivityNoMSK;
import com.elbebex.mastersim.model.api.ActivityDialog;
import com.elbebex.mastersim.model.api.ActivityReward;
import com.elbebex.mastersim.model.api.AppTrunk;
import com.elbebex.mastersim.model.api.ApplyActivityUpgrade;
import com.elbebex.mastersim.model.api.ApplyComboChange;
import com.elbebex.mastersim.model.api.AuthKey;
import com.elbebex.mastersim.model.api.Balance;
import com.elbebex.mastersim.model.api.BalanceValidateCode;
import com.elbebex.mastersim.model.api.Banner;
import com.elbebex.mastersim.model.api.CashReward;
import com.elbebex.mastersim.model.api.EditUser;
import com.elbebex.mastersim.model.api.ExchangeReward;
import com.elbebex.mastersim.model.api.Feedback;
import com.elbebex.mastersim.model.api.FeedbackDetail;
import com.elbebex.mastersim.model.api.FeedbackList;
import com.elbebex.mastersim.model.api.FlowFreeApp;
import com.elbebex.mastersim.model.api.InitialDevice;
import com.elbebex.mastersim.model.api.LieXiongAccessToken;
import com.elbebex.mastersim.model.api.LieXiongEncrypt;
import com.elbebex.mastersim.model.api.Login;
import com.elbebex.mastersim.model.api.Mailbox;
import com.elbebex.mastersim.model.api.MasterReceiveReward;
import com.elbebex.mastersim.model.api.OperateData;
import com.elbebex.mastersim.model.api.OrderState;
import com.elbebex.mastersim.model.api.QueryBannerBiz;
import com.elbebex.mastersim.model.api.QueryMasterApprentice;
import com.elbebex.mastersim.model.api.QuickLogin;
import com.elbebex.mastersim.model.api.RemoteConfig;
import com.elbebex.mastersim.model.api.RequestVerifyCode;
import com.elbebex.mastersim.model.api.SecureAuth;
import com.elbebex.mastersim.model.api.ShareReward;
import com.elbebex.mastersim.model.api.StoreBuy;
import com.elbebex.mastersim.model.api.StoreList;
import com.elbebex.mastersim.model.api.TrafficPool;
import com.elbebex.mastersim.model.api.UnRegister;
import com.elbebex.mastersim.model.api.Update;
import com.elbebex.mastersim.model.api.UploadAvatar;
import com.elbebex.mastersim.model.api.UserProfile;
import com.elbebex.mastersim.model.api.UserReward;
import com.elbebex.mastersim.model.api.Wallet;
import com.elbebex.mastersim.model.api.restful.liexiong.LieXiongApiClient;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.pangolinad.ads.RewardVideoActivity;
import com.elbebex.mastersim.pangolinad.ads.RewardVideoActivity_MembersInjector;
import com.elbebex.mastersim.tools.NotificationUtils;
import com.elbebex.mastersim.tools.QuickLoginUtils;
import com.elbebex.mastersim.tools.ToastHelper;
import com.elbebex.mastersim.view.activating.ActivatedActivity;
import com.elbebex.mastersim.view.activating.ActivatingActivity;
import com.elbebex.mastersim.view.activating.ActivatingActivity_MembersInjector;
import com.elbebex.mastersim.view.activitycenter.ActivityCenterActivity;
import com.elbebex.mastersim.view.activitycenter.ActivityCenterActivityModule_ActivityCenterFragmentInjector;
import com.elbebex.mastersim.view.activitycenter.ActivityCenterFragment;
import com.elbebex.mastersim.view.activitycenter.ActivityCenterFragment_MembersInjector;
import com.elbebex.mastersim.view.advertisement.AdvertisementFragment;
import com.elbebex.mastersim.view.advertisement.AdvertisementFragmentModule_AdvertisementItemFragmentInjector;
import com.elbebex.mastersim.view.advertisement.AdvertisementFragment_MembersInjector;
import com.elbebex.mastersim.view.advertisement.AdvertisementItemFragment;
import com.elbebex.mastersim.view.advertisement.AdvertisementItemFragment_MembersInjector;
import com.elbebex.mastersim.view.auth.AuthActivity;
import com.elbebex.mastersim.view.auth.AuthActivity_MembersInjector;
import com.elbebex.mastersim.view.simactive.SimActiveH5Activity;
import com.elbebex.mastersim.view.simactive.SimActiveH5Activity_MembersInjector;
import com.elbebex.mastersim.view.simactive.SimActiveActivity;
import com.elbebex.mastersim.view.simactive.SimActiveActivity_MembersInjector;
import com.elbebex.mastersim.view.web.MasterWebActivity;
import com.elbebex.mastersim.view.web.MasterWebActivity_MembersInjector;
import com.elbebex.mastersim.view.bindphone.BindPhoneActivity;
import com.elbebex.mastersim.view.bindphone.BindPhoneActivity_MembersInjector;
import com.elbebex.mastersim.view.cashreward.CashRewardActivity;
import com.elbebex.mastersim.view.cashreward.CashRewardActivityModule_CashRewardFragmentInjector;
import com.elbebex.mastersim.view.cashreward.CashRewardDetailActivity;
import com.elbebex.mastersim.view.cashreward.CashRewardDetailActivityModule_CashRewardDetailFragmentInjector;
import com.elbebex.mastersim.view.cashreward.CashRewardDetailFragment;
import com.elbebex.mastersim.view.cashreward.CashRewardDetailFragment_MembersInjector;
import com.elbebex.mastersim.view.cashreward.CashRewardFragment;
import com.elbebex.mastersim.view.cashreward.CashRewardFragment_MembersInjector;
import com.elbebex.mastersim.view.coinstore.CoinStoreActivity;
import com.elbebex.mastersim.view.coinstore.CoinStoreActivity_MembersInjector;
import com.elbebex.mastersim.view.coinstore.detail.OrderStateActivity;
import com.elbebex.mastersim.view.coinstore.detail.OrderStateActivityModule_OrderStateFragmentInjector;
import com.elbebex.mastersim.view.coinstore.detail.OrderStateFragment;
import com.elbebex.mastersim.view.coinstore.detail.OrderStateFragment_MembersInjector;
import com.elbebex.mastersim.view.feedback.FeedbackActivity;
import com.elbebex.mastersim.view.feedback.FeedbackActivity_MembersInjector;
import com.elbebex.mastersim.view.feedback.FeedbackDetailsActivity;
import com.elbebex.mastersim.view.feedback.FeedbackDetailsActivity_MembersInjector;
import com.elbebex.mastersim.view.feedback.FeedbackListActivity;
import com.elbebex.mastersim.view.feedback.FeedbackListActivityModule_FeedbackListFragmentInjector;
import com.elbebex.mastersim.view.feedback.FeedbackListFragment;
import com.elbebex.mastersim.view.feedback.FeedbackListFragment_MembersInjector;
import com.elbebex.mastersim.view.freetraffic.FreeTrafficActivity;
import com.elbebex.mastersim.view.freetraffic.FreeTrafficActivity_MembersInjector;
import com.elbebex.mastersim.view.invite.InviteActivity;
import com.elbebex.mastersim.view.invite.InviteActivity_MembersInjector;
import com.elbebex.mastersim.view.invite.reward.InviteRewardActivity;
import com.elbebex.mastersim.view.invite.reward.InviteRewardActivityModule_InviteRewardFragmentInjector;
import com.elbebex.mastersim.view.invite.reward.InviteRewardFragment;
import com.elbebex.mastersim.view.invite.reward.InviteRewardFragment_MembersInjector;
import com.elbebex.mastersim.view.login.LoginActivity;
import com.elbebex.mastersim.view.login.LoginActivityModule_QuickLoginFragmentInjector;
import com.elbebex.mastersim.view.login.LoginActivityModule_SimActiveFragmentInjector;
import com.elbebex.mastersim.view.login.LoginActivityModule_VerifyCodeFragmentInjector;
import com.elbebex.mastersim.view.login.LoginActivity_MembersInjector;
import com.elbebex.mastersim.view.main.MainActivity;
import com.elbebex.mastersim.view.main.MainActivityModule_AdvertisementFragmentInjector;
import com.elbebex.mastersim.view.main.MainActivityModule_FeedFragmentInjector;
import com.elbebex.mastersim.view.main.MainActivityModule_MineParentFragmentInjector;
import com.elbebex.mastersim.view.main.MainActivityModule_OperationCardFragmentInjector;
import com.elbebex.mastersim.view.main.MainActivityModule_ScratchDialogFragmentInjector;
import com.elbebex.mastersim.view.main.MainActivityModule_TrafficUsageCUFragmentInjector;
import com.elbebex.mastersim.view.main.MainActivityModule_TrafficUsageChargeOnlyFragmentInjector;
import com.elbebex.mastersim.view.main.MainActivityModule_WifiControlFragmentInjector;
import com.elbebex.mastersim.view.main.MainActivity_MembersInjector;
import com.elbebex.mastersim.view.main.optcard.OperationCardFragment;
import com.elbebex.mastersim.view.main.optcard.OperationCardFragment_MembersInjector;
import com.elbebex.mastersim.view.main.trafficusage.TrafficUsageCUFragment;
import com.elbebex.mastersim.view.main.trafficusage.TrafficUsageCUFragment_MembersInjector;
import com.elbebex.mastersim.view.main.trafficusage.TrafficUsageChargeOnlyFragment;
import com.elbebex.mastersim.view.main.trafficusage.TrafficUsageChargeOnlyFragment_MembersInjector;
import com.elbebex.mastersim.view.messagecenter.MessageCenterActivity;
import com.elbebex.mastersim.view.messagecenter.MessageCenterActivityModule_MessageCenterFragmentInjector;
import com.elbebex.mastersim.view.messagecenter.MessageCenterFragment;
import com.elbebex.mastersim.view.messagecenter.MessageCenterFragment_MembersInjector;
import com.elbebex.mastersim.view.mine.MineParentFragment;
import com.elbebex.mastersim.view.mine.MineParentFragment_MembersInjector;
import com.elbebex.mastersim.view.mine.MineSettingsActivity;
import com.elbebex.mastersim.view.mine.MineSettingsActivity_MembersInjector;
import com.elbebex.mastersim.view.mine.PermissionCenterActivity;
import com.elbebex.mastersim.view.mine.PermissionCenterActivity_MembersInjector;
import com.elbebex.mastersim.view.mine.PersonalRecommendActivity;
import com.elbebex.mastersim.view.mine.PersonalRecommendActivity_MembersInjector;
import com.elbebex.mastersim.view.mine.ServicesActivity;
import com.elbebex.mastersim.view.mine.ServicesActivity_MembersInjector;
import com.elbebex.mastersim.view.mine.UnRegisterActivityModule_UnregisterFragmentInjector;
import com.elbebex.mastersim.view.mine.UnregisterActivity;
import com.elbebex.mastersim.view.mine.UnregisterFragment;
import com.elbebex.mastersim.view.mine.UnregisterFragment_MembersInjector;
import com.elbebex.mastersim.view.mine.youth.YouthModeActivity;
import com.elbebex.mastersim.view.mine.youth.YouthModeActivity_MembersInjector;
import com.elbebex.mastersim.view.mine.youth.YouthModePwdActivity;
import com.elbebex.mastersim.view.mine.youth.YouthModePwdActivityModule_YouthModePwdFragmentInjector;
import com.elbebex.mastersim.view.mine.youth.YouthModePwdActivity_MembersInjector;
import com.elbebex.mastersim.view.mine.youth.YouthModePwdFragment;
import com.elbebex.mastersim.view.mine.youth.YouthModePwdFragment_MembersInjector;
import com.elbebex.mastersim.view.quicklogin.QuickLoginFragment;
import com.elbebex.mastersim.view.quicklogin.QuickLoginFragment_MembersInjector;
import com.elbebex.mastersim.view.quicklogin.QuickLoginGuideActivity;
import com.elbebex.mastersim.view.quicklogin.QuickLoginGuideActivityModule_QuickLoginGuideFragmentModuleInjector;
import com.elbebex.mastersim.view.quicklogin.QuickLoginGuideFragment;
import com.elbebex.mastersim.view.quicklogin.QuickLoginGuideFragment_MembersInjector;
import com.elbebex.mastersim.view.securityauth.SecurityAuthActivity;
import com.elbebex.mastersim.view.securityauth.SecurityAuthActivity_MembersInjector;
import com.elbebex.mastersim.view.securityauth.SecurityAuthManagerActivity;
import com.elbebex.mastersim.view.securityauth.SecurityAuthManagerActivity_MembersInjector;
import com.elbebex.mastersim.view.serviceverifycode.ServiceVerifyCodeActivity;
import com.elbebex.mastersim.view.serviceverifycode.ServiceVerifyCodeActivity_MembersInjector;
import com.elbebex.mastersim.view.simactive.SimActiveFragment;
import com.elbebex.mastersim.view.simactive.SimActiveFragment_MembersInjector;
import com.elbebex.mastersim.view.trafficpool.TrafficPoolActivity;
import com.elbebex.mastersim.view.trafficpool.TrafficPoolActivityModule_TrafficPoolFragmentInjector;
import com.elbebex.mastersim.view.trafficpool.TrafficPoolFragment;
import com.elbebex.mastersim.view.trafficpool.TrafficPoolFragment_MembersInjector;
import com.elbebex.mastersim.view.userreward.UserRewardActivity;
import com.elbebex.mastersim.view.userreward.UserRewardActivityModule_UserRewardFragmentInjector;
import com.elbebex.mastersim.view.userreward.UserRewardFragment;
import com.elbebex.mastersim.view.userreward.UserRewardFragment_MembersInjector;
import com.elbebex.mastersim.view.verifycode.VerifyCodeFragment;
import com.elbebex.mastersim.view.verifycode.VerifyCodeFragment_MembersInjector;
import com.elbebex.mastersim.view.wallet.WalletActivity;
import com.elbebex.mastersim.view.wallet.WalletActivity_MembersInjector;
import com.elbebex.mastersim.view.waytoactive.WayToActiveActivity;
import com.elbebex.mastersim.view.waytoactive.WayToActiveActivity_MembersInjector;
import com.elbebex.mastersim.view.web.sub.WebActivity;
import com.elbebex.mastersim.view.web.sub.WebActivity_MembersInjector;
import com.elbebex.mastersim.view.wifictrl.WifiControlFragment;
import com.elbebex.mastersim.view.wifictrl.WifiControlFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import io.requery.reactivex.ReactiveEntityStore;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Holds one subcomponent-builder provider per activity and exposes them as a single map keyed by
 * activity class, which dagger.android uses to pick the injector for an activity instance.
 *
 * Root dependency-injection component for the application. Each field holds a provider, and a
 * consumer calls get() on it. Bindings wrapped with DoubleCheck hand out one shared instance for
 * the component's lifetime. The subcomponent builder providers build a new object on every call.
 *
 * Application-wide component. Every binding held here is wrapped in DoubleCheck, so each object is
 * built at most once per component and then shared by all callers.
 *
 * This is the application-level component. It holds one provider of a subcomponent builder for
 * each injectable activity. Nested scopes read these providers and the shared app providers
 * through the enclosing instance.
 *
 * Application-wide graph. Each activity type gets a builder that takes the activity and a
 * subcomponent that fills its injected fields from the providers held here.
 *
 * Top-level component. Each screen gets its own subcomponent, created through a builder provider
 * held below. The classes nested inside are non-static, so they reach app-wide providers through
 * DaggerAppComponent.this rather than copying them.
 *
 * Dagger component wiring. Holds the subcomponent implementations and builders for the
 * coin store, wallet, reward video, web, bind phone and unregister activities, which inject
 * their dependencies from the component's providers.
 *
 * Root application component. It holds one builder provider for each activity it can inject, and
 * the nested activity subcomponents reach those shared providers through DaggerAppComponent.this.
 *
 * Application component holding one Provider per activity subcomponent builder. These providers
 * are the values of the class-to-builder map used for dispatching injection.
 *
 * Root component. Each activity gets a provider of its own subcomponent builder. The class-keyed
 * maps below cast those providers to raw Provider, so the unchecked and rawtypes warnings are
 * suppressed for the whole class.
 *
 * Root component for the application. It holds one provider per shared binding and one
 * subcomponent builder provider per activity, and it resolves an activity's injector by the
 * activity's class.
 *
 * Root component; the provider fields below are shared by every activity and fragment subcomponent
 * nested in it.
 *
 * The raw Provider casts in the injector maps below widen typed builder providers to the map's
 * value type, and those casts are unchecked.
 *
 * Holds one builder provider per activity type. The providers are keyed by class in the injector
 * maps below so that a dispatching injector can find the right builder for an instance.
 *
 * This is the application-wide component. It holds one provider per activity subcomponent builder
 * and the shared providers that the nested subcomponents read.
 *
 * App-level component. It holds one builder provider per activity, and each activity subcomponent
 * reads the app-level providers held here. The user reward subcomponent also carries a fragment
 * subcomponent of its own.
 *
 * Root injection graph for the application. It holds app-wide model providers and one builder
 * provider per activity, so each activity gets its own short-lived subcomponent while sharing the
 * same model providers.
 *
 * App-wide component. The per-screen subcomponent classes below are inner, non-static classes, so
 * their inject methods read these outer provider fields directly rather than holding their own
 * copies.
 *
 * This is the application-level component. Each field holds the provider of a subcomponent builder
 * for one activity type. Activities are injected through the class-to-provider map built in the
 * subcomponent below, not by calling these fields directly.
 *
 * App-wide component: each Provider field is read lazily through get() at the moment a member is
 * injected. So every field must be assigned before the first activity or fragment is injected, or
 * that get() fails with a NullPointerException.
 *
 * Root component for the application. It owns the app-wide providers that the nested activity and
 * fragment subcomponents read through DaggerAppComponent.this.
 *
 * Root component for the app. Each field holds a provider of a builder for one activity's
 * subcomponent. Nested subcomponents are inner classes, so they read these fields directly instead
 * of taking them as arguments.
 *
 * Root component of the app. It keeps the application it was created for and, for each activity, a
 * field whose get() yields a builder for that activity's own subcomponent.
 *
 * Application-wide component; the inner subcomponent classes are non-static so they read the same
 * providers held here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field stores a Provider rather than a builder, so the map can ask for a builder at
   * injection time instead of sharing one instance. The fields are not final, so they must all be
   * assigned before the map method first runs.
   */
  private Provider<AppModule_SplashActivityInjector.SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

  /**
   * Each builder provider below is a value in the class-keyed injector map. An activity whose
   * class has no entry in that map cannot be injected through it.
   *
   * Each builder provider is looked up by activity class in the dispatch map. Calling get() on it
   * yields a builder for that activity's subcomponent.
   */
  private Provider<AppModule_MessageCenterActivityInjector.MessageCenterActivitySubcomponent.Builder> messageCenterActivitySubcomponentBuilderProvider;

  private Provider<AppModule_MainActivityInjector.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<AppModule_ActivatingActivityInjector.ActivatingActivitySubcomponent.Builder>
      activatingActivitySubcomponentBuilderProvider;

  // Providers of per-activity subcomponent builders. A builder only injects its activity once its
  // provider is registered under that activity's class in a dispatch map.
  /**
   * These provider fields are not final. Each one must be assigned before the class-to-factory map
   * is built, or that class maps to null.
   *
   * These fields are not final because they are assigned after construction, and the
   * subcomponents read them through DaggerAppComponent.this.
   *
   * Each field is read by the inner subcomponents through DaggerAppComponent.this. A field that is
   * still null when a map is built would put a null provider into that map.
   *
   * Each field below yields the builder for one activity's subcomponent. These are the values
   * gathered into the class-to-factory map that resolves which injector serves a given activity.
   *
   * Each provider below yields the builder for one activity's subcomponent and is a value in the
   * class-keyed map that drives injection by type.
   *
   * One builder provider per activity. Each is read by the class-to-factory map, so a new
   * activity needs both a field here and a matching map entry.
   */
  private Provider<AppModule_ActivatedActivityInjector.ActivatedActivitySubcomponent.Builder>
      activatedActivitySubcomponentBuilderProvider;

  private Provider<AppModule_FreeTrafficActivityInjector.FreeTrafficActivitySubcomponent.Builder>
      freeTrafficActivitySubcomponentBuilderProvider;

  private Provider<AppModule_FeedbackActivityInjector.FeedbackActivitySubcomponent.Builder>
      feedbackActivitySubcomponentBuilderProvider;

  private Provider<AppModule_FeedbackListActivityInjector.FeedbackListActivitySubcomponent.Builder>
      feedbackListActivitySubcomponentBuilderProvider;

  private Provider<AppModule_FeedbackDetailsActivityInjector.FeedbackDetailsActivitySubcomponent
          .Builder>
      feedbackDetailsActivitySubcomponentBuilderProvider;

  /**
   * The enclosing type here lacks the Injector suffix the other modules carry; keep the name
   * exactly as it is, because the import and this field must agree.
   */
  private Provider<AppModule_ServiceVerifyCodeActivity.ServiceVerifyCodeActivitySubcomponent.Builder>
      serviceVerifyCodeActivitySubcomponentBuilderProvider;

  private Provider<AppModule_CashRewardActivityInjector.CashRewardActivitySubcomponent.Builder>
      cashRewardActivitySubcomponentBuilderProvider;

  private Provider<AppModule_CashRewardDetailActivityInjector.CashRewardDetailActivitySubcomponent
          .Builder>
      cashRewardDetailActivitySubcomponentBuilderProvider;

  private Provider<AppModule_AuthActivityInjector.AuthActivitySubcomponent.Builder>
      authActivitySubcomponentBuilderProvider;

  private Provider<AppModule_SimActiveH5ActivityInjector.SimActiveH5ActivitySubcomponent.Builder>
      simActiveH5ActivitySubcomponentBuilderProvider;

  private Provider<AppModule_SimActiveActivityInjector.SimActiveActivitySubcomponent.Builder>
      simActiveActivitySubcomponentBuilderProvider;

  private Provider<AppModule_MasterWebActivityInjector.MasterWebActivitySubcomponent.Builder>
      masterWebActivitySubcomponentBuilderProvider;

  private Provider<AppModule_LoginActivityInjector.LoginActivitySubcomponent.Builder>
      loginActivitySubcomponentBuilderProvider;

  private Provider<AppModule_ServicesActivityInjector.ServicesActivitySubcomponent.Builder>
      servicesActivitySubcomponentBuilderProvider;

  private Provider<AppModule_MineSettingsActivityInjector.MineSettingsActivitySubcomponent.Builder>
      mineSettingsActivitySubcomponentBuilderProvider;

  private Provider<AppModule_InviteActivityInjector.InviteActivitySubcomponent.Builder>
      inviteActivitySubcomponentBuilderProvider;

  private Provider<AppModule_InviteRewardActivityInjector.InviteRewardActivitySubcomponent.Builder>
      inviteRewardActivitySubcomponentBuilderProvider;

  private Provider<AppModule_ActivityCenterActivityInjector.ActivityCenterActivitySubcomponent
          .Builder>
      activityCenterActivitySubcomponentBuilderProvider;

  private Provider<AppModule_QuickLoginGuideActivityInjector.QuickLoginGuideActivitySubcomponent
          .Builder>
      quickLoginGuideActivitySubcomponentBuilderProvider;

  private Provider<AppModule_BindPhoneActivityInjector.BindPhoneActivitySubcomponent.Builder>
      bindPhoneActivitySubcomponentBuilderProvider;

  private Provider<AppModule_RewardVideoActivityInjector.RewardVideoActivitySubcomponent.Builder>
      rewardVideoActivitySubcomponentBuilderProvider;

  private Provider<AppModule_WalletActivityInjector.WalletActivitySubcomponent.Builder>
      walletActivitySubcomponentBuilderProvider;

  private Provider<AppModule_CoinStoreActivityInjector.CoinStoreActivitySubcomponent.Builder>
      coinStoreActivitySubcomponentBuilderProvider;

  private Provider<AppModule_OrderStateActivityInjector.OrderStateActivitySubcomponent.Builder>
      orderStateActivitySubcomponentBuilderProvider;

  private Provider<AppModule_SecurityAuthActivityInjector.SecurityAuthActivitySubcomponent.Builder>
      securityAuthActivitySubcomponentBuilderProvider;

  /**
   * The wrapped generic declarations below differ only in formatting; each still has to be the
   * Builder nested in its own module's subcomponent.
   */
  private Provider
      <AppModule_SecurityAuthManagerActivityInjector.SecurityAuthManagerActivitySubcomponent
          .Builder>
      securityAuthManagerActivitySubcomponentBuilderProvider;

  private Provider<
          AppModule_PersonalRecommendActivityInjector.PersonalRecommendActivitySubcomponent.Builder>
      personalRecommendActivitySubcomponentBuilderProvider;

  private Provider<
          AppModule_PermissionCenterActivityInjector.PermissionCenterActivitySubcomponent.Builder>
      permissionCenterActivitySubcomponentBuilderProvider;

  private Provider<AppModule_TrafficPoolActivityInjector.TrafficPoolActivitySubcomponent.Builder> trafficPoolActivitySubcomponentBuilderProvider;

  private Provider<AppModule_UnregisterActivityInjector.UnregisterActivitySubcomponent.Builder> unregisterActivitySubcomponentBuilderProvider;

  private Provider<AppModule_UserRewardActivityInjector.UserRewardActivitySubcomponent.Builder> userRewardActivitySubcomponentBuilderProvider;

  private Provider<AppModule_WayToActiveActivityInjector.WayToActiveActivitySubcomponent.Builder> wayToActiveActivitySubcomponentBuilderProvider;

  private Provider<AppModule_WebActivityInjector.WebActivitySubcomponent.Builder> webActivitySubcomponentBuilderProvider;

  private Provider<AppModule_PermissionYouthModeActivityInjector.YouthModeActivitySubcomponent.Builder> youthModeActivitySubcomponentBuilderProvider;

  private Provider<AppModule_PermissionYouthModePwdActivityInjector.YouthModePwdActivitySubcomponent.Builder> youthModePwdActivitySubcomponentBuilderProvider;

  /**
   * Five separate String bindings hold endpoint base addresses: config, mailbox, the general one,
   * update and avatar upload. Most request providers below share RemoteUrlProvider. Only the
   * remote config, mailbox, update and avatar upload requests use their own address, so changing
   * one of these five affects only its own consumers.
   *
   * A separate base URL; of the bindings wired here, only the auth key request uses it.
   */
  private Provider<String> RemoteUrlConfigProvider;

  private Provider<String> RemoteUrlMailboxProvider;

  /**
   * Base URL handed to most of the API call bindings below.
   */
  private Provider<String> RemoteUrlProvider;

  private Provider<String> RemoteUrlUpdateProvider;

  private Provider<String> RemoteUrlUploadAvatarProvider;

  private Provider<ActivityReward> activityRewardProvider;

  private Provider<AppTrunk> appTrunkProvider;

  private Provider<ApplyActivityUpgrade> applyActivityUpgradeProvider;

  private Provider<ApplyComboChange> applyComboChangeProvider;

  private Provider<Balance> balanceProvider;

  private Provider<BalanceValidateCode> balanceValidateCodeProvider;

  private Provider<Banner> bannerProvider;

  private Provider<CashReward> cashRewardProvider;

  /**
   * The database version numbers are bindings of their own. The matching database factory receives
   * them as providers, so each version is read once and cached with the database it belongs to.
   */
  private Provider<Integer> databaseVersionMainProvider;

  private Provider<Integer> databaseVersionUserModelProvider;

  private Provider<EditUser> editUserProvider;

  private Provider<ExchangeReward> exchangeRewardProvider;

  private Provider<FeedbackDetail> feedbackDetailProvider;

  private Provider<FeedbackList> feedbackListProvider;

  private Provider<Feedback> feedbackProvider;

  private Provider<FlowFreeApp> flowFreeAppProvider;

  private Provider<InitialDevice> initialDeviceProvider;

  private Provider<Navigator> navigatorProvider;

  /**
   * There is one OkHttpClient per component. Every request provider in initialize receives this
   * same provider, so all of them share one client with the same timeout and logging interceptor.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The permission list is a cached array. Every consumer gets the same array object, so writing
   * into it changes what every other consumer sees.
   */
  private Provider<String[]> providePermissionListProvider;

  private Provider<ReactiveEntityStore<Object>> provideDatabaseUserModelProvider;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  private Provider<Long> provideNetworkTimeoutInSecondsProvider;

  private Provider<SdkSwitch> provideSdkSwitchProvider;

  private Provider<QueryBannerBiz> queryBannerBizProvider;

  private Provider<RemoteConfig> remoteConfigProvider;

  private Provider<Mailbox> requestMailboxProvider;

  private Provider<TrafficPool> trafficPoolProvider;

  private Provider<UserReward> userRewardProvider;

  /**
   * Every inject method below calls get() on these fields at injection time, so each one must be
   * set before any subcomponent injects anything.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  // Provider wrapping the MainApplication instance the component was created for.
  /**
   * Each provider below is read with get() at injection time, so a field gets whatever its
   * provider returns at that moment.
   *
   * Provider over the MainApplication this component was created for, so bindings that need the
   * application can get it.
   *
   * Serves the application object to bindings that ask for MainApplication, separately from the
   * seedInstance field above.
   */
  private Provider<MainApplication> seedInstanceProvider;

  private Provider<UpdateModel> provideUpdateModelProvider;

  private Provider<ReactiveEntityStore<Object>> provideDatabaseMainProvider;

  private Provider<HomeDataModel> provideHomeDataCacheModelProvider;

  private Provider<UsageCacheModel> provideUsageCacheModelProvider;

  private Provider<UserRewardModel> provideUserRewardModelProvider;

  private Provider<CashRewardModel> provideCashRewardModelProvider;

  private Provider<TrafficPoolModel> provideTrafficPoolModelProvider;

  private Provider<InviteRewardModel> provideInviteRewardModelProvider;

  private Provider<ActivityCenterModel> provideActivityCenterModelProvider;

  private Provider<WalletModel> provideWalletModelProvider;

  private Provider<LocationModel> provideLocationModelProvider;

  /**
   * App-wide providers. Every subcomponent below reads from these fields rather than keeping its
   * own copies, so all activities draw from one provider per model type.
   */
  private Provider<UserModel> provideUserModuleProvider;

  private Provider<ThirdPartyAuthModel> provideThirdPartyAuthModelProvider;

  private Provider<ActivityDialogModel> provideActivityDialogModelProvider;

  private Provider<OrderStateModel> provideOrderStateModelProvider;

  private Provider<ActivityRewardModel> provideActivityRewardModelProvider;

  private Provider<CacheModel> provideCacheModelProvider;

  private Provider<MasterReceiveReward> masterReceiveRewardProvider;

  private Provider<AuthKey> authKeyProvider;

  private Provider<QueryMasterApprentice> queryMasterApprenticeProvider;

  private Provider<ActivityDialog> activityDialogProvider;

  private Provider<OrderState> orderStateProvider;

  private Provider<QuickLogin> quickLoginProvider;

  private Provider<UserProfile> requestUserProfileProvider;

  /**
   * The field name is used as it stands by the bind phone injection below.
   */
  private Provider<Login> loginhProvider;

  private Provider<QuickLoginUtils> provideQuickLoginUtilsProvider;

  private Provider<UnRegister> unRegisterProvider;

  private Provider<StoreList> storeListProvider;

  private Provider<StoreBuy> storeBuyProvider;

  private Provider<LieXiongEncrypt> lieXiongEncryptProvider;

  private Provider<LieXiongAccessToken> lieXiongAccessTokenProvider;

  private Provider<Retrofit> provideRetrofitLieXiongProvider;

  private Provider<LieXiongApiClient> provideApiClientLieXiongProvider;

  private Provider<SecureAuth> secureAuthProvider;

  /**
   * The same application object this component was built with; it is stored before either
   * initialization stage runs.
   *
   * The application instance this component was built with.
   *
   * The application instance the component was seeded with. It is final, so it is fixed for the
   * component's lifetime.
   *
   * The application object this component was created with.
   *
   * The application instance the component was created for. It is final and is handed unchanged to
   * each MainActivity.
   *
   * The MainApplication this component was created for.
   *
   * The application this component was created for. It is final, so one component serves exactly
   * one application object.
   */
  private final MainApplication seedInstance;

    /**
     * Read by every activity injection that sets the online config model, so all of them share
     * this one source.
     */
    private Provider<OnlineConfigModel> provideOnlineConfigModelProvider;
    private Provider<ToastHelper> provideToastHelperProvider;

  private Provider<Wallet> walletProvider;

  private Provider<RequestVerifyCode> requestVerifyCodeProvider;

  private Provider<Update> updateProvider;

  private Provider<WebUrls> provideWebUrlsProvider;

  private Provider<FeedbackListModel> provideFeedbackListModelProvider;

    private Provider<FlowFreeAppModel> provideFlowFreeAppModelProvider;

  private Provider<ShareConfig> provideShareConfigProvider;

  private Provider<UploadAvatar> uploadAvatarProvider;

  private Provider<MessageModel> provideMessageModelProvider;

  private Provider<ShareReward> shareRewardProvider;

  private Provider<CashTaskModel> provideCashTaskModelProvider;

    private Provider<AcquireActivityNoMSK> requestAcquireActivityNoMSKhProvider;
    private Provider<AcquireActivity> requestAcquireActivityProvider;
    private Provider<OperateData> requestOperateDataProvider;

  /**
   * Java generics are invariant, so a Provider of a concrete Builder is not a Provider of
   * AndroidInjector.Factory<?>. The raw (Provider) casts bridge that gap, and the suppression
   * silences the resulting unchecked and raw-type warnings. Because the cast is raw, the compiler
   * no longer checks that a builder really is a factory. A wrong field type would compile and fail
   * only when the provider's result is used as a factory.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    // The fields are read each time this method runs, and each call builds a fresh map. The
    // argument 39 is the expected entry count and matches the 39 put calls below. Raise it with
    // every activity added, so the map is sized for its contents. Keys are exact Class objects, so
    // a subclass of a listed activity is not matched by its parent's entry and needs its own put.
    // Each activity class should appear once; a second entry for the same class would compete with
    // the first. The order of the puts has no bearing on lookup. Every activity that requests
    // injection must have an entry here, paired with a provider of that same activity's builder.
    return MapBuilder
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(39)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
        .put(MessageCenterActivity.class, (Provider) messageCenterActivitySubcomponentBuilderProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .put(ActivatingActivity.class, (Provider) activatingActivitySubcomponentBuilderProvider)
        .put(ActivatedActivity.class, (Provider) activatedActivitySubcomponentBuilderProvider)
        .put(WayToActiveActivity.class, (Provider) wayToActiveActivitySubcomponentBuilderProvider)
        .put(FreeTrafficActivity.class, (Provider) freeTrafficActivitySubcomponentBuilderProvider)
        .put(FeedbackActivity.class, (Provider) feedbackActivitySubcomponentBuilderProvider)
        .put(FeedbackListActivity.class, (Provider) feedbackListActivitySubcomponentBuilderProvider)
        .put(FeedbackDetailsActivity.class, (Provider) feedbackDetailsActivitySubcomponentBuilderProvider)
        .put(ServiceVerifyCodeActivity.class, (Provider) serviceVerifyCodeActivitySubcomponentBuilderProvider)
        .put(UserRewardActivity.class, (Provider) userRewardActivitySubcomponentBuilderProvider)
        .put(TrafficPoolActivity.class, (Provider) trafficPoolActivitySubcomponentBuilderProvider)
        .put(CashRewardActivity.class, (Provider) cashRewardActivitySubcomponentBuilderProvider)
        .put(CashRewardDetailActivity.class, (Provider) cashRewardDetailActivitySubcomponentBuilderProvider)
        .put(AuthActivity.class, (Provider) authActivitySubcomponentBuilderProvider)
        .put(SimActiveH5Activity.class, (Provider) simActiveH5ActivitySubcomponentBuilderProvider)
        .put(SimActiveActivity.class, (Provider) simActiveActivitySubcomponentBuilderProvider)
        .put(MasterWebActivity.class, (Provider) masterWebActivitySubcomponentBuilderProvider)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
        .put(ServicesActivity.class, (Provider) servicesActivitySubcomponentBuilderProvider)
        .put(MineSettingsActivity.class, (Provider) mineSettingsActivitySubcomponentBuilderProvider)
        .put(InviteActivity.class, (Provider) inviteActivitySubcomponentBuilderProvider)
        .put(InviteRewardActivity.class, (Provider) inviteRewardActivitySubcomponentBuilderProvider)
        .put(ActivityCenterActivity.class, (Provider) activityCenterActivitySubcomponentBuilderProvider)
        .put(QuickLoginGuideActivity.class, (Provider) quickLoginGuideActivitySubcomponentBuilderProvider)
        .put(UnregisterActivity.class, (Provider) unregisterActivitySubcomponentBuilderProvider)
        .put(BindPhoneActivity.class, (Provider) bindPhoneActivitySubcomponentBuilderProvider)
        .put(WebActivity.class, (Provider) webActivitySubcomponentBuilderProvider)
        .put(RewardVideoActivity.class, (Provider) rewardVideoActivitySubcomponentBuilderProvider)
        .put(WalletActivity.class, (Provider) walletActivitySubcomponentBuilderProvider)
        .put(CoinStoreActivity.class, (Provider) coinStoreActivitySubcomponentBuilderProvider)
        .put(OrderStateActivity.class, (Provider) orderStateActivitySubcomponentBuilderProvider)
        .put(SecurityAuthActivity.class, (Provider) securityAuthActivitySubcomponentBuilderProvider)
        .put(
            SecurityAuthManagerActivity.class,
            (Provider) securityAuthManagerActivitySubcomponentBuilderProvider)
        .put(
            PersonalRecommendActivity.class,
            (Provider) personalRecommendActivitySubcomponentBuilderProvider)
        .put(PermissionCenterActivity.class, (Provider) permissionCenterActivitySubcomponentBuilderProvider)
        .put(YouthModeActivity.class, (Provider) youthModeActivitySubcomponentBuilderProvider)
        .put(YouthModePwdActivity.class, (Provider) youthModePwdActivitySubcomponentBuilderProvider)
        .build();
  }

  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
  }

  /**
   * Wires every provider in the component. No object is built here: DoubleCheck only wraps a
   * factory, and the first get() builds the value. Order still matters. A provider is passed to a
   * factory as an object reference when create runs, not looked up later. If a field is read
   * before it is assigned, the factory captures null and fails only on its first get(). Any new
   * binding must therefore be assigned after everything it depends on.
   */
  private void initialize(final ToolsModule toolsModuleParam, final ModelModule modelModuleParam,
      final ApiModule apiModuleParam, final DatabaseModule databaseModuleParam,
      final ConfigModule configModuleParam, final MainApplication applicationParam) {
    // The activity subcomponent builder providers come first because they depend on no other
    // field. Each get() returns a new builder, so every activity injection builds its own
    // subcomponent instead of sharing one. These blocks can be reordered freely among themselves.
    // They are not cached, and caching them would make two activities share a builder and its
    // seeded instance.
    this.splashActivitySubcomponentBuilderProvider = new Provider<AppModule_SplashActivityInjector.SplashActivitySubcomponent.Builder>() {
      @Override
      public AppModule_SplashActivityInjector.SplashActivitySubcomponent.Builder get() {
        return new SplashActivitySubcomponentBuilder();
      }
    };
    this.messageCenterActivitySubcomponentBuilderProvider = new Provider<AppModule_MessageCenterActivityInjector.MessageCenterActivitySubcomponent.Builder>() {
      @Override
      public AppModule_MessageCenterActivityInjector.MessageCenterActivitySubcomponent.Builder get() {
        return new MessageCenterActivitySubcomponentBuilder();
      }
    };
    this.mainActivitySubcomponentBuilderProvider = new Provider<AppModule_MainActivityInjector.MainActivitySubcomponent.Builder>() {
      @Override
      public AppModule_MainActivityInjector.MainActivitySubcomponent.Builder get() {
        return new MainActivitySubcomponentBuilder();
      }
    };
    this.activatingActivitySubcomponentBuilderProvider = new Provider<AppModule_ActivatingActivityInjector.ActivatingActivitySubcomponent.Builder>() {
      @Override
      public AppModule_ActivatingActivityInjector.ActivatingActivitySubcomponent.Builder get() {
        return new ActivatingActivitySubcomponentBuilder();
      }
    };
    this.activatedActivitySubcomponentBuilderProvider = new Provider<AppModule_ActivatedActivityInjector.ActivatedActivitySubcomponent.Builder>() {
      @Override
      public AppModule_ActivatedActivityInjector.ActivatedActivitySubcomponent.Builder get() {
        return new ActivatedActivitySubcomponentBuilder();
      }
    };
    this.wayToActiveActivitySubcomponentBuilderProvider = new Provider<AppModule_WayToActiveActivityInjector.WayToActiveActivitySubcomponent.Builder>() {
      @Override
      public AppModule_WayToActiveActivityInjector.WayToActiveActivitySubcomponent.Builder get() {
        return new WayToActiveActivitySubcomponentBuilder();
      }
    };
    this.freeTrafficActivitySubcomponentBuilderProvider = new Provider<AppModule_FreeTrafficActivityInjector.FreeTrafficActivitySubcomponent.Builder>() {
      @Override
      public AppModule_FreeTrafficActivityInjector.FreeTrafficActivitySubcomponent.Builder get() {
        return new FreeTrafficActivitySubcomponentBuilder();
      }
    };
    this.feedbackActivitySubcomponentBuilderProvider = new Provider<AppModule_FeedbackActivityInjector.FeedbackActivitySubcomponent.Builder>() {
      @Override
      public AppModule_FeedbackActivityInjector.FeedbackActivitySubcomponent.Builder get() {
        return new FeedbackActivitySubcomponentBuilder();
      }
    };
    this.feedbackListActivitySubcomponentBuilderProvider = new Provider<AppModule_FeedbackListActivityInjector.FeedbackListActivitySubcomponent.Builder>() {
      @Override
      public AppModule_FeedbackListActivityInjector.FeedbackListActivitySubcomponent.Builder get() {
        return new FeedbackListActivitySubcomponentBuilder();
      }
    };
    this.feedbackDetailsActivitySubcomponentBuilderProvider = new Provider<AppModule_FeedbackDetailsActivityInjector.FeedbackDetailsActivitySubcomponent.Builder>() {
      @Override
      public AppModule_FeedbackDetailsActivityInjector.FeedbackDetailsActivitySubcomponent.Builder get() {
        return new FeedbackDetailsActivitySubcomponentBuilder();
      }
    };
    this.serviceVerifyCodeActivitySubcomponentBuilderProvider = new Provider<AppModule_ServiceVerifyCodeActivity.ServiceVerifyCodeActivitySubcomponent.Builder>() {
      @Override
      public AppModule_ServiceVerifyCodeActivity.ServiceVerifyCodeActivitySubcomponent.Builder get() {
        return new ServiceVerifyCodeActivitySubcomponentBuilder();
      }
    };
    this.userRewardActivitySubcomponentBuilderProvider = new Provider<AppModule_UserRewardActivityInjector.UserRewardActivitySubcomponent.Builder>() {
      @Override
      public AppModule_UserRewardActivityInjector.UserRewardActivitySubcomponent.Builder get() {
        return new UserRewardActivitySubcomponentBuilder();
      }
    };
    this.trafficPoolActivitySubcomponentBuilderProvider = new Provider<AppModule_TrafficPoolActivityInjector.TrafficPoolActivitySubcomponent.Builder>() {
      @Override
      public AppModule_TrafficPoolActivityInjector.TrafficPoolActivitySubcomponent.Builder get() {
        return new TrafficPoolActivitySubcomponentBuilder();
      }
    };
    this.cashRewardActivitySubcomponentBuilderProvider = new Provider<AppModule_CashRewardActivityInjector.CashRewardActivitySubcomponent.Builder>() {
      @Override
      public AppModule_CashRewardActivityInjector.CashRewardActivitySubcomponent.Builder get() {
        return new CashRewardActivitySubcomponentBuilder();
      }
    };
    this.cashRewardDetailActivitySubcomponentBuilderProvider = new Provider<AppModule_CashRewardDetailActivityInjector.CashRewardDetailActivitySubcomponent.Builder>() {
      @Override
      public AppModule_CashRewardDetailActivityInjector.CashRewardDetailActivitySubcomponent.Builder get() {
        return new CashRewardDetailActivitySubcomponentBuilder();
      }
    };
    this.authActivitySubcomponentBuilderProvider = new Provider<AppModule_AuthActivityInjector.AuthActivitySubcomponent.Builder>() {
      @Override
      public AppModule_AuthActivityInjector.AuthActivitySubcomponent.Builder get() {
        return new AuthActivitySubcomponentBuilder();
      }
    };
    this.simActiveH5ActivitySubcomponentBuilderProvider = new Provider<AppModule_SimActiveH5ActivityInjector.SimActiveH5ActivitySubcomponent.Builder>() {
      @Override
      public AppModule_SimActiveH5ActivityInjector.SimActiveH5ActivitySubcomponent.Builder get() {
        return new SimActiveH5ActivitySubcomponentBuilder();
      }
    };
    this.simActiveActivitySubcomponentBuilderProvider = new Provider<AppModule_SimActiveActivityInjector.SimActiveActivitySubcomponent.Builder>() {
      @Override
      public AppModule_SimActiveActivityInjector.SimActiveActivitySubcomponent.Builder get() {
        return new SimActiveActivitySubcomponentBuilder();
      }
    };
    this.masterWebActivitySubcomponentBuilderProvider = new Provider<AppModule_MasterWebActivityInjector.MasterWebActivitySubcomponent.Builder>() {
      @Override
      public AppModule_MasterWebActivityInjector.MasterWebActivitySubcomponent.Builder get() {
        return new MasterWebActivitySubcomponentBuilder();
      }
    };
    this.loginActivitySubcomponentBuilderProvider = new Provider<AppModule_LoginActivityInjector.LoginActivitySubcomponent.Builder>() {
      @Override
      public AppModule_LoginActivityInjector.LoginActivitySubcomponent.Builder get() {
        return new LoginActivitySubcomponentBuilder();
      }
    };
    this.servicesActivitySubcomponentBuilderProvider = new Provider<AppModule_ServicesActivityInjector.ServicesActivitySubcomponent.Builder>() {
      @Override
      public AppModule_ServicesActivityInjector.ServicesActivitySubcomponent.Builder get() {
        return new ServicesActivitySubcomponentBuilder();
      }
    };
    this.mineSettingsActivitySubcomponentBuilderProvider = new Provider<AppModule_MineSettingsActivityInjector.MineSettingsActivitySubcomponent.Builder>() {
      @Override
      public AppModule_MineSettingsActivityInjector.MineSettingsActivitySubcomponent.Builder get() {
        return new MineSettingsActivitySubcomponentBuilder();
      }
    };
    this.inviteActivitySubcomponentBuilderProvider = new Provider<AppModule_InviteActivityInjector.InviteActivitySubcomponent.Builder>() {
      @Override
      public AppModule_InviteActivityInjector.InviteActivitySubcomponent.Builder get() {
        return new InviteActivitySubcomponentBuilder();
      }
    };
    this.inviteRewardActivitySubcomponentBuilderProvider = new Provider<AppModule_InviteRewardActivityInjector.InviteRewardActivitySubcomponent.Builder>() {
      @Override
      public AppModule_InviteRewardActivityInjector.InviteRewardActivitySubcomponent.Builder get() {
        return new InviteRewardActivitySubcomponentBuilder();
      }
    };
    this.activityCenterActivitySubcomponentBuilderProvider = new Provider<AppModule_ActivityCenterActivityInjector.ActivityCenterActivitySubcomponent.Builder>() {
      @Override
      public AppModule_ActivityCenterActivityInjector.ActivityCenterActivitySubcomponent.Builder get() {
        return new ActivityCenterActivitySubcomponentBuilder();
      }
    };
    this.quickLoginGuideActivitySubcomponentBuilderProvider = new Provider<AppModule_QuickLoginGuideActivityInjector.QuickLoginGuideActivitySubcomponent.Builder>() {
      @Override
      public AppModule_QuickLoginGuideActivityInjector.QuickLoginGuideActivitySubcomponent.Builder get() {
        return new QuickLoginGuideActivitySubcomponentBuilder();
      }
    };
    this.unregisterActivitySubcomponentBuilderProvider = new Provider<AppModule_UnregisterActivityInjector.UnregisterActivitySubcomponent.Builder>() {
      @Override
      public AppModule_UnregisterActivityInjector.UnregisterActivitySubcomponent.Builder get() {
        return new UnregisterActivitySubcomponentBuilder();
      }
    };
    this.bindPhoneActivitySubcomponentBuilderProvider = new Provider<AppModule_BindPhoneActivityInjector.BindPhoneActivitySubcomponent.Builder>() {
      @Override
      public AppModule_BindPhoneActivityInjector.BindPhoneActivitySubcomponent.Builder get() {
        return new BindPhoneActivitySubcomponentBuilder();
      }
    };
    this.webActivitySubcomponentBuilderProvider = new Provider<AppModule_WebActivityInjector.WebActivitySubcomponent.Builder>() {
      @Override
      public AppModule_WebActivityInjector.WebActivitySubcomponent.Builder get() {
        return new WebActivitySubcomponentBuilder();
      }
    };
    this.rewardVideoActivitySubcomponentBuilderProvider = new Provider<AppModule_RewardVideoActivityInjector.RewardVideoActivitySubcomponent.Builder>() {
      @Override
      public AppModule_RewardVideoActivityInjector.RewardVideoActivitySubcomponent.Builder get() {
        return new RewardVideoActivitySubcomponentBuilder();
      }
    };
    this.walletActivitySubcomponentBuilderProvider = new Provider<AppModule_WalletActivityInjector.WalletActivitySubcomponent.Builder>() {
      @Override
      public AppModule_WalletActivityInjector.WalletActivitySubcomponent.Builder get() {
        return new WalletActivitySubcomponentBuilder();
      }
    };
    this.coinStoreActivitySubcomponentBuilderProvider = new Provider<AppModule_CoinStoreActivityInjector.CoinStoreActivitySubcomponent.Builder>() {
      @Override
      public AppModule_CoinStoreActivityInjector.CoinStoreActivitySubcomponent.Builder get() {
        return new CoinStoreActivitySubcomponentBuilder();
      }
    };
    this.orderStateActivitySubcomponentBuilderProvider = new Provider<AppModule_OrderStateActivityInjector.OrderStateActivitySubcomponent.Builder>() {
      @Override
      public AppModule_OrderStateActivityInjector.OrderStateActivitySubcomponent.Builder get() {
        return new OrderStateActivitySubcomponentBuilder();
      }
    };
    this.securityAuthActivitySubcomponentBuilderProvider = new Provider<AppModule_SecurityAuthActivityInjector.SecurityAuthActivitySubcomponent.Builder>() {
      @Override
      public AppModule_SecurityAuthActivityInjector.SecurityAuthActivitySubcomponent.Builder get() {
        return new SecurityAuthActivitySubcomponentBuilder();
      }
    };
    this.securityAuthManagerActivitySubcomponentBuilderProvider = new Provider<AppModule_SecurityAuthManagerActivityInjector.SecurityAuthManagerActivitySubcomponent.Builder>() {
      @Override
      public AppModule_SecurityAuthManagerActivityInjector.SecurityAuthManagerActivitySubcomponent.Builder get() {
        return new SecurityAuthManagerActivitySubcomponentBuilder();
      }
    };
    this.personalRecommendActivitySubcomponentBuilderProvider = new Provider<AppModule_PersonalRecommendActivityInjector.PersonalRecommendActivitySubcomponent.Builder>() {
      @Override
      public AppModule_PersonalRecommendActivityInjector.PersonalRecommendActivitySubcomponent.Builder get() {
        return new PersonalRecommendActivitySubcomponentBuilder();
      }
    };
    this.permissionCenterActivitySubcomponentBuilderProvider = new Provider<AppModule_PermissionCenterActivityInjector.PermissionCenterActivitySubcomponent.Builder>() {
      @Override
      public AppModule_PermissionCenterActivityInjector.PermissionCenterActivitySubcomponent.Builder get() {
        return new PermissionCenterActivitySubcomponentBuilder();
      }
    };
    this.youthModeActivitySubcomponentBuilderProvider = new Provider<AppModule_PermissionYouthModeActivityInjector.YouthModeActivitySubcomponent.Builder>() {
      @Override
      public AppModule_PermissionYouthModeActivityInjector.YouthModeActivitySubcomponent.Builder get() {
        return new YouthModeActivitySubcomponentBuilder();
      }
    };
    this.youthModePwdActivitySubcomponentBuilderProvider = new Provider<AppModule_PermissionYouthModePwdActivityInjector.YouthModePwdActivitySubcomponent.Builder>() {
      @Override
      public AppModule_PermissionYouthModePwdActivityInjector.YouthModePwdActivitySubcomponent.Builder get() {
        return new YouthModePwdActivitySubcomponentBuilder();
      }
    };
    // The application object is the seed that many bindings below depend on. Dagger's
    // InstanceFactory.create rejects null, so the component cannot be wired without an
    // application. This line must stay ahead of every factory that receives seedInstanceProvider.
    this.seedInstanceProvider = InstanceFactory.create(applicationParam);
    // SharedPreferences are built from the application and cached, so user, location, update, home
    // cache, activity reward and usage models all share one preferences object.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(ToolsModule_ProvideSharedPreferencesFactory.create(toolsModuleParam, seedInstanceProvider));
    // The timeout and the logging interceptor are assigned before the client because the client
    // factory at the next step captures both providers. Putting the client first would hand it
    // null providers.
    this.provideNetworkTimeoutInSecondsProvider = DoubleCheck.provider(ApiModule_ProvideNetworkTimeoutInSecondsFactory.create(apiModuleParam));
    this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(ApiModule_ProvideHttpLoggingInterceptorFactory.create(apiModuleParam));
    // The client depends only on the timeout and the interceptor. Because the binding is cached, a
    // changed timeout has no effect until a new component is built.
    this.okHttpClientProvider = DoubleCheck.provider(ApiModule_OkHttpClientFactory.create(apiModuleParam, provideNetworkTimeoutInSecondsProvider, provideHttpLoggingInterceptorProvider));
    // The config address must exist before remoteConfigProvider below, which captures it.
    this.RemoteUrlConfigProvider = DoubleCheck.provider(ApiModule_RemoteUrlConfigFactory.create(apiModuleParam));
    // The user-model database version is assigned just before the user-model database, which
    // receives it as a provider.
    this.databaseVersionUserModelProvider = DoubleCheck.provider(DatabaseModule_DatabaseVersionUserModelFactory.create(databaseModuleParam));
    // The user-model database is kept apart from the main database at the
    // provideDatabaseMainProvider step. Each has its own version binding, so bumping one version
    // does not touch the other store.
    this.provideDatabaseUserModelProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseUserModelFactory.create(databaseModuleParam, seedInstanceProvider, databaseVersionUserModelProvider));
    // The user model sits at the centre of the request graph. Almost every request provider
    // receives it, as do the navigator, cash task, wallet and activity center models. It depends
    // on the application, the user-model database and the preferences, so those three are assigned
    // above it.
    this.provideUserModuleProvider = DoubleCheck.provider(ModelModule_ProvideUserModuleFactory.create(modelModuleParam, seedInstanceProvider, provideDatabaseUserModelProvider, provideSharedPreferencesProvider));
    // Location is assigned before any request provider because every request factory below
    // captures it next to the user model.
    this.provideLocationModelProvider = DoubleCheck.provider(ModelModule_ProvideLocationModelFactory.create(modelModuleParam, seedInstanceProvider, provideSharedPreferencesProvider));
    // The remote config request is the first request provider. It needs the client, its own
    // address, the user model, the location model and the application, all assigned above. It has
    // to precede the online config model, which captures it.
    this.remoteConfigProvider = DoubleCheck.provider(ApiModule_RemoteConfigFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlConfigProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    // The online config model feeds the SDK switch, the web URLs and the share config. All three
    // must be assigned after this line.
    this.provideOnlineConfigModelProvider = DoubleCheck.provider(ModelModule_ProvideOnlineConfigModelFactory.create(modelModuleParam, seedInstanceProvider, remoteConfigProvider));
    // The main database version and database are assigned here, ahead of the message model, which
    // is their first consumer. Home cache, wallet, rewards, traffic pool, activity center,
    // flow-free app and feedback list models also reuse this one cached database.
    this.databaseVersionMainProvider = DoubleCheck.provider(DatabaseModule_DatabaseVersionMainFactory.create(databaseModuleParam));
    this.provideDatabaseMainProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseMainFactory.create(databaseModuleParam, seedInstanceProvider, databaseVersionMainProvider));
    // The mailbox address is its own binding and is captured only by the mailbox request on the
    // next step.
    this.RemoteUrlMailboxProvider = DoubleCheck.provider(ApiModule_RemoteUrlMailboxFactory.create(apiModuleParam));
    this.requestMailboxProvider = DoubleCheck.provider(ApiModule_RequestMailboxFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlMailboxProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    // The message model combines the mailbox request with the main database, so both are assigned
    // above.
    this.provideMessageModelProvider = DoubleCheck.provider(ModelModule_ProvideMessageModelFactory.create(modelModuleParam, requestMailboxProvider, provideDatabaseMainProvider));
    // The SDK switch is derived from online config. A first get() on it can therefore force the
    // online config model and the remote config request to be built.
    this.provideSdkSwitchProvider = DoubleCheck.provider(ConfigModule_ProvideSdkSwitchFactory.create(configModuleParam, provideOnlineConfigModelProvider));
    // Navigator is cached like the module bindings and needs the SDK switch and the user model.
    // Asking for the navigator is enough to build that whole chain on first use.
    this.navigatorProvider = DoubleCheck.provider(Navigator_Factory.create(provideSdkSwitchProvider, provideUserModuleProvider));
    // Address shared by every request provider that takes RemoteUrlProvider, from initial device
    // through balance validate code. Changing this binding moves all of those requests at once.
    this.RemoteUrlProvider = DoubleCheck.provider(ApiModule_RemoteUrlFactory.create(apiModuleParam));
    // Initial device and app trunk are wired identically to the other general requests. They
    // differ only in the factory that turns the shared inputs into a request object.
    this.initialDeviceProvider = DoubleCheck.provider(ApiModule_InitialDeviceFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    this.appTrunkProvider = DoubleCheck.provider(ApiModule_AppTrunkFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    // The update request uses its own address. The update model on the step after it also takes
    // the preferences, which are already assigned.
    this.RemoteUrlUpdateProvider = DoubleCheck.provider(ApiModule_RemoteUrlUpdateFactory.create(apiModuleParam));
    this.updateProvider = DoubleCheck.provider(ApiModule_UpdateFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlUpdateProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    this.provideUpdateModelProvider = DoubleCheck.provider(ModelModule_ProvideUpdateModelFactory.create(modelModuleParam, seedInstanceProvider, updateProvider, provideSharedPreferencesProvider));
    this.requestOperateDataProvider = DoubleCheck.provider(ApiModule_RequestOperateDataFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    this.applyComboChangeProvider = DoubleCheck.provider(ApiModule_ApplyComboChangeFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    this.applyActivityUpgradeProvider = DoubleCheck.provider(ApiModule_ApplyActivityUpgradeFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    // The home data cache takes three request providers: operate data, combo change and activity
    // upgrade. It also takes the main database and the preferences. All five are assigned on the
    // steps before it, so this line cannot move above any of them.
    this.provideHomeDataCacheModelProvider = DoubleCheck.provider(ModelModule_ProvideHomeDataCacheModelFactory.create(modelModuleParam, seedInstanceProvider, provideDatabaseMainProvider, requestOperateDataProvider, applyComboChangeProvider, applyActivityUpgradeProvider, provideSharedPreferencesProvider));
    this.shareRewardProvider = DoubleCheck.provider(ApiModule_ShareRewardFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    // The toast helper depends only on the application and has no ordering constraint beyond the
    // seed instance.
    this.provideToastHelperProvider = DoubleCheck.provider(ToolsModule_ProvideToastHelperFactory.create(toolsModuleParam, seedInstanceProvider));
    this.queryBannerBizProvider = DoubleCheck.provider(ApiModule_QueryBannerBizFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    // The cash task model reuses the banner-business query and the user model, so the query
    // provider must come first.
    this.provideCashTaskModelProvider = DoubleCheck.provider(ModelModule_ProvideCashTaskModelFactory.create(modelModuleParam, queryBannerBizProvider, provideUserModuleProvider));
    // The permission list takes no other binding and could be assigned anywhere after the modules
    // are available.
    this.providePermissionListProvider = DoubleCheck.provider(ToolsModule_ProvidePermissionListFactory.create(toolsModuleParam));
    // Web URLs come from online config, like the SDK switch and the share config, so they follow
    // provideOnlineConfigModelProvider.
    this.provideWebUrlsProvider = DoubleCheck.provider(ConfigModule_ProvideWebUrlsFactory.create(configModuleParam, provideOnlineConfigModelProvider));
    this.bannerProvider = DoubleCheck.provider(ApiModule_BannerFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    this.requestAcquireActivityProvider = DoubleCheck.provider(ApiModule_RequestAcquireActivityFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    // This provider has the same inputs as the one before it. The two are told apart only by their
    // factory, not by their wiring.
    this.requestAcquireActivityNoMSKhProvider = DoubleCheck.provider(ApiModule_RequestAcquireActivityNoMSKhFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    this.exchangeRewardProvider = DoubleCheck.provider(ApiModule_ExchangeRewardFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    this.activityRewardProvider = DoubleCheck.provider(ApiModule_ActivityRewardFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    // The activity reward model needs the activity reward request, assigned on the step before,
    // together with the preferences.
    this.provideActivityRewardModelProvider = DoubleCheck.provider(ModelModule_ProvideActivityRewardModelFactory.create(modelModuleParam, activityRewardProvider, provideSharedPreferencesProvider));
    this.walletProvider = DoubleCheck.provider(ApiModule_WalletFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    // The wallet model combines the wallet request, the user model and the main database.
    this.provideWalletModelProvider = DoubleCheck.provider(ModelModule_ProvideWalletModelFactory.create(modelModuleParam, walletProvider, provideUserModuleProvider, provideDatabaseMainProvider));
    this.provideUsageCacheModelProvider = DoubleCheck.provider(ModelModule_ProvideUsageCacheModelFactory.create(modelModuleParam, seedInstanceProvider, provideSharedPreferencesProvider));
    this.balanceProvider = DoubleCheck.provider(ApiModule_BalanceFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    this.userRewardProvider = DoubleCheck.provider(ApiModule_UserRewardFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    // The user reward and cash reward models each pair one request with the main database. Each
    // model follows its own request.
    this.provideUserRewardModelProvider = DoubleCheck.provider(ModelModule_ProvideUserRewardModelFactory.create(modelModuleParam, userRewardProvider, provideDatabaseMainProvider));
    this.cashRewardProvider = DoubleCheck.provider(ApiModule_CashRewardFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    this.provideCashRewardModelProvider = DoubleCheck.provider(ModelModule_ProvideCashRewardModelFactory.create(modelModuleParam, cashRewardProvider, provideDatabaseMainProvider));
    this.trafficPoolProvider = DoubleCheck.provider(ApiModule_TrafficPoolFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    // The traffic pool model takes two requests, traffic pool and exchange reward. Exchange reward
    // is assigned earlier, at the requestAcquireActivityNoMSKhProvider group, so both are ready
    // here.
    this.provideTrafficPoolModelProvider = DoubleCheck.provider(ModelModule_ProvideTrafficPoolModelFactory.create(modelModuleParam, trafficPoolProvider, exchangeRewardProvider, provideDatabaseMainProvider));
    // The avatar upload address is its own binding and is captured only by the upload request on
    // the next step.
    this.RemoteUrlUploadAvatarProvider = DoubleCheck.provider(ApiModule_RemoteUrlUploadAvatarFactory.create(apiModuleParam));
    this.uploadAvatarProvider = DoubleCheck.provider(ApiModule_UploadAvatarFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlUploadAvatarProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    // Edit user goes through the general address, not the avatar upload address.
    this.editUserProvider = DoubleCheck.provider(ApiModule_EditUserFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    // The activity center model reuses the cached banner request, the main database and the user
    // model. It shares the banner instance with any other consumer of bannerProvider.
    this.provideActivityCenterModelProvider = DoubleCheck.provider(ModelModule_ProvideActivityCenterModelFactory.create(modelModuleParam, bannerProvider, provideDatabaseMainProvider, provideUserModuleProvider));
    // The share config needs both the application and online config, so it must stay after
    // provideOnlineConfigModelProvider.
    this.provideShareConfigProvider = DoubleCheck.provider(ConfigModule_ProvideShareConfigFactory.create(configModuleParam, seedInstanceProvider, provideOnlineConfigModelProvider));
    this.requestVerifyCodeProvider = DoubleCheck.provider(ApiModule_RequestVerifyCodeFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    this.flowFreeAppProvider = DoubleCheck.provider(ApiModule_FlowFreeAppFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    // The flow-free app model takes only the main database, even though a flow-free app request is
    // assigned on the step before it.
    this.provideFlowFreeAppModelProvider = DoubleCheck.provider(ModelModule_ProvideFlowFreeAppModelFactory.create(modelModuleParam, provideDatabaseMainProvider));
    this.feedbackProvider = DoubleCheck.provider(ApiModule_FeedbackFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    this.feedbackListProvider = DoubleCheck.provider(ApiModule_FeedbackListFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    this.feedbackDetailProvider = DoubleCheck.provider(ApiModule_FeedbackDetailFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    // The feedback list model needs the list and detail requests plus the main database. Both
    // requests are assigned on the two steps before it.
    this.provideFeedbackListModelProvider = DoubleCheck.provider(ModelModule_ProvideFeedbackListModelFactory.create(modelModuleParam, feedbackListProvider, feedbackDetailProvider, provideDatabaseMainProvider));
    // Last binding. Nothing in this method captures it, so it can move anywhere after the client,
    // the general address, the user model and the location model.
    this.balanceValidateCodeProvider = DoubleCheck.provider(ApiModule_BalanceValidateCodeFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
  }

  // Second stage of provider wiring: API calls, the models built on them and the tool objects.
  private void initialize2(final ToolsModule toolsModuleParam, final ModelModule modelModuleParam,
      final ApiModule apiModuleParam, final DatabaseModule databaseModuleParam,
      final ConfigModule configModuleParam, final MainApplication seedInstanceParam) {
    // Each factory keeps the Provider it is given, not the value behind it. Any provider passed in
    // here must already be assigned, either by initialize or earlier in this method; a field that
    // is still null at this point stays null inside the factory.
    this.authKeyProvider = DoubleCheck.provider(ApiModule_AuthKeyFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlConfigProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    this.queryMasterApprenticeProvider = DoubleCheck.provider(ApiModule_QueryMasterApprenticeFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    this.masterReceiveRewardProvider = DoubleCheck.provider(ApiModule_MasterReceiveRewardFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    // Must follow the two API providers on the previous lines, because this model reads both of
    // them.
    this.provideInviteRewardModelProvider = DoubleCheck.provider(ModelModule_ProvideInviteRewardModelFactory.create(modelModuleParam, queryMasterApprenticeProvider, masterReceiveRewardProvider, provideDatabaseMainProvider));
    this.activityDialogProvider = DoubleCheck.provider(ApiModule_ActivityDialogFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    // The dialog model depends on activityDialogProvider, so it has to come after that line.
    this.provideActivityDialogModelProvider = DoubleCheck.provider(ModelModule_ProvideActivityDialogModelFactory.create(modelModuleParam, seedInstanceProvider, provideSharedPreferencesProvider, activityDialogProvider));
    this.orderStateProvider = DoubleCheck.provider(ApiModule_OrderStateFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    // Same ordering rule: orderStateProvider is assigned on the line above.
    this.provideOrderStateModelProvider = DoubleCheck.provider(ModelModule_ProvideOrderStateModelFactory.create(modelModuleParam, orderStateProvider, provideDatabaseMainProvider));
    this.provideThirdPartyAuthModelProvider = DoubleCheck.provider(ModelModule_ProvideThirdPartyAuthModelFactory.create(modelModuleParam, seedInstanceProvider, provideDatabaseMainProvider, provideSharedPreferencesProvider));
    // Aggregates almost every model, so it has to stay after all of them. That includes the
    // invite, dialog, order-state and third-party-auth models assigned earlier in this method.
    // Moving it higher would capture null providers.
    this.provideCacheModelProvider = DoubleCheck.provider(ModelModule_ProvideCacheModelFactory.create(modelModuleParam, provideUserModuleProvider, provideHomeDataCacheModelProvider, provideUsageCacheModelProvider, provideUserRewardModelProvider, provideCashRewardModelProvider, provideTrafficPoolModelProvider, provideInviteRewardModelProvider, provideActivityDialogModelProvider, provideUpdateModelProvider, provideActivityCenterModelProvider, provideWalletModelProvider, provideOrderStateModelProvider, provideThirdPartyAuthModelProvider, provideActivityRewardModelProvider));
    this.quickLoginProvider = DoubleCheck.provider(ApiModule_QuickLoginFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    this.requestUserProfileProvider = DoubleCheck.provider(ApiModule_RequestUserProfileFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    this.loginhProvider = DoubleCheck.provider(ApiModule_LoginhFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    // Depends only on the application instance, not on any API or model provider.
    this.provideQuickLoginUtilsProvider = DoubleCheck.provider(ToolsModule_ProvideQuickLoginUtilsFactory.create(toolsModuleParam, seedInstanceProvider));
    this.unRegisterProvider = DoubleCheck.provider(ApiModule_UnRegisterFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    this.storeListProvider = DoubleCheck.provider(ApiModule_StoreListFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    this.storeBuyProvider = DoubleCheck.provider(ApiModule_StoreBuyFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    this.lieXiongEncryptProvider = DoubleCheck.provider(ApiModule_LieXiongEncryptFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    this.lieXiongAccessTokenProvider = DoubleCheck.provider(ApiModule_LieXiongAccessTokenFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
    // Unlike the other API bindings, this Retrofit instance is built from the HTTP client alone,
    // without a URL, user or location provider.
    this.provideRetrofitLieXiongProvider = DoubleCheck.provider(ApiModule_ProvideRetrofitLieXiongFactory.create(apiModuleParam, okHttpClientProvider));
    // Must follow the Retrofit provider above, which it wraps.
    this.provideApiClientLieXiongProvider = DoubleCheck.provider(ApiModule_ProvideApiClientLieXiongFactory.create(apiModuleParam, provideRetrofitLieXiongProvider));
    this.secureAuthProvider = DoubleCheck.provider(ApiModule_SecureAuthFactory.create(apiModuleParam, okHttpClientProvider, RemoteUrlProvider, provideUserModuleProvider, provideLocationModelProvider, seedInstanceProvider));
  }

  /**
   * Performs the field injection for the application object and returns the same instance it was
   * given. The shared preferences value is fetched here, when inject runs, not when the component
   * is created.
   */
  private MainApplication injectMainApplication(MainApplication instance) {
    MainApplication_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    MainApplication_MembersInjector.injectBroadcastReceiverInjector(instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    MainApplication_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    MainApplication_MembersInjector.injectUserModel(instance, provideUserModuleProvider);
    MainApplication_MembersInjector.injectNavigator(instance, navigatorProvider);
    return instance;
  }

  /**
   * The two stages run in a fixed order. initialize assigns the providers that initialize2 passes
   * into its factories, so swapping the calls would wire null providers.
   */
  private DaggerAppComponent(final ToolsModule toolsModuleParam,
      final ModelModule modelModuleParam, final ApiModule apiModuleParam,
      final DatabaseModule databaseModuleParam, final ConfigModule configModuleParam,
      final MainApplication seedInstanceParam) {
    this.seedInstance = seedInstanceParam;
    initialize(toolsModuleParam, modelModuleParam, apiModuleParam, databaseModuleParam, configModuleParam, seedInstanceParam);
    initialize2(toolsModuleParam, modelModuleParam, apiModuleParam, databaseModuleParam, configModuleParam, seedInstanceParam);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MainApplication instance) {
    // The returned instance is the argument itself, so it is not needed here.
    injectMainApplication(instance);
  }

  /**
   * This is the per-activity scope for one YouthModePwdActivity. It holds the seeded activity and
   * the builder provider for YouthModePwdFragment, which no other scope provides. As a non-static
   * inner class it reads the outer component's providers directly.
   *
   * Per-activity child component for YouthModePwdActivity; its providers live only as long as this
   * subcomponent does.
   */
  private final class YouthModePwdActivitySubcomponentImpl
      implements AppModule_PermissionYouthModePwdActivityInjector.YouthModePwdActivitySubcomponent {
    private Provider<YouthModePwdActivity> seedInstanceProvider;

    private Provider<Activity> activityProvider;

    private Provider<YouthModePwdActivityModule_YouthModePwdFragmentInjector.YouthModePwdFragmentSubcomponent.Builder> youthModePwdFragmentSubcomponentBuilderProvider;

    /**
     * Builds a new dispatching injector on every call. The second map is empty, so only the
     * class-keyed factories can be looked up.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private YouthModePwdActivitySubcomponentImpl(YouthModePwdActivity activity) {
      initialize(activity);
    }

    // Maps each injectable class to the provider of its subcomponent builder.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The size hint of 39 equals the number of put calls below. Keep them in step when adding or
      // removing an entry. A repeated key replaces the earlier entry rather than adding a second
      // one, so each class may appear only once.
      MapBuilder mapBuilder = MapBuilder.newMapBuilder(39);
      mapBuilder.put(SplashActivity.class, splashActivitySubcomponentBuilderProvider);
      mapBuilder.put(MessageCenterActivity.class, messageCenterActivitySubcomponentBuilderProvider);
      mapBuilder.put(MainActivity.class, mainActivitySubcomponentBuilderProvider);
      mapBuilder.put(ActivatingActivity.class, activatingActivitySubcomponentBuilderProvider);
      mapBuilder.put(ActivatedActivity.class, activatedActivitySubcomponentBuilderProvider);
      mapBuilder.put(WayToActiveActivity.class, wayToActiveActivitySubcomponentBuilderProvider);
      mapBuilder.put(FreeTrafficActivity.class, freeTrafficActivitySubcomponentBuilderProvider);
      mapBuilder.put(FeedbackActivity.class, feedbackActivitySubcomponentBuilderProvider);
      mapBuilder.put(FeedbackListActivity.class, feedbackListActivitySubcomponentBuilderProvider);
      mapBuilder.put(FeedbackDetailsActivity.class, feedbackDetailsActivitySubcomponentBuilderProvider);
      mapBuilder.put(ServiceVerifyCodeActivity.class, serviceVerifyCodeActivitySubcomponentBuilderProvider);
      mapBuilder.put(UserRewardActivity.class, userRewardActivitySubcomponentBuilderProvider);
      mapBuilder.put(TrafficPoolActivity.class, trafficPoolActivitySubcomponentBuilderProvider);
      mapBuilder.put(CashRewardActivity.class, cashRewardActivitySubcomponentBuilderProvider);
      mapBuilder.put(CashRewardDetailActivity.class, cashRewardDetailActivitySubcomponentBuilderProvider);
      mapBuilder.put(AuthActivity.class, authActivitySubcomponentBuilderProvider);
      mapBuilder.put(SimActiveH5Activity.class, simActiveH5ActivitySubcomponentBuilderProvider);
      mapBuilder.put(MasterWebActivity.class, masterWebActivitySubcomponentBuilderProvider);
      mapBuilder.put(LoginActivity.class, loginActivitySubcomponentBuilderProvider);
      mapBuilder.put(ServicesActivity.class, servicesActivitySubcomponentBuilderProvider);
      mapBuilder.put(MineSettingsActivity.class, mineSettingsActivitySubcomponentBuilderProvider);
      mapBuilder.put(InviteActivity.class, inviteActivitySubcomponentBuilderProvider);
      mapBuilder.put(InviteRewardActivity.class, inviteRewardActivitySubcomponentBuilderProvider);
      mapBuilder.put(ActivityCenterActivity.class, activityCenterActivitySubcomponentBuilderProvider);
      mapBuilder.put(QuickLoginGuideActivity.class, quickLoginGuideActivitySubcomponentBuilderProvider);
      mapBuilder.put(UnregisterActivity.class, unregisterActivitySubcomponentBuilderProvider);
      mapBuilder.put(BindPhoneActivity.class, bindPhoneActivitySubcomponentBuilderProvider);
      mapBuilder.put(WebActivity.class, webActivitySubcomponentBuilderProvider);
      mapBuilder.put(RewardVideoActivity.class, rewardVideoActivitySubcomponentBuilderProvider);
      mapBuilder.put(WalletActivity.class, walletActivitySubcomponentBuilderProvider);
      mapBuilder.put(CoinStoreActivity.class, coinStoreActivitySubcomponentBuilderProvider);
      mapBuilder.put(OrderStateActivity.class, orderStateActivitySubcomponentBuilderProvider);
      mapBuilder.put(SecurityAuthActivity.class, securityAuthActivitySubcomponentBuilderProvider);
      mapBuilder.put(SecurityAuthManagerActivity.class, securityAuthManagerActivitySubcomponentBuilderProvider);
      mapBuilder.put(PersonalRecommendActivity.class, personalRecommendActivitySubcomponentBuilderProvider);
      mapBuilder.put(PermissionCenterActivity.class, permissionCenterActivitySubcomponentBuilderProvider);
      mapBuilder.put(YouthModeActivity.class, youthModeActivitySubcomponentBuilderProvider);
      mapBuilder.put(YouthModePwdActivity.class, youthModePwdActivitySubcomponentBuilderProvider);
      mapBuilder.put(YouthModePwdFragment.class, youthModePwdFragmentSubcomponentBuilderProvider);
      return mapBuilder.build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final YouthModePwdActivity activity) {
      // Each get() returns a new builder, so every fragment gets its own builder and subcomponent.
      // A builder carries its seedInstance, so sharing one across fragments would let a later seed
      // overwrite an earlier one before build.
      youthModePwdFragmentSubcomponentBuilderProvider =
          new Provider<
              YouthModePwdActivityModule_YouthModePwdFragmentInjector.YouthModePwdFragmentSubcomponent.Builder>() {
            @Override
            public YouthModePwdActivityModule_YouthModePwdFragmentInjector.YouthModePwdFragmentSubcomponent.Builder
                get() {
              return new YouthModePwdFragmentSubcomponentBuilder();
            }
          };

      // The activity is wrapped in a DoubleCheck provider so every get() returns the same seeded
      // YouthModePwdActivity. The fragment injection below reads this provider three times and
      // relies on parentActivity, activityContext and activity all being that one object.
      // initialize must run before any inject call, or those reads would fail.
      activityProvider =
          DoubleCheck.provider(
              (Provider) (seedInstanceProvider = InstanceFactory.create(activity)));
    }

    /**
     * Returns the same activity it was given. inject ignores the return value.
     */
    private YouthModePwdActivity injectYouthModePwdActivity(YouthModePwdActivity activity) {
      // Base activity fields are set before fields declared on YouthModePwdActivity.
      BaseActivity_MembersInjector.injectSharedPreferences(
          activity, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectOnlineConfigModel(
          activity, provideOnlineConfigModelProvider.get());
      // This gives the activity the fragment injector for this scope. Fragments it hosts are
      // looked up in the map built by getMapOfClassOfAndProviderOfFactoryOf, which includes
      // YouthModePwdFragment.
      YouthModePwdActivity_MembersInjector.injectFragmentInjector(
          activity, getDispatchingAndroidInjectorOfFragment());
      return activity;
    }

    @Override
    public void inject(YouthModePwdActivity activity) {
      injectYouthModePwdActivity(activity);
    }

    /**
     * This builder is created fresh by the provider in initialize for each fragment. It must be
     * seeded exactly with a non-null fragment before build.
     */
    private final class YouthModePwdFragmentSubcomponentBuilder
        extends YouthModePwdActivityModule_YouthModePwdFragmentInjector.YouthModePwdFragmentSubcomponent.Builder {
      private YouthModePwdFragment seedInstance;

      @Override
      public YouthModePwdActivityModule_YouthModePwdFragmentInjector.YouthModePwdFragmentSubcomponent build() {
        // Throws if seedInstance was never called, so build() cannot create a subcomponent with no
        // fragment to inject.
        Preconditions.checkBuilderRequirement(seedInstance, YouthModePwdFragment.class);
        return new YouthModePwdFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(YouthModePwdFragment seedInstance) {
        // A null fragment is rejected here, when it is seeded, rather than later during injection.
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * This is the scope for one YouthModePwdFragment. It is nested inside the activity scope so it
     * can reach that scope's activityProvider.
     */
    private final class YouthModePwdFragmentSubcomponentImpl
        implements
            YouthModePwdActivityModule_YouthModePwdFragmentInjector.YouthModePwdFragmentSubcomponent {
      /**
       * The fragment argument is not stored. Everything injected comes from the enclosing activity
       * scope and the outer component.
       */
      private YouthModePwdFragmentSubcomponentImpl(YouthModePwdFragment fragment) {}

      private YouthModePwdFragment injectYouthModePwdFragment(YouthModePwdFragment fragment) {
        // Fields declared on the base fragment class are set before those on YouthModePwdFragment.
        // A subclass setter can therefore rely on the base fields already being filled.
        BaseV4Fragment_MembersInjector.injectParentActivity(
            fragment, YouthModePwdActivitySubcomponentImpl.this.activityProvider.get());
        BaseV4Fragment_MembersInjector.injectActivityContext(
            fragment, YouthModePwdActivitySubcomponentImpl.this.activityProvider.get());
        // Shared preferences go to two separate fields, one on the base class and one on the
        // fragment class. Both are read from the same provider, so dropping either call leaves
        // that class's field unset.
        BaseV4Fragment_MembersInjector.injectSharedPreferences(
            fragment, provideSharedPreferencesProvider.get());
        // This is the same instance as parentActivity and activityContext, through the shared
        // activityProvider.
        YouthModePwdFragment_MembersInjector.injectActivity(
            fragment, YouthModePwdActivitySubcomponentImpl.this.activityProvider.get());
        YouthModePwdFragment_MembersInjector.injectSharedPreferences(
            fragment, provideSharedPreferencesProvider.get());
        return fragment;
      }

      @Override
      public void inject(YouthModePwdFragment fragment) {
        injectYouthModePwdFragment(fragment);
      }
    }
  }

  /**
   * This builds the activity scope for one YouthModePwdActivity. seedInstance must be called with
   * a non-null activity before build.
   */
  private final class YouthModePwdActivitySubcomponentBuilder
      extends AppModule_PermissionYouthModePwdActivityInjector.YouthModePwdActivitySubcomponent
          .Builder {
    private YouthModePwdActivity seedInstance;

    @Override
    public AppModule_PermissionYouthModePwdActivityInjector.YouthModePwdActivitySubcomponent
        build() {
      // Throws if seedInstance was never called before build().
      Preconditions.checkBuilderRequirement(seedInstance, YouthModePwdActivity.class);
      return new YouthModePwdActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(YouthModePwdActivity seedInstance) {
      // A null activity is rejected when it is seeded, so the subcomponent constructor never
      // receives null.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * This is the scope for one YouthModeActivity. It has no fragment builders and no seeded state
   * of its own.
   */
  private final class YouthModeActivitySubcomponentImpl
      implements AppModule_PermissionYouthModeActivityInjector.YouthModeActivitySubcomponent {
    /**
     * No per-activity state is kept. Every dependency comes from the outer component's providers,
     * so the argument is unused.
     */
    private YouthModeActivitySubcomponentImpl(YouthModeActivity activity) {}

    private YouthModeActivity injectYouthModeActivity(YouthModeActivity activity) {
      // Base activity fields are set first, then the YouthModeActivity fields below.
      BaseActivity_MembersInjector.injectSharedPreferences(
          activity, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectOnlineConfigModel(
          activity, provideOnlineConfigModelProvider.get());
      // This is a second shared preferences field on the subclass. It is filled from the same
      // provider as the base field above.
      YouthModeActivity_MembersInjector.injectSharedPreferences(
          activity, provideSharedPreferencesProvider.get());
      YouthModeActivity_MembersInjector.injectNavigator(activity, navigatorProvider.get());
      return activity;
    }

    @Override
    public void inject(YouthModeActivity activity) {
      injectYouthModeActivity(activity);
    }
  }

  /**
   * seedInstance must be called with a non-null activity before build. Otherwise build throws.
   */
  private final class YouthModeActivitySubcomponentBuilder
      extends AppModule_PermissionYouthModeActivityInjector.YouthModeActivitySubcomponent.Builder {
    private YouthModeActivity seedInstance;

    @Override
    public AppModule_PermissionYouthModeActivityInjector.YouthModeActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, YouthModeActivity.class);
      return new YouthModeActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(YouthModeActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

    /**
     * Collects the activity before build(). The same builder-then-impl shape is repeated for every
     * activity type below.
     */
    private final class SecurityAuthActivitySubcomponentBuilder extends AppModule_SecurityAuthActivityInjector.SecurityAuthActivitySubcomponent.Builder {
        private SecurityAuthActivity seedInstance;

        @Override
        public AppModule_SecurityAuthActivityInjector.SecurityAuthActivitySubcomponent build() {
            // build() throws if seedInstance(...) was never called, so a subcomponent never exists
            // without its activity.
            Preconditions.checkBuilderRequirement(seedInstance, SecurityAuthActivity.class);
            return new SecurityAuthActivitySubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(SecurityAuthActivity securityAuthActivity) {
            // Null is rejected here, at the point it is passed in, rather than later in build().
            this.seedInstance = Preconditions.checkNotNull(securityAuthActivity);
        }
    }

    /**
     * Holds no state of its own. Every dependency is read from the outer component's providers
     * when inject runs.
     */
    private final class SecurityAuthActivitySubcomponentImpl implements AppModule_SecurityAuthActivityInjector.SecurityAuthActivitySubcomponent {
        private SecurityAuthActivitySubcomponentImpl(SecurityAuthActivity securityAuthActivity) {
        }

        @Override
        public void inject(SecurityAuthActivity securityAuthActivity) {
            injectSecurityAuthActivity(securityAuthActivity);
        }

        /**
         * Base-class fields are set before SecurityAuthActivity's own fields, so the subclass
         * members see supertype state already in place. Keep that order when adding fields.
         */
        private SecurityAuthActivity injectSecurityAuthActivity(SecurityAuthActivity instance) {
            // Every get() happens at injection time, so each activity receives whatever its
            // provider yields at that moment.
            BaseFragmentActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
            BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(instance, provideOnlineConfigModelProvider.get());
            // From here on, the fields belong to SecurityAuthActivity. Each must match a member
            // injector the activity declares, or this will not compile.
            SecurityAuthActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
            SecurityAuthActivity_MembersInjector.injectUserModel(instance, provideUserModuleProvider.get());
            SecurityAuthActivity_MembersInjector.injectLieXiongAccessToken(instance, lieXiongAccessTokenProvider.get());
            SecurityAuthActivity_MembersInjector.injectLieXiongApiClient(instance, provideApiClientLieXiongProvider.get());
            SecurityAuthActivity_MembersInjector.injectToastHelper(instance, provideToastHelperProvider.get());
            SecurityAuthActivity_MembersInjector.injectSecureAuth(instance, secureAuthProvider.get());
            SecurityAuthActivity_MembersInjector.injectThirdPartyAuthModel(instance, provideThirdPartyAuthModelProvider.get());
            return instance;
        }

        /**
         * Gives the activity an injector for its fragments. It is built from the same class-keyed
         * map as the other activities, with an empty second map.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }
    }

    private final class SecurityAuthManagerActivitySubcomponentBuilder extends AppModule_SecurityAuthManagerActivityInjector.SecurityAuthManagerActivitySubcomponent.Builder {
        private SecurityAuthManagerActivity seedInstance;

        @Override
        public AppModule_SecurityAuthManagerActivityInjector.SecurityAuthManagerActivitySubcomponent build() {
            // Same rule as the other builders: building without an activity throws.
            Preconditions.checkBuilderRequirement(seedInstance, SecurityAuthManagerActivity.class);
            return new SecurityAuthManagerActivitySubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(SecurityAuthManagerActivity securityAuthManagerActivity) {
            this.seedInstance = Preconditions.checkNotNull(securityAuthManagerActivity);
        }
    }

    private final class SecurityAuthManagerActivitySubcomponentImpl implements AppModule_SecurityAuthManagerActivityInjector.SecurityAuthManagerActivitySubcomponent {
        private SecurityAuthManagerActivitySubcomponentImpl(SecurityAuthManagerActivity securityAuthManagerActivity) {
        }

        @Override
        public void inject(SecurityAuthManagerActivity securityAuthManagerActivity) {
            injectSecurityAuthManagerActivity(securityAuthManagerActivity);
        }

        /**
         * Same ordering rule: BaseFragmentActivity fields first, then this activity's user model,
         * third-party auth model and database.
         */
        private SecurityAuthManagerActivity injectSecurityAuthManagerActivity(SecurityAuthManagerActivity instance) {
            BaseFragmentActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
            BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(instance, provideOnlineConfigModelProvider.get());
            SecurityAuthManagerActivity_MembersInjector.injectUserModel(instance, provideUserModuleProvider.get());
            SecurityAuthManagerActivity_MembersInjector.injectThirdPartyAuthModel(instance, provideThirdPartyAuthModelProvider.get());
            SecurityAuthManagerActivity_MembersInjector.injectDatabase(instance, provideDatabaseMainProvider.get());
            return instance;
        }

        /**
         * Identical to the SecurityAuthActivity version, so both activities receive fragment
         * injectors over the same map.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }
    }

    private final class PersonalRecommendActivitySubcomponentBuilder extends AppModule_PersonalRecommendActivityInjector.PersonalRecommendActivitySubcomponent.Builder {
        private PersonalRecommendActivity seedInstance;

        @Override
        public AppModule_PersonalRecommendActivityInjector.PersonalRecommendActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, PersonalRecommendActivity.class);
            return new PersonalRecommendActivitySubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(PersonalRecommendActivity personalRecommendActivity) {
            this.seedInstance = Preconditions.checkNotNull(personalRecommendActivity);
        }
    }

    private final class PersonalRecommendActivitySubcomponentImpl implements AppModule_PersonalRecommendActivityInjector.PersonalRecommendActivitySubcomponent {
        private PersonalRecommendActivitySubcomponentImpl(PersonalRecommendActivity personalRecommendActivity) {
        }

        @Override
        public void inject(PersonalRecommendActivity personalRecommendActivity) {
            injectPersonalRecommendActivity(personalRecommendActivity);
        }

        /**
         * This activity extends BaseActivity rather than BaseFragmentActivity, so no fragment
         * injector is set.
         */
        private PersonalRecommendActivity injectPersonalRecommendActivity(PersonalRecommendActivity instance) {
            BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
            BaseActivity_MembersInjector.injectOnlineConfigModel(instance, provideOnlineConfigModelProvider.get());
            // The subclass declares its own SharedPreferences field, separate from the one in
            // BaseActivity. Both are filled from the same provider with separate get() calls.
            PersonalRecommendActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
            return instance;
        }
    }

    private final class PermissionCenterActivitySubcomponentBuilder extends AppModule_PermissionCenterActivityInjector.PermissionCenterActivitySubcomponent.Builder {
        private PermissionCenterActivity seedInstance;

        @Override
        public AppModule_PermissionCenterActivityInjector.PermissionCenterActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, PermissionCenterActivity.class);
            return new PermissionCenterActivitySubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(PermissionCenterActivity permissionCenterActivity) {
            this.seedInstance = Preconditions.checkNotNull(permissionCenterActivity);
        }
    }

    private final class PermissionCenterActivitySubcomponentImpl implements AppModule_PermissionCenterActivityInjector.PermissionCenterActivitySubcomponent {
        private PermissionCenterActivitySubcomponentImpl(PermissionCenterActivity permissionCenterActivity) {
        }

        @Override
        public void inject(PermissionCenterActivity permissionCenterActivity) {
            injectPermissionCenterActivity(permissionCenterActivity);
        }

        /**
         * BaseActivity fields first, then the navigator. No fragment injector is set, matching
         * PersonalRecommendActivity.
         */
        private PermissionCenterActivity injectPermissionCenterActivity(PermissionCenterActivity instance) {
            BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
            BaseActivity_MembersInjector.injectOnlineConfigModel(instance, provideOnlineConfigModelProvider.get());
            PermissionCenterActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
            return instance;
        }
    }

  /**
   * One instance per OrderStateActivity object, seeded with that activity. It also owns the
   * builder for OrderStateFragment subcomponents, so every fragment injected through it sees this
   * activity as its parent.
   *
   * Unlike the other activities, this subcomponent keeps per-activity providers, including a
   * builder for the fragment subcomponent it hosts.
   */
  private final class OrderStateActivitySubcomponentImpl
      implements AppModule_OrderStateActivityInjector.OrderStateActivitySubcomponent {
        private Provider<Activity> activityProvider;
        private Provider<OrderStateActivityModule_OrderStateFragmentInjector.OrderStateFragmentSubcomponent.Builder> orderStateFragmentSubcomponentBuilderProvider;
        private Provider<OrderStateActivity> seedInstanceProvider;

        /**
         * Same fragment-injector construction as the other subcomponents, over the map from
         * getMapOfClassOfAndProviderOfFactoryOf().
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

    // Maps every injectable activity and fragment class to the provider of its injector factory.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The size hint of 39 equals the number of put calls below: 38 activities plus
      // OrderStateFragment. Keep it in step when adding or removing entries. Each raw (Provider)
      // cast lets a provider of a concrete subcomponent builder be stored as a provider of
      // AndroidInjector.Factory. This is unchecked, so a provider placed under the wrong class
      // only fails when it is used. dagger.android looks entries up by exact class, so a subclass
      // of any activity here needs its own entry.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(39)
          .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
          .put(MessageCenterActivity.class,
              (Provider) messageCenterActivitySubcomponentBuilderProvider)
          .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
          .put(ActivatingActivity.class,
              (Provider) activatingActivitySubcomponentBuilderProvider)
          .put(ActivatedActivity.class,
              (Provider) activatedActivitySubcomponentBuilderProvider)
          .put(WayToActiveActivity.class,
              (Provider) wayToActiveActivitySubcomponentBuilderProvider)
          .put(FreeTrafficActivity.class,
              (Provider) freeTrafficActivitySubcomponentBuilderProvider)
          .put(FeedbackActivity.class,
              (Provider) feedbackActivitySubcomponentBuilderProvider)
          .put(FeedbackListActivity.class,
              (Provider) feedbackListActivitySubcomponentBuilderProvider)
          .put(FeedbackDetailsActivity.class,
              (Provider) feedbackDetailsActivitySubcomponentBuilderProvider)
          .put(ServiceVerifyCodeActivity.class,
              (Provider) serviceVerifyCodeActivitySubcomponentBuilderProvider)
          .put(UserRewardActivity.class,
              (Provider) userRewardActivitySubcomponentBuilderProvider)
          .put(TrafficPoolActivity.class,
              (Provider) trafficPoolActivitySubcomponentBuilderProvider)
          .put(CashRewardActivity.class,
              (Provider) cashRewardActivitySubcomponentBuilderProvider)
          .put(CashRewardDetailActivity.class,
              (Provider) cashRewardDetailActivitySubcomponentBuilderProvider)
          .put(AuthActivity.class, (Provider) authActivitySubcomponentBuilderProvider)
          .put(SimActiveH5Activity.class, (Provider) simActiveH5ActivitySubcomponentBuilderProvider)
          .put(MasterWebActivity.class, (Provider) masterWebActivitySubcomponentBuilderProvider)
          .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
          .put(ServicesActivity.class,
              (Provider) servicesActivitySubcomponentBuilderProvider)
          .put(MineSettingsActivity.class,
              (Provider) mineSettingsActivitySubcomponentBuilderProvider)
          .put(InviteActivity.class, (Provider) inviteActivitySubcomponentBuilderProvider)
          .put(InviteRewardActivity.class,
              (Provider) inviteRewardActivitySubcomponentBuilderProvider)
          .put(ActivityCenterActivity.class,
              (Provider) activityCenterActivitySubcomponentBuilderProvider)
          .put(QuickLoginGuideActivity.class,
              (Provider) quickLoginGuideActivitySubcomponentBuilderProvider)
          .put(UnregisterActivity.class,
              (Provider) unregisterActivitySubcomponentBuilderProvider)
          .put(BindPhoneActivity.class,
              (Provider) bindPhoneActivitySubcomponentBuilderProvider)
          .put(WebActivity.class, (Provider) webActivitySubcomponentBuilderProvider)
          .put(RewardVideoActivity.class,
              (Provider) rewardVideoActivitySubcomponentBuilderProvider)
          .put(WalletActivity.class, (Provider) walletActivitySubcomponentBuilderProvider)
          .put(CoinStoreActivity.class,
              (Provider) coinStoreActivitySubcomponentBuilderProvider)
          .put(OrderStateActivity.class,
              (Provider) orderStateActivitySubcomponentBuilderProvider)
          .put(SecurityAuthActivity.class,
              (Provider) securityAuthActivitySubcomponentBuilderProvider)
          .put(SecurityAuthManagerActivity.class,
              (Provider) securityAuthManagerActivitySubcomponentBuilderProvider)
          .put(PersonalRecommendActivity.class,
              (Provider) personalRecommendActivitySubcomponentBuilderProvider)
          .put(PermissionCenterActivity.class,
              (Provider) permissionCenterActivitySubcomponentBuilderProvider)
          .put(YouthModeActivity.class,
              (Provider) youthModeActivitySubcomponentBuilderProvider)
          .put(YouthModePwdActivity.class,
              (Provider) youthModePwdActivitySubcomponentBuilderProvider)
          .put(OrderStateFragment.class,
              (Provider) orderStateFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * The order matters. seedInstanceProvider is read when activityProvider is built, so assigning
     * it second would hand DoubleCheck a null delegate.
     */
    private void initialize(final OrderStateActivity seedInstance) {
      this.orderStateFragmentSubcomponentBuilderProvider =
          new Provider<
              OrderStateActivityModule_OrderStateFragmentInjector
                  .OrderStateFragmentSubcomponent.Builder>() {
            @Override
            public OrderStateActivityModule_OrderStateFragmentInjector
                    .OrderStateFragmentSubcomponent.Builder
                get() {
              // A new builder is returned on every get(). Each OrderStateFragment therefore gets
              // its own builder and its own seed, and two fragments never overwrite each other's
              // seed.
              return new OrderStateFragmentSubcomponentBuilder();
            }
          };
      // The seed was already checked non-null by the builder, so this provider always returns that
      // same activity object.
      this.seedInstanceProvider = InstanceFactory.create(seedInstance);
      // Memoized, so every get() yields the seeded activity. The fragment's parent activity and
      // its activity context are therefore one object.
      this.activityProvider =
          DoubleCheck.provider(
              (Provider) seedInstanceProvider);
    }

    /**
     * Only the members declared on the base fragment activity are filled here. Providers are read
     * on each call, so whether two activities share a value depends on how those app-level
     * providers are scoped.
     */
    private OrderStateActivity injectOrderStateActivity(OrderStateActivity instance) {
      BaseFragmentActivity_MembersInjector.injectSharedPreferences(
          instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(
          instance, DaggerAppComponent.this.provideOnlineConfigModelProvider.get());
      return instance;
    }

    /**
     * One builder serves exactly one fragment. seedInstance must be called before build.
     */
    private final class OrderStateFragmentSubcomponentBuilder
        extends OrderStateActivityModule_OrderStateFragmentInjector
            .OrderStateFragmentSubcomponent.Builder {
      private OrderStateFragment seedInstance;

      @Override
      public OrderStateActivityModule_OrderStateFragmentInjector
              .OrderStateFragmentSubcomponent
          build() {
        // Throws IllegalStateException naming OrderStateFragment if build is called before
        // seedInstance.
        Preconditions.checkBuilderRequirement(seedInstance, OrderStateFragment.class);
        return new OrderStateFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(OrderStateFragment instance) {
        // A null fragment is rejected here with NullPointerException, so build never sees an
        // explicit null.
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Holds no state of its own. Everything it injects comes from the enclosing activity
     * subcomponent or from the app component.
     */
    private final class OrderStateFragmentSubcomponentImpl
        implements OrderStateActivityModule_OrderStateFragmentInjector
            .OrderStateFragmentSubcomponent {
      /**
       * The seed is accepted but not stored. Injection uses the instance passed to inject(), not
       * this one.
       */
      private OrderStateFragmentSubcomponentImpl(OrderStateFragment seedInstance) {}

      /**
       * Base-class members are set first, then the members declared on OrderStateFragment. Both
       * parent activity and activity context receive the same activity from activityProvider.
       * Every other value is fetched from an app-level provider each time a fragment is injected.
       */
      private OrderStateFragment injectOrderStateFragment(OrderStateFragment instance) {
        BaseV4Fragment_MembersInjector.injectParentActivity(
            instance, OrderStateActivitySubcomponentImpl.this.activityProvider.get());
        BaseV4Fragment_MembersInjector.injectActivityContext(
            instance, OrderStateActivitySubcomponentImpl.this.activityProvider.get());
        BaseV4Fragment_MembersInjector.injectSharedPreferences(
            instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
        OrderStateFragment_MembersInjector.injectUserModel(
            instance, DaggerAppComponent.this.provideUserModuleProvider.get());
        OrderStateFragment_MembersInjector.injectOrderStateModel(
            instance, DaggerAppComponent.this.provideOrderStateModelProvider.get());
        OrderStateFragment_MembersInjector.injectNavigator(
            instance, DaggerAppComponent.this.navigatorProvider.get());
        OrderStateFragment_MembersInjector.injectDatabase(
            instance, DaggerAppComponent.this.provideDatabaseMainProvider.get());
        OrderStateFragment_MembersInjector.injectToastHelper(
            instance, DaggerAppComponent.this.provideToastHelperProvider.get());
        OrderStateFragment_MembersInjector.injectLieXiongAccessToken(
            instance, DaggerAppComponent.this.lieXiongAccessTokenProvider.get());
        OrderStateFragment_MembersInjector.injectLieXiongApiClient(
            instance, DaggerAppComponent.this.provideApiClientLieXiongProvider.get());
        OrderStateFragment_MembersInjector.injectOnlineConfigModel(
            instance, DaggerAppComponent.this.provideOnlineConfigModelProvider.get());
        return instance;
      }

      /**
       * Fields are injected in place on the given fragment, so the returned instance is not needed
       * here.
       */
      @Override
      public void inject(OrderStateFragment orderStateFragment) {
        injectOrderStateFragment(orderStateFragment);
      }
    }

    /**
     * initialize must run before inject. Both activity and fragment injection read
     * activityProvider, and fragment builders come from the provider set up there.
     */
    private OrderStateActivitySubcomponentImpl(OrderStateActivity seedInstance) {
      initialize(seedInstance);
    }

    /**
     * Injects the given activity in place. The seed passed to the builder is not consulted here;
     * it only backs activityProvider for this activity's fragments.
     */
    @Override
    public void inject(OrderStateActivity orderStateActivity) {
      injectOrderStateActivity(orderStateActivity);
    }
  }

  /**
   * One builder per OrderStateActivity. Like the fragment builder, seedInstance must be called
   * before build, and the same instance then backs the whole subcomponent.
   */
  private final class OrderStateActivitySubcomponentBuilder
      extends AppModule_OrderStateActivityInjector.OrderStateActivitySubcomponent.Builder {
    private OrderStateActivity seedInstance;

    @Override
    public AppModule_OrderStateActivityInjector.OrderStateActivitySubcomponent
        build() {
      // Throws IllegalStateException naming OrderStateActivity if no seed was supplied.
      Preconditions.checkBuilderRequirement(seedInstance, OrderStateActivity.class);
      return new OrderStateActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(OrderStateActivity instance) {
      // Rejects a null activity with NullPointerException at seeding time rather than at build.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the coin store subcomponent. Holds the activity only long enough for build() to
   * check that seedInstance was called.
   */
  private final class CoinStoreActivitySubcomponentBuilder
      extends AppModule_CoinStoreActivityInjector.CoinStoreActivitySubcomponent.Builder {
    private CoinStoreActivity seedInstance;

    @Override
    public AppModule_CoinStoreActivityInjector.CoinStoreActivitySubcomponent build() {
      // Throws if seedInstance was never called, so a subcomponent is never built without its
      // activity.
      Preconditions.checkBuilderRequirement(seedInstance, CoinStoreActivity.class);
      return new CoinStoreActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(CoinStoreActivity seedInstance) {
      // Rejects null at once, so the failure points at the caller that passed it rather than
      // surfacing later in build().
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class CoinStoreActivitySubcomponentImpl
      implements AppModule_CoinStoreActivityInjector.CoinStoreActivitySubcomponent {
    /**
     * The activity is accepted for the factory contract but not stored; injection works on the
     * instance passed to inject.
     */
    private CoinStoreActivitySubcomponentImpl(CoinStoreActivity activity) {
    }

    /**
     * Base-class fields are set first, then the subclass fields. Each field gets its own get()
     * call, so the two OnlineConfigModel fields are filled separately.
     */
    private CoinStoreActivity injectCoinStoreActivity(CoinStoreActivity instance) {
      // Fields set in this method stay unset until inject runs, so the activity must not read them
      // before calling it.
      BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectOnlineConfigModel(instance, provideOnlineConfigModelProvider.get());
      CoinStoreActivity_MembersInjector.injectUserModel(instance, provideUserModuleProvider.get());
      CoinStoreActivity_MembersInjector.injectStoreList(instance, storeListProvider.get());
      CoinStoreActivity_MembersInjector.injectStoreBuy(instance, storeBuyProvider.get());
      CoinStoreActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      CoinStoreActivity_MembersInjector.injectLieXiongEncrypt(instance, lieXiongEncryptProvider.get());
      CoinStoreActivity_MembersInjector.injectToastHelper(instance, provideToastHelperProvider.get());
      // CoinStoreActivity declares its own OnlineConfigModel field besides the one in
      // BaseActivity; both must be filled.
      CoinStoreActivity_MembersInjector.injectOnlineConfigModel(instance, provideOnlineConfigModelProvider.get());
      CoinStoreActivity_MembersInjector.injectWallet(instance, walletProvider.get());
      return instance;
    }

    @Override
    public void inject(CoinStoreActivity coinStoreActivity) {
      injectCoinStoreActivity(coinStoreActivity);
    }
  }

  private final class WalletActivitySubcomponentBuilder
      extends AppModule_WalletActivityInjector.WalletActivitySubcomponent.Builder {
    private WalletActivity seedInstance;

    @Override
    public AppModule_WalletActivityInjector.WalletActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, WalletActivity.class);
      return new WalletActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(WalletActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class WalletActivitySubcomponentImpl
      implements AppModule_WalletActivityInjector.WalletActivitySubcomponent {
    private WalletActivitySubcomponentImpl(WalletActivity activity) {
    }

    /**
     * Same pattern as the coin store: BaseActivity fields first, then WalletActivity's own,
     * including the database handle.
     */
    private WalletActivity injectWalletActivity(WalletActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectOnlineConfigModel(instance, provideOnlineConfigModelProvider.get());
      WalletActivity_MembersInjector.injectUserModel(instance, provideUserModuleProvider.get());
      WalletActivity_MembersInjector.injectWalletModel(instance, provideWalletModelProvider.get());
      WalletActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      WalletActivity_MembersInjector.injectDatabase(instance, provideDatabaseMainProvider.get());
      WalletActivity_MembersInjector.injectToastHelper(instance, provideToastHelperProvider.get());
      return instance;
    }

    @Override
    public void inject(WalletActivity walletActivity) {
      injectWalletActivity(walletActivity);
    }
  }

  private final class RewardVideoActivitySubcomponentBuilder
      extends AppModule_RewardVideoActivityInjector.RewardVideoActivitySubcomponent.Builder {
    private RewardVideoActivity seedInstance;

    @Override
    public AppModule_RewardVideoActivityInjector.RewardVideoActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, RewardVideoActivity.class);
      return new RewardVideoActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(RewardVideoActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class RewardVideoActivitySubcomponentImpl
      implements AppModule_RewardVideoActivityInjector.RewardVideoActivitySubcomponent {
    private RewardVideoActivitySubcomponentImpl(RewardVideoActivity activity) {
    }

    /**
     * Reward video screens need only the BaseActivity fields plus the user model.
     */
    private RewardVideoActivity injectRewardVideoActivity(RewardVideoActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectOnlineConfigModel(instance, provideOnlineConfigModelProvider.get());
      RewardVideoActivity_MembersInjector.injectUserModel(instance, provideUserModuleProvider.get());
      return instance;
    }

    @Override
    public void inject(RewardVideoActivity rewardVideoActivity) {
      injectRewardVideoActivity(rewardVideoActivity);
    }
  }

  private final class WebActivitySubcomponentBuilder
      extends AppModule_WebActivityInjector.WebActivitySubcomponent.Builder {
    private WebActivity seedInstance;

    @Override
    public AppModule_WebActivityInjector.WebActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, WebActivity.class);
      return new WebActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(WebActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class WebActivitySubcomponentImpl
      implements AppModule_WebActivityInjector.WebActivitySubcomponent {
    private WebActivitySubcomponentImpl(WebActivity activity) {
    }

    /**
     * Builds a new fragment injector on every call from the enclosing component's map and an empty
     * second map, so each WebActivity gets its own instance.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * WebActivity extends the fragment-activity base, so it takes BaseFragmentActivity fields,
     * including a fragment injector, rather than BaseActivity ones.
     */
    private WebActivity injectWebActivity(WebActivity instance) {
      BaseFragmentActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      // The fragment injector is created during this injection, not shared with other activities.
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(instance, provideOnlineConfigModelProvider.get());
      WebActivity_MembersInjector.injectUserModel(instance, provideUserModuleProvider.get());
      WebActivity_MembersInjector.injectLocationModel(instance, provideLocationModelProvider.get());
      WebActivity_MembersInjector.injectToastHelper(instance, provideToastHelperProvider.get());
      // WebActivity has its own OnlineConfigModel field in addition to the base one; both get a
      // separate get() call.
      WebActivity_MembersInjector.injectOnlineConfigModel(instance, provideOnlineConfigModelProvider.get());
      WebActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(WebActivity webActivity) {
      injectWebActivity(webActivity);
    }
  }

  private final class BindPhoneActivitySubcomponentBuilder
      extends AppModule_BindPhoneActivityInjector.BindPhoneActivitySubcomponent.Builder {
    private BindPhoneActivity seedInstance;

    @Override
    public AppModule_BindPhoneActivityInjector.BindPhoneActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BindPhoneActivity.class);
      return new BindPhoneActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(BindPhoneActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class BindPhoneActivitySubcomponentImpl
      implements AppModule_BindPhoneActivityInjector.BindPhoneActivitySubcomponent {
    private BindPhoneActivitySubcomponentImpl(BindPhoneActivity activity) {
    }

    /**
     * Bind phone needs the verify-code, login and profile requests together with the user model
     * and toast helper.
     */
    private BindPhoneActivity injectBindPhoneActivity(BindPhoneActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectOnlineConfigModel(instance, provideOnlineConfigModelProvider.get());
      BindPhoneActivity_MembersInjector.injectUserModel(instance, provideUserModuleProvider.get());
      BindPhoneActivity_MembersInjector.injectRequestVerifyCode(instance, requestVerifyCodeProvider.get());
      BindPhoneActivity_MembersInjector.injectLogin(instance, loginhProvider.get());
      BindPhoneActivity_MembersInjector.injectUserProfile(instance, requestUserProfileProvider.get());
      BindPhoneActivity_MembersInjector.injectToastHelper(instance, provideToastHelperProvider.get());
      return instance;
    }

    @Override
    public void inject(BindPhoneActivity bindPhoneActivity) {
      injectBindPhoneActivity(bindPhoneActivity);
    }
  }

    /**
     * Object graph for a single UnregisterActivity, built by
     * UnregisterActivitySubcomponentBuilder. It adds the activity instance and the
     * UnregisterFragment injector on top of the root bindings, so fragments hosted by this
     * activity can receive the activity itself.
     *
     * Unregister subcomponent. Unlike the others, it keeps per-instance providers for the activity,
     * its Activity view and the fragment subcomponent builder.
     */
    private final class UnregisterActivitySubcomponentImpl
            implements AppModule_UnregisterActivityInjector.UnregisterActivitySubcomponent {
    private Provider<UnregisterActivity> seedInstanceProvider;

    private Provider<Activity> activityProvider;

    private Provider<UnRegisterActivityModule_UnregisterFragmentInjector.UnregisterFragmentSubcomponent.Builder>
        unregisterFragmentSubcomponentBuilderProvider;

    /**
     * The map comes from the enclosing component, since this class declares no map of its own; the
     * second argument is always an empty map.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

        // Injector factories keyed by the activity or fragment class they inject
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
            // The size hint of 39 equals the number of put calls below: 38 activity entries plus 1
            // fragment entry. Keep it in step when adding or removing entries.
            MapBuilder mapBuilder = MapBuilder.newMapBuilder(39);
            mapBuilder.put(SplashActivity.class, DaggerAppComponent.this.splashActivitySubcomponentBuilderProvider);
            mapBuilder.put(MessageCenterActivity.class, DaggerAppComponent.this.messageCenterActivitySubcomponentBuilderProvider);
            mapBuilder.put(MainActivity.class, DaggerAppComponent.this.mainActivitySubcomponentBuilderProvider);
            mapBuilder.put(ActivatingActivity.class, DaggerAppComponent.this.activatingActivitySubcomponentBuilderProvider);
            mapBuilder.put(ActivatedActivity.class, DaggerAppComponent.this.activatedActivitySubcomponentBuilderProvider);
            mapBuilder.put(WayToActiveActivity.class, DaggerAppComponent.this.wayToActiveActivitySubcomponentBuilderProvider);
            mapBuilder.put(FreeTrafficActivity.class, DaggerAppComponent.this.freeTrafficActivitySubcomponentBuilderProvider);
            mapBuilder.put(FeedbackActivity.class, DaggerAppComponent.this.feedbackActivitySubcomponentBuilderProvider);
            mapBuilder.put(FeedbackListActivity.class, DaggerAppComponent.this.feedbackListActivitySubcomponentBuilderProvider);
            mapBuilder.put(FeedbackDetailsActivity.class,
                    DaggerAppComponent.this.feedbackDetailsActivitySubcomponentBuilderProvider);
            mapBuilder.put(ServiceVerifyCodeActivity.class,
                    DaggerAppComponent.this.serviceVerifyCodeActivitySubcomponentBuilderProvider);
            mapBuilder.put(UserRewardActivity.class, DaggerAppComponent.this.userRewardActivitySubcomponentBuilderProvider);
            mapBuilder.put(TrafficPoolActivity.class, DaggerAppComponent.this.trafficPoolActivitySubcomponentBuilderProvider);
            mapBuilder.put(CashRewardActivity.class, DaggerAppComponent.this.cashRewardActivitySubcomponentBuilderProvider);
            mapBuilder.put(CashRewardDetailActivity.class,
                    DaggerAppComponent.this.cashRewardDetailActivitySubcomponentBuilderProvider);
            mapBuilder.put(AuthActivity.class, DaggerAppComponent.this.authActivitySubcomponentBuilderProvider);
            mapBuilder.put(SimActiveH5Activity.class, DaggerAppComponent.this.simActiveH5ActivitySubcomponentBuilderProvider);
            mapBuilder.put(MasterWebActivity.class, DaggerAppComponent.this.masterWebActivitySubcomponentBuilderProvider);
            mapBuilder.put(LoginActivity.class, DaggerAppComponent.this.loginActivitySubcomponentBuilderProvider);
            mapBuilder.put(ServicesActivity.class, DaggerAppComponent.this.servicesActivitySubcomponentBuilderProvider);
            mapBuilder.put(MineSettingsActivity.class, DaggerAppComponent.this.mineSettingsActivitySubcomponentBuilderProvider);
            mapBuilder.put(InviteActivity.class, DaggerAppComponent.this.inviteActivitySubcomponentBuilderProvider);
            mapBuilder.put(InviteRewardActivity.class, DaggerAppComponent.this.inviteRewardActivitySubcomponentBuilderProvider);
            mapBuilder.put(ActivityCenterActivity.class,
                    DaggerAppComponent.this.activityCenterActivitySubcomponentBuilderProvider);
            mapBuilder.put(QuickLoginGuideActivity.class,
                    DaggerAppComponent.this.quickLoginGuideActivitySubcomponentBuilderProvider);
            mapBuilder.put(UnregisterActivity.class, DaggerAppComponent.this.unregisterActivitySubcomponentBuilderProvider);
            mapBuilder.put(BindPhoneActivity.class, DaggerAppComponent.this.bindPhoneActivitySubcomponentBuilderProvider);
            mapBuilder.put(WebActivity.class, DaggerAppComponent.this.webActivitySubcomponentBuilderProvider);
            mapBuilder.put(RewardVideoActivity.class, DaggerAppComponent.this.rewardVideoActivitySubcomponentBuilderProvider);
            mapBuilder.put(WalletActivity.class, DaggerAppComponent.this.walletActivitySubcomponentBuilderProvider);
            mapBuilder.put(CoinStoreActivity.class, DaggerAppComponent.this.coinStoreActivitySubcomponentBuilderProvider);
            mapBuilder.put(OrderStateActivity.class, DaggerAppComponent.this.orderStateActivitySubcomponentBuilderProvider);
            mapBuilder.put(SecurityAuthActivity.class, DaggerAppComponent.this.securityAuthActivitySubcomponentBuilderProvider);
            mapBuilder.put(SecurityAuthManagerActivity.class,
                    DaggerAppComponent.this.securityAuthManagerActivitySubcomponentBuilderProvider);
            mapBuilder.put(PersonalRecommendActivity.class,
                    DaggerAppComponent.this.personalRecommendActivitySubcomponentBuilderProvider);
            mapBuilder.put(PermissionCenterActivity.class,
                    DaggerAppComponent.this.permissionCenterActivitySubcomponentBuilderProvider);
            mapBuilder.put(YouthModeActivity.class, DaggerAppComponent.this.youthModeActivitySubcomponentBuilderProvider);
            mapBuilder.put(YouthModePwdActivity.class, DaggerAppComponent.this.youthModePwdActivitySubcomponentBuilderProvider);
            // Unlike the entries above, this one uses this subcomponent's own provider rather than
            // the root's. An UnregisterFragment can only be injected through an UnregisterActivity
            // graph, because its injection reads that activity's activityProvider.
            mapBuilder.put(UnregisterFragment.class, unregisterFragmentSubcomponentBuilderProvider);
            return mapBuilder.build();
        }

        /**
         * Called once, from the constructor, before any inject. Both providers must be set here,
         * because fragment injection reads activityProvider and the map above reads
         * unregisterFragmentSubcomponentBuilderProvider.
         */
        private void initialize(UnregisterActivity activity) {
            // Each get() returns a fresh builder, so every fragment is seeded and built separately
            // and no seed leaks from one fragment to the next.
            unregisterFragmentSubcomponentBuilderProvider = new Provider<UnRegisterActivityModule_UnregisterFragmentInjector.UnregisterFragmentSubcomponent.Builder>() {
                @Override
                public UnRegisterActivityModule_UnregisterFragmentInjector.UnregisterFragmentSubcomponent.Builder get() {
                    return new UnregisterFragmentSubcomponentBuilder();
                }
            };
            // DoubleCheck caches the first result, so every get() returns this same activity
            // instance for the whole life of the subcomponent.
            activityProvider = DoubleCheck.provider((Provider) (seedInstanceProvider = InstanceFactory.create(activity)));
        }

        /**
         * Sets the base-class members in this order. The fragment injector is built from the
         * current map at this point, so fragments attached later dispatch through this
         * subcomponent.
         */
        private UnregisterActivity injectUnregisterActivity(UnregisterActivity activity) {
            BaseFragmentActivity_MembersInjector.injectSharedPreferences(activity,
                    DaggerAppComponent.this.provideSharedPreferencesProvider.get());
            BaseFragmentActivity_MembersInjector.injectFragmentInjector(activity,
                    getDispatchingAndroidInjectorOfFragment());
            BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(activity,
                    DaggerAppComponent.this.provideOnlineConfigModelProvider.get());
            return activity;
        }

        /**
         * Private, so instances come only from UnregisterActivitySubcomponentBuilder.build(),
         * which has already rejected a missing seed.
         */
        private UnregisterActivitySubcomponentImpl(UnregisterActivity activity) {
            initialize(activity);
        }

        @Override
        public void inject(UnregisterActivity activity) {
            injectUnregisterActivity(activity);
        }

        /**
         * Injects one UnregisterFragment. The activity-typed members come from the enclosing
         * activity graph, and everything else comes from the root component's providers.
         */
        private final class UnregisterFragmentSubcomponentImpl
                implements UnRegisterActivityModule_UnregisterFragmentInjector.UnregisterFragmentSubcomponent {
            /**
             * parentActivity, activityContext and activity all receive the same cached activity
             * instance, because they share one DoubleCheck provider.
             */
            private UnregisterFragment injectUnregisterFragment(UnregisterFragment fragment) {
                BaseMviFragment_MembersInjector.injectParentActivity(fragment,
                        UnregisterActivitySubcomponentImpl.this.activityProvider.get());
                BaseMviFragment_MembersInjector.injectActivityContext(fragment,
                        UnregisterActivitySubcomponentImpl.this.activityProvider.get());
                BaseMviFragment_MembersInjector.injectSharedPreferences(fragment,
                        DaggerAppComponent.this.provideSharedPreferencesProvider.get());
                UnregisterFragment_MembersInjector.injectNavigator(fragment,
                        DaggerAppComponent.this.navigatorProvider.get());
                UnregisterFragment_MembersInjector.injectUserModel(fragment,
                        DaggerAppComponent.this.provideUserModuleProvider.get());
                UnregisterFragment_MembersInjector.injectActivity(fragment,
                        UnregisterActivitySubcomponentImpl.this.activityProvider.get());
                UnregisterFragment_MembersInjector.injectHomeDataModel(fragment,
                        DaggerAppComponent.this.provideHomeDataCacheModelProvider.get());
                UnregisterFragment_MembersInjector.injectUnRegister(fragment,
                        DaggerAppComponent.this.unRegisterProvider.get());
                UnregisterFragment_MembersInjector.injectWebUrls(fragment,
                        DaggerAppComponent.this.provideWebUrlsProvider.get());
                UnregisterFragment_MembersInjector.injectCacheModel(fragment,
                        DaggerAppComponent.this.provideCacheModelProvider.get());
                return fragment;
            }

            /**
             * The seed is not stored. It only satisfies the builder's requirement check, and the
             * fragment to fill is passed again to inject().
             */
            private UnregisterFragmentSubcomponentImpl(UnregisterFragment fragment) {}

            @Override
            public void inject(UnregisterFragment fragment) {
                injectUnregisterFragment(fragment);
            }
        }

        /**
         * Meant to be used by calling seedInstance and then build. A second seedInstance call
         * replaces the first, and build uses whichever fragment was seeded last.
         */
        private final class UnregisterFragmentSubcomponentBuilder
                extends UnRegisterActivityModule_UnregisterFragmentInjector.UnregisterFragmentSubcomponent.Builder {
            private UnregisterFragment seedInstance;

            @Override
            public UnRegisterActivityModule_UnregisterFragmentInjector.UnregisterFragmentSubcomponent build() {
                // Fails when seedInstance was never called, rather than building a subcomponent
                // with no fragment behind it.
                Preconditions.checkBuilderRequirement(seedInstance, UnregisterFragment.class);
                return new UnregisterFragmentSubcomponentImpl(seedInstance);
            }

            @Override
            public void seedInstance(UnregisterFragment fragment) {
                // Null is rejected at seeding time, so a failure in build() can only mean
                // seedInstance was skipped.
                Preconditions.checkNotNull(fragment);
                seedInstance = fragment;
            }
        }
    }

    /**
     * Produces one UnregisterActivitySubcomponentImpl per seeded activity. The seed becomes the
     * value behind that subcomponent's activityProvider.
     */
    private final class UnregisterActivitySubcomponentBuilder
            extends AppModule_UnregisterActivityInjector.UnregisterActivitySubcomponent.Builder {
        private UnregisterActivity seedInstance;

        @Override
        public AppModule_UnregisterActivityInjector.UnregisterActivitySubcomponent build() {
            // Fails when seedInstance was never called. Without this, the null seed would reach
            // InstanceFactory inside initialize.
            Preconditions.checkBuilderRequirement(seedInstance, UnregisterActivity.class);
            return new UnregisterActivitySubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(UnregisterActivity activity) {
            // Null is refused here, so build() sees either no seed at all or a non-null activity.
            Preconditions.checkNotNull(activity);
            seedInstance = activity;
        }
    }

    /**
     * Object graph for a single QuickLoginGuideActivity. Its structure matches the
     * UnregisterActivity graph: an activity provider, a seed provider and one fragment builder
     * provider.
     *
     * Activity-scoped subcomponent for QuickLoginGuideActivity. It owns the memoized activity
     * provider and creates the nested fragment subcomponent, whose injections reuse that provider.
     */
    private final class QuickLoginGuideActivitySubcomponentImpl
            implements AppModule_QuickLoginGuideActivityInjector.QuickLoginGuideActivitySubcomponent {
        /**
         * Typed as the general Activity, so members that want an Activity or context can share it
         * without knowing the concrete class.
         */
        private Provider<Activity> activityProvider;
        private Provider<QuickLoginGuideActivityModule_QuickLoginGuideFragmentModuleInjector.QuickLoginGuideFragmentSubcomponent.Builder> quickLoginGuideFragmentSubcomponentBuilderProvider;
        private Provider<QuickLoginGuideActivity> seedInstanceProvider;

        /**
         * Creates a new dispatcher, with a freshly built map, on every call rather than keeping
         * one. A caller that needs a single instance should hold on to the result.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

    // Maps every injectable activity and fragment class to the builder of its subcomponent.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      // Every activity and fragment that can be injected is keyed here by its exact Class object
      // to a Provider of its subcomponent builder. The presize of 39 matches the put calls: 38
      // activity classes plus QuickLoginGuideFragment. Adding or removing an entry should keep
      // that count in step. The raw (Provider) casts are needed because Java generics are
      // invariant, so a Provider of a specific Builder is not a
      // Provider<AndroidInjector.Factory<?>>. Each map value is a Provider, so a fresh builder is
      // fetched on every lookup rather than one builder being shared.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(39).put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider).put(MessageCenterActivity.class, (Provider) messageCenterActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(ActivatingActivity.class, (Provider) activatingActivitySubcomponentBuilderProvider).put(ActivatedActivity.class, (Provider) activatedActivitySubcomponentBuilderProvider).put(WayToActiveActivity.class, (Provider) wayToActiveActivitySubcomponentBuilderProvider).put(FreeTrafficActivity.class, (Provider) freeTrafficActivitySubcomponentBuilderProvider).put(FeedbackActivity.class, (Provider) feedbackActivitySubcomponentBuilderProvider).put(FeedbackListActivity.class, (Provider) feedbackListActivitySubcomponentBuilderProvider).put(FeedbackDetailsActivity.class, (Provider) feedbackDetailsActivitySubcomponentBuilderProvider).put(ServiceVerifyCodeActivity.class, (Provider) serviceVerifyCodeActivitySubcomponentBuilderProvider).put(UserRewardActivity.class, (Provider) userRewardActivitySubcomponentBuilderProvider).put(TrafficPoolActivity.class, (Provider) trafficPoolActivitySubcomponentBuilderProvider).put(CashRewardActivity.class, (Provider) cashRewardActivitySubcomponentBuilderProvider).put(CashRewardDetailActivity.class, (Provider) cashRewardDetailActivitySubcomponentBuilderProvider).put(AuthActivity.class, (Provider) authActivitySubcomponentBuilderProvider).put(SimActiveH5Activity.class, (Provider) simActiveH5ActivitySubcomponentBuilderProvider).put(MasterWebActivity.class, (Provider) masterWebActivitySubcomponentBuilderProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider).put(ServicesActivity.class, (Provider) servicesActivitySubcomponentBuilderProvider).put(MineSettingsActivity.class, (Provider) mineSettingsActivitySubcomponentBuilderProvider).put(InviteActivity.class, (Provider) inviteActivitySubcomponentBuilderProvider).put(InviteRewardActivity.class, (Provider) inviteRewardActivitySubcomponentBuilderProvider).put(ActivityCenterActivity.class, (Provider) activityCenterActivitySubcomponentBuilderProvider).put(QuickLoginGuideActivity.class, (Provider) quickLoginGuideActivitySubcomponentBuilderProvider).put(UnregisterActivity.class, (Provider) unregisterActivitySubcomponentBuilderProvider).put(BindPhoneActivity.class, (Provider) bindPhoneActivitySubcomponentBuilderProvider).put(WebActivity.class, (Provider) webActivitySubcomponentBuilderProvider).put(RewardVideoActivity.class, (Provider) rewardVideoActivitySubcomponentBuilderProvider).put(WalletActivity.class, (Provider) walletActivitySubcomponentBuilderProvider).put(CoinStoreActivity.class, (Provider) coinStoreActivitySubcomponentBuilderProvider).put(OrderStateActivity.class, (Provider) orderStateActivitySubcomponentBuilderProvider).put(SecurityAuthActivity.class, (Provider) securityAuthActivitySubcomponentBuilderProvider).put(SecurityAuthManagerActivity.class, (Provider) securityAuthManagerActivitySubcomponentBuilderProvider).put(PersonalRecommendActivity.class, (Provider) personalRecommendActivitySubcomponentBuilderProvider).put(PermissionCenterActivity.class, (Provider) permissionCenterActivitySubcomponentBuilderProvider).put(YouthModeActivity.class, (Provider) youthModeActivitySubcomponentBuilderProvider).put(YouthModePwdActivity.class, (Provider) youthModePwdActivitySubcomponentBuilderProvider).put(QuickLoginGuideFragment.class, (Provider) quickLoginGuideFragmentSubcomponentBuilderProvider).build();
    }

    private void initialize(final QuickLoginGuideActivity activity) {
          // Each get() returns a new builder, because a builder holds one seeded fragment. Sharing
          // a builder would let a second fragment overwrite the first one's seed before build().
          this.quickLoginGuideFragmentSubcomponentBuilderProvider = new javax.inject.Provider<QuickLoginGuideActivityModule_QuickLoginGuideFragmentModuleInjector.QuickLoginGuideFragmentSubcomponent.Builder>() {
            @Override
            public QuickLoginGuideActivityModule_QuickLoginGuideFragmentModuleInjector.QuickLoginGuideFragmentSubcomponent.Builder get() {
              return new QuickLoginGuideFragmentSubcomponentBuilder();
            }
          };
          // Wraps the seeded activity as a Provider. It must be assigned before the next line,
          // which reads this field to build activityProvider.
          this.seedInstanceProvider = InstanceFactory.create(activity);
          // DoubleCheck memoizes its delegate, so every activityProvider.get() in this
          // subcomponent returns the same QuickLoginGuideActivity instance passed to initialize.
          this.activityProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
    }

    private QuickLoginGuideActivity injectQuickLoginGuideActivity(
        QuickLoginGuideActivity instance) {
      // Only the base-class members are injected for this activity. Its preferences, fragment
      // injector and online config are set in this order, each from a provider of the outer
      // component.
      BaseFragmentActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      // The fragment injector is handed to the activity so fragments attached to it can be
      // injected through the class-to-builder map built above. QuickLoginGuideFragment resolves
      // through the entry this subcomponent adds.
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(instance, provideOnlineConfigModelProvider.get());
      return instance;
    }

    /**
     * This constructor is private, so instances are created only through
     * QuickLoginGuideActivitySubcomponentBuilder.build(), after the activity has been checked for
     * null and presence.
     */
    private QuickLoginGuideActivitySubcomponentImpl(QuickLoginGuideActivity activity) {
      initialize(activity);
    }

    @Override
    public void inject(final QuickLoginGuideActivity activity) {
      // Injection fills fields on the given activity in place. The return value of the helper is
      // not needed.
      injectQuickLoginGuideActivity(activity);
    }

    /**
     * Builder for the fragment subcomponent. Each instance is used for one fragment: seedInstance
     * must come before build().
     */
    private final class QuickLoginGuideFragmentSubcomponentBuilder
        extends QuickLoginGuideActivityModule_QuickLoginGuideFragmentModuleInjector.QuickLoginGuideFragmentSubcomponent.Builder {
      private QuickLoginGuideFragment seedInstance;

      @Override
      public QuickLoginGuideActivityModule_QuickLoginGuideFragmentModuleInjector.QuickLoginGuideFragmentSubcomponent build() {
        // build() refuses to proceed until seedInstance has been called. A builder that skipped
        // seeding fails here with an IllegalStateException naming QuickLoginGuideFragment, rather
        // than later during injection.
        Preconditions.checkBuilderRequirement(seedInstance, QuickLoginGuideFragment.class);
        return new QuickLoginGuideFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(final QuickLoginGuideFragment fragment) {
        // A null fragment is rejected at seed time with a NullPointerException, so build() never
        // sees a null that was set on purpose.
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Fragment subcomponent nested inside the activity subcomponent, so it can read the activity's
     * activityProvider as well as the outer component's providers.
     */
    private final class QuickLoginGuideFragmentSubcomponentImpl
        implements QuickLoginGuideActivityModule_QuickLoginGuideFragmentModuleInjector.QuickLoginGuideFragmentSubcomponent {
      /**
       * The fragment argument is not stored. Everything injected into the fragment comes from the
       * enclosing activity subcomponent and the outer component, so every fragment built here sees
       * the same activity instance.
       */
      private QuickLoginGuideFragmentSubcomponentImpl(final QuickLoginGuideFragment fragment) {
      }

      private QuickLoginGuideFragment injectQuickLoginGuideFragment(QuickLoginGuideFragment instance) {
        // The parent activity, the activity context (next line) and injectActivity below all
        // receive the one memoized activity. With activityProvider unset they would have nothing
        // to resolve.
        BaseMviFragment_MembersInjector.injectParentActivity(instance, activityProvider.get());
        BaseMviFragment_MembersInjector.injectActivityContext(instance, activityProvider.get());
        BaseMviFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
        // The remaining dependencies come from providers of the outer component. get() is called
        // once per injection, and whether each call yields a shared object depends on how that
        // provider was scoped.
        QuickLoginGuideFragment_MembersInjector.injectUserModel(instance, provideUserModuleProvider.get());
        QuickLoginGuideFragment_MembersInjector.injectQuickLogin(instance, quickLoginProvider.get());
        QuickLoginGuideFragment_MembersInjector.injectAppTrunk(instance, appTrunkProvider.get());
        QuickLoginGuideFragment_MembersInjector.injectUserProfile(instance, requestUserProfileProvider.get());
        QuickLoginGuideFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        QuickLoginGuideFragment_MembersInjector.injectActivity(instance, activityProvider.get());
        QuickLoginGuideFragment_MembersInjector.injectToastHelper(instance, provideToastHelperProvider.get());
        QuickLoginGuideFragment_MembersInjector.injectActivityDialogModel(instance, provideActivityDialogModelProvider.get());
        QuickLoginGuideFragment_MembersInjector.injectQuickLoginUtils(instance, provideQuickLoginUtilsProvider.get());
        return instance;
      }

      @Override
      public void inject(final QuickLoginGuideFragment fragment) {
        // Fields are set directly on the given fragment. The subcomponent must have been built
        // from the builder above for the activityProvider it reads to exist.
        injectQuickLoginGuideFragment(fragment);
      }
    }
    }

  /**
   * Builder for the activity subcomponent, reached through the Provider stored in
   * quickLoginGuideActivitySubcomponentBuilderProvider. One seeded activity per build.
   */
  private final class QuickLoginGuideActivitySubcomponentBuilder
      extends AppModule_QuickLoginGuideActivityInjector.QuickLoginGuideActivitySubcomponent.Builder {
    private QuickLoginGuideActivity seedInstance;

    @Override
    public AppModule_QuickLoginGuideActivityInjector.QuickLoginGuideActivitySubcomponent build() {
      // An unseeded builder fails here with an IllegalStateException naming
      // QuickLoginGuideActivity, before any subcomponent is created.
      Preconditions.checkBuilderRequirement(seedInstance, QuickLoginGuideActivity.class);
      return new QuickLoginGuideActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(final QuickLoginGuideActivity activity) {
      // Null is rejected immediately, so the seed held by this builder is always non-null once
      // set. Calling seedInstance again replaces the earlier activity.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  // Inner (non-static) class, so it can read the root component's providers through
  // DaggerAppComponent.this. One instance serves one ActivityCenterActivity and everything
  // injected beneath it.
  private final class ActivityCenterActivitySubcomponentImpl
      implements AppModule_ActivityCenterActivityInjector.ActivityCenterActivitySubcomponent {
    private Provider<ActivityCenterActivityModule_ActivityCenterFragmentInjector.ActivityCenterFragmentSubcomponent.Builder> activityCenterFragmentSubcomponentBuilderProvider;

    private Provider<Activity> activityProvider;

    /**
     * Holds the exact activity this subcomponent was built for. It is the source of every
     * Activity-typed value injected into its fragments.
     */
    private Provider<ActivityCenterActivity> seedInstanceProvider;

    /**
     * Built anew on each call, so every injection of the activity gets its own dispatcher.
     * String-keyed bindings are passed as an empty map, so fragments are matched only by their
     * Class.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Lookup table the dispatcher uses to find an injector factory by the runtime class of the
     * object being injected. A class with no entry here has no factory to dispatch to.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The capacity hint matches the puts below: 38 activity classes from the root component plus
      // ActivityCenterFragment makes 39. Keep it in step when adding or removing an entry.
      MapBuilder<Class<?>, Provider<AndroidInjector.Factory<?>>> mapBuilder = MapBuilder.newMapBuilder(39);
      // Each cast is raw because the map's value type is Provider<AndroidInjector.Factory<?>>, and
      // generics do not accept a Provider of a specific Builder type there.
      mapBuilder.put(SplashActivity.class, (Provider) DaggerAppComponent.this.splashActivitySubcomponentBuilderProvider);
      mapBuilder.put(MessageCenterActivity.class, (Provider) DaggerAppComponent.this.messageCenterActivitySubcomponentBuilderProvider);
      mapBuilder.put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentBuilderProvider);
      mapBuilder.put(ActivatingActivity.class, (Provider) DaggerAppComponent.this.activatingActivitySubcomponentBuilderProvider);
      mapBuilder.put(ActivatedActivity.class, (Provider) DaggerAppComponent.this.activatedActivitySubcomponentBuilderProvider);
      mapBuilder.put(WayToActiveActivity.class, (Provider) DaggerAppComponent.this.wayToActiveActivitySubcomponentBuilderProvider);
      mapBuilder.put(FreeTrafficActivity.class, (Provider) DaggerAppComponent.this.freeTrafficActivitySubcomponentBuilderProvider);
      mapBuilder.put(FeedbackActivity.class, (Provider) DaggerAppComponent.this.feedbackActivitySubcomponentBuilderProvider);
      mapBuilder.put(FeedbackListActivity.class, (Provider) DaggerAppComponent.this.feedbackListActivitySubcomponentBuilderProvider);
      mapBuilder.put(FeedbackDetailsActivity.class, (Provider) DaggerAppComponent.this.feedbackDetailsActivitySubcomponentBuilderProvider);
      mapBuilder.put(ServiceVerifyCodeActivity.class, (Provider) DaggerAppComponent.this.serviceVerifyCodeActivitySubcomponentBuilderProvider);
      mapBuilder.put(UserRewardActivity.class, (Provider) DaggerAppComponent.this.userRewardActivitySubcomponentBuilderProvider);
      mapBuilder.put(TrafficPoolActivity.class, (Provider) DaggerAppComponent.this.trafficPoolActivitySubcomponentBuilderProvider);
      mapBuilder.put(CashRewardActivity.class, (Provider) DaggerAppComponent.this.cashRewardActivitySubcomponentBuilderProvider);
      mapBuilder.put(CashRewardDetailActivity.class, (Provider) DaggerAppComponent.this.cashRewardDetailActivitySubcomponentBuilderProvider);
      mapBuilder.put(AuthActivity.class, (Provider) DaggerAppComponent.this.authActivitySubcomponentBuilderProvider);
      mapBuilder.put(SimActiveH5Activity.class, (Provider) DaggerAppComponent.this.simActiveH5ActivitySubcomponentBuilderProvider);
      mapBuilder.put(MasterWebActivity.class, (Provider) DaggerAppComponent.this.masterWebActivitySubcomponentBuilderProvider);
      mapBuilder.put(LoginActivity.class, (Provider) DaggerAppComponent.this.loginActivitySubcomponentBuilderProvider);
      mapBuilder.put(ServicesActivity.class, (Provider) DaggerAppComponent.this.servicesActivitySubcomponentBuilderProvider);
      mapBuilder.put(MineSettingsActivity.class, (Provider) DaggerAppComponent.this.mineSettingsActivitySubcomponentBuilderProvider);
      mapBuilder.put(InviteActivity.class, (Provider) DaggerAppComponent.this.inviteActivitySubcomponentBuilderProvider);
      mapBuilder.put(InviteRewardActivity.class, (Provider) DaggerAppComponent.this.inviteRewardActivitySubcomponentBuilderProvider);
      mapBuilder.put(ActivityCenterActivity.class, (Provider) DaggerAppComponent.this.activityCenterActivitySubcomponentBuilderProvider);
      mapBuilder.put(QuickLoginGuideActivity.class, (Provider) DaggerAppComponent.this.quickLoginGuideActivitySubcomponentBuilderProvider);
      mapBuilder.put(UnregisterActivity.class, (Provider) DaggerAppComponent.this.unregisterActivitySubcomponentBuilderProvider);
      mapBuilder.put(BindPhoneActivity.class, (Provider) DaggerAppComponent.this.bindPhoneActivitySubcomponentBuilderProvider);
      mapBuilder.put(WebActivity.class, (Provider) DaggerAppComponent.this.webActivitySubcomponentBuilderProvider);
      mapBuilder.put(RewardVideoActivity.class, (Provider) DaggerAppComponent.this.rewardVideoActivitySubcomponentBuilderProvider);
      mapBuilder.put(WalletActivity.class, (Provider) DaggerAppComponent.this.walletActivitySubcomponentBuilderProvider);
      mapBuilder.put(CoinStoreActivity.class, (Provider) DaggerAppComponent.this.coinStoreActivitySubcomponentBuilderProvider);
      mapBuilder.put(OrderStateActivity.class, (Provider) DaggerAppComponent.this.orderStateActivitySubcomponentBuilderProvider);
      mapBuilder.put(SecurityAuthActivity.class, (Provider) DaggerAppComponent.this.securityAuthActivitySubcomponentBuilderProvider);
      mapBuilder.put(SecurityAuthManagerActivity.class, (Provider) DaggerAppComponent.this.securityAuthManagerActivitySubcomponentBuilderProvider);
      mapBuilder.put(PersonalRecommendActivity.class, (Provider) DaggerAppComponent.this.personalRecommendActivitySubcomponentBuilderProvider);
      mapBuilder.put(PermissionCenterActivity.class, (Provider) DaggerAppComponent.this.permissionCenterActivitySubcomponentBuilderProvider);
      mapBuilder.put(YouthModeActivity.class, (Provider) DaggerAppComponent.this.youthModeActivitySubcomponentBuilderProvider);
      mapBuilder.put(YouthModePwdActivity.class, (Provider) DaggerAppComponent.this.youthModePwdActivitySubcomponentBuilderProvider);
      // The only entry owned by this subcomponent. It lets ActivityCenterFragment be injected with
      // this activity's scope and not just the application's.
      mapBuilder.put(ActivityCenterFragment.class, (Provider) activityCenterFragmentSubcomponentBuilderProvider);
      return mapBuilder.build();
    }

    /**
     * Runs once from the constructor, before inject() can be called. Everything it sets must exist
     * before any fragment is injected.
     */
    private void initialize(ActivityCenterActivity activity) {
      // Returns a fresh builder on every get(), so each fragment gets its own subcomponent and no
      // seed state is shared between fragments.
      this.activityCenterFragmentSubcomponentBuilderProvider = new Provider<ActivityCenterActivityModule_ActivityCenterFragmentInjector.ActivityCenterFragmentSubcomponent.Builder>() {
        @Override
        public ActivityCenterActivityModule_ActivityCenterFragmentInjector.ActivityCenterFragmentSubcomponent.Builder get() {
          return new ActivityCenterFragmentSubcomponentBuilder();
        }
      };
      this.seedInstanceProvider = InstanceFactory.create(activity);
      // Must come after seedInstanceProvider is set, because it wraps it. DoubleCheck memoises the
      // value, so every Activity request resolves to this same activity instance. The raw cast
      // widens Provider<ActivityCenterActivity> to Provider<Activity>.
      this.activityProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
    }

    /**
     * Fills the base-activity members. Shared preferences and the online config come from the root
     * component. The fragment injector is a new dispatcher holding the map above.
     */
    private ActivityCenterActivity injectActivityCenterActivity(ActivityCenterActivity instance) {
      BaseFragmentActivity_MembersInjector.injectSharedPreferences(instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(instance, DaggerAppComponent.this.provideOnlineConfigModelProvider.get());
      return instance;
    }

    private ActivityCenterActivitySubcomponentImpl(ActivityCenterActivity activity) {
      initialize(activity);
    }

    @Override
    public void inject(ActivityCenterActivity activity) {
      injectActivityCenterActivity(activity);
    }

    /**
     * Nested inside the activity subcomponent so it can reach both the activity-scoped
     * activityProvider and the root providers.
     */
    private final class ActivityCenterFragmentSubcomponentImpl
        implements ActivityCenterActivityModule_ActivityCenterFragmentInjector.ActivityCenterFragmentSubcomponent {
      /**
       * parentActivity, activityContext and activity all receive the same memoised activity from
       * activityProvider. All other dependencies are taken from the root component on each
       * injection.
       */
      private ActivityCenterFragment injectActivityCenterFragment(ActivityCenterFragment instance) {
        BaseMviFragment_MembersInjector.injectParentActivity(instance, ActivityCenterActivitySubcomponentImpl.this.activityProvider.get());
        BaseMviFragment_MembersInjector.injectActivityContext(instance, ActivityCenterActivitySubcomponentImpl.this.activityProvider.get());
        BaseMviFragment_MembersInjector.injectSharedPreferences(instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
        ActivityCenterFragment_MembersInjector.injectDatabase(instance, DaggerAppComponent.this.provideDatabaseMainProvider.get());
        ActivityCenterFragment_MembersInjector.injectNavigator(instance, DaggerAppComponent.this.navigatorProvider.get());
        ActivityCenterFragment_MembersInjector.injectActivity(instance, ActivityCenterActivitySubcomponentImpl.this.activityProvider.get());
        ActivityCenterFragment_MembersInjector.injectUserModel(instance, DaggerAppComponent.this.provideUserModuleProvider.get());
        ActivityCenterFragment_MembersInjector.injectCashTaskModel(instance, DaggerAppComponent.this.provideCashTaskModelProvider.get());
        ActivityCenterFragment_MembersInjector.injectActivityCenterModel(instance, DaggerAppComponent.this.provideActivityCenterModelProvider.get());
        return instance;
      }

      /**
       * The fragment is not stored here. inject() receives the same fragment again and does the
       * work.
       */
      private ActivityCenterFragmentSubcomponentImpl(ActivityCenterFragment fragment) {
      }

      @Override
      public void inject(ActivityCenterFragment fragment) {
        injectActivityCenterFragment(fragment);
      }
    }

    /**
     * Builder handed out by activityCenterFragmentSubcomponentBuilderProvider. Its only state is
     * the fragment to inject.
     */
    private final class ActivityCenterFragmentSubcomponentBuilder
        extends ActivityCenterActivityModule_ActivityCenterFragmentInjector.ActivityCenterFragmentSubcomponent.Builder {
      private ActivityCenterFragment seedInstance;

      @Override
      public ActivityCenterActivityModule_ActivityCenterFragmentInjector.ActivityCenterFragmentSubcomponent build() {
        // Throws if seedInstance() was never called, so a subcomponent is never built without a
        // fragment.
        Preconditions.checkBuilderRequirement(seedInstance, ActivityCenterFragment.class);
        return new ActivityCenterFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(ActivityCenterFragment fragment) {
        // Rejects null at the point of seeding, not later at build(). A second call replaces the
        // earlier fragment.
        Preconditions.checkNotNull(fragment);
        this.seedInstance = fragment;
      }
    }
  }

  // Root-level builder for the ActivityCenterActivity subcomponent. Each build() creates a new
  // subcomponent bound to the seeded activity.
  private final class ActivityCenterActivitySubcomponentBuilder
      extends AppModule_ActivityCenterActivityInjector.ActivityCenterActivitySubcomponent.Builder {
    private ActivityCenterActivity seedInstance;

    @Override
    public AppModule_ActivityCenterActivityInjector.ActivityCenterActivitySubcomponent build() {
      // Fails when no activity was seeded, so the subcomponent always has an instance to wrap in
      // seedInstanceProvider.
      Preconditions.checkBuilderRequirement(seedInstance, ActivityCenterActivity.class);
      return new ActivityCenterActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(ActivityCenterActivity activity) {
      // Null is rejected here. Repeated calls keep only the last activity.
      Preconditions.checkNotNull(activity);
      this.seedInstance = activity;
    }
  }

  // Same shape as the ActivityCenterActivity subcomponent: an activity-scoped Activity provider
  // and a fragment builder provider, both read through the inner class's access to
  // DaggerAppComponent.this.
  /**
   * Subcomponent for one InviteRewardActivity. It injects the activity's base fields and provides
   * a fragment subcomponent builder whose fragments share this activity instance.
   */
  private final class InviteRewardActivitySubcomponentImpl
      implements AppModule_InviteRewardActivityInjector.InviteRewardActivitySubcomponent {
    /**
     * Expected to hand the seeded InviteRewardActivity to its fragments as their Activity.
     */
    private Provider<Activity> activityProvider;

    private Provider<InviteRewardActivityModule_InviteRewardFragmentInjector.InviteRewardFragmentSubcomponent.Builder> inviteRewardFragmentSubcomponentBuilderProvider;

    private Provider<InviteRewardActivity> seedInstanceProvider;

    /**
     * Like the ActivityCenterActivity version: a new dispatcher per call, with no string-keyed
     * bindings, so matching is by Class only.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      // Every provider here is cast raw so that a Provider of a specific subcomponent Builder fits
      // the map's Provider<AndroidInjector.Factory<?>> value type. The size hint 39 matches the 39
      // entries: 38 activity classes plus InviteRewardFragment. That last entry lets fragments of
      // this activity be resolved as well as the activities.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(39).put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider).put(MessageCenterActivity.class, (Provider) messageCenterActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(ActivatingActivity.class, (Provider) activatingActivitySubcomponentBuilderProvider).put(ActivatedActivity.class, (Provider) activatedActivitySubcomponentBuilderProvider).put(WayToActiveActivity.class, (Provider) wayToActiveActivitySubcomponentBuilderProvider).put(FreeTrafficActivity.class, (Provider) freeTrafficActivitySubcomponentBuilderProvider).put(FeedbackActivity.class, (Provider) feedbackActivitySubcomponentBuilderProvider).put(FeedbackListActivity.class, (Provider) feedbackListActivitySubcomponentBuilderProvider).put(FeedbackDetailsActivity.class, (Provider) feedbackDetailsActivitySubcomponentBuilderProvider).put(ServiceVerifyCodeActivity.class, (Provider) serviceVerifyCodeActivitySubcomponentBuilderProvider).put(UserRewardActivity.class, (Provider) userRewardActivitySubcomponentBuilderProvider).put(TrafficPoolActivity.class, (Provider) trafficPoolActivitySubcomponentBuilderProvider).put(CashRewardActivity.class, (Provider) cashRewardActivitySubcomponentBuilderProvider).put(CashRewardDetailActivity.class, (Provider) cashRewardDetailActivitySubcomponentBuilderProvider).put(AuthActivity.class, (Provider) authActivitySubcomponentBuilderProvider).put(SimActiveH5Activity.class, (Provider) simActiveH5ActivitySubcomponentBuilderProvider).put(MasterWebActivity.class, (Provider) masterWebActivitySubcomponentBuilderProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider).put(ServicesActivity.class, (Provider) servicesActivitySubcomponentBuilderProvider).put(MineSettingsActivity.class, (Provider) mineSettingsActivitySubcomponentBuilderProvider).put(InviteActivity.class, (Provider) inviteActivitySubcomponentBuilderProvider).put(InviteRewardActivity.class, (Provider) inviteRewardActivitySubcomponentBuilderProvider).put(ActivityCenterActivity.class, (Provider) activityCenterActivitySubcomponentBuilderProvider).put(QuickLoginGuideActivity.class, (Provider) quickLoginGuideActivitySubcomponentBuilderProvider).put(UnregisterActivity.class, (Provider) unregisterActivitySubcomponentBuilderProvider).put(BindPhoneActivity.class, (Provider) bindPhoneActivitySubcomponentBuilderProvider).put(WebActivity.class, (Provider) webActivitySubcomponentBuilderProvider).put(RewardVideoActivity.class, (Provider) rewardVideoActivitySubcomponentBuilderProvider).put(WalletActivity.class, (Provider) walletActivitySubcomponentBuilderProvider).put(CoinStoreActivity.class, (Provider) coinStoreActivitySubcomponentBuilderProvider).put(OrderStateActivity.class, (Provider) orderStateActivitySubcomponentBuilderProvider).put(SecurityAuthActivity.class, (Provider) securityAuthActivitySubcomponentBuilderProvider).put(SecurityAuthManagerActivity.class, (Provider) securityAuthManagerActivitySubcomponentBuilderProvider).put(PersonalRecommendActivity.class, (Provider) personalRecommendActivitySubcomponentBuilderProvider).put(PermissionCenterActivity.class, (Provider) permissionCenterActivitySubcomponentBuilderProvider).put(YouthModeActivity.class, (Provider) youthModeActivitySubcomponentBuilderProvider).put(YouthModePwdActivity.class, (Provider) youthModePwdActivitySubcomponentBuilderProvider).put(InviteRewardFragment.class, (Provider) inviteRewardFragmentSubcomponentBuilderProvider).build();
    }

    private void initialize(final InviteRewardActivity activity) {
      // get() returns a new builder on each call, so the fragment seeded for one injection is
      // never carried into the next.
      this.inviteRewardFragmentSubcomponentBuilderProvider = new Provider<InviteRewardActivityModule_InviteRewardFragmentInjector.InviteRewardFragmentSubcomponent.Builder>() {
        @Override
        public InviteRewardActivityModule_InviteRewardFragmentInjector.InviteRewardFragmentSubcomponent.Builder get(
            ) {
          return new InviteRewardFragmentSubcomponentBuilder();
        }
      };

      // InstanceFactory.create rejects a null activity. The builder's seedInstance has already
      // checked for null, so this cannot fail for instances reached through build().
      this.seedInstanceProvider = InstanceFactory.create(activity);
      // DoubleCheck caches the first get(), so parentActivity, activityContext and activity in
      // each fragment all receive the same InviteRewardActivity that seeded this subcomponent.
      // seedInstanceProvider must be assigned first: DoubleCheck.provider rejects a null delegate
      // with a NullPointerException.
      this.activityProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
    }

    /**
     * Only the three base-class members are injected here. InviteRewardActivity receives nothing
     * of its own from this subcomponent.
     */
    private InviteRewardActivity injectInviteRewardActivity(InviteRewardActivity instance) {
      // All values are read with get() at inject time, not when the subcomponent is built, so each
      // inject() call asks the app-level providers again.
      BaseFragmentActivity_MembersInjector.injectSharedPreferences(instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
      // This is the injector fragments use to reach InviteRewardFragment through the map above. A
      // fragment attached to this activity can only be injected if this field is set before the
      // fragment asks for injection.
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(instance, DaggerAppComponent.this.provideOnlineConfigModelProvider.get());
      return instance;
    }

    private InviteRewardActivitySubcomponentImpl(InviteRewardActivity activity) {

      initialize(activity);
    }

    @Override
    public void inject(InviteRewardActivity activity) {
      injectInviteRewardActivity(activity);
    }

    /**
     * Builder for one InviteRewardFragment injection. It must be seeded before build(), and a new
     * one is handed out per request.
     */
    private final class InviteRewardFragmentSubcomponentBuilder extends InviteRewardActivityModule_InviteRewardFragmentInjector.InviteRewardFragmentSubcomponent.Builder {
      private InviteRewardFragment seedInstance;

      @Override
      public InviteRewardActivityModule_InviteRewardFragmentInjector.InviteRewardFragmentSubcomponent build(
          ) {
        // build() before seedInstance() throws IllegalStateException naming InviteRewardFragment,
        // rather than producing a subcomponent with no fragment.
        Preconditions.checkBuilderRequirement(seedInstance, InviteRewardFragment.class);
        return new InviteRewardFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(InviteRewardFragment fragment) {
        // A null fragment fails here with NullPointerException, at seeding time instead of later
        // during build or injection.
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injects InviteRewardFragment from two places: its activity comes from the enclosing activity
     * subcomponent, and its models, database and navigator come from the app-level providers.
     */
    private final class InviteRewardFragmentSubcomponentImpl implements InviteRewardActivityModule_InviteRewardFragmentInjector.InviteRewardFragmentSubcomponent {
      private InviteRewardFragment injectInviteRewardFragment(InviteRewardFragment instance) {
        // The parent activity is fetched three times (here, on the next line, and for
        // injectActivity). Because activityProvider is a DoubleCheck, all three are the one
        // InviteRewardActivity bound in initialize().
        BaseMviFragment_MembersInjector.injectParentActivity(instance, InviteRewardActivitySubcomponentImpl.this.activityProvider.get());
        BaseMviFragment_MembersInjector.injectActivityContext(instance, InviteRewardActivitySubcomponentImpl.this.activityProvider.get());
        BaseMviFragment_MembersInjector.injectSharedPreferences(instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
        InviteRewardFragment_MembersInjector.injectDatabase(instance, DaggerAppComponent.this.provideDatabaseMainProvider.get());
        InviteRewardFragment_MembersInjector.injectNavigator(instance, DaggerAppComponent.this.navigatorProvider.get());
        InviteRewardFragment_MembersInjector.injectActivity(instance, InviteRewardActivitySubcomponentImpl.this.activityProvider.get());
        InviteRewardFragment_MembersInjector.injectInviteRewardModel(instance, DaggerAppComponent.this.provideInviteRewardModelProvider.get());
        InviteRewardFragment_MembersInjector.injectUserModel(instance, DaggerAppComponent.this.provideUserModuleProvider.get());
        InviteRewardFragment_MembersInjector.injectOnlineConfigModel(instance, DaggerAppComponent.this.provideOnlineConfigModelProvider.get());
        return instance;
      }

      /**
       * The fragment argument is not kept. Injection happens only in inject(), which may receive a
       * different instance than the one seeded, since the seed is only checked for null.
       */
      private InviteRewardFragmentSubcomponentImpl(InviteRewardFragment fragment) {

      }

      @Override
      public void inject(InviteRewardFragment fragment) {
        injectInviteRewardFragment(fragment);
      }
    }
  }

  /**
   * Builder for InviteRewardActivity's subcomponent. build() requires a non-null activity seeded
   * first.
   */
  private final class InviteRewardActivitySubcomponentBuilder extends AppModule_InviteRewardActivityInjector.InviteRewardActivitySubcomponent.Builder {
    private InviteRewardActivity seedInstance;

    @Override
    public AppModule_InviteRewardActivityInjector.InviteRewardActivitySubcomponent build() {
      // build() without a seeded activity throws IllegalStateException naming
      // InviteRewardActivity. Each successful build creates a separate subcomponent with its own
      // cached activity provider.
      Preconditions.checkBuilderRequirement(seedInstance, InviteRewardActivity.class);
      return new InviteRewardActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(InviteRewardActivity activity) {
      // Null is rejected immediately. A later seedInstance call replaces the earlier activity
      // before build().
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * InviteActivity uses BaseActivity's injector, not BaseFragmentActivity's, so no fragment
   * injector is set. Its constructor ignores the activity, because nothing here depends on the
   * seed instance.
   */
  private final class InviteActivitySubcomponentImpl implements AppModule_InviteActivityInjector.InviteActivitySubcomponent {
    private InviteActivity injectInviteActivity(InviteActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectOnlineConfigModel(instance, DaggerAppComponent.this.provideOnlineConfigModelProvider.get());
      InviteActivity_MembersInjector.injectNavigator(instance, DaggerAppComponent.this.navigatorProvider.get());
      InviteActivity_MembersInjector.injectUserModel(instance, DaggerAppComponent.this.provideUserModuleProvider.get());
      InviteActivity_MembersInjector.injectShareConfig(instance, DaggerAppComponent.this.provideShareConfigProvider.get());
      // OnlineConfigModel is set once through BaseActivity's injector and again through
      // InviteActivity's own injector. Each call makes its own get() on the same provider.
      InviteActivity_MembersInjector.injectOnlineConfigModel(instance, DaggerAppComponent.this.provideOnlineConfigModelProvider.get());
      return instance;
    }

    private InviteActivitySubcomponentImpl(InviteActivity activity) {

    }

    @Override
    public void inject(InviteActivity activity) {
      injectInviteActivity(activity);
    }
  }

  /**
   * Injector for MineSettingsActivity. As an inner class it reads the outer component's providers,
   * so this screen shares the application-level bindings.
   */
  private final class MineSettingsActivitySubcomponentImpl
      implements AppModule_MineSettingsActivityInjector.MineSettingsActivitySubcomponent {
    /**
     * The activity argument is not kept. Injection here uses only the outer component's providers,
     * so nothing in this subcomponent is tied to one activity instance.
     */
    private MineSettingsActivitySubcomponentImpl(MineSettingsActivity activity) {}

    /**
     * Base-class members are set before MineSettingsActivity's own members. Keep that order so
     * that anything the subclass declares is written last.
     */
    private MineSettingsActivity injectMineSettingsActivity(MineSettingsActivity instance) {
      // Unqualified and DaggerAppComponent.this-qualified provider references reach the same outer
      // fields. The two forms are interchangeable here.
      BaseActivity_MembersInjector.injectSharedPreferences(
          instance, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectOnlineConfigModel(
          instance, provideOnlineConfigModelProvider.get());
      MineSettingsActivity_MembersInjector.injectUpdate(
          instance, DaggerAppComponent.this.updateProvider.get());
      MineSettingsActivity_MembersInjector.injectToastHelper(
          instance, provideToastHelperProvider.get());
      MineSettingsActivity_MembersInjector.injectNavigator(
          instance, DaggerAppComponent.this.navigatorProvider.get());
      MineSettingsActivity_MembersInjector.injectUserModel(
          instance, DaggerAppComponent.this.provideUserModuleProvider.get());
      MineSettingsActivity_MembersInjector.injectCacheModel(
          instance, DaggerAppComponent.this.provideCacheModelProvider.get());
      MineSettingsActivity_MembersInjector.injectWebUrls(
          instance, DaggerAppComponent.this.provideWebUrlsProvider.get());
      // The online config model is set a second time, this time through MineSettingsActivity's own
      // injector, from the same provider used for the base class above. Both fields are filled
      // whenever this method runs.
      MineSettingsActivity_MembersInjector.injectOnlineConfigModel(
          instance, DaggerAppComponent.this.provideOnlineConfigModelProvider.get());
      return instance;
    }

    @Override
    public void inject(MineSettingsActivity activity) {
      injectMineSettingsActivity(activity);
    }
  }

  /**
   * Builder for the MineSettingsActivity subcomponent. seedInstance must be called with a non-null
   * activity before build.
   */
  private final class MineSettingsActivitySubcomponentBuilder
      extends AppModule_MineSettingsActivityInjector.MineSettingsActivitySubcomponent.Builder {
    private MineSettingsActivity seedInstance;

    @Override
    public AppModule_MineSettingsActivityInjector.MineSettingsActivitySubcomponent build() {
      // build throws IllegalStateException if seedInstance was never called. A subcomponent is
      // never built without its activity.
      Preconditions.checkBuilderRequirement(seedInstance, MineSettingsActivity.class);
      return new MineSettingsActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(MineSettingsActivity seedInstance) {
      // A null activity is rejected here with NullPointerException. Because of this, build can
      // only fail on a missing seed, never on a null one.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Builder for InviteActivity's subcomponent. It follows the same contract: non-null seed first,
   * then build, or build throws.
   */
  private final class InviteActivitySubcomponentBuilder
      extends AppModule_InviteActivityInjector.InviteActivitySubcomponent.Builder{
    private InviteActivity seedInstance;

    @Override
    public AppModule_InviteActivityInjector.InviteActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, InviteActivity.class);
      return new InviteActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(InviteActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Builder for ServicesActivity's subcomponent. It has the same seed-then-build contract as the
   * other builders.
   */
  private final class ServicesActivitySubcomponentBuilder
      extends AppModule_ServicesActivityInjector.ServicesActivitySubcomponent.Builder {
    private ServicesActivity seedInstance;

    @Override
    public AppModule_ServicesActivityInjector.ServicesActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ServicesActivity.class);
      return new ServicesActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(ServicesActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Injector for ServicesActivity. It draws every binding from the outer component, and the
   * activity passed to the constructor is not stored.
   */
  private final class ServicesActivitySubcomponentImpl
      implements AppModule_ServicesActivityInjector.ServicesActivitySubcomponent {
    private ServicesActivitySubcomponentImpl(ServicesActivity activity) {}

    /**
     * BaseActivity members go in first, then the navigator, user model and web URLs that
     * ServicesActivity declares itself.
     */
    private ServicesActivity injectServicesActivity(ServicesActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(
          instance, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectOnlineConfigModel(
          instance, provideOnlineConfigModelProvider.get());
      ServicesActivity_MembersInjector.injectNavigator(
          instance, DaggerAppComponent.this.navigatorProvider.get());
      ServicesActivity_MembersInjector.injectUserModel(
          instance, DaggerAppComponent.this.provideUserModuleProvider.get());
      ServicesActivity_MembersInjector.injectWebUrls(
          instance, DaggerAppComponent.this.provideWebUrlsProvider.get());
      return instance;
    }

    @Override
    public void inject(ServicesActivity activity) {
      injectServicesActivity(activity);
    }
  }

  /**
   * Subcomponent for LoginActivity. Unlike the others, it owns fragment builder providers, so the
   * login screen can inject its own fragments.
   */
  private final class LoginActivitySubcomponentImpl
      implements AppModule_LoginActivityInjector.LoginActivitySubcomponent {
    /**
     * These three fragment builders exist only inside this subcomponent. The fragments are
     * resolvable only through the login screen's injector, not through the application-level one.
     */
    private Provider<LoginActivityModule_QuickLoginFragmentInjector.QuickLoginFragmentSubcomponent
        .Builder> quickLoginFragmentSubcomponentBuilderProvider;

    private Provider<LoginActivityModule_VerifyCodeFragmentInjector.VerifyCodeFragmentSubcomponent
        .Builder> verifyCodeFragmentSubcomponentBuilderProvider;

    private Provider<LoginActivityModule_SimActiveFragmentInjector.SimActiveFragmentSubcomponent
        .Builder> simActiveFragmentSubcomponentBuilderProvider;

    /**
     * Per-login-screen providers for the seeded LoginActivity and for it viewed as a plain
     * Activity. Each one is scoped to this subcomponent, not shared across screens.
     */
    private Provider<LoginActivity> seedInstanceProvider;

    private Provider<Activity> activityProvider;

    private final LoginActivity seedInstance;

    /**
     * Builds a fragment injector from the class-keyed map below. The map is rebuilt on every call,
     * so this class caches nothing between calls.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The second map passed in is empty. Every entry this injector is given comes from the
      // class-keyed map.
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    // Application-wide activity injectors plus the fragment injectors of the login screen.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The 41 is the expected size: the 38 activity entries plus the 3 login fragments below.
      // Keep it in step when entries are added or removed, because it sizes the map up front.
      MapBuilder mapBuilder = MapBuilder.newMapBuilder(41);
      // Activity entries use the outer component's builder providers. The login fragment injector
      // can therefore also see every application-level activity binding.
      mapBuilder.put(SplashActivity.class, DaggerAppComponent.this.splashActivitySubcomponentBuilderProvider);
      mapBuilder.put(MessageCenterActivity.class, DaggerAppComponent.this.messageCenterActivitySubcomponentBuilderProvider);
      mapBuilder.put(MainActivity.class, DaggerAppComponent.this.mainActivitySubcomponentBuilderProvider);
      mapBuilder.put(ActivatingActivity.class, DaggerAppComponent.this.activatingActivitySubcomponentBuilderProvider);
      mapBuilder.put(ActivatedActivity.class, DaggerAppComponent.this.activatedActivitySubcomponentBuilderProvider);
      mapBuilder.put(WayToActiveActivity.class, DaggerAppComponent.this.wayToActiveActivitySubcomponentBuilderProvider);
      mapBuilder.put(FreeTrafficActivity.class, DaggerAppComponent.this.freeTrafficActivitySubcomponentBuilderProvider);
      mapBuilder.put(FeedbackActivity.class, DaggerAppComponent.this.feedbackActivitySubcomponentBuilderProvider);
      mapBuilder.put(FeedbackListActivity.class, DaggerAppComponent.this.feedbackListActivitySubcomponentBuilderProvider);
      mapBuilder.put(FeedbackDetailsActivity.class,
          DaggerAppComponent.this.feedbackDetailsActivitySubcomponentBuilderProvider);
      mapBuilder.put(ServiceVerifyCodeActivity.class,
          DaggerAppComponent.this.serviceVerifyCodeActivitySubcomponentBuilderProvider);
      mapBuilder.put(UserRewardActivity.class, DaggerAppComponent.this.userRewardActivitySubcomponentBuilderProvider);
      mapBuilder.put(TrafficPoolActivity.class, DaggerAppComponent.this.trafficPoolActivitySubcomponentBuilderProvider);
      mapBuilder.put(CashRewardActivity.class, DaggerAppComponent.this.cashRewardActivitySubcomponentBuilderProvider);
      mapBuilder.put(CashRewardDetailActivity.class,
          DaggerAppComponent.this.cashRewardDetailActivitySubcomponentBuilderProvider);
      mapBuilder.put(AuthActivity.class, DaggerAppComponent.this.authActivitySubcomponentBuilderProvider);
      mapBuilder.put(SimActiveH5Activity.class, DaggerAppComponent.this.simActiveH5ActivitySubcomponentBuilderProvider);
      mapBuilder.put(MasterWebActivity.class, DaggerAppComponent.this.masterWebActivitySubcomponentBuilderProvider);
      mapBuilder.put(LoginActivity.class, DaggerAppComponent.this.loginActivitySubcomponentBuilderProvider);
      mapBuilder.put(ServicesActivity.class, DaggerAppComponent.this.servicesActivitySubcomponentBuilderProvider);
      mapBuilder.put(MineSettingsActivity.class, DaggerAppComponent.this.mineSettingsActivitySubcomponentBuilderProvider);
      mapBuilder.put(InviteActivity.class, DaggerAppComponent.this.inviteActivitySubcomponentBuilderProvider);
      mapBuilder.put(InviteRewardActivity.class, DaggerAppComponent.this.inviteRewardActivitySubcomponentBuilderProvider);
      mapBuilder.put(ActivityCenterActivity.class,
          DaggerAppComponent.this.activityCenterActivitySubcomponentBuilderProvider);
      mapBuilder.put(QuickLoginGuideActivity.class,
          DaggerAppComponent.this.quickLoginGuideActivitySubcomponentBuilderProvider);
      mapBuilder.put(UnregisterActivity.class, DaggerAppComponent.this.unregisterActivitySubcomponentBuilderProvider);
      mapBuilder.put(BindPhoneActivity.class, DaggerAppComponent.this.bindPhoneActivitySubcomponentBuilderProvider);
      mapBuilder.put(WebActivity.class, DaggerAppComponent.this.webActivitySubcomponentBuilderProvider);
      mapBuilder.put(RewardVideoActivity.class, DaggerAppComponent.this.rewardVideoActivitySubcomponentBuilderProvider);
      mapBuilder.put(WalletActivity.class, DaggerAppComponent.this.walletActivitySubcomponentBuilderProvider);
      mapBuilder.put(CoinStoreActivity.class, DaggerAppComponent.this.coinStoreActivitySubcomponentBuilderProvider);
      mapBuilder.put(OrderStateActivity.class, DaggerAppComponent.this.orderStateActivitySubcomponentBuilderProvider);
      mapBuilder.put(SecurityAuthActivity.class, DaggerAppComponent.this.securityAuthActivitySubcomponentBuilderProvider);
      mapBuilder.put(SecurityAuthManagerActivity.class,
          DaggerAppComponent.this.securityAuthManagerActivitySubcomponentBuilderProvider);
      mapBuilder.put(PersonalRecommendActivity.class,
          DaggerAppComponent.this.personalRecommendActivitySubcomponentBuilderProvider);
      mapBuilder.put(PermissionCenterActivity.class,
          DaggerAppComponent.this.permissionCenterActivitySubcomponentBuilderProvider);
      mapBuilder.put(YouthModeActivity.class, DaggerAppComponent.this.youthModeActivitySubcomponentBuilderProvider);
      mapBuilder.put(YouthModePwdActivity.class, DaggerAppComponent.this.youthModePwdActivitySubcomponentBuilderProvider);
      // The fragment entries use this subcomponent's own providers rather than
      // DaggerAppComponent.this. They are the only entries specific to the login screen.
      mapBuilder.put(SimActiveFragment.class, simActiveFragmentSubcomponentBuilderProvider);
      mapBuilder.put(VerifyCodeFragment.class, verifyCodeFragmentSubcomponentBuilderProvider);
      mapBuilder.put(QuickLoginFragment.class, quickLoginFragmentSubcomponentBuilderProvider);
      return mapBuilder.build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginActivity seedInstanceParam) {
      // The seed becomes a provider so it can be wrapped below and handed out as an Activity.
      this.seedInstanceProvider = InstanceFactory.create(seedInstanceParam);

      // Each get() returns a fresh builder, so the seed one fragment sets is never seen by the
      // next build; sharing one builder would let seeds mix across fragments.
      this.quickLoginFragmentSubcomponentBuilderProvider =
          new Provider<LoginActivityModule_QuickLoginFragmentInjector.QuickLoginFragmentSubcomponent.Builder>() {
            @Override
            public LoginActivityModule_QuickLoginFragmentInjector.QuickLoginFragmentSubcomponent.Builder get() {
              return new QuickLoginFragmentSubcomponentBuilder();
            }
          };

      this.verifyCodeFragmentSubcomponentBuilderProvider =
          new Provider<LoginActivityModule_VerifyCodeFragmentInjector.VerifyCodeFragmentSubcomponent.Builder>() {
            @Override
            public LoginActivityModule_VerifyCodeFragmentInjector.VerifyCodeFragmentSubcomponent.Builder get() {
              return new VerifyCodeFragmentSubcomponentBuilder();
            }
          };

      this.simActiveFragmentSubcomponentBuilderProvider =
          new Provider<LoginActivityModule_SimActiveFragmentInjector.SimActiveFragmentSubcomponent.Builder>() {
            @Override
            public LoginActivityModule_SimActiveFragmentInjector.SimActiveFragmentSubcomponent.Builder get() {
              return new SimActiveFragmentSubcomponentBuilder();
            }
          };

      // The login activity is bound as Activity once per subcomponent
      this.activityProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // Base class members go in before the LoginActivity members, matching the class hierarchy;
      // the online config model is set on both levels.
      BaseActivity_MembersInjector.injectSharedPreferences(
          instance, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectOnlineConfigModel(
          instance, provideOnlineConfigModelProvider.get());
      LoginActivity_MembersInjector.injectFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // Unqualified provider fields here resolve to the outer component, so these objects are
      // shared app-wide rather than held per activity.
      LoginActivity_MembersInjector.injectUserModel(instance, provideUserModuleProvider.get());
      LoginActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      LoginActivity_MembersInjector.injectWebUrls(instance, provideWebUrlsProvider.get());
      LoginActivity_MembersInjector.injectOnlineConfigModel(
          instance, provideOnlineConfigModelProvider.get());
      return instance;
    }

    /**
     * One subcomponent per login activity; its activity binding and fragment builders belong to
     * that activity alone and are dropped with it.
     */
    private LoginActivitySubcomponentImpl(LoginActivity seedInstanceParam) {
      // The seed is stored for the fragment injectors, which read it straight from this field
      // rather than through seedInstanceProvider.
      this.seedInstance = seedInstanceParam;
      initialize(seedInstanceParam);
    }

    @Override
    public void inject(LoginActivity instance) {
      injectLoginActivity(instance);
    }

    /**
     * Inner, not static, so the fragment subcomponent it builds can reach this activity's
     * activityProvider and seedInstance through the enclosing instance.
     */
    private final class QuickLoginFragmentSubcomponentBuilder
        extends LoginActivityModule_QuickLoginFragmentInjector.QuickLoginFragmentSubcomponent.Builder {
      private QuickLoginFragment seedInstance;

      @Override
      public LoginActivityModule_QuickLoginFragmentInjector.QuickLoginFragmentSubcomponent build() {
        // Throws if seedInstance was never called, so a fragment subcomponent cannot be built
        // without its fragment.
        Preconditions.checkBuilderRequirement(seedInstance, QuickLoginFragment.class);
        return new QuickLoginFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(QuickLoginFragment seedInstance) {
        // A null fragment is rejected here, before build, so build only has to check that a seed
        // was set.
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    private final class QuickLoginFragmentSubcomponentImpl
        implements LoginActivityModule_QuickLoginFragmentInjector.QuickLoginFragmentSubcomponent {
      /**
       * The fragment is not kept; every binding this subcomponent injects comes from the activity
       * or the app component.
       */
      private QuickLoginFragmentSubcomponentImpl(QuickLoginFragment fragment) {}

      @Override
      public void inject(QuickLoginFragment instance) {
        injectQuickLoginFragment(instance);
      }

      /**
       * Fields are set in order: base fragment members first, then this fragment's own.
       */
      private QuickLoginFragment injectQuickLoginFragment(QuickLoginFragment instance) {
        // Parent activity and activity context come from the same cached provider, so for one
        // login activity both fields hold the very same object.
        BaseMviFragment_MembersInjector.injectParentActivity(
            instance, LoginActivitySubcomponentImpl.this.activityProvider.get());
        BaseMviFragment_MembersInjector.injectActivityContext(
            instance, LoginActivitySubcomponentImpl.this.activityProvider.get());
        BaseMviFragment_MembersInjector.injectSharedPreferences(
            instance, provideSharedPreferencesProvider.get());
        QuickLoginFragment_MembersInjector.injectUserModel(instance, provideUserModuleProvider.get());
        QuickLoginFragment_MembersInjector.injectQuickLogin(instance, quickLoginProvider.get());
        QuickLoginFragment_MembersInjector.injectAppTrunk(instance, appTrunkProvider.get());
        QuickLoginFragment_MembersInjector.injectUserProfile(
            instance, requestUserProfileProvider.get());
        QuickLoginFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        // The fragment gets the seed typed as LoginActivity, beside the plain Activity from
        // activityProvider; both refer to the same activity.
        QuickLoginFragment_MembersInjector.injectActivity(
            instance, LoginActivitySubcomponentImpl.this.seedInstance);
        QuickLoginFragment_MembersInjector.injectToastHelper(instance, provideToastHelperProvider.get());
        QuickLoginFragment_MembersInjector.injectQuickLoginUtils(
            instance, provideQuickLoginUtilsProvider.get());
        return instance;
      }
    }

    private final class VerifyCodeFragmentSubcomponentBuilder
        extends LoginActivityModule_VerifyCodeFragmentInjector.VerifyCodeFragmentSubcomponent.Builder {
      private VerifyCodeFragment seedInstance;

      @Override
      public LoginActivityModule_VerifyCodeFragmentInjector.VerifyCodeFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, VerifyCodeFragment.class);
        return new VerifyCodeFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(VerifyCodeFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    private final class VerifyCodeFragmentSubcomponentImpl
        implements LoginActivityModule_VerifyCodeFragmentInjector.VerifyCodeFragmentSubcomponent {
      private VerifyCodeFragmentSubcomponentImpl(VerifyCodeFragment fragment) {}

      @Override
      public void inject(VerifyCodeFragment instance) {
        injectVerifyCodeFragment(instance);
      }

      /**
       * Same order as the quick-login fragment: base fragment members first, then this fragment's
       * own, with a login API in place of quick login.
       */
      private VerifyCodeFragment injectVerifyCodeFragment(VerifyCodeFragment instance) {
        BaseMviFragment_MembersInjector.injectParentActivity(
            instance, LoginActivitySubcomponentImpl.this.activityProvider.get());
        BaseMviFragment_MembersInjector.injectActivityContext(
            instance, LoginActivitySubcomponentImpl.this.activityProvider.get());
        BaseMviFragment_MembersInjector.injectSharedPreferences(
            instance, provideSharedPreferencesProvider.get());
        VerifyCodeFragment_MembersInjector.injectUserModel(instance, provideUserModuleProvider.get());
        // loginhProvider is read as it stands; it supplies the Login object this fragment uses.
        VerifyCodeFragment_MembersInjector.injectLogin(instance, loginhProvider.get());
        VerifyCodeFragment_MembersInjector.injectAppTrunk(instance, appTrunkProvider.get());
        VerifyCodeFragment_MembersInjector.injectUserProfile(instance, requestUserProfileProvider.get());
        VerifyCodeFragment_MembersInjector.injectRequestVerifyCode(
            instance, requestVerifyCodeProvider.get());
        VerifyCodeFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        VerifyCodeFragment_MembersInjector.injectActivity(
            instance, LoginActivitySubcomponentImpl.this.seedInstance);
        VerifyCodeFragment_MembersInjector.injectToastHelper(
            instance, provideToastHelperProvider.get());
        return instance;
      }
    }

    private final class SimActiveFragmentSubcomponentBuilder
        extends LoginActivityModule_SimActiveFragmentInjector.SimActiveFragmentSubcomponent.Builder {
      private SimActiveFragment seedInstance;

      @Override
      public LoginActivityModule_SimActiveFragmentInjector.SimActiveFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, SimActiveFragment.class);
        return new SimActiveFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(SimActiveFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    private final class SimActiveFragmentSubcomponentImpl
        implements LoginActivityModule_SimActiveFragmentInjector.SimActiveFragmentSubcomponent {
      private SimActiveFragmentSubcomponentImpl(SimActiveFragment fragment) {}

      @Override
      public void inject(SimActiveFragment instance) {
        injectSimActiveFragment(instance);
      }

      /**
       * Base fragment members first; this fragment also takes web URLs, which the other two
       * fragments do not.
       */
      private SimActiveFragment injectSimActiveFragment(SimActiveFragment instance) {
        BaseMviFragment_MembersInjector.injectParentActivity(
            instance, LoginActivitySubcomponentImpl.this.activityProvider.get());
        BaseMviFragment_MembersInjector.injectActivityContext(
            instance, LoginActivitySubcomponentImpl.this.activityProvider.get());
        BaseMviFragment_MembersInjector.injectSharedPreferences(
            instance, provideSharedPreferencesProvider.get());
        // Unlike the other two login fragments, this one's activity field gets the Activity
        // binding from activityProvider, not the LoginActivity seed.
        SimActiveFragment_MembersInjector.injectActivity(
            instance, LoginActivitySubcomponentImpl.this.activityProvider.get());
        SimActiveFragment_MembersInjector.injectRequestVerifyCode(
            instance, requestVerifyCodeProvider.get());
        SimActiveFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        SimActiveFragment_MembersInjector.injectToastHelper(
            instance, provideToastHelperProvider.get());
        SimActiveFragment_MembersInjector.injectUserModel(instance, provideUserModuleProvider.get());
        SimActiveFragment_MembersInjector.injectQuickLogin(instance, quickLoginProvider.get());
        SimActiveFragment_MembersInjector.injectUserProfile(
            instance, requestUserProfileProvider.get());
        SimActiveFragment_MembersInjector.injectWebUrls(instance, provideWebUrlsProvider.get());
        return instance;
      }
    }
  }

  /**
   * Every build makes a new LoginActivitySubcomponentImpl, so two login activities never share an
   * activity binding.
   */
  private final class LoginActivitySubcomponentBuilder
      extends AppModule_LoginActivityInjector.LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public AppModule_LoginActivityInjector.LoginActivitySubcomponent build() {
      // Throws if seedInstance was not called first; seedInstance itself rejects null, so a built
      // subcomponent always holds a non-null activity.
      Preconditions.checkBuilderRequirement(seedInstance, LoginActivity.class);
      return new LoginActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(LoginActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class AuthActivitySubcomponentBuilder
      extends AppModule_AuthActivityInjector.AuthActivitySubcomponent.Builder {
    private AuthActivity seedInstance;

    @Override
    public AppModule_AuthActivityInjector.AuthActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AuthActivity.class);
      return new AuthActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(AuthActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class AuthActivitySubcomponentImpl
      implements AppModule_AuthActivityInjector.AuthActivitySubcomponent {
    /**
     * The activity argument is not kept; AuthActivity gets only app-wide bindings and needs no
     * activity-level provider.
     */
    private AuthActivitySubcomponentImpl(AuthActivity activity) {}

    @Override
    public void inject(AuthActivity instance) {
      injectAuthActivity(instance);
    }

    private AuthActivity injectAuthActivity(AuthActivity instance) {
      // Base activity fields first, then AuthActivity's own; each value comes from the shared
      // outer providers.
      BaseActivity_MembersInjector.injectSharedPreferences(
          instance, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectOnlineConfigModel(
          instance, provideOnlineConfigModelProvider.get());
      AuthActivity_MembersInjector.injectUserModel(instance, provideUserModuleProvider.get());
      AuthActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      AuthActivity_MembersInjector.injectAuthKey(instance, authKeyProvider.get());
      AuthActivity_MembersInjector.injectCacheModel(instance, provideCacheModelProvider.get());
      AuthActivity_MembersInjector.injectToastHelper(instance, provideToastHelperProvider.get());
      return instance;
    }
  }

  private final class SimActiveH5ActivitySubcomponentBuilder
      extends AppModule_SimActiveH5ActivityInjector.SimActiveH5ActivitySubcomponent.Builder {
    private SimActiveH5Activity seedInstance;

    @Override
    public AppModule_SimActiveH5ActivityInjector.SimActiveH5ActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SimActiveH5Activity.class);
      return new SimActiveH5ActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(SimActiveH5Activity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class SimActiveH5ActivitySubcomponentImpl
      implements AppModule_SimActiveH5ActivityInjector.SimActiveH5ActivitySubcomponent {
    private SimActiveH5ActivitySubcomponentImpl(SimActiveH5Activity activity) {}

    @Override
    public void inject(SimActiveH5Activity instance) {
      injectSimActiveH5Activity(instance);
    }

    private SimActiveH5Activity injectSimActiveH5Activity(SimActiveH5Activity instance) {
      SimActiveH5Activity_MembersInjector.injectPresenter(instance, navigatorProvider.get());
      return instance;
    }
  }

  private final class SimActiveActivitySubcomponentBuilder
      extends AppModule_SimActiveActivityInjector.SimActiveActivitySubcomponent.Builder {
    private SimActiveActivity seedInstance;

    @Override
    public AppModule_SimActiveActivityInjector.SimActiveActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SimActiveActivity.class);
      return new SimActiveActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(SimActiveActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Subcomponent for SimActiveActivity, which hosts SimActiveFragment alone; like the login screen
   * it binds itself as the Activity and owns the fragment's builder provider.
   */
  private final class SimActiveActivitySubcomponentImpl
      implements AppModule_SimActiveActivityInjector.SimActiveActivitySubcomponent {
    private Provider<LoginActivityModule_SimActiveFragmentInjector.SimActiveFragmentSubcomponent
        .Builder> simActiveFragmentSubcomponentBuilderProvider;

    private Provider<Activity> activityProvider;

    private SimActiveActivitySubcomponentImpl(SimActiveActivity seedInstanceParam) {
      initialize(seedInstanceParam);
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(1)
              .put(SimActiveFragment.class, (Provider) simActiveFragmentSubcomponentBuilderProvider)
              .build(),
          Collections.emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SimActiveActivity seedInstanceParam) {
      this.simActiveFragmentSubcomponentBuilderProvider =
          new Provider<LoginActivityModule_SimActiveFragmentInjector.SimActiveFragmentSubcomponent.Builder>() {
            @Override
            public LoginActivityModule_SimActiveFragmentInjector.SimActiveFragmentSubcomponent.Builder get() {
              return new SimActiveFragmentSubcomponentBuilder();
            }
          };
      this.activityProvider = DoubleCheck.provider((Provider) InstanceFactory.create(seedInstanceParam));
    }

    @Override
    public void inject(SimActiveActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(
          instance, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectOnlineConfigModel(
          instance, provideOnlineConfigModelProvider.get());
      SimActiveActivity_MembersInjector.injectFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
    }

    private final class SimActiveFragmentSubcomponentBuilder
        extends LoginActivityModule_SimActiveFragmentInjector.SimActiveFragmentSubcomponent.Builder {
      private SimActiveFragment seedInstance;

      @Override
      public LoginActivityModule_SimActiveFragmentInjector.SimActiveFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, SimActiveFragment.class);
        return new SimActiveFragmentSubcomponentImpl();
      }

      @Override
      public void seedInstance(SimActiveFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    private final class SimActiveFragmentSubcomponentImpl
        implements LoginActivityModule_SimActiveFragmentInjector.SimActiveFragmentSubcomponent {
      @Override
      public void inject(SimActiveFragment instance) {
        BaseMviFragment_MembersInjector.injectParentActivity(instance, activityProvider.get());
        BaseMviFragment_MembersInjector.injectActivityContext(instance, activityProvider.get());
        BaseMviFragment_MembersInjector.injectSharedPreferences(
            instance, provideSharedPreferencesProvider.get());
        SimActiveFragment_MembersInjector.injectActivity(instance, activityProvider.get());
        SimActiveFragment_MembersInjector.injectRequestVerifyCode(
            instance, requestVerifyCodeProvider.get());
        SimActiveFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        SimActiveFragment_MembersInjector.injectToastHelper(
            instance, provideToastHelperProvider.get());
        SimActiveFragment_MembersInjector.injectUserModel(instance, provideUserModuleProvider.get());
        SimActiveFragment_MembersInjector.injectQuickLogin(instance, quickLoginProvider.get());
        SimActiveFragment_MembersInjector.injectUserProfile(
            instance, requestUserProfileProvider.get());
        SimActiveFragment_MembersInjector.injectWebUrls(instance, provideWebUrlsProvider.get());
      }
    }
  }

  private final class MasterWebActivitySubcomponentBuilder
      extends AppModule_MasterWebActivityInjector.MasterWebActivitySubcomponent.Builder {
    private MasterWebActivity seedInstance;

    @Override
    public AppModule_MasterWebActivityInjector.MasterWebActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, MasterWebActivity.class);
      return new MasterWebActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(MasterWebActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class MasterWebActivitySubcomponentImpl
      implements AppModule_MasterWebActivityInjector.MasterWebActivitySubcomponent {
    private MasterWebActivitySubcomponentImpl(MasterWebActivity activity) {}

    @Override
    public void inject(MasterWebActivity instance) {
      injectMasterWebActivity(instance);
    }

    private MasterWebActivity injectMasterWebActivity(MasterWebActivity instance) {
      MasterWebActivity_MembersInjector.injectPresenter(instance, navigatorProvider.get());
      MasterWebActivity_MembersInjector.injectToaster(instance, provideToastHelperProvider.get());
      MasterWebActivity_MembersInjector.injectAccountManager(instance, provideUserModuleProvider.get());
      return instance;
    }
  }

    /**
     * One instance exists per injected CashRewardDetailActivity. It scopes that activity for the
     * fragments hosted inside it, so every fragment in the same activity shares one activity
     * instance.
     */
    private final class CashRewardDetailActivitySubcomponentImpl
            implements AppModule_CashRewardDetailActivityInjector.CashRewardDetailActivitySubcomponent {
    private Provider<Activity> activityProvider;

    private Provider<CashRewardDetailActivity> seedInstanceProvider;

    private Provider<CashRewardDetailActivityModule_CashRewardDetailFragmentInjector.CashRewardDetailFragmentSubcomponent.Builder>
        cashRewardDetailFragmentSubcomponentBuilderProvider;

    /**
     * Builds a new dispatching injector on every call with an empty second map; nothing here
     * caches the result.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

        /**
         * Providers must be wired before inject() runs, because injection reads activityProvider
         * and the fragment builder provider.
         */
        private CashRewardDetailActivitySubcomponentImpl(CashRewardDetailActivity activity) {

            initialize(activity);
        }

        @Override
        public void inject(CashRewardDetailActivity activity) {

            injectCashRewardDetailActivity(activity);
        }

        // Maps each injectable activity and fragment class to the provider of its subcomponent builder.
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {

            // The expected size of 39 is the 38 activity entries plus the one
            // CashRewardDetailFragment entry. Keep this count in step when adding or removing a
            // put(). A new map is built on every call, so nothing here is cached between
            // injections.
            return MapBuilder
                    .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(39)
                    .put(
                            SplashActivity.class,
                            (Provider) DaggerAppComponent.this.splashActivitySubcomponentBuilderProvider)
                    .put(
                            MessageCenterActivity.class,
                            (Provider) DaggerAppComponent.this.messageCenterActivitySubcomponentBuilderProvider)
                    .put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentBuilderProvider)
                    .put(ActivatingActivity.class, (Provider) DaggerAppComponent.this.activatingActivitySubcomponentBuilderProvider)
                    .put(ActivatedActivity.class, (Provider) DaggerAppComponent.this.activatedActivitySubcomponentBuilderProvider)
                    .put(WayToActiveActivity.class, (Provider) DaggerAppComponent.this.wayToActiveActivitySubcomponentBuilderProvider)
                    .put(FreeTrafficActivity.class, (Provider) DaggerAppComponent.this.freeTrafficActivitySubcomponentBuilderProvider)
                    .put(FeedbackActivity.class, (Provider) DaggerAppComponent.this.feedbackActivitySubcomponentBuilderProvider)
                    .put(FeedbackListActivity.class, (Provider) DaggerAppComponent.this.feedbackListActivitySubcomponentBuilderProvider)
                    .put(
                            FeedbackDetailsActivity.class,
                            (Provider) DaggerAppComponent.this.feedbackDetailsActivitySubcomponentBuilderProvider)
                    .put(
                            ServiceVerifyCodeActivity.class,
                            (Provider) DaggerAppComponent.this.serviceVerifyCodeActivitySubcomponentBuilderProvider)
                    .put(UserRewardActivity.class, (Provider) DaggerAppComponent.this.userRewardActivitySubcomponentBuilderProvider)
                    .put(TrafficPoolActivity.class, (Provider) DaggerAppComponent.this.trafficPoolActivitySubcomponentBuilderProvider)
                    .put(CashRewardActivity.class, (Provider) DaggerAppComponent.this.cashRewardActivitySubcomponentBuilderProvider)
                    .put(
                            CashRewardDetailActivity.class,
                            (Provider) DaggerAppComponent.this.cashRewardDetailActivitySubcomponentBuilderProvider)
                    .put(AuthActivity.class, (Provider) DaggerAppComponent.this.authActivitySubcomponentBuilderProvider)
                    .put(SimActiveH5Activity.class, (Provider) DaggerAppComponent.this.simActiveH5ActivitySubcomponentBuilderProvider)
                    .put(MasterWebActivity.class, (Provider) DaggerAppComponent.this.masterWebActivitySubcomponentBuilderProvider)
                    .put(LoginActivity.class, (Provider) DaggerAppComponent.this.loginActivitySubcomponentBuilderProvider)
                    .put(ServicesActivity.class, (Provider) DaggerAppComponent.this.servicesActivitySubcomponentBuilderProvider)
                    .put(
                            MineSettingsActivity.class,
                            (Provider) DaggerAppComponent.this.mineSettingsActivitySubcomponentBuilderProvider)
                    .put(InviteActivity.class, (Provider) DaggerAppComponent.this.inviteActivitySubcomponentBuilderProvider)
                    .put(InviteRewardActivity.class, (Provider) DaggerAppComponent.this.inviteRewardActivitySubcomponentBuilderProvider)
                    .put(
                            ActivityCenterActivity.class,
                            (Provider) DaggerAppComponent.this.activityCenterActivitySubcomponentBuilderProvider)
                    .put(QuickLoginGuideActivity.class, (Provider) DaggerAppComponent.this.quickLoginGuideActivitySubcomponentBuilderProvider)
                    .put(UnregisterActivity.class, (Provider) DaggerAppComponent.this.unregisterActivitySubcomponentBuilderProvider)
                    .put(BindPhoneActivity.class, (Provider) DaggerAppComponent.this.bindPhoneActivitySubcomponentBuilderProvider)
                    .put(WebActivity.class, (Provider) DaggerAppComponent.this.webActivitySubcomponentBuilderProvider)
                    .put(RewardVideoActivity.class, (Provider) DaggerAppComponent.this.rewardVideoActivitySubcomponentBuilderProvider)
                    .put(WalletActivity.class, (Provider) DaggerAppComponent.this.walletActivitySubcomponentBuilderProvider)
                    .put(CoinStoreActivity.class, (Provider) DaggerAppComponent.this.coinStoreActivitySubcomponentBuilderProvider)
                    .put(OrderStateActivity.class, (Provider) DaggerAppComponent.this.orderStateActivitySubcomponentBuilderProvider)
                    .put(SecurityAuthActivity.class, (Provider) DaggerAppComponent.this.securityAuthActivitySubcomponentBuilderProvider)
                    .put(
                            SecurityAuthManagerActivity.class,
                            (Provider) DaggerAppComponent.this.securityAuthManagerActivitySubcomponentBuilderProvider)
                    .put(
                            PersonalRecommendActivity.class,
                            (Provider) DaggerAppComponent.this.personalRecommendActivitySubcomponentBuilderProvider)
                    .put(
                            PermissionCenterActivity.class,
                            (Provider) DaggerAppComponent.this.permissionCenterActivitySubcomponentBuilderProvider)
                    .put(YouthModeActivity.class, (Provider) DaggerAppComponent.this.youthModeActivitySubcomponentBuilderProvider)
                    .put(YouthModePwdActivity.class, (Provider) DaggerAppComponent.this.youthModePwdActivitySubcomponentBuilderProvider)
                    .put(
                            CashRewardDetailFragment.class,
                            (Provider) cashRewardDetailFragmentSubcomponentBuilderProvider)
                    .build();
        }

        /**
         * Every get() on the fragment builder provider returns a fresh builder, so each
         * CashRewardDetailFragment is injected through its own subcomponent and never shares a
         * half-seeded builder.
         */
        private void initialize(final CashRewardDetailActivity activity) {

            this.cashRewardDetailFragmentSubcomponentBuilderProvider =
                    new Provider<CashRewardDetailActivityModule_CashRewardDetailFragmentInjector.CashRewardDetailFragmentSubcomponent.Builder>() {
                        @Override
                        public CashRewardDetailActivityModule_CashRewardDetailFragmentInjector.CashRewardDetailFragmentSubcomponent.Builder get() {
                            return new CashRewardDetailFragmentSubcomponentBuilder();
                        }
                    };

            this.seedInstanceProvider = InstanceFactory.create(activity);
            // DoubleCheck memoises the first get(), so parentActivity, activityContext and
            // activity (injected below) all receive the same object. The raw cast lets a
            // CashRewardDetailActivity provider serve as a provider of its supertype.
            this.activityProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
        }

        /**
         * Base-class members are injected in this order: shared preferences, fragment injector,
         * online config model. The instance is returned only so callers can chain.
         */
        private CashRewardDetailActivity injectCashRewardDetailActivity(
                CashRewardDetailActivity instance) {

            BaseFragmentActivity_MembersInjector.injectSharedPreferences(
                    instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());

            // A fresh dispatching injector is built from the map above, which includes
            // CashRewardDetailFragment. Fragments attached to this activity therefore resolve to
            // the nested fragment subcomponent.
            BaseFragmentActivity_MembersInjector.injectFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());

            BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(
                    instance, DaggerAppComponent.this.provideOnlineConfigModelProvider.get());

            return instance;
        }

        /**
         * Builder for one fragment's subcomponent. seedInstance() must be called before build().
         */
        private final class CashRewardDetailFragmentSubcomponentBuilder
                extends CashRewardDetailActivityModule_CashRewardDetailFragmentInjector.CashRewardDetailFragmentSubcomponent.Builder {
            private CashRewardDetailFragment seedInstance;

            @Override
            public CashRewardDetailActivityModule_CashRewardDetailFragmentInjector.CashRewardDetailFragmentSubcomponent build() {

                // Throws if seedInstance() was never called, so build() cannot produce a
                // subcomponent without a fragment.
                Preconditions.checkBuilderRequirement(seedInstance, CashRewardDetailFragment.class);
                return new CashRewardDetailFragmentSubcomponentImpl(seedInstance);
            }

            @Override
            public void seedInstance(CashRewardDetailFragment fragment) {

                // A null fragment is rejected here with a NullPointerException, so seedInstance
                // never holds null once set.
                Preconditions.checkNotNull(fragment);
                this.seedInstance = fragment;
            }
        }

        /**
         * Fragment subcomponent. Its dependencies come from the enclosing activity subcomponent
         * (the activity) and from the root component (preferences, database, models).
         */
        private final class CashRewardDetailFragmentSubcomponentImpl
                implements CashRewardDetailActivityModule_CashRewardDetailFragmentInjector
                .CashRewardDetailFragmentSubcomponent {
            private CashRewardDetailFragmentSubcomponentImpl(
                    CashRewardDetailFragment fragment) {
            }

            /**
             * BaseMviFragment members are injected before the CashRewardDetailFragment members,
             * matching the class hierarchy from superclass down.
             */
            private CashRewardDetailFragment injectCashRewardDetailFragment(
                    CashRewardDetailFragment instance) {

                // parentActivity, activityContext and activity all come from the same memoised
                // provider, so each one is the seeded CashRewardDetailActivity.
                BaseMviFragment_MembersInjector.injectParentActivity(
                        instance, CashRewardDetailActivitySubcomponentImpl.this.activityProvider.get());

                BaseMviFragment_MembersInjector.injectActivityContext(
                        instance, CashRewardDetailActivitySubcomponentImpl.this.activityProvider.get());

                BaseMviFragment_MembersInjector.injectSharedPreferences(
                        instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());

                // Root-level providers are read on every injection. Whether each call yields a
                // shared or a new object depends on how those providers are scoped.
                CashRewardDetailFragment_MembersInjector.injectDatabase(
                        instance, DaggerAppComponent.this.provideDatabaseMainProvider.get());

                CashRewardDetailFragment_MembersInjector.injectActivity(
                        instance, CashRewardDetailActivitySubcomponentImpl.this.activityProvider.get());

                CashRewardDetailFragment_MembersInjector.injectCashRewardModel(
                        instance, DaggerAppComponent.this.provideCashRewardModelProvider.get());

                CashRewardDetailFragment_MembersInjector.injectUserModel(
                        instance, DaggerAppComponent.this.provideUserModuleProvider.get());

                return instance;
            }

            @Override
            public void inject(CashRewardDetailFragment fragment) {

                injectCashRewardDetailFragment(fragment);
            }
        }
    }

    /**
     * Builder used by the root map for CashRewardDetailActivity. Each get() on the root provider
     * yields a new builder, and seedInstance() must precede build().
     */
    private final class CashRewardDetailActivitySubcomponentBuilder
            extends AppModule_CashRewardDetailActivityInjector.CashRewardDetailActivitySubcomponent.Builder {
        private CashRewardDetailActivity seedInstance;

        @Override
        public AppModule_CashRewardDetailActivityInjector.CashRewardDetailActivitySubcomponent build() {

            // Throws if seedInstance() was not called, so no activity subcomponent exists without
            // its activity.
            Preconditions.checkBuilderRequirement(seedInstance, CashRewardDetailActivity.class);
            return new CashRewardDetailActivitySubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(CashRewardDetailActivity activity) {

            // Rejects a null activity before storing it, so build() never seeds a null instance.
            Preconditions.checkNotNull(activity);
            this.seedInstance = activity;
        }
    }

    /**
     * Subcomponent for one injected CashRewardActivity. It keeps its own activity provider and
     * fragment-builder provider, separate from every other activity's subcomponent.
     *
     * Per-activity subcomponent for CashRewardActivity. It owns the activity-scoped providers and
     * the builder for CashRewardFragment.
     */
    private final class CashRewardActivitySubcomponentImpl
            implements AppModule_CashRewardActivityInjector.CashRewardActivitySubcomponent {
        private Provider<Activity> activityProvider;

        /**
         * The fragment builder provider lives in this subcomponent, so CashReward fragments are
         * injected only while hosted by a CashRewardActivity injected through here.
         */
        private Provider<CashRewardActivityModule_CashRewardFragmentInjector
                .CashRewardFragmentSubcomponent.Builder> cashRewardFragmentSubcomponentBuilderProvider;

        /**
         * Holds the seeded CashRewardActivity so that a memoised activityProvider can be layered
         * over it.
         */
        private Provider<CashRewardActivity> seedInstanceProvider;

        /**
         * A new dispatching injector is created on each call from a freshly built map, with an
         * empty second map. Nothing is reused across injections.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {

            return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

    /**
     * Lookup table for the fragment dispatching injector. Lookup is by the exact class of the
     * instance being injected, so a class missing here cannot be injected through it. The 39
     * matches the number of put calls below. Keep the two in step when adding or removing an
     * entry.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The raw (Provider) casts are needed because Java generics are invariant. A Provider of a
      // specific builder type cannot go into a map whose values are
      // Provider<AndroidInjector.Factory<?>> without them.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(39)
          .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
          .put(MessageCenterActivity.class, (Provider) messageCenterActivitySubcomponentBuilderProvider)
          .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
          .put(ActivatingActivity.class, (Provider) activatingActivitySubcomponentBuilderProvider)
          .put(ActivatedActivity.class, (Provider) activatedActivitySubcomponentBuilderProvider)
          .put(WayToActiveActivity.class, (Provider) wayToActiveActivitySubcomponentBuilderProvider)
          .put(FreeTrafficActivity.class, (Provider) freeTrafficActivitySubcomponentBuilderProvider)
          .put(FeedbackActivity.class, (Provider) feedbackActivitySubcomponentBuilderProvider)
          .put(FeedbackListActivity.class, (Provider) feedbackListActivitySubcomponentBuilderProvider)
          .put(FeedbackDetailsActivity.class, (Provider) feedbackDetailsActivitySubcomponentBuilderProvider)
          .put(ServiceVerifyCodeActivity.class,
              (Provider) serviceVerifyCodeActivitySubcomponentBuilderProvider)
          .put(UserRewardActivity.class, (Provider) userRewardActivitySubcomponentBuilderProvider)
          .put(TrafficPoolActivity.class, (Provider) trafficPoolActivitySubcomponentBuilderProvider)
          .put(CashRewardActivity.class, (Provider) cashRewardActivitySubcomponentBuilderProvider)
          .put(CashRewardDetailActivity.class,
              (Provider) cashRewardDetailActivitySubcomponentBuilderProvider)
          .put(AuthActivity.class, (Provider) authActivitySubcomponentBuilderProvider)
          .put(SimActiveH5Activity.class, (Provider) simActiveH5ActivitySubcomponentBuilderProvider)
          .put(MasterWebActivity.class, (Provider) masterWebActivitySubcomponentBuilderProvider)
          .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
          .put(ServicesActivity.class, (Provider) servicesActivitySubcomponentBuilderProvider)
          .put(MineSettingsActivity.class,
              (Provider) mineSettingsActivitySubcomponentBuilderProvider)
          .put(InviteActivity.class, (Provider) inviteActivitySubcomponentBuilderProvider)
          .put(InviteRewardActivity.class,
              (Provider) inviteRewardActivitySubcomponentBuilderProvider)
          .put(ActivityCenterActivity.class,
              (Provider) activityCenterActivitySubcomponentBuilderProvider)
          .put(QuickLoginGuideActivity.class,
              (Provider) quickLoginGuideActivitySubcomponentBuilderProvider)
          .put(UnregisterActivity.class,
              (Provider) unregisterActivitySubcomponentBuilderProvider)
          .put(BindPhoneActivity.class,
              (Provider) bindPhoneActivitySubcomponentBuilderProvider)
          .put(WebActivity.class, (Provider) webActivitySubcomponentBuilderProvider)
          .put(RewardVideoActivity.class,
              (Provider) rewardVideoActivitySubcomponentBuilderProvider)
          .put(WalletActivity.class, (Provider) walletActivitySubcomponentBuilderProvider)
          .put(CoinStoreActivity.class,
              (Provider) coinStoreActivitySubcomponentBuilderProvider)
          .put(OrderStateActivity.class,
              (Provider) orderStateActivitySubcomponentBuilderProvider)
          .put(SecurityAuthActivity.class,
              (Provider) securityAuthActivitySubcomponentBuilderProvider)
          .put(SecurityAuthManagerActivity.class,
              (Provider) securityAuthManagerActivitySubcomponentBuilderProvider)
          .put(PersonalRecommendActivity.class,
              (Provider) personalRecommendActivitySubcomponentBuilderProvider)
          .put(PermissionCenterActivity.class,
              (Provider) permissionCenterActivitySubcomponentBuilderProvider)
          .put(YouthModeActivity.class,
              (Provider) youthModeActivitySubcomponentBuilderProvider)
          .put(YouthModePwdActivity.class,
              (Provider) youthModePwdActivitySubcomponentBuilderProvider)
          .put(CashRewardFragment.class, (Provider) cashRewardFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Runs once, from the constructor, so every provider exists before the first inject call.
     */
    private void initialize(final CashRewardActivity activity) {
      // A new builder is returned on every get(). Each fragment injection therefore gets its own
      // builder, and one fragment's seed never leaks into another's.
      this.cashRewardFragmentSubcomponentBuilderProvider = new Provider<CashRewardActivityModule_CashRewardFragmentInjector.CashRewardFragmentSubcomponent.Builder>() {
        @Override
        public CashRewardActivityModule_CashRewardFragmentInjector.CashRewardFragmentSubcomponent.Builder get() {
          return new CashRewardFragmentSubcomponentBuilder();
        }
      };
      // This must be assigned before activityProvider. DoubleCheck.provider rejects a null
      // delegate, so swapping the two lines would throw instead of wrapping the activity.
      this.seedInstanceProvider = InstanceFactory.create(activity);
      // DoubleCheck caches the first get(). Every fragment in this subcomponent then receives the
      // same Activity object. The raw cast widens Provider<CashRewardActivity> to
      // Provider<Activity>.
      this.activityProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
    }

    /**
     * Fills the base-class fields. The app-level providers are asked on each call. The fragment
     * injector is built fresh each time rather than stored.
     */
    private CashRewardActivity injectCashRewardActivity(CashRewardActivity instance) {
      BaseFragmentActivity_MembersInjector.injectSharedPreferences(instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(instance, DaggerAppComponent.this.provideOnlineConfigModelProvider.get());
      return instance;
    }

    /**
     * The activity is only used to seed the activity providers. Injection itself happens later, on
     * whatever instance is passed to inject.
     */
    private CashRewardActivitySubcomponentImpl(CashRewardActivity activity) {
      initialize(activity);
    }

    /**
     * Called once per activity instance by the dispatching injector, after build() has produced
     * this subcomponent.
     */
    @Override
    public void inject(CashRewardActivity activity) {
      injectCashRewardActivity(activity);
    }

    /**
     * Fragment subcomponent nested inside the activity one. It can reach both the activity-scoped
     * providers and the app-level ones through the qualified this references.
     */
    private final class CashRewardFragmentSubcomponentImpl implements CashRewardActivityModule_CashRewardFragmentInjector.CashRewardFragmentSubcomponent {
      private CashRewardFragment injectCashRewardFragment(CashRewardFragment instance) {
        // Parent activity, activity context and the activity field all come from the same cached
        // activityProvider. All three therefore refer to the one CashRewardActivity this
        // subcomponent was built for.
        BaseMviFragment_MembersInjector.injectParentActivity(instance, CashRewardActivitySubcomponentImpl.this.activityProvider.get());
        BaseMviFragment_MembersInjector.injectActivityContext(instance, CashRewardActivitySubcomponentImpl.this.activityProvider.get());
        // Only the fields listed here are set. Any injected field added to CashRewardFragment
        // stays null until a matching call is added.
        BaseMviFragment_MembersInjector.injectSharedPreferences(instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
        CashRewardFragment_MembersInjector.injectDatabase(instance, DaggerAppComponent.this.provideDatabaseMainProvider.get());
        CashRewardFragment_MembersInjector.injectNavigator(instance, DaggerAppComponent.this.navigatorProvider.get());
        CashRewardFragment_MembersInjector.injectActivity(instance, CashRewardActivitySubcomponentImpl.this.activityProvider.get());
        CashRewardFragment_MembersInjector.injectUserRewardModel(instance, DaggerAppComponent.this.provideUserRewardModelProvider.get());
        CashRewardFragment_MembersInjector.injectCashRewardModel(instance, DaggerAppComponent.this.provideCashRewardModelProvider.get());
        CashRewardFragment_MembersInjector.injectUserModel(instance, DaggerAppComponent.this.provideUserModuleProvider.get());
        CashRewardFragment_MembersInjector.injectWebUrls(instance, DaggerAppComponent.this.provideWebUrlsProvider.get());
        return instance;
      }

      /**
       * The fragment argument is not kept. The instance that gets injected is the one passed to
       * inject, not the seed.
       */
      private CashRewardFragmentSubcomponentImpl(CashRewardFragment fragment) {
      }

      @Override
      public void inject(CashRewardFragment fragment) {
        injectCashRewardFragment(fragment);
      }
    }

    /**
     * Requires seedInstance to be called before build(). Calling build() first fails the builder
     * requirement check with an exception naming CashRewardFragment.
     */
    private final class CashRewardFragmentSubcomponentBuilder extends CashRewardActivityModule_CashRewardFragmentInjector.CashRewardFragmentSubcomponent.Builder {
      private CashRewardFragment seedInstance;

      @Override
      public CashRewardActivityModule_CashRewardFragmentInjector.CashRewardFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, CashRewardFragment.class);
        return new CashRewardFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(CashRewardFragment fragment) {
        Preconditions.checkNotNull(fragment);
        this.seedInstance = fragment;
      }
    }
    }

  /**
   * Activity-level counterpart of the fragment builder. The seed is mandatory: build() without
   * seedInstance fails the builder requirement check for CashRewardActivity.
   */
  private final class CashRewardActivitySubcomponentBuilder extends AppModule_CashRewardActivityInjector.CashRewardActivitySubcomponent.Builder {
    private CashRewardActivity seedInstance;

    @Override
    public AppModule_CashRewardActivityInjector.CashRewardActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CashRewardActivity.class);
      return new CashRewardActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(CashRewardActivity activity) {
      Preconditions.checkNotNull(activity);
      this.seedInstance = activity;
    }
  }

    /**
     * This subcomponent is created per TrafficPoolActivity instance and scopes the activity-level
     * bindings for that activity and its TrafficPoolFragment.
     *
     * Per-activity subcomponent for TrafficPoolActivity, holding the activity-scoped providers used
     * by its fragment injector.
     */
    private final class TrafficPoolActivitySubcomponentImpl implements AppModule_TrafficPoolActivityInjector.TrafficPoolActivitySubcomponent {
    /**
     * Typed as Activity, not TrafficPoolActivity, so fragments that ask for a plain Activity can
     * be served from the same cached instance.
     */
    private Provider<Activity> activityProvider;

    private Provider<TrafficPoolActivity> seedInstanceProvider;

    /**
     * Builder provider for the fragment subcomponent. It is entered in the lookup map under the
     * fragment class.
     */
    private Provider<TrafficPoolActivityModule_TrafficPoolFragmentInjector.TrafficPoolFragmentSubcomponent.Builder> trafficPoolFragmentSubcomponentBuilderProvider;

    /**
     * Rebuilt on every call from the current lookup map, with an empty map as the second argument.
     * Nothing is cached between injections.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

        /**
         * This builder is handed out by trafficPoolFragmentSubcomponentBuilderProvider. It must
         * receive the fragment through seedInstance before build is called.
         */
        private final class TrafficPoolFragmentSubcomponentBuilder extends TrafficPoolActivityModule_TrafficPoolFragmentInjector.TrafficPoolFragmentSubcomponent.Builder {
            private TrafficPoolFragment seedInstance;

            @Override
            public void seedInstance(TrafficPoolFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public TrafficPoolActivityModule_TrafficPoolFragmentInjector.TrafficPoolFragmentSubcomponent build() {
                // If seedInstance was never called, build stops here and no subcomponent is
                // created.
                Preconditions.checkBuilderRequirement(seedInstance, TrafficPoolFragment.class);
                return new TrafficPoolFragmentSubcomponentImpl(seedInstance);
            }
        }

        private final class TrafficPoolFragmentSubcomponentImpl implements TrafficPoolActivityModule_TrafficPoolFragmentInjector.TrafficPoolFragmentSubcomponent {
            /**
             * The seed is not stored. Everything the fragment needs comes from the enclosing
             * activity subcomponent or from the app component.
             */
            private TrafficPoolFragmentSubcomponentImpl(TrafficPoolFragment seedInstance) {
            }

            /**
             * Base fragment members are set first, then the TrafficPoolFragment members. The same
             * instance is returned after all fields are assigned.
             */
            private TrafficPoolFragment injectTrafficPoolFragment(TrafficPoolFragment instance) {
                // Parent activity, activity context and activity all come from the same
                // activityProvider, which is derived from the TrafficPoolActivity seeded into this
                // subcomponent. A fragment injected here is therefore tied to the activity whose
                // subcomponent created it.
                BaseMviFragment_MembersInjector.injectParentActivity(instance, activityProvider.get());
                BaseMviFragment_MembersInjector.injectActivityContext(instance, activityProvider.get());
                // The DaggerAppComponent.this prefix reads providers held by the enclosing app
                // component. These bindings are shared across every activity subcomponent, unlike
                // activityProvider, which belongs to this one.
                BaseMviFragment_MembersInjector.injectSharedPreferences(instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
                TrafficPoolFragment_MembersInjector.injectDatabase(instance, DaggerAppComponent.this.provideDatabaseMainProvider.get());
                TrafficPoolFragment_MembersInjector.injectNavigator(instance, DaggerAppComponent.this.navigatorProvider.get());
                TrafficPoolFragment_MembersInjector.injectActivity(instance, activityProvider.get());
                TrafficPoolFragment_MembersInjector.injectUserModel(instance, DaggerAppComponent.this.provideUserModuleProvider.get());
                TrafficPoolFragment_MembersInjector.injectTrafficPoolModel(instance, DaggerAppComponent.this.provideTrafficPoolModelProvider.get());
                TrafficPoolFragment_MembersInjector.injectToastHelper(instance, DaggerAppComponent.this.provideToastHelperProvider.get());
                TrafficPoolFragment_MembersInjector.injectHomeDataModel(instance, DaggerAppComponent.this.provideHomeDataCacheModelProvider.get());
                TrafficPoolFragment_MembersInjector.injectWebUrls(instance, DaggerAppComponent.this.provideWebUrlsProvider.get());
                TrafficPoolFragment_MembersInjector.injectOnlineConfigModel(instance, DaggerAppComponent.this.provideOnlineConfigModelProvider.get());
                return instance;
            }

            @Override
            public void inject(TrafficPoolFragment fragment) {
                // The returned instance is the same object passed in, so it is not needed here.
                injectTrafficPoolFragment(fragment);
            }
        }

        /**
         * initialize runs inside the constructor, so every provider field is assigned before
         * inject can be called.
         */
        private TrafficPoolActivitySubcomponentImpl(TrafficPoolActivity seedInstance) {
            initialize(seedInstance);
        }

        /**
         * The unchecked warning comes from the raw Provider cast when activityProvider is built.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final TrafficPoolActivity seedInstance) {
            // Each get() returns a new builder, so every fragment injection seeds its own builder
            // and no seed is shared between two fragments.
            this.trafficPoolFragmentSubcomponentBuilderProvider = new Provider<TrafficPoolActivityModule_TrafficPoolFragmentInjector.TrafficPoolFragmentSubcomponent.Builder>() {
                @Override
                public TrafficPoolActivityModule_TrafficPoolFragmentInjector.TrafficPoolFragmentSubcomponent.Builder get() {
                    return new TrafficPoolFragmentSubcomponentBuilder();
                }
            };
            this.seedInstanceProvider = InstanceFactory.create(seedInstance);
            // The raw cast is needed because Java generics are invariant: a Provider of
            // TrafficPoolActivity is not a Provider of Activity, even though every
            // TrafficPoolActivity is an Activity. This line must run after seedInstanceProvider is
            // assigned. Swapping the two lines would wrap a null field.
            this.activityProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
        }

        /**
         * Only the base activity members are injected, and the activity is returned unchanged
         * apart from those fields.
         */
        private TrafficPoolActivity injectTrafficPoolActivity(TrafficPoolActivity instance) {
            BaseFragmentActivity_MembersInjector.injectSharedPreferences(instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
            // Fragments attached to this activity are resolved through this subcomponent's own
            // map. That map is the only one in this file that also contains TrafficPoolFragment.
            BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(instance, DaggerAppComponent.this.provideOnlineConfigModelProvider.get());
            return instance;
        }

        @Override
        public void inject(TrafficPoolActivity activity) {
            injectTrafficPoolActivity(activity);
        }

        // Maps every injectable activity, plus this screen's fragment, to the provider of its subcomponent builder.
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
            // The size hint of 39 matches the entries below: 38 activity classes plus
            // TrafficPoolFragment. Keep the number in step when adding or removing a screen. Each
            // raw cast turns a provider of one specific builder type into a provider of the shared
            // AndroidInjector.Factory type, which generics would otherwise reject.
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(39).put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider).put(MessageCenterActivity.class, (Provider) messageCenterActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(ActivatingActivity.class, (Provider) activatingActivitySubcomponentBuilderProvider).put(ActivatedActivity.class, (Provider) activatedActivitySubcomponentBuilderProvider).put(WayToActiveActivity.class, (Provider) wayToActiveActivitySubcomponentBuilderProvider).put(FreeTrafficActivity.class, (Provider) freeTrafficActivitySubcomponentBuilderProvider).put(FeedbackActivity.class, (Provider) feedbackActivitySubcomponentBuilderProvider).put(FeedbackListActivity.class, (Provider) feedbackListActivitySubcomponentBuilderProvider).put(FeedbackDetailsActivity.class, (Provider) feedbackDetailsActivitySubcomponentBuilderProvider).put(ServiceVerifyCodeActivity.class, (Provider) serviceVerifyCodeActivitySubcomponentBuilderProvider).put(UserRewardActivity.class, (Provider) userRewardActivitySubcomponentBuilderProvider).put(TrafficPoolActivity.class, (Provider) trafficPoolActivitySubcomponentBuilderProvider).put(CashRewardActivity.class, (Provider) cashRewardActivitySubcomponentBuilderProvider).put(CashRewardDetailActivity.class, (Provider) cashRewardDetailActivitySubcomponentBuilderProvider).put(AuthActivity.class, (Provider) authActivitySubcomponentBuilderProvider).put(SimActiveH5Activity.class, (Provider) simActiveH5ActivitySubcomponentBuilderProvider).put(MasterWebActivity.class, (Provider) masterWebActivitySubcomponentBuilderProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider).put(ServicesActivity.class, (Provider) servicesActivitySubcomponentBuilderProvider).put(MineSettingsActivity.class, (Provider) mineSettingsActivitySubcomponentBuilderProvider).put(InviteActivity.class, (Provider) inviteActivitySubcomponentBuilderProvider).put(InviteRewardActivity.class, (Provider) inviteRewardActivitySubcomponentBuilderProvider).put(ActivityCenterActivity.class, (Provider) activityCenterActivitySubcomponentBuilderProvider).put(QuickLoginGuideActivity.class, (Provider) quickLoginGuideActivitySubcomponentBuilderProvider).put(UnregisterActivity.class, (Provider) unregisterActivitySubcomponentBuilderProvider).put(BindPhoneActivity.class, (Provider) bindPhoneActivitySubcomponentBuilderProvider).put(WebActivity.class, (Provider) webActivitySubcomponentBuilderProvider).put(RewardVideoActivity.class, (Provider) rewardVideoActivitySubcomponentBuilderProvider).put(WalletActivity.class, (Provider) walletActivitySubcomponentBuilderProvider).put(CoinStoreActivity.class, (Provider) coinStoreActivitySubcomponentBuilderProvider).put(OrderStateActivity.class, (Provider) orderStateActivitySubcomponentBuilderProvider).put(SecurityAuthActivity.class, (Provider) securityAuthActivitySubcomponentBuilderProvider).put(SecurityAuthManagerActivity.class, (Provider) securityAuthManagerActivitySubcomponentBuilderProvider).put(PersonalRecommendActivity.class, (Provider) personalRecommendActivitySubcomponentBuilderProvider).put(PermissionCenterActivity.class, (Provider) permissionCenterActivitySubcomponentBuilderProvider).put(YouthModeActivity.class, (Provider) youthModeActivitySubcomponentBuilderProvider).put(YouthModePwdActivity.class, (Provider) youthModePwdActivitySubcomponentBuilderProvider).put(TrafficPoolFragment.class, (Provider) trafficPoolFragmentSubcomponentBuilderProvider).build();
        }
    }

  /**
   * Subcomponent for UserRewardActivity. Unlike ServiceVerifyCodeActivitySubcomponentImpl, it
   * keeps the activity as a binding and exposes a fragment subcomponent, so UserRewardFragment can
   * be injected with its hosting activity.
   *
   * This subcomponent keeps a seed provider, an Activity provider and a fragment builder
   * provider, the same shape as the TrafficPoolActivity subcomponent below.
   */
  private final class UserRewardActivitySubcomponentImpl implements AppModule_UserRewardActivityInjector.UserRewardActivitySubcomponent {
        private Provider<UserRewardActivity> seedInstanceProvider;

        private Provider<Activity> activityProvider;

        private Provider<UserRewardActivityModule_UserRewardFragmentInjector.UserRewardFragmentSubcomponent.Builder> userRewardFragmentSubcomponentBuilderProvider;

    /**
     * Builds a new map and injector on each call. It is called once per inject below, so each
     * activity gets its own fragment injector. The string-keyed map passed in is empty, so only
     * class keys are supplied.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    // Every activity builder of the app component plus the fragment builder of this subcomponent.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The raw (Provider) casts are needed because Java generics are invariant: a Provider of a
      // specific Builder type is not a Provider<AndroidInjector.Factory<?>>. The 39 passed to
      // newMapBuilder is the count of put calls here (38 activities plus UserRewardFragment), so
      // keep it in step when a screen is added or removed. This also reads
      // userRewardFragmentSubcomponentBuilderProvider, which is null until initialize has run.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(39).put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider).put(MessageCenterActivity.class, (Provider) messageCenterActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(ActivatingActivity.class, (Provider) activatingActivitySubcomponentBuilderProvider).put(ActivatedActivity.class, (Provider) activatedActivitySubcomponentBuilderProvider).put(WayToActiveActivity.class, (Provider) wayToActiveActivitySubcomponentBuilderProvider).put(FreeTrafficActivity.class, (Provider) freeTrafficActivitySubcomponentBuilderProvider).put(FeedbackActivity.class, (Provider) feedbackActivitySubcomponentBuilderProvider).put(FeedbackListActivity.class, (Provider) feedbackListActivitySubcomponentBuilderProvider).put(FeedbackDetailsActivity.class, (Provider) feedbackDetailsActivitySubcomponentBuilderProvider).put(ServiceVerifyCodeActivity.class, (Provider) serviceVerifyCodeActivitySubcomponentBuilderProvider).put(UserRewardActivity.class, (Provider) userRewardActivitySubcomponentBuilderProvider).put(TrafficPoolActivity.class, (Provider) trafficPoolActivitySubcomponentBuilderProvider).put(CashRewardActivity.class, (Provider) cashRewardActivitySubcomponentBuilderProvider).put(CashRewardDetailActivity.class, (Provider) cashRewardDetailActivitySubcomponentBuilderProvider).put(AuthActivity.class, (Provider) authActivitySubcomponentBuilderProvider).put(SimActiveH5Activity.class, (Provider) simActiveH5ActivitySubcomponentBuilderProvider).put(MasterWebActivity.class, (Provider) masterWebActivitySubcomponentBuilderProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider).put(ServicesActivity.class, (Provider) servicesActivitySubcomponentBuilderProvider).put(MineSettingsActivity.class, (Provider) mineSettingsActivitySubcomponentBuilderProvider).put(InviteActivity.class, (Provider) inviteActivitySubcomponentBuilderProvider).put(InviteRewardActivity.class, (Provider) inviteRewardActivitySubcomponentBuilderProvider).put(ActivityCenterActivity.class, (Provider) activityCenterActivitySubcomponentBuilderProvider).put(QuickLoginGuideActivity.class, (Provider) quickLoginGuideActivitySubcomponentBuilderProvider).put(UnregisterActivity.class, (Provider) unregisterActivitySubcomponentBuilderProvider).put(BindPhoneActivity.class, (Provider) bindPhoneActivitySubcomponentBuilderProvider).put(WebActivity.class, (Provider) webActivitySubcomponentBuilderProvider).put(RewardVideoActivity.class, (Provider) rewardVideoActivitySubcomponentBuilderProvider).put(WalletActivity.class, (Provider) walletActivitySubcomponentBuilderProvider).put(CoinStoreActivity.class, (Provider) coinStoreActivitySubcomponentBuilderProvider).put(OrderStateActivity.class, (Provider) orderStateActivitySubcomponentBuilderProvider).put(SecurityAuthActivity.class, (Provider) securityAuthActivitySubcomponentBuilderProvider).put(SecurityAuthManagerActivity.class, (Provider) securityAuthManagerActivitySubcomponentBuilderProvider).put(PersonalRecommendActivity.class, (Provider) personalRecommendActivitySubcomponentBuilderProvider).put(PermissionCenterActivity.class, (Provider) permissionCenterActivitySubcomponentBuilderProvider).put(YouthModeActivity.class, (Provider) youthModeActivitySubcomponentBuilderProvider).put(YouthModePwdActivity.class, (Provider) youthModePwdActivitySubcomponentBuilderProvider).put(UserRewardFragment.class, (Provider) userRewardFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * Must run before any inject call. The constructor calls it, so every instance is ready once
     * built.
     */
    private void initialize(final UserRewardActivity activity) {
      // Hands out a new builder on each get(). A builder keeps its seed instance, so sharing one
      // would let two fragments overwrite each other's seed.
      userRewardFragmentSubcomponentBuilderProvider = new Provider<UserRewardActivityModule_UserRewardFragmentInjector.UserRewardFragmentSubcomponent.Builder>() {
        @Override
        public UserRewardActivityModule_UserRewardFragmentInjector.UserRewardFragmentSubcomponent.Builder get() {
          return new UserRewardFragmentSubcomponentBuilder();
        }
      };
      // activityProvider wraps the seeded activity, and DoubleCheck caches the first value. Every
      // get() therefore yields the activity this subcomponent was built for.
      seedInstanceProvider = InstanceFactory.create(activity);
      activityProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
    }

    /**
     * The fragment injector set here is the one built from the map above, which is the only place
     * UserRewardFragment is keyed.
     */
    private UserRewardActivity injectUserRewardActivity(UserRewardActivity activity) {
      BaseFragmentActivity_MembersInjector.injectSharedPreferences(activity, provideSharedPreferencesProvider.get());
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(activity, getDispatchingAndroidInjectorOfFragment());
      BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(activity, provideOnlineConfigModelProvider.get());
      return activity;
    }

    private UserRewardActivitySubcomponentImpl(UserRewardActivity activity) {
      initialize(activity);
    }

    @Override
    public void inject(UserRewardActivity activity) {
      injectUserRewardActivity(activity);
    }

    /**
     * Builder for the fragment subcomponent. A new one comes from each get() of the provider set
     * in initialize.
     */
    private final class UserRewardFragmentSubcomponentBuilder extends UserRewardActivityModule_UserRewardFragmentInjector.UserRewardFragmentSubcomponent.Builder {
      private UserRewardFragment seedInstance;

      @Override
      public UserRewardActivityModule_UserRewardFragmentInjector.UserRewardFragmentSubcomponent build() {
        // Throws if seedInstance was never called, so build() cannot produce a subcomponent
        // without a fragment.
        Preconditions.checkBuilderRequirement(seedInstance, UserRewardFragment.class);
        return new UserRewardFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(UserRewardFragment fragment) {
        // Null is rejected at seeding time rather than at build().
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Fragment subcomponent nested in the activity subcomponent. It reads activityProvider from
     * the enclosing instance and the app-level providers from the outer component.
     */
    private final class UserRewardFragmentSubcomponentImpl implements UserRewardActivityModule_UserRewardFragmentInjector.UserRewardFragmentSubcomponent {
      private UserRewardFragment injectUserRewardFragment(UserRewardFragment fragment) {
        // parentActivity, activityContext and activity all receive the same UserRewardActivity
        // through activityProvider.
        BaseMviFragment_MembersInjector.injectParentActivity(fragment, activityProvider.get());
        BaseMviFragment_MembersInjector.injectActivityContext(fragment, activityProvider.get());
        BaseMviFragment_MembersInjector.injectSharedPreferences(fragment, provideSharedPreferencesProvider.get());
        UserRewardFragment_MembersInjector.injectDatabase(fragment, provideDatabaseMainProvider.get());
        UserRewardFragment_MembersInjector.injectNavigator(fragment, navigatorProvider.get());
        UserRewardFragment_MembersInjector.injectActivity(fragment, activityProvider.get());
        UserRewardFragment_MembersInjector.injectUserRewardModel(fragment, provideUserRewardModelProvider.get());
        UserRewardFragment_MembersInjector.injectUserModel(fragment, provideUserModuleProvider.get());
        return fragment;
      }

      /**
       * The fragment is not stored, because none of its injected fields depend on the fragment
       * instance.
       */
      private UserRewardFragmentSubcomponentImpl(UserRewardFragment fragment) {
      }

      @Override
      public void inject(UserRewardFragment fragment) {
        injectUserRewardFragment(fragment);
      }
    }
  }

    /**
     * This builder is registered under TrafficPoolActivity in the class-to-factory map. A new one
     * is needed for each activity instance being injected.
     */
    private final class TrafficPoolActivitySubcomponentBuilder extends AppModule_TrafficPoolActivityInjector.TrafficPoolActivitySubcomponent.Builder {
        private TrafficPoolActivity seedInstance;

        @Override
        public void seedInstance(TrafficPoolActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public AppModule_TrafficPoolActivityInjector.TrafficPoolActivitySubcomponent build() {
            // If seedInstance was never called, build stops here, so a
            // TrafficPoolActivitySubcomponentImpl always starts with a seeded activity.
            Preconditions.checkBuilderRequirement(seedInstance, TrafficPoolActivity.class);
            return new TrafficPoolActivitySubcomponentImpl(seedInstance);
        }
    }

  /**
   * Subcomponent for ServiceVerifyCodeActivity. It is an inner class, so it reads the app-level
   * providers of the enclosing component directly.
   *
   * Subcomponent for ServiceVerifyCodeActivity. The seed is accepted but not stored.
   */
  private final class ServiceVerifyCodeActivitySubcomponentImpl implements AppModule_ServiceVerifyCodeActivity.ServiceVerifyCodeActivitySubcomponent {
    /**
     * Base-class fields are set first, then the activity's own. Every field takes a fresh get()
     * from its provider, so whether two activities share an instance depends on that provider's
     * scoping.
     */
    private ServiceVerifyCodeActivity injectServiceVerifyCodeActivity(ServiceVerifyCodeActivity activity) {
      BaseActivity_MembersInjector.injectSharedPreferences(activity, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectOnlineConfigModel(activity, provideOnlineConfigModelProvider.get());
      ServiceVerifyCodeActivity_MembersInjector.injectToastHelper(activity, provideToastHelperProvider.get());
      ServiceVerifyCodeActivity_MembersInjector.injectUserModel(activity, provideUserModuleProvider.get());
      ServiceVerifyCodeActivity_MembersInjector.injectBalanceValidateCode(activity, balanceValidateCodeProvider.get());
      return activity;
    }

    /**
     * The activity is not stored, because none of the fields set above depend on the activity
     * instance.
     */
    private ServiceVerifyCodeActivitySubcomponentImpl(ServiceVerifyCodeActivity seedInstance) {}

    @Override
    public void inject(ServiceVerifyCodeActivity activity) {
      injectServiceVerifyCodeActivity(activity);
    }
  }

  /**
   * Builder for the user reward activity subcomponent. Each build() makes a new subcomponent from
   * the last seed given.
   */
  private final class UserRewardActivitySubcomponentBuilder extends AppModule_UserRewardActivityInjector.UserRewardActivitySubcomponent.Builder {
    private UserRewardActivity seedInstance;

    @Override
    public AppModule_UserRewardActivityInjector.UserRewardActivitySubcomponent build() {
      // Throws if seedInstance was never called.
      Preconditions.checkBuilderRequirement(seedInstance, UserRewardActivity.class);
      return new UserRewardActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(UserRewardActivity activity) {
      // Null is rejected here, so the InstanceFactory in initialize always receives a non-null
      // activity.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

    /**
     * Owns the activity-level activityProvider. The nested fragment subcomponent reads it, so a
     * FeedbackListFragment is injected with its host activity's provider.
     *
     * Subcomponent for FeedbackListActivity. It is the only one here that also injects a fragment,
     * so it keeps its own fragment builder provider and its own dispatch map.
     */
    private final class FeedbackListActivitySubcomponentImpl
            implements AppModule_FeedbackListActivityInjector.FeedbackListActivitySubcomponent {
    /**
     * Provider for the seed activity, set in initialize().
     */
    private Provider<FeedbackListActivity> seedInstanceProvider;

    /**
     * Read by FeedbackListFragmentSubcomponentImpl for three separate fields: parent activity,
     * activity context and activity.
     */
    private Provider<Activity> activityProvider;

    /**
     * Owned by this subcomponent rather than the root, because the fragment is injected within a
     * FeedbackListActivity.
     */
    private Provider<FeedbackListActivityModule_FeedbackListFragmentInjector.FeedbackListFragmentSubcomponent.Builder>
        feedbackListFragmentSubcomponentBuilderProvider;

    /**
     * Fields are filled by initialize() before the first inject() call.
     */
    private FeedbackListActivitySubcomponentImpl(FeedbackListActivity seedInstance) {
      initialize(seedInstance);
    }

    /**
     * Builds a new dispatching injector on each call. It uses only the class-keyed map; the
     * string-keyed map is always empty, so lookups by class name find nothing.
     */
    @SuppressWarnings("unchecked")
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newInstance(
          getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    // Maps every injectable activity and fragment class to its subcomponent builder provider.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The size passed here must match the number of put() calls: 38 activities plus
      // FeedbackListFragment makes 39. Update it when an entry is added or removed. The raw
      // (Provider) casts are needed because each field is typed to a specific Builder. Java
      // generics are invariant, so Provider<XBuilder> is not a
      // Provider<AndroidInjector.Factory<?>>. A class put twice would map to only one provider, so
      // keep each key unique.
      return  MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>
      newMapBuilder(39)
          .put(
              SplashActivity.class,
              (Provider) DaggerAppComponent.this.splashActivitySubcomponentBuilderProvider)
          .put(
              MessageCenterActivity.class,
              (Provider) DaggerAppComponent.this.messageCenterActivitySubcomponentBuilderProvider)
          .put(
              MainActivity.class,
              (Provider) DaggerAppComponent.this.mainActivitySubcomponentBuilderProvider)
          .put(
              ActivatingActivity.class,
              (Provider) DaggerAppComponent.this.activatingActivitySubcomponentBuilderProvider)
          .put(
              ActivatedActivity.class,
              (Provider) DaggerAppComponent.this.activatedActivitySubcomponentBuilderProvider)
          .put(
              WayToActiveActivity.class,
              (Provider) DaggerAppComponent.this.wayToActiveActivitySubcomponentBuilderProvider)
          .put(
              FreeTrafficActivity.class,
              (Provider) DaggerAppComponent.this.freeTrafficActivitySubcomponentBuilderProvider)
          .put(
              FeedbackActivity.class,
              (Provider) DaggerAppComponent.this.feedbackActivitySubcomponentBuilderProvider)
          .put(
              FeedbackListActivity.class,
              (Provider) DaggerAppComponent.this.feedbackListActivitySubcomponentBuilderProvider)
          .put(
              FeedbackDetailsActivity.class,
              (Provider) DaggerAppComponent.this.feedbackDetailsActivitySubcomponentBuilderProvider)
          .put(
              ServiceVerifyCodeActivity.class,
              (Provider)
                  DaggerAppComponent.this.serviceVerifyCodeActivitySubcomponentBuilderProvider)
          .put(
              UserRewardActivity.class,
              (Provider) DaggerAppComponent.this.userRewardActivitySubcomponentBuilderProvider)
          .put(
              TrafficPoolActivity.class,
              (Provider) DaggerAppComponent.this.trafficPoolActivitySubcomponentBuilderProvider)
          .put(
              CashRewardActivity.class,
              (Provider) DaggerAppComponent.this.cashRewardActivitySubcomponentBuilderProvider)
          .put(
              CashRewardDetailActivity.class,
              (Provider)
                  DaggerAppComponent.this.cashRewardDetailActivitySubcomponentBuilderProvider)
          .put(
              AuthActivity.class,
              (Provider) DaggerAppComponent.this.authActivitySubcomponentBuilderProvider)
          .put(
              LoginActivity.class,
              (Provider) DaggerAppComponent.this.loginActivitySubcomponentBuilderProvider)
          .put(
              ServicesActivity.class,
              (Provider) DaggerAppComponent.this.servicesActivitySubcomponentBuilderProvider)
          .put(
              MineSettingsActivity.class,
              (Provider) DaggerAppComponent.this.mineSettingsActivitySubcomponentBuilderProvider)
          .put(
              InviteActivity.class,
              (Provider) DaggerAppComponent.this.inviteActivitySubcomponentBuilderProvider)
          .put(
              InviteRewardActivity.class,
              (Provider) DaggerAppComponent.this.inviteRewardActivitySubcomponentBuilderProvider)
          .put(
              ActivityCenterActivity.class,
              (Provider)
                  DaggerAppComponent.this.activityCenterActivitySubcomponentBuilderProvider)
          .put(
              QuickLoginGuideActivity.class,
              (Provider)
                  DaggerAppComponent.this.quickLoginGuideActivitySubcomponentBuilderProvider)
          .put(
              UnregisterActivity.class,
              (Provider) DaggerAppComponent.this.unregisterActivitySubcomponentBuilderProvider)
          .put(
              BindPhoneActivity.class,
              (Provider) DaggerAppComponent.this.bindPhoneActivitySubcomponentBuilderProvider)
          .put(
              WebActivity.class,
              (Provider) DaggerAppComponent.this.webActivitySubcomponentBuilderProvider)
          .put(
              RewardVideoActivity.class,
              (Provider) DaggerAppComponent.this.rewardVideoActivitySubcomponentBuilderProvider)
          .put(
              WalletActivity.class,
              (Provider) DaggerAppComponent.this.walletActivitySubcomponentBuilderProvider)
          .put(
              CoinStoreActivity.class,
              (Provider) DaggerAppComponent.this.coinStoreActivitySubcomponentBuilderProvider)
          .put(
              OrderStateActivity.class,
              (Provider) DaggerAppComponent.this.orderStateActivitySubcomponentBuilderProvider)
          .put(
              SecurityAuthActivity.class,
              (Provider) DaggerAppComponent.this.securityAuthActivitySubcomponentBuilderProvider)
          .put(
              SecurityAuthManagerActivity.class,
              (Provider)
                  DaggerAppComponent.this.securityAuthManagerActivitySubcomponentBuilderProvider)
          .put(
              PersonalRecommendActivity.class,
              (Provider)
                  DaggerAppComponent.this.personalRecommendActivitySubcomponentBuilderProvider)
          .put(
              PermissionCenterActivity.class,
              (Provider)
                  DaggerAppComponent.this.permissionCenterActivitySubcomponentBuilderProvider)
          .put(
              YouthModeActivity.class,
              (Provider) DaggerAppComponent.this.youthModeActivitySubcomponentBuilderProvider)
          .put(
              YouthModePwdActivity.class,
              (Provider) DaggerAppComponent.this.youthModePwdActivitySubcomponentBuilderProvider)
          .put(FeedbackListFragment.class, (Provider) feedbackListFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * The fragment provider must be assigned here, before any inject() call, because the dispatch
     * map reads the field when it is built.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final FeedbackListActivity seedInstance) {
      // Each get() returns a new builder, so every fragment instance is built into its own
      // subcomponent and shares no per-fragment state with the others.
      this.feedbackListFragmentSubcomponentBuilderProvider =
          new Provider<FeedbackListActivityModule_FeedbackListFragmentInjector.FeedbackListFragmentSubcomponent.Builder>() {
            @Override
            public FeedbackListActivityModule_FeedbackListFragmentInjector.FeedbackListFragmentSubcomponent.Builder get() {
              return new FeedbackListFragmentSubcomponentBuilder();
            }
          };
      this.seedInstanceProvider = InstanceFactory.create(seedInstance);
      // The raw cast widens Provider<FeedbackListActivity> to Provider<Activity>. DoubleCheck
      // makes every get() return the same instance after the first.
      this.activityProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
    }

    /**
     * Entry point used by the dispatching injector for this activity class.
     */
    @Override
    public void inject(FeedbackListActivity activity) {
      injectFeedbackListActivity(activity);
    }

    /**
     * Field injection for the BaseFragmentActivity members. The fragment injector is created per
     * call here, so each injected activity gets its own dispatcher over the map above.
     */
    private FeedbackListActivity injectFeedbackListActivity(FeedbackListActivity instance) {
      BaseFragmentActivity_MembersInjector.injectSharedPreferences(
          instance, provideSharedPreferencesProvider.get());
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(
          instance, provideOnlineConfigModelProvider.get());
      return instance;
    }

        private final class FeedbackListFragmentSubcomponentBuilder
                extends FeedbackListActivityModule_FeedbackListFragmentInjector.FeedbackListFragmentSubcomponent.Builder {
            private FeedbackListFragment seedInstance;

            @Override
            public FeedbackListActivityModule_FeedbackListFragmentInjector.FeedbackListFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, FeedbackListFragment.class);
                return new FeedbackListFragmentSubcomponentImpl(seedInstance);
            }

            @Override
            public void seedInstance(FeedbackListFragment fragment) {
                Preconditions.checkNotNull(fragment);
                this.seedInstance = (FeedbackListFragment) fragment;
            }
        }

        private final class FeedbackListFragmentSubcomponentImpl
                implements FeedbackListActivityModule_FeedbackListFragmentInjector.FeedbackListFragmentSubcomponent {
            /**
             * The fragment passed here isn't kept. inject() receives the instance to fill.
             */
            private FeedbackListFragmentSubcomponentImpl(FeedbackListFragment fragment) {}

            @Override
            public void inject(FeedbackListFragment fragment) {
                injectFeedbackListFragment(fragment);
            }

            /**
             * Base-class fields (BaseMviFragment) are injected before the FeedbackListFragment
             * fields. Each line calls get() on its own, so the three activity fields share one
             * object only if activityProvider hands back the same instance on every call.
             */
            private FeedbackListFragment injectFeedbackListFragment(FeedbackListFragment instance) {
                BaseMviFragment_MembersInjector.injectParentActivity(instance, activityProvider.get());
                BaseMviFragment_MembersInjector.injectActivityContext(instance, activityProvider.get());
                BaseMviFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
                FeedbackListFragment_MembersInjector.injectActivity(instance, activityProvider.get());
                FeedbackListFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
                // The database type comes straight from provideDatabaseMainProvider. Changing its
                // type argument means changing this field's type as well.
                FeedbackListFragment_MembersInjector.injectDatabase(instance, provideDatabaseMainProvider.get());
                FeedbackListFragment_MembersInjector.injectFeedbackListModel(instance, provideFeedbackListModelProvider.get());
                FeedbackListFragment_MembersInjector.injectUserModel(instance, provideUserModuleProvider.get());
                return instance;
            }
        }
    }

  /**
   * Subcomponent for FeedbackDetailsActivity. The seed is accepted but not stored, because
   * everything this activity needs comes from the root's app-wide providers.
   */
  private final class FeedbackDetailsActivitySubcomponentImpl
      implements AppModule_FeedbackDetailsActivityInjector.FeedbackDetailsActivitySubcomponent {
    private FeedbackDetailsActivitySubcomponentImpl(FeedbackDetailsActivity seedInstance) {}

    @Override
    public void inject(FeedbackDetailsActivity activity) {
      injectFeedbackDetailsActivity(activity);
    }

    /**
     * Uses the BaseActivity injector, not the BaseFragmentActivity one, so this activity gets no
     * fragment injector. It receives shared preferences and online config, then the user and
     * feedback-list models declared on FeedbackDetailsActivity.
     */
    private FeedbackDetailsActivity injectFeedbackDetailsActivity(FeedbackDetailsActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(
          instance, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectOnlineConfigModel(
          instance, provideOnlineConfigModelProvider.get());
      FeedbackDetailsActivity_MembersInjector.injectUserModel(
          instance, provideUserModuleProvider.get());
      FeedbackDetailsActivity_MembersInjector.injectFeedbackListModel(
          instance, provideFeedbackListModelProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the FeedbackDetailsActivity subcomponent. seedInstance() must be called before
   * build(); AndroidInjector.Builder.create() does both in that order.
   */
  private final class FeedbackDetailsActivitySubcomponentBuilder
      extends AppModule_FeedbackDetailsActivityInjector.FeedbackDetailsActivitySubcomponent.Builder {
    private FeedbackDetailsActivity seedInstance;

    @Override
    public AppModule_FeedbackDetailsActivityInjector.FeedbackDetailsActivitySubcomponent build() {
      // build() without a prior seedInstance() fails here with IllegalStateException, not later at
      // inject time.
      if (seedInstance == null) {
        throw new IllegalStateException(FeedbackDetailsActivity.class.getCanonicalName()
            + " must be set");
      }
      return new FeedbackDetailsActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(FeedbackDetailsActivity instance) {
      // A null activity is rejected at once by checkNotNull, so a successfully built subcomponent
      // always had a non-null seed.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the ServiceVerifyCodeActivity subcomponent, with the same contract as the
   * FeedbackDetailsActivity builder: set the seed first, then build.
   */
  private final class ServiceVerifyCodeActivitySubcomponentBuilder
      extends AppModule_ServiceVerifyCodeActivity.ServiceVerifyCodeActivitySubcomponent.Builder {
    private ServiceVerifyCodeActivity seedInstance;

    @Override
    public AppModule_ServiceVerifyCodeActivity.ServiceVerifyCodeActivitySubcomponent build() {
      // Fails fast with IllegalStateException when build() runs before seedInstance().
      if (seedInstance == null) {
        throw new IllegalStateException(ServiceVerifyCodeActivity.class.getCanonicalName()
            + " must be set");
      }
      return new ServiceVerifyCodeActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(ServiceVerifyCodeActivity instance) {
      // A null activity is rejected here, so build() only sees a non-null seed or none at all.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

    /**
     * Builder for the FeedbackListActivity subcomponent. seedInstance() must be called before
     * build(); the other activity builders below follow the same rule.
     */
    private final class FeedbackListActivitySubcomponentBuilder
            extends AppModule_FeedbackListActivityInjector.FeedbackListActivitySubcomponent.Builder {
        private FeedbackListActivity seedInstance;

        @Override
        public AppModule_FeedbackListActivityInjector.FeedbackListActivitySubcomponent build() {
            // Throws if seedInstance() was never called, so a subcomponent can't be built without
            // its activity.
            Preconditions.checkBuilderRequirement(seedInstance, FeedbackListActivity.class);
            return new FeedbackListActivitySubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(FeedbackListActivity activity) {
            // A null activity is rejected here, when it is seeded, rather than later in build().
            Preconditions.checkNotNull(activity);
            this.seedInstance = (FeedbackListActivity) activity;
        }
    }

    private final class FeedbackActivitySubcomponentBuilder
            extends AppModule_FeedbackActivityInjector.FeedbackActivitySubcomponent.Builder {
        private FeedbackActivity seedInstance;

        @Override
        public AppModule_FeedbackActivityInjector.FeedbackActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, FeedbackActivity.class);
            return new FeedbackActivitySubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(FeedbackActivity activity) {
            Preconditions.checkNotNull(activity);
            this.seedInstance = (FeedbackActivity) activity;
        }
    }

    private final class FeedbackActivitySubcomponentImpl
            implements AppModule_FeedbackActivityInjector.FeedbackActivitySubcomponent {
        /**
         * The activity is ignored here and passed again to inject(). The same holds for the other
         * activity subcomponents below.
         */
        private FeedbackActivitySubcomponentImpl(FeedbackActivity activity) {}

        @Override
        public void inject(FeedbackActivity activity) {
            injectFeedbackActivity(activity);
        }

        /**
         * BaseActivity fields go first, then the FeedbackActivity fields. The other activity
         * inject methods use the same order.
         */
        private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
            BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
            BaseActivity_MembersInjector.injectOnlineConfigModel(instance, provideOnlineConfigModelProvider.get());
            FeedbackActivity_MembersInjector.injectUserModel(instance, provideUserModuleProvider.get());
            FeedbackActivity_MembersInjector.injectToastHelper(instance, provideToastHelperProvider.get());
            FeedbackActivity_MembersInjector.injectFeedback(instance, feedbackProvider.get());
            FeedbackActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
            return instance;
        }
    }

    private final class FreeTrafficActivitySubcomponentBuilder
            extends AppModule_FreeTrafficActivityInjector.FreeTrafficActivitySubcomponent.Builder {
        private FreeTrafficActivity seedInstance;

        @Override
        public AppModule_FreeTrafficActivityInjector.FreeTrafficActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, FreeTrafficActivity.class);
            return new FreeTrafficActivitySubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(FreeTrafficActivity activity) {
            Preconditions.checkNotNull(activity);
            this.seedInstance = (FreeTrafficActivity) activity;
        }
    }

    private final class FreeTrafficActivitySubcomponentImpl
            implements AppModule_FreeTrafficActivityInjector.FreeTrafficActivitySubcomponent {
        private FreeTrafficActivitySubcomponentImpl(FreeTrafficActivity activity) {}

        @Override
        public void inject(FreeTrafficActivity activity) {
            injectFreeTrafficActivity(activity);
        }

        /**
         * OnlineConfigModel is set twice. The BaseActivity field is set first and the
         * FreeTrafficActivity field last, each from its own get() call. Both fields must stay
         * filled, because each class reads its own.
         */
        private FreeTrafficActivity injectFreeTrafficActivity(FreeTrafficActivity instance) {
            BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
            BaseActivity_MembersInjector.injectOnlineConfigModel(instance, provideOnlineConfigModelProvider.get());
            FreeTrafficActivity_MembersInjector.injectUserModel(instance, provideUserModuleProvider.get());
            FreeTrafficActivity_MembersInjector.injectHomeDataModel(instance, provideHomeDataCacheModelProvider.get());
            FreeTrafficActivity_MembersInjector.injectFlowFreeApp(instance, flowFreeAppProvider.get());
            FreeTrafficActivity_MembersInjector.injectFlowFreeAppModel(instance, provideFlowFreeAppModelProvider.get());
            FreeTrafficActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
            FreeTrafficActivity_MembersInjector.injectWebUrls(instance, provideWebUrlsProvider.get());
            FreeTrafficActivity_MembersInjector.injectOnlineConfigModel(instance, provideOnlineConfigModelProvider.get());
            return instance;
        }
    }

    private final class WayToActiveActivitySubcomponentBuilder
            extends AppModule_WayToActiveActivityInjector.WayToActiveActivitySubcomponent.Builder {
        private WayToActiveActivity seedInstance;

        @Override
        public AppModule_WayToActiveActivityInjector.WayToActiveActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, WayToActiveActivity.class);
            return new WayToActiveActivitySubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(WayToActiveActivity activity) {
            Preconditions.checkNotNull(activity);
            this.seedInstance = (WayToActiveActivity) activity;
        }
    }

    private final class WayToActiveActivitySubcomponentImpl
            implements AppModule_WayToActiveActivityInjector.WayToActiveActivitySubcomponent {
        private WayToActiveActivitySubcomponentImpl(WayToActiveActivity activity) {}

        @Override
        public void inject(WayToActiveActivity activity) {
            injectWayToActiveActivity(activity);
        }

        /**
         * WayToActiveActivity needs only navigation and web URLs beyond the BaseActivity fields.
         */
        private WayToActiveActivity injectWayToActiveActivity(WayToActiveActivity instance) {
            BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
            BaseActivity_MembersInjector.injectOnlineConfigModel(instance, provideOnlineConfigModelProvider.get());
            WayToActiveActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
            WayToActiveActivity_MembersInjector.injectWebUrls(instance, provideWebUrlsProvider.get());
            return instance;
        }
    }

    private final class ActivatedActivitySubcomponentBuilder
            extends AppModule_ActivatedActivityInjector.ActivatedActivitySubcomponent.Builder {
        private ActivatedActivity seedInstance;

        @Override
        public AppModule_ActivatedActivityInjector.ActivatedActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, ActivatedActivity.class);
            return new ActivatedActivitySubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(ActivatedActivity activity) {
            Preconditions.checkNotNull(activity);
            this.seedInstance = (ActivatedActivity) activity;
        }
    }

    private final class ActivatedActivitySubcomponentImpl
            implements AppModule_ActivatedActivityInjector.ActivatedActivitySubcomponent {
        private ActivatedActivitySubcomponentImpl(ActivatedActivity activity) {}

        @Override
        public void inject(ActivatedActivity activity) {
            injectActivatedActivity(activity);
        }

        /**
         * ActivatedActivity receives only the two BaseActivity fields and nothing of its own.
         */
        private ActivatedActivity injectActivatedActivity(ActivatedActivity instance) {
            BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
            BaseActivity_MembersInjector.injectOnlineConfigModel(instance, provideOnlineConfigModelProvider.get());
            return instance;
        }
    }

    private final class ActivatingActivitySubcomponentBuilder
            extends AppModule_ActivatingActivityInjector.ActivatingActivitySubcomponent.Builder {
        private ActivatingActivity seedInstance;

        @Override
        public AppModule_ActivatingActivityInjector.ActivatingActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, ActivatingActivity.class);
            return new ActivatingActivitySubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(ActivatingActivity activity) {
            Preconditions.checkNotNull(activity);
            this.seedInstance = (ActivatingActivity) activity;
        }
    }

    private final class ActivatingActivitySubcomponentImpl
            implements AppModule_ActivatingActivityInjector.ActivatingActivitySubcomponent {
        private ActivatingActivitySubcomponentImpl(ActivatingActivity activity) {}

        @Override
        public void inject(ActivatingActivity activity) {
            injectActivatingActivity(activity);
        }

        /**
         * ActivatingActivity adds the verify-code request and the navigator on top of the
         * BaseActivity fields.
         */
        private ActivatingActivity injectActivatingActivity(ActivatingActivity instance) {
            BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
            BaseActivity_MembersInjector.injectOnlineConfigModel(instance, provideOnlineConfigModelProvider.get());
            ActivatingActivity_MembersInjector.injectRequestVerifyCode(instance, requestVerifyCodeProvider.get());
            ActivatingActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
            return instance;
        }
    }

    /**
     * Activity-level subcomponent for MainActivity. It keeps one builder provider per hosted
     * fragment type, each of which produces that fragment's subcomponent. Fragment injection runs
     * inside this activity's scope and can use its activityProvider and seedInstanceProvider.
     *
     * This is an inner, non-static class, so it reads the enclosing component's providers through
     * DaggerAppComponent.this. Its own map adds the fragment injectors that exist only inside
     * MainActivity, such as AdvertisementFragment, FeedFragment and ScratchDialogFragment.
     *
     * Non-static inner class, so it reads the application-level providers through the enclosing
     * DaggerAppComponent.this. Only activityProvider is held per activity. One instance serves one
     * MainActivity.
     *
     * Per-activity subcomponent for one MainActivity. Activity-level bindings come from
     * activityProvider and seedInstance, and app-wide ones come from the enclosing component.
     *
     * Non-static, so it can reach the root component's providers. Its nested subcomponents reach
     * this class's state through MainActivitySubcomponentImpl.this.
     *
     * Subcomponent for one MainActivity. The fragment subcomponents are inner classes, so they can
     * reach this activity's seedInstance and the root component's fields.
     */
    private final class MainActivitySubcomponentImpl implements AppModule_MainActivityInjector.MainActivitySubcomponent {
        private Provider<Activity> activityProvider;

        private Provider<MainActivityModule_AdvertisementFragmentInjector.AdvertisementFragmentSubcomponent.Builder> advertisementFragmentSubcomponentBuilderProvider;

        private Provider<MainActivityModule_FeedFragmentInjector.FeedFragmentSubcomponent.Builder> feedFragmentSubcomponentBuilderProvider;

        private Provider<MainActivityModule_MineParentFragmentInjector.MineParentFragmentSubcomponent.Builder> mineParentFragmentSubcomponentBuilderProvider;

        private Provider<MainActivityModule_OperationCardFragmentInjector.OperationCardFragmentSubcomponent.Builder> operationCardFragmentSubcomponentBuilderProvider;

        private Provider<MainActivityModule_ScratchDialogFragmentInjector.ScratchDialogFragmentSubcomponent.Builder> scratchDialogFragmentSubcomponentBuilderProvider;

        /**
         * Provider view of the MainActivity held in seedInstance, for bindings that take a
         * Provider rather than the instance.
         */
        private Provider<MainActivity> seedInstanceProvider;

        private Provider<MainActivityModule_TrafficUsageCUFragmentInjector.TrafficUsageCUFragmentSubcomponent.Builder> trafficUsageCUFragmentSubcomponentBuilderProvider;

        private Provider<MainActivityModule_TrafficUsageChargeOnlyFragmentInjector.TrafficUsageChargeOnlyFragmentSubcomponent.Builder> trafficUsageChargeOnlyFragmentSubcomponentBuilderProvider;

        private Provider<MainActivityModule_WifiControlFragmentInjector.WifiControlFragmentSubcomponent.Builder> wifiControlFragmentSubcomponentBuilderProvider;

        /**
         * The activity this subcomponent was created for. Fragments below receive it as their
         * MainActivity.
         */
        private final MainActivity seedInstance;

        /**
         * Collections.emptyMap() fills the second argument with no entries. Only the map returned
         * by getMapOfClassOfAndProviderOfFactoryOf() supplies fragment factories, so a fragment
         * type must be in that map to be injectable.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory
                    .newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

    // Maps every injectable activity and fragment class to the provider of its subcomponent builder.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      // MapBuilder is presized with 46, which matches the 38 activity entries plus the 8 fragment
      // entries below. Keep the number in step when an entry is added or removed. Each raw
      // Provider cast is needed because Java generics are invariant: a Provider of a specific
      // Builder does not convert to a Provider of AndroidInjector.Factory<?>. The fragment values
      // are fields that initialize assigns, so a map built before initialize has run would hold
      // null for those eight classes. The activity values are read from the enclosing component at
      // the moment the map is built.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(46).put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider).put(MessageCenterActivity.class, (Provider) messageCenterActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(ActivatingActivity.class, (Provider) activatingActivitySubcomponentBuilderProvider).put(ActivatedActivity.class, (Provider) activatedActivitySubcomponentBuilderProvider).put(WayToActiveActivity.class, (Provider) wayToActiveActivitySubcomponentBuilderProvider).put(FreeTrafficActivity.class, (Provider) freeTrafficActivitySubcomponentBuilderProvider).put(FeedbackActivity.class, (Provider) feedbackActivitySubcomponentBuilderProvider).put(FeedbackListActivity.class, (Provider) feedbackListActivitySubcomponentBuilderProvider).put(FeedbackDetailsActivity.class, (Provider) feedbackDetailsActivitySubcomponentBuilderProvider).put(ServiceVerifyCodeActivity.class, (Provider) serviceVerifyCodeActivitySubcomponentBuilderProvider).put(UserRewardActivity.class, (Provider) userRewardActivitySubcomponentBuilderProvider).put(TrafficPoolActivity.class, (Provider) trafficPoolActivitySubcomponentBuilderProvider).put(CashRewardActivity.class, (Provider) cashRewardActivitySubcomponentBuilderProvider).put(CashRewardDetailActivity.class, (Provider) cashRewardDetailActivitySubcomponentBuilderProvider).put(AuthActivity.class, (Provider) authActivitySubcomponentBuilderProvider).put(SimActiveH5Activity.class, (Provider) simActiveH5ActivitySubcomponentBuilderProvider).put(MasterWebActivity.class, (Provider) masterWebActivitySubcomponentBuilderProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider).put(ServicesActivity.class, (Provider) servicesActivitySubcomponentBuilderProvider).put(MineSettingsActivity.class, (Provider) mineSettingsActivitySubcomponentBuilderProvider).put(InviteActivity.class, (Provider) inviteActivitySubcomponentBuilderProvider).put(InviteRewardActivity.class, (Provider) inviteRewardActivitySubcomponentBuilderProvider).put(ActivityCenterActivity.class, (Provider) activityCenterActivitySubcomponentBuilderProvider).put(QuickLoginGuideActivity.class, (Provider) quickLoginGuideActivitySubcomponentBuilderProvider).put(UnregisterActivity.class, (Provider) unregisterActivitySubcomponentBuilderProvider).put(BindPhoneActivity.class, (Provider) bindPhoneActivitySubcomponentBuilderProvider).put(WebActivity.class, (Provider) webActivitySubcomponentBuilderProvider).put(RewardVideoActivity.class, (Provider) rewardVideoActivitySubcomponentBuilderProvider).put(WalletActivity.class, (Provider) walletActivitySubcomponentBuilderProvider).put(CoinStoreActivity.class, (Provider) coinStoreActivitySubcomponentBuilderProvider).put(OrderStateActivity.class, (Provider) orderStateActivitySubcomponentBuilderProvider).put(SecurityAuthActivity.class, (Provider) securityAuthActivitySubcomponentBuilderProvider).put(SecurityAuthManagerActivity.class, (Provider) securityAuthManagerActivitySubcomponentBuilderProvider).put(PersonalRecommendActivity.class, (Provider) personalRecommendActivitySubcomponentBuilderProvider).put(PermissionCenterActivity.class, (Provider) permissionCenterActivitySubcomponentBuilderProvider).put(YouthModeActivity.class, (Provider) youthModeActivitySubcomponentBuilderProvider).put(YouthModePwdActivity.class, (Provider) youthModePwdActivitySubcomponentBuilderProvider).put(AdvertisementFragment.class, (Provider) advertisementFragmentSubcomponentBuilderProvider).put(WifiControlFragment.class, (Provider) wifiControlFragmentSubcomponentBuilderProvider).put(OperationCardFragment.class, (Provider) operationCardFragmentSubcomponentBuilderProvider).put(TrafficUsageCUFragment.class, (Provider) trafficUsageCUFragmentSubcomponentBuilderProvider).put(TrafficUsageChargeOnlyFragment.class, (Provider) trafficUsageChargeOnlyFragmentSubcomponentBuilderProvider).put(MineParentFragment.class, (Provider) mineParentFragmentSubcomponentBuilderProvider).put(FeedFragment.class, (Provider) feedFragmentSubcomponentBuilderProvider).put(ScratchDialogFragment.class, (Provider) scratchDialogFragmentSubcomponentBuilderProvider).build();
    }

    private NotificationUtils getNotificationUtils() {
      // A new NotificationUtils is built on every call; nothing here caches it. The first argument
      // comes from activityProvider, so this must not run before initialize has assigned that
      // field. The shared preferences and online config come from providers owned by the enclosing
      // component.
      return new NotificationUtils(activityProvider.get(), DaggerAppComponent.this.provideSharedPreferencesProvider.get(), DaggerAppComponent.this.provideOnlineConfigModelProvider.get());
    }

    /**
     * The eight fragment builder providers are created here rather than in the enclosing
     * component. Each builder is an inner class of this subcomponent, so the fragment
     * subcomponents it builds can reach the bindings held here, including activityProvider. Every
     * call to get() returns a new builder, so no two fragment injections share a builder.
     */
    private void initialize(final MainActivity mainActivity) {
  // Each provider below differs only in the builder it creates. A fragment added to the map must
  // get a matching provider here, or its map value stays null.
  advertisementFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_AdvertisementFragmentInjector.AdvertisementFragmentSubcomponent.Builder>() {
      @Override
      public MainActivityModule_AdvertisementFragmentInjector.AdvertisementFragmentSubcomponent.Builder get() {
        return new AdvertisementFragmentSubcomponentBuilder();
      }
    };
  wifiControlFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_WifiControlFragmentInjector.WifiControlFragmentSubcomponent.Builder>() {
      @Override
      public MainActivityModule_WifiControlFragmentInjector.WifiControlFragmentSubcomponent.Builder get() {
        return new WifiControlFragmentSubcomponentBuilder();
      }
    };
  operationCardFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_OperationCardFragmentInjector.OperationCardFragmentSubcomponent.Builder>() {
      @Override
      public MainActivityModule_OperationCardFragmentInjector.OperationCardFragmentSubcomponent.Builder get() {
        return new OperationCardFragmentSubcomponentBuilder();
      }
    };
  trafficUsageCUFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_TrafficUsageCUFragmentInjector.TrafficUsageCUFragmentSubcomponent.Builder>() {
      @Override
      public MainActivityModule_TrafficUsageCUFragmentInjector.TrafficUsageCUFragmentSubcomponent.Builder get() {
        return new TrafficUsageCUFragmentSubcomponentBuilder();
      }
    };
  trafficUsageChargeOnlyFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_TrafficUsageChargeOnlyFragmentInjector.TrafficUsageChargeOnlyFragmentSubcomponent.Builder>() {
      @Override
      public MainActivityModule_TrafficUsageChargeOnlyFragmentInjector.TrafficUsageChargeOnlyFragmentSubcomponent.Builder get() {
        return new TrafficUsageChargeOnlyFragmentSubcomponentBuilder();
      }
    };
  mineParentFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_MineParentFragmentInjector.MineParentFragmentSubcomponent.Builder>() {
      @Override
      public MainActivityModule_MineParentFragmentInjector.MineParentFragmentSubcomponent.Builder get() {
        return new MineParentFragmentSubcomponentBuilder();
      }
    };
  feedFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_FeedFragmentInjector.FeedFragmentSubcomponent.Builder>() {
      @Override
      public MainActivityModule_FeedFragmentInjector.FeedFragmentSubcomponent.Builder get() {
        return new FeedFragmentSubcomponentBuilder();
      }
    };
  scratchDialogFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_ScratchDialogFragmentInjector.ScratchDialogFragmentSubcomponent.Builder>() {
      @Override
      public MainActivityModule_ScratchDialogFragmentInjector.ScratchDialogFragmentSubcomponent.Builder get() {
        return new ScratchDialogFragmentSubcomponentBuilder();
      }
    };
  // The seed provider must be assigned before the next line, which wraps it. Reversing the two
  // steps would hand DoubleCheck an unassigned field.
  seedInstanceProvider = InstanceFactory.create(mainActivity);
  // DoubleCheck keeps the first value it obtains and returns that same value on every later get(),
  // from any thread. The raw cast lets the MainActivity seed provider be stored in a field with a
  // different generic Provider type.
  activityProvider = DoubleCheck.provider((Provider) seedInstanceProvider);
    }

    /**
     * activityProvider is assigned by initialize, and every fragment injection below calls
     * activityProvider.get(). initialize must therefore stay in the constructor, before any
     * fragment builder from this subcomponent can run.
     */
    private MainActivitySubcomponentImpl(MainActivity seedInstance) {
      this.seedInstance = seedInstance;
      initialize(seedInstance);
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Base-class fields go first, then MainActivity's own. OnlineConfigModel is requested from the
     * same provider twice: once for the BaseFragmentActivity field and once for the MainActivity
     * field. Removing either call leaves one of the two fields unset.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseFragmentActivity_MembersInjector.injectSharedPreferences(
          instance, provideSharedPreferencesProvider.get());
      // Lets fragments hosted by this activity be injected through the builders declared in this
      // class.
      BaseFragmentActivity_MembersInjector.injectFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(
          instance, provideOnlineConfigModelProvider.get());
      // The application object this component was created with is handed over directly rather than
      // through a provider. Every MainActivity therefore receives that same instance.
      MainActivity_MembersInjector.injectMainApplication(instance, DaggerAppComponent.this.seedInstance);
      MainActivity_MembersInjector.injectInitialDevice(instance, initialDeviceProvider.get());
      MainActivity_MembersInjector.injectAppTrunk(instance, appTrunkProvider.get());
      MainActivity_MembersInjector.injectUpdateModel(instance, provideUpdateModelProvider.get());
      MainActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
      MainActivity_MembersInjector.injectUserModel(instance, provideUserModuleProvider.get());
      MainActivity_MembersInjector.injectHomeDataModel(
          instance, provideHomeDataCacheModelProvider.get());
      MainActivity_MembersInjector.injectMessageModel(
          instance, provideMessageModelProvider.get());
      MainActivity_MembersInjector.injectShareReward(instance, shareRewardProvider.get());
      MainActivity_MembersInjector.injectToastHelper(
          instance, provideToastHelperProvider.get());
      MainActivity_MembersInjector.injectCashTaskModel(
          instance, provideCashTaskModelProvider.get());
      // Supplied by a method call rather than a stored provider. Each injection gets whatever
      // getNotificationUtils returns at that moment.
      MainActivity_MembersInjector.injectNotificationUtils(
          instance, getNotificationUtils());
      MainActivity_MembersInjector.injectPermissionList(
          instance, providePermissionListProvider.get());
      // WebUrls is shared by MainActivity and every fragment here except FeedFragment.
      MainActivity_MembersInjector.injectWebUrls(instance, provideWebUrlsProvider.get());
      MainActivity_MembersInjector.injectOnlineConfigModel(
          instance, provideOnlineConfigModelProvider.get());
      MainActivity_MembersInjector.injectLocationModel(
          instance, provideLocationModelProvider.get());
      return instance;
    }

    /**
     * Builder contract: seedInstance must be called with a non-null fragment before build(). A
     * null argument throws NullPointerException in seedInstance. Calling build() with no seed
     * throws IllegalStateException from checkBuilderRequirement. The other builders below follow
     * the same rule.
     */
    private final class FeedFragmentSubcomponentBuilder
        extends MainActivityModule_FeedFragmentInjector.FeedFragmentSubcomponent.Builder {
      private FeedFragment seedInstance;

      @Override
      public MainActivityModule_FeedFragmentInjector.FeedFragmentSubcomponent build() {
        // Throws IllegalStateException if seedInstance was never called.
        Preconditions.checkBuilderRequirement(seedInstance, FeedFragment.class);
        return new FeedFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(FeedFragment instance) {
        // A null fragment fails here with NullPointerException instead of later in build().
        Preconditions.checkNotNull(instance);
        this.seedInstance = instance;
      }
    }

    private final class MineParentFragmentSubcomponentBuilder
        extends MainActivityModule_MineParentFragmentInjector.MineParentFragmentSubcomponent.Builder {
      private MineParentFragment seedInstance;

      @Override
      public MainActivityModule_MineParentFragmentInjector.MineParentFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, MineParentFragment.class);
        return new MineParentFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(MineParentFragment instance) {
        Preconditions.checkNotNull(instance);
        this.seedInstance = instance;
      }
    }

    private final class ScratchDialogFragmentSubcomponentBuilder
        extends MainActivityModule_ScratchDialogFragmentInjector.ScratchDialogFragmentSubcomponent.Builder {
      private ScratchDialogFragment seedInstance;

      @Override
      public MainActivityModule_ScratchDialogFragmentInjector.ScratchDialogFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, ScratchDialogFragment.class);
        return new ScratchDialogFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(ScratchDialogFragment instance) {
        Preconditions.checkNotNull(instance);
        this.seedInstance = instance;
      }
    }

    private final class TrafficUsageCUFragmentSubcomponentImpl
        implements MainActivityModule_TrafficUsageCUFragmentInjector.TrafficUsageCUFragmentSubcomponent {
      /**
       * The constructor keeps nothing from the fragment. inject() works only on its argument, so
       * the seed given to the builder serves just to pass the non-null and set-before-build
       * checks.
       */
      private TrafficUsageCUFragmentSubcomponentImpl(TrafficUsageCUFragment fragment) {}

      @Override
      public void inject(TrafficUsageCUFragment fragment) {
        injectTrafficUsageCUFragment(fragment);
      }

      private TrafficUsageCUFragment injectTrafficUsageCUFragment(TrafficUsageCUFragment instance) {
        // Parent activity and activity context both come from activityProvider. The cast to
        // Context always holds, because Activity extends Context.
        BaseV4Fragment_MembersInjector.injectParentActivity(
            instance, activityProvider.get());
        BaseV4Fragment_MembersInjector.injectActivityContext(
            instance, (Context) activityProvider.get());
        BaseV4Fragment_MembersInjector.injectSharedPreferences(
            instance, provideSharedPreferencesProvider.get());
        TrafficUsageCUFragment_MembersInjector.injectUsageCacheModel(
            instance, provideUsageCacheModelProvider.get());
        TrafficUsageCUFragment_MembersInjector.injectHomeDataModel(
            instance, provideHomeDataCacheModelProvider.get());
        TrafficUsageCUFragment_MembersInjector.injectUserModel(
            instance, provideUserModuleProvider.get());
        // The concrete MainActivity is passed here, not the Activity from activityProvider. The
        // fragment is therefore tied to the MainActivity this subcomponent was built for.
        TrafficUsageCUFragment_MembersInjector.injectMainActivity(
            instance, MainActivitySubcomponentImpl.this.seedInstance);
        TrafficUsageCUFragment_MembersInjector.injectNavigator(
            instance, navigatorProvider.get());
        TrafficUsageCUFragment_MembersInjector.injectBalance(instance, balanceProvider.get());
        TrafficUsageCUFragment_MembersInjector.injectWebUrls(
            instance, provideWebUrlsProvider.get());
        TrafficUsageCUFragment_MembersInjector.injectOnlineConfigModel(
            instance, provideOnlineConfigModelProvider.get());
        return instance;
      }
    }

    private final class TrafficUsageCUFragmentSubcomponentBuilder
        extends MainActivityModule_TrafficUsageCUFragmentInjector.TrafficUsageCUFragmentSubcomponent.Builder {
      private TrafficUsageCUFragment seedInstance;

      @Override
      public MainActivityModule_TrafficUsageCUFragmentInjector.TrafficUsageCUFragmentSubcomponent build() {
        // Throws IllegalStateException when no fragment was seeded.
        Preconditions.checkBuilderRequirement(seedInstance, TrafficUsageCUFragment.class);
        return new TrafficUsageCUFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(TrafficUsageCUFragment instance) {
        Preconditions.checkNotNull(instance);
        this.seedInstance = instance;
      }
    }

    private final class TrafficUsageChargeOnlyFragmentSubcomponentImpl
        implements MainActivityModule_TrafficUsageChargeOnlyFragmentInjector.TrafficUsageChargeOnlyFragmentSubcomponent {
      /**
       * Stateless: inject() acts only on the fragment passed to it.
       */
      private TrafficUsageChargeOnlyFragmentSubcomponentImpl(TrafficUsageChargeOnlyFragment fragment) {}

      @Override
      public void inject(TrafficUsageChargeOnlyFragment fragment) {
        injectTrafficUsageChargeOnlyFragment(fragment);
      }

      /**
       * A subset of the CU fragment's members. There is no usage cache, home data, balance or
       * online config for the charge-only view.
       */
      private TrafficUsageChargeOnlyFragment injectTrafficUsageChargeOnlyFragment(TrafficUsageChargeOnlyFragment instance) {
        BaseV4Fragment_MembersInjector.injectParentActivity(
            instance, activityProvider.get());
        BaseV4Fragment_MembersInjector.injectActivityContext(
            instance, (Context) activityProvider.get());
        BaseV4Fragment_MembersInjector.injectSharedPreferences(
            instance, provideSharedPreferencesProvider.get());
        TrafficUsageChargeOnlyFragment_MembersInjector.injectUserModel(
            instance, provideUserModuleProvider.get());
        // Same concrete MainActivity as the CU fragment receives.
        TrafficUsageChargeOnlyFragment_MembersInjector.injectMainActivity(
            instance, MainActivitySubcomponentImpl.this.seedInstance);
        TrafficUsageChargeOnlyFragment_MembersInjector.injectNavigator(
            instance, navigatorProvider.get());
        TrafficUsageChargeOnlyFragment_MembersInjector.injectWebUrls(
            instance, provideWebUrlsProvider.get());
        return instance;
      }
    }

    private final class TrafficUsageChargeOnlyFragmentSubcomponentBuilder
        extends MainActivityModule_TrafficUsageChargeOnlyFragmentInjector.TrafficUsageChargeOnlyFragmentSubcomponent.Builder {
      private TrafficUsageChargeOnlyFragment seedInstance;

      @Override
      public MainActivityModule_TrafficUsageChargeOnlyFragmentInjector.TrafficUsageChargeOnlyFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, TrafficUsageChargeOnlyFragment.class);
        return new TrafficUsageChargeOnlyFragmentSubcomponentImpl(seedInstance);
      }

      @Override
      public void seedInstance(TrafficUsageChargeOnlyFragment instance) {
        Preconditions.checkNotNull(instance);
        this.seedInstance = instance;
      }
    }

    private final class FeedFragmentSubcomponentImpl
        implements MainActivityModule_FeedFragmentInjector.FeedFragmentSubcomponent {
      /**
       * Stateless: the constructor argument is not kept.
       */
      private FeedFragmentSubcomponentImpl(FeedFragment fragment) {}

      @Override
      public void inject(FeedFragment fragment) {
        injectFeedFragment(fragment);
      }

      /**
       * Only the BaseV4Fragment fields are filled. FeedFragment has no injected members of its own
       * here.
       */
      private FeedFragment injectFeedFragment(FeedFragment instance) {
        BaseV4Fragment_MembersInjector.injectParentActivity(
            instance, activityProvider.get());
        BaseV4Fragment_MembersInjector.injectActivityContext(
            instance, (Context) activityProvider.get());
        BaseV4Fragment_MembersInjector.injectSharedPreferences(
            instance, provideSharedPreferencesProvider.get());
        return instance;
      }
    }

    private final class MineParentFragmentSubcomponentImpl
        implements MainActivityModule_MineParentFragmentInjector.MineParentFragmentSubcomponent {
      /**
       * Stateless: inject() receives the fragment again.
       */
      private MineParentFragmentSubcomponentImpl(MineParentFragment fragment) {}

      @Override
      public void inject(MineParentFragment fragment) {
        injectMineParentFragment(fragment);
      }

      private MineParentFragment injectMineParentFragment(MineParentFragment instance) {
        BaseV4Fragment_MembersInjector.injectParentActivity(
            instance, activityProvider.get());
        BaseV4Fragment_MembersInjector.injectActivityContext(
            instance, (Context) activityProvider.get());
        BaseV4Fragment_MembersInjector.injectSharedPreferences(
            instance, provideSharedPreferencesProvider.get());
        // The same activity reaches this fragment twice: through the base-class parent-activity
        // field and through MineParentFragment's own activity field.
        MineParentFragment_MembersInjector.injectActivity(instance, activityProvider.get());
        MineParentFragment_MembersInjector.injectUserModel(
            instance, provideUserModuleProvider.get());
        MineParentFragment_MembersInjector.injectHomeDataModel(
            instance, provideHomeDataCacheModelProvider.get());
        MineParentFragment_MembersInjector.injectUsageCacheModel(
            instance, provideUsageCacheModelProvider.get());
        MineParentFragment_MembersInjector.injectUserRewardModel(
            instance, provideUserRewardModelProvider.get());
        MineParentFragment_MembersInjector.injectCashRewardModel(
            instance, provideCashRewardModelProvider.get());
        MineParentFragment_MembersInjector.injectTrafficPoolModel(
            instance, provideTrafficPoolModelProvider.get());
        MineParentFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        MineParentFragment_MembersInjector.injectToastHelper(
            instance, provideToastHelperProvider.get());
        MineParentFragment_MembersInjector.injectUploadAvatar(
            instance, uploadAvatarProvider.get());
        MineParentFragment_MembersInjector.injectEditUser(instance, editUserProvider.get());
        MineParentFragment_MembersInjector.injectActivityCenterModel(
            instance, provideActivityCenterModelProvider.get());
        MineParentFragment_MembersInjector.injectWebUrls(
            instance, provideWebUrlsProvider.get());
        MineParentFragment_MembersInjector.injectShareConfig(
            instance, provideShareConfigProvider.get());
        MineParentFragment_MembersInjector.injectOnlineConfigModel(
            instance, provideOnlineConfigModelProvider.get());
        MineParentFragment_MembersInjector.injectWalletModel(
            instance, provideWalletModelProvider.get());
        return instance;
      }
    }

    private final class ScratchDialogFragmentSubcomponentImpl
        implements MainActivityModule_ScratchDialogFragmentInjector.ScratchDialogFragmentSubcomponent {
      /**
       * Stateless: the seeded dialog is not kept.
       */
      private ScratchDialogFragmentSubcomponentImpl(ScratchDialogFragment fragment) {}

      @Override
      public void inject(ScratchDialogFragment fragment) {
        injectScratchDialogFragment(fragment);
      }

      /**
       * This dialog does not go through BaseV4Fragment_MembersInjector, so it receives no
       * SharedPreferences and no separate activity context. It gets only the activity and the
       * members listed here.
       */
      private ScratchDialogFragment injectScratchDialogFragment(ScratchDialogFragment instance) {
        ScratchDialogFragment_MembersInjector.injectActivity(
            instance, activityProvider.get());
        ScratchDialogFragment_MembersInjector.injectApplyActivityUpgrade(
            instance, applyActivityUpgradeProvider.get());
        ScratchDialogFragment_MembersInjector.injectUserModel(
            instance, provideUserModuleProvider.get());
        ScratchDialogFragment_MembersInjector.injectWebUrls(
            instance, provideWebUrlsProvider.get());
        ScratchDialogFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        return instance;
      }
    }

        /**
         * Builder that must be given an OperationCardFragment before build() is called.
         */
        private final class OperationCardFragmentSubcomponentBuilder
                extends MainActivityModule_OperationCardFragmentInjector.OperationCardFragmentSubcomponent.Builder {
            private OperationCardFragment seedInstance;

            @Override
            public MainActivityModule_OperationCardFragmentInjector.OperationCardFragmentSubcomponent build() {
                // build() throws IllegalStateException when seedInstance was never called, so the
                // builder must be seeded first.
                Preconditions.checkBuilderRequirement(seedInstance, OperationCardFragment.class);
                return new OperationCardFragmentSubcomponentImpl(seedInstance);
            }

            @Override
            public void seedInstance(OperationCardFragment operationCardFragment) {
                // A null fragment is rejected here with a NullPointerException, so a set seed is
                // never null.
                this.seedInstance = Preconditions.checkNotNull(operationCardFragment);
            }
        }

        /**
         * Injects OperationCardFragment with both activity-level and app-wide dependencies.
         */
        private final class OperationCardFragmentSubcomponentImpl
                implements MainActivityModule_OperationCardFragmentInjector.OperationCardFragmentSubcomponent {
            private OperationCardFragmentSubcomponentImpl(OperationCardFragment seedInstance) {}

            /**
             * Every get() runs at injection time. Whether two fragments share an instance depends
             * on how each provider is scoped, not on this method.
             */
            private OperationCardFragment injectOperationCardFragment(
                    OperationCardFragment instance) {
                // Base-class members are injected before the fragment's own, matching the rule
                // that supertype members are injected first.
                BaseV4Fragment_MembersInjector.injectParentActivity(
                        instance, MainActivitySubcomponentImpl.this.activityProvider.get());
                BaseV4Fragment_MembersInjector.injectActivityContext(
                        instance, MainActivitySubcomponentImpl.this.activityProvider.get());
                BaseV4Fragment_MembersInjector.injectSharedPreferences(
                        instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
                // The fragment receives this subcomponent's own MainActivity directly rather than
                // going through activityProvider, so it is always the exact activity the
                // subcomponent was built for.
                OperationCardFragment_MembersInjector.injectMainActivity(
                        instance, MainActivitySubcomponentImpl.this.seedInstance);
                OperationCardFragment_MembersInjector.injectUserModel(
                        instance, DaggerAppComponent.this.provideUserModuleProvider.get());
                OperationCardFragment_MembersInjector.injectOperateData(
                        instance,
                        DaggerAppComponent.this.requestOperateDataProvider.get());
                OperationCardFragment_MembersInjector.injectHomeDataModel(
                        instance, DaggerAppComponent.this.provideHomeDataCacheModelProvider.get());
                OperationCardFragment_MembersInjector.injectNavigator(
                        instance, DaggerAppComponent.this.navigatorProvider.get());
                OperationCardFragment_MembersInjector.injectToastHelper(
                        instance, DaggerAppComponent.this.provideToastHelperProvider.get());
                OperationCardFragment_MembersInjector.injectAcquireActivity(
                        instance, DaggerAppComponent.this.requestAcquireActivityProvider.get());
                OperationCardFragment_MembersInjector.injectAcquireActivityNoMSK(
                        instance,
                        DaggerAppComponent.this.requestAcquireActivityNoMSKhProvider.get());
                OperationCardFragment_MembersInjector.injectExchangeReward(
                        instance, DaggerAppComponent.this.exchangeRewardProvider.get());
                OperationCardFragment_MembersInjector.injectActivityRewardModel(
                        instance, DaggerAppComponent.this.provideActivityRewardModelProvider.get());
                OperationCardFragment_MembersInjector.injectWalletModel(
                        instance, DaggerAppComponent.this.provideWalletModelProvider.get());
                OperationCardFragment_MembersInjector.injectWebUrls(
                        instance, DaggerAppComponent.this.provideWebUrlsProvider.get());
                OperationCardFragment_MembersInjector.injectOnlineConfigModel(
                        instance, DaggerAppComponent.this.provideOnlineConfigModelProvider.get());
                return instance;
            }

            @Override
            public void inject(OperationCardFragment fragment) {
                injectOperationCardFragment(fragment);
            }
        }

        /**
         * Builder that must be given a WifiControlFragment before build() is called.
         */
        private final class WifiControlFragmentSubcomponentBuilder
                extends MainActivityModule_WifiControlFragmentInjector.WifiControlFragmentSubcomponent.Builder {
            private WifiControlFragment seedInstance;

            @Override
            public MainActivityModule_WifiControlFragmentInjector.WifiControlFragmentSubcomponent build() {
                // build() throws IllegalStateException when seedInstance was never called, so the
                // builder must be seeded first.
                Preconditions.checkBuilderRequirement(seedInstance, WifiControlFragment.class);
                return new WifiControlFragmentSubcomponentImpl(seedInstance);
            }

            @Override
            public void seedInstance(WifiControlFragment wifiControlFragment) {
                // A null fragment is rejected here with a NullPointerException, so a set seed is
                // never null.
                this.seedInstance = Preconditions.checkNotNull(wifiControlFragment);
            }
        }

        /**
         * Injects WifiControlFragment, which takes a smaller set of dependencies than
         * OperationCardFragment.
         */
        private final class WifiControlFragmentSubcomponentImpl
                implements MainActivityModule_WifiControlFragmentInjector.WifiControlFragmentSubcomponent {
            private WifiControlFragmentSubcomponentImpl(WifiControlFragment seedInstance) {}

            private WifiControlFragment injectWifiControlFragment(WifiControlFragment instance) {
                // Base-class members are injected before the fragment's own, matching the rule
                // that supertype members are injected first.
                BaseV4Fragment_MembersInjector.injectParentActivity(
                        instance, MainActivitySubcomponentImpl.this.activityProvider.get());
                BaseV4Fragment_MembersInjector.injectActivityContext(
                        instance, MainActivitySubcomponentImpl.this.activityProvider.get());
                BaseV4Fragment_MembersInjector.injectSharedPreferences(
                        instance, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
                // Unlike OperationCardFragment, this fragment's activity comes from
                // activityProvider, which yields an Activity rather than the MainActivity seed.
                WifiControlFragment_MembersInjector.injectActivity(
                        instance, MainActivitySubcomponentImpl.this.activityProvider.get());
                WifiControlFragment_MembersInjector.injectNavigator(
                        instance, DaggerAppComponent.this.navigatorProvider.get());
                WifiControlFragment_MembersInjector.injectToastHelper(
                        instance, DaggerAppComponent.this.provideToastHelperProvider.get());
                WifiControlFragment_MembersInjector.injectWebUrls(
                        instance, DaggerAppComponent.this.provideWebUrlsProvider.get());
                return instance;
            }

            @Override
            public void inject(WifiControlFragment fragment) {
                injectWifiControlFragment(fragment);
            }
        }

        /**
         * Nested inside the MainActivity subcomponent, so fragments injected here can draw on
         * app-level providers and the MainActivity subcomponent's state alike.
         *
         * Subcomponent for the advertisement fragment. It hands out builders for its child item
         * fragments.
         */
        private final class AdvertisementFragmentSubcomponentImpl implements MainActivityModule_AdvertisementFragmentInjector.AdvertisementFragmentSubcomponent {
            private Provider<AdvertisementFragmentModule_AdvertisementItemFragmentInjector.AdvertisementItemFragmentSubcomponent.Builder>
                    advertisementItemFragmentSubcomponentBuilderProvider;

            /**
             * A new dispatching injector is built on each call. The name-keyed map is empty, so
             * lookup relies only on the class-keyed factory map.
             */
            private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
                return DispatchingAndroidInjector_Factory.newInstance(
                        getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
            }

            /**
             * Maps each injectable class to the provider of its subcomponent builder. A
             * dispatching injector looks up the runtime class of the activity or fragment here to
             * find the factory that injects it. The entry for AdvertisementItemFragment reads a
             * field that initialize assigns, so this map is only meaningful after the constructor
             * has run.
             */
            private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
                // 45 is the number of put calls below and is used to size the map, so keep it
                // equal to the entry count when adding or removing a binding. Each raw (Provider)
                // cast is needed because Java generics are invariant: a Provider of a specific
                // Builder is not a Provider<AndroidInjector.Factory<?>>, even when the Builder is
                // such a factory. The casts are unchecked, so a provider whose builder does not
                // match its class key only fails at injection time.
                return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(47)
                .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
                .put(MessageCenterActivity.class, (Provider) messageCenterActivitySubcomponentBuilderProvider)
                .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
                .put(ActivatingActivity.class, (Provider) activatingActivitySubcomponentBuilderProvider)
                .put(ActivatedActivity.class, (Provider) activatedActivitySubcomponentBuilderProvider)
                .put(WayToActiveActivity.class, (Provider) wayToActiveActivitySubcomponentBuilderProvider)
                .put(FreeTrafficActivity.class, (Provider) freeTrafficActivitySubcomponentBuilderProvider)
                .put(FeedbackActivity.class, (Provider) feedbackActivitySubcomponentBuilderProvider)
                .put(FeedbackListActivity.class, (Provider) feedbackListActivitySubcomponentBuilderProvider)
                .put(FeedbackDetailsActivity.class, (Provider) feedbackDetailsActivitySubcomponentBuilderProvider)
                .put(ServiceVerifyCodeActivity.class, (Provider) serviceVerifyCodeActivitySubcomponentBuilderProvider)
                .put(UserRewardActivity.class, (Provider) userRewardActivitySubcomponentBuilderProvider)
                .put(TrafficPoolActivity.class, (Provider) trafficPoolActivitySubcomponentBuilderProvider)
                .put(CashRewardActivity.class, (Provider) cashRewardActivitySubcomponentBuilderProvider)
                .put(CashRewardDetailActivity.class, (Provider) cashRewardDetailActivitySubcomponentBuilderProvider)
                .put(AuthActivity.class, (Provider) authActivitySubcomponentBuilderProvider)
                .put(SimActiveH5Activity.class, (Provider) simActiveH5ActivitySubcomponentBuilderProvider)
                .put(MasterWebActivity.class, (Provider) masterWebActivitySubcomponentBuilderProvider)
                .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
                .put(ServicesActivity.class, (Provider) servicesActivitySubcomponentBuilderProvider)
                .put(MineSettingsActivity.class, (Provider) mineSettingsActivitySubcomponentBuilderProvider)
                .put(InviteActivity.class, (Provider) inviteActivitySubcomponentBuilderProvider)
                .put(InviteRewardActivity.class, (Provider) inviteRewardActivitySubcomponentBuilderProvider)
                .put(ActivityCenterActivity.class, (Provider) activityCenterActivitySubcomponentBuilderProvider)
                .put(QuickLoginGuideActivity.class, (Provider) quickLoginGuideActivitySubcomponentBuilderProvider)
                .put(UnregisterActivity.class, (Provider) unregisterActivitySubcomponentBuilderProvider)
                .put(BindPhoneActivity.class, (Provider) bindPhoneActivitySubcomponentBuilderProvider)
                .put(WebActivity.class, (Provider) webActivitySubcomponentBuilderProvider)
                .put(RewardVideoActivity.class, (Provider) rewardVideoActivitySubcomponentBuilderProvider)
                .put(WalletActivity.class, (Provider) walletActivitySubcomponentBuilderProvider)
                .put(CoinStoreActivity.class, (Provider) coinStoreActivitySubcomponentBuilderProvider)
                .put(OrderStateActivity.class, (Provider) orderStateActivitySubcomponentBuilderProvider)
                .put(SecurityAuthActivity.class, (Provider) securityAuthActivitySubcomponentBuilderProvider)
                .put(SecurityAuthManagerActivity.class, (Provider) securityAuthManagerActivitySubcomponentBuilderProvider)
                .put(PersonalRecommendActivity.class, (Provider) personalRecommendActivitySubcomponentBuilderProvider)
                .put(PermissionCenterActivity.class, (Provider) permissionCenterActivitySubcomponentBuilderProvider)
                .put(YouthModeActivity.class, (Provider) youthModeActivitySubcomponentBuilderProvider)
                .put(YouthModePwdActivity.class, (Provider) youthModePwdActivitySubcomponentBuilderProvider)
                .put(AdvertisementFragment.class, (Provider) advertisementFragmentSubcomponentBuilderProvider)
                .put(WifiControlFragment.class, (Provider) wifiControlFragmentSubcomponentBuilderProvider)
                .put(OperationCardFragment.class, (Provider) operationCardFragmentSubcomponentBuilderProvider)
                .put(TrafficUsageCUFragment.class, (Provider) trafficUsageCUFragmentSubcomponentBuilderProvider)
                .put(TrafficUsageChargeOnlyFragment.class, (Provider) trafficUsageChargeOnlyFragmentSubcomponentBuilderProvider)
                .put(MineParentFragment.class, (Provider) mineParentFragmentSubcomponentBuilderProvider)
                .put(FeedFragment.class, (Provider) feedFragmentSubcomponentBuilderProvider)
                .put(ScratchDialogFragment.class, (Provider) scratchDialogFragmentSubcomponentBuilderProvider)
                .put(AdvertisementItemFragment.class, (Provider) advertisementItemFragmentSubcomponentBuilderProvider)
                .build();
            }

            /**
             * Entry point used by the dispatching injector. The instance returned by the helper is
             * not needed here.
             */
            @Override
            public void inject(AdvertisementFragment arg) {
                injectAdvertisementFragment(arg);
            }

            /**
             * Runs once per subcomponent, from the constructor. It sets the only provider that is
             * local to this level, the one for AdvertisementItemFragment.
             */
            private void initialize(AdvertisementFragment fragment) {
                // Anonymous Provider rather than a shared instance. Every get() returns a new
                // builder, so each AdvertisementItemFragment gets its own subcomponent and nothing
                // is cached between them.
                advertisementItemFragmentSubcomponentBuilderProvider = new Provider<AdvertisementFragmentModule_AdvertisementItemFragmentInjector.AdvertisementItemFragmentSubcomponent.Builder>() {
                    @Override
                    public AdvertisementFragmentModule_AdvertisementItemFragmentInjector.AdvertisementItemFragmentSubcomponent.Builder get() {
                        return new AdvertisementItemFragmentSubcomponentBuilder();
                    }
                };
            }

            /**
             * Base-class members from BaseMviFragment are injected first, then
             * AdvertisementFragment's own. Each value is fetched from its provider at the moment
             * of injection.
             */
            private AdvertisementFragment injectAdvertisementFragment(AdvertisementFragment instance) {
                // Parent activity and activity context both come from activityProvider, through
                // two separate get() calls.
                BaseMviFragment_MembersInjector.injectParentActivity(instance, activityProvider.get());
                BaseMviFragment_MembersInjector.injectActivityContext(instance, activityProvider.get());
                BaseMviFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
                AdvertisementFragment_MembersInjector.injectUserModel(instance, provideUserModuleProvider.get());
                AdvertisementFragment_MembersInjector.injectBanner(instance, bannerProvider.get());
                // Lets child fragments hosted by this fragment, such as AdvertisementItemFragment,
                // be injected through the class-to-factory map above.
                AdvertisementFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                AdvertisementFragment_MembersInjector.injectOnlineConfigModel(instance, provideOnlineConfigModelProvider.get());
                return instance;
            }

            /**
             * Only prepares providers. Members are set later, when inject is called.
             */
            private AdvertisementFragmentSubcomponentImpl(AdvertisementFragment arg) {
                initialize(arg);
            }

            /**
             * Builder that the item-fragment provider hands out, one per get(). It keeps the
             * fragment being injected in seedInstance.
             *
             * Nested inside the advertisement fragment subcomponent, so each item fragment's
             * subcomponent lives under the advertisement fragment that hosts it.
             */
            private final class AdvertisementItemFragmentSubcomponentBuilder extends AdvertisementFragmentModule_AdvertisementItemFragmentInjector.AdvertisementItemFragmentSubcomponent.Builder {
                private AdvertisementItemFragment seedInstance;

                @Override
                public AdvertisementFragmentModule_AdvertisementItemFragmentInjector.AdvertisementItemFragmentSubcomponent build() {
                    // seedInstance(...) must be called before build(). Otherwise the field is
                    // still null when it is passed here and used to construct the subcomponent.
                    Preconditions.checkBuilderRequirement(this.seedInstance, AdvertisementItemFragment.class);
                    return new AdvertisementItemFragmentSubcomponentImpl(this.seedInstance);
                }

                @Override
                public void seedInstance(AdvertisementItemFragment instance) {
                    Preconditions.checkNotNull(instance);
                    this.seedInstance = (AdvertisementItemFragment) instance;
                }
            }

            /**
             * Subcomponent for a single AdvertisementItemFragment. It is created through the
             * builder above, so it sits below both the advertisement fragment and the MainActivity
             * subcomponent.
             */
            private final class AdvertisementItemFragmentSubcomponentImpl implements AdvertisementFragmentModule_AdvertisementItemFragmentInjector.AdvertisementItemFragmentSubcomponent {
                private AdvertisementItemFragmentSubcomponentImpl(AdvertisementItemFragment arg) {

                }

                /**
                 * Entry point reached through the child fragment injector of the hosting
                 * AdvertisementFragment.
                 */
                @Override
                public void inject(AdvertisementItemFragment arg) {
                    injectAdvertisementItemFragment(arg);
                }

                /**
                 * BaseV4Fragment members are set first, then the item fragment's own. This
                 * fragment uses the BaseV4Fragment base, not the MVI base used by
                 * AdvertisementFragment.
                 */
                private AdvertisementItemFragment injectAdvertisementItemFragment(AdvertisementItemFragment instance) {
                    // Parent activity and activity context both come from activityProvider,
                    // through two separate get() calls.
                    BaseV4Fragment_MembersInjector.injectParentActivity(instance, activityProvider.get());
                    BaseV4Fragment_MembersInjector.injectActivityContext(instance, activityProvider.get());
                    BaseV4Fragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
                    // The MainActivity comes from the seed instance of the enclosing MainActivity
                    // subcomponent, not from a provider. An item fragment therefore always
                    // receives the MainActivity whose subcomponent created its parent fragment.
                    // The qualified this selects that outer instance explicitly.
                    AdvertisementItemFragment_MembersInjector.injectMainActivity(instance, MainActivitySubcomponentImpl.this.seedInstance);
                    // Cash task model, user model and navigator come from their providers, read at
                    // injection time.
                    AdvertisementItemFragment_MembersInjector.injectCashTaskModel(instance, provideCashTaskModelProvider.get());
                    AdvertisementItemFragment_MembersInjector.injectUserModel(instance, provideUserModuleProvider.get());
                    AdvertisementItemFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
                    return instance;
                }
            }
        }

        /**
         * Same rule as the item fragment builder: seed first, then build. The seed is held in a
         * mutable field, so one builder must not be shared between fragments.
         */
        private final class AdvertisementFragmentSubcomponentBuilder extends MainActivityModule_AdvertisementFragmentInjector.AdvertisementFragmentSubcomponent.Builder {
            private AdvertisementFragment seedInstance;

            @Override
            public MainActivityModule_AdvertisementFragmentInjector.AdvertisementFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(this.seedInstance, AdvertisementFragment.class);
                return new AdvertisementFragmentSubcomponentImpl(this.seedInstance);
            }

            @Override
            public void seedInstance(AdvertisementFragment instance) {
                Preconditions.checkNotNull(instance);
                this.seedInstance = (AdvertisementFragment) instance;
            }
        }
    }

    /**
     * A builder holds one seed at a time. Seeding it again before build() replaces the earlier
     * activity, so each activity needs a separate builder.
     */
    private final class MainActivitySubcomponentBuilder extends AppModule_MainActivityInjector.MainActivitySubcomponent.Builder {
        private MainActivity seedInstance;

        @Override
        public AppModule_MainActivityInjector.MainActivitySubcomponent build() {
            // Build checks the seed with its class first. A builder that was never seeded passes
            // null here.
            Preconditions.checkBuilderRequirement(this.seedInstance, MainActivity.class);
            return new MainActivitySubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(MainActivity instance) {
            Preconditions.checkNotNull(instance);
            this.seedInstance = (MainActivity) instance;
        }
    }

    /**
     * Subcomponent for one MessageCenterActivity. It carries its own fragment builder, so a
     * MessageCenterFragment injected through it receives this activity rather than another one.
     */
    private final class MessageCenterActivitySubcomponentImpl implements AppModule_MessageCenterActivityInjector.MessageCenterActivitySubcomponent {
        private Provider<MessageCenterActivity> seedInstanceProvider;
        private Provider<Activity> activityProvider;
        private Provider<MessageCenterActivityModule_MessageCenterFragmentInjector.MessageCenterFragmentSubcomponent.Builder> messageCenterFragmentSubcomponentBuilderProvider;

        private MessageCenterActivitySubcomponentImpl(MessageCenterActivity messageCenterActivity) {
            // All wiring happens in the constructor, so the fields used by inject() and by the
            // fragment subcomponent are set before either can run.
            this.initialize(messageCenterActivity);
        }

        private void initialize(MessageCenterActivity messageCenterActivity) {
            // Every get() returns a new builder, so two fragments never share a seed field.
            messageCenterFragmentSubcomponentBuilderProvider = new Provider<MessageCenterActivityModule_MessageCenterFragmentInjector.MessageCenterFragmentSubcomponent.Builder>() {
                @Override
                public MessageCenterActivityModule_MessageCenterFragmentInjector.MessageCenterFragmentSubcomponent.Builder get() {
                    return new MessageCenterFragmentSubcomponentBuilder();
                }
            };
            // seedInstanceProvider is assigned inside the argument, and activityProvider is built
            // from it. Every Activity handed to this activity's fragments therefore traces back to
            // the messageCenterActivity passed to the constructor.
            activityProvider = DoubleCheck.provider((Provider) (seedInstanceProvider = InstanceFactory.create(messageCenterActivity)));
        }

        @Override
        public void inject(MessageCenterActivity messageCenterActivity) {
            injectMessageCenterActivity(messageCenterActivity);
        }

        /**
         * Three members are set from the base activity injector: shared preferences, the fragment
         * injector and the online config model. Each value is fetched at the moment inject() runs.
         */
        private MessageCenterActivity injectMessageCenterActivity(MessageCenterActivity instance) {
            BaseFragmentActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
            // A new map and a new fragment injector are built on every call, so each injected
            // activity gets its own fragment injector.
            BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(instance, provideOnlineConfigModelProvider.get());
            return instance;
        }

        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            // Only the class-keyed map carries entries. The second argument is always an empty map
            // here.
            return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        // Maps each injectable class to the provider of its subcomponent builder; the builder is raw
        // because the providers have different builder types.
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
            // The 39 matches the put(...) calls below: 38 activities plus MessageCenterFragment.
            // Keep it in step when an entry is added or removed.
            MapBuilder builder = MapBuilder.newMapBuilder(39);
            // Each class appears once as a key. Most values are builder fields of the root
            // component and are shared with every other subcomponent.
            builder.put(SplashActivity.class, splashActivitySubcomponentBuilderProvider);
            builder.put(MessageCenterActivity.class, messageCenterActivitySubcomponentBuilderProvider);
            builder.put(MainActivity.class, mainActivitySubcomponentBuilderProvider);
            builder.put(ActivatingActivity.class, activatingActivitySubcomponentBuilderProvider);
            builder.put(ActivatedActivity.class, activatedActivitySubcomponentBuilderProvider);
            builder.put(WayToActiveActivity.class, wayToActiveActivitySubcomponentBuilderProvider);
            builder.put(FreeTrafficActivity.class, freeTrafficActivitySubcomponentBuilderProvider);
            builder.put(FeedbackActivity.class, feedbackActivitySubcomponentBuilderProvider);
            builder.put(FeedbackListActivity.class, feedbackListActivitySubcomponentBuilderProvider);
            builder.put(FeedbackDetailsActivity.class, feedbackDetailsActivitySubcomponentBuilderProvider);
            builder.put(ServiceVerifyCodeActivity.class, serviceVerifyCodeActivitySubcomponentBuilderProvider);
            builder.put(UserRewardActivity.class, userRewardActivitySubcomponentBuilderProvider);
            builder.put(TrafficPoolActivity.class, trafficPoolActivitySubcomponentBuilderProvider);
            builder.put(CashRewardActivity.class, cashRewardActivitySubcomponentBuilderProvider);
            builder.put(CashRewardDetailActivity.class, cashRewardDetailActivitySubcomponentBuilderProvider);
            builder.put(AuthActivity.class, authActivitySubcomponentBuilderProvider);
            builder.put(SimActiveH5Activity.class, simActiveH5ActivitySubcomponentBuilderProvider);
            builder.put(MasterWebActivity.class, masterWebActivitySubcomponentBuilderProvider);
            builder.put(LoginActivity.class, loginActivitySubcomponentBuilderProvider);
            builder.put(ServicesActivity.class, servicesActivitySubcomponentBuilderProvider);
            builder.put(MineSettingsActivity.class, mineSettingsActivitySubcomponentBuilderProvider);
            builder.put(InviteActivity.class, inviteActivitySubcomponentBuilderProvider);
            builder.put(InviteRewardActivity.class, inviteRewardActivitySubcomponentBuilderProvider);
            builder.put(ActivityCenterActivity.class, activityCenterActivitySubcomponentBuilderProvider);
            builder.put(QuickLoginGuideActivity.class, quickLoginGuideActivitySubcomponentBuilderProvider);
            builder.put(UnregisterActivity.class, unregisterActivitySubcomponentBuilderProvider);
            builder.put(BindPhoneActivity.class, bindPhoneActivitySubcomponentBuilderProvider);
            builder.put(WebActivity.class, webActivitySubcomponentBuilderProvider);
            builder.put(RewardVideoActivity.class, rewardVideoActivitySubcomponentBuilderProvider);
            builder.put(WalletActivity.class, walletActivitySubcomponentBuilderProvider);
            builder.put(CoinStoreActivity.class, coinStoreActivitySubcomponentBuilderProvider);
            builder.put(OrderStateActivity.class, orderStateActivitySubcomponentBuilderProvider);
            builder.put(SecurityAuthActivity.class, securityAuthActivitySubcomponentBuilderProvider);
            builder.put(SecurityAuthManagerActivity.class, securityAuthManagerActivitySubcomponentBuilderProvider);
            builder.put(PersonalRecommendActivity.class, personalRecommendActivitySubcomponentBuilderProvider);
            builder.put(PermissionCenterActivity.class, permissionCenterActivitySubcomponentBuilderProvider);
            builder.put(YouthModeActivity.class, youthModeActivitySubcomponentBuilderProvider);
            builder.put(YouthModePwdActivity.class, youthModePwdActivitySubcomponentBuilderProvider);
            // The only fragment entry. Its provider belongs to this subcomponent, so a
            // MessageCenterFragment resolved through this map is tied to this
            // MessageCenterActivity.
            builder.put(MessageCenterFragment.class, messageCenterFragmentSubcomponentBuilderProvider);
            return builder.build();
        }

        /**
         * Nested inside the activity subcomponent so each fragment subcomponent is created from,
         * and tied to, its host activity's subcomponent.
         */
        private final class MessageCenterFragmentSubcomponentBuilder extends MessageCenterActivityModule_MessageCenterFragmentInjector.MessageCenterFragmentSubcomponent.Builder {
            private MessageCenterFragment seedInstance;

            @Override
            public MessageCenterActivityModule_MessageCenterFragmentInjector.MessageCenterFragmentSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, MessageCenterFragment.class);
                return new MessageCenterFragmentSubcomponentImpl(seedInstance);
            }

            @Override
            public void seedInstance(MessageCenterFragment instance) {
                // Null is rejected up front, so build() fails only when nothing was seeded.
                Preconditions.checkNotNull(instance);
                seedInstance = instance;
            }
        }

        /**
         * An inner class of the activity subcomponent, so the injection below can read the
         * enclosing activityProvider through MessageCenterActivitySubcomponentImpl.this.
         */
        private final class MessageCenterFragmentSubcomponentImpl implements MessageCenterActivityModule_MessageCenterFragmentInjector.MessageCenterFragmentSubcomponent {
            private MessageCenterFragmentSubcomponentImpl(MessageCenterFragment messageCenterFragment) {
            }

            @Override
            public void inject(MessageCenterFragment messageCenterFragment) {
                injectMessageCenterFragment(messageCenterFragment);
            }

            private MessageCenterFragment injectMessageCenterFragment(MessageCenterFragment instance) {
                // Parent activity, activity context and activity (set further down) all come from
                // the same activityProvider. For a given fragment they are the
                // MessageCenterActivity that seeded the enclosing subcomponent.
                BaseMviFragment_MembersInjector.injectParentActivity(instance, MessageCenterActivitySubcomponentImpl.this.activityProvider.get());
                BaseMviFragment_MembersInjector.injectActivityContext(instance, MessageCenterActivitySubcomponentImpl.this.activityProvider.get());
                // Shared preferences, database, message model and navigator come from root
                // component fields, the same ones other subcomponents read, so these values are
                // not tied to this activity.
                BaseMviFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
                MessageCenterFragment_MembersInjector.injectDatabase(instance, provideDatabaseMainProvider.get());
                MessageCenterFragment_MembersInjector.injectMessageModel(instance, provideMessageModelProvider.get());
                MessageCenterFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
                MessageCenterFragment_MembersInjector.injectActivity(instance, MessageCenterActivitySubcomponentImpl.this.activityProvider.get());
                return instance;
            }
        }
    }

    /**
     * Per-screen subcomponent for SplashActivity; it has no bindings of its own and draws both
     * fields from the outer providers.
     */
    private final class SplashActivitySubcomponentImpl implements AppModule_SplashActivityInjector.SplashActivitySubcomponent {
        private SplashActivitySubcomponentImpl(SplashActivity arg) {

        }

        @Override
        public void inject(SplashActivity activity) {
            injectSplashActivity(activity);
        }

        /**
         * Fills fields declared on the base activity. Each provider is queried on every injection,
         * so whether screens share one instance depends on that provider's scoping.
         */
        private SplashActivity injectSplashActivity(SplashActivity instance) {
            BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
            BaseActivity_MembersInjector.injectOnlineConfigModel(instance, provideOnlineConfigModelProvider.get());
            return instance;
        }
    }

    private final class SplashActivitySubcomponentBuilder extends AppModule_SplashActivityInjector.SplashActivitySubcomponent.Builder {
        private SplashActivity seedInstance;

        @Override
        public AppModule_SplashActivityInjector.SplashActivitySubcomponent build() {
            // Throws IllegalStateException if seedInstance() was never called, so the activity
            // must be seeded before build().
            Preconditions.checkBuilderRequirement(seedInstance, SplashActivity.class);
            return new SplashActivitySubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(SplashActivity instance) {
            // Null is rejected here, so a builder that has been seeded always holds a non-null
            // activity.
            Preconditions.checkNotNull(instance);
            seedInstance = instance;
        }
    }

    /**
     * Static because it runs before any component exists. The application is the only required
     * input; any module left unset gets a fresh no-arg instance.
     */
    private static final class Builder extends AppComponent.Builder {
        private MainApplication seedInstance;

        private ToolsModule toolsModule;

        private ModelModule modelModule;

        private ApiModule apiModule;

        private DatabaseModule databaseModule;

        private ConfigModule configModule;

        @Override
        public AppComponent build() {
            if (toolsModule == null) {
                this.toolsModule = new ToolsModule();
            }
            if (modelModule == null) {
                this.modelModule = new ModelModule();
            }
            if (apiModule == null) {
                this.apiModule = new ApiModule();
            }
            if (databaseModule == null) {
                this.databaseModule = new DatabaseModule();
            }
            if (configModule == null) {
                this.configModule = new ConfigModule();
            }
            // Modules are defaulted first, so only a missing application can make build() fail.
            Preconditions.checkBuilderRequirement(seedInstance, MainApplication.class);
            return new DaggerAppComponent(
                toolsModule,
                modelModule,
                apiModule,
                databaseModule,
                configModule,
                seedInstance);
        }

        @Override
        public void seedInstance(MainApplication instance) {
            Preconditions.checkNotNull(instance);
            seedInstance = instance;
        }
    }

    private final class MessageCenterActivitySubcomponentBuilder extends AppModule_MessageCenterActivityInjector.MessageCenterActivitySubcomponent.Builder {
        private MessageCenterActivity seedInstance;

        @Override
        public AppModule_MessageCenterActivityInjector.MessageCenterActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, MessageCenterActivity.class);
            return new MessageCenterActivitySubcomponentImpl(seedInstance);
        }

        @Override
        public void seedInstance(MessageCenterActivity instance) {
            Preconditions.checkNotNull(instance);
            seedInstance = instance;
        }
    }
}
