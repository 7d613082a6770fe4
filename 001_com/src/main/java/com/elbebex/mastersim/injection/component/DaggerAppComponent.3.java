package com.elbebex.mastersim.injection.component;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.MainApplication_MembersInjector;
import com.elbebex.mastersim.injection.module.ApiModule;
import com.elbebex.mastersim.injection.module.ApiModule_ActivityDialogFactory;
import com.elbebex.mastersim.injection.module.ApiModule_AuthKeyFactory;
import com.elbebex.mastersim.injection.module.ApiModule_LieXiongAccessTokenFactory;
import com.elbebex.mastersim.injection.module.ApiModule_LieXiongEncryptFactory;
import com.elbebex.mastersim.injection.module.ApiModule_LoginhFactory;
import com.elbebex.mastersim.injection.module.ApiModule_MasterReceiveRewardFactory;
import com.elbebex.mastersim.injection.module.ApiModule_OrderStateFactory;
import com.elbebex.mastersim.injection.module.ApiModule_ProvideApiClientLieXiongFactory;
import com.elbebex.mastersim.injection.module.ApiModule_ProvideRetrofitLieXiongFactory;
import com.elbebex.mastersim.injection.module.ApiModule_QueryMasterApprenticeFactory;
import com.elbebex.mastersim.injection.module.ApiModule_QuickLoginFactory;
import com.elbebex.mastersim.injection.module.ApiModule_RequestUserProfileFactory;
import com.elbebex.mastersim.injection.module.ApiModule_SecureAuthFactory;
import com.elbebex.mastersim.injection.module.ApiModule_StoreBuyFactory;
import com.elbebex.mastersim.injection.module.ApiModule_StoreListFactory;
import com.elbebex.mastersim.injection.module.ApiModule_UnRegisterFactory;
import com.elbebex.mastersim.injection.module.AppModule_PermissionYouthModePwdActivityInjector;
import com.elbebex.mastersim.injection.module.ConfigModule;
import com.elbebex.mastersim.injection.module.DatabaseModule;
import com.elbebex.mastersim.injection.module.ModelModule;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideActivityDialogModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideCacheModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideInviteRewardModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideOrderStateModelFactory;
import com.elbebex.mastersim.injection.module.ModelModule_ProvideThirdPartyAuthModelFactory;
import com.elbebex.mastersim.injection.module.ToolsModule;
import com.elbebex.mastersim.injection.module.ToolsModule_ProvideQuickLoginUtilsFactory;
import com.elbebex.mastersim.model.ActivityCenterModel;
import com.elbebex.mastersim.model.ActivityDialogModel;
import com.elbebex.mastersim.model.ActivityRewardModel;
import com.elbebex.mastersim.model.CacheModel;
import com.elbebex.mastersim.model.CashRewardModel;
import com.elbebex.mastersim.model.HomeDataModel;
import com.elbebex.mastersim.model.InviteRewardModel;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.OrderStateModel;
import com.elbebex.mastersim.model.ThirdPartyAuthModel;
import com.elbebex.mastersim.model.TrafficPoolModel;
import com.elbebex.mastersim.model.UpdateModel;
import com.elbebex.mastersim.model.UsageCacheModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.UserRewardModel;
import com.elbebex.mastersim.model.WalletModel;
import com.elbebex.mastersim.model.api.ActivityDialog;
import com.elbebex.mastersim.model.api.AuthKey;
import com.elbebex.mastersim.model.api.LieXiongAccessToken;
import com.elbebex.mastersim.model.api.LieXiongEncrypt;
import com.elbebex.mastersim.model.api.Login;
import com.elbebex.mastersim.model.api.MasterReceiveReward;
import com.elbebex.mastersim.model.api.OrderState;
import com.elbebex.mastersim.model.api.QueryMasterApprentice;
import com.elbebex.mastersim.model.api.QuickLogin;
import com.elbebex.mastersim.model.api.SecureAuth;
import com.elbebex.mastersim.model.api.StoreBuy;
import com.elbebex.mastersim.model.api.StoreList;
import com.elbebex.mastersim.model.api.UnRegister;
import com.elbebex.mastersim.model.api.UserProfile;
import com.elbebex.mastersim.model.api.restful.liexiong.LieXiongApiClient;
import com.elbebex.mastersim.tools.QuickLoginUtils;
import com.elbebex.mastersim.view.mine.youth.YouthModePwdActivity;
import com.elbebex.mastersim.view.mine.youth.YouthModePwdActivityModule_YouthModePwdFragmentInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;

import io.requery.p.b_2;

import java.util.Collections;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Application-wide component. Every binding held here is wrapped in DoubleCheck, so each object is
 * built at most once per component and then shared by all callers.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<MainApplication> seedInstanceProvider;

  private Provider<UpdateModel> provideUpdateModelProvider;

  private Provider<b_2<Object>> provideDatabaseMainProvider;

  private Provider<HomeDataModel> provideHomeDataCacheModelProvider;

  private Provider<UsageCacheModel> provideUsageCacheModelProvider;

  private Provider<UserRewardModel> provideUserRewardModelProvider;

  private Provider<CashRewardModel> provideCashRewardModelProvider;

  private Provider<TrafficPoolModel> provideTrafficPoolModelProvider;

  private Provider<InviteRewardModel> provideInviteRewardModelProvider;

  private Provider<ActivityCenterModel> provideActivityCenterModelProvider;

  private Provider<WalletModel> provideWalletModelProvider;

  private Provider<LocationModel> provideLocationModelProvider;

  private Provider<UserModel> provideUserModuleProvider;

  private Provider<ThirdPartyAuthModel> provideThirdPartyAuthModelProvider;

  private Provider<ActivityDialogModel> provideActivityDialogModelProvider;

  private Provider<OrderStateModel> provideOrderStateModelProvider;

  private Provider<ActivityRewardModel> provideActivityRewardModelProvider;

  private Provider<CacheModel> provideCacheModelProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Base URL handed to most of the API call bindings below.
   */
  private Provider<String> RemoteUrlProvider;

  private Provider<MasterReceiveReward> masterReceiveRewardProvider;

  private Provider<AuthKey> authKeyProvider;

  private Provider<QueryMasterApprentice> queryMasterApprenticeProvider;

  /**
   * A separate base URL; of the bindings wired here, only the auth key request uses it.
   */
  private Provider<String> RemoteUrlConfigProvider;

  private Provider<ActivityDialog> activityDialogProvider;

  private Provider<OrderState> orderStateProvider;

  private Provider<QuickLogin> quickLoginProvider;

  private Provider<UserProfile> requestUserProfileProvider;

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
   */
  private final MainApplication seedInstance;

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

  @Override
  public void inject(MainApplication instance) {
    // The returned instance is the argument itself, so it is not needed here.
    injectMainApplication(instance);
  }

  /**
   * Per-activity child component for YouthModePwdActivity; its providers live only as long as this
   * subcomponent does.
   */
  private final class YouthModePwdActivitySubcomponentImpl implements AppModule_PermissionYouthModePwdActivityInjector.YouthModePwdActivitySubcomponent {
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
  }
}
