/*
 * Runs a task while holding the shared lock, then keeps holding the lock for a fixed sleep. Other
 * users of the same lock therefore wait for both the task and the pause.
 */
package ixrarex.payment;

public final class LockedSleepTask implements Runnable {
    public final LockWithDelay lockWithDelay;
    public final Runnable task;

    @Override
    public final void run() {
        LockWithDelay lockWithDelay = this.lockWithDelay;
        Runnable runnable = this.task;
        // The lock is taken before the try, so the finally block only unlocks a lock this thread
        // holds.
        lockWithDelay.lock.lock();
        try {
            runnable.run();
            Thread.sleep(lockWithDelay.sleepMillis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so that code further up can still see the interrupt,
            // then logs the exception.
            Thread.currentThread().interrupt();
            Log2.logException(e);
        } finally {
            // Releases the lock whether the task returns, throws, or the sleep is interrupted.
            lockWithDelay.lock.unlock();
        }
    }

    public LockedSleepTask(LockWithDelay lockWithDelay, Runnable task) {
        this.lockWithDelay = lockWithDelay;
        this.task = task;
    }
}
