/*
 * Builds the reader selector for a card operation: the type with ordinal 6 gets a
 * ListResultHandler, every other type a SortedListTask, both given the same four collaborators.
 */
package ixrarex.payment;

public class ChannelFactory implements ComponentFactory {
    @Override
    public ReaderSelector create(CardOperationType type, PaymentMarker paymentMarker, SessionStore sessionStore, TransactionController transactionController, ItemListView itemListView) {
        // The choice rests on declaration order in CardOperationType, so reordering its constants
        // changes which selector is built.
        return type.ordinal() != 6
                ? new SortedListTask(paymentMarker, sessionStore, transactionController, itemListView)
                : new ListResultHandler(paymentMarker, sessionStore, transactionController, itemListView);
    }
}
