/*
 * Pairs a Runnable with a running flag, initially false, and a single-threaded scheduled executor
 * that each instance creates for itself in its constructor.
 */
package ixrarex.payment;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public class RepeatingTask2 {
    public final Runnable task;

    public final AtomicBoolean running = new AtomicBoolean(false);

    public final ScheduledExecutorService executor;



    public RepeatingTask2(Runnable task) {
        this.executor = Executors.newSingleThreadScheduledExecutor();
        this.task = task;
    }
}
