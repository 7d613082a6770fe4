/*
 * Runs SDK background work on one shared thread pool. The pool is created on the first call and
 * again whenever it has been shut down, and any failure is logged rather than thrown to the
 * caller.
 */
package com.zennora.data.open;

import com.zennora.open.data.log.WKLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncManager {

	private static ExecutorService executor;
	private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
	/**
	 * This gives between 2 and 4 core threads: 8 CPUs give min(7,4)=4, and one CPU gives
	 * min(0,4)=0, which is raised to 2.
	 */
	private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
	private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;

	public static void run(SafeRunnable runnable) {
		try {
			if (executor == null || executor.isShutdown()) {
				synchronized (AsyncManager.class) {
					// The check is repeated inside the lock so that two racing callers do not both
					// build a pool.
					if (executor == null || executor.isShutdown()) {
						executor = new ThreadPoolExecutor(
								CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>()
						);
					}
				}
			}
			executor.execute(runnable);
		} catch (Throwable e) {
			WKLog.wtf(e);
		}
	}
}
