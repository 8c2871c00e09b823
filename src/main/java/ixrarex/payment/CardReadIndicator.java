package ixrarex.payment;

/**
 * The card-read indicator of a contactless read: true once the kernel reports the card read
 * successfully, false while it is idle or asks for anything else. Reader screens observe state.
 */
public final class CardReadIndicator {
    public static final MutableValue<Boolean> state = new MutableValue<>();

    public static void showReadSuccess() {
        state.postNewValue(Boolean.TRUE);
    }

    public static void showReadIdle() {
        state.postNewValue(Boolean.FALSE);
    }
}
