package com.elbebex.mastersim.injection.component;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.activity.BaseActivity_MembersInjector;
import com.elbebex.mastersim.base.activity.BaseFragmentActivity_MembersInjector;
import com.elbebex.mastersim.injection.module.AppModule_BindPhoneActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_CoinStoreActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_RewardVideoActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_UnregisterActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_WalletActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_WebActivityInjector;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.WalletModel;
import com.elbebex.mastersim.model.api.LieXiongEncrypt;
import com.elbebex.mastersim.model.api.Login;
import com.elbebex.mastersim.model.api.RequestVerifyCode;
import com.elbebex.mastersim.model.api.StoreBuy;
import com.elbebex.mastersim.model.api.StoreList;
import com.elbebex.mastersim.model.api.UserProfile;
import com.elbebex.mastersim.model.api.Wallet;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.pangolinad.ads.RewardVideoActivity;
import com.elbebex.mastersim.pangolinad.ads.RewardVideoActivity_MembersInjector;
import com.elbebex.mastersim.tools.ToastHelper;
import com.elbebex.mastersim.view.bindphone.BindPhoneActivity;
import com.elbebex.mastersim.view.bindphone.BindPhoneActivity_MembersInjector;
import com.elbebex.mastersim.view.coinstore.CoinStoreActivity;
import com.elbebex.mastersim.view.coinstore.CoinStoreActivity_MembersInjector;
import com.elbebex.mastersim.view.mine.UnRegisterActivityModule_UnregisterFragmentInjector;
import com.elbebex.mastersim.view.mine.UnregisterActivity;
import com.elbebex.mastersim.view.wallet.WalletActivity;
import com.elbebex.mastersim.view.wallet.WalletActivity_MembersInjector;
import com.elbebex.mastersim.view.web.sub.WebActivity;
import com.elbebex.mastersim.view.web.sub.WebActivity_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.c_2;
import dagger.internal.Preconditions;

import io.requery.p.b_2;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Dagger component wiring. Holds the subcomponent implementations and builders for the
 * coin store, wallet, reward video, web, bind phone and unregister activities, which inject
 * their dependencies from the component's providers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The application instance this component was built with.
   */
  private final MainApplication seedInstance;

  /**
   * Each provider below is read with get() at injection time, so a field gets whatever its
   * provider returns at that moment.
   */
  private Provider<MainApplication> seedInstanceProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<b_2<Object>> provideDatabaseMainProvider;

  private Provider<UserModel> provideUserModuleProvider;

  private Provider<StoreList> storeListProvider;

  private Provider<StoreBuy> storeBuyProvider;

  private Provider<ToastHelper> provideToastHelperProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<LieXiongEncrypt> lieXiongEncryptProvider;

  private Provider<Wallet> walletProvider;

  private Provider<WalletModel> provideWalletModelProvider;

  private Provider<RequestVerifyCode> requestVerifyCodeProvider;

  /**
   * The field name is used as it stands by the bind phone injection below.
   */
  private Provider<Login> loginhProvider;

  private Provider<UserProfile> requestUserProfileProvider;

  private Provider<OnlineConfigModel> provideOnlineConfigModelProvider;

  private Provider<LocationModel> provideLocationModelProvider;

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
      return c_2.a(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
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
      return c_2.a(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }
  }
}
