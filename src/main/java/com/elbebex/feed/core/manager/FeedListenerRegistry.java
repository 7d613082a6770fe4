package com.elbebex.feed.core.manager;

import android.util.SparseArray;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The worker executors of the older feed, one single thread per kind (1: comments). */
public class FeedListenerRegistry {

    private static final SparseArray<Executor> executors = new SparseArray<Executor>();

    public static synchronized Executor getExecutor(int kind) {
        Executor executor = executors.get(kind);
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
            executors.put(kind, executor);
        }
        return executor;
    }

    /** Runs the task on the downloads' worker (kind 2). */
    public static void post(Runnable task) {
        getExecutor(2).execute(task);
    }
}
