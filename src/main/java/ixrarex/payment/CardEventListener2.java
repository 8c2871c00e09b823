package ixrarex.payment;

public final class CardEventListener2 implements PinEntryController2.PinCompleteListener {
    public final PinEnterFragment host;

    /**
     * Assumes the host screen's binding (its presenter) is a PinSubmitter; any other type throws ClassCastException.
     */
    @Override
    public final void onPinEntered(GuardedBytes zl) {
        ((PinSubmitter) this.host.binding).submitPin(GuardedBytes.copyOf(zl));
    }

    public CardEventListener2(PinEnterFragment pinEntryScreen) {
        this.host = pinEntryScreen;
    }
}
