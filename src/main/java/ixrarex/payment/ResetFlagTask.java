/*
 * Runnable that, when run, calls DialogUtils.restartIntoCrashScreen with the stored app, true and
 * the stored flag.
 */
package ixrarex.payment;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ResetFlagTask implements Runnable {
    public final AppBase app;
    public final AtomicBoolean flag;

    @Override
    public final void run() {
        DialogUtils.restartIntoCrashScreen(this.app, true, this.flag);
    }

    public ResetFlagTask(AppBase b, AtomicBoolean atomicBoolean) {
        this.app = b;
        this.flag = atomicBoolean;
    }
}
