/*
 * Returns the reversible value of the ReversalInfo in the holder's data, read again on every get.
 */
package ixrarex.payment;

public final class ServiceSupplier2 implements Supplier2 {


    @Override
    public final Object get() {
        return ((ReversalInfo) this.holder.data).getReversible();
    }

    public ServiceSupplier2(DatedResource holder) {
        this.holder = holder;
    }

    public final DatedResource holder;
}
