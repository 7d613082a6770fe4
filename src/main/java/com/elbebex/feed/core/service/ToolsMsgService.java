/*
 * Service exposing a static launch helper that starts it from any Context; any Throwable thrown by
 * startService is caught and logged, so callers never see the failure.
 */
package com.elbebex.feed.core.service;

import android.content.Context;
import android.content.Intent;

import app.common.base.Logger;
import com.belvodor.service.BaseService;

/**
 * 服务
 */
public class ToolsMsgService extends BaseService {

	public static void launch(Context context) {
		Intent intent = new Intent(context, ToolsMsgService.class);
		try {
			context.startService(intent);
		} catch (Throwable e) {
			Logger.error("" + e);
		}
	}

}
