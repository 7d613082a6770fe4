package com.elbebex.mastersim.base.activity;

import android.content.SharedPreferences;

import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @Name: BaseActivity_MembersInjector
 * @Desc: The MembersInjector for Java.
 * Provides members injection of dependencies required in the base activity class.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<OnlineConfigModel> onlineConfigModelProvider;

    public BaseActivity_MembersInjector(
            Provider<SharedPreferences> sharedPreferencesProvider
            , Provider<OnlineConfigModel> onlineConfigModelProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.onlineConfigModelProvider = onlineConfigModelProvider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<BaseActivity> create(
            Provider<SharedPreferences> sharedPreferencesProvider
            , Provider<OnlineConfigModel> onlineConfigModelProvider) {
        return new BaseActivity_MembersInjector(
                sharedPreferencesProvider
                , onlineConfigModelProvider);
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        // Each injection calls get() on both providers. Whether the instances are shared depends
        // on how the providers are bound.
        injectSharedPreferences(instance, sharedPreferencesProvider.get());
        injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
    }

    /**
     * Field injection mapping for shared preferences
     * @param instance The base activity instance
     * @param sharedPreferences The SharedPreferences
     */
    public static void injectSharedPreferences(BaseActivity instance, SharedPreferences sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }

    /**
     * Field injection mapping for online config model
     * @param instance The base activity instance
     * @param onlineConfigModel The online config model
     */
    public static void injectOnlineConfigModel(BaseActivity instance, OnlineConfigModel onlineConfigModel) {
        // onlineConfigModel has no access modifier, so only code in this package, such as this
        // injector, can assign it.
        instance.onlineConfigModel = onlineConfigModel;
    }

}
