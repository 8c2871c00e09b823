package ixrarex.payment;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The threads of ExecutorFactory's one-at-a-time queue executor: plain threads as the JDK's
 * default thread factory makes them.
 */
public final class QueueThreadFactory implements ThreadFactory {

    public static final QueueThreadFactory INSTANCE = new QueueThreadFactory();

    private final ThreadFactory threads = Executors.defaultThreadFactory();

    private QueueThreadFactory() {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return threads.newThread(runnable);
    }
}
