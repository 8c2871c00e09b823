package ixrarex.payment;

import java.util.concurrent.locks.ReentrantLock;

/**
 * A lock shared by tasks that must not overlap, and the pause each task keeps it held after it
 * has run.
 */
public final class LockWithDelay {
    public final ReentrantLock lock = new ReentrantLock();
    public final long sleepMillis;

    public LockWithDelay(long sleepMillis) {
        this.sleepMillis = sleepMillis;
    }
}
