/*
 * Dagger member injection for RewardVideoActivity: create or the constructor stores three
 * providers, and injectMembers resolves them and writes the results into the activity. The two
 * BaseActivity values go through BaseActivity_MembersInjector's static helpers, and userModel goes
 * through injectUserModel.
 */
package com.elbebex.mastersim.pangolinad.ads;

import android.content.SharedPreferences;

import com.elbebex.mastersim.base.activity.BaseActivity_MembersInjector;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the BaseActivity fields first, then userModel. A fresh value is taken from each provider
 * on every injection.
 */
public final class RewardVideoActivity_MembersInjector implements MembersInjector<RewardVideoActivity> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    private final Provider<OnlineConfigModel> onlineConfigModelProvider;

    private final Provider<UserModel> userModelProvider;

    /**
     * Only stores the providers; nothing is resolved until injectMembers runs, so building the
     * injector does not build a UserModel or OnlineConfigModel.
     */
    public RewardVideoActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider, Provider<OnlineConfigModel> onlineConfigModelProvider, Provider<UserModel> userModelProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.onlineConfigModelProvider = onlineConfigModelProvider;
        this.userModelProvider = userModelProvider;
    }

    /**
     * A static factory that returns the same thing as calling the constructor directly.
     */
    public static MembersInjector<RewardVideoActivity> create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<OnlineConfigModel> onlineConfigModelProvider,
                                                Provider<UserModel> userModelProvider) {
        return new RewardVideoActivity_MembersInjector(sharedPreferencesProvider, onlineConfigModelProvider, userModelProvider);
    }

    @Override
    public void injectMembers(RewardVideoActivity instance) {
        // These fields are declared on BaseActivity, so they are set through that class's injector
        // helpers rather than being assigned here.
        BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
        BaseActivity_MembersInjector.injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
        injectUserModel(instance, userModelProvider.get());
    }

    /**
     * userModel is package-private, so this injector in the same package assigns it directly.
     * onCreate reads it, so injection must happen before onCreate.
     */
    public static void injectUserModel(RewardVideoActivity instance, UserModel userModel) {
        instance.userModel = userModel;
    }
}
