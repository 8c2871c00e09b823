package ixrarex.payment;

/**
 * Listener of the summary (report) command chain; it also shows the items that chain lists.
 */
public interface SummaryInfo extends ItemListView {
}
