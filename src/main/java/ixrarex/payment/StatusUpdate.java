package ixrarex.payment;

/**
 * Listener of a reader firmware update, the command chain showStatus() starts; it is shown the
 * card readers found for the update, and it is the service operation's callback the update's run
 * reports to (AppContext.runTransaction casts an UPDATE_FIRMWARE run's listener to
 * ServiceOperationCallback).
 */
public interface StatusUpdate extends ItemListView<Notification2>, ServiceOperationCallback<Notification2> {
}
