package ixrarex.payment;

/**
 * Runs tasks off the main thread and tells whether the caller is on the main thread.
 */
public abstract class Delegate {

    public abstract void execute(Runnable command);

    public abstract boolean isMainThread();
}
