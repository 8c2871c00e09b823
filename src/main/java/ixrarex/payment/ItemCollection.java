/*
 * Holds a mutable collection of items, empty on construction and backed by an ArrayList.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.Collection;

public class ItemCollection {

    public final Collection<Item> items = new ArrayList<>();

    public ItemCollection() {
        new ArrayList<>();
        new ArrayList<>();
    }
}
