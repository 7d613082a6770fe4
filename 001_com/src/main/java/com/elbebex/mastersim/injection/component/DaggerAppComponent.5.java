package com.elbebex.mastersim.injection.component;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.activity.BaseActivity_MembersInjector;
import com.elbebex.mastersim.base.activity.BaseFragmentActivity_MembersInjector;
import com.elbebex.mastersim.injection.module.AppModule_OrderStateActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_PermissionCenterActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_PersonalRecommendActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_SecurityAuthActivityInjector;
import com.elbebex.mastersim.injection.module.AppModule_SecurityAuthManagerActivityInjector;
import com.elbebex.mastersim.model.ThirdPartyAuthModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.LieXiongAccessToken;
import com.elbebex.mastersim.model.api.SecureAuth;
import com.elbebex.mastersim.model.api.restful.liexiong.LieXiongApiClient;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.ToastHelper;
import com.elbebex.mastersim.view.coinstore.detail.OrderStateActivity;
import com.elbebex.mastersim.view.coinstore.detail.OrderStateActivityModule_OrderStateFragmentInjector;
import com.elbebex.mastersim.view.mine.PermissionCenterActivity;
import com.elbebex.mastersim.view.mine.PermissionCenterActivity_MembersInjector;
import com.elbebex.mastersim.view.mine.PersonalRecommendActivity;
import com.elbebex.mastersim.view.mine.PersonalRecommendActivity_MembersInjector;
import com.elbebex.mastersim.view.securityauth.SecurityAuthActivity;
import com.elbebex.mastersim.view.securityauth.SecurityAuthActivity_MembersInjector;
import com.elbebex.mastersim.view.securityauth.SecurityAuthManagerActivity;
import com.elbebex.mastersim.view.securityauth.SecurityAuthManagerActivity_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import io.requery.p.b_2;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Application-wide graph. Each activity type gets a builder that takes the activity and a
 * subcomponent that fills its injected fields from the providers held here.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<SharedPreferences> provideSharedPreferencesProvider;
    private Provider<OnlineConfigModel> provideOnlineConfigModelProvider;
    private final MainApplication seedInstance;
    private Provider<Navigator> navigatorProvider;
    private Provider<UserModel> provideUserModuleProvider;
    private Provider<ToastHelper> provideToastHelperProvider;
    private Provider<ThirdPartyAuthModel> provideThirdPartyAuthModelProvider;
    private Provider<b_2<Object>> provideDatabaseMainProvider;
    private Provider<SecureAuth> secureAuthProvider;
    private Provider<LieXiongAccessToken> lieXiongAccessTokenProvider;
    private Provider<LieXiongApiClient> provideApiClientLieXiongProvider;
    private Provider<MainApplication> seedInstanceProvider;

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
            return DispatchingAndroidInjector_Factory.a(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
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
            return DispatchingAndroidInjector_Factory.a(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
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
     * Unlike the other activities, this subcomponent keeps per-activity providers, including a
     * builder for the fragment subcomponent it hosts.
     */
    private final class OrderStateActivitySubcomponentImpl implements AppModule_OrderStateActivityInjector.OrderStateActivitySubcomponent {
        private Provider<Activity> activityProvider;
        private Provider<OrderStateActivityModule_OrderStateFragmentInjector.OrderStateFragmentSubcomponent.Builder> orderStateFragmentSubcomponentBuilderProvider;
        private Provider<OrderStateActivity> seedInstanceProvider;

        /**
         * Same fragment-injector construction as the other subcomponents, over the map from
         * getMapOfClassOfAndProviderOfFactoryOf().
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.a(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }
    }
}
