package ixrarex.payment;

public final class ShowDialogRunnable2 implements Runnable {
    public final BaseTransactionPresenter session;
    public final FiscalCheckResult status;

    public ShowDialogRunnable2(BaseTransactionPresenter session, FiscalCheckResult status) {
        this.session = session;
        this.status = status;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The dialog offers the result's tax systems, and the choice goes to a listener bound to
        // this session.
        DialogUtils.showTaxSystemDialog(this.session.activity, this.status.items, new TaxSystemChosenListener(this.session)).show();
    }
}
