/*
 * Holds one shared ValueListener in NO_OP_LISTENER; onValue rejects a null value through
 * Objects.requireNonNull.
 */
package ixrarex.payment;

import java.util.Objects;

public final class NullListener implements ValueListener {
    public static final ValueListener NO_OP_LISTENER = new NullListener();

    @Override
    public final void onValue(ObservedValue value) {
        Objects.requireNonNull(value);
        throw null;
    }
}
