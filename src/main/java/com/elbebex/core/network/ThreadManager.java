package com.elbebex.core.network;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The worker thread of the core's network requests. */
public class ThreadManager {

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
