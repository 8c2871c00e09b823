// Stand-in for the Spire Bluetooth PIN pad library (ru.fenvavo.util.spirelib): a command that completes or fails once, in the library's Rx style
// (subscribe with an action and an error consumer; the in-tree Rx types stand for the library's Rx dependency).
package ru.fenvavo.util.spirelib.api;

import java.util.concurrent.Callable;

import ixrarex.payment.Disposable;
import ixrarex.payment.ThrowingConsumer;
import ixrarex.payment.ThrowingRunnable;

public class SpireCompletable {
    private final Callable<Void> command;

    public SpireCompletable(Callable<Void> command) {
        this.command = command;
    }

    /** Runs the command now; onComplete after it succeeds, onError with what it threw. */
    public Disposable subscribe(ThrowingRunnable onComplete, ThrowingConsumer<? super Throwable> onError) {
        try {
            command.call();
        } catch (Throwable t) {
            deliverError(onError, t);
            return DONE;
        }
        try {
            onComplete.run();
        } catch (Throwable t) {
            deliverError(onError, t);
        }
        return DONE;
    }

    private static void deliverError(ThrowingConsumer<? super Throwable> onError, Throwable t) {
        try {
            onError.accept(t);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static final Disposable DONE = new Disposable() {
        @Override
        public boolean isDisposed() {
            return true;
        }

        @Override
        public void dispose() {
            // the command has already run
        }
    };
}
