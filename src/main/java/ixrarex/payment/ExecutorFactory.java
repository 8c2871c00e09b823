package ixrarex.payment;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorFactory {

    public static final int THREAD_COUNT = 0;

    /**
     * Creates a queue process executor service.
     *
     * @return a single thread queue executor
     */
    public static Executor createExecutor() {
        // Zero core threads with a maximum of one, so tasks run one at a time in submission order.
        // An idle thread ends after 30 seconds.
        return new ThreadPoolExecutor(THREAD_COUNT, 1,
                30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), QueueThreadFactory.INSTANCE);
    }
}
