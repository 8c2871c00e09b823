package ixrarex.payment;

public final class PaymentResultConsumer implements ChainableConsumer {

    public final TerminalKeysHandler controller;
    public final ReceiptPrinter viewHolder;

    public PaymentResultConsumer(TerminalKeysHandler controller, ReceiptPrinter viewHolder) {
        this.controller = controller;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void accept(Object printResult) {
        TerminalKeysHandler terminalKeysHandler = this.controller;
        ReceiptPrinter printer = this.viewHolder;
        OperationModel printResult2 = (OperationModel) printResult;
        // The argument must be an OperationModel or the cast throws; the printer shows the reader
        // state, then completes.
        printer.showState(terminalKeysHandler.reader);
        printer.complete();
    }
}
