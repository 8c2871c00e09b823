/*
 * Updates the payment view when a print result arrives: it shows the state of the receipt's
 * session and then refreshes, with the result only triggering the update.
 */
package ixrarex.payment;

public final class ReceiptPrintHandler implements Consumer2<PrintResult> {
    public final ReceiptData receipt;
    public final PaymentView printer;

    public ReceiptPrintHandler(ReceiptData receipt, PaymentView printer) {
        this.receipt = receipt;
        this.printer = printer;
    }

    @Override
    public final void accept(PrintResult value) {
        ReceiptData receipt_ = receipt;
        PaymentView printer_ = printer;
        OperationModel result = value;

        printer_.showState(receipt_.session);
        printer_.refresh();
    }
}
