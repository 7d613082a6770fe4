/*
 * Injects PersonalRecommendActivity's fields from two Dagger providers. BaseActivity's shared
 * preferences and online config model are set first, then the activity's own sharedPreferences
 * field. The shared-preferences provider feeds both the base-class field and the subclass field
 * and is queried once for each.
 */
package com.elbebex.mastersim.view.mine;

import android.content.SharedPreferences;

import com.elbebex.mastersim.base.activity.BaseActivity_MembersInjector;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PersonalRecommendActivity_MembersInjector implements MembersInjector<PersonalRecommendActivity> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<OnlineConfigModel> onlineConfigModelProvider;

    public PersonalRecommendActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
                                                     Provider<OnlineConfigModel> onlineConfigModelProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.onlineConfigModelProvider = onlineConfigModelProvider;
    }

    public static MembersInjector<PersonalRecommendActivity> create(Provider<SharedPreferences> sharedPreferencesProvider,
                                                      Provider<OnlineConfigModel> onlineConfigModelProvider) {
        return new PersonalRecommendActivity_MembersInjector(sharedPreferencesProvider, onlineConfigModelProvider);
    }

    /**
     * Writes the sharedPreferences field declared in PersonalRecommendActivity itself.
     */
    public static void injectSharedPreferences(PersonalRecommendActivity instance, SharedPreferences sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }

    @Override public void injectMembers(PersonalRecommendActivity instance) {
        BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
        BaseActivity_MembersInjector.injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
        // Queries the provider a second time. initViews reads and writes preferences through this
        // field.
        injectSharedPreferences(instance, sharedPreferencesProvider.get());
    }
}
