/*
 * Payment section that runs commands through CommandRunner and hands card-reader startup and line
 * printing to an OperationHelper built over the same config, interface manager and history stack.
 */
package ixrarex.payment;

public class FiscalOperation extends CommandRunner implements PaymentSection {
    public final OperationHelper helper;

    public FiscalOperation(InterfaceManager interfaceManager, CommandDispatcher dispatcher, TransactionController appContext, HistoryStack historyStack, SessionStore config) {
        super(interfaceManager, dispatcher, appContext, historyStack, config);
        helper = new OperationHelper(this, config, interfaceManager, historyStack);
    }

    public void startCardReader(CardReaderTypeToUse type) {
        // state.listener must be an ItemListView or the cast throws; the strategy reuses this
        // runner's router, sink and state.
        CardReaderStrategy strategy = new CardReaderStrategy((ItemListView) state.listener, router, sink, state);
        helper.startCardReader(type, strategy);
    }

    public void printLine(String text) {
        // The text is printed against the previously queued command, which must be a Request for
        // the cast to succeed.
        Request request = (Request) queue.getPrevious().command;
        helper.printLine(text, request);
    }
}
