/*
 * Holds a mutable list of TransactionRequest2 items, kept as passed in.
 */
package ixrarex.payment;

import java.util.ArrayList;

public class ItemList {
    public ArrayList<TransactionRequest2> items;

    public ItemList(ArrayList<TransactionRequest2> items) {
        this.items = items;
    }
}
