/*
 * Base task whose run() logs any Throwable from safeRun instead of letting it escape to the
 * thread.
 */
package com.zennora.data.open;

import com.zennora.open.data.log.WKLog;

public abstract class SafeRunnable implements Runnable {
	@Override
	public void run() {
		try {
			safeRun();
		} catch (Throwable t) {
			WKLog.wtf(t);
		}
	}

	public abstract void safeRun();
}
