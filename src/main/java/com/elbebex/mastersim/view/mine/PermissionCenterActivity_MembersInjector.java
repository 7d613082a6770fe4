/*
 * Fills PermissionCenterActivity's injected fields from three Dagger providers. The inherited
 * BaseActivity fields, shared preferences and online config model, are set first through
 * BaseActivity_MembersInjector, then the activity's own navigator. Each provider is asked for a
 * value once per injectMembers call.
 */
package com.elbebex.mastersim.view.mine;

import android.content.SharedPreferences;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.activity.BaseActivity_MembersInjector;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PermissionCenterActivity_MembersInjector implements MembersInjector<PermissionCenterActivity> {
	private final Provider<SharedPreferences> sharedPreferencesProvider;
	private final Provider<OnlineConfigModel> onlineConfigModelProvider;
	private final Provider<Navigator> navigatorProvider;

	public PermissionCenterActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
													Provider<OnlineConfigModel> onlineConfigModelProvider,
													Provider<Navigator> navigatorProvider) {
		this.sharedPreferencesProvider = sharedPreferencesProvider;
		this.onlineConfigModelProvider = onlineConfigModelProvider;
		this.navigatorProvider = navigatorProvider;
	}

	/**
	 * Factory equal to the constructor. The providers must be passed in parameter order, because
	 * each is stored by position.
	 */
	public static MembersInjector<PermissionCenterActivity> create(Provider<SharedPreferences> sharedPreferencesProvider,
													Provider<OnlineConfigModel> onlineConfigModelProvider,
													Provider<Navigator> navigatorProvider) {
		return new PermissionCenterActivity_MembersInjector(sharedPreferencesProvider, onlineConfigModelProvider, navigatorProvider);
	}

	/**
	 * Static, so the navigator field can be set directly without a provider.
	 */
	public static void injectNavigator(PermissionCenterActivity instance, Navigator navigator) {
		instance.navigator = navigator;
	}

	/**
	 * Must run before onCreate uses navigator. The base-class fields are filled before the
	 * subclass field.
	 */
	@Override public void injectMembers(PermissionCenterActivity instance) {
		BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
		BaseActivity_MembersInjector.injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
		injectNavigator(instance, navigatorProvider.get());
	}
}
