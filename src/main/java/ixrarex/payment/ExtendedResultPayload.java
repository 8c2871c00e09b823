package ixrarex.payment;

import java.util.List;

/**
 * A printing result's payload with two values more, which TransactionResultHandler sends for the
 * printing type that needs them (its message is the result's state name).
 */
public class ExtendedResultPayload extends ResultPayload {
    public final int index;
    public final String data;

    public ExtendedResultPayload(String name, List<String> tags, TransactionInfo owner, int index, String data) {
        super(name, tags, owner);
        this.index = index;
        this.data = data;
    }
}
