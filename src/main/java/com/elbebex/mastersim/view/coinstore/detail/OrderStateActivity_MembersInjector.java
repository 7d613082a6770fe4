/*
 * Fills the injected fields that OrderStateActivity inherits from BaseFragmentActivity: shared
 * preferences, the fragment injector and the online config model. Providers are kept at
 * construction, and a value is pulled from each one only when injectMembers runs.
 */
package com.elbebex.mastersim.view.coinstore.detail;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.base.activity.BaseFragmentActivity_MembersInjector;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OrderStateActivity_MembersInjector implements MembersInjector<OrderStateActivity> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    private final Provider<OnlineConfigModel> onlineConfigModelProvider;


    /**
     * Stores the providers without resolving them; nothing is fetched until injection.
     */
    public OrderStateActivity_MembersInjector(
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<OnlineConfigModel> onlineConfigModelProvider
            ) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.onlineConfigModelProvider = onlineConfigModelProvider;
    }

    /**
     * Static factory that forwards to the constructor in the same parameter order.
     */
    public static MembersInjector<OrderStateActivity> create(
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<OnlineConfigModel> onlineConfigModelProvider) {
        return new OrderStateActivity_MembersInjector(
                sharedPreferencesProvider,
                fragmentInjectorProvider,
                onlineConfigModelProvider
        );
    }

    @Override
    public void injectMembers(OrderStateActivity instance) {
        BaseFragmentActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
        BaseFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
        BaseFragmentActivity_MembersInjector.injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
    }
}
