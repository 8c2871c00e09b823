/*
 * Refreshes the UI by calling updateUi(true, true), but only when the holder's context is an
 * OperationActivity. Any other context, including null, is left untouched because instanceof is
 * false for it.
 */
package ixrarex.payment;

import ru.fenvavo.basempos.transaction.OperationActivity;

public final class HolderTask implements Runnable {
    public final ContextHolder holder;

    public HolderTask(ContextHolder contextHolder) {
        this.holder = contextHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ActivityContext activity = this.holder.context;
        if (activity instanceof OperationActivity) {
            ((OperationActivity) activity).updateUi(true, true);
        }
    }
}
