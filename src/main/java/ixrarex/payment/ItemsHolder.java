/*
 * Holds a list of StringQuintet items, stored exactly as passed.
 */
package ixrarex.payment;

import java.util.List;

public class ItemsHolder {
    public final List<StringQuintet> items;

    public ItemsHolder(List<StringQuintet> items) {
        this.items = items;
    }
}
