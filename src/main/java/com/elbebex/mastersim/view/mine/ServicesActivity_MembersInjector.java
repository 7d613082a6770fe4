/*
 * Sets ServicesActivity's injected fields from five Dagger providers. The two BaseActivity fields
 * are filled first through BaseActivity_MembersInjector, then navigator, userModel and webUrls in
 * that order. Each provider is queried once per injectMembers call, and the static inject methods
 * let a single field be set directly.
 */
package com.elbebex.mastersim.view.mine;

import android.content.SharedPreferences;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.base.activity.BaseActivity_MembersInjector;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ServicesActivity_MembersInjector implements MembersInjector<ServicesActivity> {
	private final Provider<SharedPreferences> sharedPreferencesProvider;
	private final Provider<OnlineConfigModel> onlineConfigModelProvider;
	private final Provider<Navigator> navigatorProvider;
	private final Provider<UserModel> userModelProvider;
	private final Provider<WebUrls> webUrlsProvider;

	/**
	 * Providers are stored as given; no value is resolved until injectMembers runs.
	 */
	public ServicesActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
													Provider<OnlineConfigModel> onlineConfigModelProvider,
													Provider<Navigator> navigatorProvider,
													Provider<UserModel> userModelProvider,
													Provider<WebUrls> webUrlsProvider) {
		this.sharedPreferencesProvider = sharedPreferencesProvider;
		this.onlineConfigModelProvider = onlineConfigModelProvider;
		this.navigatorProvider = navigatorProvider;
		this.userModelProvider = userModelProvider;
		this.webUrlsProvider = webUrlsProvider;
	}

	/**
	 * Static factory equal to the constructor, passing the five providers through in the same
	 * order.
	 */
	public static MembersInjector<ServicesActivity> create(Provider<SharedPreferences> sharedPreferencesProvider,
													Provider<OnlineConfigModel> onlineConfigModelProvider,
													Provider<Navigator> navigatorProvider,
													Provider<UserModel> userModelProvider,
													Provider<WebUrls> webUrlsProvider) {
		return new ServicesActivity_MembersInjector(sharedPreferencesProvider,
						onlineConfigModelProvider,
						navigatorProvider,
						userModelProvider,
						webUrlsProvider);
	}

	/**
	 * Each static setter writes one field and leaves the others alone.
	 */
	public static void injectNavigator(ServicesActivity instance, Navigator navigator) {
		instance.navigator = navigator;
	}

	public static void injectUserModel(ServicesActivity instance, UserModel userModel) {
		instance.userModel = userModel;
	}

	public static void injectWebUrls(ServicesActivity instance, WebUrls webUrls) {
		instance.webUrls = webUrls;
	}

	/**
	 * All fields, including the userModel and webUrls read by the hot-line click handler, must be
	 * set before onCreate runs.
	 */
	@Override public void injectMembers(ServicesActivity instance) {
		BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
		BaseActivity_MembersInjector.injectOnlineConfigModel(instance, onlineConfigModelProvider.get());
		injectNavigator(instance, navigatorProvider.get());
		injectUserModel(instance, userModelProvider.get());
		injectWebUrls(instance, webUrlsProvider.get());
	}
}
