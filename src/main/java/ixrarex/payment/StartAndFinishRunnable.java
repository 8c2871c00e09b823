/*
 * When run, starts the worker of the manager's environment and, once start returns, reports
 * InitStatus.SUCCESS to the callback.
 */
package ixrarex.payment;

public final class StartAndFinishRunnable implements Runnable {
    public final InterfaceManager manager;
    public final ResultCallback2 callback;

    public StartAndFinishRunnable(InterfaceManager manager, ResultCallback2 callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.manager.environment.worker.start();
        this.callback.onSuccess(InitStatus.SUCCESS);
    }
}
