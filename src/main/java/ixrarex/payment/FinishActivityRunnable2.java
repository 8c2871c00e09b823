/*
 * Runnable that clears the session app's sessionState and then finishes the owner's presenter.
 */
package ixrarex.payment;

public final class FinishActivityRunnable2 implements Runnable {

    public final ProcessingDialogListener owner;

    public FinishActivityRunnable2(ProcessingDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ProcessingDialogListener owner = this.owner;
        owner.presenter.getSessionApp().sessionState = null;
        owner.presenter.finish();
    }
}
