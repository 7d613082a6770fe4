/*
 * Relays notification-listener events to the app's message bus: a posted or removed notification
 * becomes a pooled Message carrying only its own event code in what, so receivers learn which
 * event happened but not which notification; creation and binding are only logged before deferring
 * to the platform.
 */
package com.elbebex.notification;

import android.content.Intent;
import android.os.IBinder;
import android.os.Message;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.common.base.Logger;
import app.common.handler.MessageBus;

public class NotificationMonitor extends NotificationListenerService {
	@Override
	public void onNotificationPosted(StatusBarNotification sbn) {
		Logger.debug("post:" + sbn);
		Message msg = Message.obtain();
		msg.what = 128901;
		MessageBus.dispatch(msg);
	}

	@Override
	public void onNotificationRemoved(StatusBarNotification sbn) {
		Logger.debug("remove:" + sbn);
		Message msg = Message.obtain();
		msg.what = 128902;
		MessageBus.dispatch(msg);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Logger.debug("OK");
	}

	@Override
	public IBinder onBind(Intent intent) {
		Logger.debug("OK");
		return super.onBind(intent);
	}

}
