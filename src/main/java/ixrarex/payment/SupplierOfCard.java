/*
 * Supplies the reversible value of the source's data; data that is not a ReversalInfo makes get
 * throw ClassCastException.
 */
package ixrarex.payment;

public final class SupplierOfCard implements Supplier2 {
    public final DatedResource source;

    @Override
    public final Object get() {
        return ((ReversalInfo) this.source.data).getReversible();
    }

    public SupplierOfCard(DatedResource source) {
        this.source = source;
    }
}
