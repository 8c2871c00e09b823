package ixrarex.payment;

/**
 * Listener of the card data command chain (CardDataStep takes it as a CardDataEvent); it also
 * shows the items that chain lists.
 */
public interface SummaryInfo extends ItemListView, CardDataEvent {
}
