/*
 * Singleton provider whose get() returns the isValid() result of the StateEntry held by
 * StateHolder.current, read afresh at each call.
 */
package ixrarex.payment;

public final class ContextSupplier implements ValueProvider {

    public static final ValueProvider INSTANCE = new ContextSupplier();

    @Override
    public final Object get() {
        ThreadUtils threadUtils = AppConstants.THREAD_UTILS;
        return ((StateEntry) StateHolder.current.get()).isValid();
    }
}
