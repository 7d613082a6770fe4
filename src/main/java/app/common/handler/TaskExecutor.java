package app.common.handler;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A thread pool: up to core threads run queued tasks; idle threads above core end after 60 s.
 */
public class TaskExecutor extends ThreadPoolExecutor {

    public TaskExecutor(int core, int max) {
        super(core, Math.max(core, max), 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }
}
