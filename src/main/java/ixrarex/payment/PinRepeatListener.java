package ixrarex.payment;

/**
 * Hands the repeated PIN of the activation screen to its presenter's onEvent.
 */
public final class PinRepeatListener implements PinEntryController2.PinCompleteListener {
    public final PinRepeatFragment<?> host;

    public PinRepeatListener(PinRepeatFragment<?> host) {
        this.host = host;
    }

    @Override
    public final void onPinEntered(GuardedBytes data) {
        host.presenter.onEvent(GuardedBytes.copyOf(data));
    }
}
