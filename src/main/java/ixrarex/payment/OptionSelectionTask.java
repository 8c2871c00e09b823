package ixrarex.payment;

/**
 * Lets the user pick one of the tax systems the fiscal module offers; the card transaction then
 * starts with the one picked.
 */
public final class OptionSelectionTask implements Runnable, Callback6 {

    public final CardTransactionFlowController2 owner;
    public final FiscalCheckResult event;

    public OptionSelectionTask(CardTransactionFlowController2 owner, FiscalCheckResult event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void run() {
        DialogUtils.showTaxSystemDialog(owner.activity, event.items, this).show();
    }

    @Override
    public void onResult(StatusEvent selection) {
        owner.listener = selection.status;
        owner.startTransaction(owner.transaction);
    }
}
