/*
 * When run, ends the external session through SessionHelper if one is active, after throwing
 * NullPointerException if it was built with a null task.
 */
package ixrarex.payment;

import java.util.Objects;

public final class GuardedTask implements Runnable {
    public final CloseDayFragment task;
    public GuardedTask(CloseDayFragment task) {
        this.task = task;
    }
    @Override
    public final void run() {
        Objects.requireNonNull(task);
        if (SessionHelper.isSessionActive()) {
            SessionHelper.finishExternalSession();
        }
    }
}
