/*
 * When run, unregisters the owner's receiver from the owner's context, reading both fields from
 * the ReceiverRegistration at that moment.
 */
package ixrarex.payment;

public final class UnregisterReceiverTask implements Runnable {
    public final ReceiverRegistration owner;

    public UnregisterReceiverTask(ReceiverRegistration owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ReceiverRegistration owner = this.owner;
        owner.context.unregisterReceiver(owner.receiver);
    }
}
