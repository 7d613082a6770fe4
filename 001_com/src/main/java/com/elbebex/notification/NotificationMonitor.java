package com.elbebex.notification;

import android.content.Intent;
import android.os.IBinder;
import android.os.Message;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.belvodor.log.LogUtils;
import com.belvodor.msg.MessageDispatcher;

/**
 * Forwards every posted or removed status-bar notification as a bare message. Only the what code
 * is sent, so receivers cannot tell which notification changed.
 */
public class NotificationMonitor extends NotificationListenerService {
	@Override
	public void onNotificationPosted(StatusBarNotification sbn) {
		LogUtils.debug("post:" + sbn);
		Message msg = Message.obtain();
		msg.what = 128901;
		MessageDispatcher.dispatch(msg);
	}

	@Override
	public void onNotificationRemoved(StatusBarNotification sbn) {
		LogUtils.debug("remove:" + sbn);
		Message msg = Message.obtain();
		msg.what = 128902;
		MessageDispatcher.dispatch(msg);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		LogUtils.debug("OK");
	}

	@Override
	public IBinder onBind(Intent intent) {
		LogUtils.debug("OK");
		return super.onBind(intent);
	}

}
