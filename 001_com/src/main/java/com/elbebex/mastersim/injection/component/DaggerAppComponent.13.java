package com.elbebex.mastersim.injection.component;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.activity.BaseActivity_MembersInjector;
import com.elbebex.mastersim.base.fragment.BaseMviFragment_MembersInjector;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.injection.module.AppModule_AuthActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_CashRewardDetailActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_LoginActivityInjector;
import com.elbebex.mastersim.model.CacheModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.AppTrunk;
import com.elbebex.mastersim.model.api.AuthKey;
import com.elbebex.mastersim.model.api.Login;
import com.elbebex.mastersim.model.api.QuickLogin;
import com.elbebex.mastersim.model.api.RequestVerifyCode;
import com.elbebex.mastersim.model.api.UserProfile;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.QuickLoginUtils;
import com.elbebex.mastersim.tools.ToastHelper;
import com.elbebex.mastersim.view.auth.AuthActivity;
import com.elbebex.mastersim.view.auth.AuthActivity_MembersInjector;
import com.elbebex.mastersim.view.cashreward.CashRewardDetailActivity;
import com.elbebex.mastersim.view.cashreward.CashRewardDetailActivityModule_CashRewardDetailFragmentInjector;
import com.elbebex.mastersim.view.login.LoginActivity;
import com.elbebex.mastersim.view.login.LoginActivityModule_QuickLoginFragmentInjector;
import com.elbebex.mastersim.view.login.LoginActivityModule_SimActiveFragmentInjector;
import com.elbebex.mastersim.view.login.LoginActivityModule_VerifyCodeFragmentInjector;
import com.elbebex.mastersim.view.login.LoginActivity_MembersInjector;
import com.elbebex.mastersim.view.quicklogin.QuickLoginFragment;
import com.elbebex.mastersim.view.quicklogin.QuickLoginFragment_MembersInjector;
import com.elbebex.mastersim.view.simactive.SimActiveFragment;
import com.elbebex.mastersim.view.simactive.SimActiveFragment_MembersInjector;
import com.elbebex.mastersim.view.verifycode.VerifyCodeFragment;
import com.elbebex.mastersim.view.verifycode.VerifyCodeFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Root component; the provider fields below are shared by every activity and fragment subcomponent
 * nested in it.
 */
public final class DaggerAppComponent implements AppComponent {
  private final MainApplication seedInstance;

  private Provider<MainApplication> seedInstanceProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<OnlineConfigModel> provideOnlineConfigModelProvider;

  private Provider<UserModel> provideUserModuleProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<AuthKey> authKeyProvider;

  private Provider<CacheModel> provideCacheModelProvider;

  private Provider<ToastHelper> provideToastHelperProvider;

  private Provider<WebUrls> provideWebUrlsProvider;

  private Provider<QuickLoginUtils> provideQuickLoginUtilsProvider;

  private Provider<Login> loginhProvider;

  private Provider<AppTrunk> appTrunkProvider;

  private Provider<UserProfile> requestUserProfileProvider;

  private Provider<RequestVerifyCode> requestVerifyCodeProvider;

  private Provider<QuickLogin> quickLoginProvider;

  private final class LoginActivitySubcomponentImpl
      implements AppModule_LoginActivityInjector.LoginActivitySubcomponent {
    private final LoginActivity seedInstance;

    private Provider<Activity> activityProvider;

    private Provider<LoginActivity> seedInstanceProvider;

    private Provider<LoginActivityModule_QuickLoginFragmentInjector.QuickLoginFragmentSubcomponent.Builder>
        quickLoginFragmentSubcomponentBuilderProvider;

    private Provider<LoginActivityModule_VerifyCodeFragmentInjector.VerifyCodeFragmentSubcomponent.Builder>
        verifyCodeFragmentSubcomponentBuilderProvider;

    private Provider<LoginActivityModule_SimActiveFragmentInjector.SimActiveFragmentSubcomponent.Builder>
        simActiveFragmentSubcomponentBuilderProvider;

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
      return DispatchingAndroidInjector_Factory.a(
          getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }
  }
}
