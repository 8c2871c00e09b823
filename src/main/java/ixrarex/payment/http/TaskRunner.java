package ixrarex.payment.http;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Runs the web sockets' timed work (their pings) on one shared daemon thread; INSTANCE is the
 * shared runner. It stands in this package because TaskRunner in ixrarex.payment is another thing.
 */
public final class TaskRunner {
    public static final TaskRunner INSTANCE = new TaskRunner();

    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "TaskRunner");
            thread.setDaemon(true);
            return thread;
        }
    });

    /** Runs task every periodMillis, the first time after one period. */
    public ScheduledFuture<?> schedule(Runnable task, long periodMillis) {
        return executor.scheduleAtFixedRate(task, periodMillis, periodMillis, TimeUnit.MILLISECONDS);
    }
}
