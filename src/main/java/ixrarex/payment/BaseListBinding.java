package ixrarex.payment;

import java.util.List;

/**
 * A list of string rows together with the transaction they describe.
 */
public class BaseListBinding {
    public final List<String> items;
    public final TransactionInfo transaction;

    public BaseListBinding(List<String> items, TransactionInfo transaction) {
        this.items = items;
        this.transaction = transaction;
    }
}
