/*
 * Background service that initializes the CoreManager singleton when it is created. On each start
 * command it logs analytics events chosen from the intent's source extra, then returns the base
 * class result.
 */
package com.zennora.connect.service;

import android.content.Intent;
import android.text.TextUtils;

import com.belvodor.service.BaseService;
import app.common.base.Logger;
import com.elbebex.core.AppGlobals;
import com.elbebex.core.manager.CoreManager;

public class MsgService extends BaseService {
	
	@Override
	public void onCreate() {
		super.onCreate();
        CoreManager.getInstance(this).init();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		try {
			int ret = super.onStartCommand(intent, flags, startId);
			if (intent != null) {
				String source = intent.getStringExtra("source");
				Logger.log("source:" + source, new Object[0]);
				if (source != null) {
					// startId 1 logs cw01_ plus the source; later starts log cw11_ unless the
					// source is job.
					if (startId == 1) {
						AppGlobals.getAnalytics().onEvent("cw01_" + source);
					}
					else if (!TextUtils.equals(source, "job")) {
						AppGlobals.getAnalytics().onEvent("cw11_" + source);
					}
				}
				boolean run = intent.getBooleanExtra("running", false);
				if (source != null && source.startsWith("receiver_") && !run) {
					AppGlobals.getAnalytics().onEvent("Receiveron");
				}
				onIntentHandled();
			}
			return ret;
		}
		catch (Throwable e) {
			return START_STICKY;
		}
	}
	
	private void onIntentHandled() {
	}
	
}
