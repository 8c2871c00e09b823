/*
 * Picks the reader selector for an operation type: ordinal 6 gets a TerminalSelectionHandler and
 * every other type a SupportedListPolicy, both built from the same four arguments.
 */
package ixrarex.payment;

public class ProcessorFactory2 implements ComponentFactory {
    public ReaderSelector create(CardOperationType operationType, PaymentMarker marker, SessionStore session, TransactionController controller, ItemListView listView) {
        if (operationType.ordinal() != 6) {
            return new SupportedListPolicy(marker, session, controller, listView);
        }
        return new TerminalSelectionHandler(marker, session, controller, listView);
    }
}
