/*
 * Application subclass whose handler, built for message code 128400, calls
 * FeedConfigManager.getInstance().update(false) each time that code arrives.
 */
package com.elbebex.feed;

import android.os.Message;

import belvodor.app.App;

import app.common.handler.MessageHandler;
import com.elbebex.feed.core.config.FeedConfigManager;

/**
 * application
 */
public class FeedApp extends App {

	private MessageHandler messageHandler = new MessageHandler(new int[]{128400}) {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 128400) {
				FeedConfigManager.getInstance().update(false);
			}
		}
	};

}
