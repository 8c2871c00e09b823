/*
 * Stateless singleton consumer that marks a StatusFlags as locked and visible.
 */
package ixrarex.payment;

public final class ResultFlagSetter implements Consumer2 {
    public static final ResultFlagSetter INSTANCE = new ResultFlagSetter();

    @Override
    public final void accept(Object obj) {
        StatusFlags statusFlags = (StatusFlags) obj;
        statusFlags.isLocked = true;
        statusFlags.isVisible = true;
    }
}
