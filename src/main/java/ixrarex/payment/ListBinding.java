/*
 * Passes null for both base arguments and ignores the given items and adapter.
 */
package ixrarex.payment;

import java.util.List;

public class ListBinding extends BaseListBinding {
    public ListBinding(List<String> items, TransactionInfo adapter) {
        super(null, null);
    }
}
