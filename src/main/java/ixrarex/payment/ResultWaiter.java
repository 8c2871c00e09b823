/*
 * Reads a result setting for the dispatcher's app from its config, stores it in a shared
 * AtomicReference, and wakes a thread waiting on that reference. A waiter must wait on the same
 * reference's monitor, because run notifies while holding that lock.
 */
package ixrarex.payment;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultWaiter implements Runnable {
    public final EventDispatcher owner;
    public final AtomicReference result;
    @Override
    public final void run() {
        // notify may only be called while holding this lock; without it, notify throws
        // IllegalMonitorStateException.
        synchronized (this.result) {
            try {
                AtomicReference result = this.result;
                EventDispatcher owner = this.owner;
                Config config = owner.runtime.config;
                AppInfo info = owner.getAppInfo();
                // If this check throws, the result is left unset, but the finally block still
                // notifies the waiter.
                info.checkInitialized();
                result.set(config.getValue(info.appId, Flags.RESULT_SETTING));
            } finally {
                // Wake up the thread waiting for the result.
                this.result.notify();
            }
        }
    }

    public ResultWaiter(EventDispatcher owner, AtomicReference result) {
        this.owner = owner;
        this.result = result;
    }
}
