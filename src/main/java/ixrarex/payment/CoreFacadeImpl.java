package ixrarex.payment;

/**
 * The SDK core as the screens hand it work: a task runs on the core's pool (its single background
 * thread), not on the caller's.
 */
public class CoreFacadeImpl {
    public final TransactionController core;

    public CoreFacadeImpl(TransactionController core) {
        this.core = core;
    }

    public void execute(Runnable task) {
        core.threadPool.executor.execute(task);
    }
}
