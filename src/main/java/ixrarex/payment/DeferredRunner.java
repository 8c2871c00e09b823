/*
 * Wraps a single call to DialogUtils.restartIntoCrashScreen, made with the app, false and the
 * shared flag, as a Runnable that can be posted and run later.
 */
package ixrarex.payment;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DeferredRunner implements Runnable {
    public final AppBase app;
    public final AtomicBoolean flag;

    public DeferredRunner(AppBase app, AtomicBoolean flag) {
        this.app = app;
        this.flag = flag;
    }

    @Override
    public final void run() {
        DialogUtils.restartIntoCrashScreen(this.app, false, this.flag);
    }
}
