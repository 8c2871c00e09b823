package ixrarex.payment;

public final class ShowDialogRunnable2 implements Runnable {
    public final BaseTransactionPresenter session;
    public final FiscalStatus status;

    public ShowDialogRunnable2(BaseTransactionPresenter session, FiscalStatus status) {
        this.session = session;
        this.status = status;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The dialog offers the status's tax system, and the choice goes to a listener bound to
        // this session.
        DialogUtils.showTaxSystemDialog(this.session.activity, this.status.taxSystem, new TaxSystemSelectionListener(this.session)).show();
    }
}
