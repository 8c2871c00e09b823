/*
 * Positional access to DateEntry items: the count, lookup by position, and reverse lookup by item.
 */
package ixrarex.payment;

public interface ItemSource2 {
    int indexOf(DateEntry item);

    DateEntry getItem(int position);

    int getCount();
}
