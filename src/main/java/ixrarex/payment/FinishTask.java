/*
 * Runnable that finishes the owning card reader controller's activity when run.
 */
package ixrarex.payment;

public final class FinishTask implements Runnable {
    public final CardReaderController owner;

    @Override
    public final void run() {
        owner.activity.finish();
    }

    public FinishTask(CardReaderController owner) {
        this.owner = owner;
    }
}
