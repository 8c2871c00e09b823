/*
 * A registry that supports no type, so resolve is never expected to run and throws
 * IllegalStateException if it is called.
 */
package ixrarex.payment;

public final class NullTypeAdapterFactory implements TypeRegistry2 {
    @Override
    public final boolean supports(Class<?> type) {
        return false;
    }

    @Override
    public final CardReaderInfo resolve(Class<?> type) {
        throw new IllegalStateException("This should never be called.");
    }
}
