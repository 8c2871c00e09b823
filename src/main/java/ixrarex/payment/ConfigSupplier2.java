/*
 * On each call, returns the completion flag of the TransactionInfo2 currently held by
 * ConfigHolder.instance.
 */
package ixrarex.payment;

public final class ConfigSupplier2 implements ValueProvider {

    public static final ValueProvider instance = new ConfigSupplier2();

    @Override
    public Object get() {
        return ((TransactionInfo2) ConfigHolder.instance.get()).isCompleted();
    }

}
