/*
 * Runs a Callable on whichever thread executes it and hands the outcome to a TaskResultHolder,
 * either the returned value through setResult or the thrown exception through setException.
 */
package ixrarex.payment;

import java.util.concurrent.Callable;

public final class CallableTaskRunner implements Runnable {
    public final TaskResultHolder future;
    public final Callable task;

    public CallableTaskRunner(TaskResultHolder future, Callable callable) {
        this.future = future;
        this.task = callable;
    }

    @Override
    public final void run() {
        try {
            this.future.setResult(this.task.call());
        } catch (Exception e) {
            this.future.setException(e);
        }
    }
}
