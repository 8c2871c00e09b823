/*
 * CommandRunner subclass with no behaviour of its own; its constructor forwards the interface
 * manager, dispatcher, transaction controller, history stack and session store unchanged.
 */
package ixrarex.payment;

public class ExtendedPaymentRequest extends CommandRunner {
    public ExtendedPaymentRequest(InterfaceManager interfaceManager, CommandDispatcher commandDispatcher, TransactionController transactionController, HistoryStack historyStack, SessionStore sessionStore) {
        super(interfaceManager, commandDispatcher, transactionController, historyStack, sessionStore);
    }
}
