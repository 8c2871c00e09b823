/*
 * Holds a list of ListEntry items as given at construction.
 */
package ixrarex.payment;

import java.util.List;

public class ItemListHolder {
    public final List<? extends ListEntry> items;

    public ItemListHolder(List<? extends ListEntry> items) {
        this.items = items;
    }
}
