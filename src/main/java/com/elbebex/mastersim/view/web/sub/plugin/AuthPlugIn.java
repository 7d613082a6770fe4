package com.elbebex.mastersim.view.web.sub.plugin;

import android.text.TextUtils;

/**
 * Whether the page in the web container proved who it is: init passes the page's appId, a
 * timestamp and a signature of both. The app holds no key to check such a signature against, so
 * no page is authorized and the authorized-only calls (fetchInfo, getUserInfo) answer nothing,
 * nor do the others hand out the user's ids, token or phone number.
 */
public class AuthPlugIn {
	private boolean authorized;

	public boolean auth(String appId, String timestamp, String sign) {
		authorized = false;
		if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(timestamp) || TextUtils.isEmpty(sign)) {
			return false;
		}
		return authorized;
	}

	public boolean isAuthorized() {
		return authorized;
	}
}
