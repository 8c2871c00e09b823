/*
 * When run, passes the owner's stored argument to the owner's target; both are read at run time,
 * not when the task is built.
 */
package ixrarex.payment;

public final class DeferredCallTask implements Runnable {
    public final CallOwner owner;

    public DeferredCallTask(CallOwner callOwner) {
        this.owner = callOwner;
    }

    @Override
    public final void run() {
        CallOwner callOwner = this.owner;
        callOwner.target.handle(callOwner.argument);
    }
}
