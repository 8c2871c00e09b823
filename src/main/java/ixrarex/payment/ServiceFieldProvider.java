/*
 * Supplier that reads the owner's value field anew on every get, so later changes to it are seen.
 */
package ixrarex.payment;

public final class ServiceFieldProvider implements Supplier2 {

    public final TransactionRequest3 owner;

    @Override
    public final Object get() {
        return this.owner.value;
    }

    public ServiceFieldProvider(final TransactionRequest3 owner) {
        this.owner = owner;
    }
}
