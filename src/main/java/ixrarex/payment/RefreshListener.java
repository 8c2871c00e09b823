/*
 * Forwards each event's payload to the printer manager of the owner's data source for a refresh.
 */
package ixrarex.payment;

public final class RefreshListener implements Listener4 {
    public final SessionController2 owner;

    @Override
    public final void onEvent(Event2 event) {
        owner.dataSource.getPrinterManager().refresh(event.payload);
    }

    public RefreshListener(SessionController2 owner) {
        this.owner = owner;
    }
}
