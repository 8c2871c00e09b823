package ixrarex.payment;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each instance owns its own single-thread scheduler, created in the constructor. The started flag
 * begins as false.
 */
public class RepeatingTask {
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final ScheduledExecutorService scheduler;
    public final Runnable task;

    public RepeatingTask(Runnable task) {
        this.task = task;
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
    }

}
