package ixrarex.payment;

public final class PaymentResultConsumer implements ChainableConsumer {

    public final TerminalKeysHandler controller;
    public final PaymentView viewHolder;

    public PaymentResultConsumer(TerminalKeysHandler controller, PaymentView viewHolder) {
        this.controller = controller;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void accept(Object printResult) {
        TerminalKeysHandler terminalKeysHandler = this.controller;
        PaymentView printer = this.viewHolder;
        OperationModel printResult2 = (OperationModel) printResult;
        // The argument must be an OperationModel or the cast throws; the view shows the session's
        // state, then completes.
        printer.showState(terminalKeysHandler.session);
        printer.complete();
    }
}
