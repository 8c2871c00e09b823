package ixrarex.payment;

/**
 * An item that FieldComparator puts in place by its order number, lowest first.
 */
public class SortItem {
    public final int order;

    public SortItem(int order) {
        this.order = order;
    }
}
