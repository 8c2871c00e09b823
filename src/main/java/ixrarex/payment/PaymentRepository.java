package ixrarex.payment;

/**
 * The list screen that shows the payments a card reader search finds (ActionDispatcher hands it to
 * CardReaderStrategy as its view).
 */
public interface PaymentRepository<T extends Notification2> extends ItemListView<T> {
}
