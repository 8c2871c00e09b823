/*
 * Passes each event to the owning activity's menuHelper, read when the event happens, and drops
 * the event while that helper is null.
 */
package ixrarex.payment;

public final class ForwardingListener implements Listener2 {
    public final BaseToolbarActivity owner;

    public ForwardingListener(BaseToolbarActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent() {
        Listener2 popup = this.owner.menuHelper;
        if (popup != null) {
            popup.onEvent();
        }
    }
}
