package ixrarex.payment;

public final class CardEventListener2 implements PinEntryController2.PinCompleteListener {
    public final PinEnterFragment host;

    /**
     * Assumes the host screen's presenter is a ProcessCallback; any other type throws ClassCastException.
     */
    @Override
    public final void onPinEntered(GuardedBytes zl) {
        ((ProcessCallback) this.host.presenter).onEvent(GuardedBytes.copyOf(zl));
    }

    public CardEventListener2(PinEnterFragment pinEntryScreen) {
        this.host = pinEntryScreen;
    }
}
