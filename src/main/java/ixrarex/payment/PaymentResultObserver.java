package ixrarex.payment;

import java.util.List;

public class PaymentResultObserver implements PaymentEvent2<Notification2> {

    public final TransactionCallback5 printer;
    public final ReceiptCallback callback;
    public final ExternalErrorChecker checker;
    public final ListFilter converter;

    public PaymentResultObserver(TransactionCallback5 printer, ReceiptCallback callback, ExternalErrorChecker checker) {
        this.printer = printer;
        this.checker = checker;
        this.callback = callback;
        this.converter = new DefaultListConverter();
    }

    @Override
    public void onWrongApiCalled() {

    }

    @Override
    public void onInterimEvent() {

    }

    @Override
    public void onRepeat(int retryPrintMode) {
    }

    /**
     * A null notification prints an error receipt. A notification the checker has already handled
     * prints nothing.
     */
    @Override
    public void onCompleted(Notification2 notification) {
        if (notification == null)
            printer.printErrorReceipt(null, callback);
        else if (!checker.check(notification))
            if (notification.result == AuthResult2.SUCCESSFUL)
                printer.printReceipt(null, callback, null);
            else
                printer.printErrorReceipt(notification, callback);
    }

    @Override
    public void onTransactionsReceived(List<Callback11> transaction, TransactionTotals totals) {
        // Converts the transaction list for printing and passes the totals along.
        printer.printReceipt(converter.applyFilter(transaction), callback, totals);
    }
}
