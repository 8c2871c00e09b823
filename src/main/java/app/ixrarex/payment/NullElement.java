/*
 * Represents JSON null as one shared instance; every NullElement counts as equal and hashes alike,
 * whatever its identity.
 */
package app.ixrarex.payment;

import ixrarex.payment.Serialized;

/**
 * The JSON null value; one shared instance.
 */
public final class NullElement extends Serialized {
    public static final NullElement INSTANCE = new NullElement();

    public boolean equals(Object other) {
        return other == this || other instanceof NullElement;
    }

    public int hashCode() {
        return NullElement.class.hashCode();
    }
}
