package ixrarex.payment;

/**
 * Listener of a reader firmware update, the command chain showStatus() starts; it is shown the
 * card readers found for the update.
 */
public interface StatusUpdate extends ItemListView {
}
