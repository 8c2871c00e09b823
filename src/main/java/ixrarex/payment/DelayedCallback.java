/*
 * Fires an ActionRunner after a countdown of one second per tick, run by CountdownTask on its own
 * single-thread executor; pendingCount holds the remaining ticks and running flags a countdown
 * under way.
 */
package ixrarex.payment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class DelayedCallback {
    public final ActionRunner callback;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final AtomicInteger pendingCount = new AtomicInteger();
    public final AtomicBoolean running = new AtomicBoolean(false);

    public DelayedCallback(ActionRunner callback) {
        this.callback = callback;
    }

    public class CountdownTask implements Runnable {
        @Override
        public void run() {
            try {
                // From 3 the count drops to 2 and 1 with a one-second sleep after each, then 0
                // runs the callback; adding ticks meanwhile delays it.
                while (pendingCount.decrementAndGet() > 0) {
                    Thread.sleep(1000);
                }
                callback.runAction();
            } catch (InterruptedException e) {
                // Task interrupted
            } finally {
                running.set(false);
            }
        }
    }
}
