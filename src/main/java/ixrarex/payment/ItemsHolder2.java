/*
 * Mutable holder with a public list of ResultSource4 items, null until assigned.
 */
package ixrarex.payment;

import java.util.List;

public class ItemsHolder2 {
    public List<ResultSource4> items;
}
