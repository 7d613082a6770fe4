/*
 * Fills MainActivity's injectable fields from a fixed set of eighteen providers. create() or the
 * constructor captures the providers. injectMembers then pulls one value from each provider and
 * assigns it. The three fields declared by the base activity are set through that base class's
 * injector before the activity's own fields. The public static inject methods assign a single
 * field directly, so other code can set one dependency without building the whole injector.
 */
package com.elbebex.mastersim.view.main;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.activity.BaseFragmentActivity_MembersInjector;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.model.CashTaskModel;
import com.elbebex.mastersim.model.HomeDataModel;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.MessageModel;
import com.elbebex.mastersim.model.UpdateModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.AppTrunk;
import com.elbebex.mastersim.model.api.InitialDevice;
import com.elbebex.mastersim.model.api.ShareReward;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.NotificationUtils;
import com.elbebex.mastersim.tools.ToastHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than resolved values. Each injectMembers call therefore asks every
 * provider again, and unscoped bindings give each injected activity its own objects.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    /**
     * Every field is final and set once in the constructor. The injector has no other state, so
     * one instance can inject any number of activities.
     */
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    private final Provider<OnlineConfigModel> onlineConfigModelProvider;

    private final Provider<MainApplication> mainApplicationProvider;

    private final Provider<InitialDevice> initialDeviceProvider;

    private final Provider<AppTrunk> appTrunkProvider;

    private final Provider<UpdateModel> updateModelProvider;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<UserModel> userModelProvider;

    private final Provider<HomeDataModel> homeDataModelProvider;

    private final Provider<MessageModel> messageModelProvider;

    private final Provider<ShareReward> shareRewardProvider;

    private final Provider<ToastHelper> toastHelperProvider;

    private final Provider<CashTaskModel> cashTaskModelProvider;

    private final Provider<NotificationUtils> notificationUtilsProvider;

    /**
     * The binding's type is String[] rather than a collection type, so the activity receives
     * whatever array object the provider returns.
     */
    private final Provider<String[]> permissionListProvider;

    private final Provider<WebUrls> webUrlsProvider;

    private final Provider<LocationModel> locationModelProvider;

    /**
     * Parameter order matters here: each argument is stored in the field of the same name, and
     * create() forwards its arguments in this order.
     */
    public MainActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<OnlineConfigModel> onlineConfigModelProvider, Provider<MainApplication> mainApplicationProvider, Provider<InitialDevice> initialDeviceProvider, Provider<AppTrunk> appTrunkProvider, Provider<UpdateModel> updateModelProvider, Provider<Navigator> navigatorProvider, Provider<UserModel> userModelProvider, Provider<HomeDataModel> homeDataModelProvider, Provider<MessageModel> messageModelProvider, Provider<ShareReward> shareRewardProvider, Provider<ToastHelper> toastHelperProvider, Provider<CashTaskModel> cashTaskModelProvider, Provider<NotificationUtils> notificationUtilsProvider, Provider<String[]> permissionListProvider, Provider<WebUrls> webUrlsProvider, Provider<LocationModel> locationModelProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.onlineConfigModelProvider = onlineConfigModelProvider;
        this.mainApplicationProvider = mainApplicationProvider;
        this.initialDeviceProvider = initialDeviceProvider;
        this.appTrunkProvider = appTrunkProvider;
        this.updateModelProvider = updateModelProvider;
        this.navigatorProvider = navigatorProvider;
        this.userModelProvider = userModelProvider;
        this.homeDataModelProvider = homeDataModelProvider;
        this.messageModelProvider = messageModelProvider;
        this.shareRewardProvider = shareRewardProvider;
        this.toastHelperProvider = toastHelperProvider;
        this.cashTaskModelProvider = cashTaskModelProvider;
        this.notificationUtilsProvider = notificationUtilsProvider;
        this.permissionListProvider = permissionListProvider;
        this.webUrlsProvider = webUrlsProvider;
        this.locationModelProvider = locationModelProvider;
    }

    /**
     * Static factory with the same eighteen parameters in the same order. It only wraps them in a
     * new injector and resolves nothing yet.
     */
    public static MembersInjector<MainActivity> create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<OnlineConfigModel> onlineConfigModelProvider, Provider<MainApplication> mainApplicationProvider, Provider<InitialDevice> initialDeviceProvider, Provider<AppTrunk> appTrunkProvider, Provider<UpdateModel> updateModelProvider, Provider<Navigator> navigatorProvider, Provider<UserModel> userModelProvider, Provider<HomeDataModel> homeDataModelProvider, Provider<MessageModel> messageModelProvider, Provider<ShareReward> shareRewardProvider, Provider<ToastHelper> toastHelperProvider, Provider<CashTaskModel> cashTaskModelProvider, Provider<NotificationUtils> notificationUtilsProvider, Provider<String[]> permissionListProvider, Provider<WebUrls> webUrlsProvider, Provider<LocationModel> locationModelProvider) {
        return new MainActivity_MembersInjector(
            sharedPreferencesProvider, 
            fragmentInjectorProvider, 
            onlineConfigModelProvider, 
            mainApplicationProvider, 
            initialDeviceProvider, 
            appTrunkProvider, 
            updateModelProvider, 
            navigatorProvider, 
            userModelProvider, 
            homeDataModelProvider, 
            messageModelProvider, 
            shareRewardProvider, 
            toastHelperProvider, 
            cashTaskModelProvider, 
            notificationUtilsProvider, 
            permissionListProvider, 
            webUrlsProvider, 
            locationModelProvider);
    }

    /**
     * Calls get() nineteen times for eighteen providers; onlineConfigModelProvider is asked twice.
     */
    @Override
    public void injectMembers(MainActivity instance) {
        // The base class's fields are filled first, through its own static injectors, which keeps
        // that class in charge of its private layout.
        BaseFragmentActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
        BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
        BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
        injectMainApplication(instance, mainApplicationProvider.get());
        injectInitialDevice(instance, initialDeviceProvider.get());
        injectAppTrunk(instance, appTrunkProvider.get());
        injectUpdateModel(instance, updateModelProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectUserModel(instance, userModelProvider.get());
        injectHomeDataModel(instance, homeDataModelProvider.get());
        injectMessageModel(instance, messageModelProvider.get());
        injectShareReward(instance, shareRewardProvider.get());
        injectToastHelper(instance, toastHelperProvider.get());
        injectCashTaskModel(instance, cashTaskModelProvider.get());
        injectNotificationUtils(instance, notificationUtilsProvider.get());
        injectPermissionList(instance, permissionListProvider.get());
        injectWebUrls(instance, webUrlsProvider.get());
        // onlineConfigModel is assigned again here, with a value from a second get() call. The
        // base-class field and this one refer to the same object only if the binding is scoped.
        injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
        injectLocationModel(instance, locationModelProvider.get());
    }

    /**
     * Writes the field directly, so the field must be visible to this package; the method does no
     * null check.
     */
    public static void injectMainApplication(MainActivity instance, MainApplication mainApplication) {
        instance.mainApplication = mainApplication;
    }

    public static void injectInitialDevice(MainActivity instance, InitialDevice initialDevice) {
        instance.initialDevice = initialDevice;
    }

    public static void injectAppTrunk(MainActivity instance, AppTrunk appTrunk) {
        instance.appTrunk = appTrunk;
    }

    public static void injectUpdateModel(MainActivity instance, UpdateModel updateModel) {
        instance.updateModel = updateModel;
    }

    public static void injectNavigator(MainActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectUserModel(MainActivity instance, UserModel userModel) {
        instance.userModel = userModel;
    }

    public static void injectHomeDataModel(MainActivity instance, HomeDataModel homeDataModel) {
        instance.homeDataModel = homeDataModel;
    }

    public static void injectMessageModel(MainActivity instance, MessageModel messageModel) {
        instance.messageModel = messageModel;
    }

    public static void injectShareReward(MainActivity instance, ShareReward shareReward) {
        instance.shareReward = shareReward;
    }

    public static void injectToastHelper(MainActivity instance, ToastHelper toastHelper) {
        instance.toastHelper = toastHelper;
    }

    public static void injectCashTaskModel(MainActivity instance, CashTaskModel cashTaskModel) {
        instance.cashTaskModel = cashTaskModel;
    }

    public static void injectNotificationUtils(MainActivity instance,
            NotificationUtils notificationUtils) {
        instance.notificationUtils = notificationUtils;
    }

    /**
     * Stores the array reference as is, so a change to its elements through any holder of the same
     * array shows here too.
     */
    public static void injectPermissionList(MainActivity instance, String[] permissionList) {
        instance.permissionList = permissionList;
    }

    public static void injectWebUrls(MainActivity instance, WebUrls webUrls) {
        instance.webUrls = webUrls;
    }

    /**
     * Shares its name with the base-class injector's method. injectMembers calls both, and each
     * targets the field visible to its own class.
     */
    public static void injectOnlineConfigModel(MainActivity instance,
            OnlineConfigModel onlineConfigModel) {
        instance.onlineConfigModel = onlineConfigModel;
    }

    public static void injectLocationModel(MainActivity instance, LocationModel locationModel) {
        instance.locationModel = locationModel;
    }
}
