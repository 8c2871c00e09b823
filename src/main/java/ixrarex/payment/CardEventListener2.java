package ixrarex.payment;

public final class CardEventListener2 implements PinEntryController2.PinCompleteListener {
    public final PinEntryScreen host;

    /**
     * Assumes pinListener is a PinSubmitter; any other type throws ClassCastException.
     */
    @Override
    public final void onPinEntered(GuardedBytes zl) {
        ((PinSubmitter) this.host.pinListener).submitPin(GuardedBytes.copyOf(zl));
    }

    public CardEventListener2(PinEntryScreen pinEntryScreen) {
        this.host = pinEntryScreen;
    }
}
