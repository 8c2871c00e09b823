package ixrarex.payment;

import java.util.List;

/**
 * A cash payout as the fiscal module runs it: its host activity, the payout screen's selected
 * amount, and how the printing ended, shown as ReceiptCallback shows a report's end (the payout
 * slip's success screen, or the printer's error).
 */
public final class PayoutCommand implements PrinterContract<Notification2, TaskResult<? extends PaymentRequest, ? extends ResultPayload>>,
        AmountRequestEvent {

    public final Supplier2<ActivityContext> hostSupplier;
    public final Supplier2<AmountHolder> fragmentSupplier;
    public final PrintPresenter printer;

    @SuppressWarnings("unchecked")
    public PayoutCommand(Supplier2 hostSupplier, Supplier2 fragmentSupplier) {
        this.hostSupplier = hostSupplier;
        this.fragmentSupplier = fragmentSupplier;
        this.printer = new PrintPresenter(this.hostSupplier.get().getSessionApp().coreClient, this.hostSupplier);
        this.printer.operationKind = OperationKind2.PAYOUT;
    }

    @Override
    public void setPrinter(TaskResult<? extends PaymentRequest, ? extends ResultPayload> result) {
        // Any status but SUCCESSFUL needs a non-null request for its error code.
        if (result.kind == AuthResult2.SUCCESSFUL) {
            printer.printReport();
        } else {
            printer.showPrintError(FiscalPrinterError2.fromCode(result.request.code));
        }
    }

    @Override
    public void onSuccess() {
        printer.printReport();
    }

    @Override
    public void onFailure() {
        printer.showPrintError(null);
    }

    @Override
    public void onPrinterError(FiscalStatus fiscalStatus) {
        printer.showPrintError(null);
    }

    @Override
    public void onCancelled() {
        hostSupplier.get().dismissProgressDialog();
    }

    @Override
    public void onWarnings(List<String> warnings) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onResult(int repeat) {
    }
}
