/*
 * Factory that builds a ReaderSelector from an operation type and the four collaborators passed
 * in.
 */
package ixrarex.payment;

public interface ComponentFactory {
    ReaderSelector create(
            CardOperationType opType,
            PaymentMarker terminalInfo,
            SessionStore storage,
            TransactionController analyticsService,
            ItemListView cardReaderSelectionComponent
    );
}
