package com.elbebex.mastersim.pangolinad.ads;

import android.content.SharedPreferences;

import com.elbebex.mastersim.base.activity.BaseActivity_MembersInjector;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import d.a;

/**
 * Injects the BaseActivity fields first, then userModel. A fresh value is taken from each provider
 * on every injection.
 */
public final class RewardVideoActivity_MembersInjector implements a<RewardVideoActivity> {
    private final f.a.a<SharedPreferences> sharedPreferencesProvider;

    private final f.a.a<OnlineConfigModel> onlineConfigModelProvider;

    private final f.a.a<UserModel> userModelProvider;

    public RewardVideoActivity_MembersInjector(f.a.a<SharedPreferences> sharedPreferencesProvider, f.a.a<OnlineConfigModel> onlineConfigModelProvider, f.a.a<UserModel> userModelProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.onlineConfigModelProvider = onlineConfigModelProvider;
        this.userModelProvider = userModelProvider;
    }

    public static a<RewardVideoActivity> create(f.a.a<SharedPreferences> sharedPreferencesProvider, f.a.a<OnlineConfigModel> onlineConfigModelProvider,
                                                f.a.a<UserModel> userModelProvider) {
        return new RewardVideoActivity_MembersInjector(sharedPreferencesProvider, onlineConfigModelProvider, userModelProvider);
    }

    @Override
    public void injectMembers(RewardVideoActivity instance) {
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
