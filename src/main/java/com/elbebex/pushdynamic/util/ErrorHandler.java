package com.elbebex.pushdynamic.util;

import android.util.Log;

/** Reports a failure that the caller has already recovered from. */
public final class ErrorHandler {

	private static final String TAG = "pushdynamic";

	private ErrorHandler() {
	}

	public static void handle(Throwable e) {
		Log.e(TAG, e.getMessage(), e);
	}
}
